/*
 * Marks the list fragment as hidden, then shows the exit and list actions.
 */
package com.th.bimdatas.map.module

internal class ShowListActionCallback(private val module: DTGroupModule) : () -> Unit {
    override fun invoke() {
        module.lisFragmentIsShowing = false
        module.showExitAction()
        module.showListAction()
    }

}
