/*
 * Holds an activity, a Dart entrypoint and an optional plugin; startActivity does nothing unless a
 * subclass overrides it.
 */
package com.th.bimdatas.flutter.module

import android.app.Activity
import com.th.bimdatas.flutter.plugins.BasePlugin

open class FlutterActivityBase (
  val activity: Activity,
  open  val entrypoint: String,
  open val plugin: BasePlugin? = null
) {
  open fun startActivity(){}
}
