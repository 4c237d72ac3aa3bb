/*
 * Drives the home screen's bottom panels under Robolectric, against a local database seeded by
 * each test. Each test opens home on project prj2, taps bar buttons, and then checks panel rows,
 * the map camera, map layers or the saved filter. Shared helpers do the taps and waits. layout
 * gives the window a fixed 480 by 800 size so that lists and pagers create their rows. all
 * collects text views by exact text, and tap climbs to the nearest clickable ancestor. waitFor
 * alternates idling the main looper with a new layout until a condition holds. open idles a second
 * after opening so that QMUI accepts the first tap.
 */
package com.th.bimdatas.app.home.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.getLayer
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.filter.AreaFilterPage
import com.th.bimdatas.app.forms.ui.serverRoutes
import com.th.bimdatas.app.localData.ui.CustomExpandableListView
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FilterAreaData
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.network.model.UserInfo
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

/** Lays the window out on a 480×800 screen, so that lists and pagers make their rows. */
internal fun layout(root: View) {
    // Both specs are EXACTLY, so the window takes the full size whatever its own layout params
    // say. Without a measure and layout pass, adapter-backed views create no child rows, and the
    // text searches below find nothing.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 480, 800)
}

/** The home screen's bottom panels: routes, local data, area filter and layers. */
@RunWith(RobolectricTestRunner::class)
class HomePanelsTest {
    /**
     * MMKV must be initialised before any store is read, so it runs as the context is fetched,
     * before open() builds the home screen.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { MMKV.initialize(it) }

    /**
     * Polls for up to ten seconds of wall clock, and a condition still false at the deadline fails
     * with "timed out". Each round advances the paused main looper by 100 ms so posted and delayed
     * work runs, lays the window out again so new rows appear, and sleeps 20 ms to give other
     * threads time.
     */
    private fun waitFor(root: View, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layout(root)
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search, in child order, for TextViews whose whole text equals the string.
     * Partial matches are not returned, and a view that is neither a match nor a group yields an
     * empty list.
     */
    private fun View.all(text: String): List<View> = when {
        this is TextView && this.text.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(text) }
        else -> emptyList()
    }

    /** Taps the last row showing text (a section's header comes before its rows). */
    private fun View.tap(text: String) =
        generateSequence(all(text).last()) { it.parent as? View }.first { it.isClickable }.performClick()

    /** A tap on a row of the records list, as the list hands it on. */
    private fun tapRow(text: View) {
        // Climbs from the text view to the enclosing CustomExpandableListView; first throws if the
        // text is not inside one.
        val list = generateSequence(text) { it.parent as? View }.first { it is CustomExpandableListView } as ExpandableListView
        // The row is the ancestor whose direct parent is the list, because getPositionForView
        // expects a child of the list, not a view nested deeper.
        val row = generateSequence(text) { it.parent as? View }.first { it.parent === list }
        val position = list.getPositionForView(row)
        // performItemClick goes through the ExpandableListView's group and child click handling,
        // which a plain performClick on the row would not reach.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
    }

    /**
     * Opens home on project prj2 with template tpl-road, the ids that the rows seeded by each test
     * use. Returns the window's decor view, for layout and searches, together with the presenter.
     */
    private fun open(): Pair<View, HomeFragmentPresenter> {
        val (activity, home) = openHome("""{"id":"prj2","prjRealName":"S2","tplId":"tpl-road"}""")
        // QMUI's onClick drops taps within 200 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.window.decorView to home
    }

    @Test
    fun routePanelListsEachTypeShowsARowAndAPickedRoadFillsTheInfoFrame() {
        // All the server's routes, as the design-data sync stores them, for one project.
        AppDatabase.getDatabase(app)!!.routeDao().addItems(serverRoutes().map { it.copy(prjId = "prj2") })
        val (root, home) = open()
        // The route panel and its ViewPager, whose pages are switched by setting currentItem
        // directly.
        val panel = home.viewDelegate.mRouteList
        val pager = panel.findViewById<ViewPager>(R.id.contentViewPager)
        // The route module selects a route once the stored routes load, and the panel's lists are
        // only checked after that.
        waitFor(root) { home.routeModule.selectedRoute != null }

        home.viewDelegate.mBinding.hmRoute.performClick()
        // Each page index is paired with the names its list must show. Every name has to appear on
        // that page before the loop moves to the next index.
        listOf(listOf("主线", "匝道A", "连接线"), listOf("沿江大桥", "城郊大桥"), listOf("青山隧道"), listOf("K0+700涵洞")).forEachIndexed { index, names ->
            pager.currentItem = index
            waitFor(root) { names.all { pager.all(it).isNotEmpty() } }
        }
        panel.findViewById<View>(R.id.rl_delete).performClick()

        // The info frame's route button lists the roads to pick from.
        val info = home.viewDelegate.mBinding.infoFrame
        info.hmCurrentRouteBtn.performClick()
        layout(root)
        // tap takes the last match, so a section header with the same text above the rows is
        // skipped.
        pager.tap("主线")
        // r-1 is the id that the stored server routes give to 主线.
        assertEquals("r-1", home.routeModule.selectedRoute!!.id)
        assertEquals("主线", info.hmCurrentRouteTitle.text)

        // A structure row shows the structure: the camera goes to the bridge on the picked road,
        // and the info frame gives the chainage, offset and elevations there.
        home.viewDelegate.mBinding.hmRoute.performClick()
        pager.currentItem = 1
        layout(root)
        pager.tap("沿江大桥")
        // The expected centre is the structure point passed through gcj02ToWgs84, because the
        // camera is compared with the converted position.
        val bridge = Point.fromLngLat(114.30495, 30.58135).gcj02ToWgs84()!!
        // The camera moves after the tap, so longitude is polled within 1e-6 degrees; latitude is
        // then checked once.
        waitFor(root) { abs(home.viewDelegate.mapboxMap.cameraState.center.longitude() - bridge.longitude()) < 1e-6 }
        assertEquals(bridge.latitude(), home.viewDelegate.mapboxMap.cameraState.center.latitude(), 1e-6)
        // The chainage must match K0+5 followed by two digits, anything from K0+500 to K0+599,
        // without pinning the exact figure.
        waitFor(root) { Regex("K0\\+5\\d\\d").matches(info.hmCurrentPile.text) }
        assertEquals("r-1", home.routeModule.selectedRoute!!.id)
        // Only the metre suffix of each measure is checked, not its value.
        assertTrue(info.hmCurrentOffsetDistance.text.endsWith("m") && info.hmCurrentRouteElevation.text.endsWith("m"))
        assertTrue(info.hmCurrentGroundElevation.text.endsWith("m") && info.hmCurrentFillElevation.text.endsWith("m"))

        // Then to the tunnel on the other road; 自动计算 selects that road, the nearest.
        pager.currentItem = 2
        layout(root)
        pager.tap("青山隧道")
        val tunnel = Point.fromLngLat(114.25525, 30.60205).gcj02ToWgs84()!!
        waitFor(root) { abs(home.viewDelegate.mapboxMap.cameraState.center.longitude() - tunnel.longitude()) < 1e-6 }
        panel.findViewById<View>(R.id.rl_delete).performClick()
        info.hmCurrentRouteBtn.performClick()
        panel.findViewById<View>(R.id.auto_compute).performClick()
        // Both the module's selected route and the frame's title are waited on, so the two must
        // agree on r-3.
        waitFor(root) { home.routeModule.selectedRoute?.id == "r-3" && info.hmCurrentRouteTitle.text == "连接线" }
        waitFor(root) { Regex("K0\\+5\\d\\d").matches(info.hmCurrentPile.text) }

        // A road row's eye button takes the road off the map.
        home.viewDelegate.mBinding.hmRoute.performClick()
        pager.currentItem = 0
        layout(root)
        // A second of idle clears QMUI's tap guard again before the eye button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Climbs from the row's text until an ancestor contains a route_check view. firstNotNullOf
        // stops at the nearest such ancestor, so the button belongs to that row.
        generateSequence(pager.all("主线").last()) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.route_check) }.performClick()
        // Searches the layer's string form for route ids: r-2 must still be drawn and r-1 gone.
        waitFor(root) { home.viewDelegate.mapboxMap.style!!.getLayer("ROUTE_LAYER_ID").toString().let { it.contains("r-2") && !it.contains("r-1") } }
    }

    @Test
    fun localDataListsTheProjectsRecordsByTypeAndATapShowsOne() {
        val db = AppDatabase.getDatabase(app)!!
        // A custom type tree for template tpl-road with one subtype, 0101; the records below refer
        // to the subtype by that id.
        db.typeTreeDao().insert(TypeTree("01", name = "调查对象", tplId = "tpl-road",
            subTypes = listOf(TypeTree("0101", name = "房屋")), isCustom = "Y"))
        // Two records of type 0101, one in prj2 and one in prj1, so the list has to filter by the
        // opened project.
        db.formDataDao().inserts(listOf(
            FormData(typeId = "0101", prjId = "prj2", number = "FW-001", graphics = "POINT (114.2530 30.6010)", createBy = "u-2"),
            FormData(typeId = "0101", prjId = "prj1", number = "FW-900", graphics = "POINT (114.3000 30.5800)", createBy = "u-2")))
        val (root, home) = open()

        home.viewDelegate.mBinding.hmLocal.performClick()
        val panel = home.viewDelegate.mLocalDataList
        waitFor(root) { panel.all("房屋").isNotEmpty() }
        assertTrue(panel.all("调查对象").isNotEmpty())
        // A type's row shows how many records it holds; a tap unfolds them.
        tapRow(panel.all("房屋").single())
        waitFor(root) { panel.all("FW-001").isNotEmpty() }
        // FW-900 belongs to prj1 and must not appear even after the type is unfolded.
        assertTrue(panel.all("FW-900").isEmpty())

        // A tapped record is shown on the map, the panel closed.
        tapRow(panel.all("FW-001").single())
        // The record's POINT text gives the expected centre directly, with no coordinate
        // conversion.
        waitFor(root) { abs(home.viewDelegate.mapboxMap.cameraState.center.longitude() - 114.2530) < 1e-6 }
        assertEquals(30.6010, home.viewDelegate.mapboxMap.cameraState.center.latitude(), 1e-6)
        assertEquals(false, home.viewDelegate.mBinding.hmLocal.isSelected)
    }

    @Test
    fun areaFilterChoicesAreSavedForTheProjectAndShownAgain() {
        // Sets the signed-in user directly. Its id, u-2, is what the onlySelf switch later puts in
        // the user list.
        BaseService.userInfoShare = Gson().fromJson("""{"accessToken":"t","id":"u-2","name":"李工","orgId":"org-1","username":"surveyor"}""", UserInfo::class.java)
        // The project's user list, as the sync stores it, is empty.
        AppDatabase.getDatabase(app)!!.filterAreaDataDao().insert(FilterAreaData("prj2", listOf(), null, null, listOf(), listOf()))
        val (root, home) = open()
        home.viewDelegate.mBinding.hmFilter.performClick()
        layout(root)
        // The filter pager's first child is the area filter page, which holds the fields.
        val page = home.viewDelegate.mFilterAreaPage.findViewById<ViewPager>(R.id.contentViewPager).getChildAt(0) as AreaFilterPage
        fun field(id: Int) = page.findViewById<View>(id)

        // No user list: the surveyor picker has nothing to offer.
        field(R.id.filter_name).findViewById<View>(R.id.button_click).performClick()
        assertEquals("无数据", ShadowToast.getTextOfLatestToast())

        // Types come back from the multi-level page as an event.
        field(R.id.filter_type).findViewById<View>(R.id.button_click).performClick()
        // Takes the flutter_boost default engine from the cache and plays the Dart side. Invoking
        // sendEventToNative delivers a typeTreeEvent whose result is a JSON list with one type.
        val engine = FlutterEngineCache.getInstance().get("flutter_boost_default_engine")!!
        MethodChannel(engine.dartExecutor.dartSide, "flutter_boost").invokeMethod("sendEventToNative",
            mapOf("key" to "typeTreeEvent", "arguments" to mapOf("result" to """[{"id":"0101","name":"房屋"}]""")))
        field(R.id.filter_start_time).findViewById<View>(R.id.button_click).performClick()
        // Confirming the date dialog opens a time dialog. The looper is idled between the two so
        // that the second dialog is showing.
        val date = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePickerDialog counts months from zero, so month 2 appears as the third month in the
        // saved text.
        date.updateDate(2024, 2, 1)
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        time.updateTime(8, 30)
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Switching onlySelf on is what makes the saved user list hold only u-2.
        field(R.id.filter_onlySelf).findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.form_switch).isChecked = true
        field(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The choices are read back from the database row for prj2, not from the page's views.
        val saved = AppDatabase.db()!!.filterAreaDataDao().getItem("prj2")!!
        assertEquals(listOf("0101"), saved.typeList!!.map { it.id })
        assertEquals("2024-03-01 08:30:00", saved.startTime)
        assertEquals(listOf("u-2"), saved.userList!!.map { it.id })
        // The panel closes on confirm.
        assertEquals(biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior.STATE_HIDDEN, home.viewDelegate.mFilterAreaPage.mBehavior.state)

        // Opened again (a new page, as at the next start), it shows the saved choices.
        val again = AreaFilterPage(page.context)
        fun text(id: Int) = again.findViewById<View>(id).findViewById<TextView>(R.id.detailText).text.toString()
        assertEquals("房屋", text(R.id.filter_type))
        assertEquals("2024-03-01 08:30:00", text(R.id.filter_start_time))
        // The surveyor field shows the display name that userInfoShare gives for u-2.
        assertEquals("李工", text(R.id.filter_name))
        assertTrue(again.findViewById<View>(R.id.filter_onlySelf).findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.form_switch).isChecked)
    }

    @Test
    fun layerPanelTabsReachAllThreePages() {
        val (root, home) = open()
        home.viewDelegate.mBinding.hmLayer.performClick()
        val panel = home.viewDelegate.mLayerList
        val pager = panel.findViewById<ViewPager>(R.id.contentViewPager)
        // Index 0 has no page object to check. Pages 1 and 2 must be children of the pager once
        // their tab is selected.
        listOf(null, home.viewDelegate.mTerrainPage, home.viewDelegate.mControlPoint).forEachIndexed { index, page ->
            panel.tabSegment.selectTab(index)
            shadowOf(Looper.getMainLooper()).idle()
            layout(root)
            // Selecting a tab must move the pager to the same index.
            assertEquals(index, pager.currentItem)
            page?.let { assertSame(pager, it.parent) }
        }
        // The control point page stays attached after the loop.
        assertNotNull(home.viewDelegate.mControlPoint.parent)
    }
}
