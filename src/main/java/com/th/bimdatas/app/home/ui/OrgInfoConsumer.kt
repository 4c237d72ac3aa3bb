/*
 * Stores each received OrgInfo in the shared BaseService field and, when it carries tips, shows
 * them in a dialog on the presenter's context that its single button dismisses.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.base.BaseService
import com.th.kmm_shared.entity.OrgInfo
import io.reactivex.rxjava3.functions.Consumer

internal class OrgInfoConsumer(private val presenter: HomeFragmentPresenter) : Consumer<OrgInfo> {
    override fun accept(t: OrgInfo) {
        BaseService.orgInfoShare = t
        // Null or empty tips still update the shared info but show no dialog.
        if (!t.tips.isNullOrEmpty()) {
            QMUIDialog.MessageDialogBuilder(presenter.getContext())
                .setTitle("提示")
                .setMessage(t.tips)
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
