/*
 * Opens a TerrainDataPresenter for the given layer type, wired to TerrainListCloseActionAlt for
 * closing and to TerrainItemLocateActionAlt for locating items. It shows the bottom container at
 * fixed peek and half-expanded ratios, then adds the fragment into R.id.fragment_content on the
 * child fragment manager.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.R
import com.th.bimdatas.app.terrain.ui.TerrainDataPresenter
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.extension.startFragment

internal class TerrainListOpenerAlt(private val presenter: HomeFragmentPresenter) : (LayerTypeList) -> Unit {
        override fun invoke(item: LayerTypeList) {
            val fragment =
                TerrainDataPresenter(item).apply {
                    //关闭地形列表
                    mCloseBlock = TerrainListCloseActionAlt(presenter)

                    //地形item点击的定位
                    mItemClickBlock = TerrainItemLocateActionAlt(presenter)
                }
            presenter.viewDelegate.showFragment(peekRatio = 0.33333334F, halfExpandedRatio = 0.5F)
            presenter.startFragment(
                presenter.childFragmentManager,
                fragment,
                R.id.fragment_content,
            )
            // The layer list behaviour is hidden while the terrain list is open;
            // TerrainListCloseActionAlt calls showBehavior to restore it.
            presenter.viewDelegate.mLayerList.hideBehavior()
        }
    }
