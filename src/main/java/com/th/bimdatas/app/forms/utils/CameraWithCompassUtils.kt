/*
 * Opens the picture selector camera while a compass sensor keeps updating a shared azimuth, then
 * hands the captured media to the listener together with the azimuth last read. The sensor is
 * started before the camera opens. Both the result and the cancel callbacks stop it before
 * notifying the listener. All state lives in this single object, so the helper, the azimuth and
 * the capturing flag are shared by every caller.
 */
package com.th.bimdatas.app.forms.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.th.bimdatas.utils.CompassSensorHelper
import java.util.ArrayList

/**
 * 相机拍摄工具类，自动集成指南针监听
 */
object CameraWithCompassUtils {

    private var compassSensorHelper: CompassSensorHelper? = null
    /**
     * Keeps its value after the sensor stops, so a capture that gets no new reading reports the
     * azimuth from an earlier capture.
     */
    var currentAzimuth: Float = 0f
        private set
    var isCapturing: Boolean = false
        private set

    /**
     * 启动相机拍摄，自动监听指南针
     */
    fun startCameraWithCompass(
        fragment: Fragment? = null,
        context: Context,
        activity: Activity? = null,
        completion: OnCameraResultListener
    ) {
        // Without an activity, or a fragment attached to one, nothing starts and the listener is
        // never called.
        val act = activity ?: (fragment?.activity ?: return)

        // 开启指南针监听
        startCompassSensor(act)

        // 打开相机
        PictureSelectorUtils.createCamera(fragment, context, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                stopCompassSensor()
                // The azimuth passed is the last value the sensor listener wrote, read at the
                // moment the result arrives.
                completion.onResult(result, this@CameraWithCompassUtils.currentAzimuth)
            }

            override fun onCancel() {
                stopCompassSensor()
                completion.onCancel()
            }
        }, activity)
    }

    /**
     * 启动指南针监听
     */
    private fun startCompassSensor(context: Context) {
        try {
            compassSensorHelper = CompassSensorHelper(context)
            compassSensorHelper?.addOnAzimuthChangedListener(object : CompassSensorHelper.OnAzimuthChangedListener {
                override fun onAzimuthChanged(azimuth: Float) {
                    currentAzimuth = azimuth
                }
            })
            compassSensorHelper?.start()
            isCapturing = true
        } catch (e: Exception) {
            // A failed sensor setup still lets the camera open; the azimuth is reset to 0, and
            // isCapturing is not set by this start.
            currentAzimuth = 0f
        }
    }

    /**
     * 停止指南针监听
     */
    private fun stopCompassSensor() {
        try {
            compassSensorHelper?.stop()
            // Clearing the helper makes the next start build a fresh one.
            compassSensorHelper = null
            isCapturing = false
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * 拍摄结果回调
     */
    interface OnCameraResultListener {
        fun onResult(result: ArrayList<LocalMedia>, azimuth: Float)
        fun onCancel()
    }
}
