/*
 * Supplies the drill diagram layout id and, once the widget is initialised, binds the inflated
 * root view so its views are reached through mBinding.
 */
package com.th.bimdatas.app.drill.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentDrillDiagramBinding

class DrillDiagramDelegate : BaseAppDelegate() {
    /**
     * Reading this before initWidget has run throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentDrillDiagramBinding
    override fun initWidget() {
        super.initWidget()
        mBinding = FragmentDrillDiagramBinding.bind(rootView)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_drill_diagram
    }
}
