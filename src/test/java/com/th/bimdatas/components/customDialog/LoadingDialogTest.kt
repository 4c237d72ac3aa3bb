/*
 * Shows a LoadingDialog fragment on a plain FragmentActivity and checks the text of its content
 * line, first the default and then after setMessage. The main looper is idled after show, so the
 * fragment transaction commits and the view exists before requireView is called. It is idled again
 * after setMessage, before the text is read.
 */
package com.th.bimdatas.components.customDialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.th.bimdatas.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loading dialog: shown over a screen, its content line says what is loading. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    @Test
    fun showsItsContent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LoadingDialog()
        dialog.show(activity.supportFragmentManager, "loading_progress")
        shadowOf(Looper.getMainLooper()).idle()
        val content = dialog.requireView().findViewById<TextView>(R.id.loading_progress_content)
        // The default text appears when no message has been set.
        assertEquals("正在加载...", content.text.toString())
        dialog.setMessage("下载路线")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下载路线", content.text.toString())
    }
}
