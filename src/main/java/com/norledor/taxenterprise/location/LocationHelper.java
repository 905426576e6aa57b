package com.norledor.taxenterprise.location;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.b_2;
import com.baidu.location.g_2;

/**
 * Wraps a single g_2 client created in the constructor. start and stop check and change its state
 * under lock.
 */
public class LocationHelper {
    private g_2 client = null;


    private LocationClientOption currentOption;

    private Object lock = new Object();

    /**
     * A new instance always has client null here, so each LocationHelper builds exactly one
     * client.
     */
    public LocationHelper(Context locationContext) {
        synchronized (lock) {
            if (client == null) {
                client = new g_2(locationContext);
                client.a(getDefaultOption());
            }
        }
    }

    /**
     * The option is built once and cached. Later calls return the same object, so a caller's edits
     * to it persist.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.a(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.a("bd09ll");
            defaultOption.a(3000);
            defaultOption.a(true);
            defaultOption.e(true);
            defaultOption.d(false);
            defaultOption.c(false);
            defaultOption.i(true);
            defaultOption.e(true);
            defaultOption.g(true);
            defaultOption.h(false);
            defaultOption.b(true);
            defaultOption.f(false);
        }
        return defaultOption;
    }

    private LocationClientOption defaultOption;

    /**
     * A null option is ignored. A running client is stopped first and not restarted, so the caller
     * must call start again.
     */
    public boolean setOption(LocationClientOption option) {
        boolean ret = false;
        if (option != null) {
            if (client.b()) {
                client.d();
            }
            currentOption = option;
            client.a(option);
        }
        return ret;
    }

    /**
     * Returns true only when a non-null listener was passed on.
     */
    public boolean registerListener(b_2 listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.a(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void start() {
        synchronized (lock) {
            // Starting is skipped when the client is already running, so repeated calls are
            // harmless.
            if (client != null && !client.b()) {
                client.c();
            }
        }
    }

    public void unregisterListener(b_2 listener) {
        if (listener != null) {
            client.b(listener);
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.b()) {
                client.d();
            }
        }
    }
}
