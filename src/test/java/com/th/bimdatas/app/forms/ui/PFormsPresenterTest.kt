/*
 * Tests the side-panel PFormsPresenter on the home screen with a synced house record. It covers
 * tab navigation, typed and picked values, facility rows added and deleted through child forms,
 * and saving then reopening. It also holds helpers other form tests use. tapInDialog acts on the
 * latest dialog by text. openPanel pushes a form into the home screen's content container and
 * shows the panel. row finds a row by class and title. confirm taps a form's confirm button past
 * its tap guard. The test runs as one sequence, each step building on what the last left.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowInput
import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSectionMulti
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import com.th.bimdatas.R
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.home.ui.openHome
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.extension.startFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Taps the view showing text in the dialog on top, or its nearest clickable parent. */
internal fun tapInDialog(text: String) {
    // Only the most recent dialog is searched, and !! throws if the text is not in it.
    var view: View = ShadowDialog.getLatestDialog().window!!.decorView.find(text)!!
    // Menu items take their taps in performClick, buttons through a click listener.
    while (!view.hasOnClickListeners() && view !is QMUIDialogMenuItemView) view = view.parent as View
    // The idle runs what the click posted before the caller looks again.
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens a record's form in the home screen's side panel, as the map's form actions do. */
internal fun openPanel(home: HomeFragmentPresenter, data: FormData): PFormsPresenter {
    // The node tree is built from the record's type id, so a reopened record gets the form of its
    // stored type.
    val form = PFormsPresenter(home.childFragmentManager, typeNode(data.typeId), data)
    home.startFragment(home.childFragmentManager, form, R.id.fragment_content)
    home.viewDelegate.showFragment(true)
    // Waits for both resume and a built input row so callers can set values at once.
    idleUntil { form.isResumed && form.mAdapter.data.any { it is FormRowInput } }
    return form
}

/**
 * Reified so callers choose the row class; single throws if the title is missing or repeated among
 * rows of that class.
 */
internal inline fun <reified T : BaseFormRow<*>> PFormsPresenter.row(title: String): T =
    mAdapter.data.filterIsInstance<T>().single { it.title == title }

/** The confirm button ignores taps closer together than 200 ms of uptime. */
internal fun confirm(form: BaseFormsPresenter<*>) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    form.requireView().findViewById<Button>(R.id.confirm_button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class PFormsPresenterTest : SyncedProjectTest() {
    @Test
    fun typedValuesAreSavedAndReopenWithTheRecord() {
        val (_, home) = openHome("""{"id":"prj1","prjRealName":"G1","tplId":"tpl-road","permission":"EDIT"}""")
        val data = FormData(typeId = "0101", prjId = "prj1", createBy = "u-1", tplId = "tpl-road")
        val form = openPanel(home, data)
        // The template's two pages and the media page are the panel's tabs.
        assertEquals(listOf("多媒体", "基本信息", "权属信息"), form.tabbarList.map { it.title })
        // Tapping a tab scrolls the rows to its page.
        val tabList = form.requireView().findViewById<RecyclerView>(R.id.tabListView)
        val rowList = form.requireView().findViewById<RecyclerView>(R.id.listView)
        // The tab bar stays on screen below the rows, however long the form.
        assertTrue(tabList.getGlobalVisibleRect(Rect()))
        var tab: View = tabList.find("权属信息")!!
        // Climbs from the tab's text to its clickable parent.
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The third tab's beforePosition is the adapter position its page starts at, and the test
        // expects that row at the top after the tap.
        assertEquals(form.tabbarList[2].beforePosition,
            (rowList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        form.row<FormRowInput>("备注").value = "两层砖房"
        form.row<FormRowInput>("权属人").value = "张三"
        val structure = form.row<FormRowButton1>("结构")
        structure.onRowClickedBlock!!(structure)
        tapInDialog("框架结构")
        val use = form.row<FormRowButton1>("用途")
        use.onRowClickedBlock!!(use)
        tapInDialog("居住")
        // 用途 takes several choices: both picks are tapped before 提交 closes the dialog, and the
        // value joins them with a semicolon.
        tapInDialog("仓储")
        tapInDialog("提交")
        assertEquals("居住;仓储", use.value?.value)

        // Facility rows: one added through the section's child form, a second deleted there.
        val facilities = form.mAdapter.data.filterIsInstance<FormSectionMulti>().single()
        // Each call opens a child form from the section's add block and waits until it is the only
        // resumed PFormsPresenter and not the parent; the child is the last one attached.
        fun addFacility(name: String): PFormsPresenter {
            facilities.mAdditionClickBlock!!(facilities)
            idleUntil { home.childFragmentManager.fragments.count { it is PFormsPresenter && it.isResumed } == 1 &&
                home.childFragmentManager.fragments.last() !== form }
            val child = home.childFragmentManager.fragments.filterIsInstance<PFormsPresenter>().last()
            idleUntil { child.mAdapter.data.any { it is FormRowInput } }
            child.row<FormRowInput>("设施名称").value = name
            return child
        }
        val facilityRows = { form.mAdapter.data.filterIsInstance<FormRowTableRow>().map { it.titles.single() } }
        // Confirming the child returns to the parent, which then lists one facility row titled by
        // its name.
        confirm(addFacility("水井"))
        idleUntil { form.isResumed }
        assertEquals(listOf("水井"), facilityRows())
        val second = addFacility("围墙")
        // The second child is deleted through its own action and dialog, so the parent still lists
        // only 水井.
        second.deleteAction()
        tapInDialog("删除")
        idleUntil { form.isResumed }
        assertEquals(listOf("水井"), facilityRows())

        // Saving the parent stores the record with the note, owner, structure and joined use
        // values.
        confirm(form)
        assertTrue(FormDataDao.dao()!!.getItem(data.udid) != null)
        val saved = FormValueDao.dao()!!.getItems(data.udid).map { it.value }
        assertTrue(saved.toString(), saved.containsAll(listOf("两层砖房", "张三", "框架结构", "居住;仓储")))

        // Reopened from the database, the record shows what was typed.
        home.childFragmentManager.popBackStackImmediate()
        val again = openPanel(home, FormDataDao.dao()!!.getItem(data.udid)!!)
        assertEquals("两层砖房", again.row<FormRowInput>("备注").value)
        assertEquals("框架结构", again.row<FormRowButton1>("结构").value?.value)
        assertEquals("居住;仓储", again.row<FormRowButton1>("用途").value?.value)
        // The facility row comes back with the reopened record.
        assertEquals(listOf("水井"), again.mAdapter.data.filterIsInstance<FormRowTableRow>().map { it.titles.single() })
    }
}
