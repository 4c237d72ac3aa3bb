// Stand-in for com.idlefish.flutterboost.ListenerRemover of FlutterBoost (not served here).
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
