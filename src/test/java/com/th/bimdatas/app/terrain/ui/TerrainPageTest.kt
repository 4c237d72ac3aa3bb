package com.th.bimdatas.app.terrain.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerFileType
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.time.Duration

/** The terrain page lists each layer of a group once, and its one-tap download fetches them. */
@RunWith(RobolectricTestRunner::class)
class TerrainPageTest {
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() {
        server.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun listsEachLayerOnceAndOneTapDownloadsThem() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        URL.customIP = "http://127.0.0.1:${server.port()}/"
        RetrofitManager.reloadService()
        BaseService.userInfoShare = LoginService.login("admin", "admin123", URL.requestUrl()).blockingGet()
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1","tplId":"tpl-road"}""")
        val layer = LayerTypeList(cnName = "地形线", layerCode = "DX", layerGroup = "地形", prjId = "prj1", totalNum = 2,
            fileType = LayerFileType.Terrain.value, boundingBox = null, versionTag = 0)
        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java, CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
        ).setup().get()
        layer.save()

        val page = TerrainPage(activity, Gson().fromJson("""{"id":"prj1","tplId":"tpl-road"}""", PrjListItem::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The group's own header record heads the section and is not one of its rows.
        assertEquals(listOf(layer.id), (0 until page.mAdapter.getSection(0)!!.itemCount).map { page.mAdapter.getSection(0)!!.getItemAt(it).item!!.id })
        (0 until page.childCount).map { page.getChildAt(it) }.first { (it as? TextView)?.text == "一键\n下载" }.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (LayerTypeListDao.dao()!!.getItems("prj1").single { it.id == layer.id }.downloadedNum < 2) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, LayerTypeListDao.dao()!!.getItems("prj1").single { it.id == layer.id }.downloadedNum)
    }
}
