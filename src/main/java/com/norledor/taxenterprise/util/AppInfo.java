/*
 * Caches version, debuggable flag and device ID as constants computed once at first access, which
 * must follow MyApplication.onCreate.
 */
package com.norledor.taxenterprise.util;

public interface AppInfo {
    String versionCode = PackageUtils.getVersionCode(ContextUtils.getContext()) + "";
    String versionName = PackageUtils.getVersionName(ContextUtils.getContext()) + "";
    boolean isDebug = PackageUtils.isDebuggable(ContextUtils.getContext());
    String deviceId = DeviceIdUtils.getDeviceId(ContextUtils.getContext());//唯一设备号
}
