// Stand-in for com.idlefish.flutterboost.EventListener of FlutterBoost (not served here): takes
// the events the Flutter pages send to native.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
