/*
 * Uploads a locally stored form record to the server together with its media files, sketch
 * (InvExtMedia) data, related records and, for culvert records, route actions. uploadFormData
 * re-reads the record, builds one Single per pending media file and per sketch, joins them with
 * the rx then extension ahead of the record upload, and zips that chain with the route upload.
 * Media and sketch uploads write the returned file ids back into the database. The record upload
 * re-reads the record and refuses to send it while any media still lacks a fileId. Every inner
 * subscription is registered in one shared CompositeDisposable.
 */
package com.th.bimdatas.app.upload.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.app.upload.model.UploadDataResponse
import com.th.bimdatas.app.upload.utils.UploadTransformUtils
import com.th.bimdatas.datacenter.DataCenterService
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.FormRelation
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.common.RequeseErrorCode
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.network.extension.responseTransformOrEmpty
import com.th.bimdatas.network.extension.toSingle
import com.th.bimdatas.network.model.RequestInfo
import com.th.bimdatas.rx.extension.addTo
import com.th.bimdatas.rx.extension.disposed
import com.th.bimdatas.rx.extension.doNext
import com.th.bimdatas.rx.extension.then
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

object UploadService {

    /**
     * File kinds sent as the multipart fileType part; value is what goes on the wire, and paint
     * images are sent as Photo.
     */
    enum class UDMediaType(val title: String, val value: Int) {
        Undefined("未定义", -1),
        Photo("照片", 19),
        Video("视频", 20),
        Audio("音频", 21),
    }

    /**
     * Shared by every upload in this object; each inner network subscription is added here rather
     * than returned to the caller.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * The record is re-read by udid, so the stored version is sent rather than the caller's copy;
     * a missing record gives an error Single. Any failing part fails the whole result, and success
     * always yields the fixed Chinese success text.
     */
    fun uploadFormData(_formData: FormData?) : Single<String> {
        if (_formData == null) {
            return BaseService.ErrorSingle("上传失败，数据为空", RequeseErrorCode.Other)
        }
        val formData = FormDataDao.dao()?.getItem(_formData.udid) ?:
            return BaseService.ErrorSingle("上传失败，数据为空", RequeseErrorCode.Other)

        // Only media without a fileId are uploaded; one that already has an id is skipped here and
        // kept as it is.
        var multiMediaSingle = formData.medias?.filter {
            it.fileId.isNullOrEmpty()
        }?.map {
            uploadMedia(it, formData)
        }?.let {
            // zip over an empty list gives no success value, so an empty list falls back to
            // EmptySuccessSingle; the same guard recurs for both sketch lists below.
            if (it.isNotEmpty()) {
                Single.zip(it) {  }
            } else {
                BaseService.EmptySuccessSingle()
            }
        } ?: BaseService.EmptySuccessSingle()

        // Sketches are looked up by the record's udid; each one feeds two uploads, first its image
        // bytes and then its params without the image.
        val invExtMediaArr = InvExtMediaDao.dao()?.getItemsWithInvId(formData.udid);
        val invExtMediaDataSingle =( invExtMediaArr?.map {
            uploadInvExtMediaData(it, formData)
        })?.let {
            if (it.isNotEmpty()) {
                Single.zip(it) {  }
            }else {
                BaseService.EmptySuccessSingle()
            }
        } ?: BaseService.EmptySuccessSingle()
        // 绘图数据
        val invExtMediaSingle = (invExtMediaArr?.map {
            uploadInvExtMedia(it)
        })?.let {
            if (it.isNotEmpty()) {
                Single.zip(it) {  }
            } else {
                BaseService.EmptySuccessSingle()
            }
        } ?: BaseService.EmptySuccessSingle()
        // Media, then sketch images, then sketch params are joined ahead of the record upload, so
        // the record is sent after the file ids are written back.
        multiMediaSingle = multiMediaSingle.then(invExtMediaDataSingle.then(invExtMediaSingle))

        var routeActionSingle: Single<String> = BaseService.EmptySuccessSingle()
        // Only culvert records carry routes; for any other type the route part is an immediate
        // success.
        if (formData.dataType == FormDataType.Culvert) {
            //管道需要上传轨迹
            routeActionSingle = uploadRouteAction(formData.prjId)
        }

        // zipWith subscribes to the route upload alongside the media and record chain, not after
        // it, and maps both results to one fixed string.
        return multiMediaSingle.then(uploadFormDataSingle(formData)).zipWith(routeActionSingle) { _, _ -> "成功" }
    }

    /**
     * DK picks the GEO JSON upload; otherwise the record goes through the area-data conversion.
     */
    private fun uploadFormDataSingle(formData: FormData) : Single<String> {
        if (formData.DK) {
            return uploadGeoData(formData)
        }
        return uploadAreaData(formData)
    }

    // 单区域数据（上传）
    private fun uploadAreaData(_formData: FormData) : Single<String> {
        // Single.create defers the database read to subscription time, so it sees fileIds saved by
        // the media uploads that ran first.
        return Single.create { subscribe ->
            val formData = FormDataDao.dao()?.getItem(_formData.udid) ?:
                return@create subscribe.onError(RError("上传失败：数据为空", RequeseErrorCode.RequestFailed.code))

            // Every media must already hold a server fileId; one left empty, for example because
            // its local file was missing, stops the upload with an image-upload error.
            formData.medias?.forEach {
                if (it.fileId.isNullOrEmpty()) {
                    return@create subscribe.onError(RError("上传失败：图片上传失败", RequeseErrorCode.RequestFailed.code))
                }
            }

            val body = UploadTransformUtils.formData2AreaData(formData) ?:
                return@create subscribe.onError(RError("上传失败：数据为空", RequeseErrorCode.RequestFailed.code))

            // An empty sid means the server has never seen this record, so it is created and the
            // returned id and number are stored; otherwise it is updated in place.
            if (formData.sid.isNullOrEmpty()) {
                // AreaData 新增（上传）
                RetrofitManager.service().uploadFormData(body).responseTransform().checkLogin().subscribe({
                    // Re-read before saving so fields changed during the request are not
                    // overwritten with the pre-upload copy.
                    FormDataDao.dao()?.getItem(_formData.udid)?.apply {
                        sid = it.id
                        number = it.num
                        save()
                    }
                    subscribe.onSuccess("上传成功")
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            } else {
                // AreaData 更新（上传）
                RetrofitManager.service().updateFormData(body).toSingle().checkLogin().subscribe({
                    subscribe.onSuccess("上传成功")
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            }
        }
    }

    // 单GEO属性数据（上传）
    private fun uploadGeoData(_formData: FormData) : Single<String> {
        // Same flow as uploadAreaData, but the body is the record as JSON and the create reply is
        // saved onto the copy read at subscription rather than a fresh read.
        return Single.create { subscribe ->
            val formData = FormDataDao.dao()?.getItem(_formData.udid) ?:
                return@create subscribe.onError(RError("上传失败：数据为空", RequeseErrorCode.RequestFailed.code))

            formData.medias?.forEach {
                if (it.fileId.isNullOrEmpty()) {
                    return@create subscribe.onError(RError("上传失败：图片上传失败", RequeseErrorCode.RequestFailed.code))
                }
            }

            val body = UploadTransformUtils.formData2Json(formData) ?:
            return@create subscribe.onError(RError("上传失败：数据为空", RequeseErrorCode.RequestFailed.code))

            // The GEO endpoints take a raw JSON body, unlike the form-encoded area endpoint.
            val mediaType = "application/json".toMediaTypeOrNull()
            val requestBody: RequestBody = body.toRequestBody(mediaType)

            if (formData.sid.isNullOrEmpty()) {
                // GeoData 新增（上传）
                RetrofitManager.service().uploadGeoFormData(requestBody).responseTransform().checkLogin().subscribe({
                    formData.apply {
                        sid = it.id
                        number = it.num
                        save()
                    }
                    subscribe.onSuccess("上传成功")
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            } else {
                // GeoData 更新（上传）
                RetrofitManager.service().updateGeoFormData(requestBody).responseTransformOrEmpty(UploadDataResponse(null, null, null)).checkLogin().subscribe({
                    subscribe.onSuccess("上传成功")
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            }
        }
    }

    /**
     * Uploads one media file and records the returned fileId on the media, on the stored record
     * and, for form-node media, on the matching form value.
     */
    fun uploadMedia(media: FormMedia, formData: FormData) : Single<String> {
        // fileId 不为空说明已上传，无需再上传
        if (!media.fileId.isNullOrEmpty()) {
            return BaseService.EmptySuccessSingle("上传成功");
        }

        // The access token travels inside the multipart body, so a missing login gives
        // NoLoginSingle before anything is built.
        val userInfo = BaseService.userInfoShare ?:
            return BaseService.NoLoginSingle()

        // 照片、绘图、视频、音频：fileId为空但本地文件存在时，需要上传以获取fileId
        var fileType = UDMediaType.Undefined
        var file: File? = null
        var requestBody: RequestBody? = null

        // Each kind reads its own path field and content type; paint images use imagePath like
        // photos but are labelled image/jpeg.
        if (media.mediaType == FDMediaType.Photo.value) {
            fileType = UDMediaType.Photo
            if (!media.imagePath.isNullOrEmpty()) {
                val imagePath: String = media.imagePath!!
                file = File(imagePath)
                if (file.exists()) {
                    requestBody = file.asRequestBody("image/*".toMediaType())
                }
            }
        } else if (media.mediaType == FDMediaType.Paint.value) {
            fileType = UDMediaType.Photo
            if (!media.imagePath.isNullOrEmpty()) {
                val imagePath: String = media.imagePath!!
                file = File(imagePath)
                if (file.exists()) {
                    requestBody = file.asRequestBody("image/jpeg".toMediaType())
                }
            }
        } else if (media.mediaType == FDMediaType.Video.value) {
            fileType = UDMediaType.Video
            if (!media.videoPath.isNullOrEmpty()) {
                val videoPath: String = media.videoPath!!
                file = File(videoPath)
                if (file.exists()) {
                    requestBody = file.asRequestBody("video/mp4".toMediaType())
                }
            }
        } else if (media.mediaType == FDMediaType.Audio.value) {
            fileType = UDMediaType.Audio
            if (!media.audioPath.isNullOrEmpty()) {
                val audioPath: String = media.audioPath!!
                file = File(audioPath)
                if (file.exists()) {
                    requestBody = file.asRequestBody("audio/mpeg".toMediaType())
                }
            }
        }

        // An unknown type, an empty path or a missing file ends here with success but no fileId,
        // which the later record upload then rejects.
        if (file == null || requestBody == null) {
            return BaseService.EmptySuccessSingle("上传成功")
        }

        // Nothing is sent until the caller subscribes; the file is streamed from disk when OkHttp
        // writes the body.
        return Single.create { subscribe ->
            val requestBody2 = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody)
                .addFormDataPart("access_token", userInfo.accessToken)
                .addFormDataPart("prjId", formData.prjId)
                .addFormDataPart("fileType", fileType.value.toString())
                .build()

            // The answers come on OkHttp's threads; taken one at a time, each reads the record as the
            // one before saved it, so no answer's save drops another's fileId.
            RetrofitManager.service().uploadMedia(requestBody2).responseTransform().observeOn(Schedulers.single()).checkLogin().subscribe({
                // If the record was deleted during the upload, the upload fails.
                val formData2 = FormDataDao.dao()?.getItem(formData.udid) ?:
                    return@subscribe subscribe.onError(RError("上传失败：数据为空", RequeseErrorCode.RequestFailed.code))
                // The passed-in media object is updated as well as the entries in the fresh record
                // that are equal to it.
                media.fileId = it
                formData2.medias?.forEach { m ->
                    if (m == media) {
                        m.fileId = it
                    }
                }
                // Form-node media mirror their fileId into the form value for that node, which is
                // also written to the record's backup.
                if (media.isFormNode) {
                    val nodeId = media.nodeId
                    if (!nodeId.isNullOrEmpty()) {
                        val formValue = FormValueDao.dao()?.getItem(nodeId, formData2.udid)
                        if (formValue != null) {
                            formValue.value = it
                            FormValueDao.dao()?.updateAndBackup(formValue, formData2.backupId)
                        }
                    }
                }

                // The fileId is saved without making a new backup; only the form value above goes
                // through updateAndBackup.
                formData2.saveNoBackup()
                subscribe.onSuccess(it)
            }, {
                Bugly.report("数据上传失败（多媒体）: udid: ${formData.udid}，DK: ${formData.DK}", it, formData.prjId)
                println("===========$it================");
                // Calling onError on an already disposed emitter would send the error to RxJava's
                // global handler instead, so it is skipped.
                if (!subscribe.isDisposed) {
                    subscribe.onError(it)
                }
            }).disposed(compositeDisposable)
        }
    }

    /**
     * Uploads related records that have no server id yet, then sends the relation itself; a record
     * with no relation entry succeeds at once with a no-relation message.
     */
    fun uploadFormDataRelation(data: FormData?) : Single<String> {
        if (data == null) {
            return BaseService.ErrorSingle("上传失败，FormData数据为空", RequeseErrorCode.Other)
        }
        val formRelation = AppDatabase.db()?.formRelationDao()?.getItmById(data.udid) ?:
            return BaseService.EmptySuccessSingle("关联数据为空")

        val mutableListOf = mutableListOf<Single<String>>()
        formRelation.relations?.forEach {
            val formData = FormDataDao.dao()?.getItem(it.relId)
            // Only records whose sid is null are uploaded, so related records already on the
            // server are not sent again.
            if (formData != null && formData.sid == null) {
                val single = uploadFormDataSingle(formData)
                mutableListOf.add(single)
            }
        }

        return if (mutableListOf.isEmpty()) {
            BaseService.EmptySuccessSingle();
        } else {
           // The relation is sent after the related records, since it needs their new server ids.
           Single.zip(mutableListOf) {  }
        }.then(uploadRelation(formRelation))
    }

    /**
     * Rewrites the relation in place from local udids to server sids and sends it; formRelation is
     * the same object as relation, so the caller's instance is changed too.
     */
    private fun uploadRelation(relation: FormRelation) : Single<String> {
        return Single.create { subscribe ->
            val formRelation = relation
            val sID = FormDataDao.dao()?.getItem(formRelation.invId)?.sid;
            if (sID != null) {
                formRelation.invId = sID
            }
            formRelation.relations?.forEach {
                // A related record without a sid keeps its local id in the relation sent to the
                // server.
                it.relId = FormDataDao.dao()?.getItem(it.relId)?.sid ?: it.relId
            }

            DataCenterService.uploadAreaDataRelation(formRelation).subscribe({
                subscribe.onSuccess("上传成功")
            }, {
                subscribe.onError(it)
            }).addTo(compositeDisposable)
        }
    }

    /**
     * Generic multipart upload for a ready-made body; a null body gives a success Single carrying
     * the file-upload-failed message rather than an error.
     */
    fun uploadData(requestBody: RequestBody?, fileName: String, prjId: String, fileType: String) : Single<String> {
        val requestBody = requestBody ?:
            return BaseService.EmptySuccessSingle("文件上传失败")

        val userInfo = BaseService.userInfoShare ?:
            return BaseService.NoLoginSingle()

        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, requestBody)
            .addFormDataPart("access_token", userInfo.accessToken)
            .addFormDataPart("prjId", prjId)
            .addFormDataPart("fileType", fileType)
            .build()

        // subscribeOn makes the subscription start on the Android main thread.
        return RetrofitManager.service().uploadMedia(body).responseTransform().checkLogin()
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a sketch record without its image data; an id on the record selects update, otherwise
     * it is created and the server id stored.
     */
    private fun uploadInvExtMedia(invExtMedia: InvExtMedia) : Single<String> {
        return Single.create { subscribe ->
            val media = InvExtMediaDao.dao()?.getItemWithSourceId(invExtMedia.sourceId) ?:
                return@create subscribe.onError(RError("草图数据上传失败：数据为空", RequeseErrorCode.RequestFailed.code))

            // Params are parsed as a generic map only to drop the image key; if parsing yields
            // null, the raw params string is sent unchanged.
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            val map: HashMap<String, Any>? = Gson().fromJson<HashMap<String, Any>>(media.params, type)
            map?.remove("image")

            val params = if (map != null) Gson().toJson(map) else media.params
            media.params = params

            if (!media.id.isNullOrEmpty()) {
                // InvExtMedia 更新（上传）
                RetrofitManager.service().updateInvExtMedia(media).cast(RequestInfo::class.java).toSingle().checkLogin().subscribe({
                    subscribe.onSuccess("上传成功")
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            } else {
                // InvExtMedia 新增（上传）
                RetrofitManager.service().uploadInvExtMedia(media).responseTransform().checkLogin().subscribe({
                    // The created id is stored on a fresh read by sourceId, not on the copy that
                    // was sent with its image removed.
                    InvExtMediaDao.dao()?.getItemWithSourceId(invExtMedia.sourceId)?.apply {
                        id = it
                        save()
                    }
                    subscribe.onSuccess(it)
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            }
        }
    }

    /**
     * Uploads a changed sketch's image bytes as a photo file and stores the returned fileId on the
     * sketch and on the linked form value.
     */
    private fun uploadInvExtMediaData(media: InvExtMedia, formData: FormData) : Single<String> {
        val hasChange = media.hasChange
        // hasChange is nullable; null counts as unchanged, so only an explicit true leads to an
        // upload.
        if (hasChange == null || hasChange == false) {
            return BaseService.EmptySuccessSingle("上传成功")
        }

        val params = media.params
        if (params.isNullOrEmpty()) {
            return BaseService.EmptySuccessSingle("上传成功")
        }

        // Login is checked before the Single is built, as in uploadMedia.
        val userInfo = BaseService.userInfoShare ?:
            return BaseService.NoLoginSingle()

        return Single.create { subscribe ->
            val media2 = InvExtMediaDao.dao()?.getItemWithSourceId(media.sourceId) ?: media
            val params = Gson().fromJson<Map<String, Any?>>(media2.params,
                object : TypeToken<Map<String, Any?>>() {}.type)
            if (params != null && params["image"] != null) {
                // The image is stored as a JSON array of numbers, each becoming one byte of the
                // file; for example 200 becomes the byte -56, the same bit pattern.
                val tempArr = params["image"] as List<Int>
                val bytes = ByteArray(tempArr.size)
                for (i in bytes.indices) {
                    bytes[i] = tempArr[i].toByte()
                }
                val requestBody = bytes.toRequestBody("image/*".toMediaType())
                val fileType = UDMediaType.Photo

                val requestBody2 = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "image.png", requestBody)
                    .addFormDataPart("access_token", userInfo.accessToken)
                    .addFormDataPart("prjId", media2.prjId)
                    .addFormDataPart("fileType", fileType.value.toString())
                    .build()

                RetrofitManager.service().uploadMedia(requestBody2).responseTransform().checkLogin().subscribe({
                    // The fileId is written and hasChange cleared, so the next upload skips this
                    // sketch's image.
                    InvExtMediaDao.dao()?.getItemWithSourceId(media.sourceId)?.apply {
                        fileId = it
                        this.hasChange = false
                        save()
                    }
                    val nodeId = media.nodeId
                    // The form value is found through getItemWithOtherId, and only when the sketch
                    // has both a node id and an invId.
                    if (!nodeId.isNullOrEmpty() && !media.invId.isNullOrEmpty()) {
                        val formValue = FormValueDao.dao()?.getItemWithOtherId(nodeId, formData.udid)
                        if (formValue != null) {
                            formValue.value = it
                            FormValueDao.dao()?.updateAndBackup(formValue, formData.backupId)
                        }
                    }
                    subscribe.onSuccess(it)
                }, {
                    Bugly.report("数据上传失败（InvExtMedia）: udid: ${formData.udid}，DK: ${formData.DK}", it, formData.prjId)
                    println("===========$it================")
                    if (!subscribe.isDisposed) {
                        subscribe.onError(it)
                    }
                }).disposed(compositeDisposable)
            } else {
                // Params without an image key count as success with an image-missing message, and
                // no fileId is stored.
                subscribe.onSuccess("图片不存在")
            }
        }
    }

    /**
     * Uploads only route actions flagged as modified. Each success sets the server id and clears
     * the flag, and the routes are stored once all have been sent.
     */
    private fun uploadRouteAction(prjId: String) : Single<String> {
        // A project with no route list succeeds at once with nothing sent.
        return Single.create { subscribe ->
            val routes = RouteDao.dao()?.getRouteList(prjId) ?:
                return@create subscribe.onSuccess("成功")

            val singles = mutableListOf<Single<String>>()
            routes.forEach {
                it.routeStructList?.forEach {
                    val action = it.action
                    // Unmodified actions and route entries without an action are left out of the
                    // upload.
                    if (action != null && action.modified) {
                        val tmp = RetrofitManager.service().uploadRouteAction(action).responseTransform().checkLogin().doNext {
                            action.id = it
                            action.modified = false
                            true
                        }
                        singles.add(tmp)
                    }
                }
            }
            if (singles.isNotEmpty()) {
                // The routes are written back only when every action upload succeeds; any single
                // failure fails the whole Single and nothing is stored.
                Single.zip(singles) {  }.subscribe({
                    RouteDao.dao()?.addItems(routes)
                    subscribe.onSuccess("成功")
                }, {
                    subscribe.onError(it)
                }).disposed(compositeDisposable)
            } else {
                subscribe.onSuccess("成功");
            }
        }
    }
}
