/*
 * Switches the home screen between the shown form fragment and the expand button, depending on the
 * flag it receives.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

class FormExpandVisibility(private val homePresenter: HomeFragmentPresenter):
    (Boolean) -> Unit {
    override fun invoke(expanded:Boolean) {
        // 隐藏/显示主页的列表
        if (expanded) {
            (homePresenter.viewDelegate as HomeDelegate).showFragment(true)
            // At any time only one of the two is visible: either the fragment or the expand
            // button.
            homePresenter.viewDelegate.mBinding.formExpand.visibility = View.GONE
        } else {
            (homePresenter.viewDelegate as HomeDelegate).hideFragment(FormExpandHideCallback)
            homePresenter.viewDelegate.mBinding.formExpand.visibility = View.VISIBLE
        }
    }
}
