/*
 * Click callback that opens the fragment's setting UI for the item it was built with.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.view.View

/**
 * The item is fixed at construction, whichever view fires the click.
 */
internal class OnBindItemClick(
    private val fragment:WatermarkFragment,
    private val item: WatermarkFragment.WatermarkItem
):
    Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.openWatermarkItemSetting(item)
    }
}
