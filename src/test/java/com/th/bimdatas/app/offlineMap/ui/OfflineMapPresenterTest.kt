/*
 * Covers the offline tile download started from the layer panel. openDownload taps the offline
 * section's add icon, builds the started activity from its intent, picks online download and waits
 * for the parameter screen. The main test loads routes into the database, picks zooms 14 to 16 and
 * one route, and reads the tile count from the confirmation dialog. After the download it checks
 * the MBTiles file, fetches one tile through TilesInterceptorServer, flies to the layer and
 * deletes it. The other test confirms with no routes and expects a toast and no files.
 * LayerMapPage's static lists carry state between these steps.
 */
package com.th.bimdatas.app.offlineMap.ui

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.mapbox.maps.extension.style.layers.getLayer
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.serverRoutes
import com.th.bimdatas.app.home.model.GeoGridType
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.layer.ui.LayerMapPage
import com.th.bimdatas.app.layer.ui.addCustomLayer
import com.th.bimdatas.app.layer.ui.openLayerPage
import com.th.bimdatas.app.layer.ui.tap
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.reprojection.tiles.server.TilesInterceptorServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OfflineMapPresenterTest {
    /**
     * Created per test instance; its port feeds the tile URL set in localTiles.
     */
    private val server = BackendServer.start(0, File("stubs/server/data.json"))
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The URL keeps its {z}/{x}/{y} placeholders; only the host and port are set here. It runs
     * before each test so it sees the new server's port.
     */
    @Before
    fun localTiles() {
        // The download's default source, pointed at the local tile server.
        LayerMapPage.layerDefaultOptions[2].sourceUrl = "http://127.0.0.1:${server.port()}/tiles/{z}/{x}/{y}.png"
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls the condition, draining the main looper and sleeping 20 ms on each pass. After 30 s of
     * wall time it throws IllegalStateException with the message "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text passes match; it
     * returns null if none does. It is used to find the dialog message that holds the tile total.
     */
    private fun textOf(v: View, match: (String) -> Boolean): String? = when (v) {
        is TextView -> v.text.toString().takeIf(match)
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textOf(v.getChildAt(it), match) }
        else -> null
    }

    /**
     * Taps the view showing the given text in the latest dialog; if no such view exists, !! throws
     * a NullPointerException.
     */
    private fun dialogTap(text: String) = tap(ShadowDialog.getLatestDialog().window!!.decorView.find(text)!!)

    /** The offline section's add button, then online download: the parameter screen with its routes and tile size loaded. */
    private fun openDownload(home: HomeFragmentPresenter): OfflineMapPresenter {
        val header = home.viewDelegate.mLayerMapPage.find("离线卫片")!!.parent.parent as View
        tap(header.findViewById(R.id.end_icon))
        // Robolectric only records the intent, so it is replayed below into a new
        // CommonHolderActivity that is set up by hand.
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        val select = Robolectric.buildActivity(CommonHolderActivity::class.java, intent).setup().get()
        tap(select.findViewById(R.id.online_select))
        val presenter = select.supportFragmentManager.fragments.filterIsInstance<OfflineMapPresenter>().single()
        waitFor { presenter.tilePerSize > 0 }
        // zx becomes the layer's name, which later shows in the panel as [云上] zx.
        presenter.viewDelegate.mBinding.name.root.findViewById<EditText>(R.id.input).setText("zx")
        return presenter
    }

    @Test
    fun routeAreaDownloadsIntoAnOfflineLayerThatShowsFliesAndIsDeleted() {
        // Routes are written straight into the route table; without them the download is refused,
        // as the second test shows.
        AppDatabase.getDatabase(app)!!.routeDao().addItems(serverRoutes())
        val home = openLayerPage()
        addCustomLayer(home, "http://127.0.0.1:1/tiles/{z}/{x}/{y}.png", GeoGridType.WebMercator)
        val presenter = openDownload(home)
        val binding = presenter.viewDelegate.mBinding
        // Each picker opens a dialog whose option is tapped by its label: zoom 14, then zoom 16,
        // then the route 主线.
        tap(binding.mapMinZoom.root.findViewById(R.id.button_click))
        dialogTap("14级")
        tap(binding.mapMaxZoom.root.findViewById(R.id.button_click))
        dialogTap("16级")
        tap(binding.routeSource.root.findViewById(R.id.button_click))
        dialogTap("主线")
        tap(binding.confirmButton)
        // The confirmation dialog states the total. The digits between 共计 and 张 are parsed and
        // later compared with the row count of the tiles table.
        val message = textOf(ShadowDialog.getLatestDialog().window!!.decorView) { it.contains("共计") }!!
        val count = Regex("共计(\\d+)张").find(message)!!.groupValues[1].toInt()
        dialogTap("确认")

        waitFor { LayerMapPage.mOfflineLayerData.single().isDownloaded }
        val option = LayerMapPage.mOfflineLayerData.single()
        // minZoom matches the 14 picked above.
        assertEquals(14, option.minZoom)
        // Opens the file at dbPath read-only as SQLite. The tiles table must hold as many rows as
        // the dialog promised. The first row's zoom, column and row are kept with its bytes for
        // the serving check.
        val tile = SQLiteDatabase.openDatabase(option.dbPath, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select count(*) from tiles", null).use { it.moveToFirst(); assertEquals(count, it.getInt(0)) }
            db.rawQuery("select zoom_level, tile_column, tile_row, tile_data from tiles", null).use {
                it.moveToFirst(); listOf(it.getInt(0), it.getInt(1), it.getInt(2)) to it.getBlob(3)
            }
        }

        // Shown: its tiles are served from the file through MBTilesSource.
        val page = home.viewDelegate.mLayerMapPage
        tap(page.find("[云上] zx")!!)
        assertTrue("no row shows 取消", ArrayList<View>().apply { page.findViewsWithText(this, "取消", View.FIND_VIEWS_WITH_TEXT) }.isEmpty())
        val style = home.viewDelegate.mapboxMap.style!!
        assertTrue(style.styleLayerExists(option.layerId))
        val (z, x, y) = tile.first
        // The served path uses the layer id with its hyphens removed, followed by z/x/y from the
        // stored row, and the bytes served must equal the stored blob exactly.
        val id = option.layerId.replace("-", "")
        assertArrayEquals(tile.second, URL("http://localhost:${TilesInterceptorServer.port}/$id/$z/$x/$y.png").readBytes())

        val row = page.find("[云上] zx")!!.parent.parent as View
        // terrain_more on the row moves the camera. The wait ends at zoom 14, the layer's minZoom,
        // and the center's longitude must equal center[0] within 1e-9.
        tap(row.findViewById(R.id.terrain_more))
        waitFor { home.viewDelegate.mapboxMap.cameraState.zoom == 14.0 }
        assertEquals(option.center[0], home.viewDelegate.mapboxMap.cameraState.center.longitude(), 1e-9)

        // Deleting asks for confirmation first. After it, the file, the list entry, the style
        // layer and the panel row must all be gone.
        tap(row.findViewById(R.id.delete_icon))
        dialogTap("确认")
        assertFalse(File(option.dbPath).exists())
        assertTrue(LayerMapPage.mOfflineLayerData.isEmpty())
        assertNull(style.getLayer(option.layerId))
        assertNull(page.find("[云上] zx"))
    }

    @Test
    fun downloadWithoutRoutesSaysSoAndChangesNothing() {
        val presenter = openDownload(openLayerPage())
        tap(presenter.viewDelegate.mBinding.confirmButton)
        // With an empty route table, confirm only shows this toast, and the bim_tiles_databases
        // folder under the external files dir is never created.
        assertEquals("无路线可下载，请添加路线数据", ShadowToast.getTextOfLatestToast())
        assertTrue(LayerMapPage.mOfflineLayerData.isEmpty())
        assertFalse(File(app.getExternalFilesDir(null), "bim_tiles_databases").exists())
    }
}
