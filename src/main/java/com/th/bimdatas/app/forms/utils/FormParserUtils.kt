/*
 * Applies show/hide rules to form rows. Each rule names the rows it controls, a list of conditions
 * that compare another row's string value against allowed values, and a combining operator, which
 * is And or otherwise Or. Controlled rows are shown only when the combined result is true, and
 * hidden otherwise. The first overload looks up the row's condition ids in the root node's
 * definitions, silently drops ids it cannot find, and then delegates to the second overload.
 */
package com.th.bimdatas.app.forms.utils

import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.BaseFormRow
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormNode

object FormParserUtils {

    /**
     * 解析控制条件
     */
    fun <T> parserControlConditions(row: BaseFormRow<T>, rowForm: Form, rootNode: FormNode) {
        val controlConditions = rowForm.node.controlConditions
        val conditions = arrayListOf<FormNode.ControlCondition>()
        controlConditions.forEach { cc ->
            val condition = rootNode.controlConditions.firstOrNull { it.uid == cc.conditionId }
            condition?.let { conditions.add(it) }
        }
        parserControlConditions(row, rowForm, conditions)
    }


    /**
     * 解析控制条件
     */
    fun <T> parserControlConditions(
        row: BaseFormRow<T>,
        rowForm: Form,
        conditions: List<FormNode.ControlCondition>
    ) {

        for (control in conditions) {
            /**
             * 获取到控制的 FormRow
             **/
            val formRows = control.controlNodeIds.mapNotNull { id -> row.formRow?.invoke(id) }
            // Stays false when there are no conditions or every condition lacks a nodeId, so the
            // controlled rows end up hidden.
            var checked = false
            for (condition in control.conditions) {
                //获取判断条件的 FormRow
                val nodeId = condition.nodeId ?: continue
                val checkRow = row.formRow?.invoke(nodeId)
                if (checkRow == null) {
                    // 找不到判断条件的行时先隐藏所有受控行
                    ToastUtils.showLong("显隐规则解析错误：${nodeId}找不到")
                    formRows.forEach { formRow -> formRow.hidden = true }
                    break
                }
                // Equal and EqualRandom share one test, as do UnEqual and UnEqualRandom. For
                // allowed values ["A","B"] and a row value of "B", Equal gives true and UnEqual
                // gives false. A null list gives false for Equal and true for UnEqual.
                val isChecked = when (condition.operatorType) {
                    FormNode.Operator.Equal.value -> {
                        !condition.condition?.find { it == checkRow.getStringValue() }.isNullOrEmpty()
                    }
                    FormNode.Operator.UnEqual.value -> {
                        condition.condition?.find { it == checkRow.getStringValue() }.isNullOrEmpty()
                    }
                    FormNode.Operator.EqualRandom.value -> {
                        !condition.condition?.find { it == checkRow.getStringValue() }.isNullOrEmpty()
                    }
                    FormNode.Operator.UnEqualRandom.value -> {
                        condition.condition?.find { it == checkRow.getStringValue() }.isNullOrEmpty()
                    }
                    else -> {
                        ToastUtils.showLong("显隐解析失败：条件「${rowForm.node.name}」的运算符错误")
                        false
                    }
                }
                /**
                 * 判断条件关系是否成立
                 **/
                if (control.operatorType == FormNode.Operator.And.value) {
                    // With And, the first false condition stops the loop with false. With any
                    // other operator, the first true condition stops it with true. For example,
                    // [true,false] gives false under And, and [false,true] gives true under Or.
                    if (!isChecked) {
                        checked = false
                        break
                    } else {
                        checked = true
                    }
                } else {
                    if (isChecked) {
                        checked = true
                        break
                    }
                }
            }
            formRows.forEach { formRow -> formRow.hidden = !checked }
        }
    }

}
