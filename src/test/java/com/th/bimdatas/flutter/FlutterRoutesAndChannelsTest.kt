package com.th.bimdatas.flutter

import android.app.Activity
import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.th.bimdatas.flutter.activity.CustomFlutterBoostActivity
import com.th.bimdatas.flutter.plugins.BasePlugin1
import com.th.bimdatas.flutter.plugins.PluginCallback
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlutterRoutesAndChannelsTest {

    /** Records what the Dart side gets back. */
    private class Reply : MethodChannel.Result {
        var value: Any? = "none"
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = "error:$errorCode" }
        override fun notImplemented() { value = "notImplemented" }
    }

    @Test
    fun flutterRouteOpensCustomFlutterBoostActivityWhichHandsOnScanResults() {
        // The Flutter-route half of THApplication's delegate (THApplication itself is not in the build yet).
        FlutterBoost.instance().setup(RuntimeEnvironment.getApplication(), object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {}
            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(CustomFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                    .destroyEngineWithActivity(false)
                    .uniqueId(options.uniqueId())
                    .url(options.pageName())
                    .urlParams(options.arguments())
                    .build(FlutterBoost.instance().currentActivity())
                FlutterBoost.instance().currentActivity().startActivity(intent)
            }
        }) {}
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        FlutterBoost.instance().open(
            FlutterBoostRouteOptions.Builder().pageName("multiLevelSelectionPage")
                .arguments(mapOf("type" to "land_age", "data" to "")).build()
        )
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CustomFlutterBoostActivity::class.java.name, started.component?.className)
        assertEquals("multiLevelSelectionPage", started.getStringExtra(FlutterBoostActivity.EXTRA_URL))

        val page = Robolectric.buildActivity(CustomFlutterBoostActivity::class.java, started).setup().get()
        val scanned = mutableListOf<String>()
        page.qRCodeCallback = { scanned.add(it) }
        val scan = Intent("scan")
        page.startActivityForResult(scan, IntentIntegrator.REQUEST_CODE)
        shadowOf(page).receiveResult(scan, Activity.RESULT_CANCELED, null)
        page.startActivityForResult(scan, IntentIntegrator.REQUEST_CODE)
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "prj1:D-07"))
        // A cancelled scan is dropped; only the scanned text reaches the callback.
        assertEquals(listOf("prj1:D-07"), scanned)
    }

    @Test
    fun pluginChannelCarriesCallsBothWaysUntilDetached() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        val plugin = BasePlugin1("locationSetting", arguments = mapOf("prjId" to "p1"), callback = object : PluginCallback {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                if (call.method == "close") result.success(true) else result.notImplemented()
            }
        })
        engine.plugins.add(plugin)
        val dart = MethodChannel(engine.dartExecutor.dartSide, "locationSetting")
        val received = mutableListOf<Pair<String, Any?>>()
        dart.setMethodCallHandler { call, _ -> received.add(call.method to call.arguments) }

        plugin.sendInitArguments()
        assertEquals(listOf("getInitArguments" to "{\"prjId\":\"p1\"}"), received)

        val reply = Reply()
        dart.invokeMethod("close", null, reply)
        assertEquals(true, reply.value)

        // Detaching unregisters the handler, so Flutter's next call finds nobody.
        engine.plugins.remove(BasePlugin1::class.java)
        dart.invokeMethod("close", null, reply)
        assertEquals("notImplemented", reply.value)
    }

    @Test
    fun pluginWithoutArgumentsSendsNoInitCall() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        val plugin = BasePlugin1("painter")
        engine.plugins.add(plugin)
        var calls = 0
        MethodChannel(engine.dartExecutor.dartSide, "painter").setMethodCallHandler { _, _ -> calls++ }
        plugin.sendInitArguments()
        assertEquals(0, calls)
        // With no callback a Flutter call gets no answer at all.
        val reply = Reply()
        MethodChannel(engine.dartExecutor.dartSide, "painter").invokeMethod("close", null, reply)
        assertEquals("none", reply.value)
    }
}
