/*
 * Handles a successful logout response by dismissing the given tip dialog and printing a message;
 * the response string is ignored.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.rxjava3.functions.Consumer

internal class LogoutSuccessConsumer(
    private val tip: QMUITipDialog
) : Consumer<String> {

    override fun accept(it: String) {
        tip.dismiss()
        print("用户登出成功")
    }
}
