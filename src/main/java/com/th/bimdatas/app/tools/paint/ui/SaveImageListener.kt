/*
 * Handles the outcome of a PhotoEditor save. On success it either passes the file to the presenter
 * for watermarking or reports path, name, remark and watermark JSON through mSaveSuccessBlock. In
 * the watermark branch the tip dialog is handed on rather than dismissed here.
 */
package com.th.bimdatas.app.tools.paint.ui

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import ja.burhanrashid52.photoeditor.PhotoEditor

class SaveImageListener(
    private val presenter: PaintPresenter,
    private val fileName: String,
    private val tip: QMUITipDialog
): PhotoEditor.OnSaveListener {
    override fun onSuccess(imagePath: String) {
        // 如果有水印叠加层，并且应该显示水印，则在保存后添加水印
        if (presenter.sourceImage != null && presenter.watermarkVisible && presenter.watermarkItems.any { it.enabled }) {
            presenter.addWatermarkToSavedImage(imagePath, fileName, tip)
        } else {
            // 生成水印JSON信息
            val watermarkJson = presenter.generateWatermarkJson()
            presenter.mSaveSuccessBlock?.invoke(imagePath, fileName, presenter.remarkText, watermarkJson)
            tip.dismiss()
        }

    }

    override fun onFailure(exception: Exception) {
        // A failed save closes the progress dialog and shows a short toast, and mSaveSuccessBlock
        // is not called.
        tip.dismiss()
        ToastUtils.showShort("保存失败")
    }
}
