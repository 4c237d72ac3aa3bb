/*
 * Completion button handler with two paths. In relation mode it restores the related icon,
 * switches back to draw mode and slides out the completion and close buttons. It then shows the
 * fragment, all layers and the refreshed related-area list. In any other mode it finishes the
 * sketch, but only when the sketch check passes.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideOut

/**
 * 完成绘制
 */
internal class DrawCompletionAction(private val presenter: HomeFragmentPresenter) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (presenter.sketchedMode == SketchedMode.RELATION) {
            // Relation mode needs relationInvId to be set, since !! throws on null.
            val id = presenter.areaModule.relationInvId!!
            presenter.areaModule.enLargeIconSize(id)
            presenter.areaModule.relationInvId = null
            presenter.sketchedMode = SketchedMode.DRAW
            presenter.viewDelegate.mBinding.hmCompletionAll.le_slideOut(QMUIDirection.BOTTOM_TO_TOP)
            presenter.viewDelegate.mBinding.hmCloseAll.le_slideOut(QMUIDirection.BOTTOM_TO_TOP)
            presenter.viewDelegate.showFragment(true)
            //显示所有图层
            presenter.routeModule.showAllLayers()
            //更新列表
            val adapter = presenter.viewDelegate.mRelationPresenter.mAdapter
            adapter.setList(presenter.areaModule.relatedAreaList)
        } else {
            if (!presenter.sketchEvent.check()) {
                return
            }
            presenter.sketchEvent.drawCompletion(presenter)
        }
    }
}
