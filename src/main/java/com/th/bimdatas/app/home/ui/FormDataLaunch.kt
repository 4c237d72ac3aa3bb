/*
 * Takes a FormData and runs the presenter's area-form setup in a coroutine on the view lifecycle
 * scope, which is cancelled when that lifecycle ends.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.db.wcdb.app.entity.FormData
import kotlinx.coroutines.launch

class FormDataLaunch(private val homePresenter: HomeFragmentPresenter) :
    (FormData) -> Unit {
    override fun invoke(formData: FormData) {
        homePresenter.viewLifecycleOwner.lifecycleScope.launch {
            homePresenter.setupAreaForm(formData)
        }
    }
}
