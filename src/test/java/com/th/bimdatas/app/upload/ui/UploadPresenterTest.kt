/*
 * Hosts UploadPresenter in CommonHolderActivity with two tasks saved for project p1, one Paused
 * and one Finish. It checks that each task lands on its own page's RecyclerView and that the row
 * button restarts the paused one. The project reaches the presenter through the static
 * UploadPresenter.prjItem, which is set before the activity is built. The lists fill
 * asynchronously, so idleUntil turns the main looper until a condition holds.
 */
package com.th.bimdatas.app.upload.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The transfer queue screen: pending and finished uploads of the project on their two pages, and
 * the row button starting a paused upload again.
 */
@RunWith(RobolectricTestRunner::class)
class UploadPresenterTest {
    /**
     * Polls for at most 10 seconds and never fails by itself; the assertions after each call
     * report any timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pagesListTheProjectsUploadsAndAPausedOneStartsAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        // Both tasks are saved before the screen opens, so the pages find them when they load.
        val paused = UploadTask(dataId = "gone", prjId = "p1", status = UploadStatus.Paused).apply { save() }
        UploadTask(dataId = "sent", prjId = "p1", status = UploadStatus.Finish).save()
        // Gson fills only id, prjName and tplId; every other field of the item is left unset.
        UploadPresenter.prjItem = Gson().fromJson("""{"id":"p1","prjName":"测试项目","tplId":"t1"}""", PrjListItem::class.java)

        val activity = Robolectric.buildActivity(CommonHolderActivity::class.java,
            CommonHolderActivity.of(app, UploadPresenter::class.java)).setup().get()
        val presenter = activity.supportFragmentManager.fragments.filterIsInstance<UploadPresenter>().single()
        val pending = presenter.uploadingPage.findViewById<RecyclerView>(R.id.recycler_view)
        val finished = presenter.uploadCompletionPage.findViewById<RecyclerView>(R.id.recycler_view)
        // Both adapters must hold rows before their contents are compared, since the two pages may
        // load at different moments.
        idleUntil { pending.adapter!!.itemCount > 0 && finished.adapter!!.itemCount > 0 }
        assertEquals(listOf("gone"), (pending.adapter as UploadPageAdapter).data.map { it.dataId })
        assertEquals(listOf("sent"), (finished.adapter as UploadPageAdapter).data.map { it.dataId })

        // The record behind the paused task no longer exists, so the restarted upload fails.
        pending.measure(0, 0); pending.layout(0, 0, 480, 800)
        // findViewHolderForAdapterPosition needs a laid-out RecyclerView, which is why the list is
        // measured and laid out just before.
        pending.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
        // The failed task is looked up by its dataId and the Failed status, and it keeps the
        // paused task's id, so the same row was updated and no new task was added.
        idleUntil { UploadTaskDao.dao()!!.getUploadTasks("gone", UploadStatus.Failed.value)!!.isNotEmpty() }
        assertEquals("上传失败，数据为空", UploadTaskDao.dao()!!.getUploadTasks("gone", UploadStatus.Failed.value)!!.single().tip)
        assertEquals(paused.id, UploadTaskDao.dao()!!.getUploadTasks("gone", UploadStatus.Failed.value)!!.single().id)
    }
}
