/*
 * Success handler for drill sync: ignores the emitted list and calls the success callback.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.upload.model.THDrillData

import io.reactivex.rxjava3.functions.Consumer

internal class SyncDrillDone(private val success: () -> Unit) : Consumer<List<THDrillData>> {
    override fun accept(it: List<THDrillData>) {
        success()
    }
}
