/*
 * Bundles a form with its control conditions into a row callback that applies those conditions to
 * whatever row it receives, through FormParserUtils.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.BaseFormRow
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormParserUtils
import com.th.bimdatas.db.wcdb.app.entity.FormNode

//region RowConditionParser
internal class RowConditionParser(
    val rowForm: Form, val conditions: List<FormNode.ControlCondition>
) : (BaseFormRow<*>) -> Unit {
    override fun invoke(it: BaseFormRow<*>) {
        FormParserUtils.parserControlConditions(it, rowForm, conditions)
    }
}
//endregion
