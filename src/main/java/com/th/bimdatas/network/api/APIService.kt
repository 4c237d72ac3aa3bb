/*
 * Declares the app's backend HTTP calls as one Retrofit interface, covering login and logout,
 * projects and their config, media upload, investigation objects and their links to drill holes,
 * drill statistics, sketches, drawn and plotted graphics, custom types, routes and generic survey
 * data. Each method maps to one relative path under "dmms/" and returns an RxJava Observable,
 * usually of a RequestInfo wrapper. Tokens are passed inconsistently: many calls take access_token
 * as a query parameter, while others take none. Paging also varies: pageNo/pageSize,
 * pageStart/pageSize or a single limit. Several writes take a caller-built RequestBody instead of
 * a typed object, so the caller owns the JSON shape there.
 */
package com.th.bimdatas.network.api

import com.th.bimdatas.app.appCommon.model.AppCommon
import com.th.bimdatas.app.drill.model.DrillCatalogData
import com.th.bimdatas.app.drill.model.DrillCatalogXData
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.TerrainData
import com.th.bimdatas.app.upload.model.THAreaData
import com.th.bimdatas.app.upload.model.THAreaDataResponse
import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.app.upload.model.UploadDataResponse
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.AnalysisResult
import com.th.bimdatas.db.wcdb.app.entity.CatalogXConfigList
import com.th.bimdatas.db.wcdb.app.entity.CatalogXTexture
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.db.wcdb.app.entity.DTGroup
import com.th.bimdatas.db.wcdb.app.entity.FormRelation
import com.th.bimdatas.db.wcdb.app.entity.FormRelationItem
import com.th.bimdatas.db.wcdb.app.entity.HdmListInfo
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.LandBuildingCfg
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjConfigItem
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.SketchList
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.network.model.BLayerData
import com.th.bimdatas.network.model.PageInfo
import com.th.bimdatas.network.model.RequestInfo
import com.th.bimdatas.network.model.UserInfo
import com.th.kmm_shared.entity.OrgInfo
import com.th.kmm_shared.entity.RouteAction

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.Optional

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and returning Observable needs an RxJava3 call
 * adapter on that Retrofit instance. The calls are cold: nothing is sent until subscription, and
 * each new subscription sends the request again. Paths have no leading slash, so they resolve
 * under the base URL's path. The nullable markers inside type arguments, such as
 * RequestInfo<UserInfo?>, are erased at runtime and not checked, so callers must still handle null
 * payloads. uploadAreaDataRelation returns Optional<Any> directly rather than a RequestInfo, so
 * its result is read differently from its siblings.
 */
interface APIService {
    /**
     * 用户登陆
     */
    @FormUrlEncoded
    @POST("dmms/api/common/user/login")
    fun login(@Field("username") username: String, @Field("password") password: String): Observable<RequestInfo<UserInfo?>>

    /**
     * 获取项目列表
     */
    @GET("dmms/api/common/project/user/permission")
    fun getPrjList(@Query("access_token") accessToken: String): Observable<RequestInfo<ArrayList<PrjListItem>>>

    /**
     * 获取单个项目数据
     */
    @GET("dmms/api/common/project/{id}")
    fun getPrjItem(@Path("id") id: String): Observable<RequestInfo<PrjListItem>>

    /**
     * 获取项目配置
     */
    @GET("dmms/field/project/ext/cfg/list/{prjId}")
    fun getPrjConfigList(@Path("prjId") prjId: String): Observable<RequestInfo<ArrayList<PrjConfigItem>>>

    /**
     * 登出
     */
    @POST("dmms/api/common/user/logout")
    fun logout(@Query("username") username: String): Observable<RequestInfo<String>>

    /**
     * 增加媒体
     */
    @Multipart
    @POST("dmms/api/common/file/upload")
    fun uploadMedia(@Query("access_token") accessToken: String,
                    @Query("prjId") prjId: String,
                    @Query("fileType") fileType: Int,
                    @Part file: MultipartBody.Part): Observable<RequestInfo<String?>>

    @JvmSuppressWildcards
    @POST("dmms/api/common/file/upload")
    fun uploadMedia(@Body body: RequestBody): Observable<RequestInfo<String>>

    /**
     * 用户管理
     */
    @GET("dmms/common/user/info")
    fun getUserInfo(@Query("access_token") accessToken: String): Observable<RequestInfo<UserInfo>>

    /**
     * Users of one project, looked up by prjId alone. Unlike getPrjList, no access_token query is
     * sent. The page content is typed Any, so callers must cast or convert each element
     * themselves.
     */
    @GET("dmms/api/common/project/user")
    fun getUserByPrj(@Query("prjId") prjId: String): Observable<RequestInfo<PageInfo<Any>>>

    /**
     * 版本升级
     */
    @GET("dmms/common/ver/upgrade")
    fun getVersionUpgrade(@Query("access_token") accessToken: String,
                          @Query("version") version: String,
                          @Query("device") device: Int): Observable<RequestInfo<Map<String, Any>>>

    /**
     * app 数据列表查询
     */
    @POST("dmms/app/find")
    fun appFind(@Body body: AppCommon): Observable<RequestInfo<Any>>

    /**
     * 调查对象列表查询
     */
    @GET("dmms/api/field/investigationObject/detailList")
    fun areaDetailList(@Query("access_token") accessToken: String,
                       @Query("limit") limit: Int,
                       @Query("prjId") prjId: String,
                       @Query("prjStageId") prjStageId: String): Observable<RequestInfo<List<THAreaData>?>>

    /**
     * 分页同步调查对象列表
     */
    @GET("dmms/api/field/investigationObject/sync")
    fun areaDetailListWithUser(@Query("access_token") accessToken: String,
                               @Query("pageNo") pageNo: Int,
                               @Query("pageSize") pageSize: Int,
                               @Query("prjId") prjId: String): Observable<RequestInfo<THAreaDataResponse?>>

    /**
     * 删除调查对象列表
     */
    @DELETE("dmms/api/field/investigationObject/{id}")
    fun deleteFormData(@Path("id") id: String,
                       @Query("access_token") accessToken: String,
                       @Query("prjId") prjId: String,
                       @Query("prjStageId") prjStageId: String): Observable<RequestInfo<String>?>

    /**
     * 调查对象上传
     */
    @POST("dmms/api/field/investigationObject/save")
    fun uploadFormData(@Body data: THAreaData): Observable<RequestInfo<UploadDataResponse?>>

    /**
     * 调查对象更新
     */
    @POST("dmms/api/field/investigationObject/app/update")
    fun updateFormData(@Body data: THAreaData): Observable<RequestInfo<Optional<UploadDataResponse>>>

    /**
     * 调查对象 删除数据同步
     */
    @GET("dmms/cmp/wydk/del/list/{prjId}")
    fun areaDataHasDelete(@Path("prjId") prjId: String): Observable<RequestInfo<Map<String, Any>?>>

    /**
     * 获取调查对象和钻孔的关联关系
     */
    @GET("dmms/cmp/wydk/list/{invId}")
    fun areaDataRelationship(@Path("invId") invId: String): Observable<RequestInfo<List<FormRelationItem>?>>

    /**
     * 获取全部关联关系
     */
    @GET("dmms/cmp/wydk/sync/{prjId}")
    fun getAreaDataRelation(@Path("prjId") prjId: String): Observable<RequestInfo<List<FormRelationItem>?>>

    /**
     * 上传调查对象 和钻孔的关联关系
     */
    @POST("dmms/cmp/wydk/rel")
    fun uploadAreaDataRelation(@Body data: FormRelation): Observable<Optional<Any>>

    /**
     * 获取钻孔数据
     */
    @GET("dmms/suvery/drill/list")
    fun getDrillData(@Query("access_token") accessToken: String,
                     @Query("prjId") prjId: String): Observable<RequestInfo<List<THDrillData>?>>

    /**
     * 更新钻孔 「钻机、钻速等等」
     */
    @Headers("Content-Type: application/json")
    @POST("dmms/suvery/drill/ext/update")
    fun updateDrillExt(@Body params: RequestBody): Observable<RequestInfo<Any>>

    /**
     * 钻孔监控 - 统计表
     */
    @GET("dmms/suvery/catalog/all/{drillId}")
    fun getDrillCatalogData(@Path("drillId") drillId: String, @Query("access_token") accessToken: String): Observable<RequestInfo<List<DrillCatalogData>?>>

    /**
     * 钻孔监控 - 分层表
     */
    @GET("dmms/suvery/catalogx/all/{drillId}")
    fun getDrillCatalogXData(@Path("drillId") drillId: String, @Query("access_token") accessToken: String): Observable<RequestInfo<List<DrillCatalogXData>?>>

    /**
     * 钻孔草图 类型
     */
    @GET("dmms/api/field/tpl/media/list/{tplId}")
    fun getNewSketchList(@Path("tplId") tplId: String,
                         @Query("access_token") access_token: String,
                         @Query("withData") withData: Int = 1): Observable<RequestInfo<List<SketchList>?>>

    /**
     * The older sketch-type list takes only the token. getNewSketchList above narrows it by
     * template: tplId goes into the path and withData is sent as 1 unless the caller passes
     * another value. Both calls return the same SketchList model, so callers can switch between
     * them without changing how they read the results.
     */
    @GET("dmms/api/field/invExtMedia/sketchList")
    fun getSketchList(@Query("access_token") accessToken: String): Observable<RequestInfo<List<SketchList>?>>

    /*
     绘制图形
     */
    @GET("dmms/api/field/graphic_data/new_list")
    fun getTerrainData(@Query("access_token") accessToken: String,
                       @Query("prjId") prjId: String,
                       @Query("layerCode") layerCode: String,
                       @Query("layerGroup") layerGroup: String,
                       @Query("pageStart") pageStart: Int,
                       @Query("pageSize") pageSize: Int): Observable<RequestInfo<List<TerrainData>>>

    /*
    绘制图形（PostGIS）
     */
    @GET("dmms/api/field/graphic_data/new_list_pg")
    fun getPostGisData(@Query("access_token") accessToken: String,
                       @Query("prjId") prjId: String,
                       @Query("layerCode") layerCode: String,
                       @Query("layerGroup") layerGroup: String,
                       @Query("pageStart") pageStart: Int,
                       @Query("pageSize") pageSize: Int): Observable<RequestInfo<List<TerrainData>>>

    /*
    获取image 外部链接
    */
    @GET("dmms/api/field/invExtMedia/list")
    fun getInvExtMediaList(@Query("access_token") accessToken: String,
                           @Query("prjId") prjId: String): Observable<RequestInfo<MutableList<InvExtMedia>>?>

    /*
    上传image 外部链接
    */
    @POST("dmms/api/field/invExtMedia/create")
    fun uploadInvExtMedia(@Body data: InvExtMedia): Observable<RequestInfo<String>?>

    /*
    更新image 外部链接
    */
    @POST("dmms/api/field/invExtMedia/update")
    fun updateInvExtMedia(@Body data: InvExtMedia): Observable<RequestInfo<String>?>

    /*
    地勘LBX 图形
    */
    @GET("dmms/land_info/group/list/{prjId}")
    fun getDTGroupList(@Path("prjId") prjId: String,
                       @Query("access_token") accessToken: String): Observable<RequestInfo<List<DTGroup>?>>

    /*
    上传 LBX 图形
    */
    @POST("dmms/land_info/group/create")
    fun createDTGroup(@Body group: DTGroup): Observable<RequestInfo<DTGroup>?>

    /*
    更新 LBX 图形
    */
    @POST("dmms/land_info/group/update")
    fun updateDTGroup(@Body group: DTGroup): Observable<RequestInfo<Any>?>

    /*
   删除 LBX 图形
   */
    @POST("dmms/land_info/group/delete/{prjId}/{id}")
    fun deleteDTGroup(@Path("prjId") prjId: String, @Path("id") id: String): Observable<RequestInfo<Any>>

    /*
    添加标绘
     */
    @POST("dmms/field/graphic_data/edit/create")
    fun createGraphicData(@Body data: GraphicEditDto): Observable<RequestInfo<String>?>

    /*
    更新标绘
     */
    @POST("dmms/field/graphic_data/edit/update")
    fun updateGraphicData(@Body data: GraphicEditDto): Observable<RequestInfo<String>?>

    /*
    删除标绘
    */
    @POST("dmms/field/graphic_data/edit/delete")
    fun deleteGraphicData(@Body data: GraphicEditDto): Observable<RequestInfo<String>?>

    /*
    同步标绘
    */
    @GET("dmms/field/graphic_data/edit/sync/{prjId}")
    fun syncGraphicData(@Path("prjId") prjId: String): Observable<RequestInfo<List<GraphicEditDto>?>>

    /**
     * 项目存在的类型树 ，包含模板信息
     */
    @GET("dmms/api/field/type/tree")
    fun getTypeTree(@Query("access_token") accessToken: String,
                    @Query("orgId") orgId: String,
                    @Query("tplId") tplId: String,
                    @Query("prjStageId") prjStageId: String): Observable<RequestInfo<List<TypeTree>?>>

    /**
     * 获取自定义分类树
     */
    @GET("dmms/api/field/customType")
    fun getCustomType(@Query("access_token") accessToken: String,
                      @Query("typeId") typeId: String,
                      @Query("isCustom") isCustom: String): Observable<RequestInfo<List<TypeTree>?>>

    /**
     * 上传自定义类型 ，例如 ： 草图名称、岩样名称
     */
    @POST("dmms/api/field/customType")
    fun uploadCustomType(@Query("access_token") accessToken: String,
                         @Query("typeId") typeId: String,
                         @Query("name") name: String,
                         @Query("userId") userId: String,
                         @Query("isCustom") isCustom: String): Observable<RequestInfo<String?>?>

    /**
     * 更新自定义类型
     */
    @PUT("dmms/api/field/customType/{id}")
    fun updateCustomType(@Path("id") id: String,
                         @Query("access_token") accessToken: String,
                         @Query("typeId") typeId: String,
                         @Query("name") name: String,
                         @Query("isCustom") isCustom: String): Observable<RequestInfo<Any?>?>

    /**
     * 删除自定义类型
     */
    @DELETE("dmms/api/field/customType/{id}")
    fun deleteCustomType(@Path("id") id: String,
                         @Query("access_token") accessToken: String): Observable<RequestInfo<Any?>?>

    /**
     * 获取分层模板上的表格信息
     */
    @GET("dmms/suvery/config/list/{tplId}")
    fun getCatalogXConfigList(@Path("tplId") tplId: String,
                              @Query("access_token") accessToken: String): Observable<RequestInfo<List<CatalogXConfigList>?>>

    /**
     * 获取 分层纹理系统
     */
    @GET("dmms/suvery/catalogx/texture/list/{orgId}")
    fun getCatalogXTextureList(@Path("orgId") orgId: String,
                               @Query("access_token") accessToken: String): Observable<RequestInfo<List<CatalogXTexture>?>>

    /**
     * 地勘 配置1
     */
    @GET("dmms/land_info/config/land_building_type")
    fun getLBType(@Query("prjId") prjId: String,
                  @Query("access_token") accessToken: String): Observable<RequestInfo<LandBuildingCfg?>>

    /**
     * 地勘 配置2
     */
    @GET("dmms/api/field/graphic_data/layer_type_list")
    fun getLayerTypeList(@Query("access_token") accessToken: String,
                         @Query("prjId") prjId: String): Observable<RequestInfo<ArrayList<LayerTypeList>>>

    /**
     * 获取地勘数据
     */
    @GET("dmms/api/field/graphic_data/list")
    fun getLayerDatas(@Query("access_token") accessToken: String,
                      @Query("prjId") prjId: String,
                      @Query("layerGroup") layerGroup: String,
                      @Query("layerCode") layerCode: String,
                      @Query("pageStart") pageStart: Int,
                      @Query("pageSize") pageSize: Int): Observable<RequestInfo<ArrayList<BLayerData>>>

    /**
     * This call needs the same three selectors as getTypeTree, orgId, prjStageId and tplId, but
     * they are declared in a different order. Retrofit appends query parameters in declaration
     * order, so the URLs differ only in ordering. Passing tplId where prjStageId belongs still
     * compiles, because all three are Strings. The result is declared non-nullable, but nothing at
     * runtime enforces that.
     */
    @GET("dmms/api/field/field/contain_template")
    fun getContainTemplate(@Query("access_token") accessToken: String,
                           @Query("orgId") orgId: String,
                           @Query("prjStageId") prjStageId: String,
                           @Query("tplId") tplId: String): Observable<RequestInfo<List<ContainTemplate>>>

    /**
     * 地质剖面属性
     */
    @GET("dmms/api/field/route/list")
    fun getRouteList(@Query("access_token") accessToken: String,
                     @Query("prjId") prjId: String,
                     @Query("prjStageId") prjStageId: String,
                     @Query("withDetail") withDetail: String): Observable<RequestInfo<ArrayList<Route>>>

    /**
     * Sends one RouteAction from the shared module as the request body. The Retrofit converter
     * serializes it, so the field names on the wire follow that type's serialization. The String
     * in the response is the server's raw reply; this interface gives it no meaning.
     */
    @POST("dmms/api/field/route/action")
    fun uploadRouteAction(@Body data: RouteAction): Observable<RequestInfo<String>>

    /**
     * A paged cross-section list. It uses pageStart with pageSize, like the graphic-data calls,
     * rather than pageNo with pageSize, so paging code from areaDetailListWithUser cannot be
     * reused unchanged. No access_token is sent. HdmListInfo wraps the page, while getRouteList
     * returns a bare list.
     */
    @GET("dmms/api/field/route/hdm_list")
    fun getHdmList(@Query("prjId") prjId: String,
                   @Query("pageStart") pageStart: Int,
                   @Query("pageSize") pageSize: Int): Observable<RequestInfo<HdmListInfo>>

    /*
   地勘分析结果
   */
    @GET("dmms/land_info/analysis_result")
    fun getAnalysisResult(@Query("prjId") prjId: String,
                          @Query("access_token") token: String): Observable<RequestInfo<List<AnalysisResult>>>

    /*
获取用户所属机构
*/
    @GET("dmms/common/user/org")
    fun getOrgInfo(@Query("access_token") accessToken: String): Observable<RequestInfo<OrgInfo>>

    /**
     * Both prjId and kind are path segments. Retrofit percent-encodes path values by default, so a
     * kind containing "/" stays a single segment and does not add a level to the URL. Each record
     * comes back as an untyped Map<String, Any>, so numbers and nested objects arrive in whatever
     * form the converter produces.
     */
    @GET("dmms/suvery/data/list/{prjId}/{kind}")
    fun loadGeoDataList(@Path("prjId") prjId: String,
                        @Path("kind") kind: String): Observable<RequestInfo<List<Map<String, Any>>?>>

    /**
     * Saves one survey data record from a caller-built RequestBody, which is sent as it is. Unlike
     * updateDrillExt, no Content-Type header is declared here, so the media type the caller gives
     * the RequestBody is what the server receives. The response uses the same UploadDataResponse
     * as uploadFormData.
     */
    @POST("dmms/suvery/data/save")
    fun uploadGeoFormData(@Body params: RequestBody): Observable<RequestInfo<UploadDataResponse?>>

    /**
     * This is the update counterpart of uploadGeoFormData, with the same body handling and
     * response type. Which record is changed must come from inside the body, because this call has
     * no id path or query parameter.
     */
    @POST("dmms/suvery/data/update")
    fun updateGeoFormData(@Body params: RequestBody): Observable<RequestInfo<UploadDataResponse?>>

    /**
     * Deletes by id alone, with no token or project parameters, unlike deleteFormData. Both the
     * wrapper and its String payload may be null, so callers should check for null before reading
     * the result.
     */
    @DELETE("dmms/suvery/data/{id}")
    fun deleteGeoFormData(@Path("id") id: String): Observable<RequestInfo<String>?>

}
