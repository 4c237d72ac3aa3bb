/*
 * Form delete callback that hands the deleted data to the home area module; the form presenter
 * argument is not used.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.FormsPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData

internal class StartActivityFormsDelete(private val homePresenter: HomeFragmentPresenter) :
    (FormsPresenter, FormData) -> Unit {
    override fun invoke(self: FormsPresenter, formData: FormData) {
        homePresenter.areaModule.delete(formData)
    }

}
