package com.th.bimdatas.app.home.ui

import com.mapbox.geojson.Geometry
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.utils.QMUITipUtils

/**
 * Module type tree action - Shows type tree for graphic.
 *
 * Contract:
 * - invoke(): Show type tree
 *
 * Constraints:
 * - No business logic (delegate to presenter)
 * - No state storage
 */
class ModuleTypeTreeAction(
    private val presenter: HomeFragmentPresenter,
    private val geometry: Geometry,
    private val graphic: GraphicEditDto
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The tip is closed before the suspend call, so it does not stay up while the type tree is
        // prepared.
        QMUITipUtils.dismiss()
        presenter.showTypeTree(geometry, graphic)
    }
}
