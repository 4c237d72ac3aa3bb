/*
 * Mutable description of one row in a QMUI list: text, detail text, section index, optional click
 * and switch callbacks and an itemView. Only sectionIndex has no default.
 */
package com.th.bimdatas.app.home.model

import android.widget.CompoundButton
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

data class SliderItem(
    var isCustom: Boolean = false,
    var clickBlock: ((QMUICommonListItemView) -> Unit)? = null,
    var switchOnCheckedChangeListener: ((compoundButton: CompoundButton, isChecked: Boolean) -> Unit)? = null,
    var text: String? = null,
    var type: Int? = 2,
    var sectionIndex: Int,
    var detailText: String? = null,
    var itemView: QMUICommonListItemView? = null
)
