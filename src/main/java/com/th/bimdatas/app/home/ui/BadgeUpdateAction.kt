/*
 * Shows the project's pending upload count as a badge, using the shared UploadManager.manager, not
 * the argument.
 */
package com.th.bimdatas.app.home.ui

import cn.nekocode.badge.BadgeDrawable
import com.th.bimdatas.app.upload.queue.UploadManager

class BadgeUpdateAction(
    private val presenter: HomeFragmentPresenter,
    private val badgeBuilder: BadgeDrawable.Builder
) : ((UploadManager) -> Unit) {

    override fun invoke(it: UploadManager) {
        var number = 0
        number += UploadManager.manager.waitingTasks(presenter.prjItem).size
        number += UploadManager.manager.runningTasks(presenter.prjItem).size
        // Null paused or failed lists count as zero: 2 waiting, 1 running, null paused, 3 failed
        // gives 6.
        number += UploadManager.manager.pausedTasks(presenter.prjItem)?.size ?: 0
        number += UploadManager.manager.failedTasks(presenter.prjItem)?.size ?: 0

        // Zero clears the text rather than drawing a badge.
        presenter.viewDelegate.mBinding.hmUploadText.text = if (number == 0) {
            ""
        } else {
            badgeBuilder.number(number).build().toSpannable()
        }
    }
}
