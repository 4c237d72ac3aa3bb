/*
 * Handles the OrgInfo returned before an area sync. It stores the value in
 * BaseService.orgInfoShare and hides the loading tip. An expired trial gets a dialog and no sync;
 * otherwise it starts DataCenter.syncAreaData. Success refreshes prjItem and reloads the views,
 * and failure only shows a toast.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.utils.QMUITipUtils
import com.th.kmm_shared.entity.OrgInfo
import io.reactivex.rxjava3.functions.Consumer

internal class SyncAreaConsumer(
    private val presenter: HomeFragmentPresenter
) : Consumer<OrgInfo> {
    override fun accept(orgInfo: OrgInfo) {
        BaseService.orgInfoShare = orgInfo
        QMUITipUtils.dismiss()

        // 检查试用功能是否到期
        if (orgInfo.day != null && orgInfo.day!! <= 0) {
            // A day of 0 or -2 is expired, but a null day or 1 falls through to the sync.
            presenter.requireActivity().runOnUiThread {
                val tips = orgInfo.tips ?: "您的试用时间已到期，已无法继续使用该功能"
                QMUIDialog.MessageDialogBuilder(presenter.context)
                    .setTitle("提示")
                    .setMessage(tips)
                    .addAction("确定") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
            // Returning here means syncAreaData never runs for an expired trial.
            return
        }

        DataCenter.syncAreaData(
            presenter.context,
            presenter.prjItem,
            {
                QMUITipUtils.dismiss()
                ToastUtils.showShort("同步成功")
                // 重新从数据库获取最新的 prjItem 数据
                val dao = PrjListDao.dao()
                // If the DAO is null or the id has no row, the old prjItem stays and the reloads
                // below still run with it.
                if (dao != null) {
                    dao.getItemById(presenter.prjItem.id)?.let { updatedBean ->
                        presenter.prjItem = updatedBean
                    }
                }

                // 刷新本地数据列表和区域数据
                presenter.viewDelegate.mLocalDataList.reload(presenter.prjItem)
                // prjItem is replaced before both reloads, so the list and the area module get the
                // same refreshed item.
                presenter.areaModule.reload(presenter.prjItem)
            },
            {
                QMUITipUtils.dismiss()
                ToastUtils.showShort("同步失败")
            }
        )
    }
}
