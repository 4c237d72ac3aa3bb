/*
 * Hosts a Flutter screen on an engine built by EngineBindings from launch settings. startActivity
 * stores those settings in companion fields before starting the activity. The lazy bindings read
 * the fields on first use and register this activity as the plugin's delegate, so an onPop from
 * the plugin finishes the screen. While the screen runs, nonzero soft keyboard heights are
 * converted to dp and sent to the plugin.
 */
package com.th.bimdatas.flutter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import com.blankj.utilcode.util.KeyboardUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.th.bimdatas.flutter.engine.EngineBindings
import com.th.bimdatas.flutter.engine.EngineBindingsDelegate
import com.th.bimdatas.flutter.plugins.BasePlugin

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class ContainerFlutterActivity : FlutterActivity(), EngineBindingsDelegate {

    companion object {

        private var plugin: BasePlugin? = null
        private var entrypoint: String? = null
        private var engineId: String? = null
        private var channelName: String? = null
        private var arguments: Map<String, Any>? = null

        fun startActivity(
            activity: Activity,
            engineId: String,
            entrypoint: String,
            plugin: BasePlugin? = null,
            block: Intent.() -> Unit = {},
        ) {
            // The settings live in static fields, not the Intent, so a later call overwrites them
            // for any instance whose bindings have not yet been created.
            Companion.entrypoint = entrypoint
            Companion.engineId = engineId
            Companion.plugin = plugin

            Intent(activity, ContainerFlutterActivity::class.java).apply {
                block()
            }.let {
                activity.startActivity(it, null)
            }
        }
    }

    private val engineBindings: EngineBindings  by lazy {
        plugin?.delegate = this
        EngineBindings(this, engineId ?: "main", entrypoint ?: "main", plugin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()

        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it != 0) {
                val height = QMUIDisplayHelper.px2dp(this, it)
                Log.i("keyboard","px:$it-$height")
                plugin?.sendKeyboardHeight(height)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * FlutterActivity asks for its engine here, which creates the lazy bindings if onCreate has
     * not already done so.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return this.engineBindings.engine
    }

    override fun onPush() {
        return
    }


    override fun onPop() {
        finish()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}
