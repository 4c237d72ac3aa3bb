/*
 * Provides the fragment_new_form_info layout and binds it to mBinding in initWidget; reading
 * mBinding before initWidget runs throws, because it is lateinit.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentNewFormInfoBinding

class FormInfo1Delegate : BaseAppDelegate() {

    lateinit var mBinding: FragmentNewFormInfoBinding


    override fun initWidget() {
        super.initWidget()

        mBinding = FragmentNewFormInfoBinding.bind(rootView)

    }

    override fun getRootLayoutId(): Int = R.layout.fragment_new_form_info

}
