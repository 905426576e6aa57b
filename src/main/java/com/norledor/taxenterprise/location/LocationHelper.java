/*
 * Holds one Baidu LocationClient for the app, set up with a lazily built default option. Callers
 * register BDAbstractLocationListener callbacks, then start and stop updates. setOption swaps the
 * option and stops a running client without restarting it, so start must be called again
 * afterwards. Only the constructor, start and stop synchronize on lock.
 */
package com.norledor.taxenterprise.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps a single LocationClient created in the constructor. start and stop check and change its state
 * under lock.
 */
public class LocationHelper {
    private LocationClient client = null;


    private LocationClientOption currentOption;

    private Object lock = new Object();

    public LocationHelper(Context locationContext) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * Built once and cached in defaultOption, so every call returns the same instance and a
     * caller's changes to it are seen later; it asks for high-accuracy GPS fixes in bd09ll
     * coordinates every 3000 ms, with address, location description and POI list.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setOpenGps(true);
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    private LocationClientOption defaultOption;

    /**
     * A null option changes nothing and returns false. A running client is stopped before the new
     * option is applied and stays stopped until start is called.
     */
    public boolean setOption(LocationClientOption option) {
        boolean ret = false;
        if (option != null) {
            if (client.isStarted()) {
                client.stop();
            }
            currentOption = option;
            client.setLocOption(option);
            ret = true;
        }
        return ret;
    }

    /**
     * Returns false for a null listener and true once a non-null one is handed to the client.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void start() {
        synchronized (lock) {
            // The isStarted check makes a second start call do nothing while the client runs.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
