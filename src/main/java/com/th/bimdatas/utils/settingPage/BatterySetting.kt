/*
 * Shows a prompt about battery optimization and then continues with the caller's block.
 * PowerManager is checked first, so an app already on the whitelist skips the prompt.
 */
package com.th.bimdatas.utils.settingPage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.th.bimdatas.utils.QMUITipUtils

/**
 * 电池优化白名单
 */
object BatterySetting {

    /**
     * An app already on the whitelist goes straight on to block, unless force asks for the prompt anyway.
     * Otherwise message is shown: "去设置" opens the system request to whitelist the app, "取消" goes on
     * without it; block runs after either.
     */
    @SuppressLint("BatteryLife")
    fun batteryOptimizations(activity: Activity?, message: String, force: Boolean = false, block: () -> Unit) {
        // With no activity nothing runs, block included.
        activity ?: return
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!force && powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            block()
            return
        }
        QMUITipUtils.showAlert(activity, "提示", message, "取消", arrayOf("去设置"), true) { dialog, index ->
            dialog.dismiss()
            // Index 1 is taken as the "去设置" choice; any other index only dismisses the prompt and
            // continues.
            if (index == 1) {
                activity.startActivity(
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${activity.packageName}"))
                )
            }
            // startActivity returns at once, so block runs while the settings request is still
            // showing, not after the user answers it.
            block()
        }
    }
}
