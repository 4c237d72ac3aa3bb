/*
 * A fragment delegate whose root layout is fragment_upload. initWidget binds the view after the
 * base setup, so mBinding is usable only after that call.
 */
package com.th.bimdatas.app.upload.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentUploadBinding

class UploadDelegate : BaseAppDelegate() {
    lateinit var mBinding: FragmentUploadBinding

    override fun getRootLayoutId(): Int = R.layout.fragment_upload

    override fun initWidget() {
        super.initWidget()
        mBinding = FragmentUploadBinding.bind(rootView)
    }
}
