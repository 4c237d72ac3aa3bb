package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.module.RouteModule
import com.th.kmm_shared.entity.RouteStruct
import kotlinx.coroutines.launch

/**
 * Module route form action - Handles route item click.
 *
 * Contract:
 * - invoke(module, route, struct, treeData): Show route form
 *
 * Constraints:
 * - No business logic (delegate to presenter)
 * - No state storage
 */
class ModuleRouteFormAction(
    private val presenter: HomeFragmentPresenter
) : (RouteModule, Route, RouteStruct?, TypeTree?) -> Unit {
    override fun invoke(module: RouteModule, route: Route, struct: RouteStruct?, treeData: TypeTree?) {
        // Actions are hidden at once, before the coroutine starts, so they stay hidden even if the
        // form setup is cancelled.
        presenter.hiddenAllAction()
        presenter.viewLifecycleOwner.lifecycleScope.launch {
            // struct and treeData may be null and are passed through unchanged.
            presenter.setupRouteForm(route, struct, treeData)
        }
    }
}
