// Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location): a platform fix and the
// address Geocoder gave for it. Loc type 61 is a fix; 62 (no fix) and 63 (no address) are failures.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    private final int locType;
    private final Location location;
    private final Address address;
    private final boolean hasAltitude;
    private final String locationDescribe;
    private final List<Poi> poiList;

    BDLocation(int locType, Location location, Address address, boolean hasAltitude, String locationDescribe, List<Poi> poiList) {
        this.locType = locType;
        this.location = location;
        this.address = address;
        this.hasAltitude = hasAltitude;
        this.locationDescribe = locationDescribe;
        this.poiList = poiList;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == 61 ? "TypeGpsLocation" : locType == 62 ? "TypeCriteriaException" : "TypeNetWorkException";
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime()));
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getDirection() {
        return location.getBearing();
    }

    /** km/h, as the SDK gives it. */
    public float getSpeed() {
        return location.getSpeed() * 3.6f;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public int getSatelliteNumber() {
        return location.getExtras() == null ? -1 : location.getExtras().getInt("satellites", -1);
    }

    /** 0: unknown; the platform gives no GPS quality. */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    /** 0: unknown operator. */
    public int getOperators() {
        return 0;
    }

    /** -1: unknown whether indoors. */
    public int getUserIndoorState() {
        return -1;
    }

    public String getCountryCode() {
        return address == null ? null : address.getCountryCode();
    }

    public String getCountry() {
        return address == null ? null : address.getCountryName();
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    /** Baidu's own city numbers have no platform counterpart. */
    public String getCityCode() {
        // Always null in this stub, while the SDK gives its own city code when an address was
        // asked for.
        return null;
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public String getStreet() {
        return address == null ? null : address.getThoroughfare();
    }

    public String getAddrStr() {
        return address == null || address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0);
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
