/*
 * Holds a single top-level identifier string whose value matches its own name.
 */
package com.th.bimdatas.map.module

val AREA_SOURCE_ID = "AREA_SOURCE_ID"
