/*
 * Names of the string properties that AreaDataSource sets on the features it builds for each
 * area-data tile.
 */
@file:JvmName("AreaDataSourceKt")

package com.th.bimdatas.map.module

const val AREA_DATA_ID: String = "AREA_DATA_ID"

const val AREA_DATA_COLOR: String = "AREA_DATA_COLOR"

const val AREA_DATA_TYPE_ID: String = "AREA_DATA_TYPE_ID"

const val AREA_DATA_TYPE_ICON_ID: String = "AREA_DATA_TYPE_ICON_ID"

const val AREA_DATA_CREATE_USER_ID: String = "AREA_DATA_CREATE_USER_ID"
