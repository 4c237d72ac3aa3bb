/*
 * Runs UploadManager against a BackendServer started from stubs/server/data.json, after signing in
 * as admin, and follows UploadTask objects through their statuses. The record helper saves a
 * FormData in project prj1 so that a task can point at it by udid. awaitEnd then turns the main
 * looper until the task ends as Finish or Failed. The manager is reached through
 * UploadManager.manager rather than built per test, so its paused and running lists outlive any
 * single test method.
 */
package com.th.bimdatas.app.upload.queue

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

/**
 * The upload queue: a saved survey record is queued, paused, started again and sent to the
 * replacement backend, which hands back its id and number.
 */
@RunWith(RobolectricTestRunner::class)
class UploadManagerTest {
    private lateinit var server: BackendServer

    @Before
    fun login() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        // A new server is started before each test and stopped in stop, so each test signs in
        // against its own instance.
        server = BackendServer.start(0, File("stubs/server/data.json"))
        signIn(server, "admin", "admin123")
    }

    @After
    fun stop() = server.stop()

    /**
     * The record is saved before its task is built, so the task's dataId names a stored row.
     */
    private fun record(medias: List<FormMedia>? = null) = FormData(
        typeId = "0101", tplId = "tpl-road", prjId = "prj1", createBy = "u-1",
        graphics = "POINT (114.3 30.5)", medias = medias
    ).also { it.save() }

    /**
     * The wait lasts at most 20 seconds and ends quietly on timeout; the status assertion that
     * follows then reports the failure.
     */
    private fun awaitEnd(task: UploadTask) {
        val end = System.currentTimeMillis() + 20_000
        while (task.status != UploadStatus.Finish && task.status != UploadStatus.Failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A paused task is listed by pausedTasks and not by getAllRunningTasks. Calling upload on it
     * runs it to Finish, after which the stored record carries the server's sid and a number
     * starting with FW.
     */
    @Test
    fun pausedTaskWaitsThenUploadsWhenStartedAgain() {
        val prj = DataCenterService.getPrjItem("prj1").blockingGet()
        val data = record()
        val task = UploadTask(dataId = data.udid, prjId = "prj1")

        UploadManager.manager.paused(task)
        assertEquals(listOf(task.id), UploadManager.manager.pausedTasks(prj)!!.map { it.id })
        assertTrue(UploadManager.manager.getAllRunningTasks(prj).isEmpty())

        UploadManager.manager.upload(task)
        awaitEnd(task)
        assertEquals(UploadStatus.Finish, task.status)
        val sent = FormDataDao.dao()!!.getItem(data.udid)!!
        assertNotNull(sent.sid)
        assertTrue(sent.number!!.startsWith("FW"))
    }

    @Test
    fun recordWhosePhotoCouldNotBeSentFails() {
        val photo = FormMedia(mediaName = "photo.jpg", mediaType = FDMediaType.Photo.value, imagePath = "/no/such/photo.jpg")
        // The photo's imagePath names no file, so its upload cannot succeed, and that alone fails
        // the whole task.
        val task = UploadTask(dataId = record(listOf(photo)).udid, prjId = "prj1")

        UploadManager.manager.upload(task)
        awaitEnd(task)
        assertEquals(UploadStatus.Failed, task.status)
        // The task's tip records why the task failed.
        assertEquals("上传失败：图片上传失败", task.tip)
    }
}
