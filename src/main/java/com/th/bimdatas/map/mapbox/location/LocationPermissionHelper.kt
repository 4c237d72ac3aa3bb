/*
 * Builds XXPermissions requests for location, storage or both, and pairs each with a callback
 * class that decides when the caller's onPermissionsReady runs. All entry points are companion
 * functions, so no instance is needed.
 */
package com.th.bimdatas.map.mapbox.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 定位权限处理
 */
@SuppressLint("InlinedApi")
class LocationPermissionHelper(val activity: Activity) {
    companion object{
        val locationPermission =  arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)

        val storagePermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Permission.Group.STORAGE
        } else {
            arrayOf(
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_AUDIO,
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Permission.WRITE_EXTERNAL_STORAGE,
            )
        }

        /**
         * Asks for location and storage in a single request. Only the requests that include
         * location call unchecked().
         */
        fun checkPermissions(fragment: Fragment, onPermissionsReady: () -> Unit) {
            XXPermissions.with(fragment)
                .permission(locationPermission)
                .permission(storagePermission)
                .unchecked()
                .request(CheckPermissionsCallback(onPermissionsReady, fragment))
        }

        fun checkLocationPermissions(fragment: Fragment, onPermissionsReady: () -> Unit) {
            XXPermissions.with(fragment)
                .permission(locationPermission)
                .unchecked()
                .request(CheckLocationPermissionsCallback(onPermissionsReady, fragment))
        }

        fun checkStoragePermissions(fragment: Fragment, onPermissionsReady: () -> Unit) {
            XXPermissions.with(fragment)
                .permission(storagePermission)
                .request(CheckStoragePermissionsCallback(onPermissionsReady, fragment))
        }

        /**
         * Overload for callers that have no fragment, in which case a permanent denial opens
         * settings through the context.
         */
        fun checkStoragePermissions(context: Context, onPermissionsReady: () -> Unit) {
            XXPermissions.with(context)
                .permission(storagePermission)
                .request(CheckStorageContextCallback(onPermissionsReady,context))

        }



    }



}
