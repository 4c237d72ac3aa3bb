/*
 * Shows a success toast, then reloads the route, terrain and local lists and the route module with
 * the current project, and refreshes the visible terrain.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils

internal class ReloadSuccessAction(private val presenter: HomeFragmentPresenter) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("同步成功")
        presenter.viewDelegate.mRouteList.reload(presenter.prjItem)
        presenter.viewDelegate.mTerrainPage.reload(presenter.prjItem)
        presenter.viewDelegate.mLocalDataList.reload(presenter.prjItem)
        // Unlike the local action, prjItem is not re-read from the database here.
        presenter.routeModule.clearCache()
        presenter.routeModule.reload(presenter.prjItem)
        presenter.terrainModule.reloadVisible()
    }
}
