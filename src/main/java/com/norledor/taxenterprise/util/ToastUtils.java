package com.norledor.taxenterprise.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * One Toast is shared and reused, so a new message replaces the one currently shown.
     */
    private static Toast toast;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This is captured at class load and stays null if ToastUtils loads before
     * MyApplication.onCreate.
     */
    private static Context context = ContextUtils.getContext();

    public static void showShort(String msg) {
        showOnMainThread(msg, Toast.LENGTH_SHORT, true);
    }

    private static void showOnMainThread(final String msg, final int duration, final boolean isForce) {
        // Toasts are created and shown on the main looper. Calls from other threads are posted
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, duration, isForce);
                }
            });
        } else {
            showToast(msg, duration, isForce);
        }
    }


    @SuppressLint("ShowToast")
    private static void showToast(String msg, int duration, boolean force) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        // showShort always passes true. Once centred, the gravity persists on the reused toast.
        if (force) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

        toast.setDuration(duration);
        toast.setText(msg);
        toast.show();
    }
}
