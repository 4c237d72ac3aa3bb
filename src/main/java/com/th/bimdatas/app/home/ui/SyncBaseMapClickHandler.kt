/*
 * Syncs the project's layer type list from DataCenter behind a loading tip, then reloads terrain
 * page, control points and terrain module, or toasts a failure.
 */
package com.th.bimdatas.app.home.ui

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.base.BaseBehaviorContentView
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.utils.QMUITipUtils

class SyncBaseMapClickHandler(
    private val presenter: HomeFragmentPresenter
) : ((BaseBehaviorContentView) -> Unit) {

    override fun invoke(it: BaseBehaviorContentView) {
        QMUITipUtils.showLoadingTip(presenter.context, "同步底图中...")
        // Each callback dismisses the loading tip first; on success the terrain module is reloaded
        // before the terrain page is pointed at it.
        DataCenter.syncLayerTypeList(
            presenter.prjItem.id,
            success = {
                QMUITipUtils.dismiss()
                presenter.viewDelegate.mTerrainPage.reload(presenter.prjItem)
                presenter.viewDelegate.mControlPoint.reload(presenter.prjItem)
                presenter.terrainModule.reload(presenter.prjItem)
                presenter.viewDelegate.mTerrainPage.mTerrainModule =
                    presenter.terrainModule
            },
            failure = {
                QMUITipUtils.dismiss()
                ToastUtils.showShort("同步底图失败")
            }
        )
    }
}
