/*
 * Holds one media item with its optional list of properties, and builds a download URL for it from
 * fileId and the current user's access token.
 */
package com.th.bimdatas.flutter.plugins

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.network.api.URL

/**
 * Only mimeType and title have no default, so Gson-free construction must supply them.
 */
data class DrillMedia(
    val default: Boolean? = false,
    val fileId: String? = null,
    val mimeType: String,
    val position: String?,
    val title: String,
    val mediaNote: String? = null,
    val mediaType: Int? = FDMediaType.Photo.value,
    val path: String? = null,
    val properties: List<DrillProperty>? = listOf()
) {
    fun getUrl(): String? {
        val user = BaseService.userInfoShare
        // Returns null when fileId is null or empty or BaseService.userInfoShare is null;
        // otherwise fileId "abc" yields requestUrl() +
        // "/dmms/api/common/file/download?id=abc&access_token=" followed by the user's token.
        return if (fileId.isNullOrEmpty().not() && user != null) {
            URL.requestUrl() + "/dmms/api/common/file/download" + "?id=$fileId&access_token=${user.accessToken}"
        } else {
            null
        }
    }
}
