/*
 * Callback that replaces one watermark item's content with the edited text and refreshes the
 * fragment's list and preview.
 */
package com.th.bimdatas.app.tools.paint.ui

internal class ItemSettingChange3(
    private val item: WatermarkFragment.WatermarkItem,
    private val fragment: WatermarkFragment
):Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // The assignment comes before both refresh calls; the listener call at the end does
        // nothing when no listener is registered.
        item.content = newValue
        fragment.adapter.notifyDataSetChanged()
        fragment.updatePreview()
        // 通知配置更改
        fragment.watermarkChangeListener?.onWatermarkContentChanged()
    }
}
