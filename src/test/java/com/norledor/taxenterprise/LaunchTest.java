/*
 * Follows the app from the launcher intent through the splash to the screen it routes to. The
 * cases are a fresh install, a saved session, a refused or failed token check, and a splash left
 * early. launch() opens the launcher intent, waits for the splash to finish and returns the next
 * activity, so each test's preferences and gateway decide where it lands. Native graphics mode
 * lets firstLaunch draw the decor view into a real bitmap.
 */
package com.norledor.taxenterprise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;
import com.norledor.taxenterprise.view.subpage.activity.LoginActivity;
import com.norledor.taxenterprise.view.subpage.activity.RegisterActivity;
import com.norledor.taxenterprise.view.subpage.activity.SplashActivity;
import com.norledor.taxenterprise.view.subpage.activity.info.LoginOrRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import gateway.Gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts from the launcher; firstLaunch is also the start command (README): it prints the screen and saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    /** The launcher intent through the splash to the screen it routes to. */
    static Activity launch() throws Exception {
        // The package manager's launch intent resolves the launcher activity from the manifest, so
        // routing begins where a real launch would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launcher);
        // The splash finishing marks the point where it has started the screen it chose.
        waitFor(splash::isFinishing);
        return next();
    }

    @Test
    public void firstLaunch() throws Exception {
        Activity screen = launch();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " " + texts(root));
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(screen instanceof LoginOrRegisterActivity);
        // With no saved session the choice screen appears, and its two buttons open login and
        // registration.
        screen.findViewById(R.id.btn_login).performClick();
        assertTrue(next() instanceof LoginActivity);
        open(new Intent(screen, LoginOrRegisterActivity.class)).findViewById(R.id.btn_register).performClick();
        assertTrue(next() instanceof RegisterActivity);
    }

    @Test
    public void savedSessionLogsInByToken() throws Exception {
        // loggedIn() leaves a saved session for this user, which the launch checks with the
        // gateway.
        String userId = loggedIn().getString("userId");
        Activity screen = launch();
        assertTrue(screen instanceof MainActivity);
        assertEquals(4, ((android.view.ViewGroup) screen.findViewById(R.id.ll_bottom)).getChildCount());
        assertEquals(userId, PreferenceUtils.getString("user_id", ""));
        assertEquals("1", PreferenceUtils.getString("is_login", ""));
    }

    @Test
    public void refusedTokenOpensLogin() throws Exception {
        loggedIn();
        // A token the gateway doesn't know is refused, and the stored session is cleared.
        PreferenceUtils.putString("session", "unknown-token");
        assertTrue(launch() instanceof LoginActivity);
        assertEquals("", PreferenceUtils.getString("session", ""));
        // Any other return code also leads to the login screen.
        Gateway busy = new Gateway().start(0);
        busy.on("sqypt.login.zd", r -> {
            throw new Gateway.Refusal("99", "系统繁忙");
        });
        System.setProperty("gateway.url", busy.url());
        loggedIn();
        try {
            assertTrue(launch() instanceof LoginActivity);
        } finally {
            // Stopped in finally, so its port is freed even when the assertion fails.
            busy.stop();
        }
    }

    @Test
    public void leavingTheSplashCancelsItsRouting() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The splash is backed out of and destroyed before its routing runs; two seconds of looper
        // time must then start no activity.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
