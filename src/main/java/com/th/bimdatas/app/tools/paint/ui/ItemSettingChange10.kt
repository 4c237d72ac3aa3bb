/*
 * Edit callback taking a title and a content string that writes the content into one watermark
 * item, then refreshes the fragment.
 */
package com.th.bimdatas.app.tools.paint.ui

internal class ItemSettingChange10(
    private val item: WatermarkFragment.WatermarkItem,
    private val fragment: WatermarkFragment
): Function2<String, String, Unit> {
    override fun invoke(newTitle: String, newContent: String) {
        // The content is stored before the adapter and preview refresh, and the listener is
        // notified last, only when one is set.
        item.content = newContent
        fragment.adapter.notifyDataSetChanged()
        fragment.updatePreview()
        // 通知配置更改
        fragment.watermarkChangeListener?.onWatermarkContentChanged()
    }
}
