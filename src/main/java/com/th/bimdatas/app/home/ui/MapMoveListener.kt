/*
 * Counts active move gestures in presenter.mapMoveCallCount. When a gesture ends, it schedules a
 * check on the handler thread 200 ms later, and that check calls mapMoveEnd only if no other
 * gesture is still counted.
 */
package com.th.bimdatas.app.home.ui

import android.os.Handler
import android.os.HandlerThread
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

internal class MapMoveListener(private val presenter: HomeFragmentPresenter,
                              private val handlerThread: HandlerThread): OnMoveListener {
    override fun onMoveBegin(detector: MoveGestureDetector) {
        presenter.mapMoveCallCount.incrementAndGet()
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        // Returning false does not consume the gesture, so the map still pans as usual.
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        val handler = Handler(handlerThread.looper)
        handler.postDelayed({
            presenter.mapMoveCallCount.decrementAndGet()
            // For example, if two gestures begin the count is 2. The first end brings it to 1 and
            // returns early, and the second end brings it to 0 and calls mapMoveEnd.
            if (presenter.mapMoveCallCount.get() > 0) return@postDelayed
            println("===============调用==============")
            presenter.mapMoveEnd()
        },200)
    }
}
