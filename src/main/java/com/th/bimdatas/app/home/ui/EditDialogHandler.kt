/*
 * Offers a two-item choice dialog for an edited graphic: the first item looks up the form type
 * configured for the graphic's layer and opens that form, and the second restarts sketching from
 * the graphic's stored WKT and uploads the redrawn shape. The handler is used as a function value
 * that takes the terrain module and the edited record, and the module is only used to upload the
 * reshaped record. The presenter supplies the context, the project ids, the action toggles and the
 * state. The GeometryFactory turns the sketch result back into WKT.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.app.terrain.mapbox.TerrainRTreeModule
import com.th.bimdatas.db.wcdb.app.dao.LBCfgDao
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.map.mapbox.toJTS
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.locationtech.jts.geom.GeometryFactory

class EditDialogHandler(
    private val presenter: HomeFragmentPresenter,
    private val factory: GeometryFactory
) : (TerrainRTreeModule, GraphicEditDto) -> Unit {

    override fun invoke(self: TerrainRTreeModule, it: GraphicEditDto) {
        QMUIDialog.CheckableDialogBuilder(presenter.context)
            .addItems(arrayOf("调查", "修改形状")) { di, i ->
                when (i) {
                    // Finds the form type through a chain of lookups that each keep the first
                    // match: the layer config by layer and project id, then that config's type
                    // entries, then the type tree node by typeId and the project's template id.
                    0 -> {
                        QMUITipUtils.showLoadingTip(presenter.context, null, true)
                        CoroutineScope(Dispatchers.IO).launch {
                            // Parsed before the lookups so that the form path and the fallback
                            // both get the same geometry, which is null when the record has no
                            // WKT.
                            val geometry = it.chgLonlatWkt?.toMapBox()
                            val layer = it.layer
                            if (!layer.isNullOrBlank()) {
                                val tip = LBCfgDao.dao()?.getItemsByLayer(layer, presenter.prjItem.id)
                                if (!tip.isNullOrEmpty()) {
                                    val tcfgs = LBTypeDao.dao()?.getItemsByParentId(tip.first().id)
                                    if (!tcfgs.isNullOrEmpty()) {
                                        val cfg = tcfgs.first()
                                        val typeId = cfg.typeId
                                        if (!typeId.isNullOrBlank()) {
                                            val item = TypeTreeDao.dao()?.getItem(
                                                typeId,
                                                presenter.prjItem.tplId
                                            )
                                            if (item != null) {
                                                presenter.showForm(geometry, item, null, it)
                                                // Returning here skips the fallback below, so only
                                                // one of the two paths runs.
                                                return@launch
                                            }
                                        }
                                    }
                                }
                            }
                            // No form type is configured for this layer
                            withContext(Dispatchers.Main) {
                                showEditedOnMain(presenter, geometry, it)
                            }
                        }
                    }
                    // The home actions give way to the drawing tools, and the sketch starts from
                    // the record's current shape.
                    1 -> {
                        presenter.hiddenAllAction()
                        presenter.showAllDrawAction()
                        presenter.sketchEvent.reDraw(
                            it.chgLonlatWkt?.toMapBox(),
                            presenter
                        ) { geometry ->
                            presenter.hiddenAllAction()
                            // A null sketch result leaves the record's WKT unchanged and nothing
                            // is uploaded, but the home actions are still restored.
                            geometry?.toJTS(factory)?.toWKT()?.let { wkt ->
                                it.chgLonlatWkt = wkt
                                self.uploadEdited(it)
                            }
                            presenter.showAllHomeAction()
                        }
                        // Set once reDraw has been started, so the presenter is in Draw state
                        // while sketching.
                        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Draw
                    }
                    2 -> {
                        val geometry = it.chgLonlatWkt?.toMapBox() ?: return@addItems
                        val graphicId = it.graphicId ?: return@addItems

                        presenter.mHomePresenterState =
                            HomeFragmentPresenter.HomePresenterState.DTGroup
                        presenter.hiddenAllAction()
                        presenter.dtGroupModule.start(
                            presenter.prjItem,
                            Pair(graphicId, geometry),
                            null,
                            presenter
                        ) {
                            presenter.mHomePresenterState =
                                HomeFragmentPresenter.HomePresenterState.Map
                            presenter.hiddenAllAction()
                            presenter.showAllHomeAction()
                            presenter
                        }
                    }
                }
                // The dialog is dismissed after any item is handled, including while the first
                // item's lookup is still running on the IO dispatcher.
                di?.dismiss()
            }.show()
    }
}
