package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for the icon sync result.
 */
private object IconTypeNoopConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        // The sync result is ignored.
    }
}
