/*
 * Hands a project's area, layer and form sync requests to DataCenter, passing the caller's success
 * and optional failure callbacks through unchanged. Clients reach these methods through the binder
 * returned from onBind.
 */
package com.th.bimdatas.datacenter

import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.th.bimdatas.app.base.service.ServiceCompat
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

class DCenterService : ServiceCompat() {
    override fun TAG(): String = DCenterService::class.java.simpleName

    override fun getChannelId() = 1

    override fun getChannelName() = "数据同步通知"

    override fun getNotificationContent() = "数据同步中..."

    private val binder = DataCenterBinder()

    override fun onBind(intent: Intent?): IBinder {
        // Each bind points the single shared binder back at this service before returning it, so
        // every client gets the same binder instance.
        binder.service = this
        return binder
    }

    var mShouldStopService: Boolean = false

    /**
     * 同步区域数据
     */
    fun syncAreaData(
        context: Context?,
        prjItem: PrjListItem,
        success: () -> Unit,
        failure: (() -> Unit)? = null
    ) {
        DataCenter.syncAreaData(context, prjItem, success, failure)
    }


    /**
     * 同步图层数据
     */
    fun syncLayerDatas(
        prjItem: PrjListItem,
        success: () -> Unit,
        failure: (() -> Unit)? = null
    ) {
        // Only the project id goes to DataCenter here, while area sync passes the context and the
        // whole item.
        DataCenter.syncLayerDatas(prjItem.id, success, failure)
    }

    /**
     * 同步数据表单
     */
    fun syncForms(
        prjItem: PrjListItem,
        success: () -> Unit,
        failure: (() -> Unit)? = null
    ) {
        DataCenter.syncForms(prjItem.id, success, failure)
    }
}
