/*
 * Shows and edits the list of records linked to one FormData, and writes that list back as a
 * FormRelation when the user confirms. bindEvenListener wires the confirm button, the top bar and
 * the adapter, then loads the project. setupAdapter fills mAdapter on an IO coroutine from the
 * stored relation. The "新增属性" path creates a local FormData, opens a PFormsPresenter built by
 * buildForms1Presenter, and adds the record to mAdapter once its upload completes. mAdapter is the
 * shared state that confirm, delete and the form callbacks all read or change.
 */
package com.th.bimdatas.app.forms.ui.relation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.forms.adapter.FormRelationAdapter
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.forms.utils.FormTransformUtils
import com.th.bimdatas.app.home.service.HomeService
import com.th.bimdatas.app.home.ui.TypeTreePresenter
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.FormRelationDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.FormRelation
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem
import com.th.bimdatas.db.wcdb.app.entity.RelCategory
import com.th.bimdatas.db.wcdb.app.entity.Relationship
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.extension.startFragmentAndDestroyCurrent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormRelationPresenter(val formData: FormData,
                            val manager: FragmentManager) :
    BaseFragmentPresenter<FormRelationDelegate>() {

    //关闭回调
    var mCloseBlock: (() -> Unit)? = null

    //点击item回调
    var mClickBlock: ((data: FormData) -> Unit)? = null

    //新增关联回调
    var mAddBlock: ((self: FormRelationPresenter, data: ArrayList<FormData>) -> Unit)? = null

    //适配器
    @JvmField
    val mAdapter: FormRelationAdapter = FormRelationAdapter()

    /**
     * Assigned in bindEvenListener only when the project row is found; the "新增属性" path reads
     * prj.tplId and passes prj to insertAreaData, so it needs this set first.
     */
    lateinit var prj: PrjListItem

    //适配器
    fun getAdapter(): FormRelationAdapter {
        return mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canDragBack = false
    }

    override fun bindEvenListener() {
        super.bindEvenListener()
        setupAction()
        setupTopbar()
        setupAdapter()
        AppDatabase.db()?.prjListDao()?.getItemById(formData.prjId)?.let {
            prj = it
        }
    }

    //setupAction
    private fun setupAction() {

        //设置是否显示新增表单按钮
        viewDelegate.mBinding.add.visibility = View.GONE

        viewDelegate.mBinding.container.visibility = View.GONE

        viewDelegate.mBinding.confirmButton.onClick {
            // Returns through mCloseBlock when one is set, otherwise pops the back stack. The
            // relation is then saved from the adapter's current contents, so removals and
            // additions in the list persist only through this button.
            mCloseBlock?.invoke() ?: popBackStack()

            val relationships = arrayListOf<Relationship>()
            // Entries that are not FormData are skipped. Each kept record becomes one Relationship
            // carrying its category, note, DK flag as 1 or 0, and udid.
            mAdapter.data.filterIsInstance<FormData>().forEach {
                val dk = if (it.DK) 1 else 0
                relationships.add(
                    Relationship(
                        it.category1,
                        it.note,
                        dk,
                        it.udid
                    )
                )
            }

            // The relation is keyed by the parent record's udid and holds the whole list built
            // above.
            AppDatabase.db()?.formRelationDao()?.insert(
                FormRelation(
                    formData.udid,
                    relations = relationships
                )
            )
        }
    }

    //setupTopbar
    private fun setupTopbar() {

        viewDelegate.mBinding.topbar.addLeftBackImageButton().onClick {
            mCloseBlock?.invoke() ?: popBackStack()
        }


        viewDelegate.mBinding.topbar.addRightTextButton("新增对象", QMUIViewHelper.generateViewId())
            .onClick {
                // Passes the adapter's current records, so the callback can see which objects are
                // already linked.
                mAddBlock?.invoke(this, mAdapter.data as ArrayList<FormData>)
            }
        viewDelegate.mBinding.topbar.addRightTextButton("新增属性", QMUIViewHelper.generateViewId())
            .onClick {
                val presenter = TypeTreePresenter()
                // A type with a tplId gives a normal record. A type without tplId but with DK set
                // gives a geometry record (z = true). Any other type leaves insertData null and
                // shows "类型异常".
                presenter.itemClickBlock = { type, tree ->
                    val insertData: FormData? = if (type.tplId != null) {
                        insertAreaData(type.id, tree?.id, prj, null)
                    } else {
                        if (type.DK) {
                            insertAreaData(type.id, tree?.id, prj, null, true)
                        } else {
                            null
                        }
                    }

                    if (insertData != null) {
                        // Runs on Main because buildForms1Presenter shows a dialog and the
                        // resulting presenter is started as a fragment.
                        CoroutineScope(Dispatchers.Main).launch {
                            buildForms1Presenter(type, insertData)?.let {
                                // Only after the form's upload completes is the record queued for
                                // upload and appended to this list; then the form screen is
                                // popped.
                                it.uploadCompletionBlock = { self, data ->
                                    UploadManager.manager.upload(UploadTask(dataId = data.udid, prjId = data.prjId))
                                    mAdapter.addData(insertData)
                                    self.childPopBackStack()
                                }
                                this@FormRelationPresenter.startFragmentAndDestroyCurrent(
                                    manager, it, R.id.fragment_content
                                )
                            }
                        }
                    } else {
                        ToastUtils.showLong("类型异常")
                    }
                }
                // The tree is limited to the project's template.
                presenter.tplId = prj.tplId
                presenter.close = {
                    mCloseBlock?.invoke() ?: popBackStack()
                }
                startFragment(
                    manager,
                    presenter, R.id.fragment_content
                )
            }
    }

    //setupAdapter
    private fun setupAdapter() {
        viewDelegate.mBinding.listView.adapter = mAdapter
        viewDelegate.mBinding.listView.layoutManager = LinearLayoutManager(context)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.start_icon, R.id.type_tree_text_layout -> {

                    val adapterData = adapter.data[position] as FormData

                    //判断是几维 表单还是台账对象
                    val category1 = adapterData.category1
                    // A null category or any category other than Object opens the record's form
                    // here. Object records are handed to mClickBlock instead.
                    if (category1 == null || category1 != RelCategory.Object.value) {

                        //几何属性
                        val relationTables =
                            FormNodeDao.dao()?.getItems(StructureType.Table.rawValue)
                                ?.filter { !it.iconFieldId.isNullOrBlank() }?.map { node ->
                                    TypeTree(
                                        id = node.uid,
                                        name = node.name,
                                        icon = node.iconFieldId,
                                        nodeGroup = node.nodeGroup
                                    ).apply {
                                        DK = true
                                    }
                                }

                        //当前 formData 到 formNode
                        var item: TypeTree? = if (adapterData.DK) {
                            // DK records are matched by typeId against the uid of Table nodes that
                            // have a non-blank iconFieldId, wrapped as TypeTree with DK set.
                            relationTables?.firstOrNull {
                                adapterData.typeId == it.id
                            }
                        } else {
                            // Non-DK records are looked up by typeId and tplId together; a null
                            // tplId gives null and the "类型异常" toast.
                            adapterData.tplId?.let {
                                AppDatabase.db()?.typeTreeDao()
                                    ?.getItem(adapterData.typeId, it)
                            }
                        }

                        if (item != null) {
                            val typeTree = item
                            // Bound to the view lifecycle scope, so the launch is cancelled when
                            // the view is destroyed.
                            viewLifecycleOwner.lifecycleScope.launch {
                                buildForms1Presenter(typeTree, adapterData)?.let {
                                    // Replaces the row at the position captured at click time with
                                    // the updated record.
                                    it.uploadCompletionBlock = { self, data ->
                                        UploadManager.manager.upload(UploadTask(dataId = data.udid, prjId = data.prjId))
                                        mAdapter.setData(position, data)
                                        self.childPopBackStack()
                                    }
                                    this@FormRelationPresenter.startFragment(
                                        manager, it, R.id.fragment_content
                                    )
                                }
                            }
                        } else {
                            ToastUtils.showLong("类型异常")
                        }
                    } else {
                        mClickBlock?.invoke(adapterData)
                    }
                }
                R.id.end_icon -> {

                    val adapterData = adapter.data[position] as FormData

                    //删除集合中的此元素
                    mAdapter.remove(adapterData)

                    mAdapter.notifyItemChanged(position)

                    //判断是几维 表单还是台账对象
                    val category1 = adapterData.category1
                    // Only Type-category records, the kind insertAreaData creates, are also
                    // deleted locally and on the server. Other records are just unlinked.
                    if (category1 != null && category1 == RelCategory.Type.value) {

                        FormDataDao.dao()?.delete(adapterData)
                        FormValueDao.dao()?.deleteBy(adapterData.udid)
                        if (adapterData.DK) {
                            // The DK flag picks the geometry delete call. Both subscriptions
                            // ignore results and errors.
                            HomeService.deleteGeoFormData(adapterData)
                                .subscribe({}, {})
                        } else {
                            HomeService.deleteFormData(adapterData)
                                .subscribe({}, {})
                        }
                    }
                }
            }

        }

        // Each stored relation is resolved to its FormData in relation order; ids with no local
        // record are skipped.
        CoroutineScope(Dispatchers.IO).launch {
            val items = arrayListOf<FormData>()
            val formRelations =
                FormRelationDao.dao()?.getItmById(formData.udid)
            formRelations?.relations?.forEach {
                val formData1 =
                    AppDatabase.db()?.formDataDao()?.getItem(it.relId)
                formData1?.apply {
                    // The relation's category and note are copied onto the record and saved with
                    // saveNoBackup, so the list and later confirms see them.
                    category1 = it.category
                    note = it.note
                    saveNoBackup()
                    items.add(this)
                }
            }

            // The adapter is only updated on the main thread.
            withContext(Dispatchers.Main) {
                mAdapter.setList(items)
            }
        }
    }

    //插入到本地
    fun insertAreaData(
        typeId: String?,
        subTypeId: String?,
        prj: PrjListItem,
        routeId: String?,
        z: Boolean = false
    ): FormData {
        // A null typeId is stored as "". The creation time is the current epoch millis as a
        // string, for example "1700000000000". category1 is Type, which lets the delete handler
        // remove the record fully.
        val newFormData = FormData(
            tplId = prj.tplId,
            typeId = typeId ?: "",
            subTypeId = subTypeId,
            prjId = prj.id,
            routeId = routeId,
            createBy = BaseService.userInfo()?.id,
            createUser = BaseService.userInfo()?.name,
            createTime1 = System.currentTimeMillis().toString(),
            DK = z,
            category1 = RelCategory.Type.value,
        )

        // Written to the database before the form opens, so the form edits an existing row.
        FormDataDao.dao()?.insertAndBackup(newFormData)
        return newFormData
    }

    //构建表单页面
    suspend fun buildForms1Presenter(type: TypeTree, insertData: FormData): PFormsPresenter? {

        // The loading dialog stays up while the template node is looked up on IO.
        val loading = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()
        loading.show()

        //表单模版
        val node: FormNode? = withContext(Dispatchers.IO) {
            // DK types are found by id alone. Other types need a non-null tplId and are found by
            // id and tplId. If that lookup misses, FormTransformUtils.formTransform runs and the
            // lookup is retried once, returning null if it still finds nothing.
            if (type.DK) {
                AppDatabase.getDatabase()?.formNodeDao()
                    ?.getItemById(type.id)
            } else {
                var item = AppDatabase.getDatabase()?.formNodeDao()
                    ?.getItemById(type.id, type.tplId!!)
                if (item == null) {
                    FormTransformUtils.formTransform(type, type.tplId!!)
                    item = AppDatabase.getDatabase()?.formNodeDao()
                        ?.getItemById(type.id, type.tplId!!)
                    if (item != null) {
                        item
                    } else {
                        null
                    }
                } else {
                    item
                }
            }
        }

        // With no node, the dialog closes and null is returned, so callers start no form.
        loading.dismiss()
        if (node != null) {
            val presenter = PFormsPresenter(manager, node, insertData)
            // Marks the form as opened from this relation screen rather than as a standalone form.
            presenter.isVirtualForm = true
            presenter.close = {
                mCloseBlock?.invoke() ?: popBackStack()
            }
            // Deleting from the form removes the record passed in from the list, but deletes
            // insertData locally and remotely, following the same DK rule as the row delete.
            presenter.deleteBlock = { _, data ->
                mAdapter.remove(data)
                FormDataDao.dao()?.delete(insertData)
                FormValueDao.dao()?.deleteBy(insertData.udid)
                if (insertData.DK) {
                    HomeService.deleteGeoFormData(insertData)
                        .subscribe({}, {})
                } else {
                    HomeService.deleteFormData(insertData)
                        .subscribe({}, {})
                }
            }
            return presenter
        }
        return null
    }

    /**
     * Tells the base presenter which delegate class to create, so viewDelegate.mBinding can be
     * used here.
     */
    override fun getDelegateClass(): Class<FormRelationDelegate> {
        return FormRelationDelegate::class.java
    }
}
