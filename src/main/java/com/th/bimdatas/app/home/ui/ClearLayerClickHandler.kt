/*
 * Asks the user to confirm clearing the project's downloaded layers, then shows a loading tip and
 * hands cleanup to TerrainUtils with a TerrainCleanCallback bound to the presenter.
 */
package com.th.bimdatas.app.home.ui

import android.content.Context
import com.th.bimdatas.app.base.BaseBehaviorContentView
import com.th.bimdatas.app.terrain.utils.TerrainUtils
import com.th.bimdatas.utils.QMUITipUtils

class ClearLayerClickHandler(
    private val presenter: HomeFragmentPresenter
) : ((BaseBehaviorContentView) -> Unit) {

    override fun invoke(it: BaseBehaviorContentView) {
        QMUITipUtils.showAlert(
            context = presenter.activity as Context,
            title = "提示",
            message = "是否清空当前已下载图层？",
            cancelTitle = "取消",
            otherButton = arrayOf("清空"),
        ) { dialog, index ->
            if (index == 1) {
                QMUITipUtils.showLoadingTip(presenter.context, "删除中...")
                TerrainUtils.cleanTerrain(
                    presenter.prjItem.id,
                    TerrainCleanCallback(presenter)
                )
            }
            // The dialog is dismissed for every button, including after starting the clean.
            dialog.dismiss()
        }
    }
}
