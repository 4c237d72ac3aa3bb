/*
 * Shows a short toast saying that syncing failed, nothing else.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils

internal object ReloadFailureAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("同步失败")
    }
}
