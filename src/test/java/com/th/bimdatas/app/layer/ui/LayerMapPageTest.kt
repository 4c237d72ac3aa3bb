/*
 * Shared helpers open the home screen on a fixed project, open the layer panel on its map page,
 * and add a custom tile layer through two dialogs. The tests check that picking a layer adds its
 * raster source and layer to the Mapbox style. They also check that the pick is remembered on a
 * new home screen, and that the 3D button toggles terrain. Every tap goes through tap(), which
 * moves the main looper's clock one second on each side of the click so QMUI's tap guard accepts
 * it.
 */
package com.th.bimdatas.app.layer.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.terrain.generated.getTerrain
import com.th.bimdatas.R
import com.th.bimdatas.app.home.model.GeoGridType
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.home.ui.openHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Project JSON handed to openHome; tests in other packages reuse it.
 */
internal const val PRJ = """{"id":"prj1","prjRealName":"G1","tplId":"tpl-road"}"""

/** QMUI's onClick drops a tap within 200 ms of the last. */
internal fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // Walks up from the view through its parents to the first clickable one, so a label inside a
    // clickable row can be passed in. first() throws if no ancestor is clickable.
    generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The home screen with the layer panel open on its map page. */
internal fun openLayerPage(): HomeFragmentPresenter {
    val (_, home) = openHome(PRJ)
    tap(home.viewDelegate.mBinding.hmLayer)
    // The tabs draw their titles; the pager is turned to the map page.
    val pager = home.viewDelegate.mLayerList.findViewById<ViewPager>(R.id.contentViewPager)
    // The map page is the pager's last page, so count - 1 selects it whatever the number of tabs.
    pager.currentItem = pager.adapter!!.count - 1
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return home
}

/** Adds a custom layer through the custom section's add button. */
internal fun addCustomLayer(home: HomeFragmentPresenter, url: String, grid: GeoGridType) {
    // The section title's grandparent is the header row that holds the add icon end_icon.
    val header = home.viewDelegate.mLayerMapPage.find("自定义卫片")!!.parent.parent as View
    tap(header.findViewById(R.id.end_icon))
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.qmui_dialog_edit_input).setText(url)
    // The first dialog takes the URL. Confirming it opens a second dialog, now the latest one,
    // where the grid type is picked by its label grid.value.
    tap(dialog.window!!.decorView.find("确定")!!)
    tap(ShadowDialog.getLatestDialog().window!!.decorView.find(grid.value)!!)
}

@RunWith(RobolectricTestRunner::class)
class LayerMapPageTest {

    @Test
    fun pickedWebLayerGoesOnTheMapAndStaysPickedOnReopening() {
        val home = openLayerPage()
        val page = home.viewDelegate.mLayerMapPage
        listOf("默认卫片", "自定义卫片", "离线卫片", "谷歌卫片").forEach { assertNotNull(it, page.find(it)) }

        addCustomLayer(home, "http://127.0.0.1:1/tiles/{z}/{x}/{y}.png", GeoGridType.WebMercator)
        // The added layer is the last entry of the shared custom list, and its row in the panel is
        // titled 自定义卫片1, which is tapped next.
        val option = LayerMapPage.mCustomLayerData.last()
        tap(page.find("自定义卫片1")!!)
        val style = home.viewDelegate.mapboxMap.style!!
        assertTrue(style.styleSourceExists(option.sourceId))
        assertTrue(style.getLayer(option.layerId) is RasterLayer)
        // selectedLayerOptions is static and outlives the screen; it holds the ids of the picked
        // layers.
        assertEquals(listOf(option.layerId), LayerMapPage.selectedLayerOptions)

        // Picked again on a new home screen, from the stored choice.
        val reopened = openLayerPage()
        // A fresh openLayerPage builds a new home screen, and the layer is already on its style
        // without any tap, restored from the stored pick.
        assertTrue(reopened.viewDelegate.mapboxMap.style!!.styleLayerExists(option.layerId))

        tap(reopened.viewDelegate.mLayerMapPage.find("自定义卫片1")!!)
        // Tapping the picked row again hides the layer (visibility NONE) rather than removing it,
        // and it clears the stored pick.
        assertEquals(Visibility.NONE, reopened.viewDelegate.mapboxMap.style!!.getLayer(option.layerId)!!.visibility)
        assertEquals(emptyList<String>(), LayerMapPage.selectedLayerOptions)
    }

    @Test
    fun threeDButtonAddsAndRemovesTerrain() {
        val (_, home) = openHome(PRJ)
        val style = home.viewDelegate.mapboxMap.style!!
        tap(home.viewDelegate.mBinding.hm3D)
        // Terrain uses the source id mapbox-dem, and the title flips to 2D so the next tap offers
        // the way back.
        assertEquals("mapbox-dem", style.getTerrain()!!.sourceId)
        assertTrue(style.styleSourceExists("mapbox-dem"))
        assertEquals("2D", home.viewDelegate.mBinding.hm3dTitle.text)
        tap(home.viewDelegate.mBinding.hm3D)
        // The second tap removes the terrain and restores the 3D title.
        assertNull(style.getTerrain())
        assertEquals("3D", home.viewDelegate.mBinding.hm3dTitle.text)
    }
}
