/*
 * Helpers around an NGA GeoPackage: one registers a new feature table with its contents row and
 * geometry column, and the others merge, format and parse bounding boxes. toBoundingBoxString
 * writes the same comma order that toGPKBoundingBox reads, so a box can round-trip through text.
 */
package com.th.bimdatas.db.geopackage

import android.util.Log

import kotlin.math.max
import kotlin.math.min

import mil.nga.geopackage.BoundingBox
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.contents.Contents
import mil.nga.geopackage.contents.ContentsDataType
import mil.nga.geopackage.features.columns.GeometryColumns
import mil.nga.sf.GeometryType

@Throws(Exception::class)
fun GeoPackage.createFeatureTable(tableName: String, boundingBox: BoundingBox? = null) {
    // A table that already exists is left untouched, so a second call with the same name does
    // nothing.
    if (isTable(tableName)) {
        return
    }

    // A failure here is only logged, and table creation goes on.
    try {
        this.createGeometryColumnsTable()
    } catch (e: Exception) {
        Log.i("createFeatureTable", e.message ?: "createGeometryColumnsTable error")
    }

    val contents = Contents()
    contents.tableName = tableName
    contents.dataType = ContentsDataType.FEATURES
    contents.identifier = tableName

    // Without a box, the extent columns of the contents row stay unset.
    if (boundingBox != null) {
        contents.minX = boundingBox.minLongitude
        contents.minY = boundingBox.minLatitude
        contents.maxX = boundingBox.maxLongitude
        contents.maxY = boundingBox.maxLatitude
    }

    // WGS 84
    val srs = spatialReferenceSystemDao.queryForId(4326L)
    contents.srs = srs

    try {
        GPKUtils.createFeatureTable(this, contents)

        val geometryColumnsDao = geometryColumnsDao
        val geometryColumns = GeometryColumns()
        geometryColumns.contents = contents
        geometryColumns.columnName = ColumnName.GEOMETRY.rawValue
        geometryColumns.geometryType = GeometryType.GEOMETRY
        geometryColumns.srs = srs
        // Under the GeoPackage standard, 0 for z and m marks those coordinates as prohibited, so
        // geometries in this column are 2D.
        geometryColumns.z = 0
        geometryColumns.m = 0
        geometryColumnsDao.create(geometryColumns)
    } catch (e: Exception) {
        // The half-built table is dropped before rethrowing; otherwise the isTable check above
        // would skip it on the next attempt.
        deleteTableQuietly(tableName)
        throw e
    }
}

/**
 * Returns the smallest box covering both, e.g. (0,0,10,10) with (5,-5,20,5) gives (0,-5,20,10); it
 * can be null only when both inputs have a min above their max on the same axis.
 */
fun BoundingBox.le_unit(boundingBox: BoundingBox): BoundingBox? {
    val minLongitude = min(this.minLongitude, boundingBox.minLongitude)
    val maxLongitude = max(this.maxLongitude, boundingBox.maxLongitude)
    val minLatitude = min(this.minLatitude, boundingBox.minLatitude)
    val maxLatitude = max(this.maxLatitude, boundingBox.maxLatitude)
    return if (minLongitude <= maxLongitude && minLatitude <= maxLatitude) {
        BoundingBox(minLongitude, minLatitude, maxLongitude, maxLatitude)
    } else {
        null
    }
}

fun BoundingBox.toBoundingBoxString(): String {
    return "$minLongitude,$minLatitude,$maxLongitude,$maxLatitude"
}

/**
 * Reads "minX,minY,maxX,maxY"; null, empty text, a part count other than four, or any part that
 * does not parse as a double gives null, e.g. "1,2,3" or "1,a,3,4".
 */
fun String?.toGPKBoundingBox(): BoundingBox? {
    if (isNullOrEmpty()) {
        return null
    }

    val coordinates = this!!.split(",")
    if (coordinates.size != 4) {
        return null
    }

    val x1 = coordinates[0].toDoubleOrNull() ?: return null
    val y1 = coordinates[1].toDoubleOrNull() ?: return null
    val x2 = coordinates[2].toDoubleOrNull() ?: return null
    val y2 = coordinates[3].toDoubleOrNull() ?: return null

    return BoundingBox(x1, y1, x2, y2)
}
