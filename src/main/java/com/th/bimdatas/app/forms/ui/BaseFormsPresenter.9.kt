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
import com.th.bimdatas.app.forms.utils.CameraWithCompassUtils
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

/**
 * Remainder of BaseFormsPresenter not yet merged into BaseFormsPresenter.kt: screenshots opens the paint tool (PaintPresenter) and pushCamera the compass camera (CameraWithCompassUtils on CompassSensorHelper), which are not in the build yet.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(), ChildFragmentBackHandler,
    ActivityResultHandler {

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
