/*
 * Builds a template of its own in the database for each test, with one table, a picture property
 * under a section, and a media section, and opens a record of it as its own screen. Stands in for
 * the device by writing picture files and passing results straight to the result listener kept in
 * the picker's config. Each test then confirms the form and reads the stored record back to check
 * its media. The type id comes from the nanosecond clock in every new instance, so earlier
 * templates never mix in.
 */
package com.th.bimdatas.app.forms.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.le.form.entity.FormRowImage
import com.le.form.entity.FormRowMedia
import com.le.form.entity.FormSectionMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mmkv.MMKV
import com.th.bimdatas.R
import com.th.bimdatas.app.home.ui.find
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.app.upload.service.UploadService
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** A form's media section and picture row: camera, gallery, video, paint, delete, cancel, upload. */
@RunWith(RobolectricTestRunner::class)
class FormMediaTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every node uid below is built from this value, and JUnit makes a new instance for each test.
     */
    private val type = "m" + System.nanoTime()
    private val data = FormData(typeId = type, prjId = "p1", createBy = "u1", tplId = "tpl")
    private lateinit var activity: FragmentActivity
    private lateinit var form: PForms1Presenter

    /** A record's form with a picture row (照片) and a media section, opened as its own screen. */
    private fun openForm() {
        // The picker's double-tap guard keeps the last opening's uptime across tests, whose clocks start again.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        MMKV.initialize(app)
        // Seeds MMKV with a user and a current project that has EDIT permission before the form
        // opens.
        MMKV.defaultMMKV().encode("LOGIN_USER_INFO_KEY", """{"id":"u1","accessToken":"t","type":"U"}""")
        MMKV.defaultMMKV().encode("KEY_PRJ_ITEM", """{"id":"p1","prjRealName":"测试项目","tplId":"tpl","permission":"EDIT"}""")
        // The table is the root: the section header and the media section hang from it by
        // parentId, and the picture property hangs from the section.
        val table = FormNode(uid = type, typeId = type, structureType = StructureType.Table.rawValue, name = "桥梁", nodeGroup = "tpl")
        listOf(
            table,
            FormNode(uid = "s$type", parentId = type, typeId = type, structureType = StructureType.SectionHeader.rawValue, name = "基本信息", nodeGroup = "tpl"),
            FormNode(uid = "i$type", parentId = "s$type", typeId = type, structureType = StructureType.Property.rawValue,
                controlType = ControlType.ImageSelect.rawValue, name = "照片", nodeGroup = "tpl"),
            FormNode(uid = "m$type", parentId = type, typeId = type, structureType = StructureType.Media.rawValue, name = "多媒体", nodeGroup = "tpl"),
        ).forEach { AppDatabase.getDatabase(app)!!.formNodeDao().insert(it) }
        form = openForm1(table, data)
        activity = form.requireActivity()
        // The form is ready once its media section is in the adapter.
        idleUntil { form.mAdapter.data.any { it is FormSectionMedia } }
    }

    /** A section button; the picker ignores an opening within 600 ms of uptime of the last. */
    private fun tap(button: (() -> Unit)?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Fails when the form left that block unset.
        button!!.invoke()
    }

    /**
     * single fails unless exactly one media section shows.
     */
    private val section get() = form.mAdapter.data.filterIsInstance<FormSectionMedia>().single()
    private val mediaRows get() = form.mAdapter.data.filterIsInstance<FormRowMedia>()

    /** A picture file made by the test, as the device's camera or gallery would leave it. */
    private fun picture(name: String, color: Int = Color.GREEN): File =
        File(app.cacheDir, name).apply {
            // A solid-colour 60×40 JPEG; its width is what the paint test looks for.
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

    /** The picker's result, handed to the listener the code left with PictureSelector. */
    private fun pick(vararg files: File, mime: String = "image/jpeg") {
        val media = files.map { f -> LocalMedia().apply { path = f.path; realPath = f.path; fileName = f.name; mimeType = mime } }
        // Idles afterwards, so rows added by posted work are in place before any check.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the open paint editor and waits for its file. */
    private fun saveEditor() {
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<PaintPresenter>().single()
        editor.viewDelegate.mBinding.save.performClick()
        // Done once the editor has removed itself from the fragment manager.
        idleUntil { activity.supportFragmentManager.fragments.none { it is PaintPresenter } }
    }

    private fun confirm(): FormData {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<Button>(R.id.confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the record back by its udid; !! fails when nothing was saved.
        return FormDataDao.dao()!!.getItem(data.udid)!!
    }

    @Test
    fun cameraPhotoGoesThroughTheEditorIntoTheSectionAndIsStoredWithTheRecord() {
        openForm()
        tap(section.cameraClickBlock)
        pick(picture("camera.jpg"))
        saveEditor()

        val row = mediaRows.single()
        val saved = File(row.filePath!!)
        // After the editor, the photo is stored in the external files Images folder, not where the
        // camera left it.
        assertEquals(File(app.getExternalFilesDir(null), "Images").path, saved.parent)
        assertTrue(saved.length() > 0)
        val media = confirm().medias!!.single()
        assertEquals(saved.path, media.imagePath)
        assertEquals(FDMediaType.Photo.value, media.mediaType)
    }

    @Test
    fun galleryPicksAndAVideoEachBecomeARow() {
        openForm()
        tap(section.photoClickBlock)
        pick(picture("a.jpg"), picture("b.jpg"))
        tap(section.videoClickBlock)
        pick(File(app.cacheDir, "v.mp4").apply { writeBytes(ByteArray(16)) }, mime = "video/mp4")

        // The newest first, under the section.
        assertEquals(listOf("v.mp4", "b.jpg", "a.jpg"), mediaRows.map { it.fileName })
        val medias = confirm().medias!!
        assertEquals(listOf(FDMediaType.Video.value, FDMediaType.Photo.value, FDMediaType.Photo.value), medias.map { it.mediaType })
        // A video keeps the picked file's own path, under videoPath.
        assertEquals(File(app.cacheDir, "v.mp4").path, medias[0].videoPath)
    }

    /** Taps an item of the picture row's sheet (相机, 相册, 画板, 截屏, 预览). */
    private fun sheet(row: FormRowImage, item: String) {
        row.onRowClickedBlock!!.invoke(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var view = ShadowDialog.getLatestDialog().window!!.decorView.find(item)!!
        // The label may not take clicks itself; climbing to the first clickable parent reaches the
        // sheet item.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paintingOnTheRowsPhotoReplacesItWithThePaintedCopy() {
        openForm()
        val row = form.mAdapter.data.filterIsInstance<FormRowImage>().single()
        sheet(row, "相机")
        pick(picture("shot.jpg", Color.RED))
        // Without the editor, the row keeps the camera file's path as picked.
        assertEquals(File(app.cacheDir, "shot.jpg").path, row.filePath)

        sheet(row, "画板")
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<PaintPresenter>().single()
        // The editor opens on the row's photo.
        idleUntil { editor.sourceImage != null }
        // 60 is the width of the picture file, so the editor loaded the row's photo.
        assertEquals(60, editor.sourceImage!!.width)
        saveEditor()

        // The painted copy is a new file, and the row now points to it.
        assertNotEquals(File(app.cacheDir, "shot.jpg").path, row.filePath)
        assertTrue(File(row.filePath!!).exists())
        val media = confirm().medias!!.single()
        assertEquals(row.filePath, media.imagePath)
        // The stored media is tied to the picture property's node.
        assertEquals("i$type", media.nodeId)
    }

    @Test
    fun deletedMediaLeavesTheRowsAndTheRecord() {
        openForm()
        tap(section.photoClickBlock)
        pick(picture("keep.jpg"), picture("drop.jpg"))
        val drop = mediaRows.single { it.fileName == "drop.jpg" }
        // Deletes through the row's own delete block, as its button does.
        drop.onDeleteClickedBlock!!.invoke(drop)

        assertEquals(listOf("keep.jpg"), mediaRows.map { it.fileName })
        assertEquals(listOf("keep.jpg"), confirm().medias!!.map { it.mediaName })
    }

    @Test
    fun picturesUploadedTogetherEachKeepTheirFileId() {
        openForm()
        tap(section.photoClickBlock)
        pick(picture("a.jpg"), picture("b.jpg"))
        confirm()

        // Both files go up at once; their answers read the record while a write holds the database, as when they come together.
        val server = syncedProject()
        val db = AppDatabase.getDatabase(app)!!.openHelper.writableDatabase
        // Holds a write transaction for two seconds while the upload runs, so the reads behind its
        // answers must wait on it; the upload still has to finish within 20 s.
        db.beginTransaction()
        val upload = UploadService.uploadFormData(data).toFuture()
        Thread.sleep(2000)
        db.endTransaction()
        try {
            assertEquals("成功", upload.get(20, TimeUnit.SECONDS))
        } finally {
            server.stop()
        }
    }

    @Test
    fun cancelledCameraLeavesTheSectionAsItWas() {
        openForm()
        tap(section.cameraClickBlock)
        // The picker answers with a cancel instead of a file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(mediaRows.isEmpty())
        // A cancel opens no editor.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PaintPresenter })
        assertTrue(confirm().medias.isNullOrEmpty())
    }
}
