/*
 * Starts a barcode scan with QRScanActivity as the capture screen, launched through the
 * presenter's barcodeLauncher, which receives the result.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.journeyapps.barcodescanner.ScanOptions
import com.th.bimdatas.app.tools.qrCode.ui.QRScanActivity

class ScanClickHandler(
    private val presenter: HomeFragmentPresenter
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        val options = ScanOptions().setCaptureActivity(QRScanActivity::class.java)
        presenter.barcodeLauncher.launch(options)
    }
}
