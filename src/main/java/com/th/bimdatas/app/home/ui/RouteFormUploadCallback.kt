package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.BaseFormsPresenter
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.entity.FormData

class RouteFormUploadCallback(
    private val presenter: HomeFragmentPresenter
) : (BaseFormsPresenter<*>, FormData) -> Unit {

    override fun invoke(formsPresenter: BaseFormsPresenter<*>, formData: FormData) {
        val task = UploadTask(dataId = formData.udid, prjId = formData.prjId)
        // With auto upload on, the task is queued at once; otherwise it is stored paused for a
        // later manual upload. The form is hidden and popped in both cases.
        if (presenter.appConfig.isAutoUpload)
            UploadManager.manager.upload(task)
        else
            UploadManager.manager.paused(task)
        presenter.viewDelegate.hideFragment { presenter.childFragmentManager.popBackStack() }
    }
}
