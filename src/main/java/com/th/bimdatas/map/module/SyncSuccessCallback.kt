/*
 * On sync success, dismisses the tip, toasts success, runs the given completion and only then
 * reloads the module's visible bounds.
 */
package com.th.bimdatas.map.module

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.utils.QMUITipUtils

class SyncSuccessCallback(
    private val completion: () -> Unit,
    private val module: AreaDataModule
) : () -> Unit {
    override fun invoke() {
        QMUITipUtils.dismiss()
        ToastUtils.showShort("同步成功")
        completion()
        module.reloadVisibleBounds()
    }
}
