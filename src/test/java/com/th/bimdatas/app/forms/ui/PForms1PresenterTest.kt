/*
 * Tests PForms1Presenter on form nodes inserted straight into the database, with no server. Two
 * types are built: a bridge with a text and a number property, and a road with start, end and
 * across mile properties. fillAndConfirm stores a signed-in user and a project with the given
 * permission. It then builds the bridge tree, opens it with openForm1, types a name and confirms.
 * It returns the rows as built. The tests check what the database holds after confirm under EDIT
 * and VIEW, and what the road form fills in from route r-1.
 */
package com.th.bimdatas.app.forms.ui

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.le.form.entity.FormRowInput
import com.le.form.entity.FormSection
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PForms1PresenterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val type = "t1"
    /**
     * One record per test, whose udid the assertions use to look up what was saved.
     */
    private val data = FormData(typeId = type, prjId = "p1", createBy = "u1", tplId = "tpl")

    /**
     * Signs a surveyor in on a picked project with the given permission, opens the form of the
     * project's type node, types a name and taps confirm.
     */
    private fun fillAndConfirm(permission: String): List<Any> {
        // Only the project's permission varies between calls.
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode("LOGIN_USER_INFO_KEY", """{"id":"u1","accessToken":"t","type":"U"}""")
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"p1","prjRealName":"测试项目","tplId":"tpl","permission":"$permission"}""")
        val nodes = AppDatabase.getDatabase(app)!!.formNodeDao()
        // The type's form node tree as the template transform stores it: table, section, properties.
        val table = FormNode(uid = type, typeId = type, structureType = StructureType.Table.rawValue, name = "桥梁", nodeGroup = "tpl")
        // parentId links each node to the one above it: properties to the section, the section to
        // the table.
        val section = FormNode(uid = "s$type", parentId = type, typeId = type, structureType = StructureType.SectionHeader.rawValue, name = "基本信息", nodeGroup = "tpl")
        val name = FormNode(uid = "n1$type", parentId = "s$type", typeId = type, structureType = StructureType.Property.rawValue,
            controlType = ControlType.Input.rawValue, name = "名称", nodeGroup = "tpl")
        // The number row gets unit m and default 20; the first test expects the unit in its title
        // and the default in both its value and its saved value.
        val span = FormNode(uid = "n2$type", parentId = "s$type", typeId = type, structureType = StructureType.Property.rawValue,
            controlType = ControlType.NumberInput.rawValue, name = "跨径", unit = "m", controlDefaultData = "20", nodeGroup = "tpl")
        // All four are stored before the form opens, though only the table node is passed to
        // openForm1.
        listOf(table, section, name, span).forEach { nodes.insert(it) }

        // Opened the way the host starts a form as its own screen.
        val presenter = openForm1(table, data)
        // Waits up to 100 rounds of 20 ms for rows; unlike idleUntil it does not throw on
        // time-out, so an empty list reaches the assertions.
        repeat(100) {
            if (presenter.mAdapter.data.isNotEmpty()) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // toList copies the rows as they are before confirm.
        val rows = presenter.mAdapter.data.toList()
        rows.filterIsInstance<FormRowInput>().single { it.title == "名称" }.value = "K1+200 大桥"
        // The confirm button ignores taps closer together than 200 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        presenter.requireActivity().findViewById<Button>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return rows
    }

    @Test
    fun typeNodeFormIsFilledAndSavedLocally() {
        val rows = fillAndConfirm("EDIT")
        // The section header comes first, ahead of its properties.
        assertEquals("基本信息", (rows[0] as FormSection).title)
        // The default fills its row; the unit goes into the title.
        assertEquals("20", rows.filterIsInstance<FormRowInput>().single { it.title == "跨径(m)" }.value)

        // Values are keyed by the property node uid they were saved for.
        val saved = FormValueDao.dao()!!.getItems(data.udid).associate { it.tableNodeId to it.value }
        assertEquals("K1+200 大桥", saved["n1$type"])
        // The untouched default is saved along with the typed name.
        assertEquals("20", saved["n2$type"])
        assertTrue(FormDataDao.dao()!!.getItem(data.udid) != null)
    }

    @Test
    fun withoutEditPermissionNothingIsSaved() {
        // Same steps under VIEW: confirm leaves neither values nor the record in the database.
        fillAndConfirm("VIEW")
        assertTrue(FormValueDao.dao()!!.getItems(data.udid).isEmpty())
        assertNull(FormDataDao.dao()!!.getItem(data.udid))
    }

    @Test
    fun roadMileDefaultsFillTheirOwnFieldsAndKeepTheChainage() {
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode("LOGIN_USER_INFO_KEY", """{"id":"u1","accessToken":"t","type":"U"}""")
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"prj1","prjRealName":"G1","tplId":"tpl","permission":"EDIT"}""")
        // Only route r-1 from the server's data file is stored; the road record names it by
        // routeId.
        RouteDao.dao()!!.addItems(serverRoutes().filter { it.id == "r-1" })
        // A road record on r-1 (miles 0 to 1500) with a saved chainage and no start, end or across mile.
        val road = FormData(typeId = "t2", prjId = "prj1", createBy = "u1", tplId = "tpl",
            dataType = FormDataType.Road, routeId = "r-1", mile = "700")
        val nodes = AppDatabase.getDatabase(app)!!.formNodeDao()
        nodes.insert(FormNode(uid = "t2", typeId = "t2", structureType = StructureType.Table.rawValue, name = "道路", nodeGroup = "tpl"))
        nodes.insert(FormNode(uid = "s-t2", parentId = "t2", typeId = "t2", structureType = StructureType.SectionHeader.rawValue,
            name = "桩号", nodeGroup = "tpl"))
        // One property per mile control type, each titled by that type's own title.
        listOf(ControlType.StartMile, ControlType.EndMile, ControlType.AcrossMile).forEach {
            nodes.insert(FormNode(uid = "m${it.rawValue}", parentId = "s-t2", typeId = "t2", structureType = StructureType.Property.rawValue,
                controlType = it.rawValue, name = it.title, nodeGroup = "tpl"))
        }

        val presenter = openForm1(nodes.getItemById("t2", "tpl"), road)
        // Three input rows, one per mile node, show the form and its defaults are built.
        idleUntil { presenter.mAdapter.data.count { it is FormRowInput } == 3 }

        // Each row's default comes from the route and is kept in its own field; the chainage stays.
        val form = presenter.formData!!
        assertEquals("700", form.mile)
        // With r-1 running from 0 to 1500, start takes 0.0 and both end and across take 1500.0,
        // written as decimals, while mile stays 700 as created.
        assertEquals("0.0", form.startMile)
        assertEquals("1500.0", form.endMile)
        assertEquals("1500.0", form.acrossMile)
    }
}
