/*
 * Gets a GPKManager.manager for a project id and writes shapes into an area feature table with
 * insertFeatures. Its callback receives a feature DAO and an index and returns whether to keep the
 * writes, and its last argument receives the outcome. Bounding-box queries return the matching
 * rows, read by ColumnName raw values, and delete removes a feature by its id. Each test uses its
 * own project id, so rows from other tests never change the counts.
 */
package com.th.bimdatas.db.geopackage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.th.bimdatas.app.upload.utils.FormData2GpkInsert
import com.th.bimdatas.db.wcdb.app.entity.FormData
import mil.nga.geopackage.BoundingBox
import mil.nga.sf.Point
import mil.nga.sf.Polygon
import mil.nga.sf.LineString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The project's GeoPackage store as the survey sync and the terrain layers use it: shapes written
 * into a per-layer feature table, found again through the spatial index, and deleted by id.
 */
@RunWith(RobolectricTestRunner::class)
class GPKManagerTest {

    /**
     * The ring is closed by repeating the first point, which gives a square of 0.01 degrees.
     */
    private fun square(x: Double, y: Double) = Polygon(LineString(listOf(
        Point(x, y), Point(x + 0.01, y), Point(x + 0.01, y + 0.01), Point(x, y + 0.01), Point(x, y))))

    @Test
    fun insertQueryAndDeleteFeatures() {
        val gpk = GPKManager.manager("prj1")
        // Starts non-null, so assertNull passes only if the outcome callback ran and reported no
        // error.
        var error: Exception? = Exception("not called")
        gpk.insertFeatures("area", { _, dao, index ->
            FeatureTileUtils.insertAndIndexGeometry(dao, index, square(104.0, 30.0), "udid-1", "u1", "rgba(255,255,0,1)", "t1")
            // The longer overload also writes the text, the text height and further attributes,
            // which the second query reads back.
            FeatureTileUtils.insertAndIndexGeometry(dao, index, square(105.0, 31.0), "ter-1", "grp", "code", "标注",
                2.5, 1.0, 90.0, "#FF0000")
            true
        }) { error = it }
        assertNull(error)

        // The box surrounds only the square at (104, 30); the one at (105, 31) lies outside it.
        val hits = gpk.query("area", BoundingBox(103.9, 29.9, 104.1, 30.1))!!
        assertEquals(listOf("udid-1"), hits.map { it.getValueString(ColumnName.FEATURE_ID.rawValue) })
        val label = gpk.query("area", BoundingBox(104.9, 30.9, 105.1, 31.1))!!.single()
        assertEquals("标注", label.getValueString(ColumnName.TEXT.rawValue))
        // TEXT_HEIGHT comes back as a Double.
        assertEquals(2.5, label.getValue(ColumnName.TEXT_HEIGHT.rawValue) as Double, 0.0)

        gpk.delete("area", "udid-1")
        // After delete, the spatial index returns nothing for the same box.
        assertEquals(0, gpk.query("area", BoundingBox(103.9, 29.9, 104.1, 30.1))!!.count())
    }

    @Test
    fun aFailedInsertKeepsNoRowsAndReportsTheErrorOnce() {
        val gpk = GPKManager.manager("prj-failed")
        val results = mutableListOf<Exception?>()
        gpk.insertFeatures("area", { _, dao, index ->
            FeatureTileUtils.insertAndIndexGeometry(dao, index, square(104.0, 30.0), "udid-1", "u1", "rgba(255,255,0,1)", "t1")
            // Returning false must discard the insert above it.
            false
        }) { results.add(it) }
        // single() fails on zero or on two reports, so the error is reported exactly once.
        assertNotNull(results.single())
        assertEquals(0, gpk.query("area", BoundingBox(103.9, 29.9, 104.1, 30.1))!!.count())
    }

    @Test
    fun aFormWhoseGraphicsCannotBeConvertedKeepsItsFeature() {
        val gpk = GPKManager.manager("prj-keep")
        gpk.insertFeatures("area", { _, dao, index ->
            FeatureTileUtils.insertAndIndexGeometry(dao, index, square(104.0, 30.0), "udid-1", "u1", "rgba(255,255,0,1)", "t1")
            true
        }, null)
        // FormData2GpkInsert serves as the insert callback for a form with the same udid and empty
        // graphics, which cannot be converted.
        gpk.insertFeatures("area", FormData2GpkInsert(listOf(FormData(udid = "udid-1", graphics = "", typeId = "t1", prjId = "prj-keep", createBy = "u1"))), null)
        // The feature written first is still found under its id.
        assertEquals(listOf("udid-1"), gpk.query("area", BoundingBox(103.9, 29.9, 104.1, 30.1))!!
            .map { it.getValueString(ColumnName.FEATURE_ID.rawValue) })
    }
}
