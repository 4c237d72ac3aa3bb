/*
 * Wraps a header option as a QMUI section model for list diffing.
 */
package com.th.bimdatas.app.layer.model

import com.qmuiteam.qmui.widget.section.QMUISection

class LayerSectionHeader(headerOption: LayerHeaderOption) : QMUISection.Model<LayerSectionHeader> {

  val option = headerOption

  override fun cloneForDiff(): LayerSectionHeader {
    return LayerSectionHeader(option)
  }

  override fun isSameItem(other: LayerSectionHeader?): Boolean {
    // Headers match by option index, and a null other never matches.
    return other?.option?.run { option.index == this.index } ?: false
  }

  override fun isSameContent(other: LayerSectionHeader?): Boolean {
    // Content always counts as unchanged, so a name change alone is never reported as a content
    // change.
    return true
  }
}
