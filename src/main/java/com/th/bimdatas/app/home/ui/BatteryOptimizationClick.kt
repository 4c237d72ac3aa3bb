/*
 * Responds to a view click by handing BatterySetting.batteryOptimizations a warning message and a
 * lambda that builds a centered, draggable bottom sheet with a cancel button. Each sheet position
 * starts a different sync or processing step for the presenter's project id. Heavier work runs in
 * the presenter's lifecycle coroutine scope on the IO dispatcher, and the sheet is dismissed after
 * any item is handled.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.th.bimdatas.app.home.service.TransectionDownload
import com.th.bimdatas.app.upload.utils.UploadTransformUtils
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.utils.QMUITipUtils
import com.th.bimdatas.utils.settingPage.BatterySetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fits anywhere a (View) -> Unit click handler is expected; the clicked view itself is never read.
 */
internal class BatteryOptimizationClick(private val presenter: HomeFragmentPresenter) : (View) -> Unit {
    override fun invoke(view: View) {
        BatterySetting.batteryOptimizations(
            presenter.commonHolderActivity,
            "为保证同步功能在锁屏或者后台的情况下依旧可以运行，需将示例应用加入电池优化白名单，否则需保证同步的过程保持在当前页面"
        ) {
            val builder =
                QMUIBottomSheet.BottomListSheetBuilder(presenter.context)
            builder.setGravityCenter(true)
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    when (position) {
                        // Clears any showing tip before the presenter's area sync starts.
                        0 -> {
                            QMUITipUtils.dismiss()
                            presenter.synAreaDatas()
                        }
                        1 -> {
                            // Success goes to a ReloadSuccessAction bound to this presenter;
                            // failure goes to ReloadFailureAction, which is passed without the
                            // presenter.
                            DataCenter.syncLayerDatas(
                                presenter.prjItem.id,ReloadSuccessAction(presenter), ReloadFailureAction)
                        }
                        2 -> {
                            // Success goes to ReloadLocalAction, while failure only shows a short
                            // toast.
                            DataCenter.syncForms(presenter.prjItem.id, ReloadLocalAction(presenter)) { ToastUtils.showShort("同步失败") }
                        }
                        3 -> {
                            // The loading tip stays up until the coroutine dismisses it; the cast
                            // below throws unless the presenter is a LifecycleOwner.
                            QMUITipUtils.showLoadingTip(presenter.context,"下载中...")
                            (presenter as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
                                // Elapsed time is shown in seconds by dividing milliseconds by
                                // 1000.0, so 2500 ms becomes 2.5s.
                                val start = System.currentTimeMillis()

                                println("========开始下载横断面数据===========")

                                // progress updates are ignored here
                                TransectionDownload.startDownload(presenter.prjItem.id,
                                    1
                                ) { _, _ ->
                                }

                                println("========横断面数据下载完成：${(System.currentTimeMillis() - start) / 1000.0}s===========")
                                // Dismissing the tip and showing the alert happen back on the main
                                // thread; the elapsed time is measured again here, so it can be
                                // slightly above the logged value.
                                withContext(Dispatchers.Main){
                                    QMUITipUtils.dismiss()
                                    QMUITipUtils.showAlert(presenter.context,
                                        "提示","横断面数据下载完成:${(System.currentTimeMillis() - start) / 1000.0}s","确定",
                                        null, true){_,_ -> }
                                }
                            }

                        }
                        4 -> {
                            QMUITipUtils.showLoadingTip(presenter.context,"转换中...")
                            (presenter as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
                                val start = System.currentTimeMillis()
                                println("========开始转换采集数据===========")
                                UploadTransformUtils.formData2GPK(presenter.prjItem.id)
                                println("========采集数据转换完成："+(System.currentTimeMillis() - start) / 1000.0+"s===========")
                                QMUITipUtils.dismiss()
                                presenter.areaModule.reloadVisibleBounds()
                            }
                        }
                    }
                    // Runs as soon as the chosen branch returns, so any launched coroutine keeps
                    // working after the sheet closes.
                    dialog.dismiss()
                }
                .addItem("采集数据")
                .addItem("设计数据")
                .addItem("调查记录本")
                .build()
                .show()

        }
    }
}
