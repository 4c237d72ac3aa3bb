/*
 * On sync failure, dismisses the showing tip and shows a short failure toast.
 */
package com.th.bimdatas.map.module

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.utils.QMUITipUtils

object SyncFailureCallback : () -> Unit {
    override fun invoke() {
        QMUITipUtils.dismiss()
        ToastUtils.showShort("同步失败")
    }
}
