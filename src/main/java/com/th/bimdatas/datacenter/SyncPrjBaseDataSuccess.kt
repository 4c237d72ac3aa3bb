/*
 * Unit consumer that prints a success marker and dismisses the tip, then calls the success
 * callback.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

class SyncPrjBaseDataSuccess(private val success: () -> Unit) : Consumer<Unit> {
    override fun accept(p0: Unit) {
        println("成功")
        QMUITipUtils.dismiss()
        success()
    }
}
