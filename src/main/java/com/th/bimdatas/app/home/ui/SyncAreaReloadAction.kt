/*
 * Success callback for an area sync. It hides the tip and shows a success toast. It then refreshes
 * presenter.prjItem from PrjListDao and reloads the local data list and the area module.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.utils.QMUITipUtils

internal class SyncAreaReloadAction(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {
    override fun invoke() {
        QMUITipUtils.dismiss()
        ToastUtils.showShort("同步成功")
        // 重新从数据库获取最新的 prjItem 数据
        val dao = PrjListDao.dao()
        // A null DAO or a missing row leaves prjItem as it was, and both reloads still run.
        if (dao != null) {
            dao.getItemById(presenter.prjItem.id)?.let { updatedBean ->
                presenter.prjItem = updatedBean
            }
        }
        presenter.viewDelegate.mLocalDataList.reload(presenter.prjItem)
        presenter.areaModule.reload(presenter.prjItem)
    }
}
