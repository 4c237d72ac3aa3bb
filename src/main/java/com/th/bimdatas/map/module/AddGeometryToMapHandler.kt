/*
 * Handles the result of inserting collected data into the map: a non-null exception is reported to
 * both crash reporters with the project id and shown as a toast, otherwise the module reloads its
 * visible bounds.
 */
package com.th.bimdatas.map.module

import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.exception.UMException

class AddGeometryToMapHandler(
    private val formData: FormData,
    private val module: AreaDataModule
) : (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        if (e != null) {
            Bugly.report("采集数据插入转换异常", e, formData.prjId)
            UMException.report("采集数据插入转换异常", e, formData.prjId)
            ToastUtils.showShort("数据插入失败：采集数据转换异常")
        } else {
            module.reloadVisibleBounds()
        }
    }
}
