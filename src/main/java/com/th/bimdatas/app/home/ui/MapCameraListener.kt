/*
 * Debounces camera movement so that mapMoveEnd runs once the map has stopped changing. Center and
 * zoom changes share one pending Job in mapMoveEvent. Each change cancels that job and starts a
 * new one on the handler's thread that waits 500 ms before calling mapMoveEnd. Zoom changes also
 * update the terrain source zoom and the zoom label straight away, without waiting for the delay.
 */
package com.th.bimdatas.app.home.ui

import android.os.Handler
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * mapMoveEvent is a shared mutable reference, so both listeners, and any holder of the same ref,
 * see and cancel the same pending job.
 */
internal class MapCameraListener(private val mapMoveEvent: Ref.ObjectRef<Job?>,
                                private val presenter: HomeFragmentPresenter,
                                private val handler: Handler): Function1<CameraAnimationsPlugin, Unit> {
    override fun invoke(it: CameraAnimationsPlugin) {
        it.addCameraCenterChangeListener {
            // Cancelling the previous job makes a quick burst of center changes produce a single
            // mapMoveEnd call.
            mapMoveEvent.element?.cancel()
            mapMoveEvent.element = presenter.lifecycleScope.launch(handler.asCoroutineDispatcher()) {
                delay(500)
                Log.i("mapMoveEvent","=========current thread: ${Thread.currentThread()}==============")
                // The ref is cleared before mapMoveEnd runs, so a finished job is no longer
                // treated as pending.
                mapMoveEvent.element = null
                presenter.mapMoveEnd()
            }
        }

        it.addCameraZoomChangeListener {
            //更新地形数据
            presenter.terrainModule.source?.currentZoom = presenter.viewDelegate.mapboxMap.cameraState.zoom
            // The zoom is shown to one decimal place, so a zoom of 12.36 is displayed as
            // "级别：12.4".
            presenter.viewDelegate.mBinding.hmCurrentZoom.text = String.format("级别：%.1f",presenter.viewDelegate.mapboxMap.cameraState.zoom)
            // Debounce: run mapMoveEnd once zooming has settled
            mapMoveEvent.element?.cancel()
            mapMoveEvent.element = presenter.lifecycleScope.launch(handler.asCoroutineDispatcher()) {
                delay(500)
                mapMoveEvent.element = null
                presenter.mapMoveEnd()
            }
        }
    }
}
