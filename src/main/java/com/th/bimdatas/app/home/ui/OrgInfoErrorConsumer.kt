/*
 * Accepts any Throwable and does nothing with it, so nothing is shown.
 */
package com.th.bimdatas.app.home.ui

import io.reactivex.rxjava3.functions.Consumer

internal object OrgInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Failures are ignored
    }
}
