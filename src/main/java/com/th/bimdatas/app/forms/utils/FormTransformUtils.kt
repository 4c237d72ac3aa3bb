/*
 * Turns one type's container template, read per template id, into a tree of FormNode rows in the
 * database, then attaches visibility and dependency conditions to those rows. formTransform writes
 * the nodes top-down: Table, then TabBar, then one SubTable per tab item, SectionHeaders under
 * each SubTable, Property nodes under each section, and finally a fixed media sub-table. It then
 * calls transformCondition, which reloads the saved Table node, parses it into a Form tree and
 * walks it recursively. For each property it reads the template conditions and updates either that
 * row or the node the row depends on. The condition pass needs the nodes already stored, so it
 * must run after the inserts.
 */
package com.th.bimdatas.app.forms.utils

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.StructureType
import com.th.bimdatas.db.wcdb.app.entity.TemplateControlType
import com.th.bimdatas.db.wcdb.app.entity.TemplateDataType
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.extension.md5

/**
 * Holds no state, and all data goes through the database DAOs; when a DAO or the database is null,
 * the matching reads yield nothing and the writes are skipped.
 */
object FormTransformUtils {

    /**
     * 模版转换
     */
    fun formTransform(typeTree: TypeTree, tplId : String) {
        // The Table node's uid is typeTree.id, so finding it in this template group means the tree
        // was already built, and the whole transform is skipped, conditions included; repeated
        // calls therefore do nothing.
        FormNodeDao.dao()?.getItemById(id = typeTree.id, group = tplId)?.let {
            return
        }
        // The root Table uses the plain type id as its uid, which is the key that both the early
        // return and transformCondition look up.
        val table = FormNode(uid = typeTree.id, typeId = typeTree.id, structureType = StructureType.Table.rawValue, name = typeTree.name, nodeGroup = tplId)
        AppDatabase.getDatabase()?.formNodeDao()?.insert(table)

        // Child uids are md5 hashes of a role prefix plus the item, type and template ids, so the
        // same template yields the same uids each time and one type used in two templates does not
        // collide.
        val tabBar = FormNode(uid = "tabBar_${typeTree.id}_$tplId".md5(), parentId = table.uid, typeId = typeTree.id, structureType = StructureType.TabBar.rawValue, nodeGroup = tplId)
        AppDatabase.getDatabase()?.formNodeDao()?.insert(tabBar)

        // Each tab-bar item from the template becomes one SubTable; an empty or missing list
        // leaves only the media sub-table under the TabBar.
        val ctList = AppDatabase.db()?.containTemplateDao()?.getTabBarItems(tplId = tplId, typeId = typeTree.id) ?: emptyList()

        ctList.forEach { item ->

            val subTable = FormNode(uid = "subTable_${item.id}_${typeTree.id}_$tplId".md5(), parentId = tabBar.uid, typeId = typeTree.id, structureType = StructureType.SubTable.rawValue, name = item.name, unit = item.unitName, otherId = item.id, nodeGroup = tplId)
            // A missing orderNo is stored as 0.0.
            subTable.orderNum = item.orderNo?.toDouble() ?: 0.0
            AppDatabase.getDatabase()?.formNodeDao()?.insert(subTable)

            // Sections are fetched per tab item through parentId = item.id, so each section hangs
            // under the SubTable of its own tab.
            val sectionList = AppDatabase.getDatabase()?.containTemplateDao()?.getSectionItems(tplId = tplId, typeId = typeTree.id, parentId = item.id) ?: emptyList()
            sectionList.forEach { section ->

                val sectionNode = FormNode(uid = "section_${section.id}_${typeTree.id}_$tplId".md5(),
                    parentId = subTable.uid,
                    typeId = typeTree.id,
                    structureType = StructureType.SectionHeader.rawValue,
                    name = section.title,
                    plateMulti = section.isMulti,
                    otherId = section.id, nodeGroup = tplId)
                sectionNode.orderNum = section.orderNo?.toDouble() ?: 0.0
                AppDatabase.getDatabase()?.formNodeDao()?.insert(sectionNode)

                // For each property, the control type is chosen first by its template control
                // type, and for pipe input, input and select it is refined by columnTag. Only when
                // the first when falls to its else, meaning an unlisted control type, does the
                // second when pick by columnTag alone, defaulting to Input.
                section.items?.forEach { property ->

                    val controlType = when(property.controlType) {
                        TemplateControlType.Undefined.value -> ControlType.Undefined.rawValue
                        TemplateControlType.ProfessionSurvey.value -> ControlType.Type.rawValue
                        TemplateControlType.SerialNumber.value -> ControlType.Number.rawValue
                        TemplateControlType.RoadName.value -> ControlType.Route.rawValue
                        // Pipe input with an unmatched tag still becomes Chainage, not plain
                        // Input.
                        TemplateControlType.PipeInput.value -> when (property.columnTag) {
                            TemplateTag.StartMile.value -> ControlType.StartMile.rawValue
                            TemplateTag.EndMile.value -> ControlType.EndMile.rawValue
                            TemplateTag.Mile.value -> ControlType.Chainage.rawValue
                            TemplateTag.IntersectMile.value -> ControlType.AcrossMile.rawValue
                            else -> ControlType.Chainage.rawValue
                        }
                        TemplateControlType.AdministrativeAttribution.value -> ControlType.Address.rawValue
                        TemplateControlType.Date.value -> ControlType.Date.rawValue
                        // For Input, a recognised tag wins; otherwise variableType decides. For
                        // example, an untagged field whose variableType equals
                        // TemplateDataType.Number gives NumberInput, and any other gives Input.
                        TemplateControlType.Input.value -> when (property.columnTag) {
                            TemplateTag.StartMile.value -> ControlType.StartMile.rawValue
                            TemplateTag.EndMile.value -> ControlType.EndMile.rawValue
                            TemplateTag.Mile.value -> ControlType.Chainage.rawValue
                            TemplateTag.IntersectMile.value -> ControlType.AcrossMile.rawValue
                            TemplateTag.Number.value -> ControlType.Number.rawValue
                            TemplateTag.LzxDis.value -> ControlType.Distance.rawValue
                            TemplateTag.IntersectAngle.value -> ControlType.AcrossAngle.rawValue
                            TemplateTag.Name.value -> ControlType.Name.rawValue
                            else -> if (property.variableType == TemplateDataType.Number.value) ControlType.NumberInput.rawValue else ControlType.Input.rawValue
                        }
                        TemplateControlType.Textarea.value -> ControlType.Textarea.rawValue
                        TemplateControlType.Select.value -> when (property.columnTag) {
                            TemplateTag.Type.value -> ControlType.Type.rawValue
                            TemplateTag.Route.value -> ControlType.Route.rawValue
                            else -> ControlType.Select.rawValue
                        }
                        TemplateControlType.SelectCheckbox.value -> ControlType.SelectCheckbox.rawValue
                        TemplateControlType.Checkbox.value -> ControlType.Checkbox.rawValue
                        TemplateControlType.Radio.value -> ControlType.Radio.rawValue
                        TemplateControlType.Occur.value -> ControlType.Occur.rawValue
                        TemplateControlType.ImageSelect.value -> ControlType.ImageSelect.rawValue
                        TemplateControlType.CoorField.value -> ControlType.Coordinate.rawValue
                        TemplateControlType.Sketch.value -> ControlType.Sketch.rawValue
                        else -> null
                    } ?: when (property.columnTag) {
                        TemplateTag.Name.value -> ControlType.Name.rawValue
                        TemplateTag.ImportantLevel.value -> ControlType.ImportantLevel.rawValue
                        TemplateTag.Xzgs.value -> ControlType.Xzgs.rawValue
                        TemplateTag.Address.value -> ControlType.Address.rawValue
                        TemplateTag.Angle.value -> ControlType.Angle.rawValue
                        TemplateTag.Length.value -> ControlType.Length.rawValue
                        TemplateTag.Width.value -> ControlType.Width.rawValue
                        TemplateTag.Height.value -> ControlType.Height.rawValue
                        TemplateTag.Area.value -> ControlType.Area.rawValue
                        TemplateTag.Elevation.value -> ControlType.Elevation.rawValue
                        TemplateTag.Count.value -> ControlType.Count.rawValue
                        TemplateTag.Density.value -> ControlType.Density.rawValue
                        TemplateTag.Diameter.value -> ControlType.Diameter.rawValue
                        TemplateTag.Measure.value -> ControlType.Measure.rawValue
                        TemplateTag.Owner.value -> ControlType.Owner.rawValue
                        TemplateTag.MappingPoint.value -> ControlType.MappingPoint.rawValue
                        else -> ControlType.Input.rawValue
                    }

                    // Property uids carry no prefix; transformConditionRow later finds the stored
                    // row again by this same uid. onlyRead is true only for exactly "Y"; null or
                    // lower-case gives false.
                    val controlNode = FormNode(uid = "${property.id}_${typeTree.id}_$tplId".md5(),
                        parentId = sectionNode.uid,
                        typeId = typeTree.id,
                        structureType = StructureType.Property.rawValue,
                        name = property.name,
                        controlDefaultData = property.defaultValue,
                        unit = property.unitName,
                        controlType = controlType,
                        formula = property.formula,
                        columnTag = property.columnTag,
                        otherId = property.id,
                        onlyRead = "Y" == property.readonly,
                        sketch = property.sketch,
                        nodeGroup = tplId,
                        precise = property.precise
                    )
                    controlNode.orderNum = property.orderNo?.toDouble() ?: 0.0

                    if (!property.controlData.isNullOrEmpty() ) {
                        // Options are split on both the ASCII and the full-width semicolon, e.g.
                        // "A;B；其他" gives the three options A, B and 其他; a trailing separator
                        // leaves an empty option.
                        val dataList = property.controlData.split(";", "；").map {
                            FormNode.ControlData(name = it)
                        }
                        // The match is on a substring, so any option text containing 其他 turns on
                        // custom entry.
                        if (property.controlData?.contains("其他") == true) {
                            controlNode.canCustom = true
                        }
                        controlNode.controlDataList = dataList
                    }

                    // The property is inserted after its options are set, so the stored row
                    // includes them.
                    AppDatabase.getDatabase()?.formNodeDao()?.insert(controlNode)
                }
            }
        }

        // 多媒体
        val subTable = FormNode(parentId = tabBar.uid, typeId = typeTree.id, structureType = StructureType.SubTable.rawValue, name = "多媒体", nodeGroup = tplId)
        // The media sub-table and its Media child are added after all template tabs and are given
        // no explicit uid.
        AppDatabase.getDatabase()?.formNodeDao()?.insert(subTable)

        val media = FormNode(parentId = subTable.uid, typeId = typeTree.id, structureType = StructureType.Media.rawValue, name = "多媒体", nodeGroup = tplId)
        AppDatabase.getDatabase()?.formNodeDao()?.insert(media)

        // 过滤类型
        transformCondition(typeTree, tplId)

    }

    /**
     * Runs after all inserts of formTransform. It reloads the Table node stored under the type id
     * and parses it with Form.parser into a tree; if no node is found, root is null and nothing
     * happens.
     */
    private fun transformCondition(typeTree: TypeTree, tplId : String) {
        val root = AppDatabase.getDatabase()?.formNodeDao()?.getItemById(id = typeTree.id, group = tplId)?.let {
            Form.parser(it)
        }

        transformCondition1(root, typeTree, tplId)
    }

    /**
     * Depth-first walk: Table, TabBar, SubTable and SectionHeader nodes just recurse into their
     * items, and Property nodes go to transformConditionRow. Any other kind, such as the Media
     * node, is ignored, so properties are processed in the parsed tree's item order.
     */
    private fun transformCondition1(section: Form?, typeTree: TypeTree, tplId : String) {
        if (section == null) return

        if (section.node.structureType == StructureType.Table.rawValue) {
            section.items?.forEach {
                transformCondition1(it, typeTree, tplId)
            }
        } else if (section.node.structureType == StructureType.TabBar.rawValue) {
            section.items?.forEach {
                transformCondition1(it, typeTree, tplId)
            }
        } else if (section.node.structureType == StructureType.SubTable.rawValue) {
            section.items?.forEach {
                transformCondition1(it, typeTree, tplId)
            }
        } else if (section.node.structureType == StructureType.SectionHeader.rawValue) {
            section.items?.forEach {
                transformCondition1(it, typeTree, tplId)
            }
        } else if (section.node.structureType == StructureType.Property.rawValue) {
            transformConditionRow(section, typeTree, tplId)
        }
    }

    private suspend fun transformConditionSection(section: Form, typeTree: TypeTree, tplId : String) {
        if (section.node.structureType == StructureType.SectionHeader.rawValue) {
            section.items?.forEach { row ->
                transformConditionRow(row, typeTree, tplId)
            }
        }
    }

    /**
     * 获取约束条件
     */
    private fun transformConditionRow(row: Form, typeTree: TypeTree, tplId : String) {
        // Reads the template item behind this property and applies its controlCondition, split on
        // either semicolon. An entry "field=value" stores a condition on the field's node that
        // points back to this row, while a bare entry is compared with the type name or its custom
        // types to set this row's visibility. Rows with no otherId, no found item or no conditions
        // stay unchanged.
        row.node.otherId?.let { otherId ->
            AppDatabase.db()?.containTemplateDao()?.getItemById(id = otherId, tplId = tplId, typeId = typeTree.id)?.let {
                if (!it.controlCondition.isNullOrEmpty()) {
                    val conditions = it.controlCondition.split(";", "；")

                    // Conditions other rows already stored on this node are kept.
                    AppDatabase.db()?.formNodeDao()?.getItemById(id = row.node.uid, group = tplId)?.let { stored ->
                        row.node.controlConditions.clear()
                        row.node.controlConditions.addAll(stored.controlConditions)
                    }

                    for (label in conditions) {
                        if (label.contains("=")){
                            // fieldName is the text before the first '=' and currentLabel the text
                            // after the last one, e.g. "a.b=c" gives "a.b" and "c", and "a=b=c"
                            // gives "a" and "c".
                            val fieldName = label.split("=").first()
                            val currentLabel = label.split("=").lastOrNull()

                            // A dotted name gives domain and column, e.g. "a.b" looks up domain
                            // "a" with name "b". An undotted name uses the current item's domain
                            // when it has one; otherwise the lookup is by name only.
                            val controlNum = if (fieldName.contains(".")) {
                                val domain = fieldName.split(".").firstOrNull() ?: ""
                                val column = fieldName.split(".").lastOrNull() ?: ""
                                AppDatabase.getDatabase()?.containTemplateDao()?.getItem(tplId = tplId, typeId = typeTree.id, domain = domain, name = column)
                            } else if (!it.domain.isNullOrEmpty()) {
                                AppDatabase.getDatabase()?.containTemplateDao()?.getItem(tplId = tplId, typeId = typeTree.id, domain = it.domain, name = fieldName)
                            } else {
                                AppDatabase.getDatabase()?.containTemplateDao()?.getItem(tplId = tplId, typeId = typeTree.id, name = fieldName)
                            }


                            // Inside this let, it is the found target item, not the row's template
                            // item. The condition is written onto the target's form node, found by
                            // otherId, with nodeId set to this row's uid, so the target records
                            // which row depends on it.
                            controlNum?.let {
                                AppDatabase.db()?.formNodeDao()?.getItemByOtherId(otherId = it.id, typeId = typeTree.id, group = tplId)?.apply {
                                    controlConditions.add(FormNode.ControlCondition(condition = currentLabel?.let { listOf(it) }, nodeId = row.node.uid))
                                    AppDatabase.db()?.formNodeDao()?.update(this)
                                }
                            }
                        } else {
                            // A bare label equal to the type name shows the row and stops reading
                            // further labels. For example, "X;T" with type name T and no custom
                            // type named X first hides the row, then unhides it and breaks.
                            if (label == typeTree.name) {
                                row.node.nodeHide = false
                                break
                            } else {
                                // A label naming one of the type's custom types adds a custom-type
                                // condition holding that type's id instead of hiding the row.
                                val find = typeTree.customTypes?.firstOrNull { it.name == label }
                                if (find != null) {
                                    row.node.controlConditions.add(FormNode.ControlCondition(condition = listOf(find.id), customTypeControl = true))
                                    AppDatabase.db()?.formNodeDao()?.update(row.node)
                                } else {
                                    // A label matching neither case hides the row, unless a later
                                    // label equals the type name.
                                    row.node.nodeHide = true
                                }
                            }
                        }
                    }

                    // The row is saved once more after the loop, so nodeHide changes and added
                    // conditions are stored even when the loop ended through break.
                    AppDatabase.db()?.formNodeDao()?.update(row.node)
                }
            }
        }
    }
}
