/*
 * Applies a point found on the design line for a chainage value. The point becomes a modified move
 * action on the form, the form's geometry and mileage, and the structure's marker on the map. It
 * runs only when a point arrives and the structure has an id.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.geojson.Point
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.map.mapbox.toWKT
import com.th.kmm_shared.entity.RouteAction
import com.th.kmm_shared.entity.RouteActionEnum
import com.th.kmm_shared.entity.RouteStruct

/**
 * 路线桩号坐标回调：用设计线上的点更新路线动作和表单里程。
 */
internal class RouteFormPointHandler(
    private val struct: RouteStruct?,
    private val presenter: HomeFragmentPresenter,
    private val value: Double,
    private val formData: FormData,
    private val type: String,
    private val route: Route,
    private val self: PFormsPresenter,
) : (Point?) -> Unit {

    override fun invoke(point: Point?) {
        // A missing point, a null structure or a structure without an id ends the call with no
        // change. The action and the map update below both need that id.
        if (point == null || struct?.id == null) return
        val wkt = point.toWKT() ?: return
        // The action is a move that reuses the struct's existing action id when there is one, with
        // the value as text in all four mileage slots; it is marked modified, so the upload sends it.
        val routeActionValue = RouteAction(
            struct.action?.id, RouteActionEnum.Move.rawValue,
            struct.id!!, presenter.prjItem.id, wkt,
            value.toString(), value.toString(),
            value.toString(), value.toString(),
            modified = true
        )
        // The form keeps this action, so a later upload can send the move.
        self.setupRouteAction(routeActionValue)
        formData.graphics = wkt
        // Only the mileage field whose template tag equals type takes the value. For example, type
        // equal to the StartMile tag with value 1250.5 sets startMile to "1250.5". A type that
        // matches no tag changes only graphics.
        if (type == TemplateTag.Mile.value) {
            formData.mile = value.toString()
        }
        if (type == TemplateTag.StartMile.value) {
            formData.startMile = value.toString()
        }
        if (type == TemplateTag.EndMile.value) {
            formData.endMile = value.toString()
        }
        if (type == TemplateTag.IntersectMile.value) {
            formData.acrossMile = value.toString()
        }
        // The map marker moves last, after the form holds the new geometry.
        presenter.routeModule.updateRouteActionPoint(route.id, struct.id!!, point)
    }
}
