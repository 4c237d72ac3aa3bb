/*
 * Handles a pick in the type tree after a geometry is drawn. The geometry is stored as new area
 * data and drawn on the map. Its form then opens on the view lifecycle scope through
 * ShowTypeTreeFormsLaunch. Types with neither a template id nor the DK flag create no data and
 * only show a toast.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.Geometry
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

import kotlinx.coroutines.launch

internal class ShowTypeTreeItemClick(
    private val geometry: Geometry,
    private val homePresenter: HomeFragmentPresenter,
    private val graphicEditDto: GraphicEditDto
) : (TypeTree, TypeTree?) -> Unit {

    override fun invoke(type: TypeTree, tree: TypeTree?) {
        // A template id wins over DK. Templated data gets the project's template id, while DK data
        // gets no template id and passes true as the extra argument.
        val data = if (type.tplId != null) {
            val formData = homePresenter.areaModule.insertAreaData(
                type.id, tree?.id, homePresenter.prjItem.tplId, geometry, null
            )
            homePresenter.areaModule.addGeometryToMap(geometry, formData, type)
            formData
        } else if (type.DK) {
            val formData = homePresenter.areaModule.insertAreaData(
                type.id, tree?.id, null, geometry, null, true
            )
            homePresenter.areaModule.addGeometryToMap(geometry, formData, type)
            formData
        } else {
            null
        }

        if (data != null) {
            // Open the form for the newly inserted data
            homePresenter.viewLifecycleOwner.lifecycleScope.launch(
                block = ShowTypeTreeFormsLaunch(homePresenter, type, data, graphicEditDto)
            )
        } else {
            ToastUtils.showLong("\u7c7b\u578b\u5f02\u5e38")
        }
    }
}
