package com.th.bimdatas.datacenter

import com.th.bimdatas.utils.QMUITipUtils

/**
 * Adds 10 to the shared tip progress, then calls removeMessage for the layer progress type with a
 * download-complete text.
 */
object LayerListProgressDone : () -> Unit {
    override fun invoke() {
        QMUITipUtils.addProgress(10)
        QMUITipUtils.removeMessage(
            ProgressType.Layer.value,
            2.0,
            "图层数据下载完成"
        )
    }
}
