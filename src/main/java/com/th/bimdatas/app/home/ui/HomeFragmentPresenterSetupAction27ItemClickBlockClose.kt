package com.th.bimdatas.app.home.ui

/**
 * No-op callback passed to hideFragment where nothing follows the hide.
 */
object HomeFragmentPresenterSetupAction27ItemClickBlockClose : () -> Unit {
    override fun invoke() {
    }
}
