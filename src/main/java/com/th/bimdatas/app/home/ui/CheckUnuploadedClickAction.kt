/*
 * Runs when a list item is tapped: it shows a loading tip, asks DrillMediaSyncService how many
 * media files are still unuploaded, and either reports that there are none or opens a confirmation
 * dialog whose confirm button calls presenter.startBatchUpload.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.R
import com.th.bimdatas.app.drill.service.DrillMediaSyncService
import com.th.bimdatas.rx.extension.disposed
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.functions.Consumer

internal class CheckUnuploadedClickAction(private val presenter: HomeFragmentPresenter) :
    (QMUICommonListItemView) -> Unit {
    override fun invoke(it: QMUICommonListItemView) {
        // 查询未上传的多媒体文件数量，有则询问是否批量上传
        QMUITipUtils.showLoadingTip(presenter.context, "正在检查...")
        // The subscription is added to presenter.compositeDisposable, so it is disposed together
        // with the presenter's other subscriptions.
        DrillMediaSyncService.getUnuploadedMediaCount()
            .subscribe(
                Consumer {
                    QMUITipUtils.dismiss()
                    //查询无异常数据
                    if (it == 0) {
                        ToastUtils.showShort("没有异常的钻孔数据")
                    } else {
                        // The dialog is built inside runOnUiThread so it is created on the main
                        // thread whichever thread delivers the count.
                        presenter.requireActivity().runOnUiThread {
                            QMUIDialog.MessageDialogBuilder(
                                presenter.context
                            )
                                .setTitle("批量上传确认")
                                .setMessage("检测到 $it 个未上传的多媒体文件，是否立即上传？")
                                .addAction("取消", DismissDialogListener)
                                .addAction("开始上传") { dialog, _ ->
                                    dialog.dismiss()
                                    presenter.startBatchUpload()
                                }
                                .create(R.style.QMUI_Dialog)
                                .show()
                        }
                    }
                },
                Consumer {
                    // The error path also dismisses the loading tip, so the tip does not stay on
                    // screen, and then shows the error message.
                    QMUITipUtils.dismiss()
                    ToastUtils.showShort("检查失败: ${it.message}")
                }
            )
            .disposed(presenter.compositeDisposable)
    }
}
