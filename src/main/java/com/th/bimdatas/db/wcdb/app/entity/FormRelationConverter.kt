/*
 * Converts Relationship lists to Gson JSON text and back; malformed text is reported through
 * Bugly.report and decoded as null, as is null input.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

/**
 * JSON 类型转换器
 */
class FormRelationConverter {

    //json字符串解析成结构体列表

    fun stringToObject(value: String?): List<Relationship>?{
        return try {
            val type = object : TypeToken<List<Relationship>>() {}.type
            Gson().fromJson(value,type)
        }catch (e:Exception){
            Bugly.report("form data RelationShip解析失败：" +value,e, null)
            null
        }
    }

    /**
     * A null list is written as the text "null".
     */
    fun objectToString(list:List<Relationship> ?):String{
       return Gson().toJson(list)
    }


}
