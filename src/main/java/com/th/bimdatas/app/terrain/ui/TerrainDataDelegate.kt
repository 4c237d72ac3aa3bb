/*
 * Supplies the fragment_form_relationship layout and binds it once the root view exists. The
 * presenter then reaches every view through mBinding.
 */
package com.th.bimdatas.app.terrain.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentFormRelationshipBinding

class TerrainDataDelegate : BaseAppDelegate() {
    lateinit var mBinding: FragmentFormRelationshipBinding

    override fun initWidget() {
        super.initWidget()
        // mBinding is lateinit, so reading it before initWidget runs throws.
        mBinding = FragmentFormRelationshipBinding.bind(rootView)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_form_relationship
}
