/*
 * Click handler that opens the history list for one form and passes on the presenter's history
 * item callback when one is set.
 */
package com.th.bimdatas.app.forms.ui

import android.view.View

import com.th.bimdatas.db.wcdb.app.entity.FormData

/**
 * 历史数据点击事件
 */
class OpenFormHistoryClick(
    private val formsPresenter: PFormsPresenter, private val formData: FormData
) :
    (View) -> Unit {
    /**
     * 点击事件
     */
    override fun invoke(view: View) {
        // The view is disabled while the screen is pushed and re-enabled in the same call; manager
        // must be non-null or !! throws.
        view.isEnabled = false
        val fragment = FormHistoryListPresenter(formsPresenter.manager!!, formData)
        //设置历史数据回调
        if (formsPresenter.historyItemClickBlock != null) {
            fragment.itemClickBlock = formsPresenter.historyItemClickBlock
        }
        formsPresenter.startFragment(fragment)
        view.isEnabled = true
    }
}
