/*
 * Second step of the complete-button snapshot flow: it closes the sketch, waits, captures the map
 * view, then passes the bitmap to HomeFragmentPresenterBottomTabsCompleteShow on the main thread.
 * Because run suspends, it must be called from a coroutine.
 */
package com.th.bimdatas.app.home.ui

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 关闭绘制，延时100ms后对地图截图
 */
class HomeFragmentPresenterBottomTabsCompleteDelay(private val presenter: HomeFragmentPresenter, private val snapshot: TextView) {
    suspend fun run() {
        // The sketch is closed and given 100 ms before the snapshot, so the capture follows the
        // closed sketch.
        presenter.sketchEvent.close(presenter)
        delay(100)
        presenter.viewDelegate.mapView.snapshot{
            // A null snapshot ends the flow with no callback; view work is moved onto the main
            // dispatcher.
            it?.run {
                // A new scope is created for each capture, so this coroutine is not bound to the
                // presenter's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    HomeFragmentPresenterBottomTabsCompleteShow(snapshot,presenter,it).run()
                }
            }
        }
    }

}
