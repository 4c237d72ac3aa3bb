/*
 * Builds a data-center module from the home presenter's activity, child fragment manager and
 * project id; it throws if the activity is null.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.flutter.module.FDataCenter

class DataCenterModuleProvider(
    private val presenter: HomeFragmentPresenter,
) : () -> FDataCenter {
    override fun invoke(): FDataCenter {
        return FDataCenter(
            presenter.commonHolderActivity!!,
            presenter,
            presenter.childFragmentManager,
            presenter.prjItem.id,
        )
    }
}
