/*
 * Drives the photo editor, PaintPresenter, inside a running fragment stack under Robolectric and
 * checks three results. It checks what the save callback passes on, which watermark items the
 * WatermarkFragment sheet switches on, and which shape the ShapeFragment sheet keeps. Every test
 * first calls openEditor, which hosts a FormScreen in CommonHolderActivity and starts the editor
 * from it, so the editor runs as a child of another screen. Watermark state lives in the
 * "watermark_config" SharedPreferences file, which a test may fill before opening the editor and
 * which the sheet writes back to.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import ja.burhanrashid52.photoeditor.shape.ShapeType
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.CommonHolderActivity
import com.th.bimdatas.app.login.ui.LoginDelegate
import com.th.bimdatas.themvp.presenter.FragmentPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaintPresenterTest {

    /** A form screen that opens the editor, as the forms' camera/screenshot actions do. */
    class FormScreen : FragmentPresenter<LoginDelegate>() {
        /**
         * The tests never look at this screen's view; it serves only as the fragment that starts
         * the editor.
         */
        override fun getDelegateClass() = LoginDelegate::class.java
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * MMKV is initialized before any screen is built. The looper is idled after setup so the
     * FormScreen is committed before it is looked up by contextViewId, and idled again after
     * startFragment so the editor's view and binding exist before the test clicks them.
     */
    private fun openEditor(): PaintPresenter {
        MMKV.initialize(app)
        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java, CommonHolderActivity.of(app, FormScreen::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.findFragmentById(activity.contextViewId) as FormScreen
        // A 200x100 opaque blue bitmap is the photo handed in, and 45f is its azimuth, which the
        // first test expects to produce the compass mark.
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val editor = PaintPresenter(photo, 45f)
        form.startFragment(editor)
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /**
     * Only the remark item is enabled in the stored list, so the watermark JSON carries just that
     * item, keyed by its title. The separate remark argument of the callback stays null.
     */
    @Test
    fun photoSavedFromTheEditorComesBackWithItsWatermark() {
        // What the watermark sheet stored last time: only the remark is shown.
        app.getSharedPreferences("watermark_config", Context.MODE_PRIVATE).edit()
            .putString("watermark_items", """[{"id":"remark","title":"备注","content":"项目勘测","enabled":true},{"id":"title","title":"标题","content":"样例图片","enabled":false}]""")
            .putBoolean("watermark_visible", true)
            .commit()
        val editor = openEditor()
        val saved = mutableListOf<List<String?>>()
        // The callback is the only way the saved result comes out; collecting into a list lets
        // single() below prove it fired exactly once.
        editor.mSaveSuccessBlock = { path, name, remark, json -> saved.add(listOf(path, name, remark, json)) }
        // A photo taken with an azimuth gets its compass mark.
        assertTrue(editor.compassAdded)

        editor.viewDelegate.mBinding.save.performClick()
        // Saving finishes asynchronously, so the main looper is turned up to 100 times with 20 ms
        // pauses, about two seconds, and the loop stops as soon as the callback has fired.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (saved.isNotEmpty()) break
            Thread.sleep(20)
        }
        val (path, name, remark, json) = saved.single()
        assertTrue(File(path!!).length() > 0)
        // The name handed back is the file name of the saved path, and the file must not be empty.
        assertEquals(File(path).name, name)
        assertEquals(null, remark)
        assertEquals("""{"备注":"项目勘测"}""", json)
    }

    /**
     * No preferences are seeded here, so the default items apply. Switching on the first row must
     * change both the editor's JSON and the stored watermark_items list.
     */
    @Test
    fun itemSwitchedOnInTheWatermarkSheetIsStampedByTheEditor() {
        val editor = openEditor()
        editor.viewDelegate.mBinding.watermark.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<WatermarkFragment>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.watermark_list)
        // The first of the default items is the title, off until switched on.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Switch>(R.id.item_switch).isChecked = true
        // The sheet is dismissed and the looper idled before anything is read, so the assertions
        // see the state after the sheet has closed.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The JSON holds only the title, so every other default item is still off.
        assertEquals("""{"标题":"样例图片"}""", editor.generateWatermarkJson())
        assertTrue(app.getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
            .getString("watermark_items", "")!!.contains(""""id":"title","title":"标题","content":"样例图片","enabled":true"""))
    }

    /**
     * A brand-new ShapeFragment is built to read paintConfig, so the Line pick must have been
     * stored, not just held by the sheet that was clicked.
     */
    @Test
    fun shapePickedInTheBrushSheetIsKeptForNextTime() {
        val editor = openEditor()
        editor.viewDelegate.mBinding.shape.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<ShapeFragment>().single()
        sheet.requireView().findViewById<View>(R.id.line).performClick()
        assertEquals(ShapeType.Line, ShapeFragment().paintConfig.type)
    }
}
