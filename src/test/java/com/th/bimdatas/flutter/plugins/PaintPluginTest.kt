/*
 * Drives PaintPlugin through the "paint" method channel from the Dart side of a real FlutterEngine
 * under Robolectric, and checks both what it answers and what it writes to the app database. Each
 * test initialises MMKV and opens AppDatabase before building the engine, so the DAO singletons
 * read below have a database behind them. The plugin is built with template, project and form ids,
 * optional init arguments and a callback for stored media, and is then registered on the engine.
 * Calls made with dart.invokeMethod reach the plugin, and Reply captures each answer. Handlers
 * that answer later are awaited by idling the main looper.
 */
package com.th.bimdatas.flutter.plugins

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.forms.ui.serverRoutes
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.dao.SketchListDao
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.SketchList
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaintPluginTest {

    /**
     * Records the last outcome of a channel call, so one equality check covers success, error and
     * unimplemented. "none" means no answer has arrived yet. An error becomes "error:<code>". One
     * instance is reused across calls, so each answer overwrites the one before.
     */
    private class Reply : MethodChannel.Result {
        var value: Any? = "none"
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = "error:$errorCode" }
        override fun notImplemented() { value = "notImplemented" }
    }

    @Test
    fun sketchSavedFromFlutterIsStoredForTheFormRecord() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        AppDatabase.getDatabase(context)
        val saved = mutableListOf<InvExtMedia>()
        val engine = FlutterEngine(context)
        // The trailing lambda receives each InvExtMedia the plugin stores. Collecting them lets
        // the test check that only accepted sketches reach it. prj1 and fd1 are expected back as
        // prjId and invId on the stored record.
        engine.plugins.add(PaintPlugin("tpl1", "prj1", "fd1", null, mapOf("nodeId" to "n1")) { saved.add(it) })
        // A channel with the same name, "paint", opened on the engine's Dart side, so invokeMethod
        // reaches the plugin as a Flutter call would.
        val dart = MethodChannel(engine.dartExecutor.dartSide, "paint")

        val reply = Reply()
        dart.invokeMethod("getInitArguments", null, reply)
        // The init-argument map comes back serialised as a JSON string, not as a map.
        assertEquals("""{"nodeId":"n1"}""", reply.value)

        // A sketch without its drawing is refused and nothing is stored.
        dart.invokeMethod("saveSketch", mapOf("id" to "sk1", "nodeId" to "n1"), reply)
        assertEquals(false, reply.value)
        assertEquals(0, saved.size)

        // With the json key present the call succeeds. The json text is stored unchanged as
        // params, and the record can be found by the sketch id as its sourceId.
        dart.invokeMethod("saveSketch", mapOf("id" to "sk1", "nodeId" to "n1", "json" to """{"image":[1,2]}"""), reply)
        assertEquals(true, reply.value)
        val stored = InvExtMediaDao.dao()!!.getItemWithSourceId("sk1")!!
        assertEquals("""{"image":[1,2]}""", stored.params)
        assertEquals("fd1", stored.invId)
        assertEquals("n1", stored.nodeId)
        assertEquals("prj1", stored.prjId)
        // Only the accepted call reached the callback, so the refused one left no record and no
        // callback.
        assertEquals(listOf("sk1"), saved.map { it.sourceId })
    }

    @Test
    fun templateSketchesAreListedWhenNoSketchIdsAreGiven() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        AppDatabase.getDatabase(context)
        // The row's first field matches the plugin's tpl1, and its file id f1 is the only one
        // expected in the answer, since loadSketchList is called with no ids.
        SketchListDao.dao()!!.insert(SketchList("tpl1", "f1", "walls", "wall", null, 1, null, null, null, null, null, null, null, null, null))
        val engine = FlutterEngine(context)
        engine.plugins.add(PaintPlugin("tpl1", "prj1", "fd1", null, mapOf("nodeId" to "n1")) {})
        val dart = MethodChannel(engine.dartExecutor.dartSide, "paint")

        val reply = Reply()
        dart.invokeMethod("loadSketchList", null, reply)
        // The list is read off the main thread and answered on it.
        for (i in 0 until 50) {
            // Each round runs whatever was posted to the main looper. Fifty rounds with a 20 ms
            // sleep allow about a second before the assertion would still see "none".
            shadowOf(Looper.getMainLooper()).idle()
            if (reply.value != "none") break
            Thread.sleep(20)
        }
        // The answer is a JSON array of SketchList, and only the file ids are compared.
        assertEquals(listOf("f1"), Gson().fromJson(reply.value as String, Array<SketchList>::class.java).map { it.fileId })
    }

    @Test
    fun aCutRouteKeepsEveryPointOfTheSegmentsItSpans() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        AppDatabase.getDatabase(context)
        // Route r-1 has points at miles 0, 500, 1000 and 1500.
        RouteDao.dao()!!.addItems(serverRoutes().filter { it.id == "r-1" })
        val engine = FlutterEngine(context)
        engine.plugins.add(PaintPlugin("tpl1", "prj1", "fd1", null, null) {})
        val dart = MethodChannel(engine.dartExecutor.dartSide, "paint")
        // Asks for route r-1 cut to the given mile range and returns the surfMile of every
        // coordinate in the answer.
        fun cut(start: Double, end: Double): List<Double?> {
            val reply = Reply()
            dart.invokeMethod("loadRoute", mapOf("routeId" to "r-1", "startMile" to start, "endMile" to end), reply)
            return Gson().fromJson(reply.value as String, Route::class.java).route!!.coordinates!!.map { it.surfMile }
        }

        // The range 250–1250 touches the segments 0–500, 500–1000 and 1000–1500, so all four ends
        // are kept instead of being clipped at 250 and 1250. The range 100–400 lies inside 0–500,
        // so only its two ends are kept.
        assertEquals(listOf(0.0, 500.0, 1000.0, 1500.0), cut(250.0, 1250.0))
        assertEquals(listOf(0.0, 500.0), cut(100.0, 400.0))
    }
}
