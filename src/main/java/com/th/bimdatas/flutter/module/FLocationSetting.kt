/*
 * Opens the Flutter "locationSetting" entrypoint full screen in container 10088 and answers its
 * method-channel calls. A "close" call slides the screen out without replying on result; any other
 * method is reported as not implemented.
 */
package com.th.bimdatas.flutter.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.th.bimdatas.flutter.plugins.BasePlugin
import com.th.bimdatas.flutter.plugins.ChannelCallbackPlugin
import com.th.bimdatas.flutter.plugins.PluginCallback
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FLocationSetting(activity: FragmentActivity, parentFragment: Fragment) : FlutterFragmentBase(activity, parentFragment,"locationSetting", containerViewId = 10088, fullScreen = true), PluginCallback {

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
 when(call.method){
   "close"-> {
     popFragment()
   }
   else -> {
     result.notImplemented()
   }
 }
  }

  /**
   * A new plugin object is built on every read, with this class as its callback.
   */
  override val plugin: BasePlugin?
    get() = ChannelCallbackPlugin(entrypoint, callback = this)
}
