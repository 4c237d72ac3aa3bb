/*
 * Passes a form's mileage request to PileUtils to find a position on the route's design. A
 * RouteFormPointHandler goes with it, carrying the form, type, route, structure and both
 * presenters.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.utils.PileUtils
import com.th.kmm_shared.entity.RouteStruct

internal class RouteFormCalculateAction(private val route : Route, private val struct : RouteStruct?, private val presenter : HomeFragmentPresenter) : ((PFormsPresenter, FormData, Double, String)->Unit) {
    override fun invoke(presenter_form: PFormsPresenter, formData: FormData, mileage: Double, type: String) {

        // Each call builds a new handler, so each request keeps its own mileage, form data and
        // type.
        PileUtils.calculatePositionOnDesign(mileage, route, RouteFormPointHandler(struct, presenter, mileage, formData, type, route ,presenter_form))
    }
}
