/*
 * Handles a choice from an image row's bottom sheet: camera, album, drawing, snapshot or preview,
 * chosen by position 0 to 4. The first four register callbacks on the presenter. Each callback
 * writes the resulting image path into the row, calls ts() on the node's value and sets canPop to
 * false. Preview opens the row's current image, and the dialog is dismissed after every choice.
 */
package com.th.bimdatas.app.forms.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import com.le.form.entity.FormRowImage
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import java.io.File

internal class ImageSelectRowDialogListener(
    private val presenter: BaseFormsPresenter<*>,
    private val node: Form,
    private val row: FormRowImage
) : (QMUIBottomSheet, Int) -> Unit {

    override fun invoke(dialog: QMUIBottomSheet, position: Int) {
        when (position) {
            0 -> {
                // 打开相机
                presenter.pushCamera(node) {
                    // Only the first returned media item is used, and a null path leaves the row
                    // unchanged.
                    it.firstOrNull()?.imagePath?.let { p ->
                        row.value = p
                        node.value.ts()
                        presenter.canPop = false
                    }
                }
            }
            1 -> {
                // 相册
                presenter.pushPhotoLib(node) {
                    it.firstOrNull()?.imagePath?.let { p ->
                        row.value = p
                        node.value.ts()
                        presenter.canPop = false
                    }
                }
            }
            2 -> {
                // 绘制
                val uri = if (row.filePath.isNullOrEmpty()) {
                    if (!row.url.isNullOrEmpty()) {
                        Uri.parse(row.url)
                    } else null
                } else {
                    Uri.fromFile(File(row.filePath!!))
                }
                presenter.pushPaint(node,uri) {
                    it.imagePath?.let { p ->
                        row.value = p
                        node.value.ts()
                        presenter.canPop = false
                    }
                }
            }
            3 -> {
                // The listener is registered before the snapshot click is triggered, so the result
                // of that click reaches this row.
                presenter.setupSnapshotListener(node = node) {
                    it.imagePath?.let { p ->
                        row.value = p
                        node.value.ts()
                        presenter.canPop = false
                    }
                }
                // If snapShotClickBlock is null, no snapshot starts and the listener simply waits.
                presenter.snapShotClickBlock?.invoke()
            }
            4 -> {
                // 预览
                val p = if (!row.filePath.isNullOrEmpty()) {
                    row.filePath
                } else row.url.takeIf { !it.isNullOrEmpty() }

                // With no usable path, preview does nothing, but the dialog is still dismissed.
                if (!p.isNullOrBlank()) {
                    val localMedia = LocalMedia()
                    with(localMedia) {
                        path = p
                        chooseModel = 0
                        duration = 0
                        mimeType = PictureMimeType.ofJPEG()
                    }
                    PictureSelectorUtils.externalPreview(
                        presenter as Fragment, presenter.requireContext(), 0, arrayListOf(localMedia)
                    )
                }
            }
        }
        // This runs for every position, including unknown ones, and before any callback above has
        // returned a result.
        dialog.dismiss()
    }
}
