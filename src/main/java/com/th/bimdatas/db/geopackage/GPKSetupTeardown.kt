/*
 * Returns an opened GeoPackage after making sure the file exists in the GeoPackage manager's
 * store. The file is created empty, copied from the app's assets, or opened in place from an
 * outside path.
 */
package com.th.bimdatas.db.geopackage

import android.content.Context
import java.io.File
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.GeoPackageFactory

/**
 * Opens the app's GeoPackage files through the GeoPackage manager, creating or importing them the
 * first time.
 */
object GPKSetupTeardown {

    /**
     * Opens the GeoPackage [name] in the manager's database folder, creating it empty when it does
     * not exist yet. The callers ask for no other folder ([directory] null) and no sample feature
     * or tile tables ([features] and [tiles] false); feature tables are made later, one per layer.
     */
    fun setUpCreate(
        directory: File?,
        context: Context,
        name: String,
        features: Boolean,
        allowEmptyFeatures: Boolean,
        tiles: Boolean
    ): GeoPackage {
        val manager = GeoPackageFactory.getManager(context)
        // The check is by name, so later calls reopen the same file instead of recreating it, and
        // the tables already in it survive.
        if (!manager.exists(name)) {
            manager.create(name)
        }
        return manager.open(name)
    }

    /**
     * Opens a GeoPackage shipped in the assets, copied into the manager's folder under the file's
     * own name on first use.
     */
    fun setUpImport(context: Context, assetPath: String): GeoPackage {
        val manager = GeoPackageFactory.getManager(context)
        // The stored name is the asset's file name without its extension; for example,
        // maps/base.gpkg becomes base.
        val name = File(assetPath).nameWithoutExtension
        if (!manager.exists(name)) {
            // use closes the asset stream once the import returns or throws.
            context.assets.open(assetPath).use { manager.importGeoPackage(name, it) }
        }
        return manager.open(name)
    }

    /** Opens a GeoPackage file where it lies, without copying it. */
    fun setUpOpenExternal(context: Context, fileName: File): GeoPackage {
        return GeoPackageFactory.getManager(context).openExternal(fileName)
    }
}
