/*
 * Exercises the bottom bar's measuring and snapshot tools, and the layer panel's clear action, on
 * a Robolectric home screen. A point is added by centring the camera on it and tapping add.
 * Results are read back from the style's GeoJSON sources line-source-id, fill-source-id and
 * measure-text-source-id. Every tap goes through tap, which idles before and after so that QMUI's
 * guard accepts it and the map updates land.
 */
package com.th.bimdatas.app.home.ui

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.db.wcdb.app.entity.LayerFileType
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home screen's measuring and snapshot tools of the bottom bar, and the layer panel's clear button. */
@RunWith(RobolectricTestRunner::class)
class HomeSketchToolsTest {
    /** QMUI's onClick drops a tap within 200 ms of the last (of clock start, too). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // The second idle lets the source updates that the tap posted run before the assertions
        // read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun measuredLineAndPolygonCarryTheAddedPointsAndCompleteEndsMeasuring() {
        val (_, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        val map = home.viewDelegate.mapboxMap
        val tabs = home.viewDelegate.mBinding.hmBottomTabs
        val points = listOf(
            Point.fromLngLat(114.0, 30.0), Point.fromLngLat(114.01, 30.0),
            Point.fromLngLat(114.01, 30.01), Point.fromLngLat(114.0, 30.01),
        )
        // add takes the camera centre, so each point is made the centre first.
        fun addAll() = points.forEach { map.setCamera(CameraOptions.Builder().center(it).build()); tap(tabs.add) }
        fun features(id: String) = map.style!!.getSourceAs<GeoJsonSource>(id)!!.features()

        tap(home.viewDelegate.mBinding.hmMeasureAll)
        tap(tabs.line)
        addAll()
        // undo drops the last of the four points, leaving the first three in the line.
        tap(tabs.undo)
        assertEquals(points.take(3), (features("line-source-id").single().geometry() as LineString).coordinates())
        // A running length label at each point after the first.
        assertEquals(points.subList(1, 3), features("measure-text-source-id").map { it.geometry() })

        // Switching to polygon starts a new sketch from the same four points.
        tap(tabs.polygon)
        addAll()
        val ring = (features("fill-source-id").single().geometry() as Polygon).coordinates().single()
        // The ring is closed: the four points plus the first one again, five coordinates in all.
        assertEquals(points + points.first(), ring)
        // One perimeter and area label, at the centre.
        val centre = features("measure-text-source-id").single().geometry() as Point
        // The square spans 114.0 to 114.01 and 30.0 to 30.01, so its centre is 114.005, 30.005,
        // checked within 1e-9.
        assertEquals(114.005, centre.longitude(), 1e-9)
        assertEquals(30.005, centre.latitude(), 1e-9)

        tap(tabs.complete)
        listOf("line-source-id", "fill-source-id", "measure-text-source-id").forEach { assertTrue(features(it).isEmpty()) }
        assertEquals(View.GONE, tabs.line.visibility)
        assertEquals(View.VISIBLE, home.viewDelegate.mBinding.hmMeasureAll.visibility)
        // After complete, the mode is back to DRAW.
        assertEquals(SketchedMode.DRAW, home.sketchedMode)
    }

    @Test
    fun measuredPolygonIsOutlinedAsAClosedRing() {
        val (_, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        val map = home.viewDelegate.mapboxMap
        val tabs = home.viewDelegate.mBinding.hmBottomTabs
        val points = listOf(Point.fromLngLat(114.0, 30.0), Point.fromLngLat(114.01, 30.0), Point.fromLngLat(114.01, 30.01))
        // The outline is read from line-source-id even in polygon mode.
        fun outline() = (map.style!!.getSourceAs<GeoJsonSource>("line-source-id")!!.features().single().geometry() as LineString).coordinates()

        tap(home.viewDelegate.mBinding.hmMeasureAll)
        tap(tabs.polygon)
        points.forEach { map.setCamera(CameraOptions.Builder().center(it).build()); tap(tabs.add) }
        // Three points give a four-coordinate outline with the first repeated at the end, so the
        // edge back to the start is drawn.
        assertEquals(points + points.first(), outline())
    }

    @Test
    fun completeInSnapshotModeHandsTheFormThePictureInsideThePolygon() {
        val (_, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        val map = home.viewDelegate.mapboxMap
        val tabs = home.viewDelegate.mBinding.hmBottomTabs
        var picture: Bitmap? = null
        // As a form's snapshot row leaves them.
        home.sketchedMode = SketchedMode.SNAPSHOT
        // Only onDrawCompleted keeps the bitmap, so the test sees whether complete in SNAPSHOT
        // mode reports through that callback.
        home.snapShotListener = object : BaseFormsPresenter.SnapshotActions {
            override fun onSnapshotCompleted(bitmap: Bitmap?) {}
            override fun onDrawCompleted(bitmap: Bitmap?) { picture = bitmap }
        }
        // Zoom 14 is set once. Later camera moves change only the centre, so the corners' pixel
        // positions keep the same scale.
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(114.005, 30.005)).zoom(14.0).build())
        tap(tabs.polygon)
        val corners = listOf(Point.fromLngLat(114.003, 30.003), Point.fromLngLat(114.007, 30.003), Point.fromLngLat(114.007, 30.007))
        corners.forEach { map.setCamera(CameraOptions.Builder().center(it).build()); tap(tabs.add) }
        // The camera is back in the middle, and the pixel bounds below are taken from this view.
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(114.005, 30.005)).build())

        tap(tabs.complete)
        val low = map.pixelForCoordinate(corners[0])
        val high = map.pixelForCoordinate(corners[2])
        // The width is the pixel span of the polygon's bounding box: the floor of the west edge to
        // the ceiling of the east edge. corners[0] is the south-west corner and corners[2] the
        // north-east one.
        assertEquals(Math.ceil(high.x).toInt() - Math.floor(low.x).toInt(), picture!!.width)
        // Screen y grows downwards, so the southern corner has the larger y; the height is
        // ceil(low.y) minus floor(high.y).
        assertEquals(Math.ceil(low.y).toInt() - Math.floor(high.y).toInt(), picture!!.height)
        assertEquals(SketchedMode.DRAW, home.sketchedMode)
    }

    @Test
    fun clearingTheLayerPanelEmptiesTheProjectsDownloadedLayers() {
        val (_, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"t1"}""")
        // A finished terrain layer row for p1, saved after home has opened.
        LayerTypeList(cnName = "地形线", layerCode = "DX", layerGroup = "地形", prjId = "p1", totalNum = 2,
            fileType = LayerFileType.Terrain.value, status = TerrainStatus.Finish, boundingBox = null, versionTag = 0).save()

        tap(home.viewDelegate.mLayerList.findViewById(R.id.dxt_clear))
        // Confirms the dialog through its 清空 button.
        ShadowDialog.getLatestDialog().window!!.decorView.find("清空")!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Loops until p1 has no layer rows and the dialog is no longer showing, and fails after
        // ten seconds. The sleep gives other threads time between idles.
        while (LayerTypeListDao.dao()!!.getItems("p1").isNotEmpty() || ShadowDialog.getLatestDialog().isShowing) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
