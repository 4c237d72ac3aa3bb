/*
 * Registers a formula operator that reads the value of another form field named by its first
 * argument. It takes the current row, its form and a parser-mode flag from the parent expression
 * context. In parser mode it records, in the shared formulaCache, which field codes each form
 * node's formula refers to, and it returns 1. Otherwise it returns that field's current value. The
 * formulaCache list is passed in, so whoever creates the operator owns it and can read the
 * recorded dependencies.
 */
package com.th.bimdatas.app.forms.utils

import com.le.form.entity.BaseFormRow
import com.ql.util.express.ArraySwap
import com.ql.util.express.ExpressUtil
import com.ql.util.express.InstructionSetContext
import com.ql.util.express.OperateData
import com.ql.util.express.config.QLExpressRunStrategy
import com.ql.util.express.exception.QLException
import com.ql.util.express.instruction.OperateDataCacheManager
import com.ql.util.express.instruction.op.OperatorBase
import com.ql.util.express.instruction.opdata.OperateDataAttr
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.utils.isNumber

class Value(private val formulaCache: ArrayList<Triple<String, String, ArrayList<String>>>) :
    OperatorBase() {

    override fun executeInner(context: InstructionSetContext?, list: ArraySwap?): OperateData? {
        val parameters = arrayOfNulls<Any>(list?.length ?: 0)
        for (i in 0 until (list?.length ?: 0)) {
            if (list?.get(i) == null && QLExpressRunStrategy.isAvoidNullPointer()) {
                parameters[i] = null
            } else {
                // When an operand evaluates to null but is an attribute, its name is used instead,
                // so a bare identifier written as the argument arrives as its own text.
                parameters[i] = list?.get(i)?.getObject(context) ?: if (list?.get(i) is OperateDataAttr) {
                    (list[i] as OperateDataAttr).name
                } else {
                    null
                }
            }
        }

        // A missing row or form yields 0 instead of an error, and so do an empty uid and a tag
        // that cannot be resolved.
        val row = context?.parent?.get("row") as? BaseFormRow<*> ?: return OperateDataCacheManager.fetchOperateData(0, Int::class.java)
        val rowForm = context?.parent?.get("rowForm") as? Form ?: return OperateDataCacheManager.fetchOperateData(0, Int::class.java)
        val onlyParser = context?.parent?.get("onlyParser") as? Boolean
        val uid = parameters.firstOrNull() as? String
        var code = uid
        if (uid.isNullOrEmpty()) return OperateDataCacheManager.fetchOperateData(0, Int::class.java)
        // Arguments shorter than 30 characters are treated as column tags and looked up within the
        // form node's type and group to get a node uid, while longer ones are used as the uid
        // directly.
        if (code.toString().length < 30) {
            val dao = FormNodeDao.dao()
            code = dao?.getItemByColumnTag(uid, rowForm.node.typeId, rowForm.node.nodeGroup!!)?.uid
            if (code.isNullOrEmpty()) return OperateDataCacheManager.fetchOperateData(0, Int::class.java)
        }
        // Each form node uid has at most one cache entry, which holds that node's formula and the
        // codes it references.
        return if (onlyParser == true) {
            var find = formulaCache.find { it.first == rowForm.node.uid }
            if (find == null) {
                formulaCache.add(Triple(rowForm.node.uid!!, rowForm.node.formula!!, arrayListOf(code!!)))
            } else {
                find.third.let {
                    // A code already in the list is not added again, so repeated references are
                    // stored once.
                    if (it.isEmpty() || !it.contains(code)) {
                        it.add(code!!)
                    }
                }
            }

            return OperateDataCacheManager.fetchOperateData(1, Int::class.java);
        } else {
            val subRow = row.formRow?.invoke(code!!)
            // Text that isNumber accepts becomes a Double so that arithmetic works, for example
            // "12.5" gives 12.5. Other text stays a String, and a missing sub-row or value gives
            // 0.
            when (val value = if (subRow?.getStringValue()?.isNumber() == true) subRow.getStringValue()?.toDoubleOrNull() else subRow?.getStringValue()) {
                is OperateData -> throw QLException("操作符号定义的返回类型错误：" + getAliasName())
                null -> OperateDataCacheManager.fetchOperateData(0, Int::class.java)
                else -> OperateDataCacheManager.fetchOperateData(
                    value,
                    ExpressUtil.getSimpleDataType(value.javaClass)
                )
            }
        }
    }
}
