/*
 * Looks up the form data for a tapped upload task. Once the presenter is resumed, it runs
 * UploadTaskFlyAction with that record, the upload screen and the home presenter.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.app.upload.ui.UploadPresenter
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao

/**
 * Callback given to the upload screen as its click handler; receives the chosen upload task and
 * opens its form data.
 */
class HomeFragmentPresenterUploadTaskClick(private val presenter: HomeFragmentPresenter, private val upload: UploadPresenter) :
    (UploadTask) -> Unit {
    override fun invoke(it: UploadTask) {
        // Does nothing when the DAO is unavailable or no form row matches the task's dataId.
        FormDataDao.dao()?.getItem(it.dataId)?.also {
            // Deferred until the presenter is resumed, so the follow-up runs only while the screen
            // is in the foreground.
            presenter.lifecycleScope.launchWhenResumed { UploadTaskFlyAction(it, upload, presenter)() }
        }
    }
}
