/*
 * Switches the home presenter into form state when invoked.
 */
package com.th.bimdatas.app.home.ui

/**
 * 更新状态为表单
 */
class FormStateSetter(private val homePresenter: HomeFragmentPresenter) : () -> Unit {
    override fun invoke() {
        homePresenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Form
    }
}
