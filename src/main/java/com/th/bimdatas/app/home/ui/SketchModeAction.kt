/*
 * Click handler that leaves sketching and always returns the presenter to the Map state. From
 * relation mode it restores the related icon, switches back to draw mode, slides out the
 * completion and close buttons, and shows the fragment and all layers. In any other mode it
 * restores the home actions and closes the sketch event.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideOut

internal class SketchModeAction(private val presenter: HomeFragmentPresenter) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (presenter.sketchedMode == SketchedMode.RELATION) {
            val id = presenter.areaModule.relationInvId!!
            presenter.areaModule.enLargeIconSize(id)
            presenter.areaModule.relationInvId = null
            presenter.sketchedMode = SketchedMode.DRAW
            presenter.viewDelegate.mBinding.hmCompletionAll.le_slideOut(QMUIDirection.BOTTOM_TO_TOP)
            presenter.viewDelegate.mBinding.hmCloseAll.le_slideOut(QMUIDirection.BOTTOM_TO_TOP)
            presenter.viewDelegate.showFragment(true)
            //显示所有图层
            presenter.routeModule.showAllLayers()
        } else {
            presenter.hiddenAllAction()
            presenter.showAllHomeAction()
            presenter.sketchEvent.close(presenter)
        }
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
