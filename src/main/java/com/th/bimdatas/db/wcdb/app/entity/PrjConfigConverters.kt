/*
 * Converts a string-keyed map to and from JSON text with Gson. When parsing fails, it reports the
 * error and the raw text to Bugly and returns null instead of throwing.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly
import java.lang.reflect.Type

class PrjConfigConverters {
    fun stringToObject(value: String?): Map<String, Any?>? {
        return try {
            // The anonymous TypeToken keeps the generic map type that a plain class literal would
            // erase.
            val listType: Type =
                object : TypeToken<Map<String, Any?>?>() {}.type
            Gson().fromJson<Map<String, Any?>?>(value, listType)
        } catch (e: Exception) {
            Bugly.report("prjConfig Item 解析错误：$value", e, null)
            null
        }
    }

    fun objectToString(map: Map<String, Any?>?): String? {
        val gson = Gson()
        return gson.toJson(map)
    }
}
