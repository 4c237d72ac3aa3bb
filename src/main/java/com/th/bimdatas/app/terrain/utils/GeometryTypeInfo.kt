package com.th.bimdatas.app.terrain.utils

import mil.nga.sf.GeometryType

class GeometryTypeInfo(
    /**
     * Get the geometry type code
     *
     * @return type code
     */
    val geometryTypeCode: Int,

    /**
     * Get the geometry type
     *
     * @return type
     */
    val geometryType: GeometryType,

    /**
     * Can the geometry have Z dimension values?
     *
     * @return has Z dimension
     */
    @get:JvmName("hasZ")
    val hasZ: Boolean,

    /**
     * Can the geometry have M dimension values?
     *
     * @return has M dimension
     */
    @get:JvmName("hasM")
    val hasM: Boolean
)
