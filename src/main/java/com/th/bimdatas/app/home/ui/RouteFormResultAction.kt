/*
 * Handles a route form result. For a culvert form that was not deleted and that returned a route
 * action, it copies that action onto the structure. It then saves the route, redraws the structure
 * and reloads visible area bounds.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.kmm_shared.entity.RouteStruct
import kotlin.jvm.internal.Ref

/**
 * Because formData is held as a Ref, the action reads whichever FormData the holder points to at
 * invoke time, not at construction.
 */
internal class RouteFormResultAction(
    private val formData : Ref.ObjectRef<FormData>,
    private val struct : RouteStruct?,
    private val route: Route,
    private val presenter : HomeFragmentPresenter
) : ((PFormsPresenter, Boolean) -> Unit) {
    override fun invoke(it: PFormsPresenter, isDelete: Boolean) {
        if (!isDelete && formData.element.dataType == FormDataType.Culvert){

            if (it.routeAction != null){
                // When struct is null, no action is stored, yet the route is still inserted and
                // refreshed.
                struct?.action = it.routeAction
                RouteDao.dao()?.insert(route)
                this.presenter.routeModule.refreshStruct(route,struct)
                this.presenter.areaModule.reloadVisibleBounds()
            }
        }
        // Runs on every path, including deletes and non-culvert forms.
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
