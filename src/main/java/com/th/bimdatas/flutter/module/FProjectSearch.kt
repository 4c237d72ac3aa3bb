/*
 * Opens the Flutter "projectSearch" entrypoint full screen and serves its channel calls: the
 * request URL, the current access token, and the project the user picked. A picked project arrives
 * as a JSON string, is parsed into PrjListItem, handed to callback, and then the screen slides
 * out.
 */
package com.th.bimdatas.flutter.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.flutter.plugins.BasePlugin
import com.th.bimdatas.flutter.plugins.ChannelCallbackPlugin
import com.th.bimdatas.flutter.plugins.PluginCallback
import com.th.bimdatas.network.api.URL
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FProjectSearch(activity: FragmentActivity, parentFragment: Fragment, val callback:((prj: PrjListItem) -> Unit)? = null) : FlutterFragmentBase(activity, parentFragment,"projectSearch", containerViewId = 10088, fullScreen = true), PluginCallback {

  override val plugin: BasePlugin?
    get() = ChannelCallbackPlugin(entrypoint, callback = this)

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
 when(call.method){
   "getRequestUrl"-> {
     result.success(URL.requestUrl())
   }
   "getAccessToken" -> {
     // Replies null when no user info is stored.
     result.success(BaseService.userInfoShare?.accessToken)
   }
   "selectedPrj" -> {
     // A null argument is answered with false and leaves the screen open.
     val arg = call.arguments as String? ?:  run {
       result.success(false)
       return
     }
     val item = Gson().fromJson(arg, PrjListItem::class.java)
     // Replies true first, then runs the callback, then starts the slide-out.
     result.success(true)
     callback?.invoke(item)
     popFragment()
   }
   "close"-> {
     // Closes without sending any reply on result.
     popFragment()
   }
   else -> {
     result.notImplemented()
   }
 }
  }
}
