/*
 * Consumer of a layer type list that ignores the list's contents and only calls success.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList

import io.reactivex.rxjava3.functions.Consumer

class SyncLayerTypeListSuccess(private val success: () -> Unit) : Consumer<List<LayerTypeList>> {
    override fun accept(p0: List<LayerTypeList>) {
        success()
    }
}
