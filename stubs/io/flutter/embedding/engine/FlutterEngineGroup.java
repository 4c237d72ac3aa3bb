// Stand-in for io.flutter.embedding.engine.FlutterEngineGroup of the Flutter engine (not served
// here): each call makes a new stand-in FlutterEngine; no Dart entrypoint runs.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunDefaultEngine(Context context) {
        return new FlutterEngine(context);
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        // Ignores dartEntrypoint; Flutter's group runs it in the new engine.
        return new FlutterEngine(context);
    }
}
