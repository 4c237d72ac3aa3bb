/*
 * Click handler that opens the compass screen as a new activity, using an intent built from the
 * presenter's context and started on its holder activity.
 */
package com.th.bimdatas.app.home.ui

import android.content.Intent
import android.view.View
import com.th.bimdatas.app.tools.compass.ui.CompassActivity

internal class HomeFragmentPresenterCompassAction(private val presenter: HomeFragmentPresenter) :
    Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // If the holder activity is null the compass is silently not opened.
        presenter.commonHolderActivity?.startActivity(
            Intent(
                presenter.context,
                CompassActivity::class.java
            )
        )
    }
}
