/*
 * A remove action for a media row: it takes one FormMedia out of a copy of the form's list, stores
 * the copy, and drops the row from the presenter's adapter.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormRowMedia
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia

class BaseFormsPresenterMediaRemoveAction(val formData: FormData,
                                      val formMedia: FormMedia,
                                      val presenter: BaseFormsPresenter<*>) : ((FormRowMedia) -> Unit) {
    override fun invoke(m: FormRowMedia) {
        // An empty or absent list is left as it is, so nothing is removed from the adapter either.
        // A copy is taken, the media is removed, and the copy is written back.
        if(null != formData.medias && formData.medias!!.isNotEmpty()) {
            val medias = formData.medias!!.toMutableList()
            // Removal goes by equals and takes out only the first match; with no match, the list
            // is stored unchanged.
            medias.remove(formMedia)
            formData.medias = medias
            presenter.mAdapter.remove(m)
            // Clearing canPop marks the form as having unsaved changes.
            presenter.canPop = false
        }
    }
}
