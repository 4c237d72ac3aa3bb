package com.th.bimdatas.map.module

/**
 * Property keys the map layers read for the pile label and its rotation.
 */
const val PROPERTY_PILE = "pile"
const val PROPERTY_BEARING = "bearing"
