/*
 * Splits the area records into pages of 500 and converts each page concurrently in the caller's
 * scope. It then switches to the IO dispatcher and runs two insert phases. First it stores every
 * converted FormData in one transaction. Then it writes the converted geometry into a per-project
 * area table. Each conversion result pairs a FormData with optional geometry bytes and a list of
 * bound values, and only entries with geometry reach the area table. Progress text is updated
 * between the phases, and the completion callback either reports an error or shows the sync
 * message.
 */
package com.th.bimdatas.app.upload.utils

import android.content.ContentValues
import com.blankj.utilcode.util.ToastUtils
import com.th.bimdatas.app.localData.db.AreaDataDBHelperManager
import com.th.bimdatas.app.upload.model.THAreaData
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.exception.UMException
import com.th.bimdatas.utils.QMUITipUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * AreaData 分批转换后插入 FormData 与 GPK
 */
internal suspend fun CoroutineScope.insertAreaData2GPK(
    areaDatas: MutableList<THAreaData>,
    prjId: String,
    now: Long
) {
    val pageSize = 500
    // Example: 1,234 records give pageCount 2 and extra 234, so the pages cover indices 0–499 and
    // 500–999, and the tail covers 1000–1233.
    val pageCount = areaDatas.size / pageSize
    val extra = areaDatas.size % pageSize
    val tasks =
        mutableListOf<Deferred<List<Pair<FormData, Pair<ByteArray?, List<Double>>?>>>>() //用于存放所得到的结果的一个数组对象列表
    val finished = AtomicInteger(0)
    for (i in 1..pageCount) {
        // subList is a view backed by areaDatas, so areaDatas must not be structurally changed
        // while the tasks run.
        val list = areaDatas.subList((i - 1) * pageSize, i * pageSize)
        val task = async {
            val insertValues = UploadTransformUtils.transformAreaData(
                list
            )
            val tempCount = finished.get() + 1
            finished.set(tempCount)

            insertValues
        }

        tasks.add(task)
    }
    // The tail page is launched even when extra is 0, and in that case it converts an empty list.
    val list = areaDatas.subList(pageCount * pageSize, pageCount * pageSize + extra)
    val task = async {
        val insertValues = UploadTransformUtils.transformAreaData(
            list
        )
        val tempCount = finished.get() + 1
        finished.set(tempCount)
        insertValues
    }
    tasks.add(task)
//等待所有的结果，并对其进行iteration和flattening操作。
    val results = tasks.awaitAll()
        .flatten()
    QMUITipUtils.changeMessage("开始插入调查数据：1/2", 0)


    withContext(Dispatchers.IO) {
        val list = results.map {
            it.first
        }
        // If dao() returns null, no FormData rows are inserted and the code still continues to the
        // area table phase.
        FormDataDao.dao()?.startTransaction {
            FormDataDao.dao()?.inserts(list)
        }
        QMUITipUtils.addProgress(1)
        QMUITipUtils.changeMessage("开始插入调查数据：2/2", 0)

        AreaDataDBHelperManager.manager(prjId).createTable(prjId)
        // The column check runs once, so each row adds createTime only when the table already has
        // that column.
        val hasCreateTime = AreaDataDBHelperManager.manager(prjId).checkColumnExists(prjId,"createTime")

        AreaDataDBHelperManager.manager(prjId)
            .inserts(prjId, block = { db, tableName ->
                var index = 1

                val lastInsertId =
                    AreaDataDBHelperManager.manager(prjId).getLastInsertId(db, tableName)

                AppDatabase.db()?.runInTransaction {
                    results.forEach { pair ->

                        if (pair.second == null) {
                            return@forEach
                        }
                        val formData = pair.first
                        val thGeoPointData = pair.second!!


                        val values = ContentValues().apply {
                            put(
                                "id",
                                index + lastInsertId
                            )
                            // The bounds list must hold at least eight values in this order, or
                            // indexing throws.
                            put("minX", thGeoPointData.second[0])
                            put("minY", thGeoPointData.second[1])
                            put("maxX", thGeoPointData.second[2])
                            put("maxY", thGeoPointData.second[3])
                            put("minL", thGeoPointData.second[4])
                            put("minA", thGeoPointData.second[5])
                            put("maxL", thGeoPointData.second[6])
                            put("maxA", thGeoPointData.second[7])
                            put("udid", formData.udid)
                            put("geometry", thGeoPointData.first)
                            put("typeId", formData.typeId)
                            put("createBy", formData.createBy)
                            if (hasCreateTime) {
                                put("createTime", formData.createTime1)
                            }
                        }
                        //先删除同 udid 的已有记录，再插入
                        AreaDataDBHelperManager.manager(prjId)
                            .delete(prjId, formData.udid)

                        // insertOrThrow throws on a failed insert instead of returning -1.
                        db.insertOrThrow(tableName, null, values)
                        index +=1

                    }
                }
                println("======area data 数据转换==数据转换：${index} / ${areaDatas.size}-time:${(System.currentTimeMillis() - now) / 1000.0}s")
                true
            }, completion = {
                if (it != null) {
                    ToastUtils.showShort("数据插入失败：AreaData转换异常")
                    UMException.report("areaData to FormData转换异常", it,prjId)
                    Bugly.report("areaData to FormData转换异常", it,prjId)
                } else {
                    QMUITipUtils.changeTipText("正在同步")
                }
            })

    }
}
