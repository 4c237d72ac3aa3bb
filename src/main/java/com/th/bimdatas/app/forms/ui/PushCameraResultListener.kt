/*
 * Turns camera results into FormMedia entries tied to one form node and passes them to the
 * completion callback. For each item it reuses the form-node media whose nodeId matches this
 * node's uid, replacing its name and path. Otherwise it creates a new entry and prepends it to
 * formData.medias. Empty locations are filled from the last known position as GCJ-02 WKT.
 */
package com.th.bimdatas.app.forms.ui

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.location.LocationShared

class PushCameraResultListener(
    val formData: FormData,
    val node: Form,
    val completion: (List<FormMedia>) -> Unit
) : CameraWithCompassUtils.OnCameraResultListener {
    override fun onResult(result: ArrayList<LocalMedia>, azimuth: Float) {
        //更新媒体
        val list = mutableListOf<FormMedia>()
        result.forEach { media ->
            val mimeType = PictureMimeType.getMimeType(media.mimeType)
            //2: 视频, 3: 音频, 其他: 图片
            val type = when (mimeType) {
                2 -> FDMediaType.Video.value
                3 -> FDMediaType.Audio.value
                else -> FDMediaType.Photo.value
            }
            // With several results and no existing entry, the first creates one and the later ones
            // find and overwrite that same object.
            val formMedia =
                formData.medias?.filter { it.isFormNode }?.find { it.nodeId == node.node.uid }
                    ?: run {
                        val mediaFileName =
                            media.fileName ?: (DateUtils.getCreateFileName() + ".jpg")
                        val mediaFilePath = media.realPath ?: media.path
                        FormMedia(
                            mediaType = type,
                            mediaName = mediaFileName,
                            imagePath = mediaFilePath,
                            isFormNode = true,
                            nodeId = node.node.uid,
                        ).also { m ->
                            val mediaList =
                                if (!formData.medias.isNullOrEmpty()) {
                                    // The new media comes first, followed by the existing ones,
                                    // and formData.medias is reassigned rather than appended to.
                                    arrayListOf(m).also { it.addAll(formData.medias!!) }
                                } else listOf(m)
                            list.add(m)
                            LocationShared.shared.lastLocation?.let { loc ->
                                m.location = loc.position?.toGCJ02()?.toWKT()
                            }
                            formData.medias = mediaList
                        }
                        //新建的媒体已处理完毕
                        return@forEach
                    }
            formMedia.apply {
                mediaName = media.fileName ?: (DateUtils.getCreateFileName() + ".jpg")
                imagePath = media.realPath ?: media.path
                // fileId is cleared whenever the name and path are replaced.
                fileId = null
                // An existing location is kept, and only a null or empty one is refilled.
                if (location.isNullOrEmpty()) {
                    LocationShared.shared.lastLocation?.let { loc ->
                        location = loc.position?.toGCJ02()?.toWKT()
                    }
                }
            }
            list.add(formMedia)
        }
        // Each result item adds exactly one entry, so an empty result passes an empty list.
        completion.invoke(list)
    }

    /**
     * Cancelling never calls completion.
     */
    override fun onCancel() {
    }
}
