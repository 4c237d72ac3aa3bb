/*
 * Replaces the adapter's whole item list with the given list, through the presenter's view
 * delegate.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.BaseFormEntity

/**
 * 设置list
 * @param list List<BaseFormEntity>
 */
internal class ParserFormSetList(private val presenter: FormsPresenter, private val list: List<BaseFormEntity>) {

    operator fun invoke() {
        presenter.viewDelegate.mAdapter.setList(list)
    }
}
