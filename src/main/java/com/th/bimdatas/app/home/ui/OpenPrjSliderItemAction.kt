/*
 * Slider menu action that fetches the presenter's current project again from the data center. On
 * success it runs the version check, then saves the fresh copy locally and as the shared current
 * project. The Rx subscription is added to the presenter's composite disposable, and the follow-up
 * coroutine runs in the presenter's lifecycle scope.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.rx.extension.disposed
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OpenPrjSliderItemAction(private val presenter: HomeFragmentPresenter) :
    (QMUICommonListItemView) -> Unit {
    /**
     * Fetches the current project again and stores the result as the current project; a changed
     * template id asks for the form upgrade first (CheckVersionClickConsumer).
     */
    override fun invoke(p1: QMUICommonListItemView) {
        presenter.prjItem.let {
            DataCenterService.getPrjItem(it.id)
                .subscribe({ item ->
                    presenter.lifecycleScope.launch {
                        // Called before the IO block, so the check runs ahead of storing the
                        // fetched item.
                        CheckVersionClickConsumer(presenter).accept(item)
                        withContext(Dispatchers.IO) {
                            // Falls back to the literal "user" when no user info is shared, so
                            // owner is always set.
                            val uid = BaseService.userInfoShare?.id ?: "user"
                            item.owner = uid
                            presenter.prjItem = item
                            BaseService.prjItemShare = item
                            PrjListDao.dao()?.addItem(item)
                            // The toast is shown on the main thread, so the code switches back
                            // from IO after the save.
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort("刷新成功")
                            }
                        }
                    }
                }, { ToastUtils.showShort("刷新失败") })
                .disposed(presenter.compositeDisposable)
        }
    }
}
