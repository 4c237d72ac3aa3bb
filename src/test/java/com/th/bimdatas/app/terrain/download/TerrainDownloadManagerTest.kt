/*
 * Exercises the shared TerrainDownloadManager.manager as it downloads a LayerTypeList from a
 * BackendServer into the terrain table. Setup initializes MMKV and the app database, makes
 * RxAndroid's main-thread scheduler a trampoline, points URL.customIP at the server's port,
 * reloads Retrofit and logs in synchronously to fill BaseService.userInfoShare. Each test starts a
 * download, then polls for up to 10 s, idling the main looper between sleeps, until a status or a
 * row count appears, and then checks the layer's status and downloadedNum. The failure cases
 * remove the login or rename the terrain_data table. The pause cases serve a bigger data file so
 * that the layer spans two pages.
 */
package com.th.bimdatas.app.terrain.download

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.LoginService
import com.google.gson.JsonParser
import com.th.bimdatas.app.terrain.db.TerrainDataDao
import com.th.bimdatas.app.terrain.service.TerrainService
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

/** A layer's terrain graphics downloaded page by page from the backend into the terrain table. */
@RunWith(RobolectricTestRunner::class)
class TerrainDownloadManagerTest {
    /**
     * Reassigned by serve, so a test that serves new data replaces the server that setup started.
     */
    private lateinit var server: BackendServer

    @Before
    fun login() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        AppDatabase.getDatabase(context)
        // The trampoline runs main-thread work on whichever thread schedules it; stop resets the
        // handler so later test classes get the real scheduler back.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        serve(File("stubs/server/data.json"))
    }

    /**
     * Called once in setup and again mid-test with other data; each call rebinds the server, the
     * base URL and the logged-in user together.
     */
    private fun serve(data: File) {
        server = BackendServer.start(0, data)
        URL.customIP = "http://127.0.0.1:${server.port()}/"
        // reloadService is called after customIP is set, so any client it builds sees the new
        // port.
        RetrofitManager.reloadService()
        // blockingGet makes the login synchronous, so the user record is in place before any
        // download starts.
        BaseService.userInfoShare = LoginService.login("admin", "admin123", URL.requestUrl()).blockingGet()
    }

    @After
    fun stop() {
        // Stops the server that serve started most recently, which is the replacement server in
        // tests that served new data.
        server.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun downloadedLayerIsStoredAndHandedToTheTransform() {
        // totalNum 1 means a single point, which fits in one page.
        val layer = LayerTypeList(cnName = "控制点", layerCode = "KZD", layerGroup = "控制点", prjId = "prj1",
            totalNum = 1, boundingBox = null, versionTag = 0)
        layer.save()
        var stored = -1
        val seen = ArrayList<TerrainStatus>()
        // The block sees every status change. The row count is taken at the first Finish, so it
        // reflects the table at that moment, and any stored value of 0 or more ends the poll.
        TerrainDownloadManager.manager.statusChangeBlock = {
            seen += it.status
            if (it.status == TerrainStatus.Finish && stored < 0)
                stored = TerrainDataDao.dao()!!.getItems("prj1", "KZD", "控制点", -1, 0).size
        }
        TerrainDownloadManager.manager.start(layer)
        val end = System.currentTimeMillis() + 10_000
        // The deadline is 10 s; if it passes, stored stays -1 and the assertion below fails with
        // the statuses seen.
        while (stored < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The collected statuses go into the message, so a timeout shows how far the download got.
        assertEquals("statuses $seen", 1, stored)
        assertEquals(1, layer.downloadedNum)
    }

    /** Starts the layer's download, which fails before a page is counted. */
    private fun assertTheDownloadFails(layer: LayerTypeList) {
        // The manager is shared, so an earlier test's block, which captures that test's locals,
        // would otherwise still be called.
        TerrainDownloadManager.manager.statusChangeBlock = null
        TerrainDownloadManager.manager.start(layer)
        val end = System.currentTimeMillis() + 10_000
        // Stops as soon as the layer reports Failed, or after 10 s.
        while (layer.status != TerrainStatus.Failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(TerrainStatus.Failed, layer.status)
        // A count of 0 shows the failure happened before any page was counted.
        assertEquals(0, layer.downloadedNum)
    }

    @Test
    fun withoutALoginTheDownloadFails() {
        // With no user record, the download fails before any request is paged in.
        BaseService.userInfoShare = null
        assertTheDownloadFails(LayerTypeList(cnName = "地形线", layerCode = "DX", layerGroup = "地形", prjId = "prj1",
            totalNum = 5, boundingBox = null, versionTag = 0))
    }

    @Test
    fun aPageThatCannotBeStoredFailsTheDownload() {
        // The raw writable database lets the test rename the table behind the DAO's back, so
        // storing the first page fails.
        val db = AppDatabase.db()!!.openHelper.writableDatabase
        db.execSQL("ALTER TABLE terrain_data RENAME TO terrain_data_away")
        try {
            assertTheDownloadFails(LayerTypeList(cnName = "控制点", layerCode = "KZD", layerGroup = "控制点", prjId = "prj1",
                totalNum = 1, boundingBox = null, versionTag = 0))
        } finally {
            // The finally block restores the table name so later tests using the same database
            // find terrain_data again.
            db.execSQL("ALTER TABLE terrain_data_away RENAME TO terrain_data")
        }
    }

    /**
     * A layer of prj1 one point longer than a page, paused once its first page is stored: that
     * happens on an IO thread, and what follows it waits for the main looper, idled only after the
     * pause.
     */
    private fun pauseWhileTheFirstPageIsStored(versionTag: Int): LayerTypeList {
        // The range 0..pageSize is inclusive, so it adds pageSize + 1 points; with a page size of
        // 100, the 101 points make one full page plus one point.
        val pageSize = TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE()
        val root = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        for (i in 0..pageSize) root.getAsJsonArray("layerData").add(JsonParser.parseString(
            """{"id": "gcd-$i", "prjId": "prj1", "layerCode": "GCD", "layerGroup": "高程点", "graphicTypeCode": 1,
               "color": "#1E88E5", "coordinates": [{"longitude": "114.3020", "latitude": "30.5809"}]}"""))
        // The new data file needs a new server, and serve also logs in again against it.
        server.stop()
        serve(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(root.toString()) })
        val layer = LayerTypeList(cnName = "高程点", layerCode = "GCD", layerGroup = "高程点", prjId = "prj1",
            totalNum = pageSize + 1, boundingBox = null, versionTag = versionTag)
        layer.save()
        TerrainDownloadManager.manager.statusChangeBlock = null
        TerrainDownloadManager.manager.start(layer)
        val end = System.currentTimeMillis() + 10_000
        // Busy-waits without idling the main looper, so whatever follows the stored first page
        // stays queued until after the pause below.
        while (layer.downloadedNum == 0 && System.currentTimeMillis() < end) Thread.sleep(5)
        // The pause lands between storing the first page and the work that would fetch the next
        // one.
        TerrainDownloadManager.manager.paused(layer)
        // About 1 s of idling lets the queued work run and see the pause.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return layer
    }

    @Test
    fun aPauseWhileAPageIsStoredStopsTheDownload() {
        val layer = pauseWhileTheFirstPageIsStored(0)
        assertEquals(TerrainStatus.Paused, layer.status)
        // Exactly one page was counted, so the pause stopped the download before the second page.
        assertEquals(TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE(), layer.downloadedNum)
    }

    @Test
    fun aPauseWhileAPostGisPageIsStoredStopsTheDownload() {
        val layer = pauseWhileTheFirstPageIsStored(1)
        assertEquals(TerrainStatus.Paused, layer.status)
        assertEquals(TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE(), layer.downloadedNum)
    }
}
