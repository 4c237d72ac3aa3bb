/*
 * Builds a MapView on a plain ComponentActivity and saves a one-layer group with the same name
 * under two projects. TerrainModule is attached through onMapReady with the loaded style and the
 * first project, and idleUntil drives the looper until the group's source and line layer exist.
 * reload with the second project must then bind a new source under the same id. The source id is
 * the md5 of the group name, so it is the same for both projects, and only object identity shows
 * that the source was replaced.
 */
package com.th.bimdatas.app.terrain.mapbox

import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.getSource
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.forms.ui.idleUntil
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.extension.md5
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The terrain groups of the open project on the map, one source and its layers per group. */
@RunWith(RobolectricTestRunner::class)
class TerrainModuleTest {
    /**
     * Only the id is set; Gson leaves every other field of PrjListItem at its default.
     */
    private fun prj(id: String) = Gson().fromJson("""{"id":"$id"}""", PrjListItem::class.java)

    @Test
    fun reloadWithAnotherProjectBindsThatProjectsSource() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // MMKV and the database must be initialized before any LayerTypeList.save().
        MMKV.initialize(activity)
        AppDatabase.getDatabase(activity)
        // Both projects have a group 地形, so their sources share its id.
        for (prjId in listOf("prj1", "prj2")) LayerTypeList(cnName = "地形线", layerCode = "DX", layerGroup = "地形",
            prjId = prjId, totalNum = 1, boundingBox = null, versionTag = 0).save()
        val mapView = MapView(activity)
        mapView.mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
        // The !! requires that a style object be available right after loadStyle returns.
        val style = mapView.mapboxMap.style!!
        val id = "地形".md5()
        val module = TerrainModule(activity, activity)
        module.onMapReady(mapView.mapboxMap, mapView, style, prj("prj1"))
        // The layer id is the source id plus the _line suffix; both must exist before the first
        // source is captured.
        idleUntil { style.styleSourceExists(id) && style.styleLayerExists("${id}_line") }
        val first = style.getSource(id)

        module.reload(prj("prj2"))
        // Waits only on the line layer, because the source id can exist throughout the reload.
        idleUntil { style.styleLayerExists("${id}_line") }
        // Compares identity, not content, so the test passes only if the source object was
        // replaced.
        assertNotSame(first, style.getSource(id))
    }
}
