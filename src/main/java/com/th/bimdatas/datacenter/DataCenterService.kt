/*
 * Wraps the app's server calls for project data: routes, layer and type trees, custom types,
 * templates, area and drill records, geo data, sketches, catalog configs and data-type groups.
 * Most call methods read the logged-in user from BaseService.userInfoShare and then build a
 * request on RetrofitManager.service(). The reply is unwrapped with responseTransform or
 * responseTransformOrEmpty, usually checked with checkLogin, and given a scheduler. The co_
 * methods turn these Singles into suspend functions by subscribing inside
 * suspendCancellableCoroutine and resuming with either the value or the error. Every co_
 * subscription is added to the one shared compositeDisposable.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.drill.model.DrillCatalogData
import com.th.bimdatas.app.drill.model.DrillCatalogXData
import com.th.bimdatas.app.home.service.HomeService
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.app.upload.model.THAreaData
import com.th.bimdatas.app.upload.model.THAreaDataResponse
import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList
import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import com.th.bimdatas.db.wcdb.app.entity.FormRelation
import com.th.bimdatas.db.wcdb.app.entity.FormRelationItem
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.LandBuildingCfg
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.SketchList
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.common.RequeseErrorCode
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.network.extension.responseTransformOrEmpty
import com.th.bimdatas.network.extension.toSingle
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.rx.extension.disposed
import com.th.bimdatas.rx.scheduler.SchedulerUtils
import com.th.kmm_shared.entity.RouteAction

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Optional

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

object DataCenterService {
    /**
     * Every co_ wrapper adds its subscription to this container, and nothing in this object
     * removes or clears entries. It is declared var, so a caller can swap in a new container, but
     * subscriptions already added stay in the old one.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Fetches a project's routes for stage "YK" with withDetail = "1". With no user, it returns
     * BaseService.NoLoginSingle() before any request is built. Unlike most calls here, it applies
     * no checkLogin, and its threading comes from SchedulerUtils.ioToMain() rather than a bare
     * subscribeOn.
     */
    fun getRouteList(prjId: String): Single<ArrayList<Route>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .getRouteList(accessToken = user.accessToken, prjId = prjId, prjStageId = "YK", withDetail = "1")
            .responseTransform()
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Suspends until getRouteList's Single succeeds or fails, then resumes with the list or throws
     * the error into the caller. Every co_ method below follows this template. No
     * invokeOnCancellation handler is registered, so cancelling the coroutine does not dispose the
     * Rx subscription. A later resume on the cancelled continuation is ignored by
     * kotlinx.coroutines.
     */
    suspend fun co_getRouteList(prjId: String): ArrayList<Route> {
        return suspendCancellableCoroutine {
            getRouteList(prjId = prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Same shape as getRouteList, but it sends no stage or detail parameters.
     */
    fun getLayerTypeList(prjId: String): Single<ArrayList<LayerTypeList>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getLayerTypeList(accessToken = user.accessToken, prjId = prjId)
            .responseTransform().compose(SchedulerUtils.ioToMain())
    }

    suspend fun co_getLayerTypeList(prjId: String): ArrayList<LayerTypeList> {
        return suspendCancellableCoroutine {
            getLayerTypeList(prjId = prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Loads the type tree for a template within an organization at stage "YK". checkLogin is
     * applied before the ioToMain scheduling is composed.
     */
    fun getTypeTree(tplId: String, orgId: String): Single<List<TypeTree>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .getTypeTree(accessToken = user.accessToken, orgId = orgId, tplId = tplId, prjStageId = "YK")
            .responseTransform().checkLogin()
            .compose(SchedulerUtils.ioToMain())
    }

    suspend fun co_getTypeTree(tplId: String, orgId: String): List<TypeTree> {
        return suspendCancellableCoroutine {
            getTypeTree(tplId = tplId, orgId = orgId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Unlike its siblings, this wraps the request in Single.create and re-emits the result or
     * error by hand. It applies no checkLogin and no scheduler here, and sends isCustom = "Y".
     */
    fun getCustomType(typeId: String): Single<List<TypeTree>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return Single.create { single ->
            val d = RetrofitManager.service()
                .getCustomType(accessToken = user.accessToken, typeId = typeId, isCustom = "Y")
                .responseTransform()
                .subscribe(
                    { result -> single.onSuccess(result) },
                    { err -> single.onError(err) }
                )
            // Hands the inner subscription to the emitter, so that disposing the returned Single
            // also disposes the inner request. Without this step, disposing the outer Single would
            // leave the inner request running.
            single.setDisposable(d)
        }
    }

    suspend fun co_getCustomType(typeId: String): List<TypeTree> {
        return suspendCancellableCoroutine {
            getCustomType(typeId = typeId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Creates a custom type under typeId with the given name, sending the current user's id and
     * isCustom = "Y", and returns the String that responseTransform yields. Only
     * subscribeOn(Schedulers.io()) is applied; no observeOn is set here, so callers choose the
     * thread they observe on.
     */
    fun uploadCustomType(typeId: String, name: String): Single<String> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .uploadCustomType(
                accessToken = user.accessToken,
                typeId = typeId,
                name = name,
                userId = user.id,
                isCustom = "Y"
            )
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Updates the custom-type record id with a new typeId and name. Unlike uploadCustomType, it
     * sends no user id, only the access token.
     */
    fun updateCustomType(id: String, typeId: String, name: String): Single<Any> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .updateCustomType(
                id = id,
                accessToken = user.accessToken,
                typeId = typeId,
                name = name,
                isCustom = "Y"
            )
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the custom-type record by id, authenticated only by the access token. The Any result
     * is whatever responseTransform yields for this endpoint.
     */
    fun deleteCustomType(id: String): Single<Any> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .deleteCustomType(
                id = id,
                accessToken = user.accessToken
            )
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Passes listOf() as the fallback value to responseTransformOrEmpty, then applies checkLogin.
     * It uses the plain io subscribeOn rather than ioToMain.
     */
    fun getContainTemplate(tplId: String, orgId: String): Single<List<ContainTemplate>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service()
            .getContainTemplate(accessToken = user.accessToken, orgId = orgId, prjStageId = "YK", tplId = tplId)
            .responseTransformOrEmpty(listOf())
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    suspend fun co_getContainTemplate(tplId: String, orgId: String): List<ContainTemplate> {
        return suspendCancellableCoroutine {
            getContainTemplate(tplId = tplId, orgId = orgId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }


    /**
     * Asks for up to 100000 area records in one call. Stage "YK" is passed positionally after
     * named arguments, which Kotlin accepts only while every named argument sits in its declared
     * position. No checkLogin is applied on this path.
     */
    fun getAreaDataList(prjId: String): Single<List<THAreaData>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().areaDetailList(
            accessToken = user.accessToken,
            limit = 100000,
            prjId = prjId,
            "YK"
        )
            .responseTransformOrEmpty(listOf()).subscribeOn(Schedulers.io())
    }

    /**
     * Fetches the same area data through the paged endpoint, asking for page 0 with a page size of
     * 100000. The fallback is a THAreaDataResponse wrapping an empty list.
     */
    fun getAreaDataListWithUser(prjId: String): Single<THAreaDataResponse> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().areaDetailListWithUser(
            accessToken = user.accessToken,
            pageNo = 0,
            pageSize = 100000,
            prjId = prjId
        )
            .responseTransformOrEmpty(THAreaDataResponse(listOf()))
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps getAreaDataList, not the WithUser variant, so callers receive the bare list.
     */
    suspend fun co_getAreaDataList(prjId: String): List<THAreaData> {
        return suspendCancellableCoroutine {
            getAreaDataList(prjId = prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Looks up relations for one record, sending sid as invId. There is no userInfoShare check,
     * and no access token is passed, unlike the user-guarded calls.
     */
    fun getAreaDataRelationship(sid: String): Single<List<FormRelationItem>> {
        return RetrofitManager.service()
            .areaDataRelationship(invId = sid)
            .responseTransformOrEmpty(listOf())
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The project-wide counterpart of getAreaDataRelationship, with the same empty-list fallback
     * and checkLogin.
     */
    fun getAreaDataRelationships(prjId: String): Single<List<FormRelationItem>> {
        return RetrofitManager.service()
            .getAreaDataRelation(prjId = prjId)
            .responseTransformOrEmpty(listOf())
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Uses responseTransform with no empty fallback, unlike the neighbouring list calls, so the
     * map comes straight from that helper.
     */
    fun getDeletedAreaDataUdid(prjId: String): Single<Map<String, Any>> {
        return RetrofitManager.service()
            .areaDataHasDelete(prjId = prjId)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Posts the FormRelation as the body and unwraps it with toSingle() instead of
     * responseTransform, yielding Optional<Any>. There is no user check before the request.
     */
    fun uploadAreaDataRelation(relation: FormRelation): Single<Optional<Any>> {
        return RetrofitManager.service()
            .uploadAreaDataRelation(data = relation)
            .toSingle()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }


    /**
     * Fetches the drill records for a project, with an empty-list fallback and no checkLogin.
     */
    fun getDrillData(prjId: String): Single<List<THDrillData>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getDrillData(
            accessToken = user.accessToken,
            prjId = prjId
        )
            .responseTransformOrEmpty(listOf()).subscribeOn(Schedulers.io())
    }

    /**
     * Returns catalog rows for one drill id. getDrillCatalogXData below differs only in the
     * endpoint and the element type; neither applies checkLogin.
     */
    fun getDrillCatalogData(drillId: String): Single<List<DrillCatalogData>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getDrillCatalogData(
            drillId = drillId,
            accessToken = user.accessToken
        )
            .responseTransformOrEmpty(listOf()).subscribeOn(Schedulers.io())
    }

    fun getDrillCatalogXData(drillId: String): Single<List<DrillCatalogXData>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getDrillCatalogXData(
            drillId = drillId,
            accessToken = user.accessToken
        )
            .responseTransformOrEmpty(listOf()).subscribeOn(Schedulers.io())
    }

    /**
     * Returns geo data of the given kind as raw maps. There is no user check and no access token;
     * checkLogin is applied to the result.
     */
    fun loadGeoDataList(prjId: String, kind: String): Single<List<Map<String, Any>>> {
        return RetrofitManager.service().loadGeoDataList(
            prjId = prjId,
            kind = kind
        ).responseTransformOrEmpty(listOf())
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    suspend fun co_loadGeoDataList(prjId: String, kind: String): List<Map<String, Any>> {
        return suspendCancellableCoroutine {
            loadGeoDataList(prjId = prjId, kind = kind)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Fetches one project item by id, passing no access token, with checkLogin on the result.
     */
    fun getPrjItem(prjId: String): Single<PrjListItem> {
        return RetrofitManager.service()
            .getPrjItem(id = prjId)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads BaseService.userInfo() rather than userInfoShare and never returns NoLoginSingle, so
     * the request is made even with no user. The fallback is an empty map, and scheduling comes
     * from ioToMain.
     */
    fun getVersionUpgrade(version: String): Single<Map<String, Any>> {
        // without a logged-in user a fixed token is sent
        return RetrofitManager.service()
            .getVersionUpgrade(accessToken = BaseService.userInfo()?.accessToken ?: "ff1", version, 1)
            .responseTransformOrEmpty(mapOf())
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * Wraps getPrjItem and resumes with the single PrjListItem.
     */
    suspend fun co_getPrjItem(prjId: String): PrjListItem {
        return suspendCancellableCoroutine {
            getPrjItem(prjId = prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Delegates to HomeService.getPrjConfigList, so scheduling and login handling come from that
     * call. Only the subscription lands in this object's compositeDisposable.
     */
    suspend fun co_getPrjConfigList(prjId: String): List<PrjConfigItem> {
        return suspendCancellableCoroutine {
            HomeService.getPrjConfigList(prjId = prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Calls getSketchList, which is declared further down; declaration order inside an object does
     * not affect the call.
     */
    suspend fun co_getSketchList(tplId: String): List<SketchList> {
        return suspendCancellableCoroutine {
            getSketchList(tplId = tplId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Wraps HomeService.getPrjUsers and resumes with that project's users.
     */
    suspend fun co_getUser(prjId: String): List<UserInfo> {
        return suspendCancellableCoroutine {
            HomeService.getPrjUsers(prjId = prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Wraps getCatalogXConfigList; the co_getCatalogXTextureList wrapper below does the same for
     * textures by orgId.
     */
    suspend fun co_getCatalogXConfigList(tplId: String): List<CatalogXConfigList> {
        return suspendCancellableCoroutine {
            getCatalogXConfigList(tplId = tplId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    suspend fun co_getCatalogXTextureList(orgId: String): List<CatalogXTexture> {
        return suspendCancellableCoroutine {
            getCatalogXTextureList(orgId = orgId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Passes tplId and the token positionally. Like the two catalog calls below, it has no
     * fallback value, so any failure reaches the subscriber as an error.
     */
    fun getSketchList(tplId: String): Single<List<SketchList>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getNewSketchList(tplId, user.accessToken)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Gives responseTransform an explicit type argument, List<InvExtMedia>, where the other calls
     * rely on inference from the declared return type.
     */
    fun getInvExtMediaList(prjId: String): Single<List<InvExtMedia>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getInvExtMediaList(user.accessToken, prjId)
            .responseTransform<List<InvExtMedia>>()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    fun getCatalogXConfigList(tplId: String): Single<List<CatalogXConfigList>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getCatalogXConfigList(tplId, user.accessToken)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    fun getCatalogXTextureList(orgId: String): Single<List<CatalogXTexture>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getCatalogXTextureList(orgId, user.accessToken)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps uploadRouteAction and resumes with the String it yields.
     */
    suspend fun co_uploadRouteAction(routeAction: RouteAction): String {
        return suspendCancellableCoroutine {
            uploadRouteAction(routeAction = routeAction)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }


    /**
     * Posts the RouteAction as the request body with no userInfoShare guard, so a missing user is
     * never caught here by NoLoginSingle. checkLogin still runs on the reply.
     */
    fun uploadRouteAction(routeAction: RouteAction): Single<String> {
        return RetrofitManager.service()
            .uploadRouteAction(data = routeAction)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Builds the whole chain inline instead of delegating to a Single method, so there is no user
     * check before the request. The caller receives the DTGroup the server returns, not the one
     * passed in.
     */
    suspend fun co_createDTGroup(group: DTGroup): DTGroup {
        return suspendCancellableCoroutine {
            RetrofitManager.service()
                .createDTGroup(group)
                .responseTransform()
                .checkLogin()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Discards the reply value and resumes with Unit once the update succeeds. Any error,
     * including one raised by checkLogin, is thrown into the caller.
     */
    suspend fun co_updateDTGroup(group: DTGroup) {
        return suspendCancellableCoroutine {
            RetrofitManager.service()
                .updateDTGroup(group)
                .responseTransform()
                .checkLogin()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { _ -> it.resume(Unit) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Supplies Unit as the responseTransformOrEmpty fallback, so the delete can complete even
     * where that helper finds nothing to unwrap. The caller then resumes with Unit.
     */
    suspend fun co_deleteDTGroup(prjId: String, groupId: String) {
        return suspendCancellableCoroutine {
            RetrofitManager.service()
                .deleteDTGroup(prjId, groupId)
                .responseTransformOrEmpty(Unit)
                .checkLogin()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { _ -> it.resume(Unit) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Private; its only caller in this object is co_getDTGroupList. Without a user, it returns
     * NoLoginSingle instead of making a request.
     */
    private fun getDTGroupList(prjId: String): Single<List<DTGroup>> {
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()
        return RetrofitManager.service().getDTGroupList(prjId, user.accessToken)
            .responseTransform()
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }

    suspend fun co_getDTGroupList(prjId: String): List<DTGroup> {
        return suspendCancellableCoroutine {
            getDTGroupList(prjId)
                .subscribe(
                    { result -> it.resume(result) },
                    { throwable -> it.resumeWithException(throwable) }
                ).disposed(compositeDisposable)
        }
    }

    /**
     * Checks the user inside the suspend block itself. With no user, it resumes at once with an
     * RError built from RequeseErrorCode.NoLogin's message and code, instead of going through
     * NoLoginSingle. With a user, the fallback value is LandBuildingCfg(null, null).
     */
    suspend fun co_getLBType(prjId: String): LandBuildingCfg {
        return suspendCancellableCoroutine {
            val user = BaseService.userInfoShare
            if (user != null) {
                RetrofitManager.service()
                    .getLBType(prjId, user.accessToken)
                    .responseTransformOrEmpty(LandBuildingCfg(null, null))
                    .checkLogin()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { result -> it.resume(result) },
                        { throwable -> it.resumeWithException(throwable) }
                    ).disposed(compositeDisposable)
            } else {
                it.resumeWithException(RError(RequeseErrorCode.NoLogin.message, RequeseErrorCode.NoLogin.code))
            }
        }
    }

    /**
     * Uses the same in-block user guard as co_getLBType with the branches reversed. It calls
     * responseTransform with no fallback, so failures reach the caller as exceptions.
     */
    suspend fun co_getAnalysisResult(prjId: String): List<AnalysisResult> {
        return suspendCancellableCoroutine {
            val user = BaseService.userInfoShare
            if (user == null) {
                it.resumeWithException(RError(RequeseErrorCode.NoLogin.message, RequeseErrorCode.NoLogin.code))
            } else {
                RetrofitManager.service()
                    .getAnalysisResult(prjId, user.accessToken)
                    .responseTransform()
                    .checkLogin()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { result -> it.resume(result) },
                        { throwable -> it.resumeWithException(throwable) }
                    ).disposed(compositeDisposable)
            }
        }
    }
}
