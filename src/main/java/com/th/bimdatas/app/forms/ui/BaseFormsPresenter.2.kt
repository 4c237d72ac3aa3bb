package com.th.bimdatas.app.forms.ui

import androidx.lifecycle.lifecycleScope
import com.le.form.entity.BaseFormEntity
import com.le.form.entity.FormTabbar
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.UnitTransformUtils
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.flutter.module.ActivityResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFormsPresenter<T : BaseAppDelegate> : ActivityResultHandler,
    ChildFragmentBackHandler,
    BaseFragmentPresenter<T>() {

    internal val tabbarList = ArrayList<FormTabbar>()
    private var rootForm: Form? = null
    private var rootNode: FormNode? = null
    private var formData: FormData? = null

    protected fun <T> changeRowVale(ctrlType: ControlType, value: T) {
        // Nothing happens until both the root node and the form data are set.
        val rootNode = rootNode ?: return
        formData ?: return
        val hasGroup = !rootNode.nodeGroup.isNullOrEmpty()
        // Non-String values become null here, so only String input reaches the row, unless an area
        // or length fallback replaces it.
        var valueStr = value as? String
        // Lookups are limited to the root node's group when it has one; otherwise every node of
        // the type is searched.
        var node: List<FormNode>? = if (hasGroup) {
            FormNodeDao.dao()?.getItemByCtrlType(
                ctrlType.rawValue,
                rootNode.typeId,
                rootNode.nodeGroup
            )
        } else {
            FormNodeDao.dao()?.getItemByCtrlType(ctrlType.rawValue, rootNode.typeId)
        }
        // No control of this type: fall back to the column tagged for it
        if (node?.isEmpty() == true && ctrlType == ControlType.Area) {
            val item = if (hasGroup) {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(
                        TemplateTag.Area.value,
                        rootNode.typeId,
                        rootNode.nodeGroup
                    )
            } else {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(TemplateTag.Area.value, rootNode.typeId)
            }
            if (item != null) node = listOf(item)
            // Runs even when no tagged column is found, so the value is still passed through
            // areaTransform with a null unit. The result is turned into a String with toString().
            valueStr = UnitTransformUtils.areaTransform(item?.unit, value as? String).toString()
        }
        if (node?.isEmpty() == true && ctrlType == ControlType.Length) {
            val item = if (hasGroup) {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(
                        TemplateTag.Length.value,
                        rootNode.typeId,
                        rootNode.nodeGroup
                    )
            } else {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(TemplateTag.Length.value, rootNode.typeId)
            }
            if (item != null) node = listOf(item)
            // As with area, the length value is converted for the column's unit even when the
            // lookup returns null.
            valueStr = UnitTransformUtils.lengthTransform(item?.unit, value as? String)
        }
        if (node?.isEmpty() == true && ctrlType == ControlType.AcrossAngle) {
            val item = if (hasGroup) {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(
                        TemplateTag.IntersectAngle.value,
                        rootNode.typeId,
                        rootNode.nodeGroup
                    )
            } else {
                FormNodeDao.dao()
                    ?.getItemByColumnTag(TemplateTag.IntersectAngle.value, rootNode.typeId)
            }
            // Angles are matched to a column by tag only; valueStr keeps the raw String value with
            // no unit conversion.
            if (item != null) node = listOf(item)
        }
        // The database lookups above run on the caller's thread; only the row update is moved to
        // the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            changeRowValeInner(node, valueStr)
        }
    }

    internal suspend fun parserForm() {
        rootNode ?: return
        formData ?: return

        // The tab bar list is rebuilt on each parse, so positions from earlier layouts are not
        // carried over.
        tabbarList.clear()
        // Throws if rootForm is still null, even when the node and data checks above have passed.
        val rootForm = rootForm!!

        // A Property node with a PopInput control is laid out as a table; any other Property node
        // falls through to the section branch.
        val entities: List<BaseFormEntity> = when {
            rootForm.node.structureType == StructureType.Table.rawValue
            || (rootForm.node.structureType == StructureType.Property.rawValue
                    && rootForm.node.controlType == ControlType.PopInput.rawValue) -> {
                parserFormTable(rootForm)
            }
            rootForm.node.structureType == StructureType.TabBar.rawValue -> {
                parserFormTabBar(rootForm)
            }
            rootForm.node.structureType == StructureType.SubTable.rawValue -> {
                parserFormSubTable(rootForm)
            }

            rootForm.node.structureType == StructureType.SectionHeader.rawValue -> {
                parserFormSection(rootForm, flag = false)
            }

            rootForm.node.structureType == StructureType.Media.rawValue -> {
                parserFormMedia(rootForm)
            }

            rootForm.node.structureType == StructureType.Property.rawValue -> {
                parserFormSection(rootForm, flag = false)
            }
            else -> {
                emptyList()
            }
        }
        // Record the range of list positions each tab bar covers
        entities.forEachIndexed { index, baseFormEntity ->
            val tabbar =
                tabbarList.find { it.id == baseFormEntity.id }
            tabbar?.let {
                val eIndex = tabbarList.indexOf(tabbar)
                tabbarList[eIndex].beforePosition = index
                // afterPosition is inclusive: a tab whose header lands at index 4 with a count of
                // 3 covers positions 4 to 6. The count only includes entries that are not hidden.
                tabbarList[eIndex].afterPosition = index + tabbar.count - 1
            }
        }
        withContext(Dispatchers.Main) {
            updateFormEntities(v, entities)
        }
    }

    private suspend fun parserFormTable(rootForm: Form): List<BaseFormEntity> {
        val entities = mutableListOf<BaseFormEntity>()
        rootForm.items?.forEach {
            // Hidden items are skipped. Items marked deleted are still shown while they contain a
            // value.
            if (!it.node.nodeHide && (!it.node.deleteTag || it.itemsHasValue())) {
                when (it.node.structureType) {
                    StructureType.TabBar.rawValue -> {
                        entities += parserFormTabBar(it)
                    }
                    StructureType.SectionHeader.rawValue -> {
                        entities += parserFormSection(it)
                    }
                    StructureType.Media.rawValue -> {
                        entities += parserFormMedia(it)
                    }
                }
            }
        }

        return entities
    }

    private suspend fun parserFormTabBar(rootForm: Form): List<BaseFormEntity> {
        val entities = mutableListOf<BaseFormEntity>()

        rootForm.items?.forEach {
            if (!it.node.nodeHide
                && !(it.node.deleteTag && !it.itemsHasValue())
            ) {
                val tmp = parserFormSubTable(it)
                entities.addAll(tmp)
                // A tab is registered only when its sub table yields a header entity. Its title
                // falls back to the header's title when the node has no name.
                tmp.firstOrNull { _tmp ->
                    _tmp.isHeader()
                }?.let { entity ->
                    tabbarList.add(
                        FormTabbar(
                            entity.id,
                            it.node.name ?: entity.title,
                            tmp.filter { _entity -> !_entity.hidden }.count()
                        )
                    )
                }
            }
        }

        return entities
    }

}
