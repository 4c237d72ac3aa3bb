package com.th.bimdatas.flutter.plugins

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaintPluginTest {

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
        engine.plugins.add(PaintPlugin("tpl1", "prj1", "fd1", null, mapOf("nodeId" to "n1")) { saved.add(it) })
        val dart = MethodChannel(engine.dartExecutor.dartSide, "paint")

        val reply = Reply()
        dart.invokeMethod("getInitArguments", null, reply)
        assertEquals("""{"nodeId":"n1"}""", reply.value)

        // A sketch without its drawing is refused and nothing is stored.
        dart.invokeMethod("saveSketch", mapOf("id" to "sk1", "nodeId" to "n1"), reply)
        assertEquals(false, reply.value)
        assertEquals(0, saved.size)

        dart.invokeMethod("saveSketch", mapOf("id" to "sk1", "nodeId" to "n1", "json" to """{"image":[1,2]}"""), reply)
        assertEquals(true, reply.value)
        val stored = InvExtMediaDao.dao()!!.getItemWithSourceId("sk1")!!
        assertEquals("""{"image":[1,2]}""", stored.params)
        assertEquals("fd1", stored.invId)
        assertEquals("n1", stored.nodeId)
        assertEquals("prj1", stored.prjId)
        assertEquals(listOf("sk1"), saved.map { it.sourceId })
    }
}
