/*
 * Content view callback that reloads the same view it receives with the presenter's current
 * prjItem.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.base.BaseBehaviorContentView

class LocalDataSyncAction(
    private val presenter: HomeFragmentPresenter
) : (BaseBehaviorContentView) -> Unit {
    override fun invoke(v: BaseBehaviorContentView) {
        // Reloads the given view with the current project.
        v.reload(this.presenter.prjItem)
    }
}
