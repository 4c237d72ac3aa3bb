/*
 * Converts lists of sketch entries to and from JSON with Gson, reporting parse failures instead of
 * throwing them.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly
import java.lang.reflect.Type

class SketchListConverters {
    fun stringToObject(value: String?): List<SketchList>? {
        return try {
            // TypeToken keeps the generic element type so Gson builds SketchList items.
            val listType: Type = object : TypeToken<List<SketchList>>() {}.type
            Gson().fromJson(value, listType)
        } catch (e: Exception) {
            // Bad JSON is reported with its raw text and yields null.
            Bugly.report("sketch list 解析错误：$value", e, null)
            null
        }
    }

    fun objectToString(list: List<SketchList>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
