package com.th.bimdatas.map.utils

import com.th.bimdatas.app.terrain.utils.toFlatBuffers
import com.th.kmm_shared.entity.Coordinate
import mil.nga.sf.LineString
import mil.nga.sf.Point

/**
 * A route pile as a flat-buffer line from the pile point to its dim point (GCJ-02 in), labelled with
 * its text and rotated by bearing. Whole piles get layerCode "1", the others "0": the overlap_key
 * the km and sm pile layers filter on.
 */
fun toFlatBuffer(coordinate: Coordinate, text: String, showProperty: Boolean, bearing: Double): ByteArray? {
    val line = LineString(
        listOf(
            Point(coordinate.x ?: return null, coordinate.y ?: return null),
            Point(coordinate.dimX ?: return null, coordinate.dimY ?: return null)
        )
    )
    return line.toFlatBuffers("", 2, text, null, bearing, "", if (showProperty) "1" else "0", null, "", false)?.first
}
