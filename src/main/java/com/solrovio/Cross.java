/*
 * Exposes a native URL-to-string routine backed by a shared library.
 */
package com.solrovio;

public class Cross {
    static {
        // Loads once at class initialization, before signatureUrl can resolve.
        System.loadLibrary("lib_terrain_common");
    }

    public static native String signatureUrl(String url);
}
