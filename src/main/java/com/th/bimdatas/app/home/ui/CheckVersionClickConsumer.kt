/*
 * When a fetched project's template id differs from the one the home presenter holds, shows an
 * alert whose single upgrade button runs the form sync action.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.functions.Consumer

class CheckVersionClickConsumer(
    private val presenter: HomeFragmentPresenter,
) : Consumer<PrjListItem> {
    override fun accept(prj: PrjListItem) {
        if (prj.tplId != presenter.prjItem.tplId) {
            val action = CheckVersionDialogAction(presenter)
            // 调查记录本已发生修改，请进行升级
            QMUITipUtils.showAlert(
                presenter.context,
                "提示",
                "调查记录本已发生修改，请进行升级",
                null,
                arrayOf("升级"),
            ) { dialog, which -> action(dialog, which) }
        }
    }
}
