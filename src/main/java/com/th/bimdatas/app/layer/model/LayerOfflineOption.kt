/*
 * Extends a layer option with offline-package state: download status, local database path,
 * version, descriptor, bounds, center and transfer flags.
 */
package com.th.bimdatas.app.layer.model

import com.th.bimdatas.app.home.model.GeoGridType
import com.th.bimdatas.app.home.model.TileType

/**
 * sourceId defaults to layerId; subDomain, isVisible and isPageClick are not passed to the base
 * class, so they keep the base defaults.
 */
class LayerOfflineOption(
  name: String = "",
  geoGridType: String = GeoGridType.WebMercator.value,
  layerId: String = "",
  sourceId: String = layerId,
  sourceUrl: String = "",
  minZoom: Int = -1,
  maxZoom: Int = -1,
  tileSize: Int = 256,
  tileType: String = TileType.JPG.value,
  /**
   * 是否已下载,已下载为true
   */
  var isDownloaded: Boolean = false,
  var dbPath: String = "",
  var mbVersion: String = "",
  var descriptor: String = "",
  var boundsString: String = "",
  var bounds: ArrayList<Double> = ArrayList(),
  var center: ArrayList<Double> = ArrayList(),
  var isLocalData: Boolean = false,
  var isTransferComp: Boolean = false
) : LayerBaseItemOption(
  name,
  geoGridType,
  layerId,
  sourceId,
  sourceUrl,
  minZoom,
  maxZoom,
  tileSize,
  tileType
)
