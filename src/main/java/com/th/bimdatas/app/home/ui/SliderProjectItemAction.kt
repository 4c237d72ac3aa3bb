/*
 * Opens the project list after registering two static callbacks on PrjListFragment. Picking a
 * project makes it the shared and current project, resets the stored zoom and updates the label.
 * It then reloads every module and list with that project and recomputes routes in a coroutine.
 * The layout callback finishes the activity.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV
import com.th.bimdatas.app.base.BaseService
import kotlinx.coroutines.launch

internal class SliderProjectItemAction(private val presenter : HomeFragmentPresenter, private val prjNameItemView : QMUICommonListItemView?) : ((QMUICommonListItemView)->Unit) {

    override fun invoke(p1: QMUICommonListItemView) {

        PrjListFragment.setItemClickBlock {

            BaseService.prjItemShare = it
            presenter.prjItem = it
            MMKV.defaultMMKV().encode("zoom", -1.0)
            // Falls back to a fixed label when the project has no real name.
            prjNameItemView?.text = it.prjRealName ?: "未知"
            presenter.routeModule.reload(it)

            presenter.areaModule.reload(it)
            presenter.terrainModule.reload(it)
            presenter.viewDelegate.mRouteList.reload(it)
            presenter.viewDelegate.mTerrainPage.reload(it)

            presenter.viewDelegate.mLocalDataList.reload(it)
            // Runs in the presenter's lifecycleScope, so the computation is cancelled once that
            // lifecycle is destroyed.
            presenter.lifecycleScope.launch {
                presenter.computeRouteList()
            }


        }

        PrjListFragment.setLayoutClickBlock {
            presenter.activity?.finish()
        }

        presenter.commonHolderActivity?.startActivity(PrjListFragment::class.java) {

            // Sends the currently selected project as JSON, before any new pick replaces it.
            putExtra("addBackItem", Gson().toJson(presenter.prjItem))
        }
    }
}
