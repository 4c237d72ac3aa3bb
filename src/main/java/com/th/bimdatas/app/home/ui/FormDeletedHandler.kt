/*
 * Runs after a form record is deleted. It removes that record's shape from the map and flags that
 * form data changed. It then calls the optional completion with true and returns the home screen
 * to map state.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData

class FormDeletedHandler(
    private val homePresenter: HomeFragmentPresenter,
    private val completion: ((PFormsPresenter, Boolean) -> Unit)?,
    private val form: PFormsPresenter
) : (BaseFormsPresenter<*>, FormData) -> Unit {
    override fun invoke(self: BaseFormsPresenter<*>, formData: FormData) {
        // 将从地图中删除掉这个形状
        homePresenter.areaModule.delete(formData)
        // 标记表单数据有改变
        homePresenter.isFormDataChanged = true
        // 表单数据发生改变，那么扩展的表单状态也发生变化
        completion?.invoke(form, true)
        // 删除后切回地图状态
        homePresenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }

}
