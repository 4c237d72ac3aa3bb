/*
 * Shows a camera QR scanner with a torch toggle and an album button, and returns the decoded text
 * to the activity that started it. Camera scanning runs through a ZXing CaptureManager, which
 * onCreate builds last and each lifecycle callback then forwards to. The album path opens an image
 * chooser and resolves the picked image's path in onActivityResult. It then decodes the image in a
 * coroutine and, on success, sets a RESULT_OK result carrying SCAN_RESULT before finishing. Every
 * view comes from the delegate's mBinding.
 */
package com.th.bimdatas.app.tools.qrCode.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.R
import com.th.bimdatas.app.tools.qrCode.utils.ImageUtils
import com.th.bimdatas.app.tools.qrCode.utils.ZXingUtils
import com.th.bimdatas.map.mapbox.location.LocationPermissionHelper
import com.th.bimdatas.themvp.presenter.ActivityPresenter

import kotlinx.coroutines.launch

/**
 * Request code for the album chooser, matched in onActivityResult to recognise its result.
 */
private const val REQUEST_CODE_SCAN = 1

class QRScanActivity : ActivityPresenter<QRScanDelegate>() ,DecoratedBarcodeView.TorchListener {

     /**
      * Assigned only in setupCapture, so the lifecycle forwards below must not run before onCreate
      * finishes.
      */
     private lateinit var capture:CaptureManager

    override fun getDelegateClass(): Class<QRScanDelegate> {
        return QRScanDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setupTopbar()
         setupFlash()
         setupAlbum()
         // Runs last in onCreate; onResume and the other forwarding callbacks rely on capture
         // being assigned here.
         setupCapture(savedInstanceState)
    }

    override fun bindEvenListener() {
        super.bindEvenListener()
    }

    private fun setupTopbar() {
        viewDelegate.mBinding.topbar.setTitle("扫描二维码")
        setSupportActionBar(viewDelegate.mBinding.topbar)
        // 显示返回按钮
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    private fun setupCapture(savedInstanceState: Bundle?) {
        viewDelegate.mBinding.barcodeScanner.setTorchListener(this)
        capture = CaptureManager(this, viewDelegate.mBinding.barcodeScanner)
        capture.initializeFromIntent(intent, savedInstanceState)
        // The library's missing-camera-permission dialog is turned off; decode() then starts
        // scanning the camera preview.
        capture.setShowMissingCameraPermissionDialog(false)
        capture.decode()
    }

    private fun setupFlash() {
        viewDelegate.mBinding.hmFlash.onClick {
            if (!hasFlash()) {
                ToastUtils.showLong("设备没有闪关灯，无法开启")
                return@onClick
            }

            // The button's selected flag stands for the torch state: each tap flips it, then the
            // torch and icon are set to match.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                viewDelegate.mBinding.barcodeScanner.setTorchOn()
                viewDelegate.mBinding.hmFlashImage.setImageResource(R.drawable.ic_flash_on)
            } else {
                viewDelegate.mBinding.barcodeScanner.setTorchOff()
                viewDelegate.mBinding.hmFlashImage.setImageResource(R.drawable.ic_flash_off)
            }
        }
    }

    private fun setupAlbum() {
        viewDelegate.mBinding.hmAlbum.onClick {
            var isGranted = false
            LocationPermissionHelper.checkStoragePermissions(this) {
                isGranted = true
            }
            // The picker opens only if the storage check's callback has already set isGranted by
            // the time checkStoragePermissions returns.
            if (isGranted) {
                val intent = Intent().apply {
                    action = Intent.ACTION_PICK
                    type = "image/*"
                }
                val intent2 = Intent.createChooser(intent, "选择二维码图片")
                startActivityForResult(intent2, REQUEST_CODE_SCAN)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState);
    }


    override fun onTorchOn() {

    }

    override fun onTorchOff() {

    }

    /**
     * 监听 Toolbar 返回点击
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys the scanner view consumes stop here; all others get the default handling.
        return viewDelegate.mBinding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(
            FEATURE_CAMERA_FLASH
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only a successful pick from the album chooser; a null data intent returns before
        // super is called.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            if (data == null) {
                return
            }

            val imageAbsolutePath = ImageUtils.getImageAbsolutePath(this, data.data)
            // The path is resolved first, then decoding runs in lifecycleScope, so it is cancelled
            // if the activity is destroyed.
            lifecycleScope.launch {
                val syncDecodeQRCode = ZXingUtils.syncDecodeQRCode(imageAbsolutePath)
                // An empty or null result only shows a toast and leaves the scanner open;
                // otherwise the text goes back under SCAN_RESULT and the activity finishes.
                if (TextUtils.isEmpty(syncDecodeQRCode)) {
                    ToastUtils.showLong("未发现二维码")
                } else {
                    val intent = Intent()
                    intent.putExtra("SCAN_RESULT", syncDecodeQRCode)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }
}
