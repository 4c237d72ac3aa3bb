/*
 * Declares the single handler method a plugin uses to answer Flutter method calls.
 */
package com.th.bimdatas.flutter.plugins

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

interface PluginCallback {
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result)
}
