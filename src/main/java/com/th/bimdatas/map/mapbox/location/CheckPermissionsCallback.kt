/*
 * Handles the combined location-and-storage request made by
 * LocationPermissionHelper.checkPermissions. Unlike the other callbacks, it can go ahead on a
 * partial grant.
 */
package com.th.bimdatas.map.mapbox.location

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class CheckPermissionsCallback(
    private val onPermissionsReady: () -> Unit,
    private val fragment: Fragment
):OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Goes ahead when write storage and both location permissions are among those granted,
        // even if other requested ones, such as the media permissions, were refused.
        if (permissions.containsAll(listOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
            ))
        ) {
            onPermissionsReady()
        }
        // This check runs after the one above, so a partial grant that covered the required three
        // both starts the work and shows the toast.
        if (!allGranted) {
            ToastUtils.showLong("获取部分权限成功，但部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            // 被永久拒绝时，跳转到应用权限设置页面
            XXPermissions.startPermissionActivity(fragment, permissions)
        } else {
            ToastUtils.showLong("获取权限失败")
        }
    }
}
