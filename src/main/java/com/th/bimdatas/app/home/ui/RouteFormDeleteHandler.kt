/*
 * Removes the form's data through the area module and puts home back in its map state when a route
 * form is deleted.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData

/**
 * 路线表单删除回调。
 */
internal class RouteFormDeleteHandler(
    private val presenter: HomeFragmentPresenter,
) : (BaseFormsPresenter<*>, FormData) -> Unit {

    override fun invoke(form: BaseFormsPresenter<*>, formData: FormData) {
        presenter.areaModule.delete(formData, false)
        // This runs after the delete, so home leaves its form state only once the data is gone.
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
