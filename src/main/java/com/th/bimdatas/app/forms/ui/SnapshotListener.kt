/*
 * Routes a finished drawing or snapshot bitmap back to the presenter. Both callbacks behave the
 * same way. With an index, the bitmap is stored via snapshotWithBitmap. With both a node and a
 * completion, screenshots is called. Both actions can happen for one bitmap.
 */
package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

internal class SnapshotListener(
    private val index: Int?,
    private val presenter: BaseFormsPresenter<*>,
    private val node: Form?,
    private val completion: ((FormMedia) -> Unit)?
) : BaseFormsPresenter.SnapshotActions {
    override fun onDrawCompleted(bitmap: Bitmap?) {
        index?.let { presenter.snapshotWithBitmap(it, bitmap) }
        node?.let { completion?.let { completion -> presenter.screenshots(bitmap, it, completion) } }
    }

    override fun onSnapshotCompleted(bitmap: Bitmap?) {
        index?.let { presenter.snapshotWithBitmap(it, bitmap) }
        node?.let { completion?.let { completion -> presenter.screenshots(bitmap, it, completion) } }
    }
}
