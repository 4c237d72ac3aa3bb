/*
 * Progress callback that TransectionAction passes to TransectionDownload.startDownload. It is a
 * suspend function type, so it can switch to the main thread on its own while the download stays
 * on IO.
 */
package com.th.bimdatas.app.home.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransectionActionDownloadProgressUi(
    private val presenter: HomeFragmentPresenter
) : suspend (Int, Int) -> Unit {
    override suspend fun invoke(progress: Int, total: Int) {
        // Progress is reported from the IO download; the view is updated on the main thread
        withContext(Dispatchers.Main) {

            // The report is drawn before the completion check, so the final value shows before the
            // bar resets.
            RouteProgressUpdate(progress, total, this@TransectionActionDownloadProgressUi.presenter).run()

            // Completion means progress equals total, for example 5 of 5. The bar is then reset to
            // 0 and the fragment opens. If progress never reaches total, the fragment never opens.
            if (progress == total) {
                this@TransectionActionDownloadProgressUi.presenter.viewDelegate.mBinding.routeTransection.setProgress(
                    0
                )

                this@TransectionActionDownloadProgressUi.presenter.transectionModule.startFragment()
            }
        }
    }
}
