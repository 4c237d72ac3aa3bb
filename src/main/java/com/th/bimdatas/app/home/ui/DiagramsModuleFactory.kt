/*
 * Lazily supplies a Diagrams module built from the presenter's activity, itself and project id.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.flutter.module.Diagrams

internal class DiagramsModuleFactory(private val presenter: HomeFragmentPresenter) : Function0<Diagrams> {
    /**
     * Throws if commonHolderActivity is still null; onCreate runs with the presenter's view before
     * the module is returned.
     */
    override fun invoke(): Diagrams =
        Diagrams(presenter.commonHolderActivity!!, presenter, presenter.prjItem.id).apply { onCreate(presenter.view) }
}
