package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.arch.QMUIFragment
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.FormInfo1Presenter
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.kmm_shared.entity.RouteStruct
import kotlinx.coroutines.Dispatchers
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
     * Builds and shows the route form on home's view lifecycle scope: the info screen (self) closes
     * right after asking for the form, and the work must outlive its view. The launch is dispatched,
     * so it starts after that close (hide the sheet, pop) and never has its form popped by it.
     */
    override fun invoke(self: QMUIFragment, type1: TypeTree, data: FormData, isNewCreate: Boolean?) {
        presenter.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // A null presenter ends the launch without touching the container or starting any
            // fragment.
            val formsPresenter: PFormsPresenter = presenter.buildForms1Presenter(type1, data) ?: return@launch
            // Wire every callback before the fragment is started so none of them can fire unset.
            formsPresenter.isRouteForm = true
            formsPresenter.close = RouteFormPopCallback(presenter)
            formsPresenter.uploadCompletionBlock = RouteFormUploadCallback(presenter)
            formsPresenter.deleteBlock = RouteFormDeleteCallback(presenter)
            formsPresenter.typeChangeBlock =
                RouteFormExtPropCallback(form, data)
            // The chainage typed in the form moves the structure onto the design line (RouteFormPointHandler).
            formsPresenter.pileChangeBlock = RouteFormCalculateAction(route, struct, presenter)
            (presenter.viewDelegate as HomeDelegate).showFragment(true)

            // The info screen's close pops it, so the form takes its place on the back stack
            // (replacing it would hand the form the entry that pop removes), whatever isNewCreate says.
            presenter.startFragment(
                presenter.childFragmentManager, formsPresenter, R.id.fragment_content
            )
        }
    }
}
