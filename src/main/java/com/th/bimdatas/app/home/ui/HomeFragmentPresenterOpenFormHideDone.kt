/*
 * A single shared instance serves as the empty completion, so callers need not allocate a new
 * lambda.
 */
package com.th.bimdatas.app.home.ui

/**
 * No-op callback passed to hideFragment where nothing follows the hide.
 */
object HomeFragmentPresenterOpenFormHideDone : () -> Unit {
    override fun invoke() {
    }
}
