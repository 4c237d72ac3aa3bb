/*
 * Fills the tab adapter from tabbarList and the row adapter with the given form entities.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.BaseFormEntity

internal fun BaseFormsPresenter<*>.parserFormShow(
    it: List<BaseFormEntity>
) {
    // The tabs are loaded before the rows.
    mTabAdapter.setList(tabbarList)
    mAdapter.setList(it)
}
