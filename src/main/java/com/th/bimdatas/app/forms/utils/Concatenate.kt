/*
 * Formula operator that joins its arguments into one string. Arguments are resolved the same way
 * as in BaseOperatorBase, so an attribute with a null value is replaced by its name. A row that
 * already holds a value keeps it, unless the formula editor's reassign flag is set.
 */
package com.th.bimdatas.app.forms.utils

import com.le.form.entity.BaseFormRow
import com.ql.util.express.ArraySwap
import com.ql.util.express.InstructionSetContext
import com.ql.util.express.OperateData
import com.ql.util.express.config.QLExpressRunStrategy
import com.ql.util.express.instruction.OperateDataCacheManager
import com.ql.util.express.instruction.op.OperatorBase
import com.ql.util.express.instruction.opdata.OperateDataAttr
import com.th.bimdatas.app.forms.parser.Form

class Concatenate(
    private val formulaEditor: FormFormulaEditor,
) : OperatorBase() {
    @Throws(Exception::class)
    override fun executeInner(context: InstructionSetContext?, list: ArraySwap?): OperateData {
        //准备参数
        val parameters = arrayOfNulls<Any>(list?.length ?: 0).let {
            for (i in 0 until (list?.length ?: 0)) {
                if (list?.get(i) == null && QLExpressRunStrategy.isAvoidNullPointer()) {
                    it[i] = null
                } else {
                    //OperateData用于描述一个基本类型数据
                    val operateData = list?.get(i)
                    it[i] = operateData?.getObject(context)
                    // The attribute's name then appears literally in the joined text.
                    if (it[i] == null) {
                        //检查当前的对象，可能是Field或者 Method
                        if (list?.get(i) is OperateDataAttr) {
                            val mField = list[i] as OperateDataAttr
                            it[i] = mField.name
                        }
                    }
                }
            }
            it
        }


        // A missing row behaves like an empty one, so the arguments are joined.
        val row = context?.parent?.get("row") as? BaseFormRow<*>

        val rowForm = context?.parent?.get("rowForm") as? Form
        val onlyParser = context?.parent?.get("onlyParser") as? Boolean
        if (row == null || rowForm == null) {
            OperateDataCacheManager.fetchOperateData("0", String::class.java)
        }
        // With reassign set, the arguments are always joined again, even when the row is already
        // filled.
        if (!row?.getStringValue().isNullOrEmpty() && !formulaEditor.reassign) {
            return OperateDataCacheManager.fetchOperateData(row?.getStringValue(), String::class.java)
        }

        // Example: the arguments "K", null and 12 join to "K12", and no arguments give an empty
        // string.
        return OperateDataCacheManager.fetchOperateData(parameters.filterNotNull().joinToString(""), String::class.java)
    }
}
