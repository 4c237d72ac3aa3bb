/*
 * Opens the form of a road or structure. setupClickBlock closes the route panel, hides the home
 * actions and looks up the form type on the IO dispatcher. It then hands off to another
 * setupClickBlock overload. setupRouteForm chooses between the info screen, used when a saved
 * record exists or no type was found, and a new FormData built from the route geometry. Both paths
 * set the state to Form and place their fragment in the child container.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.app.forms.ui.FormInfo1Presenter
import com.th.bimdatas.app.forms.utils.AreaDataUtils
import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.RouteStruct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 路线表单: 路线面板中双击的行, 或地图上点击的路线/构造物.
 */

/** A double-tapped row of the route panel: the panel closes and the form of its road or structure opens. */
fun HomeFragmentPresenter.setupClickBlock(type: AreaType, item: RouteListPageItem) {
    viewDelegate.hideRouteList()
    hiddenAllAction()
    viewLifecycleOwner.lifecycleScope.launch {
        // The route module looks the form types up the same way (name and objType "0").
        val tree = withContext(Dispatchers.IO) { TypeTreeDao.dao()?.getItem(type.title, prjItem.tplId, "0") }
        setupClickBlock(item.item, item.struct, tree)
    }
}

/**
 * A road's or structure's record opens: its basic info (FormInfo1Presenter, whose form button opens
 * the record) once it has one, else a new record of the type on its design line. A chainage typed in
 * that form moves the record onto the design line; closing returns to the route panel when the form
 * came from it (isDoubleClick).
 */
suspend fun HomeFragmentPresenter.setupRouteForm(route: Route, struct: RouteStruct?, type: TypeTree?, isDoubleClick: Boolean = false) {
    mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Form
    // designId is the struct's id when it is non-empty, else the route id. For example, a struct
    // whose id is "" falls back to route.id, so roads and structures share one lookup key.
    val designId = struct?.id?.ifEmpty { null } ?: route.id
    // Only the first saved record for designId counts. A null DAO is treated as nothing saved.
    val saved = withContext(Dispatchers.IO) { FormDataDao.dao()?.getItemBy(designId)?.firstOrNull() }
    // A null type also goes to the info screen, because a new record needs the type's tplId and
    // id.
    if (saved != null || type == null) {
        val info = FormInfo1Presenter(childFragmentManager, route, struct, type)
        info.closeBlock = RouteFormCallback(this, isDoubleClick)
        info.buildFormsPresenterFun = RouteFormLauncher(this, info, route, struct)
        info.areaModule = areaModule
        info.routeModule = routeModule
        info.locationManager = locationManager
        viewDelegate.showFragment(true)
        startFragment(childFragmentManager, info, R.id.fragment_content)
        return
    }
    // structType picks the AreaType by rawValue. A null struct or an unmatched value falls back to
    // ROAD, which is then used to build the WKT from the coordinates.
    val areaType = AreaType.values().find { it.rawValue == struct?.structType } ?: AreaType.ROAD
    // The record sits in a Ref so that the result handler and the dismiss handler share one
    // mutable holder for it.
    val formData = Ref.ObjectRef<FormData>()
    formData.element = FormData(
        prjId = route.prjId, routeId = route.id, designId = designId,
        dataType = struct?.structType?.let { FormDataType(it) } ?: FormDataType.Road,
        tplId = type.tplId, typeId = type.id, createBy = BaseService.userInfo()?.id,
        graphics = AreaDataUtils.routeCoordinate2WKT(route, areaType, struct?.coordinates)
    )
    val form = buildForms1Presenter(type, formData.element, completion = RouteFormResultAction(formData, struct, route, this)) ?: return
    form.isRouteForm = true
    form.close = RouteFormDismissHandler(formData, this, isDoubleClick)
    // Route and struct go to the chainage handler so that it can place the record on the design
    // line.
    form.pileChangeBlock = RouteFormCalculateAction(route, struct, this)
    viewDelegate.showFragment(true)
    startFragment(childFragmentManager, form, R.id.fragment_content)
}
