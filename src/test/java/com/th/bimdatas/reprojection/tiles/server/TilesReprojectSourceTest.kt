package com.th.bimdatas.reprojection.tiles.server

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.th.bimdatas.app.home.model.GeoGridType
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.layer.ui.LayerMapPage
import com.th.bimdatas.app.layer.ui.addCustomLayer
import com.th.bimdatas.app.layer.ui.openLayerPage
import com.th.bimdatas.app.layer.ui.tap
import com.th.kmm_shared.utils.CoordinateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.net.ServerSocket
import java.net.URL
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.sinh
import kotlin.math.tan

/**
 * Checks that the tile interceptor server redraws a custom layer registered as GCJ-02 from its
 * source tiles, and that it stays stopped when its port is taken. A BackendServer serving stub
 * data acts as the tile source on a free port. Native graphics mode allows the pixels of real
 * decoded PNGs to be compared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TilesReprojectSourceTest {
    /**
     * Port 0 lets the system pick a free port, which port() reads back.
     */
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    /**
     * Fetches the URL's bytes and decodes them as a bitmap.
     */
    private fun image(url: String): Bitmap = URL(url).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    @Test
    fun gcj02LayerIsServedShiftedFromItsWgs84Source() {
        val source = "http://127.0.0.1:${server.port()}/tiles"
        val home = openLayerPage()
        addCustomLayer(home, "$source/{\$z}/{\$x}/{\$y}.png", GeoGridType.GCJ02)
        val option = LayerMapPage.mCustomLayerData.last()
        // Tapping the layer's entry turns it on, which adds its style layer.
        tap(home.viewDelegate.mLayerMapPage.find(option.name)!!)
        assertTrue(home.viewDelegate.mapboxMap.style!!.styleLayerExists(option.layerId))

        // A tile by the project's routes, and where its centre pixel lies in the GCJ-02 source grid.
        val z = 16
        val n = 1 shl z
        // Standard slippy-map tile index: with n = 65536, longitude 114.3 gives x = floor(294.3 /
        // 360 × 65536) = 53575.
        val x = floor((114.3 + 180) / 360 * n).toInt()
        val y = floor((1 - ln(tan(Math.toRadians(30.58)) + 1 / cos(Math.toRadians(30.58))) / PI) / 2 * n).toInt()
        // The tile centre converted back to longitude and latitude with the inverse Web Mercator
        // formula.
        val wgs = Pair((x + 0.5) / n * 360 - 180, Math.toDegrees(atan(sinh(PI * (1 - 2 * (y + 0.5) / n)))))
        val gcj = CoordinateUtils.wgs842Gcj02(wgs)
        val r = Math.toRadians(gcj.second)
        val sx = floor((gcj.first + 180) / 360 * n).toInt()
        val sy = floor((1 - ln(tan(r) + 1 / cos(r)) / PI) / 2 * n).toInt()
        // The shift must cross a tile boundary; otherwise the pixel checks could not tell the two
        // tiles apart.
        assertNotEquals(x to y, sx to sy)

        // Requests the tile from the interceptor by layer id and z/x/y, with an upper-case
        // extension.
        val served = image("http://localhost:${TilesInterceptorServer.port}/${option.layerId}/$z/$x/$y.PNG")
        assertEquals(256, served.width)
        // The centre pixel must match the shifted source tile and not the tile at the same index.
        assertEquals(image("$source/$z/$sx/$sy.png").getPixel(128, 128), served.getPixel(128, 128))
        assertNotEquals(image("$source/$z/$x/$y.png").getPixel(128, 128), served.getPixel(128, 128))
    }

    @Test
    fun aTakenPortLeavesTheTileServerStoppedForTheNextSourceToStart() {
        if (TilesInterceptorServer.isRunning) TilesInterceptorServer.stop()
        // A stopped server's port comes free once its accept thread has left.
        val taken = (1..100).firstNotNullOf { runCatching { ServerSocket(TilesInterceptorServer.port) }.getOrElse { Thread.sleep(50); null } }
        // While the socket holds the port, start() cannot bind; use closes the socket afterwards.
        taken.use { TilesInterceptorServer.start() }
        assertFalse(TilesInterceptorServer.isRunning)
    }
}
