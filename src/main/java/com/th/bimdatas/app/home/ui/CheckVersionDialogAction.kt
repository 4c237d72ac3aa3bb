/*
 * Handles the upgrade button of the version alert by starting a form sync for the current project,
 * which reports its result by toast, and then closing the dialog.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.datacenter.DataCenter

class CheckVersionDialogAction(
    private val presenter: HomeFragmentPresenter,
) : (QMUIDialog, Int) -> Unit {
    override fun invoke(dialog: QMUIDialog, which: Int) {
        // 升级
        DataCenter.syncForms(
            presenter.prjItem.id,
            CheckVersionSyncSuccess,
            CheckVersionSyncFailure,
        )
        dialog.dismiss()
    }
}
