/*
 * Callback with no arguments, built around the home presenter. All three reloads receive the same
 * presenter.prjItem, so the pages and the module refresh for the current project.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.utils.QMUITipUtils

/**
 * After the downloaded layers are cleared: the tip goes, and the layer pages and the terrain
 * module load again from the emptied tables.
 */
internal class TerrainCleanCallback(private val presenter: HomeFragmentPresenter) : () -> Unit {
    override fun invoke() {
        QMUITipUtils.dismiss()
        presenter.viewDelegate.mTerrainPage.reload(presenter.prjItem)
        presenter.viewDelegate.mControlPoint.reload(presenter.prjItem)
        presenter.terrainModule.reload(presenter.prjItem)
    }
}
