/*
 * Runs after a form is saved. It stores any drawn graphic with a link to the record and queues the
 * record for upload. It pops the child view, redraws the record's geometry and flags the change.
 * It then calls the optional completion with false and returns to map state.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

class FormSavedHandler(
    private val graphicEditDto: GraphicEditDto?,
    private val homePresenter: HomeFragmentPresenter,
    private val type: TypeTree,
    private val completion: ((PFormsPresenter, Boolean) -> Unit)?,
    private val form: PFormsPresenter,
    private val data: FormData,
) : (BaseFormsPresenter<*>, FormData) -> Unit {
    override fun invoke(self: BaseFormsPresenter<*>, formData: FormData) {
        // 如果绘制了图形，保存到关系表里
        graphicEditDto?.let { dto ->
            formData.relDtId = dto.graphicId
            // The saved form takes the graphic's id. The graphic takes the udid of the record
            // given at construction, not the udid of formData.
            dto.udid = data.udid
            // If dao() returns null, the graphic is not stored, but formData keeps the graphic id
            // set above.
            GraphicEditDtoDao.dao()?.insert(dto)
        }
        // 数据发生变化后，需要进行“上传”
        var uploadTask = UploadTask(dataId = formData.udid, prjId = formData.prjId)
        // When auto-upload is off, the task is still registered, but in a paused state instead of
        // starting.
        if (homePresenter.appConfig.isAutoUpload) {
            // 自动上传打开，才会真正的自动上传
            UploadManager.manager.upload(uploadTask)
        } else {
            // 否则加入暂停状态
            UploadManager.manager.paused(uploadTask)
        }

        // 弹出子视图
        self.childPopBackStack()
        // 重新刷新图形对象
        homePresenter.areaModule.reloadGeometryInMap(formData, type)
        // 标记表单数据有改变
        homePresenter.isFormDataChanged = true
        // 表单数据发生改变，那么扩展的表单状态也发生变化
        completion?.invoke(form, false)
        // 保存成功后切回地图状态
        homePresenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }

}
