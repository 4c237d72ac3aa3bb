/*
 * Writes a list of forms as features into a GeoPackage feature table and keeps the feature index
 * in step. For each form with graphics, the geometry is converted with toGPK. Any feature with the
 * same udid is deleted, and the new geometry is inserted and indexed with a yellow type string
 * plus the form's creator and type id. The caller supplies the open GeoPackage, the table's dao
 * and its index manager.
 */
package com.th.bimdatas.app.upload.utils

import android.graphics.Color
import com.mapbox.maps.extension.style.utils.ColorUtils
import com.th.bimdatas.db.geopackage.ColumnName
import com.th.bimdatas.db.geopackage.FeatureTileUtils
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.mapbox.toGPK
import com.th.bimdatas.utils.QMUITipUtils
import mil.nga.geopackage.GeoPackage
import mil.nga.geopackage.features.index.FeatureIndexManager
import mil.nga.geopackage.features.user.FeatureDao

class FormData2GpkInsert(
    private val list: List<FormData>
) :
    Function3<GeoPackage, FeatureDao, FeatureIndexManager, Boolean> {
    override fun invoke(
        gpkFile: GeoPackage,
        dao: FeatureDao,
        manager: FeatureIndexManager
    ): Boolean {


        // Progress text uses indexOf, which is a linear scan per call and gives the first position
        // for equal duplicates.
        list.forEach { data ->
            val start = System.currentTimeMillis()
            QMUITipUtils.changeTipText("${list.indexOf(data)} / ${list.size}")
            println("======area data 数据转换==开始数据转换：${list.indexOf(data)} / ${list.size}")
            println("======area data 数据转换==area to form转换完成：${list.indexOf(data)} / ${list.size}")
            if (data.graphics == null) return@forEach
            // The where clause matches the feature id column against the form's udid, and the same
            // udid is passed as its argument in the delete below.
            val s = dao.buildWhere(ColumnName.FEATURE_ID.rawValue, data.udid)
            val geoMetry = toGPK(
                inputBean = data.graphics ?: return@forEach
            ) ?: return@forEach
            // The delete runs after the conversion, so a form whose graphics can't be converted
            // keeps its feature.
            dao.delete(s, arrayOf(data.udid))
            println("======area data 数据转换==图形转gpk完成：${list.indexOf(data)} / ${list.size}")

            // Insertion and index update go through one helper, so the index manager must belong
            // to the same table as the dao.
            FeatureTileUtils.insertAndIndexGeometry(
                featureDao = dao,
                manager = manager,
                geometry = geoMetry,
                featureId = data.udid,
                createBy = data.createBy,
                type = ColorUtils.colorToRgbaString(Color.YELLOW),
                typeId = data.typeId
            )

            println("======area data 数据转换==数据转换：${list.indexOf(data)} / ${list.size}-time:${(System.currentTimeMillis() - start) / 1000.0}s")

        }
        // Skipped forms do not change the result; true comes back whenever the loop finishes
        // without throwing.
        return true
    }
}
