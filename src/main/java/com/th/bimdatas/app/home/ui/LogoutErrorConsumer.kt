/*
 * Handles a failed logout request by dismissing the given tip dialog and reporting the throwable
 * through Bugly, labelled with the logout endpoint.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.exception.Bugly
import io.reactivex.rxjava3.functions.Consumer

internal class LogoutErrorConsumer(
    private val tip: QMUITipDialog
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        tip.dismiss()
        Bugly.report("dmms/api/common/user/logout用户登出失败", it)
    }
}
