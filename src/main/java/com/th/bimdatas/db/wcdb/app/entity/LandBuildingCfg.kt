/*
 * Holds optional building and land type settings as one value.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class LandBuildingCfg(
    val building: LandBuildingType? = null,
    val land: LandBuildingType? = null
)
