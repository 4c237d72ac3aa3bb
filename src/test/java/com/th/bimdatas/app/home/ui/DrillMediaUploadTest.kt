/*
 * Drives the drawer's drill-media upload end to end. The test signs in to a local BackendServer
 * and writes a photo plus a suvery_catalog row pointing at it into flutter_database.db. It then
 * opens home on a project, taps through the start dialog and reads the counts in the result
 * dialog. waitForDialog polls because both dialogs appear only after work posted back to the main
 * looper.
 */
package com.th.bimdatas.app.home.ui

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.forms.ui.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.time.Duration

/** The drawer's drill-media upload: photos the Flutter drill pages saved locally go to the server. */
@RunWith(RobolectricTestRunner::class)
class DrillMediaUploadTest {
    /**
     * Makes up to 200 rounds, each advancing the main looper 100 ms and sleeping 20 ms so other
     * threads can post. It returns the newest showing QMUIDialog whose views include the text, and
     * fails with an error after the last round.
     */
    private fun waitForDialog(text: String): QMUIDialog {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val dialog = ShadowDialog.getLatestDialog() as? QMUIDialog
            if (dialog != null && dialog.isShowing && dialog.window!!.decorView.find(text) != null) return dialog
            Thread.sleep(20)
        }
        error("no dialog with $text")
    }

    @Test
    fun unuploadedDrillPhotoIsUploadedAndCounted() {
        val server = BackendServer.start(0, File("stubs/server/data.json"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        signIn(server, "admin", "admin123")
        // Three bytes are enough for a nonempty file at the path the media JSON names.
        val photo = File(app.filesDir, "core.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The databases directory may not exist in a fresh app, hence mkdirs; use closes the
        // database before the upload reads the file.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("flutter_database.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE suvery_catalog (id TEXT, drillId TEXT, media TEXT)")
            // The media column holds a JSON array with one entry pointing at the photo, so the
            // result should count total 1, success 1.
            it.execSQL("INSERT INTO suvery_catalog VALUES ('dc-1', 'drill-1', ?)",
                arrayOf("""[{"path":"${photo.absolutePath}","mediaName":"core.jpg","mediaType":1}]"""))
        }
        val (_, home) = openHome("""{"id":"prj1","prjRealName":"G1沿江高速","tplId":"tpl-road"}""")

        home.viewDelegate.mBinding.slider.body.find("钻孔多媒体上传")!!.performClick()
        waitForDialog("开始上传").window!!.decorView.find("开始上传")!!.performClick()
        val result = waitForDialog("确定").window!!.decorView
        // The server stops before the assertion, so a failed count still leaves no server running.
        server.stop()
        assertTrue(result.find("上传完成！\n\n总数: 1\n成功: 1\n失败: 0") != null)
    }
}
