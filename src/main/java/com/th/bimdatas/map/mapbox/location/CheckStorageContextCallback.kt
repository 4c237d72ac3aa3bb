/*
 * Handles a storage permission request started from a plain Context. onPermissionsReady runs only
 * on a full grant and a partial grant shows a warning toast. A permanent denial opens the
 * permission settings page through the context, and any other denial shows a media-access failure
 * toast.
 */
package com.th.bimdatas.map.mapbox.location

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class CheckStorageContextCallback(
    private val onPermissionsReady: () -> Unit,
    private val context: Context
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
            XXPermissions.startPermissionActivity(context, permissions)
        } else {
            ToastUtils.showLong("获取读写媒体权限失败")
        }
    }
}
