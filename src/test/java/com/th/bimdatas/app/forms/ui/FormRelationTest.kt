/*
 * Drives the home screen's side-panel form through its relation editor. A house record's form
 * opens the editor, and the editor's add action opens the type tree. Picking 道路 there opens a
 * virtual form, and saving that form lists the new record in the editor. The record is then opened
 * from the editor's list to read back the typed width and popped. Confirming the editor must leave
 * exactly that record's udid related to the house record. Every stage waits on fragments in home's
 * child fragment manager, so the order of taps and waits matters.
 */
package com.th.bimdatas.app.forms.ui

import android.os.Looper
import android.view.View
import com.le.form.entity.FormRowInput
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.relation.FormRelationPresenter
import com.th.bimdatas.app.home.ui.TypeTreePresenter
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.home.ui.openHome
import com.th.bimdatas.db.wcdb.app.dao.FormRelationDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FormRelationTest : SyncedProjectTest() {
    /** QMUI's onClick drops a tap within 200 ms of the last. */
    private fun tap(view: View) {
        // Advancing a full second of looper time puts the tap past that window whenever the last
        // one was; the idle after the click runs what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRelatedRecordIsAddedOpenedAndKeptWhenTheEditorCloses() {
        // Only the second part of openHome's result, the home fragment, is used; the project JSON
        // is the same one syncedProject stores.
        val (_, home) = openHome("""{"id":"prj1","prjRealName":"G1","tplId":"tpl-road","permission":"EDIT"}""")
        val data = FormData(typeId = "0101", prjId = "prj1", createBy = "u-1", tplId = "tpl-road")
        val form = openPanel(home, data)
        // A lambda rather than a list, so each call reads the fragments attached at that moment.
        val fragments = { home.childFragmentManager.fragments }

        tap(form.viewDelegate.mBinding.formRelationship)
        idleUntil { fragments().any { it is FormRelationPresenter && it.isResumed } }
        // single() throws if the editor is missing or attached twice.
        val editor = fragments().filterIsInstance<FormRelationPresenter>().single()
        // A related record of a type picked in the tree, filled in its own form and saved.
        tap(editor.requireView().findViewById<QMUITopBarLayout>(R.id.topbar).find("新增属性")!!)
        idleUntil { fragments().any { it is TypeTreePresenter && it.view != null } }
        var road: View = fragments().filterIsInstance<TypeTreePresenter>().single().requireView().find("道路")!!
        // The found text view may not hold the listener itself, so the walk climbs parents until
        // one does.
        while (!road.hasOnClickListeners()) road = road.parent as View
        road.performClick()
        // Waiting for an input row on the virtual form makes sure its rows exist before one is
        // set.
        idleUntil { fragments().any { it is PFormsPresenter && it.isVirtualForm && it.mAdapter.data.any { r -> r is FormRowInput } } }
        val related = fragments().filterIsInstance<PFormsPresenter>().single { it.isVirtualForm }
        related.row<FormRowInput>("路面宽度(m)").value = "7.5"
        confirm(related)
        // Saving returns to the editor, whose list then holds the new record; 0102 is the type id
        // the tree pick gives 道路.
        idleUntil { editor.isResumed && editor.mAdapter.data.isNotEmpty() }
        val relatedData = editor.mAdapter.data.single() as FormData
        assertEquals("0102", relatedData.typeId)

        // Opened from the list, it shows what was typed.
        editor.mAdapter.getOnItemChildClickListener()!!
            .onItemChildClick(editor.mAdapter, View(editor.requireContext()).apply { id = R.id.type_tree_text_layout }, 0)
        // The form opened from row 0 is picked out by its record's udid and must be resumed before
        // its rows are read.
        idleUntil { fragments().any { it is PFormsPresenter && it.formData?.udid == relatedData.udid && it.isResumed } }
        val opened = fragments().filterIsInstance<PFormsPresenter>().single { it.formData?.udid == relatedData.udid }
        idleUntil { opened.mAdapter.data.any { it is FormRowInput } }
        assertEquals("7.5", opened.row<FormRowInput>("路面宽度(m)").value)
        // Popping the opened form lets the editor resume underneath.
        home.childFragmentManager.popBackStackImmediate()

        // Closing the editor keeps the relation.
        idleUntil { editor.isResumed }
        // Confirming the editor stores the relations, read back by the house record's udid and
        // expected to hold only the new record.
        tap(editor.viewDelegate.mBinding.confirmButton)
        assertEquals(listOf(relatedData.udid), FormRelationDao.dao()!!.getItmById(data.udid)!!.relations!!.map { it.relId })
    }
}
