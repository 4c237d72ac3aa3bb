/*
 * Opens a form for a type tree node and its data over the map. It builds the form presenter and
 * installs a close callback that restores the map view. It then shows the fragment container,
 * starts the form there, flies the map to the data's graphics and dismisses the loading tip.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.utils.QMUITipUtils

internal class ShowFormBlock(
    private val presenter: HomeFragmentPresenter,
    private val tree: TypeTree,
    private val data: FormData,
    private val dto: GraphicEditDto
) {
    suspend fun run() {
        // A null presenter means no form can be shown, so the tip is dismissed and nothing below
        // runs.
        val pForms1Presenter = presenter.buildForms1Presenter(tree, data, graphicEditDto = dto) ?: run {
            QMUITipUtils.dismiss()
            return
        }
        // Closing the form hides the container and shows the home actions again. It also resets
        // the map camera, clears annotations and returns the state to Map.
        pForms1Presenter.close = {
            (presenter.viewDelegate as HomeDelegate).hideFragment {
            }
            presenter.showAllHomeAction()
            presenter.areaModule.flyIdentity()
            presenter.areaModule.clearAnnotation()
            presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
        }
        (presenter.viewDelegate as HomeDelegate).showFragment(true)
        presenter.startFragment(presenter.childFragmentManager, pForms1Presenter, R.id.fragment_content)
        presenter.areaModule.fly(data.graphics?.toMapBox())
        presenter.areaModule.reloadVisibleBounds()
        QMUITipUtils.dismiss()
    }
}
