package com.th.bimdatas.app.terrain.utils

import mil.nga.sf.GeometryType
import org.locationtech.jts.geom.Geometry

/**
 * A filter using geometry information to determine whether it should be rendered or not.
 *
 * FlatBuffer的独立类型
 * */
interface FBGeometryFilter {

    /**
     * Return true if the geometry (contained by the specified type) should be filtered from
     * rendering.
     *
     * @param containingType containing geometry type
     *
     * @param geometry geometry
     *
     * @return true if geometry should be filtered
     */
    fun filter(containingType: GeometryType?, geometry: Geometry?): Boolean

}
