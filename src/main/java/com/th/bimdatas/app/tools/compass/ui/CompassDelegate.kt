/*
 * Supplies the compass screen's layout id and binds that layout with view binding in initWidget,
 * so mBinding is usable only after initWidget has run.
 */
package com.th.bimdatas.app.tools.compass.ui

import com.th.bimdatas.R
import com.th.bimdatas.databinding.ActivityCompassBinding
import com.th.bimdatas.themvp.view.AppDelegate

class CompassDelegate : AppDelegate() {
    lateinit var mBinding: ActivityCompassBinding
    override fun initWidget() {
        super.initWidget()
        mBinding = ActivityCompassBinding.bind(rootView)
    }
    override fun getRootLayoutId(): Int = R.layout.activity_compass

}
