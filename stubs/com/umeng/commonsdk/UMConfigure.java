// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common 9.8.9 is served, but its UMConfigure
// class fails JVM bytecode verification, so it can't load under Robolectric). A plain stand-in of
// an analytics service: there is nothing to configure.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
