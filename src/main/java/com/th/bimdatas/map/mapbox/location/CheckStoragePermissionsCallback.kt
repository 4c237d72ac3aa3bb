/*
 * Fragment-based counterpart of the storage callback. onPermissionsReady runs only when all
 * requested storage permissions were granted. Otherwise a toast is shown, or the permission
 * settings page is opened from the fragment when the denial is permanent.
 */
package com.th.bimdatas.map.mapbox.location

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class CheckStoragePermissionsCallback(
    private val onPermissionsReady: () -> Unit,
    private val fragment: Fragment
): OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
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
            ToastUtils.showLong("获取读写媒体权限失败")
        }
    }
}
