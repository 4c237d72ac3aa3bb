/*
 * Runs a full media sync through DrillMediaSyncService on the IO dispatcher and reports the
 * outcome in UI dialogs. The caller's Ref holds the progress tip dialog, which
 * StartBatchUploadProgress shares with both result handlers; whichever handler runs dismisses that
 * dialog and nulls the Ref. The subscription is passed to the presenter's compositeDisposable
 * through disposed.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.app.drill.service.DrillMediaSyncService
import com.th.bimdatas.rx.extension.disposed
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startBatchUploadCoroutine(
    presenter: HomeFragmentPresenter,
    progressDialog: Ref.ObjectRef<QMUITipDialog?>
) {
    withContext(Dispatchers.IO) {
        DrillMediaSyncService.syncAllMedia(
            onProgress = StartBatchUploadProgress(
                presenter,
                progressDialog
            )
        )
            .subscribe({ syncResult ->
                presenter.requireActivity().runOnUiThread {
                    progressDialog.element?.dismiss()
                    // Nulling the Ref after dismissing lets other holders of it see that no
                    // progress dialog is showing.
                    progressDialog.element = null

                    val message = buildString {
                        append("上传完成！\n\n")
                        append("总数: ${syncResult.totalCount}\n")
                        append("成功: ${syncResult.successCount}\n")
                        append("失败: ${syncResult.failCount}")
                        if (syncResult.errors.isNotEmpty()) {
                            append("\n\n失败详情：\n")
                            // At most five errors are listed; with 8 errors, five lines appear and
                            // then a note that 3 more remain.
                            append(syncResult.errors.take(5).joinToString("\n"))
                            if (syncResult.errors.size > 5) {
                                append("\n... 还有 ${syncResult.errors.size - 5} 条错误")
                            }
                        }
                    }

                    QMUIDialog.MessageDialogBuilder(presenter.context)
                        .setTitle("上传结果")
                        .setMessage(message)
                        .addAction("确定", StartBatchUploadDismissListener)
                        .show()
                }
            }, { error ->
                presenter.requireActivity().runOnUiThread {
                    progressDialog.element?.dismiss()
                    progressDialog.element = null
                    ToastUtils.showShort("上传失败: ${error.message}")
                }
            })
            .disposed(presenter.compositeDisposable)
    }
}
