package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.idlefish.flutterboost.ListenerRemover
import com.le.form.entity.BaseFormRow
import com.le.form.entity.BaseRow
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowInput
import com.le.form.viewholder.FormRowSelectorAlertViewHolder
import com.le.form.viewholder.FormRowSelectorPushViewHolder
import com.le.form.viewholder.RBaseViewHolder
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.media.MediaManager
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.app.tools.paint.view.TouchView
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTaskDao
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.dao.FormDao
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.map.module.RouteModule
import com.th.bimdatas.utils.LEKeyboardUtils
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Abstract base for form screens. It handles back navigation, delete confirmation, drawing on
 * snapshots and media, and keeping the focused row above the soft keyboard.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(), ChildFragmentBackHandler,ActivityResultHandler {


    interface SnapshotActions {
        fun onSnapshotCompleted(bitmap: Bitmap? = null)
        fun onDrawCompleted(bitmap: Bitmap? = null)
    }

    abstract fun fragmentManager(): FragmentManager

    abstract fun childStartFragment(fragment: QMUIFragment)

    abstract fun childPopBackStack(close: Boolean = false)


    // MARK: - Media

    fun pushPaint(
        node: Form,
        sourceUri: Uri? = null,
        completion: (media: FormMedia) -> Unit
    ) {
        rootNode ?: return
        var formData = this.formData ?: return

        // Only media bound to a form node and matching this node's uid is reused. The save block
        // below dereferences it with !!, so a matching media entry is expected to exist.
        var media = formData.medias
            ?.filter {
                it.isFormNode
            }
            ?.firstOrNull {
                it.nodeId == node.node.uid
            }

        var paintFragment = PaintPresenter().apply {
            remarkText = media?.mediaNote
            mSaveSuccessBlock = { path, _, _, _ ->
                media!!.updateFile(path)
                completion(media)

                var existindex = formData.medias!!.indexOfFirst {
                    it.isFormNode && it.nodeId == node.node.uid
                }
                if (existindex == -1) {
                    formData.medias!!.add(media)
                }

                if (rootNode!!.isMulti) {
                    FormDao.daoForProject(formData!!.prjId!!)!!.insertOrUpdatevaluesWithNode(
                        sids = arrayListOf(formData!!.sid!!),
                        node = node.node,
                        datas = arrayListOf(formData!!.values.toMap())
                    )
                    FormDao.daoForProject(formData!!.prjId!!)!!.updateFormUpdateTime(
                        formData.sid!!,
                        formData.updateDate
                    )
                } else {
                    FormDao.daoForProject(formData!!.prjId!!)!!.insertOrUpdateFormData(formData!!)
                }
            }
            mCloseBlock = {
                childPopBackStack()
            }
        }
        childStartFragment(paintFragment)
        // The background image is loaded only when a uri is given. The fragment is started first,
        // so the load targets its planView.
        sourceUri?.let {
            Glide.with(requireContext())
                .asBitmap()
                .load(it)
                .into(object : CustomViewTarget<TouchView, Bitmap>(paintFragment.planView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {

                    }

                    override fun onResourceClear(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                    ) {
                        // The fragment's own scale ratio, center and orientation are reused, so
                        // the loaded bitmap opens at the view's current state.
                        this.view.setImage(ImageSource.cachedBitmap(resource),
                            ImageViewState(paintFragment.scaleRatio,
                                paintFragment.planView.getCenter(),
                                paintFragment.planView.getOrientation()))
                        paintFragment.dispName?.let {
                            paintFragment.remarkContentView.setData(arrayListOf(ImageSource.asset(it)))
                        }
                    }
                })
        }

    }

    // MARK: - Lifecycle

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The upload manager's finish callback is cleared so it never calls back into a destroyed
        // presenter.
        UploadManager.getManager().taskFinishBlock = null
        // Companion state is shared across instances. It is reset only when this instance set
        // isStartActivity1.
        if (isStartActivity1) {
            uploadCompletionBlock = null
            Companion.deleteBlock = null
            Companion.formData = null
            Companion.rootNode = null
            routeModule = null
        }
        QMUITipUtils.dismiss()
        this.activity?.window?.let { win ->
            LEKeyboardUtils.unregisterSoftInputChangedListener(win, this.rootForm?.node?.uid)
        }
        // This removes the listener registered through remover, if any.
        remover?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // MARK: - OnBackListener
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onChildBackPressed always returns false, so the back key is always reported as
            // handled here.
            return !onChildBackPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    // MARK: - ChildBackPressed

    override fun onChildBackPressed(): Boolean {
        // A form that has a sid is popped without confirmation, but only when canPop is set.
        // Otherwise the discard prompt is shown.
        if (canPop && !formData?.sid.isNullOrBlank()) {
            childPopBackStack()
            return false
        }
        popTip()
        return false
    }

    fun popTip() {
        var rootNode = this.rootForm ?: return
        this.rootNode ?: return
        var formData = this.formData ?: return

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("警告")
            .setMessage("数据已发生变化，确定取消保存吗？")
            .addAction(
                "取消"
            ) { dialog, _ ->
                dialog?.dismiss()
            }
            .addAction(
                "退出"
            ) { dialog, _ ->
                if (formData.sid.isNullOrEmpty() && !rootNode.isMulti && canDelete()) {
                    QMUITipUtils.showAlert(
                        this@BaseFormsPresenter.context,
                        "警告",
                        "该数据未提交，是否删除？",
                        "提交", arrayOf(
                            "删除"
                        ),
                        callback = { index, _ ->
                            when (index) {
                                // Only index 1 starts deletion. Any other index closes the alert
                                // without action.
                                1 -> {
                                    QMUITipUtils.showLoading("正在删除")
                                    Flowable
                                        .create(
                                            { e: FlowableEmitter<Boolean> ->
                                                formData?.udid?.run {
                                                    UploadTaskDao.dao()?.deleteUploadTaskByFormUdid(this)
                                                    UploadTaskDao.dao()?.deleteUploadFileTask(this)
                                                }

                                                var result = false
                                                removeFile(formData.medias, canRemove = {
                                                    val tasks =
                                                        UploadTaskDao.dao()
                                                            ?.getMediaTasks(guid = it)
                                                    if (tasks.isNullOrEmpty()) {
                                                        return@removeFile true
                                                    }
                                                    return@removeFile false
                                                }, successBlock = {
                                                    result = it
                                                    e.onNext(it)
                                                })
                                            }, BackpressureStrategy.DROP
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            QMUITipUtils.dismiss()
                                            // The form record is deleted only after the file
                                            // removal reports success. On failure the screen stays
                                            // open.
                                            if (it) {
                                                FormDao.dao()
                                                    ?.deleteFormDataByFormUdid(formData.udid)
                                                QMUITipUtils.showSuccess("删除成功")
                                                childPopBackStack()
                                            } else {
                                                QMUITipUtils.showFailure("删除失败")
                                            }
                                        }
                                }
                                else -> {

                                }
                            }
                        }
                    )
                } else {
                    childPopBackStack()
                }
                dialog?.dismiss()
            }
            .create(R.style.QMUI_Dialog).show()
    }


    fun showEditTextDialog(title: String, function: (String) -> Unit) {
        var inputDialog = QMUIDialog.EditTextDialogBuilder(context)
        inputDialog.setTitle(title)
            .setPlaceholder("请输入自定义内容")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, index ->
                dialog.dismiss()
            }
            .addAction("确定") { dialog, index ->
                val text = inputDialog.editText.text
                // Empty input keeps the dialog open and shows a toast, so function is never called
                // with an empty string.
                if (text != null && text.isNotEmpty()) {
                    function(text.toString())
                    dialog.dismiss()
                } else {
                    Toast.makeText(THApplication.context, "请输入内容", Toast.LENGTH_SHORT).show()
                }
            }
            .create(R.style.QMUI_Dialog).show()
    }

    /**
     * This returns true when no form is loaded. It returns false while any upload task for the
     * form is running, waiting or paused.
     */
    fun canDelete(): Boolean {
        rootNode ?: return true
        var formData = this.formData ?: return true

        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Run.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Wait.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Paused.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        return true
    }

    /**
     * Unlike canDelete, only a running task blocks upload. Waiting or paused tasks do not.
     */
    private fun canUpload(): Boolean {
        var rootNode = this.rootNode ?: return false
        var formData = this.formData ?: return false

        if (UploadTaskDao.dao()
                ?.getUploadTasks(formId = formData.udid, status = UploadStatus.Run.value)
                ?.isNotEmpty() == true
        ) {
            return false
        }
        return true
    }

    private fun setupSnapshotListener(
        index: Int? = null,
        node: Form? = null,
        completion: ((media: FormMedia) -> Unit)? = null
    ) {
        // Both callbacks behave the same way. With no node, index must be non-null and the bitmap
        // is painted. With a node, completion must be non-null and the node's media is painted.
        snapShotListener = object : SnapshotActions {
            override fun onDrawCompleted(bitmap: Bitmap?) {
                if (node == null) {
                    snapshotWithBitmap(index!!, bitmap)
                } else {
                    pushPaint(node, sourceUri = null, completion = completion!!)
                }
            }

            override fun onSnapshotCompleted(bitmap: Bitmap?) {
                if (node == null) {
                    snapshotWithBitmap(index!!, bitmap)
                } else {
                    pushPaint(node, sourceUri = null, completion = completion!!)
                }
            }
        }
    }

    private fun snapshotWithBitmap(index: Int, bitmap: Bitmap?) {
        bitmap?.let {
            var paintFragment = PaintPresenter(it).apply {
                // The media file is updated on the io scheduler after a 500 ms delay. The database
                // writes then run on the main thread.
                mSaveSuccessBlock = { _, _, _, _ ->
                    Flowable.just(index).delay(500, TimeUnit.MILLISECONDS)
                        .flatMap { it ->
                            Flowable
                                .create({ e: FlowableEmitter<FormMedia?> ->
                                    var media = formData!!.medias!![it]
                                    // The index is used both as a position in formData.medias and
                                    // as the adapter position refreshed afterwards, so the two
                                    // lists must stay aligned.
                                    media!!.updateFile(MediaManager.prepareSnapshotPath(formData!!.prjId!!, formData!!.udid!!, formData!!.sid, media.formNode))
                                    e.onNext(media)
                                }, BackpressureStrategy.BUFFER)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        }
                        .subscribe {
                            Log.e("paint", "" + it.path)
                            // 保存截图数据
                            formData!!.changed = true

                            // Multi forms write the record, that node's values and the update
                            // time. Single forms write the record under the root node's uid.
                            if (rootNode!!.isMulti) {
                                FormDao.daoForProject((formData!!.prjId)!!)!!.insertOrUpdateFormData(
                                    formData!!
                                )
                                FormDao.daoForProject((formData!!.prjId)!!)!!.updateValues(
                                    formData!!.sid,
                                    it.formNode,
                                    formData!!.values
                                )
                                FormDao.daoForProject(formData!!.prjId!!)!!.updateFormUpdateTime(
                                    formData!!.sid!!,
                                    formData!!.updateDate
                                )
                            } else {
                                FormDao.daoForProject((formData!!.prjId)!!)!!.insertOrUpdateFormData(
                                    formData!!,
                                    rootNode!!.node.uid
                                )
                            }
                            // 重新赋值清除掉缓存数据
                            mAdapter.notifyItemChanged(index)
                        }
                }
                mCloseBlock = {
                    childPopBackStack()
                }
            }
            childStartFragment(paintFragment)
        } ?: run {
            ToastUtils.showLong("截图失败，请重试")
        }
    }

    abstract fun onRefresh()
    abstract fun onClose(close: Boolean)
    abstract fun onSave(row: BaseRow<*>? = null, showTip: Boolean = false)
    abstract fun onUpload(row: BaseRow<*>? = null)

    private fun onFormValueChanged(node: Form, formData: FormData, oldValue: Any?, newValue: Any?) {
        if (this is FormValueChangeCallback) {
            (this as FormValueChangeCallback).onFormValueChanged(node, formData, oldValue, newValue)
        }
    }

    private fun onFormRowClicked(node: Form, formData: FormData) {
        if (this is FormValueChangeCallback) {
            (this as FormValueChangeCallback).onFormRowClicked(node, formData)
        }
    }

// MARK: - Misc

    fun getDeleteBlock(): ((BaseFormsPresenter<*>, FormData) -> Unit)? {
        // The instance block falls back to the companion block and caches it. It stays null if
        // neither is set.
        deleteBlock ?: run {
            Companion.deleteBlock?.let {
                deleteBlock = it
            }
        }
        return deleteBlock
    }

    var areaDataModule: AreaDataModule? = null

    var canPop = false

    private var keyboardTopView: View? = null

    private fun keyboardListener() {

        // The large bottom decoration leaves room for the last rows to scroll up past the
        // keyboard.
        mAdapter.recyclerView.addItemDecoration(BottomOffsetDecoration(1000))
        var activity = this.activity ?: return
        LEKeyboardUtils.registerSoftInputChangedListener(activity, this.rootForm?.node?.uid) { height ->
            if (height != 0) {
                // -1 means no row is selected, so nothing is scrolled and only the top view is
                // toggled.
                if (mAdapter.mSelectionPosition != -1) {
                    val offset = 40
                    mAdapter.recyclerView.post(object : Runnable {
                        override fun run() {
                            mAdapter.recyclerView.scrollToPosition(mAdapter.mSelectionPosition)
                            var holder =
                                mAdapter.recyclerView.findViewHolderForLayoutPosition(mAdapter.mSelectionPosition)
                            if (holder is RBaseViewHolder) {
                                var decor =
                                    mAdapter.recyclerView.findContainingItemDecorView(holder.itemView)
                                if (decor == null) {
                                    // A null decor view means the holder is not laid out yet, so
                                    // the same runnable is retried on the next animation frame.
                                    mAdapter.recyclerView.postOnAnimation(this)
                                } else {
                                    // This is how far the selected row's bottom edge would sit
                                    // below the list once the keyboard is up. For example, decor
                                    // bottom 1800 + keyboard 800 - list bottom 2000 = 600. With
                                    // the 40px offset, padding and scroll both become 640.
                                    var bottomPadding = (decor.bottom + height) - mAdapter.recyclerView.bottom
                                    if (bottomPadding + offset > mAdapter.recyclerView.paddingBottom) {
                                        mAdapter.recyclerView.setPadding(0, 0, 0, bottomPadding + offset)
                                        mAdapter.recyclerView.scrollBy(0, bottomPadding + offset)
                                    } else {
                                        var handler = holder as RBaseViewHolder<out BaseRow<*>>
                                        if (handler is FormRowSelectorPushViewHolder || handler is FormRowSelectorAlertViewHolder) {
                                            return
                                        }
                                        // Padding is already large enough, so the check repeats on
                                        // the next frame until the row settles. Selector rows
                                        // return above and end this loop.
                                        mAdapter.recyclerView.postOnAnimation(this)
                                    }
                                }
                            }
                        }
                    })
                }
                keyboardTopView?.visibility = View.VISIBLE
            } else {
                keyboardTopView?.visibility = View.GONE
            }
        }
    }

    private fun setupGZData(node: Form, row: BaseFormRow<String?>) {

        // Pre-filling needs a non-blank otherId, prjId and tplId. If any is missing, the row keeps
        // its current value.
        node.node.otherId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.prjId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.tplId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        val tmpCfg = LBTypeDao.dao()?.getItemsByFieldId(
            node.node.otherId!!,
            formData?.prjId!!,
            formData?.tplId!!
        )?.firstOrNull()
        // A non-blank subTypeName from the first matching config wins. Otherwise a non-empty
        // controlDefaultData is used, and with neither the value is left unchanged.
        tmpCfg?.subTypeName?.takeIf { it.isNotBlank() }?.run {
            node.value.value = tmpCfg.subTypeName
            row.value = node.value.value
        } ?: run {
            node.node.controlDefaultData?.takeIf { it.isNotEmpty() }?.run {
                node.value.value = node.node.controlDefaultData
                row.value = node.value.value
            }
        }
    }

    private fun setupGZBtnData(node: Form, row: BaseFormRow<FRButtonValue>) {

        node.node.otherId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.prjId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        formData?.tplId?.takeIf { it.isNotBlank() } ?: run {
            return
        }

        val tmpCfg = LBTypeDao.dao()?.getItemsByFieldId(
            node.node.otherId!!,
            formData?.prjId!!,
            formData?.typeId!!
        )?.firstOrNull()
        // This uses the same precedence as setupGZData, with the chosen text wrapped as the button
        // value's middle field.
        tmpCfg?.subTypeName?.takeIf { it.isNotBlank() }?.run {
            node.value.value = tmpCfg.subTypeName
            row.value = FRButtonValue(null, node.value.value!!, null)
        } ?: run {
            node.node.controlDefaultData?.takeIf { it.isNotEmpty() }?.run {
                node.value.value = node.node.controlDefaultData
                row.value = FRButtonValue(null, node.value.value!!, null)
            }
        }
    }

    // MARK: - Init View
    override fun onCreateView(): View {
        return super.onCreateView()
    }

    private fun readonlyRow(node: Form): FormRowInput? {
        return null
    }

    private fun setupTopbar() {
    }

    override fun showSnap(index: Int) {
        super.showSnap(index)
        setupSnapshotListener(index = index)
    }

    /**
     * These instance fields shadow the companion fields of the same names. Unqualified uses inside
     * the class read the instance ones.
     */
    private var rootForm: Form? = null
    private var rootNode: FormNode? = null
    private var formData: FormData? = null
    private var deleteBlock: ((BaseFormsPresenter<*>, FormData) -> Unit)? = null
    val mAdapter = FormsAdapter()

    internal var remover: ListenerRemover? = null

    companion object {
        /**
         * This is shared static state, cleared in onDestroy only by an instance with
         * isStartActivity1 set.
         */
        private var rootNode: FormNode? = null
        private var formData: FormData? = null

        private var deleteBlock: ((BaseFormsPresenter<*>, FormData) -> Unit)? = null

        private var uploadCompletionBlock: (BaseFormsPresenter<*>.(formData: FormData) -> Unit)? =
            null
        private var routeModule: RouteModule? = null

    }

    private var isStartActivity1 = false
    private var snapShotListener: SnapshotActions? = null
}
