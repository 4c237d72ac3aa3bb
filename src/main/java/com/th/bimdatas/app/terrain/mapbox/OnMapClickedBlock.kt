/*
 * Builds an edit record for a tapped terrain graphic and hands it to a click callback. The
 * function looks up layer metadata by id. It searches the field database by the numeric did and
 * the office database by graphicId. If neither database holds the graphic, it returns without
 * invoking any callback.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.NDBHelperManager
import com.th.bimdatas.app.terrain.db.TerrainDBHelper
import com.th.bimdatas.app.terrain.utils.toMapbox
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao
import com.th.bimdatas.map.mapbox.toWKT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TerrainRTreeModule.onMapClickedBlock(id: String, did: Number, graphicId: String) {
  val layer = LayerTypeListDao.dao()?.getItem(id)
  /*存储在外业数据库的图斑*/
  val tdb = TerrainDBHelper(dbName = TerrainDBHelper.terrainDBName(prj.id))
  // toInt truncates a fractional did, so a did of 3.7 queries record 3.
  val tg = tdb.query(prj.id, did.toInt())
  /*存储在内业数据库的图斑*/
  val ndb = NDBHelperManager.manager(prj.id)
  val nd = ndb.query(prj.id, graphicId)

  if (null == tg && null == nd) {
    return
  }

  // When both databases return a record, the field-database record is used.
  val geoJson = tg?.toMapbox()?.toWKT() ?: nd?.toMapbox()?.toWKT()
  // The callbacks run on the main dispatcher. If no layer metadata was found, fileName and layer
  // are passed as null.
  withContext(Dispatchers.Main) {
    // terrainClickBlock1 takes precedence over terrainClickBlock when set
    if (terrainClickBlock1 != null) {
      terrainClickBlock1?.invoke(
          this@onMapClickedBlock,
          GraphicEditDto(
              0, geoJson, fileName = layer?.layerGroup, graphicId = graphicId, layer = layer?.layerCode, prjId = prj.id
            )
        )
    } else {
      terrainClickBlock?.invoke(
          this@onMapClickedBlock,
          GraphicEditDto(
              0, geoJson, fileName = layer?.layerGroup, graphicId = graphicId, layer = layer?.layerCode, prjId = prj.id
            )
        )
    }
  }
}
