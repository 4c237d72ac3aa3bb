/*
 * Supplies the form relationship layout id to the base delegate, then binds its inflated rootView
 * into mBinding during widget initialisation.
 */
package com.th.bimdatas.app.forms.ui.relation

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentFormRelationshipBinding

class FormRelationDelegate : BaseAppDelegate() {

    /**
     * Set only in initWidget, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentFormRelationshipBinding

    override fun initWidget() {
        super.initWidget()

        mBinding = FragmentFormRelationshipBinding.bind(rootView)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_form_relationship
}
