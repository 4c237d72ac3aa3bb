/*
 * Handles a tapped area record. A dedicated callback, when set, takes over completely. Otherwise
 * the general callback fires, then the record's geometry is converted, measured and given a view
 * annotation at its center. Storing the click key last lets the map-click handler skip details for
 * a repeated tap.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.mapbox.toMapBox

internal fun AreaDataModule.showClickDetail(data: FormData, formId: String, typeId: String) {
    val callback1 = areaDataClickBlock1
    if (callback1 != null) {
        callback1(this, data)
        // Returning here skips the annotation and leaves clickForm unchanged.
        return
    }
    areaDataClickBlock?.invoke(this, data)
    data.graphics?.toMapBox()?.let { graphic ->
        val centerPoint = if (graphic is Point) { graphic } else { TurfMeasurement.center(Feature.fromGeometry(graphic)).geometry() as Point }
        val area = if (graphic is Polygon || graphic is MultiPolygon) {
            TurfMeasurement.area(graphic)
        } else {
            null
        }
        // Points get neither length nor area; lines get only length, in metres.
        val length = when (graphic) {
            is Polygon -> TurfMeasurement.length(graphic, "metres")
            is MultiPolygon -> TurfMeasurement.length(graphic, "metres")
            is LineString -> TurfMeasurement.length(graphic, "metres")
            is MultiLineString -> TurfMeasurement.length(graphic, "metres")
            else -> null
        }
        addViewAnnotation(
            centerPoint,
            length,
            area
        )
    }
    clickForm = "$formId/$typeId"
}
