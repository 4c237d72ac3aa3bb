/*
 * Extension functions on HomeFragmentPresenter that find a record's type, build its
 * PFormsPresenter and open either that form or a type tree in fragment_content. setupAreaForm
 * resolves the type, builds the form through buildForms1Presenter, hides the home actions, starts
 * the form and flies the map to the record. showForm and showEditedOnMain start from a base-map
 * graphic: a graphic with an existing record opens that record's form, and one without a record
 * gets a new record or the type picker. A null dao() result counts as no result.
 */
package com.th.bimdatas.app.home.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.mapbox.geojson.Geometry
import com.th.bimdatas.R
import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.app.terrain.db.GraphicEditDto
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.startFragment
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.utils.QMUITipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页的表单: 采集与绘制选类型, 打开/保存/删除表单. 表单在 fragment_content 中打开.
 */

/** The types of the project's tree (the pages of the type tree); true when there is only one to pick. */
fun HomeFragmentPresenter.checkFormNodeSingle(): Pair<Boolean, List<TypeTree>?> {
    // A null tplId, a null dao or no tabbar items all give null types, and size == 1 is then
    // false. Example: tabbar items with subtypes [A] and [B, C] flatten to [A, B, C], so the first
    // value is false.
    val types = prjItem.tplId?.let { TypeTreeDao.dao()?.getTabbarItems(it) }?.flatMap { it.subTypes.orEmpty() }
    return Pair(types?.size == 1, types)
}

/** The form of a record just inserted for a type picked in the type tree. */
suspend fun HomeFragmentPresenter.openFormPresenter(type: TypeTree, data: FormData) {
    HomeFragmentPresenterOpenFormLoad(this, type, data).load()
}

/**
 * The map-side form of a record: saving stores it and queues its upload, deleting removes it from
 * the map, redraw reshapes its geometry on the map; completion hears of a save (false) or a delete
 * (true); null when the type has no form node.
 */
suspend fun HomeFragmentPresenter.buildForms1Presenter(
    type: TypeTree,
    data: FormData,
    isHistory: Boolean = false,
    graphicEditDto: GraphicEditDto? = null,
    completion: ((PFormsPresenter, Boolean) -> Unit)? = null
): PFormsPresenter? {
    // The type node is looked up on the IO dispatcher and the presenter is built back on the
    // caller's context; a null node makes the whole call return null.
    val node = withContext(Dispatchers.IO) { buildForms1TypeNode(type) } ?: return null
    return PFormsPresenter(childFragmentManager, node, data, isHistory, graphicEditDto = graphicEditDto).also {
        it.routeModule = routeModule
        it.setAreaDataModule(areaModule)
        it.uploadCompletionBlock = FormSavedHandler(graphicEditDto, this, type, completion, it, data)
        it.deleteBlock = FormDeletedHandler(this, completion, it)
        it.redrawBlock = HomeFragmentPresenterBuildForms1Action(this, type)
        it.expansionBlock = FormExpandVisibility(this)
        it.snapShotClickBlock = SnapshotTabsAction(this, it)
        it.relationAddClickBlock = RelationFormSelected(this)
        it.relationClickBlock = FormDataLaunch(this)
        it.historyItemClickBlock = FormDataListener(this)
    }
}

/** A tapped record (or a history copy of it) opens its form over the map. */
suspend fun HomeFragmentPresenter.setupAreaForm(formData: FormData, isHistory: Boolean = false) {
    // DK records take their type from FormNodeDao by typeId and build a bare TypeTree flagged DK.
    // Other records look up their type in the type tree under their own tplId, or under the
    // project's tplId when theirs is null.
    val type = if (formData.DK) {
        FormNodeDao.dao()?.getItemById(formData.typeId)?.let { TypeTree(it.uid, name = it.name).apply { DK = true } }
    } else {
        (formData.tplId ?: prjItem.tplId)?.let { TypeTreeDao.dao()?.getItem(formData.typeId, it) }
    }
    // A failed lookup on either path ends here with a toast and no form.
    if (type == null) {
        ToastUtils.showLong("类型异常")
        return
    }
    val form = buildForms1Presenter(type, formData, isHistory) ?: return
    form.close = AreaFormSubmitHandler(this)
    hiddenAllAction()
    viewDelegate.showFragment(true)
    startFragment(childFragmentManager, form, R.id.fragment_content)
    // When the record has no graphics, fly receives null.
    areaModule.fly(formData.graphics?.toMapBox())
}

/** A base-map graphic to survey: the type tree, whose picked type is stored at the graphic's geometry. */
fun HomeFragmentPresenter.showTypeTree(geometry: Geometry, graphic: GraphicEditDto) {
    val page = TypeTreePresenter()
    page.tplId = prjItem.tplId
    page.itemClickBlock = ShowTypeTreeItemClick(geometry, this, graphic)
    page.close = TypeTreeCloseAction(this)
    hiddenAllAction()
    startFragment(childFragmentManager, page, R.id.fragment_content)
    viewDelegate.showFragment(true)
}

/** A base-map graphic whose layer names a type: its record's form, a new record of that type when it has none. */
fun HomeFragmentPresenter.showForm(geometry: Geometry?, type: TypeTree, data: FormData?, dto: GraphicEditDto) {
    lifecycleScope.launch {
        val formData = data ?: dto.udid?.let { FormDataDao.dao()?.getItem(it) }
        if (formData != null) {
            ShowFormBlock(this@showForm, type, formData, dto).run()
            return@launch
        }
        // With no record, the tip is dismissed and the tree's item handler is called directly with
        // a null second argument; a null geometry leaves nothing open.
        QMUITipUtils.dismiss()
        geometry?.let { ShowTypeTreeItemClick(it, this@showForm, dto).invoke(type, null) }
    }
}

/** A base-map graphic whose layer names no type: its record's form, else the type tree. */
internal fun showEditedOnMain(presenter: HomeFragmentPresenter, geometry: Geometry?, dto: GraphicEditDto) {
    presenter.viewLifecycleOwner.lifecycleScope.launch {
        val data = dto.udid?.let { FormDataDao.dao()?.getItem(it) }
        when {
            data != null -> {
                QMUITipUtils.dismiss()
                presenter.setupAreaForm(data)
            }
            geometry != null -> ModuleTypeTreeAction(presenter, geometry, dto).invoke()
            else -> QMUITipUtils.dismiss()
        }
    }
}
