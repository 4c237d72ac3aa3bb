/*
 * Screen delegate for the offline map layout; it binds that layout's views once the base widget
 * setup has run.
 */
package com.th.bimdatas.app.offlineMap.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.databinding.FragmentOfflineMapBinding

class OfflineMapDelegate : BaseAppDelegate() {
    override fun getRootLayoutId(): Int = R.layout.fragment_offline_map
    /**
     * Kotlin lateinit: set only in initWidget, so reading it earlier throws.
     */
    lateinit var mBinding: FragmentOfflineMapBinding

    override fun initWidget() {
        super.initWidget()
        mBinding = FragmentOfflineMapBinding.bind(rootView)
    }
}
