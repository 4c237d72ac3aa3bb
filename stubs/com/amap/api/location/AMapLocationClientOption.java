// Stands in for the AMap location SDK's options (see AMapLocationClient): the interval is the GPS update interval;
// the other settings are kept as set.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationPurpose locationPurpose;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000L;
    private long httpTimeOut = 30000L;
    private boolean sensorEnable;
    private boolean onceLocation;
    private boolean locationCacheEnable = true;
    private boolean needAddress = true;
    private boolean mockEnable;

    public AMapLocationPurpose getLocationPurpose() { return locationPurpose; }
    public void setLocationPurpose(AMapLocationPurpose purpose) { locationPurpose = purpose; }
    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public void setHttpTimeOut(long timeOut) { httpTimeOut = timeOut; }
    public boolean isSensorEnable() { return sensorEnable; }
    public void setSensorEnable(boolean enable) { sensorEnable = enable; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean need) { needAddress = need; }
    public boolean isMockEnable() { return mockEnable; }
    public void setMockEnable(boolean enable) { mockEnable = enable; }
}
