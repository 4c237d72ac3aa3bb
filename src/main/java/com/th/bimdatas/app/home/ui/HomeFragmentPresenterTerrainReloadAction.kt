/*
 * Reload callback for terrain data. It dismisses the loading tip, then reloads the terrain page,
 * the control point page and the terrain module with the current project, and hands the module to
 * the terrain page.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.utils.QMUITipUtils
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterTerrainReloadAction(private val presenter: HomeFragmentPresenter) :
    Lambda<Unit>(0), Function0<Unit> {


  override fun invoke() {
    // Dismisses the tip before the pages reload with prjItem.
    QMUITipUtils.dismiss()
    presenter.viewDelegate.mTerrainPage.reload(presenter.prjItem)
    presenter.viewDelegate.mControlPoint.reload(presenter.prjItem)
    presenter.terrainModule.reload(
      presenter.prjItem
    )
    // The page gets the module only after terrainModule.reload, so it never holds a module loaded
    // with an older prjItem.
    presenter.viewDelegate.mTerrainPage.mTerrainModule = presenter.terrainModule
  }
}
