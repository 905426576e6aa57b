// Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location): reads the platform
// LocationManager's last known fix, names it with Geocoder and hands it to the listeners on the
// main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /**
     * The SDK works out a new position through its own service. This stub only takes the newest
     * last known location among the option's providers, so with none known it gives type 62 on
     * every call.
     */
    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : option.providers()) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission or no such provider: ask the next one.
            }
        }
        if (fix == null) {
            Location now = new Location("");
            now.setTime(System.currentTimeMillis());
            return new BDLocation(62, now, null, false, null, null);
        }
        Address address = null;
        if (option.isNeedAddress) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // Left unnamed: reported as 63 below.
            }
            if (address == null) {
                return new BDLocation(63, fix, null, false, null, null);
            }
        }
        String place = address == null ? null : address.getFeatureName();
        return new BDLocation(61, fix, address, option.isNeedAltitude && fix.hasAltitude(),
                option.isNeedLocationDescribe && place != null ? "在" + place + "附近" : null,
                option.isNeedLocationPoiList && place != null ? Collections.singletonList(new Poi(place)) : null);
    }
}
