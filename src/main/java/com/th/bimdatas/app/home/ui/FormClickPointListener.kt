/*
 * Callback that saves each received IntArray as the presenter's formClickPoint, overwriting the
 * previous point.
 */
package com.th.bimdatas.app.home.ui

internal class FormClickPointListener(private val presenter: HomeFragmentPresenter): Function1<IntArray,Unit> {
    override fun invoke(it: IntArray) {
        presenter.formClickPoint = it
    }
}
