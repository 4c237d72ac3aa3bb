/*
 * Fills the placeholders of a tile URL template: a {...} block naming $serverpart takes the given
 * domain, or "1" when that is blank, and any other block is an arithmetic formula in $x, $y and $z
 * evaluated with QLExpress. parser calls formulaParser for each such block, and a single failed
 * formula makes the whole result null.
 */
package com.th.bimdatas.reprojection.tiles.utils

import android.util.Log

import com.ql.util.express.DefaultContext
import com.ql.util.express.ExpressRunner
import com.ql.util.express.config.QLExpressRunStrategy
import com.th.bimdatas.exception.Bugly

object URLParser {

    init {
        // 公式中禁止调用系统命令、反射等高风险方法
        QLExpressRunStrategy.setForbidInvokeSecurityRiskMethods(true)
    }

    // 解析的地址，x轴，y轴，z轴层级，域名模式
    fun parser(url: String?, x: Long, y: Long, z: Int, domain: String?): String?{
        var newUrl = ""
        if (!url.isNullOrBlank()) {
            newUrl = url
            // Example: 't{$serverpart}/{$z}/{$x}/{$y}' with z=3, x=5, y=2 and domain "a" becomes
            // 'ta/3/5/2'.
            val strs = url.split("{")
            strs.forEach { str ->
                if(str.contains("}")){
                    val formula = str.split("}").first()
                    if (formula.lowercase().contains("\$serverpart")){
                        newUrl = newUrl.replace("{$formula}", if (domain.isNullOrBlank()) "1" else domain)
                    }else{
                        //公式解析
                        formulaParser(formula, x, y, z)?.let {
                            newUrl = newUrl.replace("{$formula}", it.toString())
                        }?: run {
                            return null
                        }
                    }
                }
            }
        } else {
            return null
        }
        return newUrl
    }

    // 解析算法
    private fun formulaParser(formula: String, x: Long, y: Long, z: Int): Int? {
        // Lowercasing lets $X match $x; for example '$y*2+1' with y=4 becomes '4*2+1' and
        // evaluates to 9.
        var newFormula = formula.lowercase()
        if (newFormula.contains("\$x")) {
            newFormula = newFormula.replace("\$x", "$x")
        }
        if (newFormula.contains("\$y")) {
            newFormula = newFormula.replace("\$y", "$y")
        }
        if (newFormula.contains("\$z")) {
            newFormula = newFormula.replace("\$z", "$z")
        }

        // 开始计算
        val runner = ExpressRunner(true, true)
        return try {
            val result = runner.execute(newFormula, DefaultContext(), null, false, false)
            Log.d("formulaParser", result.toString())
            // The result must print as a whole number; a fractional or non-numeric result throws
            // here and is reported like any other evaluation failure.
            result.toString().toInt()
        } catch (e: Exception){
            Log.e("URLParser", "${e}")
            Bugly.report("公式解析失败：$formula", e, "URL parser")
            null
        }
    }
}
