/*
 * A no-argument callback that does nothing, for places that need a default action.
 */
package com.th.bimdatas.app.home.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
