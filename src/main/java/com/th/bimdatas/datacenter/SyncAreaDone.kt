/*
 * Success handler for area sync: dismisses the progress tip, then calls the success callback.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

import io.reactivex.rxjava3.functions.Consumer

internal class SyncAreaDone(private val success: () -> Unit) : Consumer<Unit> {
    override fun accept(it: Unit) {
        QMUITipUtils.dismiss()
        success()
    }
}
