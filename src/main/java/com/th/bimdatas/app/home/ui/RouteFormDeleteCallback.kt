/*
 * Forwards a form deletion from a forms screen to the home presenter's area module, passing false
 * as the second argument of delete.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData

class RouteFormDeleteCallback(
    private val presenter: HomeFragmentPresenter
) : (BaseFormsPresenter<*>, FormData) -> Unit {

    override fun invoke(formsPresenter: BaseFormsPresenter<*>, formData: FormData) {
        presenter.areaModule.delete(formData, false)
    }
}
