/*
 * Fetches a project's layer data as a Single, using the signed-in user's access token to authorize
 * the request.
 */
package com.th.bimdatas.app.layer

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.network.model.BLayerData
import com.th.bimdatas.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Single

object LayerService {
  fun getLayerDatas(prjId: String, layerCode: String, layerGroup: String, pageStart: Int): Single<ArrayList<BLayerData>> {
    // Without shared login info, the method returns the no-login Single instead of calling the
    // server.
    val userInfoShare = BaseService.userInfoShare
        ?: return BaseService.NoLoginSingle()
    // The request takes layerGroup before layerCode, which is the reverse of this method's
    // parameter order.
    return RetrofitManager.service()
        .getLayerDatas(
            userInfoShare.accessToken, prjId, layerGroup, layerCode, pageStart, 5000
        ).responseTransform()
        .compose(SchedulerUtils.ioToMain())
  }
}
