/*
 * String helpers for Gson parsing and for checking or cleaning numeric text. The checks either
 * match a regex or try a parse and return false on NumberFormatException.
 */
@file:JvmName("StringExtKt")

package com.th.bimdatas.utils

import com.google.gson.Gson
import java.util.regex.Pattern

fun <T> String.gson(clazz: Class<T>): T = Gson().fromJson(this, clazz)

//判断是否为整数
fun String.isInteger(): Boolean {
    // The digits are optional, so "" or a lone "-" matches. There is no size limit, unlike isInt.
    val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
    val isInt = pattern.matcher(this)
    return isInt.matches()
}

//判断是否为数字
fun String.isNumber(): Boolean {
    // Non-short-circuit or, so all three parses run.
    return this.isInt() or this.isDouble() or this.isFloat()
}

//判断是否是int类型
fun String.isInt(): Boolean {
    return try {
        this.toInt()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

//判断是否是double类型
fun String.isDouble(): Boolean {
    return try {
        this.toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

//判断是否是float类型
fun String.isFloat(): Boolean {
    return try {
        this.toFloat()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

/**
 * 返回仅有0-9或者.的字符串
 */
fun String.trans2DoubleString(): String {
    // E.g. "-1,234.5" gives "1234.5": signs are dropped and every dot is kept.
    return this.filter { it.isDigit() || it == '.' }
}
