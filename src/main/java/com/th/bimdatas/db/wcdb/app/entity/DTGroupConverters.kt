/*
 * Turns the DTGroup id lists into JSON text and back with Gson, so that a list can be kept as one
 * string.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly
import java.lang.reflect.Type

class DTGroupConverters {

    /**
     * Gson builds an ArrayList for a List type, which is why the cast holds; any exception is
     * reported along with the raw text, and an empty list is returned.
     */
    fun stringToObject(value: String?): ArrayList<String>{
        return try {
            val listType: Type = object : TypeToken<List<String?>>() {}.type
            val result: Any = Gson().fromJson(value, listType)
            result as ArrayList<String>
        }catch (e : Exception){
            Bugly.report("DTGroup dtIds/invIds解析失败：$value",e, null)
            arrayListOf()
        }


    }

    /**
     * This is the inverse of stringToObject; an empty list becomes "[]".
     */
    fun objectToString(list: ArrayList<String>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
