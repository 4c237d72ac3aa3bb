package com.th.bimdatas.app.forms.ui

import android.content.Intent
import android.graphics.Bitmap
import com.google.gson.Gson
import com.le.form.entity.FormRowImage
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao
import com.th.bimdatas.flutter.activity.ContainerFlutterActivity
import com.th.bimdatas.flutter.module.FPainter
import com.th.bimdatas.flutter.plugins.PaintPlugin
import com.th.bimdatas.network.api.URL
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
/**
 * Remainder of BaseFormsPresenter not yet merged into BaseFormsPresenter.kt (currentFPainter and
 * onActivityResult are merged): these open the paint tool (PaintPresenter with its older TouchView
 * API, PaintPlugin) and save through FormDao and MediaManager, none of which are in the build yet.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(), ChildFragmentBackHandler,ActivityResultHandler {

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

    private fun sketchRow(node: Form): FormRowImage {
        val route: Route? = null
        // Saves the node value each time this row is built, before the row is shown.
        FormValueDao.dao()?.insert(node.value)
        var value: String? = null
        if (node.value.hasValue()) {
            value = "${URL.requestUrl()}/dmms/api/common/file/download?id=${node.value.value}&access_token=${userInfo?.accessToken ?: ""}"
        }
        val mediaPath = formData?.medias?.filter { it.isFormNode }?.firstOrNull { it.nodeId == node.node.uid }
        /// 设置行
        val title = node.node.name ?: "无"
        val imageRow = FormRowImage(node.node.uid, title, value, mediaPath?.imagePath)
        imageRow.onRowClickedBlock = click@{ row ->
            if (BaseService.getUserInfoShare()?.accessToken == null) return@click
            // 跳转到统一绘图模块
            /// url userInfo selectedRoute formDataId nodeId elementId sketchIdList
            val userInfoJson = Gson().toJson(userInfo)
            // With a file id the media is found by that id, otherwise by node uid and form udid.
            val media = if (node.value.hasValue()) {
                InvExtMediaDao.dao()?.getItemWithFileId(node.value.value!!)
            } else {
                InvExtMediaDao.dao()?.getItemWithNodeId(node.node.uid, formData!!.udid)
            }
            val params = hashMapOf<String, String>()
            // otherId is sent as nodeId when present, falling back to uid.
            params["nodeId"] = node.node.otherId ?: node.node.uid
            params["url"] = URL.requestUrl()
            params["userInfoJson"] = userInfoJson
            if (formData != null && formData!!.udid != null) {
                params["formDataId"] = formData!!.udid!!
            }
            if (media?.sourceId != null) {
                params["elementId"] = media.sourceId!!
            }
            if (node.node.sketch != null) {
                params["sketchIdList"] = node.node.sketch!!
            }
            commonHolderActivity?.apply {
                // A blank form tplId falls back to the tplId of the form's project.
                val tplId = if (!formData?.tplId.isNullOrBlank()) formData!!.tplId else PrjListDao.dao()?.getItemById(formData!!.prjId)?.tplId
                // uid becomes the text "null" when the form has no udid. Any result from the paint
                // page marks the form changed.
                ContainerFlutterActivity.startActivity(this, "paint", "paint", PaintPlugin(tplId = tplId ?: "", prjId = formData!!.prjId, formDataId = formData?.udid ?: "null", rootNode = rootNode, arguments = params, completion = { canPop = false }).apply { selectRoute = routeModule?.selectedRoute ?: route })
            }
        }
        return imageRow
    }

}
