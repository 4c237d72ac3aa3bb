/*
 * Converts TypeTree lists to and from JSON with Gson, differing from TypeTreeConverter only in
 * what happens when parsing fails.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

class TypeTreeConverters {
    fun stringToObject(value: String?): List<TypeTree>? {
        try {
            val listType = object : TypeToken<List<TypeTree?>?>() {}.type
            return Gson().fromJson<List<TypeTree>?>(value, listType)
        } catch (e: Exception) {
            // Passes the raw input string and the exception to Bugly.report before returning null.
            Bugly.report("type tree 解析错误：$value", e,null)
            return null
        }
    }

    fun objectToString(list: List<TypeTree>?): String {
        return Gson().toJson(list)
    }
}
