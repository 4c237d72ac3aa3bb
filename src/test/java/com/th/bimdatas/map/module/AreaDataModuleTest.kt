/*
 * Opens the home screen in a Robolectric activity with a project stored in MMKV, takes its
 * AreaDataModule, and checks how survey records reach the map layer and answer taps. The tests
 * poll with waitFor because the module works off the main thread and posts its results back.
 * tapUntil repeats taps until the map reports the wanted hit or miss.
 */
package com.th.bimdatas.map.module

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.getLayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Survey records on the home screen's map: drawn in their type's colour, found by a tap until deleted, toggled in and out of a relation by a tap. */
@RunWith(RobolectricTestRunner::class)
class AreaDataModuleTest {
    /**
     * Polls the condition for up to 10 seconds, idling the main looper on each pass so posted
     * callbacks run, and fails with "timed out" after that.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Taps the record's place until a tap answers [found], tapping again only once the last tap has answered:
     * while relating, each tap that hits toggles the record in the related list.
     */
    private fun AreaDataModule.tapUntil(found: Boolean) {
        // answer is !found when a tap may be sent, null while a tap is pending, and found when
        // done. For found = true, a miss (false) triggers another tap and a hit (true) ends the
        // wait.
        var answer: Boolean? = !found
        waitFor {
            if (answer == !found) {
                answer = null
                onMapClick(Point.fromLngLat(114.3073, 30.5821)) { answer = it }
            }
            answer == found
        }
    }

    private fun openHome(prj: String): AreaDataModule {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        // The project is written before the activity is built, so the home screen reads it when it
        // starts.
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", prj)
        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java, CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)
        ).setup().get()
        // Exactly one HomeFragmentPresenter must be attached, or single() throws.
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single().areaModule
    }

    @Test
    fun recordsAreColouredByTheirTypeAndOthersRed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only type 0101 has a colour; 0102 has none.
        AppDatabase.getDatabase(app)!!.typeTreeDao().inserts(listOf(
            TypeTree(id = "0101", name = "房屋", tplId = "tpl-colour", color = "#E53935", isCustom = "Y"),
            TypeTree(id = "0102", name = "道路", tplId = "tpl-colour", isCustom = "Y")
        ))
        val module = openHome("""{"id":"p2","prjRealName":"测试项目","tplId":"tpl-colour"}""")
        // Expected paint rule: records of type 0101 in #E53935, and everything else, 0102
        // included, in the fallback #FF0000.
        val rule = Expression.match {
            get { literal(AREA_DATA_TYPE_ID) }
            stop {
                literal("0101")
                literal("#E53935")
            }
            literal("#FF0000")
        }
        // Compares the layer's string form with the rule's, waiting until the module has loaded
        // the types and restyled the layer.
        waitFor { module.style.getLayer(module.POINT_LAYER_ID).toString().contains("circle-color=$rule") }
    }

    @Test
    fun insertedRecordIsFoundByATapUntilDeleted() {
        val module = openHome("""{"id":"p3","prjRealName":"测试项目","tplId":"tpl-road"}""")
        val at = Point.fromLngLat(114.3072, 30.5820)
        // Centres the camera on the record at zoom 16 so the tap point lies on screen near it.
        module.mapboxMap.setCamera(CameraOptions.Builder().center(at).zoom(16.0).build())

        val formData = module.insertAreaData("0101", null, "tpl-road", at, null)
        module.addGeometryToMap(at, formData)
        // Setting a relation id puts taps in relating mode, so a hit in tapUntil also toggles the
        // record into relatedAreaList.
        module.relationInvId = "inv-1"
        module.tapUntil(true)
        // The insert is stored under project p3 and type 0101.
        assertEquals(1, runBlocking { AreaDataDBHelperManager.manager("p3").getList("p3", "0101") }?.size)

        // While relating, the tap added the record to the related list and a second tap takes it out.
        waitFor { module.relatedAreaList.any { it.udid == formData.udid } }
        // The reply is ignored; only the effect on the related list is checked.
        module.onMapClick(Point.fromLngLat(114.3073, 30.5821)) { }
        waitFor { module.relatedAreaList.none { it.udid == formData.udid } }
        module.relationInvId = null

        // After the delete, taps must stop finding the record.
        module.delete(formData)
        module.tapUntil(false)
    }
}
