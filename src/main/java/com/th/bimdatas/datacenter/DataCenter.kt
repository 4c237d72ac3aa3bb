package com.th.bimdatas.datacenter

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.appCommon.service.AppCommonService
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.drill.model.DrillCatalogData
import com.th.bimdatas.app.drill.model.DrillCatalogXData
import com.th.bimdatas.app.home.service.HomeService
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.app.upload.model.THAreaData
import com.th.bimdatas.app.upload.model.THAreaDataResponse
import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.app.upload.utils.UploadTransformUtils
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.db.wcdb.app.entity.FormRelationItem
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.network.api.URL
import com.th.bimdatas.network.common.RError
import com.th.bimdatas.network.download.Download
import com.th.bimdatas.rx.extension.disposed
import com.th.bimdatas.rx.extension.doNext
import com.th.bimdatas.rx.extension.then
import com.th.bimdatas.utils.QMUITipUtils
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.utils.PileUtils
import com.th.kmm_shared.utils.pileFormatter

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DataCenter {
    /**
     * Shared container for the subscriptions that the sync methods and getContentTemple pass to
     * the disposed extension, so they can be disposed together from one place.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Long-lived scope on the IO dispatcher; internal, so code elsewhere in this module can launch
     * work on it.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Shared Download instance used by the fire-and-forget downloadIcons(tplId); the
     * Single-returning icon downloads each build their own Download instead.
     */
    val d = Download()

    /**
     * 同步项目的基础数据
     */
    fun syncPrjBaseData(context: Context?, prjItem: PrjListItem, success: () -> Unit, failure: (() -> Unit)? = null) {
        // The dialog opens before any request starts; the success branches close it through
        // removeMessage, while the failure branches only invoke the callback and show a toast.
        QMUITipUtils.showProgress(context, "正在下载", "开始下载基础数据...", 0)
        // getRouteList, getLayerTypeList and getForms are built lazily through Single.create
        // (getForms through its inner Singles), so nothing is fetched and no progress message is
        // posted until the zip below subscribes.
        val routes = getRouteList(prjItem.id)
        // The callback given here is handed to the layer-type consumers and only prints a log
        // line; it is separate from the success callback of this method.
        val layerTypes = getLayerTypeList(prjItem.id) {
            println("========图层数据下载完成===========")
        }
        val forms = getForms(prjItem.id)

        // Only projects whose kind is 1 also load the geological record books; any other kind
        // value takes the shorter three-way zip.
        if(prjItem.kind == 1) {
            // kind 为 1 时还需下载地勘记录本
            val geoForms = loadGeoForms()
            // Single.zip subscribes to all four sources at once and fails as soon as any one of
            // them fails; the combined value is discarded, so success only means all four
            // completed.
            val disposed = Single.zip(routes, layerTypes, forms, geoForms) { t1, t2, t3, t4 -> }
                .checkLogin()
                .subscribe({
                    success()
                    QMUITipUtils.removeMessage(3, 1.0, "数据下载完成！")
                }) {
                    failure?.invoke()
                    ToastUtils.showLong("下载失败，请重新下载数据")
                }

            // Keeping the subscription in compositeDisposable lets it be disposed together with
            // the other sync subscriptions.
            disposed.disposed(compositeDisposable)
        } else {
            val disposed = Single.zip(routes, layerTypes, forms) { t1, t2, t3 -> }
                .checkLogin()
                .subscribe({
                    QMUITipUtils.removeMessage(3, 1.0, "数据下载完成！")
                    success()
                }) {
                    failure?.invoke()
                    ToastUtils.showLong("下载失败，请重新下载数据")
                }

            disposed.disposed(compositeDisposable)
        }
    }

    /**
     * Loads survey data, drill data, sketch media, relationships and deleted udids for one
     * project, reporting one toast that names the project if any step fails.
     */
    fun syncAreaData(context: Context?, prjItem: PrjListItem, success: () -> Unit, failure: (() -> Unit)? = null) {
        QMUITipUtils.showProgress(context, "正在下载", "开始下载调查数据", 0)
        // loadGeoData, loadDrillData and loadInvExtMedia post their progress messages and read the
        // database right here, when called, not when the chain is subscribed.
        val geoData = loadGeoData(prjItem.id)
        val drillData = loadDrillData(prjItem.id)
        // The area-data request is linked with geoData through then, and the result is linked with
        // drillData below to form finishAreaData.
        val areaData = loadAreaData(prjItem.id)
            .then(geoData)
        val finishAreaData = areaData.then(drillData)
        val invExtMedia = loadInvExtMedia(prjItem.id)

        // Relationship and deleted-udid loads are created eagerly but wrapped in Single.create, so
        // their requests start only when part2 is subscribed.
        val relationshipData = loadAreaDataRelationship(prjItem.id)
        val deletedUdids = loadDeletedAreaDataUdid(prjItem.id)

        // Unlike part2, this zip waits for three sources that each write downloaded data through
        // their doNext steps.
        val part1 = Single.zip(finishAreaData, drillData, invExtMedia) {_, _, _ -> }
        val part2 = Single.zip(relationshipData, deletedUdids) { _, _ -> }
        // part1 is linked with part2 through then, and success is reported only after that
        // combined chain succeeds.
        val disposed = part1
            .then(part2)
            .subscribe({
                QMUITipUtils.removeMessage(4, 1.0, "调查数据下载完成")
                success()
            }) {
                failure?.invoke()
                val prjName = prjItem.prjName
                val msg = "【${prjName}】调查数据加载失败，请重新下载调查数据"
                ToastUtils.showLong(msg)
            }

        disposed.disposed(compositeDisposable)
    }

    /**
     * Refreshes only routes and layer types, with no progress dialog and no toast on failure;
     * callers get only the success or failure callback.
     */
    fun syncLayerDatas(prjId: String, success: () -> Unit, failure: (() -> Unit)? = null) {
        val routes = getRouteList(prjId)
        val layerTypes = getLayerTypeList(prjId)
        val disposed = Single.zip(routes, layerTypes) { t1, t2 -> }
            .subscribe({
                success()
            }) {
                failure?.invoke()
            }

        disposed.disposed(compositeDisposable)
    }

    /**
     * Re-downloads only the layer types; no next callback is passed, so getLayerTypeList gets
     * null.
     */
    fun syncLayerTypeList(prjId: String, success: () -> Unit, failure: (() -> Unit)? = null) {
        val disposed = getLayerTypeList(prjId)
            .subscribe({
                success()
            }) { failure?.invoke() }

        disposed.disposed(compositeDisposable)
    }

    /**
     * Fetches both the project forms and the geological record books regardless of the project
     * kind, unlike syncPrjBaseData.
     */
    fun syncForms(prjId: String, success: () -> Unit, failure: (() -> Unit)? = null) {
        val forms = getForms(prjId)
        val geoForm = loadGeoForms()

        // The Pair is built only to satisfy the zipper; the subscriber ignores it.
        val disposed = Single.zip(forms, geoForm) { t1, t2 -> Pair(t1, t2) }
            .subscribe({
                success()
            }) { failure?.invoke() }

        disposed.disposed(compositeDisposable)
    }

    /**
     * Loads drill data by itself; loadDrillData posts its progress message immediately, at call
     * time.
     */
    fun syncDrill(prjId: String, success: () -> Unit, failure: (() -> Unit)? = null) {
        val disposed = loadDrillData(prjId)
            .subscribe({
                success()
            }) {
                failure?.invoke()
                ToastUtils.showLong("钻孔数据加载失败")
            }

        disposed.disposed(compositeDisposable)
    }

    /**
     * Wraps the service request so that disposing the returned Single also disposes the inner
     * subscription registered through setDisposable.
     */
    fun getCatalogList(drillId: String): Single<List<DrillCatalogData>> {
        return Single.create {
            val disposed = DataCenterService.getDrillCatalogData(drillId)
                .subscribe(CatalogListLoadSuccess(it), CatalogListLoadFailure(it))
            it.setDisposable(disposed)
        }
    }

    /**
     * Same wrapping as getCatalogList, but success and error are forwarded with inline lambdas
     * instead of consumer objects.
     */
    fun getCatalogXList(drillId: String): Single<List<DrillCatalogXData>> {
        return Single.create {
            val disposed = DataCenterService.getDrillCatalogXData(drillId)
                .subscribe({ list -> it.onSuccess(list) }) { e -> it.onError(e) }
            it.setDisposable(disposed)
        }
    }

    /**
     * The message is posted at call time, and both service Singles are created here; they run when
     * the returned chain is subscribed.
     */
    private fun loadGeoForms(): Single<String> {
        // 地勘项目的地勘记录本
        QMUITipUtils.addMessage("开始下载地勘记录本...", ProgressType.GeoForm.value)

        // Form nodes and form values are fetched in parallel through the zip below; each is saved
        // by its own doNext step.
        val formsSingle = AppCommonService.getForms()
            .doNext(GeoFormNodesSaver)

        val formValuesSingle = AppCommonService.getFormValues()
            .doNext(GeoFormValuesSaver)

        // downloadGeoIcon reads table nodes from FormNodeDao when it is subscribed, so its place
        // in the chain decides which saved nodes it sees.
        val geoIconDownload = downloadGeoIcon()

        val formsAndValues = Single.zip(formsSingle, formValuesSingle) { t1, t2 -> }

        // The zipped forms and values are linked with the icon download through then, and
        // GeoFormsDone runs last, in doNext.
        return formsAndValues.then(geoIconDownload).doNext(GeoFormsDone)
    }

    /**
     * Errors are printed and still passed on, because doOnError does not swallow them, so the
     * caller's zip fails too.
     */
    private fun loadAreaData(prjId: String): Single<THAreaDataResponse> {
        return DataCenterService.getAreaDataListWithUser(prjId)
            .doNext(AreaDataResponseHandler(prjId))
            .doOnError { e ->
                e.printStackTrace()
            }
    }

    /**
     * Converts a list of downloaded area records for one project into the local store through
     * UploadTransformUtils; an empty list returns at once.
     */
    internal fun parserJson(list: List<*>, prjId: String) {
        if (list.isEmpty()) return

        var startTime = System.currentTimeMillis()
        // Unchecked cast: each element must be a THAreaData, or reading it later throws
        // ClassCastException.
        val areaDataList = list as List<THAreaData>
        if(areaDataList.isEmpty()) {
            ToastUtils.showLong("无数据")
            QMUITipUtils.removeMessage(0, 2.0, "调查数据下载完成")
            return
        }
        println("========采集数据下载完成：${(System.currentTimeMillis() - startTime) / 1000.0}s===========")

        startTime = System.currentTimeMillis()
        println("========开始转换采集数据===========")
        // The elapsed time logged after this call covers only the conversion, since startTime is
        // reset just above.
        UploadTransformUtils.areaData2GPK(areaDataList, prjId)
        println("========采集数据转换完成：${(System.currentTimeMillis() - startTime) / 1000.0}s===========")
    }

    /**
     * The progress message and startTime are taken when this method is called, so the time passed
     * to DrillDataConvertStep also includes any wait before subscription.
     */
    private fun loadDrillData(prjId: String): Single<List<THDrillData>> {
        QMUITipUtils.addMessage("开始下载钻孔数据", ProgressType.DrillData.value)
        val startTime = System.currentTimeMillis()
        return DataCenterService.getDrillData(prjId)
            .doNext(DrillDataConvertStep(startTime, prjId))
            .doOnError { e ->
                e.printStackTrace()
            }
    }

    /**
     * Builds one download per geological form node that has a usable kind; it finishes at once
     * with Unit when there is nothing to load.
     */
    private fun loadGeoData(prjId: String): Single<Unit> {
        // Only the first form node of type Type titled 地质 is used; if there are several, the rest
        // are ignored.
        val geoForm = FormNodeDao.dao()?.getItems(StructureType.Type.rawValue, "地质")?.firstOrNull()
        if (geoForm == null) {
            return Single.create { it.onSuccess(Unit) }
        }

        QMUITipUtils.addMessage("开始下载地勘数据", 1)
        // A missing DAO yields an empty list here, which leads to the empty-singles return below.
        val geoFormNodes = FormNodeDao.dao()?.getItemsByPid(geoForm.uid) ?: emptyList()
        val singles = ArrayList<Single<*>>()

        // Child nodes without a kind field, or whose kind default is blank, are skipped; for
        // example, three children of which one has no kind node produce two requests.
        geoFormNodes.forEach geoFormNodes@{ formNode ->
            val kindFormNode = FormNodeDao.dao()?.getItemsBy(formNode.uid, "kind")?.firstOrNull() ?: return@geoFormNodes
            if (kindFormNode.controlDefaultData.isNullOrBlank()) return@geoFormNodes

            // The kind node's default value is sent as the query parameter, and GeoFormImporter
            // stores the result for that form node.
            val geoDataSingle = DataCenterService.loadGeoDataList(prjId, kindFormNode.controlDefaultData)
                .doNext(GeoFormImporter(formNode, prjId))

            singles.add(geoDataSingle)
        }

        // This guard is needed because Single.zip over an empty iterable signals
        // NoSuchElementException instead of succeeding.
        if (singles.isNullOrEmpty()) return Single.create { it.onSuccess(Unit) }

        // GeoDataJoined combines the results from all per-node requests; any single failure fails
        // the whole zip and shows one toast.
        return Single.zip(singles, GeoDataJoined)
            .doNext(GeoDataLoadDone)
            .doOnError {
                ToastUtils.showLong("地勘数据下载失败")
            }
    }

    /**
     * The progress message is posted only when the returned Single is subscribed, because it sits
     * inside create.
     */
    private fun loadAreaDataRelationship(prjId: String): Single<List<FormRelationItem>> {
        return Single.create {
            QMUITipUtils.addMessage("开始下载关联数据", 2)
            val disposed = DataCenterService.getAreaDataRelationships(prjId)
                .subscribe(RelationshipSuccessConsumer(it), RelationshipErrorConsumer(it))
            it.setDisposable(disposed)
        }
    }

    /**
     * The success consumer receives prjId, so the deleted udids can be handled for that project.
     */
    private fun loadDeletedAreaDataUdid(prjId: String): Single<List<String>> {
        return Single.create {
            val disposed = DataCenterService.getDeletedAreaDataUdid(prjId)
                .subscribe(DeletedUdidSuccessConsumer(it, prjId), DeletedUdidErrorConsumer(it))
            it.setDisposable(disposed)
        }
    }

    /**
     * The same next callback goes to both the success and error consumers; the emitter completes
     * only through those consumers.
     */
    private fun getLayerTypeList(pid: String, next: (() -> Unit)? = null): Single<MutableList<LayerTypeList>> {
        return Single.create {
            QMUITipUtils.changeMessage("开始下载图层数据...", ProgressType.Layer.value)
            // changeMessage is used here while the other loaders call addMessage; the checkLogin
            // extension sits between the request and its consumers.
            val disposed = DataCenterService.getLayerTypeList(pid)
                .checkLogin()
                .subscribe(LayerTypeListConsumer(pid, next, it), LayerTypeListErrorConsumer(it, next))

            it.setDisposable(disposed)
        }
    }

    // 下载项目、类型、用户、自定义类型、图标和调查记录本
    private fun getForms(pid: String): Single<Any> {

        // Reloading the project row comes first because the template, type-tree, custom-type and
        // icon steps all read prjListDao by pid.
        val reloadPrj = reloadPrjItem(pid)

        // These four Singles are lazy; each reads the project from the database only when
        // subscribed inside the concat.
        val typeTree = getTypeTree(pid)
        val custom = getCustomType(pid)
        val icon = downloadIcon(pid)

        val user = getUser(pid)

        // Runs typeTree, user, custom and icon one after another and succeeds with an empty string
        // only after all four complete.
        val iconSingle = Single.create<Any> {
            QMUITipUtils.addMessage("开始下载图标...", ProgressType.Icon.value)
            // concat subscribes to each source only after the previous one succeeds, so
            // downloadIcon and getCustomType read type-tree rows after getTypeTree has finished;
            // the first error stops the chain.
            val disposed = Single.concat<Any>(typeTree, user, custom, icon)
                .subscribe({}, { e -> it.onError(e) }) {
                    it.onSuccess("")
                    println("========类型、自定义类型、图标下载完成===========")
                    QMUITipUtils.addProgress(10)
                    QMUITipUtils.removeMessage(ProgressType.Icon.value, 2.0, "图标下载完成")
                }

            it.setDisposable(disposed)
        }

        // The content template is fetched in parallel with the whole icon sequence; both must
        // succeed.
        val zip: Single<Any> = Single.zip(getContentTemple(pid), iconSingle) { _, _ -> Unit }


        // The project reload is linked with the zip through then, so the zip's database reads come
        // after the reload.
        return reloadPrj.then(zip)
    }

    /**
     * The project row from the server is handed to PrjItemReloadSuccess, which completes the
     * emitter.
     */
    private fun reloadPrjItem(prjId: String): Single<String> {
        return Single.create {
            val disposed = DataCenterService.getPrjItem(prjId)
                .subscribe(PrjItemReloadSuccess(it), PrjItemReloadError(it))

            it.setDisposable(disposed)
        }
    }

    /**
     * The user list is fetched through HomeService rather than DataCenterService, and the consumer
     * is given the project id.
     */
    private fun getUser(prjId: String): Single<String> {
        return Single.create<String> {
            val disposed = HomeService.getPrjUsers(prjId)
                .subscribe(UserListSuccessConsumer(prjId, it), UserListErrorConsumer(it))

            it.setDisposable(disposed)
        }
    }

    // 获取表单模板
    private fun getContentTemple(prjId: String): Single<List<ContainTemplate>> {
        // Fails with 项目不存在 when the project row is missing, for example if it has not been stored
        // yet.
        return Single.create {
            val prj = AppDatabase.getDatabase()?.prjListDao()?.getItemById(prjId)
            if (prj == null) {
                it.onError(Exception("项目不存在"))
                return@create
            }

            QMUITipUtils.addMessage("正在下载调查记录本...", ProgressType.Icon.value)
            val tplId = prj.tplId
            val startTime = System.currentTimeMillis()
            // A project without orgId falls back to the literal user as the organisation
            // parameter, the same fallback used by getTypeTree.
            val disposed = DataCenterService.getContainTemplate(tplId, prj.orgId ?: "user")
                .checkLogin()
                .subscribe(ContentTempleLoadConsumer(tplId, it, startTime), ContentTempleLoadFailure(it))

            disposed.disposed(compositeDisposable)
        }
    }

    /**
     * Downloads a PNG for every type-tree node of the project's template that has an icon id, into
     * a fixed folder under the app's external files directory.
     */
    private fun downloadIcon(prjId: String): Single<Any> {
        // Without a logged-in user this returns NoLoginSingle right away, at call time, before any
        // database read.
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()

        return Single.create {
            val prj = AppDatabase.getDatabase()?.prjListDao()?.getItemById(prjId)
            if (prj == null) {
                it.onError(Exception("项目不存在"))
                return@create
            }

            val tplId = prj.tplId
            val download = Download()
            // mkdirs creates the folder if needed and does nothing when it already exists.
            val path = THApplication.context.getExternalFilesDir(null)?.absolutePath + "/BIM外业调查"
            File(path).mkdirs()

            // The rows read here are the ones getTypeTree's consumer handles earlier in the
            // concat; with no rows, the method goes straight to success.
            val allTypeTree = AppDatabase.getDatabase()?.typeTreeDao()?.getAllItem(tplId) ?: listOf()
            val tasks = arrayListOf<DownloadTask>()
            allTypeTree.forEach { tree ->
                if(!tree.icon.isNullOrEmpty()) {
                    // The access token goes in the query string, and each file is saved as the
                    // icon id plus .png, for example id 42 becomes 42.png.
                    val url = "${URL.requestUrl()}/dmms/api/common/file/download?id=${tree.icon}&access_token=${user.accessToken}"
                    val task = download.buildDownloadTask(url, path, "${tree.icon}.png")
                    tasks.add(task)
                }
            }

            // With no icons to fetch, the Single succeeds at once instead of waiting on a
            // completion callback that would never come.
            if(tasks.isNotEmpty()) {
                val time = System.currentTimeMillis()
                download.asyncDownloadImage(
                    tasks.toTypedArray(),
                    completion = {
                        println("========全部图标图片下载完成：${(System.currentTimeMillis() - time) / 1000.0}s===========")
                        it.onSuccess("")
                    },
                    failure = { e ->
                        it.onError(e)
                    },
                    progress = { _, _ -> }
                )
            }
            else {
                it.onSuccess("")
            }
        }
    }

    /**
     * Collects the icon field ids of all Table form nodes; with none it succeeds with 成功 and
     * downloads nothing.
     */
    private fun downloadGeoIcon(): Single<String> {
        return Single.create {
            val formNodes = FormNodeDao.dao()?.getItems(StructureType.Table.rawValue)
                ?.filter { !it.iconFieldId.isNullOrBlank() }
                ?.mapNotNull { it.iconFieldId }

            if (formNodes.isNullOrEmpty()) {
                it.onSuccess("成功")
            } else {
                // The inner download is attached with setDisposable, so disposing this Single also
                // cancels the subscription to the icon download.
                it.setDisposable(downloadIcons(formNodes)
                    .subscribe({
                        success ->
                        it.onSuccess(success)
                    }) {
                        error ->
                        it.onError(error)
                    })
            }
        }
    }

    /**
     * Downloads each non-blank icon id plus one fixed image taken from the server root.
     */
    private fun downloadIcons(paths: List<String>): Single<String> {
        // As in downloadIcon, a missing user returns NoLoginSingle immediately.
        val user = BaseService.userInfoShare ?: return BaseService.NoLoginSingle()

        return Single.create {
            val download = Download()
            val path = THApplication.context.getExternalFilesDir(null)?.absolutePath + "/BIM外业调查"
            File(path).mkdirs()

            val tasks = arrayListOf<DownloadTask>()
            paths.forEach { iconId ->
                if (iconId.isNotBlank()){
                    val url = "${URL.requestUrl()}/dmms/api/common/file/download?id=$iconId&access_token=${user.accessToken}"
                    val task = download.buildDownloadTask(url, path, "$iconId.png")
                    tasks.add(task)
                }
            }
            val address = URL.requestUrl().split(":")
            val url = "${address[0]}:${address[1]}/image/exploratory_boring.png"
            val task = download.buildDownloadTask(url, path, "exploratory_boring.png")
            // The fixed image is always added, so at least one task is always queued.
            tasks.add(task)

            if(tasks.isNotEmpty()) {
                val time = System.currentTimeMillis()
                download.asyncDownloadImage(
                    tasks.toTypedArray(),
                    completion = {
                        println("========全部图标图片下载完成：${(System.currentTimeMillis() - time) / 1000.0}s===========")
                        it.onSuccess("成功")
                    },
                    failure = { e ->
                        it.onError(e)
                    }
                )
            }
            else {
                it.onSuccess("")
            }
        }
    }

    // 按模板下载类型图标，不等待结果
    private fun downloadIcons(tplId: String) {
        // Returns silently with no user; completion and failure are only logged, so callers get no
        // result.
        val user = BaseService.userInfoShare ?: return

        val context = THApplication.context
        val path = context.getExternalFilesDir(null)?.absolutePath + "/BIM外业调查"
        File(path).mkdirs()

        // Reads the same template type tree as downloadIcon and builds its tasks on the shared d
        // instance.
        val allTypeTree = AppDatabase.getDatabase()?.typeTreeDao()?.getAllItem(tplId) ?: listOf()
        val tasks = arrayListOf<DownloadTask>()
        allTypeTree.forEach { tree ->
            if (!tree.icon.isNullOrEmpty()) {
                val url = "${URL.requestUrl()}/dmms/api/common/file/download?id=${tree.icon}&access_token=${user.accessToken}"
                tasks.add(d.buildDownloadTask(url, path, "${tree.icon}.png"))
            }
        }

        if (tasks.isNotEmpty()) {
            d.asyncDownloadImage(
                tasks.toTypedArray(),
                completion = {
                    println("========全部图标图片下载完成===========")
                },
                failure = {
                    println("========图标图片下载失败===========")
                }
            )
        }
    }

    // 获取类型树
    private fun getTypeTree(prjId: String): Single<List<TypeTree>> {
        // Looks up the project to get its template id, then fetches that template's type tree.
        return Single.create {
            val prj = AppDatabase.getDatabase()?.prjListDao()?.getItemById(prjId)
            if (prj == null) {
                it.onError(Exception("项目不存在"))
                return@create
            }
            val tplId = prj.tplId
            val startTime = System.currentTimeMillis()
            // startTime is passed to the success consumer, which receives it along with the
            // template id and the emitter.
            val disposed = DataCenterService.getTypeTree(tplId, prj.orgId ?: "user")
                .subscribe(TypeTreeSuccessConsumer(tplId, it, startTime), TypeTreeErrorConsumer(it))

            it.setDisposable(disposed)
        }
    }

    // 获取自定义类型
    private fun getCustomType(prjId: String): Single<Unit> {
        // Fetches the custom types for every sub type of each tab-bar root of the project's
        // template.
        return Single.create {
            val prj = AppDatabase.getDatabase()?.prjListDao()?.getItemById(prjId)
            if (prj == null) {
                it.onSuccess(Unit)
                it.onError(RError("项目不存在"))
                return@create
            }

            val singles = arrayListOf<Single<*>>()
            // Each sub type gets its own request, and CustomTypeMerge receives its root, the
            // element, its index and the project.
            val allTab = AppDatabase.getDatabase()?.typeTreeDao()?.getTabbarItems(prj.tplId) ?: listOf()
            allTab.forEach{ root ->
                root.subTypes?.forEachIndexed { index, element ->
                    val single = DataCenterService.getCustomType(element.id)
                        .doNext(CustomTypeMerge(root, element, index, prj))

                    singles.add(single)
                }
            }

            // The non-empty check avoids Single.zip over an empty list, which would fail with
            // NoSuchElementException.
            if(singles.isNotEmpty()) {
                println("========开始加载自定义类型===========")
                // CustomTypeCombiner joins all results; progress goes up by 10 only once, after
                // every request succeeds.
                val disposed = Single.zip(singles, CustomTypeCombiner)
                    .doOnSuccess { QMUITipUtils.addProgress(10) }
                    .subscribe(CustomTypeLoadSuccess(it), CustomTypeLoadFailure(it))
                it.setDisposable(disposed)
            } else {
                it.onSuccess(Unit)
            }
        }
    }

    /**
     * The message and startTime are set when this is subscribed; RouteListConsumer receives
     * startTime and prjId along with the emitter.
     */
    private fun getRouteList(prjId: String): Single<ArrayList<Route>> {
        return Single.create {
            QMUITipUtils.addMessage("开始下载路线数据...", ProgressType.Route.value)
            val startTime = System.currentTimeMillis()
            val disposed = DataCenterService.getRouteList(prjId)
                .checkLogin()
                .subscribe(RouteListConsumer(startTime, prjId, it), RouteListErrorConsumer(it))

            it.setDisposable(disposed)
        }
    }

    /**
     * Delegates to PileUtils with the route's route field; the result is nullable, and a Pair of
     * flag and formatted text otherwise.
     */
    fun pileFormatter(coordinate: Coordinate, route: Route): Pair<Boolean, String>? {
        return PileUtils.pileFormatter(coordinate, route.route)
    }

    // 下载草图调查数据
    private fun loadInvExtMedia(prjId: String): Single<List<InvExtMedia>> {
        // The sketch message is posted at call time, and SketchListSaver handles the list before
        // it reaches the subscriber.
        QMUITipUtils.addMessage("开始下载草图调查数据", ProgressType.SketchList.value)
        return DataCenterService.getInvExtMediaList(prjId)
            .doNext(SketchListSaver)
            .doOnError { e -> throw e }
    }
}
