/*
 * Turns the items picked in the picture selector into form media records for one form node. For
 * each item it updates the first form-node record with this node's uid, or creates a new record
 * and prepends it to the form data's media list. Location is taken from the last known position
 * when there is one. Every record touched is collected, and the list is passed to the completion
 * once, after the loop.
 */
package com.th.bimdatas.app.forms.ui

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.location.LocationShared

internal class PushPhotoLibCallback (
    private val formData: FormData,
    private val node: Form,
    private val completion: (List<FormMedia>) -> Unit,
): OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val list = arrayListOf<FormMedia>()
        // A null result is treated as empty, so the completion then receives an empty list.
        result.orEmpty().forEach {
            // mime type 2 is video, 3 is audio, anything else is a photo
            val type = when (PictureMimeType.getMimeType(it.mimeType)) {
                2 -> FDMediaType.Video.value
                3 -> FDMediaType.Audio.value
                else -> FDMediaType.Photo.value
            }
            // Matching is by node uid among form-node records only, so a record with isFormNode
            // false is never reused.
            formData?.medias?.filter {
                return@filter it.isFormNode
            }?.firstOrNull {
                return@firstOrNull it.nodeId == node.node.uid
            }?.also { media ->
                media.mediaName = it.fileName ?: DateUtils.getCreateFileName() + ".jpg"
                // Prefers realPath and falls back to path. The name above likewise falls back to a
                // generated name ending in .jpg.
                media.imagePath = it.realPath ?: it.path
                media.fileId = null
                // An existing location is kept. An empty one is filled only if a last location is
                // known, converted to GCJ-02 and written as WKT.
                if (media.location.isNullOrEmpty()) {
                    LocationShared.shared.lastLocation?.also { location ->
                        media.location = location.position?.toGCJ02()?.toWKT()
                    }
                }

                list.add(media)
            } ?: run {
                val media = FormMedia(
                    mediaName = it.fileName ?: DateUtils.getCreateFileName() + ".jpg",
                    mediaType = type,
                    isFormNode = true,
                    nodeId = node.node.uid,
                    imagePath = it.realPath ?: it.path
                )
                // A new record always takes the last location when one is known.
                LocationShared.shared.lastLocation?.also { location ->
                    media.location = location.position?.toGCJ02()?.toWKT()
                }
                list.add(media)

                // Prepended, so [a, b] becomes [new, a, b], and a null or empty list becomes
                // [new].
                formData.medias = if (formData.medias.isNullOrEmpty()) {
                    listOf(media)
                } else {
                    arrayListOf(media).apply { addAll(formData.medias!!) }
                }
            }
        }
        completion(list)
    }

    /**
     * Cancelling the picker does nothing, and the completion is not called.
     */
    override fun onCancel() {

    }
}
