// Stand-in for io.flutter.embedding.android.FlutterActivity of the Flutter engine (not served
// here): a plain screen with an empty view that hosts no Flutter UI. It takes its engine from
// provideFlutterEngine, else from FlutterEngineCache by the cached engine id extra, and destroys
// it on exit only when the intent asks so.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            String id = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID);
            if (id != null) flutterEngine = FlutterEngineCache.getInstance().get(id);
        }
        setContentView(new FrameLayout(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null
                && getIntent().getBooleanExtra(FlutterActivityLaunchConfigs.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false)) {
            flutterEngine.destroy();
        }
    }
}
