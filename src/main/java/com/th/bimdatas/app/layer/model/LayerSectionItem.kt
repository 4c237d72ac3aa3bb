/*
 * Wraps a layer option as a QMUI section model so list diffing can tell items apart and spot
 * changes.
 */
package com.th.bimdatas.app.layer.model

import com.qmuiteam.qmui.widget.section.QMUISection

class LayerSectionItem(private val itemOption: LayerBaseItemOption) : QMUISection.Model<LayerSectionItem> {

  val option = itemOption

  override fun cloneForDiff(): LayerSectionItem {
    return LayerSectionItem(option)
  }

  override fun isSameItem(other: LayerSectionItem?): Boolean {
    // Identity rests on layerId alone.
    return option.layerId == other?.option?.layerId
  }

  override fun isSameContent(other: LayerSectionItem?): Boolean {
    // Compares name, layerId, sourceUrl, zoom range and tile size; a null other yields false
    // through the safe-call chain.
    return other?.itemOption?.name == itemOption.name
        && other.itemOption.layerId == itemOption.layerId
        && other.itemOption.sourceUrl == itemOption.sourceUrl
        && other.itemOption.minZoom == itemOption.minZoom
        && other.itemOption.maxZoom == itemOption.maxZoom
        && other.itemOption.tileSize == itemOption.tileSize

  }
}
