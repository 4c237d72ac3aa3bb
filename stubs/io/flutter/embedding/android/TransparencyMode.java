// Stand-in for io.flutter.embedding.android.TransparencyMode of the Flutter engine (not served
// here); nothing is rendered, only the mode the code names is kept.
package io.flutter.embedding.android;

public enum TransparencyMode {
    transparent
}
