/*
 * Holds one lazily built LoadingDialog for the whole process and forwards show, target updates and
 * dismiss to it. The isAdded checks avoid showing it twice or dismissing it while it is not
 * attached.
 */
package com.th.bimdatas.components.customDialog

import androidx.fragment.app.FragmentManager

/**
 *全局加载框
 */
object LoadingDialogUtils {
    private val loadingDialog: LoadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialog()
    }

    fun show(fm: FragmentManager) {
        if (loadingDialog.isAdded) return
        loadingDialog.show(fm, "loading_progress")
    }

    fun onTimerResume(value: Int, text: String){
        loadingDialog.onTimerResume(value, text)
    }

    fun dismiss() {
        if (loadingDialog.isAdded)
            loadingDialog.dismiss()
    }
}
