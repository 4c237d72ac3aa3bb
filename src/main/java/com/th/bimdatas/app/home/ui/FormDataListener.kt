/*
 * Callback that, for each FormData it receives, launches a coroutine in the presenter's view
 * lifecycle scope and calls setupAreaForm with true.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.db.wcdb.app.entity.FormData
import kotlinx.coroutines.launch

internal class FormDataListener(private val presenter: HomeFragmentPresenter): Function1<FormData,Unit> {
    override fun invoke(it: FormData) {
        // Because the coroutine is in the view's lifecycle scope, it is cancelled when that view
        // is destroyed.
        presenter.viewLifecycleOwner.lifecycleScope.launch {
            presenter.setupAreaForm(it,true)
        }
    }
}
