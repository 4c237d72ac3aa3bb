package com.th.bimdatas.map.module

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Point
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.login.service.LoginService
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.api.URL
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.time.Duration

/** Completing a new land group creates it on the server and stores it with its items. */
@RunWith(RobolectricTestRunner::class)
class DTGroupModuleTest {
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    @Test
    fun completingANewGroupStoresItWithTheServersId() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        URL.customIP = "http://127.0.0.1:${server.port()}"
        RetrofitManager.reloadService()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        BaseService.userInfoShare = LoginService.login("admin", "admin123", URL.requestUrl()).blockingGet()
        RxAndroidPlugins.reset()
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1沿江高速","tplId":"tpl-road"}""")
        val activity = Robolectric.buildActivity(CommonHolderActivity::class.java,
            CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single()
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofSeconds(1))
        home.viewDelegate.mBinding.dtGroup.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        // A picked graphic not yet in any group: "null" until the server names the group.
        home.dtGroupModule.restart("null", home.prjItem, listOf("dt-1" to Point.fromLngLat(120.1, 30.2)), null, home, false, null)
        home.viewDelegate.mBinding.containerView.findViewById<View>(R.id.dt_completion).performClick()
        for (i in 0 until 100) {
            looper.idleFor(Duration.ofMillis(300))
            if (DTGroupItemDao.dao()?.getItem("dt-1") != null) break
            Thread.sleep(30)
        }

        val group = DTGroupDao.dao()!!.getItemsByPrjId("prj1")!!.single()
        assertNotNull(group.id)
        assertEquals(group.id, group.groupId)
        assertEquals(group.groupId, DTGroupItemDao.dao()!!.getItem("dt-1")!!.groupId)
    }
}
