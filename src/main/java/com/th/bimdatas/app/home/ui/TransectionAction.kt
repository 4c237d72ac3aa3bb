/*
 * Click handler for the transection button. It opens the transection fragment directly, or, when
 * the project still needs data, starts a download first. That download's progress drives the same
 * button, and TransectionActionDownloadProgressUi opens the fragment when it finishes. The
 * button's own progress state is the only guard against starting overlapping downloads.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.app.home.service.TransectionDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransectionAction(
    private val presenter: HomeFragmentPresenter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A download is already running, so repeated taps are ignored rather than starting a
        // second one.
        if (this.presenter.viewDelegate.mBinding.routeTransection.isProgressing()) {
            return
        }

        // Missing data for this project is downloaded first, and the fragment opens once progress
        // reaches the total.
        if (TransectionDownload.needDownload(this.presenter.prjItem.id)) {

            // The bar starts from 0 before the first progress report arrives.
            this.presenter.viewDelegate.mBinding.routeTransection.setProgress(0)

            // The download runs off the main thread, and its progress callback switches back to
            // Main itself.
            this.presenter.lifecycleScope.launch(Dispatchers.IO) {
                TransectionDownload.startDownload(
                    this@TransectionAction.presenter.prjItem.id,
                    1,
                    TransectionActionDownloadProgressUi(this@TransectionAction.presenter)
                )
            }
        } else {
            // When the data is already there, the fragment opens without touching the progress
            // bar.
            this.presenter.transectionModule.startFragment()
        }
    }
}
