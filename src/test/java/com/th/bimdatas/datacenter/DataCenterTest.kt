/*
 * Runs DataCenter's sync jobs against a BackendServer loaded from stubs/server/data.json, after
 * signing in as admin. It then reads the app database, the route and layer-type DAOs and the area
 * GeoPackage to see what each job stored. Each job reports through a success callback and a
 * failure callback, and sync turns these into a Boolean by polling the main looper. Projects prj1
 * and prj2 and template tpl-road come from that data file. prj2 is first fetched through
 * DataCenterService for the jobs that take a project item instead of an id.
 */
package com.th.bimdatas.datacenter

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.app.upload.service.UploadService
import com.th.bimdatas.db.geopackage.ColumnName
import com.th.bimdatas.db.geopackage.GPKManager
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.map.module.AreaDataSource
import mil.nga.geopackage.BoundingBox
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

/**
 * The data centre's sync jobs against the replacement backend, each checked by what it leaves in
 * the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class DataCenterTest {
    private lateinit var server: BackendServer
    private lateinit var context: Context

    @Before
    fun login() {
        context = ApplicationProvider.getApplicationContext()
        MMKV.initialize(context)
        server = BackendServer.start(0, File("stubs/server/data.json"))
        signIn(server, "admin", "admin123")
    }

    @After
    fun stop() = server.stop()

    /** Runs a sync job and waits, turning the main looper, until it reports; true on success. */
    private fun sync(job: (() -> Unit, () -> Unit) -> Unit): Boolean {
        // The result stays null until a callback fires; both a failure and a 20-second timeout end
        // as false.
        var result: Boolean? = null
        // The job starts before the loop, so a callback called at once has already ended the wait.
        job({ result = true }, { result = false })
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result == true
    }

    /**
     * A single form sync fills three tables: the project row, the template's entries and the type
     * tree.
     */
    @Test
    fun formSyncStoresTheProjectItsTemplatesAndTypes() {
        assertTrue(sync { ok, fail -> DataCenter.syncForms("prj1", ok, fail) })
        val db = AppDatabase.getDatabase()!!
        assertEquals("G1沿江高速", db.prjListDao().getItemById("prj1")?.prjName)
        assertTrue(db.containTemplateDao().getAllItems("tpl-road")!!.isNotEmpty())
        // Types nested under a root reach the app too.
        assertEquals("房屋", db.typeTreeDao().getItem("0101", "tpl-road")?.name)
    }

    @Test
    fun layerSyncStoresRoutesAndLayerTypes() {
        // The layer sync must leave at least one route and one layer type for prj1.
        assertTrue(sync { ok, fail -> DataCenter.syncLayerDatas("prj1", ok, fail) })
        assertTrue(RouteDao.dao()!!.getRouteList("prj1")!!.isNotEmpty())
        assertTrue(LayerTypeListDao.dao()!!.getItems("prj1").isNotEmpty())
    }

    @Test
    fun baseDataSyncLoadsTheProject() {
        // getPrjItem is waited on with blockingGet, so the item is ready before the job starts.
        val prj = DataCenterService.getPrjItem("prj2").blockingGet()
        assertTrue(sync { ok, fail -> DataCenter.syncPrjBaseData(context, prj, ok, fail) })
        assertTrue(RouteDao.dao()!!.getRouteList("prj2")!!.isNotEmpty())
        // The base-data sync also stores type 0101 of tpl-road, so it covers the form types as
        // well as the routes.
        assertEquals("房屋", AppDatabase.getDatabase()!!.typeTreeDao().getItem("0101", "tpl-road")?.name)
    }

    @Test
    fun areaSyncDrawsTheProjectsRecordsOnTheMap() {
        val prj = DataCenterService.getPrjItem("prj2").blockingGet()
        // The project row is stored locally before the record is created and uploaded.
        PrjListDao.dao()!!.addItem(prj)
        val data = FormData(typeId = "0101", tplId = "tpl-road", prjId = "prj2", createBy = "u-1", graphics = "POINT (114.3 30.5)")
        data.save()
        // Uploading through UploadService and waiting on blockingGet puts the record on the server
        // before the area sync asks for it.
        UploadService.uploadFormData(data).blockingGet()

        assertTrue(sync { ok, fail -> DataCenter.syncAreaData(context, prj, ok, fail) })
        val gpk = AreaDataSource.areaDataGPKName("prj2")
        // The box spans 114.2 to 114.4 in x and 30.4 to 30.6 in y, so it contains POINT (114.3
        // 30.5); exactly one feature, the record's udid, must be found.
        val hits = GPKManager.manager(gpk).query(gpk, BoundingBox(114.2, 30.4, 114.4, 30.6))!!
        assertEquals(listOf(data.udid), hits.map { it.getValueString(ColumnName.FEATURE_ID.rawValue) })
    }

    @Test
    fun drillDiagramCataloguesLoad() {
        // getCatalogList is waited on with blockingGet; drill-1's catalogue holds a single rock
        // name.
        assertEquals(listOf("粉质黏土"), DataCenter.getCatalogList("drill-1").blockingGet().map { it.rockName })
    }
}
