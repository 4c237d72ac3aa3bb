package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Function

/**
 * Used as a zip combiner: it only waits for all sources to emit once.
 */
object GeoDataJoined : Function<Array<Any>, Unit> {

    // Only waits for all sources to finish; the results are not used.
    override fun apply(it: Array<Any>) {
    }
}
