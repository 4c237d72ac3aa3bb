package com.th.bimdatas.app.forms.ui

import android.view.View
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowImage
import com.th.bimdatas.app.home.ui.TypeTreePresenter
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.db.wcdb.app.entity.FormData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormTypeTreeTest : SyncedProjectTest() {
    /**
     * A house record's form, after the project's forms were synced from the server: its type row
     * opens the type tree, and picking 道路 turns the form into a road's.
     */
    @Test
    fun pickingATypeInTheTreeRebuildsTheFormForThatType() {
        val data = FormData(typeId = "0101", prjId = "prj1", createBy = "u-2", tplId = "tpl-road")
        val form = openForm1(typeNode("0101"), data)
        val activity = form.requireActivity()
        idleUntil { form.mAdapter.data.isNotEmpty() }
        val titles = { form.mAdapter.data.filterIsInstance<BaseFormRow<*>>().map { it.title } }
        assertTrue("结构" in titles())

        val typeRow = form.mAdapter.data.filterIsInstance<FormRowButton1>().single { it.title == "类型" }
        assertEquals("房屋", typeRow.value?.value)
        typeRow.onRowClickedBlock!!.invoke(typeRow)
        idleUntil { activity.supportFragmentManager.fragments.any { it is TypeTreePresenter && it.view != null } }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<TypeTreePresenter>().single()
        // The tabs are the tree's roots; the first lists 房屋 and 道路 with 房屋's custom sub types.
        assertTrue(picker.requireView().find("砖混结构") != null)
        var road: View = picker.requireView().find("道路")!!
        while (!road.hasOnClickListeners()) road = road.parent as View
        road.performClick()
        idleUntil { "路面宽度(m)" in titles() }

        assertEquals("0102", data.typeId)
        val rows = titles()
        assertTrue("路面宽度(m)" in rows)
        assertTrue("结构" !in rows)
        // 道路's checkbox field is not built as a picture picker; 房屋's photo row went with its type.
        assertTrue(form.mAdapter.data.none { it is FormRowImage })
        assertEquals("道路", typeRow.value?.value)
        assertTrue(activity.supportFragmentManager.fragments.none { it is TypeTreePresenter })
    }
}
