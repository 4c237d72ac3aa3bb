/*
 * Applies an edited image's path, name, note and watermark to an existing media at a known index,
 * saves it through the presenter, then pops the paint page.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

class PushPaintUpdate(
    private val index: Int,
    private val media: FormMedia,
    private val presenter: FormsPresenter
) : (String, String, String?, String?) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String?,
        p4: String?
    ) {
        // A negative index skips the update, but the page is still popped.
        if (index >= 0) {
            media.mediaName = p2
            media.imagePath = p1
            media.mediaNote = p3
            media.watermark = p4
            presenter.saveMedia(media, media.imagePath, FDMediaType.Photo.value, index)
        }
        presenter.popBackStack()
    }
}
