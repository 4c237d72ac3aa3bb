/*
 * Holds one immutable template column record: mostly nullable strings, a few nullable integers,
 * and default values for its tag, control type and data type.
 */
package com.th.bimdatas.db.wcdb.app.entity

/**
 * As a data class, its equality, hashing and copy use every constructor property, so two records
 * that differ only in uid are unequal. The three defaults apply only when an argument is omitted.
 * Passing null explicitly keeps null.
 */
data class ContainTemplate(
    val uid: Int,//影响结果的唯一性
    val id: String,
    val columnPropertyId: String?,
    val columnTag: String? = TemplateTag.Undefined.value,

    val condition1: String?,
    val condition2: String?,
    val condition3: String?,

    val controlCondition: String?,
    val controlData: String?,

    val controlType: String? = TemplateControlType.Undefined.value,  //模板控件类型

    val createBy: String?,
    val createTime: String?,
    val defaultValue: String?,
    val deleteFlag: String?,
    val domain: String?,
    val exportCad: String?,
    val isCustom: String?,
    val isTotal: String?,
    val linkSplashes: String?,
    val name: String?,
    val orderNo: Int?,
    val orgId: String?,
    val parentId: String?,
    val precise: Int?,
    val prjStageId: String?,
    val prompt: String?,
    val readonly: String?,
    val templateName: String?,
    val tplId: String?,
    val typeId: String?,
    val unitCode: String?,
    val unitName: String?,
    val updateBy: String?,
    val updateTime: String?,
    val variableType: String? = TemplateDataType.Text.value, //模板数据类型
    val formula: String?,
    val sketch: String?
)
