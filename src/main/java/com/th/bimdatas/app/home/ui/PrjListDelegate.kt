/*
 * View delegate for the project list screen. It supplies the fragment_prj_selector layout and
 * binds it once the root view exists, so mBinding can be used only after initWidget.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentPrjSelectorBinding

class PrjListDelegate : BaseAppDelegate() {
    lateinit var mBinding: FragmentPrjSelectorBinding

    override fun getRootLayoutId(): Int = R.layout.fragment_prj_selector

    override fun initWidget() {
        super.initWidget()
        mBinding = FragmentPrjSelectorBinding.bind(rootView)
    }
}
