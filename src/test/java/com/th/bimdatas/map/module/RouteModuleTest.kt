package com.th.bimdatas.map.module

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.FileReader

/** The project's routes, as the data centre stores them, on the home screen's map. */
@RunWith(RobolectricTestRunner::class)
class RouteModuleTest {
    private lateinit var module: RouteModule

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun openHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        val data = JsonParser.parseReader(FileReader("stubs/server/data.json")).asJsonObject
        AppDatabase.getDatabase(app)!!.routeDao().addItems(Gson().fromJson(data["routes"], Array<Route>::class.java).toList())
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1","tplId":"tpl-road"}""")
        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java, CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
        ).setup().get()
        module = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single().routeModule
        val homeBlock = module.routeListLoadedBlock
        var loaded = false
        module.routeListLoadedBlock = { homeBlock?.invoke(); loaded = true }
        waitFor { loaded }
    }

    @Test
    fun aTapOnARouteReportsThatRoute() {
        var clicked: Route? = null
        module.routeClickBlock = { _, route, struct, _ -> if (struct == null) clicked = route }
        // Route coordinates are GCJ-02; the map shows them in WGS-84.
        val onRoute = Point.fromLngLat(114.3112, 30.58325).gcj02ToWgs84()!!
        module.mapboxMap.setCamera(CameraOptions.Builder().center(onRoute).zoom(17.0).build())
        module.onMapClick(onRoute)
        waitFor { clicked != null }
        assertEquals("r-1", clicked!!.id)
    }

    @Test
    fun nearestRoutesComeFirst() {
        var nearest: List<String>? = null
        module.computeNearestRouteList(Point.fromLngLat(114.3059, 30.5845).gcj02ToWgs84()!!) { list -> nearest = list.map { it.id } }
        waitFor { nearest != null }
        assertEquals(listOf("r-2", "r-1"), nearest)
    }
}
