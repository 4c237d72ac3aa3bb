/*
 * Checks the round trip from a form's media section to a map snapshot and back. A fresh table-type
 * FormNode with a media child is inserted, and PFormsPresenter is opened over home with its
 * snapshot callback bound to SnapshotTabsAction. Invoking the media section's screenshot block
 * switches home to SNAPSHOT mode and shows the snapshot tab. Tapping the tab opens a
 * PaintPresenter on the map picture. Saving adds a FormRowMedia with a nonempty file, recorded as
 * a photo in the FormData's media list, and home returns to DRAW mode.
 */
package com.th.bimdatas.app.home.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.le.form.entity.FormRowMedia
import com.le.form.entity.FormSectionMedia
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.forms.ui.idleUntil
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.extension.startFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A form over the map takes a map snapshot into its media section through the home screen's snapshot mode. */
@RunWith(RobolectricTestRunner::class)
class FormSnapshotTest {
    /**
     * Depth-first walk: each fragment, then everything under its child manager, so the editor is
     * found however deeply it is nested.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun snapshotOfTheMapIsPaintedAndSavedAsTheRecordsMedia() {
        val (activity, home) = openHome("""{"id":"p1","prjRealName":"测试项目","tplId":"tpl","permission":"EDIT"}""")
        // The nanoTime suffix gives a type id unused by earlier runs, since the app's database
        // outlives a test.
        val type = "snap" + System.nanoTime()
        val table = FormNode(uid = type, typeId = type, structureType = StructureType.Table.rawValue, name = "桥梁", nodeGroup = "tpl")
        // parentId set to the table's uid makes this node the table's child, which the form shows
        // as its media section.
        val media = FormNode(uid = "m$type", parentId = type, typeId = type, structureType = StructureType.Media.rawValue, name = "多媒体", nodeGroup = "tpl")
        listOf(table, media).forEach { AppDatabase.getDatabase(activity)!!.formNodeDao().insert(it) }
        val data = FormData(typeId = type, prjId = "p1", createBy = "u1", tplId = "tpl")
        // The record's form over the map, joined to the home screen's snapshot mode.
        val form = PFormsPresenter(home.childFragmentManager, table, data).also {
            it.routeModule = home.routeModule
            it.snapShotClickBlock = SnapshotTabsAction(home, it)
        }
        home.startFragment(home.childFragmentManager, form, R.id.fragment_content)
        home.viewDelegate.showFragment(true)
        // The media section exists only once the form has built its rows from the nodes.
        idleUntil { form.mAdapter.data.any { it is FormSectionMedia } }

        form.mAdapter.data.filterIsInstance<FormSectionMedia>().single().screenshotClickBlock!!.invoke()
        val tabs = home.viewDelegate.mBinding.hmBottomTabs
        assertEquals(SketchedMode.SNAPSHOT, home.sketchedMode)
        assertEquals(View.VISIBLE, tabs.snapshot.visibility)
        // A second of idle clears QMUI's 200 ms tap guard before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tabs.snapshot.performClick()
        idleUntil { activity.supportFragmentManager.all().any { it is PaintPresenter && it.isResumed } }

        val editor = activity.supportFragmentManager.all().filterIsInstance<PaintPresenter>().single()
        // The editor opens on the map view's picture.
        assertEquals(home.viewDelegate.mapView.width, editor.sourceImage!!.width)
        editor.viewDelegate.mBinding.save.performClick()
        idleUntil { form.mAdapter.data.any { it is FormRowMedia } }

        val row = form.mAdapter.data.filterIsInstance<FormRowMedia>().single()
        assertTrue(File(row.filePath!!).length() > 0)
        // The record's single media entry must point at the same file the form row shows.
        assertEquals(row.filePath, data.medias!!.single().imagePath)
        assertEquals(FDMediaType.Photo.value, data.medias!!.single().mediaType)
        // Home is back in draw mode with the form shown.
        assertEquals(SketchedMode.DRAW, home.sketchedMode)
    }
}
