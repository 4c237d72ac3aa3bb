/*
 * Runs when related forms are chosen. It returns to map state, hides the form and slides in the
 * completion and close buttons. It then puts the area module into relation sketching for the
 * presenter's record and the chosen forms. It enlarges icons, hides route layers and keeps the
 * presenter on the view delegate.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.app.forms.ui.relation.FormRelationPresenter
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.extension.le_slideIn

class RelationFormSelected(private val homePresenter: HomeFragmentPresenter) :
    (FormRelationPresenter, ArrayList<FormData>) -> Unit {
    override fun invoke(presenter: FormRelationPresenter, relations: ArrayList<FormData>) {
        // 重新设置状态值
        homePresenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map

        // 隐藏表单并滑入完成/关闭按钮
        val homeDelegate = homePresenter.viewDelegate as HomeDelegate
        // RelationHideCallback does nothing, so no work follows the hide.
        homeDelegate.hideFragment(RelationHideCallback)
        homePresenter.viewDelegate.mBinding.hmCompletionAll.le_slideIn(
            QMUIDirection.TOP_TO_BOTTOM
        )
        homePresenter.viewDelegate.mBinding.hmCloseAll.le_slideIn(
            QMUIDirection.TOP_TO_BOTTOM
        )

        // 切换为关系绘制模式
        homePresenter.sketchedMode = SketchedMode.RELATION
        homePresenter.areaModule.relationInvId = presenter.formData.udid

        // 拟创建需要引用的构件
        homePresenter.areaModule.relatedAreaList = relations

        // 放大图标并隐藏路线图层
        homePresenter.areaModule.enLargeIconSize()
        homePresenter.routeModule.hiddenAllLayers()

        homePresenter.viewDelegate.mRelationPresenter = presenter

    }


}
