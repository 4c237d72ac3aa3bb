/*
 * Closes a route form, restores home's map screen and clears the selected route. The data type is
 * read but changes nothing, and the click mode decides what home shows afterwards.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.map.module.RouteModule
import kotlin.jvm.internal.Ref

/**
 * 路线表单关闭回调。
 */
internal class RouteFormDismissHandler(
    private val formData: Ref.ObjectRef<FormData>,
    private val presenter: HomeFragmentPresenter,
    private val isDoubleClick: Boolean,
) : (PFormsPresenter) -> Unit {

    override fun invoke(forms: PFormsPresenter) {
        when (formData.element.dataType) {
            FormDataType.Culvert -> {}
            // 涵洞
            else -> {
                // 其他表单
            }
        }
        (presenter.viewDelegate as HomeDelegate).hideFragment() {}
        // Opening by double click returns to the route list. Otherwise the home actions come back.
        if (isDoubleClick) {
            presenter.viewDelegate.showRouteList()
        } else {
            presenter.showAllHomeAction()
        }
        presenter.routeModule.flyIdentity()
        // The route selection is shared and static, so clearing it here leaves no route marked as
        // clicked after the form closes.
        RouteModule.clickRoute = null
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
