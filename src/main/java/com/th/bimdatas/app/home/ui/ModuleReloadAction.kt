package com.th.bimdatas.app.home.ui

/**
 * Module reload action - Reloads all data modules.
 *
 * Contract:
 * - invoke(): Reload all data modules
 *
 * Constraints:
 * - No business logic
 * - No state storage
 */
class ModuleReloadAction(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {
    override fun invoke() {
        reloadModule()
    }

    private fun reloadModule() {
        // The reload uses whatever prjItem the presenter holds at call time.
        presenter.viewDelegate.mLocalDataList.reload(presenter.prjItem)
    }
}
