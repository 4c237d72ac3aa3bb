// Stands in for the AMap location SDK's client (an outside positioning service; the served SDK reaches for its
// servers as soon as it starts): fixes come from the device's own GPS through Android's LocationManager and are
// reported in GCJ-02, as the SDK reports them.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.th.kmm_shared.utils.CoordinateUtils;

import kotlin.Pair;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener gps = this::deliver;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        try {
            // onceLocation is ignored here: updates run until stopLocation, while AMap stops after
            // one fix.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, gps, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e("AMapLocationClient", "no GPS", e);
        }
    }

    public void stopLocation() {
        manager.removeUpdates(gps);
    }

    private void deliver(Location fix) {
        if (listener == null) return;
        Pair<Double, Double> gcj = CoordinateUtils.INSTANCE.wgs842Gcj02(new Pair<>(fix.getLongitude(), fix.getLatitude()));
        listener.onLocationChanged(new AMapLocation(gcj.getFirst(), gcj.getSecond(), fix.getAccuracy(), fix.getBearing(), fix.getAltitude()));
    }
}
