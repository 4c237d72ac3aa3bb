/*
 * Room type converters between a JSON array column and a string list via Gson, reporting
 * unparseable text to Bugly and reading it as null.
 */
package com.th.bimdatas.db.wcdb.app.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

class LBTypeCfgConverters {

    @TypeConverter
    fun stringToObject(value: String?): List<String>? {
        return try {
            Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            val message = "layers解析失败："+value;
            Bugly.report(message, e, null)
            null
        }
    }

    @TypeConverter
    fun objectToString(list: List<String>?): String? {
        // Empty lists are stored as null, so they read back as null rather than empty.
        return if (list.isNullOrEmpty()) null else return Gson().toJson(list)
    }

}
