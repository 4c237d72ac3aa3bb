// Stands in for the AMap location SDK's fix (see AMapLocationClient): a GPS fix in GCJ-02.
package com.amap.api.location;

public class AMapLocation {
    /** The SDK's type of a satellite fix. */
    public static final int LOCATION_TYPE_GPS = 1;

    private final double longitude;
    private final double latitude;
    private final float accuracy;
    private final float bearing;
    private final double altitude;

    AMapLocation(double longitude, double latitude, float accuracy, float bearing, double altitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.altitude = altitude;
    }

    /**
     * Always 0 here; AMap's fixes carry an error code when locating fails, and other types such as
     * network fixes.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public double getAltitude() {
        return altitude;
    }
}
