/*
 * Wraps the backend calls for projects, project users and configs, user and organization info,
 * form deletion and paged cross-section lists as RxJava Singles. Every method first reads the
 * stored login user and, when it is null, returns BaseService.NoLoginSingle() without any request.
 * Otherwise it issues a Retrofit call, unwraps the response with responseTransform and applies
 * checkLogin. Most calls then switch threads with ioToMain. getHdmList skips that switch, and
 * co_getHdmList turns it into a suspend call for coroutine callers.
 */
package com.th.bimdatas.app.home.service

import android.util.Log
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.app.terrain.service.TerrainService
import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.HdmListInfo
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseParser
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.network.utils.Preference
import com.th.bimdatas.rx.extension.disposed
import com.th.bimdatas.rx.scheduler.SchedulerUtils
import com.th.kmm_shared.entity.OrgInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object HomeService {
    /**
     * Persisted logged-in user stored under a fixed preference key with a null default. A null
     * value is treated as logged out by every method here, and its accessToken is sent with the
     * token-based calls.
     */
    private var userInfoShare: UserInfo? by Preference("LOGIN_USER_INFO_KEY", null, UserInfo::class.java)

    fun getPrjList(): Single<ArrayList<PrjListItem>> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getPrjList(userInfoShare!!.accessToken)
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Requires a login but sends only prjId, not the access token.
     */
    fun getPrjUsers(prjId: String): Single<List<UserInfo>> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getUserByPrj(prjId)
            .responseTransform()
            .responseParser {
                // Map the server's userId field onto UserInfo.id, keeping the original id as tempId
                val json = Gson().toJson(it.list)
                    .replace("\"id\":", "\"tempId\":")
                    .replace("\"userId\":", "\"id\":")
                // The replace calls match only quoted key names followed by a colon, so values are
                // left untouched and the first replace does not alter the "userId" key.
                Gson().fromJson<List<UserInfo>>(json, object : TypeToken<List<UserInfo>>() {}.type)
            }
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }


    fun getPrjConfigList(prjId: String): Single<ArrayList<PrjConfigItem>> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getPrjConfigList(prjId)
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    fun getUserInfo(): Single<UserInfo> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getUserInfo(userInfoShare!!.accessToken)
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    fun deleteFormData(formData: FormData): Single<String> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        // A null or empty sid gives no server id to delete, so a fixed success message is emitted
        // at once without a network call or the ioToMain scheduler switch.
        if (formData.sid.isNullOrEmpty()) {
            return Single.create {
                it.onSuccess("删除成功")
            }
        }
        // Sends the sid, the token, the record's prjId and the fixed "YK" argument.
        return RetrofitManager.service()
            .deleteFormData(formData.sid!!, userInfoShare!!.accessToken, formData.prjId, "YK")
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    fun deleteGeoFormData(formData: FormData): Single<String> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        if (formData.sid.isNullOrEmpty()) {
            return Single.create {
                it.onSuccess("删除成功")
            }
        }
        return RetrofitManager.service()
            .deleteGeoFormData(formData.sid!!)
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    fun getOrgInfo(): Single<OrgInfo> {
        userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .getOrgInfo(userInfoShare!!.accessToken)
            .responseTransform()
            .checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Has no ioToMain, so results are not moved to the main thread; callers such as co_getHdmList
     * handle them directly. The page size comes from TerrainService, the same value startDownload
     * uses to compute progress, so both stay consistent.
     */
    fun getHdmList(pid: String, page: Int) :Single<HdmListInfo>{
        userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .getHdmList(pid, page, TerrainService.TERRAIN_DOWNLOAD_PAGE_SIZE())
            .responseTransform()
            .checkLogin()
    }

    /**
     * Suspends until the Single finishes: success resumes with the page, and failure resumes with
     * the exception, which is rethrown at the call site and logged. The subscription is registered
     * in DataCenterService.compositeDisposable.
     */
    suspend fun co_getHdmList(prjId: String, page: Int) = suspendCancellableCoroutine<HdmListInfo> { continuation ->
        getHdmList(prjId,page).subscribe(
            {
                continuation.resume(it)
            },
            {
                continuation.resumeWithException(it)
                Log.i("接口错误=co_getHdmList", it.toString())
            }
        ).disposed(DataCenterService.compositeDisposable)
    }
}
