/*
 * Abstract formula operator that turns the engine's argument array into plain values and passes
 * them to the subclass's execute. The row, its form and the onlyParser flag are read from the
 * parent context and passed along with them. Subclasses implement only execute, and any context
 * entry that is missing arrives as null.
 */
package com.th.bimdatas.app.forms.utils

import com.le.form.entity.BaseFormRow
import com.ql.util.express.ArraySwap
import com.ql.util.express.InstructionSetContext
import com.ql.util.express.OperateData
import com.ql.util.express.config.QLExpressRunStrategy
import com.ql.util.express.instruction.op.OperatorBase
import com.ql.util.express.instruction.opdata.OperateDataAttr
import com.th.bimdatas.app.forms.parser.Form

abstract class BaseOperatorBase(val formulaEditor: FormFormulaEditor): OperatorBase() {
    @Throws(Exception::class)
    override fun executeInner(context: InstructionSetContext?, list: ArraySwap?): OperateData {
        // Each slot keeps its argument's position, and a null list gives an empty array.
        val parameters = arrayOfNulls<Any>(list?.length ?: 0)
        for (i in 0 until (list?.length ?: 0)) {
            // With the engine's avoid-null-pointer strategy on, a null argument is stored as null
            // without being read.
            if (list?.get(i) == null && QLExpressRunStrategy.isAvoidNullPointer()) {
                parameters[i] = null
            } else {
                //OperateData用于描述一个基本类型数据
                val operateData = list?.get(i)
                parameters[i] = operateData?.getObject(context)
                if (parameters[i] == null) {
                    //检查当前的对象，可能是Field或者 Method
                    if (list?.get(i) is OperateDataAttr) {
                        val mField = list[i] as OperateDataAttr
                        parameters[i] = mField.name
                    }
                }
            }
        }
        val row = context?.parent?.get("row") as? BaseFormRow<*>
        val rowForm = context?.parent?.get("rowForm") as? Form
        val onlyParser = context?.parent?.get("onlyParser") as? Boolean
        return execute(row, rowForm, parameters, onlyParser)
    }

    /**
     * parameters may hold nulls; onlyParser is null unless the context holds a Boolean under that
     * key.
     */
    abstract fun execute(row: BaseFormRow<*>?, rowForm: Form?, parameters: Array<Any?>, onlyParser: Boolean?): OperateData
}
