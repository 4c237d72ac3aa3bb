/*
 * Resets the filter: unselects the filter button and restores home actions; the passed content
 * view is unused.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.base.BaseBehaviorContentView

class ResetFilterClickHandler(
    private val presenter: HomeFragmentPresenter
) : ((BaseBehaviorContentView) -> Unit) {

    override fun invoke(it: BaseBehaviorContentView) {
        presenter.viewDelegate.mBinding.hmFilter.isSelected = false
        presenter.showAllHomeAction()
    }
}
