/*
 * Runs when a geometry edit is submitted. It closes all editing actions and writes the new
 * geometry into the form as WKT. It redraws the geometry, recomputes piles, reopens the form and
 * flies the map to the stored graphics. If a graphic edit is stored for this udid, that edit gets
 * the changed WKT and is uploaded.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.geojson.Geometry
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.map.mapbox.toJTS
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.module.BaseMapModule
import org.locationtech.jts.geom.GeometryFactory

class GeometryEditHandler(
    private val homePresenter: HomeFragmentPresenter,
    private val form: PFormsPresenter,
    private val type: TypeTree
) : (Geometry?) -> Unit {
    override fun invoke(geometry: Geometry?) {
        // 提交修改后，关闭所有编辑状态
        homePresenter.hiddenAllAction()
        // A null geometry leaves graphics as they were. The pile, fragment and fly steps still
        // run.
        geometry?.toWKT()?.let {
            form.formData?.graphics = it
            // 重新绘制
            form.formData?.let { data ->
                homePresenter.areaModule.reloadGeometryInMap(data, type)
            }
        }
        // 重新计算桩号
        form.computePile(true)
        // 打开编辑表单界面
        (homePresenter.viewDelegate as HomeDelegate).showFragment(true)
        (homePresenter.areaModule as BaseMapModule).fly(form.formData?.graphics?.toMapBox())

        // 涉及到地图编辑后，需要将地图CHG的图形发到后台
        form.formData?.udid?.let {
            GraphicEditDtoDao.dao()?.getItemByUdid(it)?.apply {
                // This WKT comes from a JTS conversion of the geometry, not from the string
                // written to graphics.
                val geometryFactory = GeometryFactory()
                geometry?.toJTS(geometryFactory)?.toWKT()?.let { wkt ->
                    chgLonlatWkt = wkt
                    homePresenter.terrainModule.uploadEdited(this)
                }
            }
        }
    }
}
