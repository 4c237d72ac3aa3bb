/*
 * Supplies fragment_paint as the root layout and binds it in initWidget, so mBinding is usable
 * only after initWidget has run.
 */
package com.th.bimdatas.app.tools.paint.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentPaintBinding

class PaintDelegate: BaseAppDelegate() {

    lateinit var mBinding: FragmentPaintBinding

    override fun initWidget() {
        super.initWidget()
        mBinding = FragmentPaintBinding.bind(rootView)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_paint

}
