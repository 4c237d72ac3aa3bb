/*
 * Sets the route progress bar to current/total as a truncated percentage, so 1 of 3 gives 33.
 */
package com.th.bimdatas.app.home.ui

internal class RouteProgressUpdate(private val current:Int,private val total: Int,
                                   private val presenter:HomeFragmentPresenter) {
    fun run(){
        val progress = current.toDouble() / total * 100
        presenter.viewDelegate.mBinding.routeTransection.setProgress(progress.toInt())
    }
}
