package com.th.bimdatas.app.forms.utils

import java.text.NumberFormat

/**
 * One shared NumberFormat built from the default locale, so the decimal separator follows that
 * locale; each call sets its own maximum fraction digits. It is not synchronized, so calls from
 * several threads can interfere.
 */
object UnitTransformUtils {

    private val numberFormat = NumberFormat.getInstance()

    /**
     * 按单位换算面积，原值单位均为平方米
     * */
    fun areaTransform(unit: String?, value: String?): String? {
        // Grouping is switched off on every call so large results come out without thousands
        // separators, e.g. 1234567 rather than 1,234,567.
        numberFormat.isGroupingUsed = false
        // Six fraction digits keep whole square metres in square kilometres, so 300 becomes 0.0003.
        numberFormat.maximumFractionDigits = 6
        value?.toDoubleOrNull()?.let { num ->
            return if (unit?.contains("km") == true) {
                numberFormat.format(num / 1000 / 1000)
            }else if (unit?.contains("cm") == true) {
                numberFormat.format(num * 100 * 100).toString()
            }else if (unit?.contains("公顷") == true) {
                // Divides by 10000, so 2000 becomes 0.2.
                numberFormat.format(num / 10000).toString()
            }else if (unit?.contains("亩") == true) {
                numberFormat.format(num * 3 / 2000).toString()
            }else {
                value
            }
        }
        // Reached only when the value is null or not a number; it comes back unchanged, as does a
        // number with an unmatched unit.
        return value
    }

    /**
     * 按单位换算长度，原值单位均为米
     * */
    fun lengthTransform(unit: String?, value: String?): String? {
        numberFormat.isGroupingUsed = false
        numberFormat.maximumFractionDigits = 3
        value?.toDoubleOrNull()?.let { num ->
            return if (unit == "km") {
                numberFormat.format(num / 1000).toString()
            }else if (unit == "cm") {
                numberFormat.format(num * 100).toString()
            }else if (unit == "mm") {
                numberFormat.format(num * 1000).toString()
            }else {
                value
            }
        }
        return value
    }

    /**
     * Expects three comma-separated rational parts "num/den" for degrees, minutes and seconds,
     * e.g. "30/1,15/1,0/1" gives 30.25. A missing part or slash throws IndexOutOfBounds and bad
     * digits throw NumberFormatException; a zero denominator gives Infinity or NaN.
     */
    fun convertToDegree(stringDMS: String): Double {
        val result: Double
        val degree: Double
        val minute: Double
        val second: Double

        // 以 "," 分隔，将字符串转为字符数组
        val stringArray = stringDMS.split(",", limit = 3).toTypedArray()


        // 将度、分、秒 的 String 转换成 Double
        val stringDegree = stringArray[0].split("/", limit = 2).toTypedArray()
        degree = stringDegree[0].toDouble() / stringDegree[1].toDouble()

        val stringMinute = stringArray[1].split("/", limit = 2).toTypedArray()
        minute = stringMinute[0].toDouble() / stringMinute[1].toDouble()

        val stringSecond = stringArray[2].split("/", limit = 2).toTypedArray()
        second = stringSecond[0].toDouble() / stringSecond[1].toDouble()

        // 将度分秒换算成度
        result = (degree + (minute / 60) + (second / 3600))

        return result
    }

}
