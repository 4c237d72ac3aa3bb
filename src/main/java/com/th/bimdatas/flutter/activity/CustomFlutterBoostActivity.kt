/*
 * Flutter Boost activity that handles ZXing scan results. A result for
 * IntentIntegrator.REQUEST_CODE with non-empty contents is passed to qRCodeCallback, empty or
 * cancelled scans are dropped, and other request codes go to the base class.
 */
package com.th.bimdatas.flutter.activity

import android.content.Intent

import com.google.zxing.integration.android.IntentIntegrator
import com.idlefish.flutterboost.containers.FlutterBoostActivity

class CustomFlutterBoostActivity : FlutterBoostActivity() {

    var qRCodeCallback: ((String) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IntentIntegrator.REQUEST_CODE -> {
                val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

                if (scanResult.contents.isNullOrEmpty()) return

                // Other request codes are passed on to super below.
                qRCodeCallback?.invoke(scanResult.contents)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
