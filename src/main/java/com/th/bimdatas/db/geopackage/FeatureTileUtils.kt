/*
 * Builds feature index managers that keep their index inside the GeoPackage file, and writes
 * feature rows so that each one is inserted and then indexed through the same manager. Both public
 * insert functions share newRow, which sets the geometry and the FEATURE_ID column, and insert,
 * which stores and indexes the row. They differ only in what they put in the remaining columns.
 * FEATURE_ID_1 and FEATURE_ID_2 carry the creator and type id for survey shapes but the layer
 * group and layer code for terrain shapes, so a reader must know which kind of shape a table
 * holds.
 */
package com.th.bimdatas.db.geopackage

import com.th.bimdatas.THApplication
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.features.index.FeatureIndexManager
import mil.nga.geopackage.features.index.FeatureIndexType
import mil.nga.geopackage.features.user.FeatureDao
import mil.nga.geopackage.features.user.FeatureRow
import mil.nga.geopackage.geom.GeoPackageGeometryData
import mil.nga.sf.Geometry

/**
 * Feature rows and their spatial index. The index is the GeoPackage table index, which needs no
 * SQL functions of its own.
 */
object FeatureTileUtils {

    /** An index manager over the table, with the table indexed, ready to index new rows. */
    fun indexFeatureIndexManager(geoPackage: GeoPackage?, featureDao: FeatureDao): FeatureIndexManager {
        // A tolerance of 0 leaves index queries unwidened; index() runs once over the rows already
        // in the table before the manager is handed back.
        val manager = featureIndexManager(geoPackage, featureDao, 0.0)
        manager.index()
        return manager
    }

    /** An index manager over the table whose bounding-box queries widen by [tolerance]. */
    fun featureIndexManager(geoPackage: GeoPackage?, featureDao: FeatureDao?, tolerance: Double): FeatureIndexManager {
        val manager = FeatureIndexManager(THApplication.context, geoPackage, featureDao)
        // Choosing GEOPACKAGE makes both index() and later queries use the table index stored in
        // the file rather than another index type.
        manager.indexLocation = FeatureIndexType.GEOPACKAGE
        manager.featureTableIndex.tolerance = tolerance
        return manager
    }

    /** Writes a survey record's shape: its udid, creator, colour and type id. */
    fun insertAndIndexGeometry(
        featureDao: FeatureDao,
        manager: FeatureIndexManager,
        geometry: Geometry,
        featureId: String,
        createBy: String?,
        type: String,
        typeId: String?
    ): FeatureRow {
        val row = newRow(featureDao, geometry, featureId)
        row.setValue(ColumnName.FEATURE_ID_1.rawValue, createBy)
        row.setValue(ColumnName.FEATURE_ID_2.rawValue, typeId)
        // The colour column receives the type argument, not a separate colour value.
        row.setValue(ColumnName.FEATURE_COLOR.rawValue, type)
        return insert(featureDao, manager, row)
    }

    /** Writes a terrain shape: its id, layer group and code, label text and its size, angle and colour. */
    fun insertAndIndexGeometry(
        featureDao: FeatureDao,
        manager: FeatureIndexManager,
        geometry: Geometry,
        id: String?,
        layerGroup: String?,
        layerCode: String?,
        text: String?,
        textHeight: Double?,
        widthFactor: Double?,
        angle: Double?,
        color: String
    ): FeatureRow {
        val row = newRow(featureDao, geometry, id)
        row.setValue(ColumnName.FEATURE_ID_1.rawValue, layerGroup)
        row.setValue(ColumnName.FEATURE_ID_2.rawValue, layerCode)
        row.setValue(ColumnName.TEXT.rawValue, text)
        row.setValue(ColumnName.TEXT_HEIGHT.rawValue, textHeight)
        row.setValue(ColumnName.TEXT_WIDTH_FACTOR.rawValue, widthFactor)
        row.setValue(ColumnName.TEXT_ROTATION.rawValue, angle)
        row.setValue(ColumnName.FEATURE_COLOR.rawValue, color)
        return insert(featureDao, manager, row)
    }

    private fun newRow(featureDao: FeatureDao, geometry: Geometry, featureId: String?): FeatureRow {
        val row = featureDao.newRow()
        // The geometry is wrapped with the table's own srsId, so it is stored under the table's
        // spatial reference whatever the Geometry object itself carries.
        row.geometry = GeoPackageGeometryData.create(featureDao.srsId, geometry)
        row.setValue(ColumnName.FEATURE_ID.rawValue, featureId)
        return row
    }

    private fun insert(featureDao: FeatureDao, manager: FeatureIndexManager, row: FeatureRow): FeatureRow {
        // The row is inserted before index(row) runs, so the index entry is made for a row that is
        // already stored; the same row object is then returned.
        featureDao.insert(row)
        manager.index(row)
        return row
    }
}
