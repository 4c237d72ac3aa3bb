/*
 * Supplies the QR scan layout and binds it into mBinding in initWidget; QRScanActivity reads every
 * view it uses through mBinding.
 */
package com.th.bimdatas.app.tools.qrCode.ui

import com.th.bimdatas.R
import com.th.bimdatas.databinding.ActivityQrscanBinding
import com.th.bimdatas.themvp.view.AppDelegate

class QRScanDelegate: AppDelegate() {
    lateinit var mBinding: ActivityQrscanBinding

    override fun getRootLayoutId(): Int {
        return R.layout.activity_qrscan
    }

    override fun initWidget() {
        super.initWidget()
        mBinding = ActivityQrscanBinding.bind(rootView)
    }
}
