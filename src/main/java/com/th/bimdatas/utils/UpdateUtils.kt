/*
 * Two update checks feed the same kind of prompt. One asks the Pgyer SDK and hands a newer build
 * to AllenVersionChecker as a download-only dialog. The other queries DataCenterService with the
 * installed version, reads the note, upgrade and url entries of the reply, and shows an AppDialog.
 * Confirming that dialog starts an AppUpdater download whose callbacks swap the shared
 * AppDialog.INSTANCE over to an inflated progress view and dismiss it on finish, error or cancel.
 */
package com.th.bimdatas.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.king.app.updater.AppUpdater
import com.king.app.updater.UpdateConfig
import com.king.app.updater.callback.UpdateCallback
import com.king.app.updater.http.OkHttpManager
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import com.th.bimdatas.datacenter.DataCenterService
import java.io.File

object UpdateUtils {
    /**
     * The toast appears before the asynchronous check; a null model or one without a newer build
     * ends silently, and a null activity is passed on unchanged to createChecker.
     */
    fun checkUpgrade(activity: Activity?) {
        ToastUtils.showShort("检查中...")
        PgyerSDKManager.checkSoftwareUpdate(object : CheckoutVersionCallBack {
            override fun onSuccess(model: CheckSoftModel?) {
                if (model == null) {
                    return
                }
                Log.d("check update", model.toString())
                if (model.isBuildHaveNewVersion) {
                    createChecker(activity, model)
                }
            }

            // Failures are only logged, so the user sees nothing after the first toast.
            override fun onFail(message: String?) {
                Log.e("check update", message ?: "")
            }
        })
    }
    /**
     * The version sent is "name.code", built from PackageUtils.packageName (or "1.0.0" when that
     * is null) and PackageUtils.packageCode of the application context rather than the given
     * context.
     */
    fun checkUpgrade(context: Context) {
        val versionName = PackageUtils.packageName(THApplication.context) ?: "1.0.0"
        val versionCode = PackageUtils.packageCode(THApplication.context)
        // The progress view is inflated once, before the request, and later becomes the dialog
        // content in onDownloading.
        val progressView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade_progress,null)
        val tvProgress = progressView.findViewById<TextView>(R.id.tvProgress)
        val progressBar = progressView.findViewById<ProgressBar>(R.id.progressBar)
        DataCenterService.getVersionUpgrade("${versionName}.${versionCode}")
            .subscribe({
                // The upgrade flag is read as a Double and truncated, so 1.0 becomes 1.
                val content = it["note"] as String?
                val upgrade = (it["upgrade"] as Double?)?.toInt()
                val url = it["url"] as String?
                if (url?.isNotBlank() == true) {
                    val config = AppDialogConfig(context).apply {
                        setTitle("新版本更新")
                        setConfirm("立即更新")
                        setCancel("以后再说")
                        setContent(content)
                        setOnClickConfirm {
                            AppDialog.INSTANCE.dismissDialog()
                            // Inside this apply, this.context is the AppDialogConfig's context,
                            // and the inner url assignment copies the outer local into
                            // UpdateConfig.
                            AppUpdater(this.context, UpdateConfig().apply { this.url = url })
                                .setHttpManager(OkHttpManager.getInstance())
                                .setUpdateCallback(object : UpdateCallback {
                                    override fun onProgress(
                                        progress: Long,
                                        total: Long,
                                        isChange: Boolean
                                    ) {
                                        // Progress text changes only when the updater reports a
                                        // change and both views were found in the layout.
                                        if (isChange && tvProgress != null && progressBar != null) {
                                            if (progress > 0) {
                                                // The float division keeps small fractions, for
                                                // example 512 of 2048 bytes gives 0.25 × 100 = 25
                                                // percent.
                                                val percent = (progress * 1.0f / total * 100).toInt()
                                                tvProgress.text = StringUtils.getString(R.string.app_updater_progress_notification_content) + percent + "%"
                                                progressBar.progress = percent
                                            } else {
                                                // Zero or negative progress shows the start message
                                                // instead of a percentage.
                                                tvProgress.text = StringUtils.getString(R.string.app_updater_start_notification_content)
                                            }
                                        }
                                    }

                                    override fun onStart(url: String?) {

                                    }

                                    override fun onFinish(file: File) {
                                        AppDialog.INSTANCE.dismissDialog()
                                        ToastUtils.showShort("下载完成")
                                    }

                                    override fun onError(e: Exception) {
                                        AppDialog.INSTANCE.dismissDialog()
                                        ToastUtils.showShort("下载失败")
                                    }

                                    override fun onCancel() {
                                        AppDialog.INSTANCE.dismissDialog()
                                        ToastUtils.showShort("取消下载")
                                    }

                                    // False marks a new download, so the progress view replaces
                                    // the prompt as a non-cancelable dialog; true means one is
                                    // already running and only a toast appears.
                                    override fun onDownloading(isDownloading: Boolean) {
                                        if (isDownloading) {
                                            ToastUtils.showShort("已经在下载中,请勿重复下载。")
                                        } else {
                                            AppDialog.INSTANCE.showDialog(
                                                this@apply.context,
                                                progressView,
                                                false
                                            )
                                        }
                                    }
                                })
                                .start()
                        }
                    }
                    // Upgrade 1 forces the update, with the cancel button hidden and the dialog
                    // non-cancelable; upgrade 0 shows the default dialog; any other value or null
                    // shows nothing.
                    if (upgrade == 1) {
                        config.setHideCancel(true)
                        AppDialog.INSTANCE.showDialog(config, false)
                    }
                    if (upgrade == 0) {
                        AppDialog.INSTANCE.showDialog(config)
                    }
                }
            },{
                // Request errors are only logged.
                Log.i("接口错误=getVersionUpgrade", it.toString())
            })
    }
    /**
     * The newest version code comes from buildVersionNo parsed with toInt. The download failure
     * dialog is on, the notification is off, and the possibly null context is handed straight to
     * executeMission.
     */
    private fun createChecker(context: Context?, model: CheckSoftModel) {
        AllenVersionChecker.getInstance()
            .downloadOnly(
                UIData.create().setTitle("新版本：" + model.buildVersion)
                    .setContent(model.buildUpdateDescription)
                    .setDownloadUrl(model.downloadURL)
            )
            .setNewestVersionCode(model.buildVersionNo.toInt())
            .setShowDownloadFailDialog(true)
            .setShowNotification(false)
            .executeMission(context)
    }
}
