/*
 * Walks a route's structure s-1 through its panels: the record list in FormInfoPresenter, then
 * editing and saving the record in PFormsPresenter, then its history list and detail. Finally
 * FormInfo1Presenter hands the record to its form builder. Setup syncs the layer data of project
 * prj1 first. Each step waits with idleUntil for the fragment state it needs, because data loading
 * and fragment changes finish later on the main looper.
 */
package com.th.bimdatas.app.forms.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.le.form.entity.FormRowInput
import com.th.bimdatas.R
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.home.ui.openHome
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.MaintainableType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormInfoTest : SyncedProjectTest() {
    @Before
    fun syncLayers() {
        // Stays null until a callback runs, so the wait ends on success or failure and the assert
        // then tells which one happened.
        var synced: Boolean? = null
        DataCenter.syncLayerDatas("prj1", { synced = true }, { synced = false })
        idleUntil { synced != null }
        assertEquals(true, synced)
    }

    @Test
    fun routeAndStructurePanelsListTheirRowsAndOpenTheForm() {
        val (_, home) = openHome("""{"id":"prj1","prjRealName":"G1","tplId":"tpl-road","permission":"EDIT"}""")
        val manager = home.childFragmentManager
        val route = RouteDao.dao()!!.getRoute("r-1")!!
        val bridge = route.routeStructList!!.single { it.id == "s-1" }
        // designId ties this record to structure s-1, the single row the list below waits for.
        val data = FormData(typeId = "0201", prjId = "prj1", createBy = "u-1", tplId = "tpl-road", designId = "s-1")
        data.save()
        typeNode("0201")

        // The structure's records; a tapped one opens in the side panel.
        val info = FormInfoPresenter(manager, route, bridge, AppDatabase.getDatabase()!!.typeTreeDao().getItem("0201", "tpl-road")!!)
        home.startFragment(manager, info, R.id.fragment_content)
        home.viewDelegate.showFragment(true)
        // Waits until the panel is resumed and has loaded its single record.
        idleUntil { info.isResumed && info.viewDelegate.mBinding.infoListView.adapter?.itemCount == 1 }
        assertEquals("沿江大桥", info.viewDelegate.mBinding.name.text.toString())
        val list = info.viewDelegate.mBinding.infoListView
        val adapter = list.adapter as FormInfoAdapter
        // Clicks row 0 through the adapter's listener with a throwaway view, then waits for a
        // resumed form that has built its input rows; single fails if more than one form is open.
        val openRecord = {
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(list.context), 0)
            idleUntil { manager.fragments.any { it is PFormsPresenter && it.isResumed && it.mAdapter.data.any { r -> r is FormRowInput } } }
            manager.fragments.filterIsInstance<PFormsPresenter>().single()
        }
        var form = openRecord()
        assertEquals(data.udid, form.formData?.udid)
        // Saving closes the form back to the list.
        form.row<FormRowInput>("孔径(m)").value = "1.5"
        confirm(form)
        idleUntil { info.isResumed }

        // The record's history: its saved state opens read-only in the detail page.
        form = openRecord()
        // Runs the history click handler directly with a throwaway view.
        OpenFormHistoryClick(form, form.formData!!)(View(form.requireContext()))
        idleUntil { manager.fragments.any { it is FormHistoryListPresenter && it.isResumed } }
        val history = manager.fragments.filterIsInstance<FormHistoryListPresenter>().single()
        val historyList = history.requireView().findViewById<RecyclerView>(R.id.listView)
        idleUntil { (historyList.adapter?.itemCount ?: 0) > 0 }
        val historyAdapter = historyList.adapter as BaseQuickAdapter<*, *>
        historyAdapter.getOnItemClickListener()!!.onItemClick(historyAdapter, View(historyList.context), 0)
        idleUntil { manager.fragments.any { it is FormHistoryDetail1Presenter && it.isResumed } }
        val detail = manager.fragments.filterIsInstance<FormHistoryDetail1Presenter>().single()
        val detailRows = { (detail.requireView().findViewById<RecyclerView>(R.id.listView).adapter as FormsAdapter).data }
        idleUntil { detailRows().isNotEmpty() }
        // The history detail shows the saved 1.5 in a button row.
        assertTrue(detailRows().any { it is com.le.form.entity.FormRowButton1 && it.value?.value == "1.5" })

        // The structure's info panel lists its properties; its form button hands the record on.
        var opened: Pair<TypeTree, FormData>? = null
        val info1 = FormInfo1Presenter(manager, route, bridge)
        // Swaps the form builder for a recorder, so the button is judged by what it hands on
        // rather than by a form opening.
        info1.buildFormsPresenterFun = { _, type, record, _ -> opened = type to record }
        home.startFragment(manager, info1, R.id.fragment_content)
        idleUntil { info1.isResumed }
        assertEquals(1, info1.viewDelegate.mBinding.infoListView.adapter?.itemCount)
        // A second of looper time passes, so work posted with a delay has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        info1.viewDelegate.mBinding.formElementButton.performClick()
        assertEquals(data.udid, opened!!.second.udid)
        assertEquals("0201", opened!!.first.id)
        assertEquals(MaintainableType.Form, opened!!.first.maintainableType)
    }
}
