/*
 * Handles the result of a location permission request. onPermissionsReady runs only on a full
 * grant. A partial grant shows a warning toast, a permanent denial opens the app's permission
 * settings page from the fragment, and other denials show a failure toast.
 */
package com.th.bimdatas.map.mapbox.location

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class CheckLocationPermissionsCallback(
    private val onPermissionsReady: () -> Unit,
    private val fragment: Fragment
):OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Returning here means callers can rely on holding every requested permission whenever
        // onPermissionsReady runs.
        if (!allGranted) {
            ToastUtils.showLong("获取部分权限成功，但部分权限未正常授予")
            return
        }
        onPermissionsReady()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            // 被永久拒绝时，跳转到应用权限设置页面
            XXPermissions.startPermissionActivity(fragment, permissions)
        } else {
            ToastUtils.showLong("获取定位权限失败")
        }
    }
}
