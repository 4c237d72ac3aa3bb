/*
 * EngineBindings subclass that passes no plugin and needCache false to the base constructor.
 */
package com.th.bimdatas.flutter.engine

import android.app.Activity

class PaintEngineBindings(
    activity: Activity,
    delegate: EngineBindingsDelegate,
    engineId: String,
    entrypoint: String,
    params: Any?
) : EngineBindings(activity, engineId, entrypoint, null, needCache = false) {
}
