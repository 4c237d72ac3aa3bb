/*
 * Evaluates form-row formulas with an expression runner that has the custom functions registered
 * in init. checkFormula runs a row's own formula, and updateFormula reruns every cached formula
 * that depends on a row that changed. reFormulaPile reruns the formulas for the ids in
 * reFormulaPileRows, and reassign stays true while it does so. Everything goes through
 * formulaParser, which puts row, rowForm and onlyParser into the runner context. It writes the
 * result back to the row only when onlyParser is false.
 */
package com.th.bimdatas.app.forms.utils

import android.util.Log

import com.le.form.entity.BaseFormRow
import com.ql.util.express.DefaultContext
import com.ql.util.express.ExpressRunner
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.ui.FormsAdapter
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.utils.isDouble
import com.th.bimdatas.utils.isFloat

class FormFormulaEditor(
    val rootForm: Form,
    val formData: FormData,
    val formAdapter: FormsAdapter
) {

    /**
     * Shared with the VALUE function. In each entry, first is a row id, second is the formula
     * text, and third is the list of node uids that updateFormula searches to find dependants.
     */
    val formulaCache = arrayListOf<Triple<String, String, ArrayList<String>>>()

    private var onlyParser: Boolean = false

    private val runner =
        ExpressRunner(true, true)

    val reFormulaPileRows = arrayListOf<String>()

    /**
     * Set to the argument for the duration of reFormulaPile and reset to false afterwards. This
     * instance is passed to several registered functions.
     */
    var reassign = false

    init {

        // 函数添加
        // 自动递增
        runner.addFunction("AUTOINCREMENT", Autoincrement(this))
        //获取rows的值
        runner.addFunction("VALUE", Value(formulaCache))

        //计算顶点集点构成的角分角
        runner.addFunction("GRAPHIC_ANGLE", GraphicAngle(this))

        //计算顶点集点构成的面积
        runner.addFunction("GRAPHIC_AREA", GraphicArea(this))

        //字符串拼接
        runner.addFunction("CONCATENATE", Concatenate(this))
    }

    /**
     * The condition is passed on as onlyParser. A formula without AUTOINCREMENT or CONCATENATE on
     * a node that is not monitorOnce is therefore evaluated but not written to the row. Only those
     * functions, or monitorOnce nodes, get their result assigned here.
     */
    fun checkFormula(row: BaseFormRow<*>?, rowForm: Form) {
        row ?: return
        rowForm.node.formula?.takeIf { it.isNotEmpty() }?.let { formula ->
            val condition = (!formula.contains("AUTOINCREMENT"))
                    && (!formula.contains("CONCATENATE"))
                    && (!rowForm.node.monitorOnce)

            // A monitorOnce row that already holds a value is never recomputed.
            if (rowForm.node.monitorOnce && !row.getStringValue().isNullOrEmpty())
                return
            formulaParser(row, formula, rowForm, condition)
        }

    }

    fun <T> updateFormula(row: BaseFormRow<T>?, rowForm: Form?) {
        row ?: return
        rowForm ?: return
        val formulas =
            formulaCache.filter { f -> f.third.contains(rowForm.node.uid) }
        formulas.forEach {
            val refRow = row.formRow?.invoke(it.first)
            refRow?.let { r ->
                formulaParser(r, it.second, rowForm, false)
            }
        }
    }

    fun reFormulaPile(reassign: Boolean) {
        this.reassign = reassign
        // An id is skipped silently unless it has a cache entry, an adapter entity that is a
        // BaseFormRow, and a node form.
        reFormulaPileRows.forEach { id ->
            val cache = formulaCache.find { f -> f.first == id }
            cache?.let {
                val formRow = formAdapter.formEntity(id) as? BaseFormRow<*>
                val reForm = rootForm.nodeForm(id)
                formRow?.let { r ->
                    if (reForm != null) {
                        formulaParser(r, cache.second, reForm, false)
                    }
                }
            }
        }
        this.reassign = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> formulaParser(
        row: BaseFormRow<T>,
        formula: String,
        rowForm: Form,
        onlyParser: Boolean = false
    ) {
        try {
            val context = DefaultContext<String, Any?>()// 设置参数
            context["row"] = row
            context["rowForm"] = rowForm
            context["onlyParser"] = onlyParser
            val res = runner.execute(formula, context, null, false, false)
            Log.d("formulaParser", res.toString())
            // Numeric results go through decimalFormat("0.##"), while other results are stored as
            // plain text. Because `or` is used, both isDouble and isFloat are always checked.
            if (!onlyParser) {
                val resString = res.toString()
                (row as BaseFormRow<Any?>).value =
                    if (resString.isDouble() or resString.isFloat()) {
                        resString.toDouble().decimalFormat("0.##").toString()
                    } else resString
                // Refreshes the row after its value is assigned.
                row.update()
            }
        } catch (e: Exception) {
            Log.e("formulaParser", e.toString())
            Bugly.report("公式解析失败：$formula", e, formData.prjId)
        }
    }


}
