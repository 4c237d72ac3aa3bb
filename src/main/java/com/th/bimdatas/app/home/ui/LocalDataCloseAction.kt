/*
 * Restores the home screen after the local data sheet has closed. It does what the closing branch
 * of LocalDataToggleAction does, except hiding the sheet.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.base.BaseBehaviorContentView

class LocalDataCloseAction(
    private val presenter: HomeFragmentPresenter
) : (BaseBehaviorContentView) -> Unit {
    /**
     * When the sheet closes by itself, the button is deselected so the next tap opens it again.
     */
    override fun invoke(v: BaseBehaviorContentView) {
        this.presenter.viewDelegate.mBinding.hmLocal.isSelected = false
        this.presenter.showAllHomeAction()
    }
}
