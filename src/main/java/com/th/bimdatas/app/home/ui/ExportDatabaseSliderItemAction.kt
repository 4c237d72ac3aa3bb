/*
 * Copies app_database.db from the app's database directory into a database folder under the app's
 * external files directory, then tells the user where to find it. The click shows a loading tip on
 * the main thread and does the copy on Dispatchers.IO inside the presenter's lifecycleScope. It
 * then switches back to the UI thread to dismiss the tip and show the alert. Because it runs in
 * lifecycleScope, the work is cancelled when the presenter's lifecycle is destroyed.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.utils.DateUtils
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.THApplication
import com.th.bimdatas.utils.QMUITipUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 数据库导出至外部存储
 */
internal class ExportDatabaseSliderItemAction(private val presenter: HomeFragmentPresenter) {
    /**
     * Shows the loading tip first, then copies on the IO dispatcher so file work stays off the
     * main thread.
     */
    fun initAction() = { _: QMUICommonListItemView ->
        QMUITipUtils.showLoadingTip(presenter.context, "数据处理中...")
        presenter.lifecycleScope.launch(Dispatchers.IO) {
            // If there is no context, nothing is copied and the loading tip is never dismissed.
            presenter.context?.getDatabasePath("app_database.db")?.let { file ->
                (THApplication.context.getExternalFilesDir(null)?.absolutePath + "/database")
                    .also { folder ->
                        File(folder).mkdirs()
                        // The name from getCreateFileName makes each export a new file rather than
                        // overwriting an earlier copy.
                        val fileName = DateUtils.getCreateFileName()
                        // A file name X ends up as the folder plus "/app_database_X.db".
                        FileUtils.copy(file.absolutePath, "$folder/app_database_$fileName.db")
                        // Tip and alert calls touch views, so they are posted back to the UI
                        // thread.
                        presenter.requireActivity().runOnUiThread(
                            Runnable {
                                QMUITipUtils.dismiss()
                                // The alert's single button only closes it.
                                QMUITipUtils.showAlert(
                                    presenter.context,
                                    "导出成功",
                                    "请前往：文件管理 -> Android -> data -> com.th.bimdatas -> files -> database 中查看导出的文件",
                                    "确定", null, true
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                }
                            })
                    }
            }
        }
    }

}
