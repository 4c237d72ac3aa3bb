/*
 * On click, shows the home fragment and hides the clicked view itself.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

class HideFragmentClickHandler(
    private val presenter: HomeFragmentPresenter
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        (presenter.viewDelegate as HomeDelegate).showFragment(true)
        it.visibility = View.GONE
    }
}
