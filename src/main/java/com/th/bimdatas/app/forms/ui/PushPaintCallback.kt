/*
 * Receives the paint screen's result (image path, name, remark, watermark) and writes it into a
 * form media record. A record passed in is updated in place. Otherwise a new photo record for this
 * form node is created and prepended to the form data's media list. The caller gets the record
 * through the completion, and then the child screen is popped.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

internal class PushPaintCallback (
    private val media: FormMedia?,
    private val completion: (FormMedia) -> Unit,
    private val node: Form,
    private val formData: FormData,
    private val presenter: BaseFormsPresenter<*>,
): (String, String, String?, String?) -> Unit {

    /**
     * The first also returns the non-null media, so the let branch runs only when no media was
     * passed in.
     */
    override fun invoke(path: String, name: String, remark: String?, watermark: String?) {
        media?.also {
            it.mediaName = name
            it.imagePath = path
            it.mediaNote = remark
            it.fileId = null
            it.watermark = watermark
        }?.also {
            completion(it)
        } ?: let {
            val media = FormMedia(
                mediaName = name,
                mediaType = FDMediaType.Photo.value,
                mediaNote = remark,
                isFormNode = true,
                nodeId = node.node.uid,
                imagePath = path
            )
            // The new record goes first, so [a, b] becomes [new, a, b]. A null or empty list
            // becomes just [new].
            formData.medias = if (formData.medias.isNullOrEmpty()) {
                listOf(media)
            } else {
                arrayListOf(media).apply { addAll(formData.medias!!) }
            }
            completion(media)
        }
        // Runs on both branches, after the completion.
        presenter.childPopBackStack()
    }
}
