package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.module.AreaDataModule
import kotlinx.coroutines.launch

/**
 * Module area form action - Handles area item click.
 *
 * Contract:
 * - invoke(module, form): Show area form
 *
 * Constraints:
 * - No business logic (delegate to presenter)
 * - No state storage
 */
class ModuleAreaFormAction(
    private val presenter: HomeFragmentPresenter
) : (AreaDataModule, FormData) -> Unit {
    override fun invoke(module: AreaDataModule, form: FormData) {
        // This is bound to the view lifecycle, so it is cancelled once the view is destroyed.
        presenter.viewLifecycleOwner.lifecycleScope.launch {
            // With no user info or no orgId, the form is skipped silently with no message.
            val userInfo = presenter.userInfoShare ?: return@launch
            if (userInfo.orgId == null) return@launch
            presenter.setupAreaForm(form)
        }
    }
}
