/*
 * Describes one map tile layer: its source URL, grid type, zoom range, tile size and format, plus
 * visibility and click flags. Equality and hashing look only at tile-source fields, so two layers
 * with different names or ids but the same source count as equal. needReproject flags any grid
 * that is not Web Mercator.
 */
package com.th.bimdatas.app.layer.model

import com.google.gson.Gson
import com.th.bimdatas.app.home.model.GeoGridType
import com.th.bimdatas.app.home.model.TileType

open class LayerBaseItemOption(
    var name: String = "",
    var geoGridType: String = GeoGridType.WebMercator.value,
    var layerId: String = "",
    var sourceId: String = "",
    var sourceUrl: String = "",
    var minZoom: Int = -1,
    var maxZoom: Int = -1,
    var tileSize: Int = 256,
    var tileType: String = TileType.JPG.value,
    var subDomain: List<String> = emptyList(),
    var isVisible: Boolean = false,
    var isPageClick: Boolean = false
) {

  override fun equals(other: Any?): Boolean {
    try {
      val gson = Gson()
      // other is round-tripped through JSON so that any object with matching field names can be
      // compared; for example, a LayerOfflineOption with the same source equals a plain base
      // option.
      val option = gson.fromJson(gson.toJson(other), LayerBaseItemOption::class.java)
      if (option == null) {
        return super.equals(other)
      } else {
        if (geoGridType == option.geoGridType &&
            sourceUrl == option.sourceUrl &&
            minZoom == option.minZoom &&
            maxZoom == option.maxZoom &&
            tileSize == option.tileSize &&
            tileType == option.tileType &&
            subDomain.size == option.subDomain.size
        ) return true
        return false
      }
    } catch (e: Exception) {
      return super.equals(other)
    }
  }

  /**
   * Hashes exactly the fields equals compares, including subDomain by size only, so equal options
   * hash alike.
   */
  override fun hashCode(): Int {
    return listOf(geoGridType, sourceUrl, minZoom, maxZoom, tileSize, tileType, subDomain.size).hashCode()
  }


  fun needReproject(): Boolean {
    return geoGridType != GeoGridType.WebMercator.value
  }

}
