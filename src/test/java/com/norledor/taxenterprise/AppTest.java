package com.norledor.taxenterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorrito.net.HttpClient;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.view.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

import gateway.Accounts;
import gateway.Gateway;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: the gateway stand-in on loopback and helpers to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Gateway gateway;

    @Before
    public void startGateway() throws Exception {
        if (gateway == null) {
            gateway = new Gateway().start(0);
        }
        // Set for every test: a test class with its own shadows runs in another sandbox with its own gateway.
        System.setProperty("gateway.url", gateway.url());
    }

    /** Starts an activity as Android would, with the intent that started it. */
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that the app started last; fails when it started none. */
    protected static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return open(intent);
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** A logged-in user as a saved session: the prefs the login screen stores. */
    protected static JSONObject loggedIn() {
        JSONObject user = gateway.addUser("1380013" + (gateway.users.size() + 1000), "pass1234", "张三", "110101199003074573");
        Accounts.place(user, "440000", "440300", "440305");
        PreferenceUtils.putBoolean("guide", false);
        PreferenceUtils.putString("session", user.getString("tokenId"));
        return user;
    }

    /** Logs a new user in from the launcher (token login) and returns the main screen. */
    protected static MainActivity home() throws Exception {
        loggedIn();
        return (MainActivity) LaunchTest.launch();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps and runs what the tap posted: ButterKnife takes the next tap only after that. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The first view of the type in the tree, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of a finished screen to the screen that started it. */
    protected static void result(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Sends a request through the app's RegisterRequest, as the screens do, and waits for the reply. */
    protected static void send(String ywlx, String userId, RequestBean.ContentBean content) throws Exception {
        RequestBean request = new RequestBean();
        request.setYwlx(ywlx);
        request.setUserId(userId);
        request.setContent(content);
        List<Call> calls = new ArrayList<>();
        new RegisterRequest(new HttpClient.HttpCallback() {
            public void onSuccess(int code, String json) {
            }

            public void onFailure(int code, Throwable e) {
            }

            public List<Call> getCalls() {
                return calls;
            }
        }).getRequest(0, request);
        waitFor(calls::isEmpty);
    }

    /** The texts of the visible TextViews under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
