/*
 * Resolves an image uri to a file path by passing it to UriUtils.uri2File and reading that file's
 * absolutePath.
 */
package com.th.bimdatas.app.tools.qrCode.utils

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils

object ImageUtils {
    /**
     * File path of a picked image, or null when there is no uri or it maps to no file.
     */
    fun getImageAbsolutePath(context: Context, uri: Uri?): String? {
        uri ?: return null
        return UriUtils.uri2File(uri)?.absolutePath
    }
}
