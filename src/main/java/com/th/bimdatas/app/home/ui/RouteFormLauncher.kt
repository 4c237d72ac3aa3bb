package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.arch.QMUIFragment
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.FormInfo1Presenter
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.extension.startFragmentAndDestroyCurrent
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.utils.PileUtils
import com.th.kmm_shared.entity.RouteAction
import com.th.kmm_shared.entity.RouteActionEnum
import com.th.kmm_shared.entity.RouteStruct
import kotlinx.coroutines.launch

/**
 * 路线表单弹出：构建表单 presenter，设置各回调后显示。
 */
internal class RouteFormLauncher(
    private val presenter: HomeFragmentPresenter,
    private val form: FormInfo1Presenter,
    private val route: Route,
    private val struct: RouteStruct?,
) : (QMUIFragment, TypeTree, FormData, Boolean?) -> Unit {

    /**
     * Builds and shows the route form on the fragment's view lifecycle scope, so the coroutine is
     * cancelled if the view is destroyed before the presenter is built.
     */
    override fun invoke(self: QMUIFragment, type1: TypeTree, data: FormData, isNewCreate: Boolean?) {
        self.viewLifecycleOwner.lifecycleScope.launch {
            // A null presenter ends the launch without touching the container or starting any
            // fragment.
            val formsPresenter: PFormsPresenter = presenter.buildForms1Presenter(type1, data) ?: return@launch
            // Wire every callback before the fragment is started so none of them can fire unset.
            formsPresenter.routeForm = true
            formsPresenter.close = RouteFormCloseCallback(presenter)
            formsPresenter.uploadCompletionBlock = RouteFormUploadCallback(presenter)
            formsPresenter.deleteBlock = RouteFormDeleteCallback(presenter)
            formsPresenter.typeChangeBlock =
                RouteFormTypeChangeCallback(form, data)
            // The callback result arrives after this lambda returns, so form fields change only
            // once a design-line point is found; a null point, a null struct id or a failed WKT
            // conversion leaves everything unchanged.
            formsPresenter.pileChangeBlock = { self: PFormsPresenter, formData: FormData, value: Double, type: String ->
                PileUtils.calculatePositionOnDesign(value, route) { point ->
                    if (point != null) {
                        // The same numeric value fills all four mileage arguments of the move
                        // action, for example 1250.0 is passed as "1250.0" four times.
                        struct?.id?.let { _ ->
                            point.toWKT()?.let { wkt ->
                                val routeActionValue = RouteAction(
                                    struct.action?.id, RouteActionEnum.Move.rawValue, struct.id!!, presenter.prjItem.id, wkt,
                                    value.toString(), value.toString(), value.toString(), value.toString()
                                )
                                self.setupRouteAction(routeActionValue)
                                // graphics
                                formData.graphics = wkt
                                // Only the field matching the tag is set; an unknown tag still
                                // updates the graphics and the route point but no mileage field.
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
                                // 修改routeStruct和action的点
                                presenter.routeModule.updateRouteActionPoint(route.id, struct.id!!, point)
                            }
                        }
                    }
                }
            }
            (presenter.viewDelegate as HomeDelegate).changeFragmentContainerScreen(true)

            // Only an explicit true replaces the current fragment; false or null pushes the form
            // on top of it.
            if (isNewCreate == true) {
                presenter.startFragmentAndDestroyCurrent(
                    presenter.childFragmentManager, formsPresenter, R.id.fragment_content
                )
            } else {
                presenter.startFragment(
                    presenter.childFragmentManager, formsPresenter, R.id.fragment_content
                )
            }
        }
    }
}
