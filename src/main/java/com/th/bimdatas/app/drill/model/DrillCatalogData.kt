/*
 * Holds one drill catalog record as a Kotlin data class whose properties are all mutable and
 * non-null, so generated equals, hashCode, copy and toString cover every field.
 */
package com.th.bimdatas.app.drill.model

/**
 * No parameter has a default, so callers must pass all of them; because every property is var,
 * changing one after storing the object in a hash set or map key changes its hash code.
 */
data class DrillCatalogData(
    var cataFrom: Long,
    var cataInterval: Int,
    var cataTo: Long,
    var coreExtraction: String,
    var coreLeft: String,
    var coreLength: String,
    var createBy: String,
    var createTime: Long,
    var createUser: String,
    var diameter: String,
    var drillId: String,
    var drillWay: String,
    var id: String,
    var leftLen: String,
    var media: List<Any>,
    var note: String,
    var protectWay: String,
    var returnDepth: String,
    var returnFrom: String,
    var returnTimes: Int,
    var returnTo: String,
    var rockName: String,
    var route: String,
    var status: Int,
    var toolLen: String,
    var udid: String,
    var updateBy: String,
    var updateTime: Long,
    var updateUser: String
)
