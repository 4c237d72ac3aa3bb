/*
 * Custom expression operator that yields a row's angle during form-formula evaluation. It reads
 * row, rowForm and onlyParser from the parent context. When parsing only, it registers the node's
 * uid in the editor's formulaCache. For a present row and form it prefers the row's own text, then
 * formData.angle, and otherwise queues the row in reFormulaPileRows.
 */
package com.th.bimdatas.app.forms.utils

import com.le.form.entity.BaseFormRow
import com.ql.util.express.ArraySwap
import com.ql.util.express.InstructionSetContext
import com.ql.util.express.OperateData
import com.ql.util.express.instruction.OperateDataCacheManager
import com.ql.util.express.instruction.op.OperatorBase
import com.th.bimdatas.app.forms.parser.Form

/**
 * @Description //角度-节点
 **/
class GraphicAngle(private val formulaEditor:FormFormulaEditor) : OperatorBase() {
    override fun executeInner(context: InstructionSetContext?, list: ArraySwap?): OperateData {
        val row = context?.parent?.get("row") as? BaseFormRow<*>
        val rowForm = context?.parent?.get("rowForm") as? Form

        val onlyParser = context?.parent?.get("onlyParser") as? Boolean ?:false
        if(onlyParser){
            if(!formulaEditor.formulaCache.any { it.first==rowForm?.node?.uid }){
                // The first entry for this node holds its uid, its formula and a list seeded with
                // the uid; rowForm and its formula must be non-null here.
                val triple = Triple(rowForm!!.node.uid, rowForm.node.formula!!, arrayListOf(rowForm.node.uid))
                formulaEditor.formulaCache.add(triple)
            }else{
                formulaEditor.formulaCache.find {
                    it.first==rowForm?.node?.uid
                }.let {
                    if (!it?.third.isNullOrEmpty()){
                        if (!it!!.third.contains(rowForm!!.node.uid)) it.third.add(rowForm.node.uid)

                    }else it!!.third.add(rowForm!!.node.uid)

                }
            }
        }
        if (row!=null&&rowForm!=null){
            // Example: a stored value of "30" with reassign false returns "30"; with reassign true
            // it skips to the shared angle.
            if(!row.getStringValue().isNullOrEmpty()&&!formulaEditor.reassign) return OperateDataCacheManager.fetchOperateData(row.getStringValue(),String::class.java)
            if(!formulaEditor.formData.angle.isNullOrEmpty()) return OperateDataCacheManager.fetchOperateData(formulaEditor.formData.angle,String::class.java)
            if(formulaEditor.reFormulaPileRows.contains(row.id).not()) formulaEditor.reFormulaPileRows.add(row.id)
            // The contains check above queues the row only once; this branch returns Int 1, unlike
            // the String results of the others.
            return OperateDataCacheManager.fetchOperateData(1,Int::class.java)
        }
        return OperateDataCacheManager.fetchOperateData("0",String::class.java)
    }
}
