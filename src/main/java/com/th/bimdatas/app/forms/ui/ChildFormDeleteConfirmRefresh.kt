/*
 * Holds a presenter and, when invoked as a suspend function, runs its refreshConfirmBtnStatus in
 * the caller's coroutine context.
 */
package com.th.bimdatas.app.forms.ui

import kotlinx.coroutines.CoroutineScope

//region ChildFormDeleteConfirmRefresh
internal class ChildFormDeleteConfirmRefresh(val presenter: BaseFormsPresenter<*>) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Only refreshes the confirm button state. The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.refreshConfirmBtnStatus()
    }
}
//endregion
