/*
 * Tests home's RouteModule against a local BackendServer. The stub routes and two road-template
 * types are written to the database before home opens. openHome runs before each test: it signs
 * in, sets prj1 as the current project, builds home and wraps routeListLoadedBlock so it can wait
 * for the route list while keeping home's own block in the chain. The tests then tap a route, read
 * layer colour rules, hide a route and rank routes by distance. They poll with waitFor because
 * results arrive asynchronously.
 */
package com.th.bimdatas.map.module

import android.app.Application
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.getLayer
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.serverRoutes
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.kmm_shared.entity.AreaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

/** The project's routes, as the data centre stores them, on the home screen's map. */
@RunWith(RobolectricTestRunner::class)
class RouteModuleTest {
    /**
     * Assigned by openHome before every test.
     */
    private lateinit var module: RouteModule
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper and sleeps 20 ms between checks, and fails with "timed out" after 10
     * seconds.
     */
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
        val db = AppDatabase.getDatabase(app)!!
        db.routeDao().addItems(serverRoutes())
        // Only these types colour the map.
        db.typeTreeDao().inserts(listOf(
            TypeTree(id = "t-route", name = AreaType.ROAD.title, tplId = "tpl-road", objType = "0", pipeColor = "#43A047"),
            TypeTree(id = "t-bridge", name = AreaType.BRIDGE.title, tplId = "tpl-road", objType = "0", pipeColor = "#FB8C00")
        ))
        signIn(server, "admin", "admin123")
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1","tplId":"tpl-road"}""")
        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java, CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
        ).setup().get()
        module = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single().routeModule
        // Home's original block is kept and called first, so home still reacts to the load, for
        // example by selecting a route.
        val homeBlock = module.routeListLoadedBlock
        var loaded = false
        module.routeListLoadedBlock = { homeBlock?.invoke(); loaded = true }
        // The load may already have ended inside setup(); home then has selected a route.
        waitFor { loaded || module.selectedRoute != null }
    }

    @Test
    fun aTapOnARouteReportsThatRoute() {
        var clicked: Route? = null
        // struct == null drops clicks that report a structure, so only a plain route hit sets
        // clicked.
        module.routeClickBlock = { _, route, struct, _ -> if (struct == null) clicked = route }
        // Route coordinates are GCJ-02; the map shows them in WGS-84.
        val onRoute = Point.fromLngLat(114.3112, 30.58325).gcj02ToWgs84()!!
        // Centring at zoom 17 on the tap point keeps the route under the tap.
        module.mapboxMap.setCamera(CameraOptions.Builder().center(onRoute).zoom(17.0).build())
        module.onMapClick(onRoute)
        waitFor { clicked != null }
        assertEquals("r-1", clicked!!.id)
    }

    @Test
    fun routesAndStructsTakeTheirTypeColourOthersYellow() {
        // Expected route rule: key "route" gets the t-route pipeColor #43A047, and any other key
        // gets yellow.
        val route = Expression.match {
            get("key")
            literal("route")
            color(Color.parseColor("#43A047"))
            color(Color.YELLOW)
        }
        // The bridge rule matches the key against BRIDGE's rawValue as text and gives it #FB8C00;
        // any other key falls back to yellow.
        val struct = Expression.match {
            get("key")
            literal(AreaType.BRIDGE.rawValue.toString())
            color(Color.parseColor("#FB8C00"))
            color(Color.YELLOW)
        }
        // These checks run right after openHome without polling, reading each rule from the
        // layer's string form.
        assertTrue(module.style.getLayer("ROUTE_LAYER_ID").toString().contains("line-color=$route"))
        assertTrue(module.style.getLayer("BRIDGE_STRUCT_LAYER_ID").toString().contains("line-color=$struct"))
    }

    @Test
    fun aHiddenRouteIsFilteredOffTheMap() {
        val dao = AppDatabase.db()!!.routeDao()
        // r-1 is written back with isHidden set to true.
        dao.addItems(listOf(dao.getRoute("r-1")!!.apply { isHidden = true }))
        // After filterStruct, the layer is polled until it names r-2 but no longer names r-1.
        module.filterStruct()
        waitFor { module.style.getLayer("ROUTE_LAYER_ID").toString().let { it.contains("r-2") && !it.contains("r-1") } }
    }

    @Test
    fun nearestRoutesComeFirst() {
        var nearest: List<String>? = null
        // The query point is given in GCJ-02 and converted to WGS-84 like the map's points. It
        // lies nearer r-2, so r-2 is listed ahead of r-1.
        module.computeNearestRouteList(Point.fromLngLat(114.3059, 30.5845).gcj02ToWgs84()!!) { list -> nearest = list.map { it.id } }
        waitFor { nearest != null }
        assertEquals(listOf("r-2", "r-1"), nearest)
    }
}
