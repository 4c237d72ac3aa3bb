/*
 * Handles failures of a group upload coroutine. Every exception is printed and the tip is
 * dismissed. An RError with code 500000 and a non-blank message gets extra handling: its message
 * is parsed as a DTGroupInfo listing items that already belong to a group. The handler then syncs
 * the project's group list on IO. After that it shows an alert on Main with the count. If the user
 * chooses the removal action, the listed items are removed from the module's geometry lists and
 * the highlight is redrawn.
 */
package com.th.bimdatas.map.module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.datacenter.DataCenterCoroutine
import com.th.bimdatas.datacenter.ProgressType
import com.th.bimdatas.db.wcdb.app.entity.DTGroupInfo
import com.th.bimdatas.network.common.RError
import com.th.bimdatas.utils.QMUITipUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DTGroupUploadExceptionHandler(key: CoroutineExceptionHandler.Key, private val module: DTGroupModule) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("===============归组上传失败===================")
        println(exception)
        // Only this error code gets the removal flow; every other exception only prints and
        // dismisses.
        if(exception is RError && exception.code == 500000){
            if(exception.message != null && exception.message!!.isNotBlank()){
                val info = Gson().fromJson<DTGroupInfo>(
                    exception.message,
                    object : TypeToken<DTGroupInfo>() {}.type)
                // Null lists count as 0, so 2 dtInfo entries and a null invInfo give a count of 2.
                val str = "该数据共有${(info.dtInfo?.size?:0)+(info.invInfo?.size?:0)}条已归组，请移除后重试"
                // This runs in a separate scope with its own handler. If the sync fails, the
                // "download failed" message is shown through removeMessage and the alert is never
                // reached.
                CoroutineScope(Dispatchers.IO)
                    .launch(CoroutineExceptionHandler { coroutineContext: CoroutineContext,
                                                    throwable: Throwable ->
                        QMUITipUtils.removeMessage(ProgressType.DTGroup.value,2.0,
                            "用地归组下载失败")
                    }) { //拉取用地信息
                        // The alert is built only after this sync returns.
                        DataCenterCoroutine.syncDTGroupList(module.prj!!.id) //在主线程显示
                        withContext(Dispatchers.Main) {
                            QMUITipUtils.dismiss()
                            QMUITipUtils.showAlert(
                                module.context,
                                "提示",
                                str,
                                "关闭",
                                arrayOf("移除已归组数据"), true
                            ) { dialog: QMUIDialog, index: Int ->
                                if (index == 1) {
                                    // Only index 1 removes data; any other index just closes the
                                    // dialog.
                                    if (!info.dtInfo.isNullOrEmpty()) {
                                        // A geometry is dropped when its id matches any objId in
                                        // dtInfo. The id list is rebuilt for each geometry
                                        // checked.
                                        module.dtGeometries.removeAll { geometry ->
                                            info.dtInfo.map { it.objId }.contains(geometry.first)
                                        }
                                    }
                                    if(!info.invInfo.isNullOrEmpty()){
                                        module.invGeometries.removeAll { geometry ->
                                            info.invInfo.map { it.objId }.contains(geometry.first)
                                        }
                                    }
                                    // The highlight is cleared and then drawn again, so the map
                                    // shows only the geometries that remain.
                                    module.clearHighlight()
                                    module.drawHighlight()
                                }
                                dialog.dismiss()
                            }
                        }
                    }
            }
        }
        // This runs at once for every exception, before the launched sync has finished.
        QMUITipUtils.dismiss()
    }
}
