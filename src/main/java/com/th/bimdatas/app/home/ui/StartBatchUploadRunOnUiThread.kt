/*
 * Shows batch upload progress in one loading tip dialog kept in a shared reference. The first run
 * creates and shows the dialog, and later runs only replace its text.
 */
package com.th.bimdatas.app.home.ui

import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.R

import kotlin.jvm.internal.Ref

class StartBatchUploadRunOnUiThread(
    private val progressDialog: Ref.ObjectRef<QMUITipDialog?>,
    private val homePresenter: HomeFragmentPresenter,
    private val message: String
) : Runnable {
    override fun run() {
        // The holder is shared across runs, so the dialog is built once and then reused.
        if (progressDialog.element == null) {
            progressDialog.element = QMUITipDialog.Builder(homePresenter.context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create()
            progressDialog.element?.show()
        } else {
            val view =
                progressDialog.element?.findViewById<TextView>(R.id.qmui_tip_content_id)
            view?.text = message
        }
    }

}
