/*
 * Plain snapshot button: it captures the map, gives the bitmap to the presenter's snapshot
 * listener and, on the main thread, runs HomeFragmentPresenterBottomTabsSnapshotFinish to close
 * the sketch and restore the screen.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/***
 * 地图截图
 */
class HomeFragmentPresenterBottomTabsSnapshotClick(private val presenter: HomeFragmentPresenter, private val snapshot: TextView): (View)-> Unit {
    override fun invoke(it: View) {
        // The whole map view is captured as it is; unlike the complete button, this path does not
        // close the sketch first.
        presenter.viewDelegate.mapView.snapshot{
                it?.run {
                    // The finish work is only launched here, so it may run after the listener
                    // below has received the bitmap.
                    CoroutineScope(Dispatchers.Main).launch {
                        HomeFragmentPresenterBottomTabsSnapshotFinish(presenter,snapshot).run()
                    }
                    // A null snapshot skips both the listener and the finish step.
                    presenter.snapShotListener?.onSnapshotCompleted(this)
                }
        }

    }
}
