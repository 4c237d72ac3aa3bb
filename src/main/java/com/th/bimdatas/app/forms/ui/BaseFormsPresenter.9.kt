package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import android.text.InputType
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.FormRowMedia
import com.le.form.entity.FormRowTableRow
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.app.tools.paint.ui.PaintPresenter
import com.th.bimdatas.db.wcdb.app.entity.FDMediaType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormMedia
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.map.module.RouteModule
import java.io.File

abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(), ChildFragmentBackHandler,
    ActivityResultHandler {

    /** 根节点 */
    private var rootNode: FormNode? = null
    /** rootForm */
    private var rootForm: Form? = null
    /** 表单数据 */
    private var formData: FormData? = null

    private var canPop = false

    /** 上传结束回调 */
    private var uploadCompletionBlock: ((BaseFormsPresenter<*>, FormData) -> Unit)? = null

    /** 删除回调 */
    private var deleteBlock: ((BaseFormsPresenter<*>, FormData) -> Unit)? = null

    /** module interface */
    private var routeModule: RouteModule? = null

    /** 表单数据适配器 */
    private val mAdapter = FormsAdapter()

    /**
     * 添加多表节点
     * @param form 表单
     * @param formData 表单数据
     * @param row sectionRow
     * @param completion 回调 self 子控制器 data 是否删除
     */
    internal fun pushMultiForm(
        form: Form,
        formData: FormData,
        row: FormRowTableRow,
        completion: (BaseFormsPresenter<*>, isDel: Boolean) -> Unit
    ) {
        // Nothing is pushed until rootNode and rootForm are both set.
        rootNode?.run {
            rootForm?.run {
                // Uses this presenter's formData rather than the formData parameter, so the child
                // form works on the shared data record; the !! throws if formData is still null.
                val formsPresenter = getFormsPresenter(form, this@BaseFormsPresenter.formData!!)
                formsPresenter.routeModule = getRouteModule()
                // Runs when the child form finishes uploading: it rebuilds the table row titles
                // from the child's visible items, then resumes this presenter's upload once it is
                // resumed, and only after that pops the child.
                formsPresenter.uploadCompletionBlock = { self, _ ->
                    // 更新表格标题
                    val position = getMAdapter().getItemPosition(row)
                    if (position >= 0) {
                        val titles = mutableListOf<String>()
                        self.getRootForm()?.items?.forEach { form ->
                            if (form.node.nodeHide.not() && (form.node.deleteTag.not() || form.hasValue()))
                                titles.add(form.value.value ?: "")
                        }
                        row.titles = titles
                        getMAdapter().notifyItemChanged(position)
                    }
                    lifecycleScope.launchWhenResumed { resumeMultiFormUpload(this@BaseFormsPresenter) }
                    completion(self, false)
                    self.childPopBackStack()
                }
                // Delete clears the child's plate values, removes the table row from this list and
                // reports isDel = true; unlike upload, it does not pop the child here.
                formsPresenter.deleteBlock = { self, _ ->
                    // 清空表格数据
                    self.getRootForm()?.deletePlateMultiNodeValue()
                    // 移除表格
                    getMAdapter().remove(row)
                    completion(self, true)
                    lifecycleScope.launchWhenResumed { resumeMultiFormDelete(this@BaseFormsPresenter) }
                }
                childStartFragment(formsPresenter)
            }
        }
    }

    /**
     * 添加子表
     * @param form 表单
     * @param formData 表单数据
     * @param completion 回调 self 子控制器
     */
    private fun pushChildForm(
        form: Form,
        formData: FormData,
        completion: (BaseFormsPresenter<*>, isDel: Boolean) -> Unit
    ) {
        val formsPresenter = getFormsPresenter(form, formData)
        formsPresenter.routeModule = getRouteModule()
        // Reloads the form before calling completion, so the caller sees the refreshed values; the
        // resume step is deferred until this presenter is resumed again.
        formsPresenter.uploadCompletionBlock = { self, _ ->
            lifecycleScope.launchWhenResumed { resumeChildFormUpload(this@BaseFormsPresenter) }
            form.reload { completion(self, false) }
            self.childPopBackStack()
        }
        formsPresenter.deleteBlock = { self, _ ->
            lifecycleScope.launchWhenResumed { resumeChildFormDelete(this@BaseFormsPresenter) }
            form.reload { completion(self, true) }
        }
        childStartFragment(formsPresenter)
    }

    /** 保存 */
    private fun saveMedia(formMedia: FormMedia, filePath: String?, mediaType: Int = FDMediaType.Undefined.value, sectionIndex: Int, isUpdate: Boolean? = false) {
        // 根节点
        val node = rootNode ?: return
        // 数据
        val data = formData ?: return
        // 防护
        if (filePath == null) {
            // A null path means the file was never written, so nothing is added to the adapter or
            // to the data.
            ToastUtils.showShort("保存失败")
            return
        }
        // 禁止 pop 操作
        canPop = false
        val media = FormRowMedia(
            mediaType = (if (formMedia.mediaName.isNullOrEmpty()) formMedia.fileId else formMedia.mediaName) ?: "",
            filePath = filePath,
            isSound = formMedia.mediaType == FDMediaType.Audio.value,
            placeholder = formMedia.placeholder
        )
        // The note is copied onto the row so the remark shows when it is first displayed.
        media.value = formMedia.mediaNote
        // 插入 adapter
        if (isUpdate == true) {
            // Replaces the media row at the same position in place; the cast assumes the row one
            // past sectionIndex is a FormRowMedia, so any other row type there throws
            // ClassCastException.
            val updateMedia = mAdapter.data[sectionIndex + 1] as FormRowMedia
            updateMedia.filePath = filePath
            mAdapter.setData(sectionIndex + 1, updateMedia)
        } else {
            // New media rows go directly after the section header at sectionIndex, so the newest
            // item is shown first in that section.
            mAdapter.addData(sectionIndex + 1, media)
        }
        // 保存到内存
        val mediasTemp = data.medias
        // Memory list rule: an empty or null list becomes a single-item list, an equal entry is
        // replaced where it stands, and a new entry is put at the front, matching its position in
        // the adapter.
        val medias = if (mediasTemp.isNullOrEmpty()) {
            listOf(formMedia)
        } else {
            val mediaList: MutableList<FormMedia>
            // contains and indexOf use equals, so replacement depends on how FormMedia defines
            // equality; without a match, the same media would be added twice.
            if (mediasTemp.contains(formMedia)) {
                val index = mediasTemp.indexOf(formMedia)
                mediaList = mediasTemp.toMutableList()
                mediaList[index] = formMedia
            } else {
                mediaList = mutableListOf(formMedia)
                mediaList.addAll(mediasTemp)
            }
            mediaList
        }
        data.medias = medias
        // 点击事件
        mediaActions(media, formMedia)
    }

    /** 媒体点击事件 */
    private fun mediaActions(row: FormRowMedia, formMedia: FormMedia) {
        // 根节点
        val node = rootNode ?: return
        // 数据
        val data = formData ?: return
        row.onImageClickedBlock = {
            val currentPosition = getMAdapter().getItemPosition(it)
            if (currentPosition > 0) {
                // 图片位置
                val position = data.medias?.indexOf(formMedia) ?: 0
                // One preview entry is built for each media, in the same order as data.medias, so
                // the index computed above selects the clicked item.
                val selectList: MutableList<LocalMedia> = mutableListOf()
                data.medias?.forEach {
                    // Paint, Photo and any unknown type are all previewed as JPEG; Video uses MP4
                    // and Audio uses MPEG.
                    val type = if (it.mediaType == FDMediaType.Paint.value)
                        PictureMimeType.ofJPEG()
                    else if (it.mediaType == FDMediaType.Photo.value)
                        PictureMimeType.ofJPEG()
                    else if (it.mediaType == FDMediaType.Video.value)
                        PictureMimeType.ofMP4()
                    else if (it.mediaType == FDMediaType.Audio.value)
                        PictureMimeType.ofMPEG()
                    else
                        PictureMimeType.ofJPEG()
                    val filePath = if (it.mediaType == FDMediaType.Photo.value) {
                        it.imagePath
                    } else if (it.mediaType == FDMediaType.Paint.value) {
                        it.imagePath
                    } else if (it.mediaType == FDMediaType.Video.value) {
                        it.videoPath
                    } else if (it.mediaType == FDMediaType.Audio.value) {
                        it.audioPath
                    } else {
                        null
                    }
                    // A local file is preferred; when the path is null or the file no longer
                    // exists, the remote url is used, so every media still appears in the preview
                    // list and positions line up with the index above.
                    if (filePath != null && File(filePath).exists()) {
                        LocalMedia().apply {
                            path = filePath
                            chooseModel = 0
                            duration = 0
                            mimeType = type
                            selectList.add(this)
                        }
                    } else {
                        LocalMedia().apply {
                            path = it.url
                            chooseModel = 0
                            duration = 0
                            mimeType = type
                            selectList.add(this)
                        }
                    }
                }
                if (selectList.size > 0) {
                    PictureSelectorUtils.externalPreview(
                        this@BaseFormsPresenter,
                        requireContext(),
                        position,
                        selectList
                    )
                }
            }
        }
        row.onRemarkClickedBlock = {
            val builder = QMUIDialog.EditTextDialogBuilder(requireContext())
            builder.setTitle("备注")
                .setDefaultText(formMedia.mediaNote)
                .setPlaceholder("请输入备注信息")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    val text = builder.editText.text.toString()
                    // Empty notes are rejected and the dialog stays open; toString never returns
                    // null, so only the empty case applies.
                    if (text.isNullOrEmpty()) {
                        ToastUtils.showShort("请输入备注信息")
                    } else {
                        setCanPop(false)
                        it.value = text
                        formMedia.mediaNote = text
                        dialog.dismiss()
                    }
                }
                .create()
                .show()
        }
        row.onDeleteClickedBlock = {
            setCanPop(false)
            getMAdapter().remove(it)
            data.medias = data.medias?.toMutableList()?.apply { remove(formMedia) }
        }
    }

    /** 截图回调 */
    internal fun screenshots(bitmap: Bitmap? = null, node: Form, completion: (FormMedia) -> Unit) {
        // 截图结果
        if (bitmap == null) {
            ToastUtils.showShort("截图失败")
            return
        }
        // 根节点
        val root = rootNode ?: return
        // 数据
        val data = formData ?: return

        val presenter = PaintPresenter(bitmap)
        // The extra callback values are ignored; only the saved file path becomes a FormMedia, and
        // the paint page is popped after completion runs.
        presenter.mSaveSuccessBlock = { filePath, _, _, _ ->
            // 生成 FormMedia
            val formMedia = data.createFormMedia(node, filePath)
            completion(formMedia)
            childPopBackStack()
        }
        presenter.mCloseBlock = {
            childPopBackStack()
        }
        childStartFragment(presenter)
    }

    /** 从相册选择图片 */
    internal fun pushPhotoLib(node: Form, completion: (list: List<FormMedia>) -> Unit) {
        val root = rootNode ?: return
        // 数据
        val data = formData ?: return
        // 直接调用外置相册
        PictureSelectorUtils.create(
            this,
            THApplication.context,
            SelectMimeType.ofImage(),
            1,
            object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Null or empty results mean nothing was picked, so completion is not called.
                    if (result.isNullOrEmpty()) return
                    // Entries without a realPath are dropped, so the list passed on can be shorter
                    // than the selection, and can even be empty.
                    val formMedias = result.mapNotNull { localMedia ->
                        localMedia.realPath?.let { data.createFormMedia(node, it) }
                    }
                    completion(formMedias)
                }

                override fun onCancel() {
                }
            }
        )
    }

    /** 拍照 */
    internal fun pushCamera(node: Form, completion: (list: List<FormMedia>) -> Unit) {
        val root = rootNode ?: return
        // 数据
        val data = formData ?: return
        // 打开相机
        CameraWithCompassUtils.startCameraWithCompass(
            this,
            requireContext(),
            listener = object : CameraWithCompassUtils.OnCameraResultListener {

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    // Same rule as the album picker: items without a realPath are skipped, and an
                    // empty result never reaches completion.
                    val formMedias = result.mapNotNull { localMedia ->
                        localMedia.realPath?.let { data.createFormMedia(node, it) }
                    }
                    completion(formMedias)
                }

                override fun onCancel() {
                }
            }
        )
    }
}
