/*
 * Puts the home screen into snapshot sketching. It hides the fragment and sets sketchedMode to
 * SNAPSHOT. It then reloads the sketch tool for the selected polygon or freehand-polygon draw
 * button, shows the snapshot tab and slides the bottom tabs up. Finally it points the presenter at
 * the form presenter's snapShotListener.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.TextView
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.map.mapbox.SketchMode

internal class SnapshotTabsAction(private val presenter: HomeFragmentPresenter,private val form: PFormsPresenter): Function0<Unit> {
    override fun invoke() {
        // This cast throws a ClassCastException if viewDelegate is not a HomeDelegate.
        val delegate: HomeDelegate = presenter.viewDelegate as HomeDelegate
        delegate.hideFragment {  }

        presenter.sketchedMode = SketchedMode.SNAPSHOT
        // If the selected draw id is anything else, or nothing is selected, the sketch tool is not
        // reloaded.
        when (presenter.selectedDraw?.id) {
            R.id.polygon -> {
                presenter.sketchEvent.mode = presenter.sketchedMode
                presenter.sketchEvent.reload(SketchMode.Polygon,presenter)
            }
            R.id.freehand_polygon -> {
                presenter.sketchEvent.mode = presenter.sketchedMode
                presenter.sketchEvent.reload(SketchMode.FreehandPolygon, presenter as OnMapClickListener)
            }
        }
        // findViewById returns null when the tabs layout has no snapshot view, and in that case
        // the visibility step is skipped.
        val snapshot: TextView? = presenter.viewDelegate.mBinding.hmBottomTabs.root.findViewById(
            R.id.snapshot
        )
        if (snapshot != null) {
            snapshot.visibility = View.VISIBLE
        }
        presenter.viewDelegate.mBinding.hmBottomTabs.root.le_slideIn(QMUIDirection.BOTTOM_TO_TOP)
        // After this line the presenter and the form share the same listener object.
        presenter.snapShotListener = form.snapShotListener
    }
}
