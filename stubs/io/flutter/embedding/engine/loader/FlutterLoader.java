// Stand-in for io.flutter.embedding.engine.loader.FlutterLoader of the Flutter engine (not served
// here). There is no Dart bundle; it names the folder Flutter keeps it in.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
