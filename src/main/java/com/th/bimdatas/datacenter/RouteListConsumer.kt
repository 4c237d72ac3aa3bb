/*
 * Stores downloaded routes for one project on the shared DataCenter coroutine scope. It advances
 * the progress tip and logs the time elapsed since now. It then replaces the project's stored
 * routes and clears its pile cache. Finally it converts the piles into a GPK and completes the
 * single with the routes.
 */
package com.th.bimdatas.datacenter

import com.tencent.mmkv.MMKV
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.map.module.RoutePileTransform
import com.th.bimdatas.map.module.RoutePileSource
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

internal class RouteListConsumer(
    private val now: Long,
    private val prjId: String,
    private val emitter: SingleEmitter<java.util.ArrayList<Route>>
) : Consumer<java.util.ArrayList<Route>> {

    override fun accept(routes: java.util.ArrayList<Route>) {
        DataCenter.coroutineScope.launch {
            QMUITipUtils.addProgress(10)
            QMUITipUtils.changeMessage("开始转换路线数据...",ProgressType.Route.value)
            println("========路线下载完成：${(System.currentTimeMillis() - now) / 1000.0}s，开始转换桩号===========")
            // The delete and the cache clear come first, so old rows and old pile data do not mix
            // with the new list.
            AppDatabase.db()?.routeDao()?.delete(prjId)
            MMKV.mmkvWithID("ROUTE_DATA_PILE" + prjId).clearAll()
            AppDatabase.db()?.routeDao()?.addItems(routes)
            val gpkName =
                RoutePileSource.pileGPKName(prjId)
            RoutePileTransform.transform(gpkName, prjId, routes)
            emitter.onSuccess(routes)
        }
    }

}
