/*
 * Creates a feature table with the fixed set of columns that the feature writers fill, and
 * registers the table in the GeoPackage's contents.
 */
package com.th.bimdatas.db.geopackage

import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.contents.Contents
import mil.nga.geopackage.db.GeoPackageDataType
import mil.nga.geopackage.features.user.FeatureColumn
import mil.nga.geopackage.features.user.FeatureTable
import mil.nga.sf.GeometryType

object GPKUtils {

    /**
     * Creates the feature table named by [contents] with the columns the app writes and reads
     * (see [ColumnName]) and registers its contents row; the caller adds the geometry column row.
     */
    fun createFeatureTable(geoPackage: GeoPackage, contents: Contents) {
        // The list starts with the primary key ID and a geometry column of the generic GEOMETRY
        // type, so any kind of shape fits. It continues with the text and number columns that
        // survey rows and terrain rows share.
        val columns = listOf(
            FeatureColumn.createPrimaryKeyColumn(ColumnName.ID.rawValue),
            FeatureColumn.createGeometryColumn(ColumnName.GEOMETRY.rawValue, GeometryType.GEOMETRY),
            FeatureColumn.createColumn(ColumnName.FEATURE_ID.rawValue, GeoPackageDataType.TEXT),
            FeatureColumn.createColumn(ColumnName.FEATURE_ID_1.rawValue, GeoPackageDataType.TEXT),
            FeatureColumn.createColumn(ColumnName.FEATURE_ID_2.rawValue, GeoPackageDataType.TEXT),
            FeatureColumn.createColumn(ColumnName.FEATURE_COLOR.rawValue, GeoPackageDataType.TEXT),
            FeatureColumn.createColumn(ColumnName.TEXT.rawValue, GeoPackageDataType.TEXT),
            FeatureColumn.createColumn(ColumnName.TEXT_HEIGHT.rawValue, GeoPackageDataType.DOUBLE),
            FeatureColumn.createColumn(ColumnName.TEXT_WIDTH_FACTOR.rawValue, GeoPackageDataType.DOUBLE),
            FeatureColumn.createColumn(ColumnName.TEXT_ROTATION.rawValue, GeoPackageDataType.DOUBLE)
        )
        // The table names ColumnName.GEOMETRY as its geometry column, which matches the column
        // built above.
        geoPackage.createFeatureTable(FeatureTable(contents.tableName, ColumnName.GEOMETRY.rawValue, columns))
        // The contents row is written only after the table exists, so a failure while creating the
        // table leaves no contents entry behind.
        geoPackage.contentsDao.create(contents)
    }
}
