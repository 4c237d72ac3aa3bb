/*
 * Stores a screenshot result for a form node in the form data's media list. It reuses the first
 * form-node record whose node uid matches and updates its name, path, remark and watermark. If
 * there is none, it creates a new photo record and prepends it. The completion and the child
 * back-stack pop are then posted to the main thread.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.map.mapbox.toGCJ02
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.location.LocationShared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ScreenshotsCallback(
    private val formData: FormData,
    private val node: Form,
    private val completion: (FormMedia) -> Unit,
    private val presenter: BaseFormsPresenter<*>,
): (String, String, String?, String?) -> Unit {

    override fun invoke(path: String, name: String, remark: String?, watermark: String?) {
        // The expression yields either the updated existing record or the newly created one, so
        // media is never null here.
        val media: FormMedia = formData?.medias?.filter {
            return@filter it.isFormNode
        }?.firstOrNull {
            return@firstOrNull it.nodeId == node.node.uid
        }?.also { media ->
            media.mediaName = name
            media.imagePath = path
            media.fileId = null
            // Location is filled only when the record has none and a last location is known.
            if (media.location.isNullOrEmpty()) {
                LocationShared.shared.lastLocation?.also { location ->
                    media.location = location.position?.toGCJ02()?.toWKT()
                }
            }
            media.mediaNote = remark
            media.watermark = watermark
        } ?: FormMedia(
            mediaName = name,
            mediaType = FDMediaType.Photo.value,
            isFormNode = true,
            nodeId = node.node.uid,
            imagePath = path
        ).also {
            // A new record takes the last location when one is known, converted to GCJ-02 and
            // written as WKT.
            LocationShared.shared.lastLocation?.also { location ->
                it.location = location.position?.toGCJ02()?.toWKT()
            }
            // Prepended, so [a, b] becomes [new, a, b], and a null or empty list becomes [new].
            formData.medias = if (formData.medias.isNullOrEmpty()) {
                listOf(it)
            } else {
                arrayListOf(it).apply { addAll(formData.medias!!) }
            }
        }

        // Posting to Dispatchers.Main lets invoke be called off the main thread. The completion
        // and then the pop run after invoke has returned.
        CoroutineScope(Dispatchers.Main).launch {
            completion(media)
            presenter.childPopBackStack()
        }
    }
}
