package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope

/**
 * Mapbox zoom label action - Updates UI with current zoom level.
 *
 * Contract:
 * - invoke(): Update zoom level display
 *
 * Constraints:
 * - No business logic
 * - No state storage
 */
class MapboxZoomLabelAction(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {
    override fun invoke() {
        invokeZoomLabel()
    }

    private fun invokeZoomLabel() {
        // The block waits until the fragment is resumed, so updates made while it is paused wait
        // too.
        presenter.lifecycleScope.launchWhenResumed {
            // For example, zoom 14.36 shows as "级别：14.4".
            presenter.viewDelegate.mBinding.hmCurrentZoom.text = String.format(
                "级别：%.1f",
                presenter.viewDelegate.mapboxMap.cameraState.zoom
            )
            // The route list is recomputed before the structures are filtered.
            presenter.computeRouteList()
            presenter.routeModule.filterStruct()
        }
    }
}
