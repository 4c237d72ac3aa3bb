/*
 * Formula operator that yields an auto-increment code as a string. It reads the current row and
 * its form from the parent context and keeps a value the row already holds. Otherwise it counts
 * the stored records and adds one, using form values under the row form's node when the root form
 * is multi, and form data of the same type and project when it is not.
 */
package com.th.bimdatas.app.forms.utils

import com.le.form.entity.BaseFormRow
import com.ql.util.express.ArraySwap
import com.ql.util.express.InstructionSetContext
import com.ql.util.express.OperateData
import com.ql.util.express.instruction.OperateDataCacheManager
import com.ql.util.express.instruction.op.OperatorBase
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao

/**
 * 自增编码
 */
class Autoincrement(
    private val formulaEditor: FormFormulaEditor,
) : OperatorBase() {
    override fun executeInner(context: InstructionSetContext?, list: ArraySwap?): OperateData {

        val row = context?.parent?.get("row") as? BaseFormRow<*>

        val rowForm = context?.parent?.get("rowForm") as? Form
        val onlyParser = context?.parent?.get("onlyParser") as? Boolean
        // A missing row or form gives "0".
        if (row == null || rowForm == null) {
            return OperateDataCacheManager.fetchOperateData("0", String::class.java)
        }
        // An existing value wins, so evaluating the formula again keeps the number first assigned.
        if (!row?.getStringValue().isNullOrEmpty()) {
            return OperateDataCacheManager.fetchOperateData(row?.getStringValue(), String::class.java)
        }

        if (formulaEditor.rootForm.isMulti) {
            // Example: three stored items give "4"; a null DAO or list counts as zero and gives
            // "1".
            val list = FormValueDao.dao()?.getItems(rowForm!!.node.uid, formulaEditor.formData.udid)

            return OperateDataCacheManager.fetchOperateData(
                "${(list?.size ?: 0) + 1}", String::class.java
            )
        }
        // Records are counted by type id and project id, so numbering runs per form type within a
        // project.
        val list = FormDataDao.dao()?.getItems(formulaEditor.formData.typeId, formulaEditor.formData.prjId)
        return OperateDataCacheManager.fetchOperateData(
            "${(list?.size ?: 0) + 1}", String::class.java
        )
    }
}
