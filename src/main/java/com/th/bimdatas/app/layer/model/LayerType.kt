package com.th.bimdatas.app.layer.model

/**
 * Where a layer comes from: built in, user defined, or offline.
 */
enum class LayerType{
  Default , //自带图层
  Custom , //自定义图层
  Offline  //离线图层
}
