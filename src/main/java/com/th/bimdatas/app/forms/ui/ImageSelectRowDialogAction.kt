/*
 * Handles a choice from a bottom sheet for an image row. Indexes 0–2 open the camera, the photo
 * library or the paint page through the presenter, and their callbacks write the returned image
 * path into the row and then call ts() on the node's value. Index 3 starts a screenshot whose
 * callback does nothing here.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormRowImage
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.th.bimdatas.app.forms.parser.Form

/**
 * 选择系统,还是直接调用系统相机／相册
 * @param row
 */
internal class ImageSelectRowDialogAction(private val presenter: FormsPresenter, private val node: Form, private val row: FormRowImage) {

    operator fun invoke(dialog: QMUIBottomSheet, index: Int) {
        // An index outside 0–3 matches no branch, so nothing opens, but the sheet is still
        // dismissed.
        when (index) {
            //选择拍照
            0 -> {
                ///拍照
                presenter.pushCamera(node) { data ->
                    data.firstOrNull()?.let {
                        // Only the first returned item is used, and an empty list or a null path
                        // leaves the row unchanged.
                        it.imagePath?.let { path ->
                            row.value = path
                            //更新一下值
                            node.value.ts()
                        }
                    }
                }
            }
            //选择相册
            1 -> {
                //相册
                presenter.pushPhotoLib(node) { data ->
                    data.firstOrNull()?.let {
                        it.imagePath?.let { path ->
                            row.value = path
                            //更新一下值
                            node.value.ts()
                        }
                    }
                }
            }
            //画笔
            2 -> {
                //画笔
                presenter.pushPaint(node) { data ->
                    data.imagePath?.let {
                        row.value = it
                        //更新一下值
                        node.value.ts()
                    }
                }
            }
            //截屏
            3 -> {
                //截取屏幕
                presenter.screenshots(node) {

                }
            }
        }
        dialog.dismiss()
    }
}
