/*
 * Opens the form for newly created data inside the home screen and moves the map to that data. The
 * form presenter is built first, and if the build yields null nothing is shown. The close callback
 * is attached before the fragment starts, so closing the form runs ShowTypeTreeCloseAction and
 * returns the home screen to Map state.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragmentAndDestroyCurrent
import com.th.bimdatas.map.mapbox.toMapBox

import kotlinx.coroutines.CoroutineScope

internal class ShowTypeTreeFormsLaunch(
    private val homePresenter: HomeFragmentPresenter,
    private val tree: TypeTree,
    private val data: FormData,
    private val dto: GraphicEditDto
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val formsPresenter = homePresenter.buildForms1Presenter(tree, data, graphicEditDto = dto) ?: return
        formsPresenter.close = ShowTypeTreeCloseAction(homePresenter)
        homePresenter.viewDelegate.showFragment(true)
        homePresenter.startFragmentAndDestroyCurrent(
            homePresenter.childFragmentManager, formsPresenter, R.id.fragment_content
        )
        // Move the map to the new data's geometry
        homePresenter.areaModule.fly(data.graphics?.toMapBox())
        homePresenter.areaModule.reloadVisibleBounds()
    }
}
