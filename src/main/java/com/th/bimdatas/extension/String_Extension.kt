/*
 * Hashes strings to 32 uppercase hex digits via MD5, formats nullable doubles with a DecimalFormat
 * pattern, and parses JSON, returning null instead of throwing.
 */
package com.th.bimdatas.extension

import com.google.gson.Gson
import com.th.bimdatas.exception.Bugly

import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat

import org.json.JSONObject

//md5
fun String.md5(): String = MessageDigest.getInstance("MD5")
    .digest(toByteArray()).hex()

//byte 转 16 进制字符串
fun ByteArray.hex(): String = joinToString("") { "%02X".format(it) }

/**
 * 数值转字符串
 * 0：不保留小数点
 * 0.0：保留一位小数点
 * 0.00：保留两位小数点
 * 舍入方式由 roundingMode 指定，默认四舍五入（HALF_UP）
 */
fun Double?.decimalFormat(
    pattern: String,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String? {
    if (this == null) {
        return null
    }
    val format = DecimalFormat(pattern)
    // With HALF_UP and the pattern 0.0, the value 1.25 formats as 1.3.
    format.roundingMode = roundingMode
    return format.format(this)
}

fun String.toJSONObject(): JSONObject? {
    try {
        return JSONObject(this)
    } catch (exception: Exception) {
        // Malformed input is reported to Bugly along with its full text, and callers get null.
        Bugly.report("string to JSONObject error: $this", exception, null)
        return null
    }
}

fun String.json2Map(): HashMap<String, Any>? {
    return try {
        // Unchecked cast of Gson's untyped map, in which numbers arrive as Double. Any failure
        // yields null without being reported, unlike toJSONObject.
        Gson().fromJson(this, HashMap::class.java) as HashMap<String, Any>
    } catch (e: Exception) {
        null
    }
}
