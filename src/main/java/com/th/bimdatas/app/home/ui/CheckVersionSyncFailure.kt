/*
 * Failure callback for the form sync; it shows a short toast.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils

object CheckVersionSyncFailure : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("同步失败")
    }
}
