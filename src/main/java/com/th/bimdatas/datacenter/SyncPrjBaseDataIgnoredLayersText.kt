package com.th.bimdatas.datacenter

import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList

import io.reactivex.rxjava3.functions.Function4

/**
 * Four-way combiner that drops all inputs, including the trailing string; only completion is
 * meaningful.
 */
object SyncPrjBaseDataIgnoredLayersText :
    Function4<ArrayList<Route>, List<LayerTypeList>, Any, String, Unit> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first function argument
     * @param t2 the second function argument
     * @param t3 the third function argument
     * @return the function result
     */
    override fun apply(t1: ArrayList<Route>, t2: List<LayerTypeList>, t3: Any, t4: String) {
    }

}
