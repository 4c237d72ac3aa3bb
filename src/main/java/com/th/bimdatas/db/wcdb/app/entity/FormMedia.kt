/*
 * FormMedia describes one media attachment of a form and is serializable with
 * kotlinx.serialization. It holds a server file id, display fields and local file paths. Video,
 * photo and audio items compare by mediaName, so hash-based collections treat same-named items of
 * those kinds as one. getUrl turns fileId into a download address using the shared login.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.network.model.UserInfo

@kotlinx.serialization.Serializable
data class FormMedia(
    var fileId: String? = null,
        var mediaName: String?,
        val mediaType: Int = FDMediaType.Undefined.value,
        val default: Boolean = false,
        var mediaNote: String? = null,
        var watermark: String? = null,
        val mediaNum: String? = null,
        var location: String? = null,
        var isFormNode: Boolean = false,
        var nodeId: String? = null,

        var imagePath: String? = null,
        var videoPath: String? = null,
        var audioPath: String? = null,
        var placeholder: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (other is FormMedia) {
            // For video, photo and audio items, equality depends only on mediaName and the other
            // item's type is ignored. hashCode uses only mediaName, so items equal here hash alike.
            if (mediaType == FDMediaType.Video.value) {
                return mediaName == (other as FormMedia).mediaName
            } else if (mediaType == FDMediaType.Photo.value) {
                return mediaName == (other as FormMedia).mediaName
            } else if (mediaType == FDMediaType.Audio.value) {
                return mediaName == (other as FormMedia).mediaName
            }
        }
        // Other media types, and objects that are not FormMedia, fall back to the equality
        // inherited from Any, which compares references.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null mediaName hashes to 0.
        return mediaName?.hashCode() ?: 0
    }

    /**
     * 获取url
     */
    fun getUrl(): String? {
        // Reading the shared user once means the null check and the token come from the same
        // value.
        var userInfo: UserInfo? = BaseService.userInfoShare
        // Returns null when fileId is null or empty or no user is set. For example, fileId "42"
        // gives requestUrl() + "/dmms/api/common/file/download?id=42&access_token=" followed by
        // the token.
        return if (fileId == null || fileId!!.isEmpty() || userInfo == null) null else (URL.requestUrl()
            + "/dmms/api/common/file/download?id="
            + fileId + "&access_token=" + userInfo.accessToken)
    }
}
