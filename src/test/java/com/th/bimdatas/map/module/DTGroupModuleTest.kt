/*
 * Runs the land-group flow of home against a local BackendServer built from a stub data file and
 * stopped after each test. groupingHome signs in, stores prj1 as the current project in MMKV,
 * builds home and clicks dtGroup to enter group mode. It idles the looper for a second before and
 * after the click so start-up and the mode switch can settle. The tests then feed records to
 * dtGroupModule, either through restart or through taps, and press dt_completion. They wait until
 * the item rows reach DTGroupItemDao, then compare the local rows with the server's group list.
 */
package com.th.bimdatas.map.module

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Point
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.forms.ui.idleUntil
import com.th.bimdatas.app.forms.ui.signIn
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.time.Duration

/** Completing a new land group creates it on the server and stores it with its items. */
@RunWith(RobolectricTestRunner::class)
class DTGroupModuleTest {
    /**
     * A fresh server per test instance, released in stop.
     */
    private val server = BackendServer.start(0, File("stubs/server/data.json"))

    @After
    fun stop() = server.stop()

    /** Home as the app opens it for prj1, signed in on the replacement server, in the land-group mode (分组). */
    private fun groupingHome(): HomeFragmentPresenter {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        signIn(server, "admin", "admin123")
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1沿江高速","tplId":"tpl-road"}""")
        val activity = Robolectric.buildActivity(CommonHolderActivity::class.java,
            CommonHolderActivity.of(app, HomeFragmentPresenter::class.java)).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragmentPresenter>().single()
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofSeconds(1))
        home.viewDelegate.mBinding.dtGroup.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        return home
    }

    @Test
    fun completingANewGroupStoresItWithTheServersId() {
        val home = groupingHome()
        val looper = shadowOf(Looper.getMainLooper())
        // A picked graphic not yet in any group: "null" until the server names the group.
        home.dtGroupModule.restart("null", home.prjItem, listOf("dt-1" to Point.fromLngLat(120.1, 30.2)), null, home, false, null)
        home.viewDelegate.mBinding.containerView.findViewById<View>(R.id.dt_completion).performClick()
        // Allows up to 100 rounds of 300 ms looper time plus a 30 ms real sleep for the server
        // round trip. The loop stops as soon as dt-1 has a group item row.
        for (i in 0 until 100) {
            looper.idleFor(Duration.ofMillis(300))
            if (DTGroupItemDao.dao()?.getItem("dt-1") != null) break
            Thread.sleep(30)
        }

        // single() requires exactly one group for prj1, so a duplicate group fails here too.
        val group = DTGroupDao.dao()!!.getItemsByPrjId("prj1")!!.single()
        assertNotNull(group.id)
        // The placeholder "null" has been replaced: the group's groupId equals its id, and the
        // item points at that same id.
        assertEquals(group.id, group.groupId)
        assertEquals(group.groupId, DTGroupItemDao.dao()!!.getItem("dt-1")!!.groupId)
    }

    @Test
    fun aNewGroupOfTwoRecordsIsCreatedThenReopenedByATapOnOneAndUpdated() {
        val home = groupingHome()
        // Three saved point records for prj1 with sids inv-1 to inv-3. They are indexed from 0 by
        // tap.
        val records = (1..3).map { FormData(sid = "inv-$it", graphics = "POINT (120.$it 30.2)", typeId = "0101", prjId = "prj1", createBy = "u-1").also { it.save() } }
        // Calls home's record-click handler with records[n] directly, without hit-testing the map.
        val tap = { n: Int -> home.areaModule.areaDataClickBlock1!!(home.areaModule, records[n]) }
        // Presses dt_completion, then waits until the item row for inv-n exists and
        // dtGroupModule.groupId is null again. n counts from 1 here, so complete(2) waits for
        // inv-2.
        val complete = { n: Int ->
            home.viewDelegate.mBinding.containerView.findViewById<View>(R.id.dt_completion).performClick()
            idleUntil { DTGroupItemDao.dao()?.getItem("inv-$n") != null && home.dtGroupModule.groupId == null }
        }

        tap(0)
        // The second tap waits until the first record's geometry is in invGeometries.
        idleUntil { home.dtGroupModule.invGeometries.isNotEmpty() }
        tap(1)
        complete(2)
        // The server now lists one group holding inv-1 and inv-2 in the order they were tapped.
        val group = runBlocking { DataCenterService.co_getDTGroupList("prj1") }.single()
        assertEquals(listOf("inv-1", "inv-2"), group.invIds)
        assertEquals(listOf(group.id, group.id), listOf("inv-1", "inv-2").map { DTGroupItemDao.dao()!!.getItem(it)!!.groupId })

        // A tap on one of its records reopens the whole group; a third record joins it.
        tap(0)
        // Two geometries after tapping only inv-1 show that the whole group was reopened.
        idleUntil { home.dtGroupModule.invGeometries.size == 2 }
        tap(2)
        complete(3)
        // The same id, now with three records, shows that the group was updated rather than a
        // second one created.
        assertEquals(listOf(group.id to listOf("inv-1", "inv-2", "inv-3")),
            runBlocking { DataCenterService.co_getDTGroupList("prj1") }.map { it.id to it.invIds })
    }
}
