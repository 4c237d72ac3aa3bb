/*
 * Adapts the control-condition check to a row callback: given a row, it delegates to
 * FormParserUtils.parserControlConditions with the form and condition list captured at
 * construction.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.BaseFormRow
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormParserUtils
import com.th.bimdatas.db.wcdb.app.entity.FormNode

class ParserFormRowConditions(
    private val rowForm: Form,
    private val conditions: List<FormNode.ControlCondition>
) : (BaseFormRow<*>) -> Unit {
    override fun invoke(p1: BaseFormRow<*>) {
        FormParserUtils.parserControlConditions(p1, rowForm, conditions)
    }
}
