/*
 * Receives an image path, name, note and watermark from the paint page. It either updates the
 * given media in place or creates a new photo media for this node. It then passes the result to
 * the completion callback and pops the page.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

class PushPaintCompletion(
    private val media: FormMedia?,
    private val completion: (FormMedia) -> Unit,
    private val node: Form,
    private val presenter: FormsPresenter
) : (String, String, String?, String?) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String?,
        p4: String?
    ) {
        if (media != null) {
            /// 修改
            media.mediaName = p2
            media.imagePath = p1
            media.mediaNote = p3
            // Clearing fileId detaches the edited media from any file id it carried before.
            media.fileId = null
            media.watermark = p4
            completion.invoke(media)
        } else {
            /// 新增
            val temp = FormMedia(
                mediaName = p2,
                mediaType = FDMediaType.Photo.value,
                isFormNode = true,
                mediaNote = p3,
                nodeId = node.node.uid,
                imagePath = p1
            )
            // The condition is true when medias is null or empty, in which case the list becomes
            // just the new media.
            presenter.formData.medias =
                if (presenter.formData.medias?.isNullOrEmpty() != false) {
                    listOf(temp)
                } else {
                    // The new media goes first: an existing [a, b] becomes [temp, a, b].
                    val list = arrayListOf(temp)
                    list.addAll(presenter.formData.medias!!)
                    list
                }
            completion.invoke(temp)
        }
        presenter.popBackStack()
    }
}
