/*
 * Handles the add-feature tap on the home screen. After a fast-click check and an edit-permission
 * check, it hides the home actions and builds one shared callback. That callback inserts an area
 * record at the map centre, draws it, opens its form and reloads the visible area. The callback
 * runs directly when checkFormNodeSingle reports a single form node. Otherwise it runs from a
 * TypeTreePresenter picker started in the container, whose close handler restores map state.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.Geometry
import com.th.bimdatas.R
import com.th.bimdatas.app.home.utils.AuthPermissionHelper
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.utils.ClickUtils
import kotlinx.coroutines.launch

/**
 * Click handler that adds a new area feature at the map center, either directly for a single form
 * node or after the user picks a type from a type tree.
 */
internal class HomeFragmentPresenterHomePointAction(private val presenter: HomeFragmentPresenter) :
    Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // Rapid repeat taps are dropped so a double tap cannot insert two features.
        if (!ClickUtils.isFastClick()) return
        // Permission is checked against the current project id. Without it a toast is shown and
        // the home actions stay visible, because hiddenAllAction has not run yet.
        if (!AuthPermissionHelper.checkEditPermission(presenter.prjItem.id)) {
            ToastUtils.showLong(presenter.getString(R.string.home_no_permission_tip))
            return
        }
        // Home actions are hidden before either branch; every path back to the map must show them
        // again.
        presenter.hiddenAllAction()
        // Both the single-node path and the picker's item click run this lambda, so both insert
        // and open a form the same way. baseNodeType's id, when present, is stored with the new
        // record.
        val block = { inputType: TypeTree, baseNodeType: TypeTree? ->
            // The new feature is placed at the current map center
            val ct = presenter.viewDelegate.mapboxMap.cameraState.center as Geometry
            var formData = when {
                // A type with a template id is saved with the project's template id; a dk type is
                // saved with no template id and the trailing true flag.
                inputType.tplId != null -> {
                    val formData1 = presenter.areaModule.insertAreaData(
                        inputType.id,
                        baseNodeType?.id,
                        presenter.prjItem.tplId,
                        ct,
                        null
                    )
                    // The geometry is drawn right after the insert, using the returned record, so
                    // the feature is on the map before its form opens.
                    presenter.areaModule.addGeometryToMap(ct, formData1, inputType)
                    formData1
                }
                inputType.DK -> {
                    val formData1 = presenter.areaModule.insertAreaData(
                        inputType.id,
                        baseNodeType?.id,
                        null, ct, null, true
                    )
                    presenter.areaModule.addGeometryToMap(ct, formData1, inputType)
                    formData1
                }
                else -> null
            }
            if (formData != null) {
                // The form is opened in the view lifecycle scope, so it is cancelled if the view
                // is destroyed first.
                presenter.viewLifecycleOwner.lifecycleScope.launch {
                    presenter.openFormPresenter(
                        inputType,
                        formData
                    )
                }
                // Runs without waiting for the launched form to open, so the map refresh follows
                // the insert directly.
                presenter.areaModule.reloadVisibleBounds()
            } else {
                // A type with neither a template id nor the DK flag inserts nothing and only shows
                // this toast. Nothing on this path shows the home actions again.
                ToastUtils.showLong("类型异常")
            }
        }

        // first says whether a single form node applies, and second carries the node list used
        // below.
        val result = presenter.checkFormNodeSingle()
        if (result.first) {
            // A true result with a null list does nothing and leaves the home actions hidden.
            result.second?.let {
                val type = it.first()
                // Only the first node and its first subtype are used; a null or empty subtype list
                // passes null as the base type.
                block(type, type.subTypes?.firstOrNull())
            }
        } else {
            // Otherwise the user picks a type. The picker's item click runs the same block, and
            // the picker is given the project's template id.
            val typeTreePresenter = TypeTreePresenter().apply {
                this.itemClickBlock = block
                this.tplId = presenter.prjItem.tplId
                // Closing the picker without choosing restores map state and the hidden home
                // actions.
                this.close = close@{
                    this.removeFragmentOnDestroy()
                    presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
                    presenter.showAllHomeAction()
                }
            }
            // The container view is prepared before the picker fragment is started in it.
            presenter.setupContainerView()
            presenter.startFragment(typeTreePresenter)
        }
    }
}
