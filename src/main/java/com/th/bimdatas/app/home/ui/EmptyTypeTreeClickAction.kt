/*
 * A no-op action for places that require a () -> Unit callback.
 */
package com.th.bimdatas.app.home.ui

internal object EmptyTypeTreeClickAction : () -> Unit {
    override fun invoke() {}
}
