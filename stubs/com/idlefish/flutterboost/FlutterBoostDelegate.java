// Stand-in for com.idlefish.flutterboost.FlutterBoostDelegate of FlutterBoost (not served here):
// the app's side of page routing.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
