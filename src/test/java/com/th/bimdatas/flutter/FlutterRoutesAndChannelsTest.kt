/*
 * Tests the app's FlutterBoost routing and one method channel from the native side. Opening a
 * Flutter page starts CustomFlutterBoostActivity, which passes scan results on to qRCodeCallback.
 * Page names starting with native_ start app screens instead. The pile_modification channel is
 * answered by PileModificationPlugin through its callback while the plugin is attached. Calls are
 * made from the Dart side with a MethodChannel on engine.dartExecutor.dartSide, and Reply records
 * what comes back.
 */
package com.th.bimdatas.flutter

import android.app.Activity
import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.ui.PrjListFragment
import com.th.bimdatas.app.login.ui.LoginActivity
import com.th.bimdatas.flutter.activity.CustomFlutterBoostActivity
import com.th.bimdatas.flutter.module.PileModificationCallback
import com.th.bimdatas.flutter.plugins.PileModificationPlugin
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        /**
         * Starting at "none" tells a call that never replied apart from one that replied with
         * null.
         */
        var value: Any? = "none"
        override fun success(result: Any?) { value = result }
        /**
         * Only the error code is kept, prefixed with "error:", so tests can compare a single
         * string.
         */
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = "error:$errorCode" }
        override fun notImplemented() { value = "notImplemented" }
    }

    @Test
    fun flutterRouteOpensCustomFlutterBoostActivityWhichHandsOnScanResults() {
        // Routes go through THApplication's delegate.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        FlutterBoost.instance().open(
            FlutterBoostRouteOptions.Builder().pageName("multiLevelSelectionPage")
                .arguments(mapOf("type" to "land_age", "data" to "")).build()
        )
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CustomFlutterBoostActivity::class.java.name, started.component?.className)
        // The Flutter page name travels in FlutterBoostActivity.EXTRA_URL.
        assertEquals("multiLevelSelectionPage", started.getStringExtra(FlutterBoostActivity.EXTRA_URL))

        // The page is built from the exact intent that the route started.
        val page = Robolectric.buildActivity(CustomFlutterBoostActivity::class.java, started).setup().get()
        val scanned = mutableListOf<String>()
        page.qRCodeCallback = { scanned.add(it) }
        val scan = Intent("scan")
        // Each receiveResult is preceded by startActivityForResult with
        // IntentIntegrator.REQUEST_CODE, so there is a pending request for the result to answer.
        page.startActivityForResult(scan, IntentIntegrator.REQUEST_CODE)
        shadowOf(page).receiveResult(scan, Activity.RESULT_CANCELED, null)
        page.startActivityForResult(scan, IntentIntegrator.REQUEST_CODE)
        // The scanned text is carried in the SCAN_RESULT extra.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "prj1:D-07"))
        // A cancelled scan is dropped; only the scanned text reaches the callback.
        assertEquals(listOf("prj1:D-07"), scanned)
    }

    @Test
    fun nativeRoutesStartTheProjectsScreens() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FlutterBoost.instance().open(FlutterBoostRouteOptions.Builder().pageName("native_prjList").build())
        // native_prjList starts CommonHolderActivity, and after setup its only fragment is
        // PrjListFragment.
        val list = Robolectric.buildActivity(CommonHolderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(list.supportFragmentManager.fragments.single() is PrjListFragment)

        // A project item is stored under KEY_PRJ_ITEM just before native_login, and yet
        // BaseService.prjItemShare is null afterwards.
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"p1","tplId":"t1"}""")
        FlutterBoost.instance().open(FlutterBoostRouteOptions.Builder().pageName("native_login").build())
        val login = shadowOf(list).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The flags are compared exactly, so no flag other than NEW_TASK and CLEAR_TASK may be set
        // on the login intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertNull(BaseService.prjItemShare)
    }

    @Test
    fun pileModificationChannelIsAnsweredByItsPlugin() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        val moves = mutableListOf<Triple<Double, Double, Byte>>()
        val plugin = PileModificationPlugin(object : PileModificationCallback {
            override fun destination(pile: Double, distance: Double, position: Byte) {
                moves.add(Triple(pile, distance, position))
            }
            override fun loadParams(): List<Double> = listOf(1200.5, 3.0, -1.0)
            override fun close() {}
        })
        engine.plugins.add(plugin)
        val dart = MethodChannel(engine.dartExecutor.dartSide, "pile_modification")
        val received = mutableListOf<Pair<String, Any?>>()
        dart.setMethodCallHandler { call, _ -> received.add(call.method to call.arguments) }

        val reply = Reply()
        dart.invokeMethod("loadParams", null, reply)
        // loadParams replies with the callback's list written as the string [1200.5,3.0,-1.0], not
        // as a list.
        assertEquals("[1200.5,3.0,-1.0]", reply.value)

        // A destination without its side is dropped: no reply, nothing moved.
        val unanswered = Reply()
        dart.invokeMethod("destination", mapOf("pile" to 1250.0, "distance" to 2.5), unanswered)
        assertEquals("none", unanswered.value)
        // position -1 arrives as a number and reaches destination as the Byte -1; the reply is a
        // success carrying null.
        dart.invokeMethod("destination", mapOf("pile" to 1250.0, "distance" to 2.5, "position" to -1), reply)
        assertEquals(null, reply.value)
        assertEquals(listOf(Triple(1250.0, 2.5, (-1).toByte())), moves)

        // The project's own invokeMethod reaches the Flutter side.
        plugin.sendKeyboardHeight(320)
        // The keyboard height of 320 reaches Dart as the string "320".
        assertEquals(listOf("sendKeyboardHeight" to "320"), received)

        // Once detached the plugin stops answering.
        engine.plugins.remove(PileModificationPlugin::class.java)
        dart.invokeMethod("loadParams", null, reply)
        // With no handler left on the channel, the call answers notImplemented.
        assertEquals("notImplemented", reply.value)
    }
}
