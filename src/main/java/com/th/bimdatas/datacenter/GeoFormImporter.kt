/*
 * Replaces one form node's stored records for a project with a downloaded list, then calls
 * geo2GPKG for that node. Value rows of each stored item are deleted before the items themselves.
 */
package com.th.bimdatas.datacenter

import com.google.gson.Gson
import com.th.bimdatas.app.upload.utils.UploadTransformUtils
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.utils.QMUITipUtils

internal class GeoFormImporter(private val item: FormNode, private val prjId: String) :
    (List<Map<String, Any>>) -> Boolean {
    override fun invoke(list: List<Map<String, Any>>): Boolean {
        // An empty list keeps the existing data instead of wiping it.
        if (list.isNullOrEmpty()) return true
        //删除
        FormDataDao.dao()?.getItems(item.uid, prjId)?.forEach {
            FormValueDao.dao()?.deleteByAreaId(it.udid)
        }
        //删除业务
        FormDataDao.dao()?.deleteByTypeId(item.uid, prjId)

        //添加
        val progress = 10.0 / list.size
        list.forEach { form ->
            UploadTransformUtils.json2formData(Gson().toJson(form), item, prjId, true)
            QMUITipUtils.addProgress(progress.toInt())
        }
        UploadTransformUtils.geo2GPKG(prjId, item.uid)
        return true
    }
}
