/*
 * Robolectric tests that drive HomeFragmentPresenter against a local stub backend. Each test signs
 * in, syncs project prj2's forms, opens home, works its buttons through tap, and then checks what
 * the DAOs stored. Clicks go through tap so that the main looper's clock moves on between them,
 * and waits use idleUntil or real-time polling where map tiles load on other threads. The app
 * database is not reset between tests, so records are placed at separate coordinates.
 */
package com.th.bimdatas.app.home.ui

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.app.upload.service.UploadService
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.FormInfo1Presenter
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.forms.ui.idleUntil
import com.th.bimdatas.app.forms.ui.serverRoutes
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.time.Duration

/** Collecting, drawing and reshaping survey records from the home screen, with the project's forms synced. */
@RunWith(RobolectricTestRunner::class)
class HomeCollectTest {
    /**
     * Port 0 lets the system choose a free port. JUnit makes a new instance for each test, so each
     * test gets its own server.
     */
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    /** QMUI's onClick drops a tap within 200 ms of the last. */
    private fun tap(view: View) {
        // Moving the looper clock on by a second before each click keeps it outside that 200 ms
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Runs the tasks the click posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The surveyor's project with its forms synced from the server, opened on home. */
    private fun openSyncedHome(): HomeFragmentPresenter {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        signIn(server, "surveyor", "survey123")
        var synced: Boolean? = null
        // Stays null until either callback fires, so both success and failure end the wait below.
        DataCenter.syncForms("prj2", { synced = true }, { synced = false })
        idleUntil { synced != null }
        // openHome returns a pair whose second element is the presenter opened for this project
        // record.
        return openHome("""{"id":"prj2","prjRealName":"S2城郊连接线外业调查","tplId":"tpl-road","permission":"EDIT"}""").second
    }

    /**
     * The draw tests rely on drawAddition taking the camera centre, so this sets where the next
     * point goes.
     */
    private fun HomeFragmentPresenter.centre(at: Point) =
        viewDelegate.mapboxMap.setCamera(CameraOptions.Builder().center(at).zoom(16.0).build())

    /** Picks the type in the type tree over the map, then saves the form it opens; the saved record's geometry. */
    private fun pickAndSave(home: HomeFragmentPresenter, type: String): Pair<String, Geometry?> {
        idleUntil { home.childFragmentManager.fragments.any { it is TypeTreePresenter && it.view != null } }
        var row: View = home.childFragmentManager.fragments.filterIsInstance<TypeTreePresenter>().single().requireView().find(type)!!
        // Walks up from the label to the nearest ancestor that has a click listener, which is the
        // tree row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        val form = formOf(home)
        idleUntil { form.mAdapter.data.isNotEmpty() }
        tap(form.requireView().findViewById(R.id.confirm_button))
        // The content panel is hidden once the form has saved and closed.
        idleUntil { home.viewDelegate.mBinding.fragmentContent.visibility == View.GONE }
        val udid = form.formData!!.udid
        // Converted to a Mapbox geometry so it can be compared with Point, LineString and Polygon
        // values; null if the record has no graphics.
        return udid to FormDataDao.dao()!!.getItem(udid)!!.graphics?.toMapBox()
    }

    private fun formOf(home: HomeFragmentPresenter): PFormsPresenter {
        idleUntil { home.childFragmentManager.fragments.any { it is PFormsPresenter && it.view != null } }
        return home.childFragmentManager.fragments.filterIsInstance<PFormsPresenter>().single()
    }

    /** Taps the map at the point until a record's form opens (the area tiles load on other threads). */
    private fun tapUntilForm(home: HomeFragmentPresenter, at: Point): PFormsPresenter {
        // Counts any form fragment, even one without a view yet; formOf waits for the view.
        val opened = { home.childFragmentManager.fragments.any { it is PFormsPresenter } }
        // Overall 20 s limit; check throws IllegalStateException("timed out") once it passes.
        val end = System.currentTimeMillis() + 20_000
        while (!opened()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            home.onMapClick(at)
            // One form: a hit opens it within the wait, a miss (its tile still loading) taps again.
            val wait = System.currentTimeMillis() + 2_000
            while (!opened() && System.currentTimeMillis() < wait) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // idleFor only advances the looper's fake clock, so the real sleep gives the
                // tile-loading threads time to run.
                Thread.sleep(20)
            }
        }
        return formOf(home)
    }

    @Test
    fun collectAtTheMapCentreStoresARecordOfThePickedTypeThatATapOpensAgain() {
        val home = openSyncedHome()
        val at = Point.fromLngLat(114.3072, 30.5820)
        home.centre(at)

        // Starts a point collection at the map centre.
        tap(home.viewDelegate.mBinding.homePoint)
        val (udid, geometry) = pickAndSave(home, "房屋")

        val record = FormDataDao.dao()!!.getItem(udid)!!
        assertEquals("0101", record.typeId)
        assertEquals(at, geometry)
        // The form's default values are stored with it.
        assertTrue(FormValueDao.dao()!!.getItems(udid).any { it.value == "砖混结构" })
        assertEquals(View.VISIBLE, home.viewDelegate.mBinding.homePointAll.visibility)
        // A tap offset by 0.0001° in each axis still hits the saved point.
        assertEquals(udid, tapUntilForm(home, Point.fromLngLat(114.3073, 30.5821)).formData!!.udid)
    }

    @Test
    fun drawnPointLineAndPolygonAreStoredAsRecordsWithTheirGeometry() {
        val home = openSyncedHome()
        val b = home.viewDelegate.mBinding
        val corners = listOf(
            Point.fromLngLat(114.0, 30.0), Point.fromLngLat(114.01, 30.0),
            Point.fromLngLat(114.01, 30.01), Point.fromLngLat(114.0, 30.01),
        )
        // undoOnce taps undo after the last point, so that point is removed before completion.
        fun draw(tool: View, points: List<Point>, undoOnce: Boolean = false): Geometry? {
            tap(b.hmDraw)
            tap(tool)
            points.forEach { home.centre(it); tap(b.drawAddition) }
            if (undoOnce) tap(b.hmUndo)
            tap(b.hmCompletion)
            return pickAndSave(home, "道路").second
        }

        assertEquals(corners[0], draw(b.drawPoint, corners.take(1)))
        assertEquals(LineString.fromLngLats(corners.take(2)), draw(b.drawLine, corners.take(2)))
        // A fifth point, undone.
        val polygon = draw(b.drawPolygon, corners + Point.fromLngLat(114.02, 30.02), undoOnce = true)
        // The stored ring is closed by repeating the first corner, giving five positions.
        assertEquals(Polygon.fromLngLats(listOf(corners + corners.first())), polygon)
    }

    @Test
    fun aTappedRecordsFormReshapesItsStoredGeometry() {
        val home = openSyncedHome()
        // Apart from the other tests' records (the app's database outlives a test).
        val at = Point.fromLngLat(114.3272, 30.6020)
        home.centre(at)
        // The record is inserted and put on the map directly, without going through a form.
        val data = home.areaModule.insertAreaData("0101", null, "tpl-road", at, null)
        home.areaModule.addGeometryToMap(at, data)

        val form = tapUntilForm(home, Point.fromLngLat(114.3273, 30.6021))
        assertEquals(data.udid, form.formData!!.udid)
        tap(form.requireView().findViewById(R.id.form_redraw))
        val b = home.viewDelegate.mBinding
        tap(b.drawPoint)
        val moved = Point.fromLngLat(114.3280, 30.6030)
        home.centre(moved)
        tap(b.drawAddition)
        tap(b.hmCompletion)
        // After redrawing, the form stays open; only its confirm closes it and saves.
        assertEquals(View.VISIBLE, b.fragmentContent.visibility)
        tap(form.requireView().findViewById(R.id.confirm_button))
        idleUntil { b.fragmentContent.visibility == View.GONE }

        assertEquals(moved, FormDataDao.dao()!!.getItem(data.udid)!!.graphics!!.toMapBox())
    }

    /** Home with the server's routes, as the design-data sync stores them. */
    private fun openRoutedHome(): HomeFragmentPresenter {
        // Routes are stored before home opens so that the route panel and map list them.
        RouteDao.dao()!!.addItems(serverRoutes().filter { it.prjId == "prj2" })
        return openSyncedHome()
    }

    /** The culvert's row in the route panel double-tapped. */
    private fun doubleTapCulvert(): HomeFragmentPresenter {
        val home = openRoutedHome()
        val root = home.requireActivity().window.decorView
        tap(home.viewDelegate.mBinding.hmRoute)
        // Switches to the fourth page, which is where the culvert row is expected to appear.
        home.viewDelegate.mRouteList.findViewById<ViewPager>(R.id.contentViewPager).currentItem = 3
        // The window is laid out before each search so that find can see newly added views.
        idleUntil { layout(root); root.find("K0+700涵洞") != null }
        var row = root.find("K0+700涵洞")!!
        while (!row.isClickable) row = row.parent as View
        // Two direct performClick calls, without tap, land at the same looper time and so count as
        // a double tap.
        row.performClick()
        row.performClick()
        return home
    }

    /** Types into the form's text field titled title, as a user who focuses it first. */
    private fun PFormsPresenter.type(title: String, value: String) {
        val root = requireActivity().window.decorView
        idleUntil { layout(root); requireView().find(title) != null }
        var cell = requireView().find(title)!!.parent as View
        // Walks up from the title's parent until the cell that holds the input field is reached.
        while (cell.findViewById<EditText>(R.id.input) == null) cell = cell.parent as View
        cell.findViewById<EditText>(R.id.input).apply { requestFocus(); setText(value) }
    }

    @Test
    fun aDoubleTappedCulvertRowOpensItsFormWhoseChainageMovesItOntoTheDesignLineAndIsSaved() {
        val home = doubleTapCulvert()

        val form = formOf(home)
        assertTrue(form.isRouteForm)
        form.type("相交桩号", "650")
        val data = form.formData!!
        // The chainage's point on the design line becomes the culvert's position and the record's geometry.
        idleUntil { form.routeAction != null }
        // The typed 650 is stored as a double's text.
        assertEquals("650.0", data.acrossMile)
        // The culvert's route action and the record share the graphic computed from the chainage.
        assertEquals(form.routeAction!!.graphic, data.graphics)
        tap(form.requireView().findViewById(R.id.confirm_button))
        idleUntil { home.viewDelegate.mBinding.fragmentContent.visibility == View.GONE }

        // Looked up by design id "s-4"; single requires that exactly one record exists.
        val saved = FormDataDao.dao()!!.getItemBy("s-4").single()
        assertEquals(FormDataType.Culvert, saved.dataType)
        assertEquals(data.graphics, saved.graphics)
        // The culvert keeps its moved position (its action) with the route.
        fun action() = RouteDao.dao()!!.getRoute("r-3")!!.routeStructList!!.single { it.id == "s-4" }.action!!
        assertEquals(data.graphics, action().graphic)
        // The record's upload sends the move, and the route keeps the server's id for it, so it isn't sent again.
        var sent: String? = null
        // Both outcomes set sent, and an error becomes its text, so the assertion shows what went
        // wrong.
        UploadService.uploadFormData(saved).subscribe({ sent = it }, { sent = it.toString() })
        idleUntil { sent != null }
        assertEquals("成功", sent)
        // The action now carries the server's id and is no longer marked as modified.
        assertTrue(action().id != null && !action().modified)
    }

    @Test
    fun aTapOnACulvertOnTheMapOpensItsForm() {
        val home = openRoutedHome()
        // Route coordinates are GCJ-02; the map shows them in WGS-84. The culvert lies on its road.
        val at = Point.fromLngLat(114.257, 30.6028).gcj02ToWgs84()!!
        home.centre(at)
        // Taps exactly where the camera was centred.
        val form = tapUntilForm(home, at)
        assertTrue(form.isRouteForm)
        // The opened form belongs to the culvert design "s-4".
        assertEquals("s-4", form.formData!!.designId)
    }

    @Test
    fun aRecordedCulvertsBasicInfoOpensItsFormWhoseChangeIsSaved() {
        // Because this culvert already has a saved record, the double tap opens the info screen
        // rather than a new form.
        val saved = FormData(prjId = "prj2", routeId = "r-3", designId = "s-4", dataType = FormDataType.Culvert,
            tplId = "tpl-road", typeId = "0201", number = "HD007", createBy = "u-2")
        saved.save()
        val home = doubleTapCulvert()
        idleUntil { home.childFragmentManager.fragments.any { it is FormInfo1Presenter && it.isResumed } }
        val info = home.childFragmentManager.fragments.filterIsInstance<FormInfo1Presenter>().single()
        tap(info.viewDelegate.mBinding.formElementButton)

        // The info screen closes and the record's form, with its saved values, takes its place.
        val form = formOf(home)
        // Only the form remains among home's child fragments.
        assertEquals(listOf(form), home.childFragmentManager.fragments)
        assertEquals(saved.udid, form.formData!!.udid)
        // The saved number HD007 is shown in the form.
        idleUntil { layout(form.requireActivity().window.decorView); form.requireView().find("HD007") != null }
        form.type("孔径(m)", "1.5")
        tap(form.requireView().findViewById(R.id.confirm_button))
        idleUntil { home.viewDelegate.mBinding.fragmentContent.visibility == View.GONE }
        assertTrue(FormValueDao.dao()!!.getItems(saved.udid).any { it.value == "1.5" })
        // Back to the route panel it came from.
        assertEquals(ViewPagerBottomSheetBehavior.STATE_COLLAPSED, home.viewDelegate.mRouteList.mBehavior.state)
    }

    /** A tap on a base-map graphic stored in the project's terrain database reaches home's edit dialog. */
    @Test
    fun aTappedBaseMapGraphicOpensItsEditDialog() {
        val home = openSyncedHome()
        // Creates the prj2 terrain database and its table.
        val terrain = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName("prj2")).apply { createTable("prj2") }
        val geometry = "LINESTRING (114.25 30.6, 114.26 30.61)"
            .toFlatBuffers("ld-9", 2, null, null, null, "#FF0000", "DX", "地形", "layer-dx", true)!!.first
        terrain.inserts("prj2", { db, table ->
            db.insertOrThrow(table, null, ContentValues().apply {
                // The bounds match the line's extent, and id 7 matches the feature's
                // TERRAIN_DATA_ID_1 below.
                put("id", 7); put("minX", 114.25); put("maxX", 114.26); put("minY", 30.6); put("maxY", 30.61)
                put("minL", 0); put("maxL", 0); put("minA", 0); put("maxA", 0)
                put("layerId", "layer-dx"); put("geometry", geometry); put("geometryId", "ld-9")
            }) > 0
        }) { }
        val feature = Feature.fromGeometry(LineString.fromLngLats(listOf(Point.fromLngLat(114.25, 30.6), Point.fromLngLat(114.26, 30.61))))
        feature.addStringProperty("TERRAIN_DATA_ID", "ld-9")
        feature.addStringProperty("TERRAIN_LAYER_ID", "layer-dx")
        // These three properties are what link the clicked feature to the stored row.
        feature.addNumberProperty("TERRAIN_DATA_ID_1", 7)
        // Calls the terrain module's click handler directly instead of tapping the map.
        home.terrainModule.onMapClicked(listOf(feature))
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.find("修改形状") != null }
    }

    /** The terrain module hands a tapped base-map graphic to home; 修改形状 redraws it and stores the new shape. */
    @Test
    fun aBaseMapGraphicsEditDialogStoresItsReshapedGeometry() {
        val home = openSyncedHome()
        val graphic = GraphicEditDto(0, "LINESTRING (114.25 30.6, 114.26 30.61)", fileName = "地形", graphicId = "ld-9",
            layer = "DX", prjId = "prj2")
        // Invokes home's handler the way the terrain module would when one of its graphics is
        // tapped.
        home.terrainModule.terrainClickBlock!!(home.terrainModule, graphic)
        var item: View = ShadowDialog.getLatestDialog().window!!.decorView.find("修改形状")!!
        // Walks up from the label to the menu item view that takes the click.
        while (item !is QMUIDialogMenuItemView) item = item.parent as View
        item.performClick()
        val b = home.viewDelegate.mBinding
        tap(b.drawLine)
        val line = listOf(Point.fromLngLat(114.25, 30.6), Point.fromLngLat(114.27, 30.62))
        line.forEach { home.centre(it); tap(b.drawAddition) }
        tap(b.hmCompletion)

        // Waits until the edited graphic has been stored and has an id.
        idleUntil { GraphicEditDtoDao.dao()!!.getItem("ld-9")?.id != null }
        // The new shape is kept in chgLonlatWkt as the two drawn points.
        assertEquals(LineString.fromLngLats(line), GraphicEditDtoDao.dao()!!.getItem("ld-9")!!.chgLonlatWkt!!.toMapBox())
        assertEquals(View.VISIBLE, b.homePointAll.visibility)
    }
}
