package com.th.bimdatas.app.home.ui

import com.journeyapps.barcodescanner.ScanOptions
import com.th.bimdatas.app.tools.qrCode.ui.QRScanActivity

/**
 * Mapbox scan action - Launches QR code scanner.
 *
 * Contract:
 * - invoke(): Launch barcode scanner
 *
 * Constraints:
 * - No business logic
 * - No state storage
 */
class MapboxScanAction(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {
    override fun invoke() {
        launchScanner()
    }

    private fun launchScanner() {
        // QRScanActivity replaces the scanner's default capture screen. The result comes back
        // through the callback registered with barcodeLauncher, not from here.
        val options = ScanOptions().setCaptureActivity(QRScanActivity::class.java)
        presenter.barcodeLauncher.launch(options)
    }
}
