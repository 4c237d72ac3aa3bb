/*
 * Holds one flat record of mutable properties and has no behavior of its own; because it is a data
 * class, equals, hashCode, copy and toString are generated over every constructor property.
 */
package com.th.bimdatas.app.drill.model

/**
 * Every property is a non-null var with no default, so callers must supply all of them. Changing a
 * property after storing an instance in a hash-based set or map changes its hash.
 */
data class DrillCatalogXData(
    var cataDepth: String,
    var cataFrom: String,
    var cataTime: Long,
    var cataTimes: Int,
    var cataTo: String,
    var coreDesc: String,
    var createBy: String,
    var createTime: Long,
    var createUser: String,
    var drillId: String,
    var fillType: Int,
    var id: String,
    var landAge: String,
    var landColor: String,
    var landDensity: String,
    var landExtraction: String,
    var landGrow: String,
    var landHumidity: String,
    var landName: String,
    var landOrigin: String,
    var landPlasticity: String,
    var landRadian: String,
    var landType: String,
    var landUniformity: String,
    var landWeathering: String,
    var layerDepth: String,
    var layerFootage: String,
    var layerNo: String,
    var layerThick: Int,
    var media: List<Any>,
    var route: String,
    var rqd: String,
    var status: Int,
    var udid: String,
    var updateBy: String,
    var updateTime: Long,
    var updateUser: String
)
