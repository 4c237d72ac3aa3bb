/*
 * Shows the form records saved for a route, or for one structure on it when a struct is given,
 * under a header with the name and the start and end mileage. Tapping a row or the add button runs
 * the suspend buildFormsPresenter, which shows a loading dialog and writes the area geometry into
 * the record. It then reads the form node on the IO dispatcher and pushes a PFormsPresenter into
 * the fragment container. The child's upload and delete callbacks call loadData, which reloads the
 * list after either action.
 */
package com.th.bimdatas.app.forms.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.forms.utils.AreaDataUtils
import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.map.module.RouteModule
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.RouteStruct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null struct means the whole route is shown, and every struct-based choice below falls back to
 * route values.
 */
class FormInfoPresenter(val manager: FragmentManager, val route: Route, val struct: RouteStruct?, val type: TypeTree): BaseFragmentPresenter<FormInfoDelegate>() {

    private val mAdapter = FormInfoAdapter()

    /**
     * areaModule, routeModule and closeBlock are set by the caller; the modules are handed to or
     * used for each child form presenter.
     */
    var areaModule: AreaDataModule? = null
    var routeModule: RouteModule? = null
    var closeBlock: ((wp: FormInfoPresenter)->Unit)? = null

    override fun getDelegateClass(): Class<FormInfoDelegate>? {
        return FormInfoDelegate::class.java
    }

    /**
     * setup fills the header, setupTopBar wires the buttons, then setupData loads the list and
     * attaches the adapter.
     */
    override fun bindEvenListener() {
        super.bindEvenListener()

        setup()
        setupTopBar()
        setupData()
    }

    override fun onFetchTransitionConfig(): QMUIFragment.TransitionConfig? {
        return QMUIFragment.TransitionConfig(
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.animator.slide_in_bottom, R.animator.slide_out_bottom,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
    }

    private fun setup() {
        viewDelegate.mBinding.name.text = if (struct != null) struct.structName else route.route?.routeName
        viewDelegate.mBinding.infoRoute.text = route.route?.routeName
        // Mileage comes from the surfMile of the first coordinate here and the last coordinate
        // below, passed to decimalFormat with the pattern "0.#".
        viewDelegate.mBinding.infoStartMile.text = if (struct != null) struct.coordinates?.firstOrNull()?.surfMile.decimalFormat("0.#") else route.route?.coordinates?.firstOrNull()?.surfMile.decimalFormat("0.#")
        viewDelegate.mBinding.infoEndMile.text = if (struct != null) struct.coordinates?.lastOrNull()?.surfMile.decimalFormat("0.#") else route.route?.coordinates?.lastOrNull()?.surfMile.decimalFormat("0.#")
    }

    private fun setupData() {
        loadData()

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val cell = adapter.data[position] as FormInfoCell

            // The work runs in the view lifecycle scope because buildFormsPresenter suspends, and
            // the coroutine is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val formPresenter = buildFormsPresenter(type, cell.data)

                formPresenter?.let {
                    this@FormInfoPresenter.startFragment(manager, it, R.id.fragment_content)
                }
            }
        }

        viewDelegate.setAdapter(mAdapter)
    }

    fun loadData() {
        // A struct with a null or empty id falls back to the route id, so the !! on the struct id
        // is reached only when the id is non-empty.
        val items = if (struct?.id.isNullOrEmpty()) {
            FormDataDao.dao()?.getItemBy(route.id)
        } else {
            FormDataDao.dao()?.getItemBy(struct?.id!!)
        }

        // If the dao is null, the list stays null and null is passed to setList.
        val cells = items?.map {
            FormInfoCell(it)
        }

        mAdapter.setList(cells)
    }

    private fun setupTopBar() {
        viewDelegate.mBinding.close.onClick {
            closeBlock?.invoke(this)
        }

        viewDelegate.mBinding.infoAdd.onClick {
            viewLifecycleOwner.lifecycleScope.launch {
                // designId uses the struct id unless it is missing or empty, in which case it uses
                // the route id; dataType wraps the struct's structType, or is Road when there is
                // no struct.
                val data = FormData(
                    prjId = route.prjId,
                    routeId = route.id,
                    designId = struct?.id?.ifEmpty { route.id }?: route.id,
                    dataType = struct?.structType?.run{ FormDataType(this) }?: FormDataType.Road,
                    tplId = type.tplId,
                    typeId = type.id,
                    createBy = BaseService.userInfo()?.id,
                    createTime1 = System.currentTimeMillis().toString()
                )

                val formPresenter = buildFormsPresenter(type, data)

                formPresenter?.let {
                    this@FormInfoPresenter.startFragment(manager, it, R.id.fragment_content)
                }
            }
        }
    }

    suspend fun buildFormsPresenter(type: TypeTree, data: FormData): PFormsPresenter? {
        val load = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create()
        load.show()

        // A null or unmatched structType maps to ROAD, the same as having no struct.
        val areaType = when(struct?.structType) {
            AreaType.ROAD.rawValue -> AreaType.ROAD
            AreaType.BRIDGE.rawValue -> AreaType.BRIDGE
            AreaType.TUNNEL.rawValue -> AreaType.TUNNEL
            AreaType.CULVERT.rawValue -> AreaType.CULVERT
            else -> AreaType.ROAD
        }

        // The geometry is written into the record before the node lookup, so both new and existing
        // records get it.
        data.graphics = AreaDataUtils.routeCoordinate2WKT(route, areaType, struct?.coordinates)

        // Look up the form node; if it is missing, build it from the template and look it up again.
        val formNode = withContext(Dispatchers.IO) {
            (AppDatabase.getDatabase()?.formNodeDao()?.getItemById(type.id, type.tplId!!) ?: run {
                // On a cache miss, the node is built from the template and then read again; if the
                // second read is also null, this method returns null.
                FormTransformUtils.formTransform(type, type.tplId!!)

                AppDatabase.getDatabase()?.formNodeDao()?.getItemById(type.id, type.tplId!!)
            })
        }

        load.dismiss()

        // A null form node returns null, and neither caller starts a fragment.
        return formNode?.run {
            val wp = PFormsPresenter(manager, formNode, data).apply {
                routeModule = this@FormInfoPresenter.routeModule

                // After an upload, a task keyed by the record's udid is queued, the back stack is
                // popped to return here, and the list is reloaded.
                uploadCompletionBlock = block@{ wp, data ->
                    val task = UploadTask(dataId = data.udid, prjId = data.prjId)
                    UploadManager.manager.upload(task)

                    this@FormInfoPresenter.manager.popBackStack()
                    this@FormInfoPresenter.loadData()
                }
                // Deletion goes through areaModule with false as the second argument, and the list
                // is reloaded even when areaModule is null.
                deleteBlock = block@{ wp, data ->
                    this@FormInfoPresenter.areaModule?.delete(data, false)
                    this@FormInfoPresenter.loadData()
                }
                hideRedraw = true
            }

            wp
        }
    }
}
