package com.th.bimdatas.app.tools.paint.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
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
        override fun getDelegateClass() = LoginDelegate::class.java
    }

    @Test
    fun photoSavedFromTheEditorComesBackWithItsWatermark() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        // What the watermark sheet stored last time: only the remark is shown.
        app.getSharedPreferences("watermark_config", Context.MODE_PRIVATE).edit()
            .putString("watermark_items", """[{"id":"remark","title":"备注","content":"项目勘测","enabled":true},{"id":"title","title":"标题","content":"样例图片","enabled":false}]""")
            .putBoolean("watermark_visible", true)
            .commit()
        val activity = Robolectric.buildActivity(
            CommonHolderActivity::class.java, CommonHolderActivity.of(app, FormScreen::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.findFragmentById(activity.contextViewId) as FormScreen

        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val editor = PaintPresenter(photo, 45f)
        val saved = mutableListOf<List<String?>>()
        editor.mSaveSuccessBlock = { path, name, remark, json -> saved.add(listOf(path, name, remark, json)) }
        form.startFragment(editor)
        shadowOf(Looper.getMainLooper()).idle()
        // A photo taken with an azimuth gets its compass mark.
        assertTrue(editor.compassAdded)

        editor.viewDelegate.mBinding.save.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (saved.isNotEmpty()) break
            Thread.sleep(20)
        }
        val (path, name, remark, json) = saved.single()
        assertTrue(File(path!!).length() > 0)
        assertEquals(File(path).name, name)
        assertEquals(null, remark)
        assertEquals("""{"备注":"项目勘测"}""", json)
    }
}
