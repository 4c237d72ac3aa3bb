/*
 * Upload progress callback that posts a UI update to the activity's main thread carrying only the
 * message; the current and total counts are not used.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import kotlin.jvm.internal.Ref

internal class StartBatchUploadProgress(
    private val homePresenter: HomeFragmentPresenter,
    private val progressDialog: Ref.ObjectRef<QMUITipDialog?>
) : (Int, Int, String) -> Unit {

    override fun invoke(current: Int, total: Int, message: String) {
        homePresenter.requireActivity().runOnUiThread(
            StartBatchUploadRunOnUiThread(progressDialog, homePresenter, message)
        )
    }
}
