/*
 * Declares Mapx, an expression-engine operator built with the shared FormFormulaEditor, using the
 * same constructor pattern as the area and angle operators.
 */
package com.th.bimdatas.app.forms.utils

import com.ql.util.express.ArraySwap
import com.ql.util.express.InstructionSetContext
import com.ql.util.express.OperateData
import com.ql.util.express.instruction.op.OperatorBase

class Mapx(private val formulaEditor:FormFormulaEditor) : OperatorBase() {
    override fun executeInner(parent: InstructionSetContext?, list: ArraySwap?): OperateData {
        TODO("Not yet implemented")
    }
}
