/*
 * Runs once a forms presenter is ready for a type. It hides the current fragment, calls the area
 * module's flyIdentity, hides all map layers and shows the drawing ones. It then redraws the
 * form's graphics with a geometry edit handler for that type and flags the form data as changed.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.mapbox.toMapBox

class HomeFragmentPresenterBuildForms1Action(
    private val presenter: HomeFragmentPresenter,
    private val type: TypeTree,
) : (PFormsPresenter) -> Unit {
    override fun invoke(formsPresenter: PFormsPresenter) {
        (presenter.viewDelegate as HomeDelegate)
            .hideFragment(EmptyAction)
        presenter.areaModule.flyIdentity()
        presenter.hiddenAllAction()
        presenter.showAllDrawAction()
        presenter.sketchEvent.reDraw(
            formsPresenter.formData?.graphics?.toMapBox(),
            presenter,
            GeometryEditHandler(
                presenter,
                formsPresenter,
                type,
            )
        )
        presenter.isFormDataChanged = true
    }
}
