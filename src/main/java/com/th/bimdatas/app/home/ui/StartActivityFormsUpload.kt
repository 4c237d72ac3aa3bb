/*
 * Upload callback for a form that queues an upload task keyed by the data's udid and project id,
 * then pops the form off the back stack.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.FormsPresenter
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.queue.UploadManager
import com.th.bimdatas.db.wcdb.app.entity.FormData

internal object StartActivityFormsUpload : (FormsPresenter, FormData) -> Unit {
    override fun invoke(self: FormsPresenter, formData: FormData) {
        val task = UploadTask(dataId = formData.udid, prjId = formData.prjId)
        UploadManager.manager.upload(task)
        self.popBack()
    }

}
