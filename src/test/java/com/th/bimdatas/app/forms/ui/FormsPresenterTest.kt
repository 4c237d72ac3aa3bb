/*
 * Tests the full-screen FormsPresenter on a synced prj1 house record. The first test fills and
 * confirms the form. That should store the record and its values and pass the record to
 * uploadCompletionBlock. Reopening must show the values, and the delete action passes the record
 * to deleteBlock and finishes the activity. The second test confirms a blank custom structure
 * choice: a toast appears, the dialog stays up and nothing is stored. open sets the presenter's
 * static fields and builds CommonHolderActivity from the intent.
 */
package com.th.bimdatas.app.forms.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowInput
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormsPresenterTest : SyncedProjectTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /** Opens a record's full-screen form the way the home screen does: CommonHolderActivity, id 103. */
    private fun open(data: FormData, uploaded: MutableList<FormData>, deleted: MutableList<FormData>): FormsPresenter {
        // All of these are static, so each open replaces what the previous one set; both hooks
        // append to the lists passed in.
        FormsPresenter.rootNode = typeNode(data.typeId)
        FormsPresenter.formData = data
        FormsPresenter.isStartActivity = true
        FormsPresenter.uploadCompletionBlock = { _, d -> uploaded += d }
        FormsPresenter.deleteBlock = { _, d -> deleted += d }
        val intent = CommonHolderActivity.of(app, FormsPresenter::class.java).putExtra("isStartActivity", true)
        // Checks the intent targets the fragment id the home screen uses before the activity is
        // built from it.
        assertEquals(103, intent.getIntExtra("qmui_intent_dst_fragment", 0))
        val activity = Robolectric.buildActivity(CommonHolderActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<FormsPresenter>().single()
        // Rows are built after setup returns, so the wait ends once an input row exists.
        idleUntil { form.viewDelegate.mAdapter.data.any { it is FormRowInput } }
        return form
    }

    /**
     * single throws if no row, or more than one, has the title.
     */
    private fun FormsPresenter.row(title: String) =
        viewDelegate.mAdapter.data.filterIsInstance<BaseFormRow<*>>().single { it.title == title }

    @Test
    fun fullScreenFormSavesUploadsAndDeletesItsRecord() {
        val uploaded = mutableListOf<FormData>()
        val deleted = mutableListOf<FormData>()
        val data = FormData(typeId = "0101", prjId = "prj1", createBy = "u-1", tplId = "tpl-road")
        val form = open(data, uploaded, deleted)

        (form.row("备注") as FormRowInput).value = "临街商铺"
        val structure = form.row("结构") as FormRowButton1
        // Calling the click block opens the choice dialog that tapInDialog then acts on.
        structure.onRowClickedBlock!!(structure)
        tapInDialog("框架结构")
        // A second of looper time clears the confirm button's 200 ms tap guard before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.viewDelegate.mBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Saved, then handed to the host's upload.
        assertEquals(listOf(data.udid), uploaded.map { it.udid })
        assertTrue(FormDataDao.dao()!!.getItem(data.udid) != null)
        val saved = FormValueDao.dao()!!.getItems(data.udid).map { it.value }
        assertTrue(saved.toString(), saved.containsAll(listOf("临街商铺", "框架结构")))

        // Reopened, the record shows its values; its delete hands it to the host and closes.
        val again = open(FormDataDao.dao()!!.getItem(data.udid)!!, uploaded, deleted)
        assertEquals("临街商铺", (again.row("备注") as FormRowInput).value)
        assertEquals("框架结构", (again.row("结构") as FormRowButton1).value?.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The delete action is the top bar item found by its text; tapInDialog confirms it in the
        // dialog that follows.
        again.requireView().findViewById<QMUITopBarLayout>(com.th.bimdatas.R.id.topbar).find("删除")!!.performClick()
        tapInDialog("删除")
        assertEquals(listOf(data.udid), deleted.map { it.udid })
        // isFinishing shows the screen closed after handing the record over.
        assertTrue(again.requireActivity().isFinishing)
    }

    @Test
    fun anEmptyCustomChoiceIsRefusedAndChangesNothing() {
        val data = FormData(typeId = "0101", prjId = "prj1", createBy = "u-1", tplId = "tpl-road")
        val form = open(data, mutableListOf(), mutableListOf())
        val structure = form.row("结构") as FormRowButton1
        structure.onRowClickedBlock!!(structure)
        // "其他" asks for the structure in words; confirming it blank is refused.
        tapInDialog("其他")
        // 确定 is tapped while the prompt's field is still empty.
        tapInDialog("确定")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The row keeps its default 砖混结构 and nothing is stored for the record.
        assertEquals("砖混结构", structure.value?.value)
        assertTrue(FormValueDao.dao()!!.getItems(data.udid).isEmpty())
    }
}
