/*
 * Handles a type-tree item picked for a drawn geometry: it stores area data for the item, draws
 * the geometry on the map, then opens a form fragment for that record. Work after the insert runs
 * in a coroutine on the view lifecycle scope. The form's close callback returns the presenter to
 * its map state.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.Geometry
import com.th.bimdatas.R
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragmentAndDestroyCurrent
import com.th.bimdatas.map.mapbox.toMapBox
import kotlinx.coroutines.launch

internal class HomeFragmentPresenterItemClickBlock(
    private val geometry: Geometry,
    private val presenter: HomeFragmentPresenter
) : Function2<TypeTree, TypeTree?, Unit> {
    override fun invoke(it: TypeTree, baseNodeType: TypeTree?) {
        // Branches are tried in order, so an item with both tplId and DK set takes the template
        // branch; an item with neither yields null.
        var formData = when {
            it.tplId != null -> {
                val formData1 = presenter.areaModule.insertAreaData(
                    it.id,
                    baseNodeType?.id,
                    presenter.prjItem.tplId,
                    geometry,
                    null,
                )
                presenter.areaModule.addGeometryToMap(geometry, formData1, it)
                formData1
            }
            // Unlike the template branch, this passes no project template id and adds a trailing
            // true.
            it.DK -> {
                val formData1 = presenter.areaModule.insertAreaData(
                    it.id,
                    baseNodeType?.id,
                    null, geometry, null, true
                )
                presenter.areaModule.addGeometryToMap(geometry, formData1, it)
                formData1
            }
            else -> null
        }

        if (formData != null) {
            presenter.viewLifecycleOwner.lifecycleScope.launch {
                // If no form presenter is built, the record stays on the map but no form opens.
                presenter.buildForms1Presenter(it, formData)?.apply {
                    // On close, the form is hidden, home actions come back, the camera and
                    // annotations reset, and the state returns to Map.
                    this.close = {
                        presenter.viewDelegate.hideFragment {}
                        presenter.showAllHomeAction()
                        presenter.areaModule.flyIdentity()
                        presenter.areaModule.clearAnnotation()
                        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
                    }
                    presenter.viewDelegate.showFragment(true)
                    presenter.startFragmentAndDestroyCurrent(
                        presenter.childFragmentManager,
                        this,
                        R.id.fragment_content
                    )
                    presenter.areaModule.fly(formData.graphics?.toMapBox())
                    presenter.areaModule.reloadVisibleBounds()
                }
            }
        } else {
            ToastUtils.showLong("类型异常")
        }
    }
}
