package com.th.bimdatas.app.terrain.mapbox

/**
 * Each key's string value is the same as its constant name, so renaming one without the other
 * makes them differ.
 */
const val TERRAIN_LAYER_GROUP = "TERRAIN_LAYER_GROUP"
const val TERRAIN_LAYER_ID = "TERRAIN_LAYER_ID"
const val TERRAIN_DATA_ID = "TERRAIN_DATA_ID"
const val TERRAIN_DATA_TEXT = "TERRAIN_DATA_TEXT"
const val TERRAIN_DATA_TEXT_WIDTH_FACTOR = "TERRAIN_DATA_TEXT_WIDTH_FACTOR"
const val TERRAIN_DATA_TEXT_SIZE = "TERRAIN_DATA_TEXT_SIZE"
const val TERRAIN_DATA_TEXT_ROTATION = "TERRAIN_DATA_TEXT_ROTATION"
const val TERRAIN_DATA_COLOR = "TERRAIN_DATA_COLOR"
const val TERRAIN_DATA_ID_1 = "TERRAIN_DATA_ID_1"
