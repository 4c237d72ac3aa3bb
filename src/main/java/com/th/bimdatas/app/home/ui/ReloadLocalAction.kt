/*
 * Re-reads the presenter's project from the local database, then reloads the local data list and
 * the area module with it.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao

internal class ReloadLocalAction(private val presenter: HomeFragmentPresenter) : () -> Unit {
    override fun invoke() {
        // If the dao or the row is missing, the old prjItem stays and the reloads below still use
        // it.
        PrjListDao.dao()
            ?.getItemById(presenter.prjItem.id)?.let {
                presenter.prjItem = it
            }
        ToastUtils.showShort("同步成功")
        presenter.viewDelegate.mLocalDataList.reload(presenter.prjItem)
        presenter.areaModule.reload(presenter.prjItem)
    }
}
