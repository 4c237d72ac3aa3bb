/*
 * Opens the form for one type and record. A forms presenter is built and given a close handler
 * that resets the home view. It is shown in the child container with slide transitions, and the
 * map then flies to the record's geometry. load is a suspend function, so it must be called from a
 * coroutine.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.arch.QMUIFragment
import com.th.bimdatas.R
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.map.mapbox.toMapBox

/**
 * Opens the form for one tree type and form record, then centres the map on its graphics.
 */
class HomeFragmentPresenterOpenFormLoad(
    private val presenter: HomeFragmentPresenter,
    private val type: TypeTree,
    private val data: FormData
) {
    suspend fun load() {
        // Stops here with no UI change when no forms presenter can be built.
        val presenter1 = presenter.buildForms1Presenter(type, data) ?: return
        // Close is set before the fragment starts, so closing always resets the home view.
        presenter1.close = HomeFragmentPresenterOpenFormClose(presenter)
        (presenter.viewDelegate as HomeDelegate).showFragment(true)
        // Pops the container stack so the form fragment does not sit on top of an older entry.
        presenter .containerFragmentManager.popBackStack()
        // Form slides in from the bottom, and the last pair of animations slides it in from the
        // left and out to the right.
        presenter.startFragment(
            presenter.childFragmentManager, presenter1, R.id.fragment_content, QMUIFragment.TransitionConfig(
                R.animator.slide_in_bottom,
                R.animator.slide_out_bottom,
                R.animator.slide_in_bottom,
                R.animator.slide_out_bottom,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        )
        // When data.graphics is null, fly receives null.
        presenter.areaModule.fly(data.graphics?.toMapBox())
    }


}
