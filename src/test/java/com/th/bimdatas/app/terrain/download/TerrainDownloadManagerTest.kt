/*
 * Runs TerrainDownloadManager against a local BackendServer after a real login. login()
 * initializes MMKV and the database, routes RxAndroid's main scheduler to trampoline so
 * main-thread work runs on the posting thread, points URL.customIP at the server, reloads Retrofit
 * and logs in, in that order. Each test sets statusChangeBlock, calls start and polls the main
 * looper for up to 10 seconds, then checks the stored rows, downloadedNum or status. stop() stops
 * the server and resets the RxAndroid plugins so the handler does not reach other tests.
 */
package com.th.bimdatas.app.terrain.download

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.app.terrain.db.TerrainDataDao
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
    private lateinit var server: BackendServer

    @Before
    fun login() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        AppDatabase.getDatabase(context)
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = BackendServer.start(0, File("stubs/server/data.json"))
        URL.customIP = "http://127.0.0.1:${server.port()}/"
        // Called after customIP is set so the services are rebuilt for this server before the
        // login call below.
        RetrofitManager.reloadService()
        // blockingGet waits on this thread for the login, and the returned user info is kept in
        // userInfoShare.
        BaseService.userInfoShare = LoginService.login("admin", "admin123", URL.requestUrl()).blockingGet()
    }

    @After
    fun stop() {
        server.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun downloadedLayerIsStoredAndHandedToTheTransform() {
        // A layer with totalNum 1; save() puts it in the database before start is called.
        val layer = LayerTypeList(cnName = "控制点", layerCode = "KZD", layerGroup = "控制点", prjId = "prj1",
            totalNum = 1, boundingBox = null, versionTag = 0)
        layer.save()
        var stored = -1
        val seen = ArrayList<TerrainStatus>()
        // Records every status. On the first Finish it counts the terrain rows stored for prj1,
        // KZD and 控制点. stored stays at -1 until then, so any later Finish does not count again.
        TerrainDownloadManager.manager.statusChangeBlock = {
            seen += it.status
            if (it.status == TerrainStatus.Finish && stored < 0)
                stored = TerrainDataDao.dao()!!.getItems("prj1", "KZD", "控制点", -1, 0).size
        }
        TerrainDownloadManager.manager.start(layer)
        val end = System.currentTimeMillis() + 10_000
        // The loop ends once stored is set or after 10 s. The failure message then lists the
        // statuses that were seen.
        while (stored < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("statuses $seen", 1, stored)
        // downloadedNum on the same layer object reflects the one graphic.
        assertEquals(1, layer.downloadedNum)
    }

    @Test
    fun withoutALoginTheDownloadFails() {
        BaseService.userInfoShare = null
        val layer = LayerTypeList(cnName = "地形线", layerCode = "DX", layerGroup = "地形", prjId = "prj1",
            totalNum = 5, boundingBox = null, versionTag = 0)
        // The manager is reached statically, so this clears any block left attached by the other
        // test.
        TerrainDownloadManager.manager.statusChangeBlock = null
        TerrainDownloadManager.manager.start(layer)
        val end = System.currentTimeMillis() + 10_000
        // Polls until the layer's own status turns Failed, for up to 10 s.
        while (layer.status != TerrainStatus.Failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(TerrainStatus.Failed, layer.status)
        assertEquals(0, layer.downloadedNum)
    }
}
