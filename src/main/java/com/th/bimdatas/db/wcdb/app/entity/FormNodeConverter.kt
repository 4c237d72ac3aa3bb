/*
 * Turns FormNode ControlCondition, ControlData and LinkageCondition lists into Gson JSON strings
 * and back, with one encode/decode pair per type. Each decoder catches any exception, reports it
 * through Bugly.report with the raw text, and returns a fallback value instead of throwing.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.exception.Bugly

/**
 * ControlCondition 转换器
 */
class FormNodeConverter {

    /**
     * A null list is written as the text "null", not as "[]".
     */
    fun converterControlCondition(obj: ArrayList<FormNode.ControlCondition>?): String {
        return Gson().toJson(obj)
    }

    fun revertControlCondition(obj: String?): ArrayList<FormNode.ControlCondition> {
        return try {
            if (!obj.isNullOrBlank() && obj != "[]") {
                val type = object : TypeToken<ArrayList<FormNode.ControlCondition>>() {}.type
                Gson().fromJson<ArrayList<FormNode.ControlCondition>>(obj, type)
            } else{
                ArrayList()
            }
        } catch (e: Exception) {
            Bugly.report("ControlCondition转换错误：" + obj, e, null)
            ArrayList()
        }
    }

    fun converterControlData(obj: List<FormNode.ControlData>?): String {
        return Gson().toJson(obj)
    }

    fun revertControlData(obj: String?): List<FormNode.ControlData>? {
        return try {
            // Unlike the ControlCondition decoder, this turns "[]" into null rather than an empty
            // list; null input still reaches Gson, which returns null for it.
            if (obj == "[]"){
                return null
            }
            val type = object : TypeToken<List<FormNode.ControlData>>() {}.type
            Gson().fromJson(obj, type)
        } catch (e: Exception) {
            Bugly.report("ControlData转换错误：" + obj, e, null)
            null
        }
    }


    fun converterLinkageConditions(obj: List<FormNode.LinkageCondition>?): String {
        return Gson().toJson(obj)
    }

    fun revertLinkageConditions(obj: String?): List<FormNode.LinkageCondition>? {
        return try {
            if (obj == "[]"){
                return null
            }
            val type = object : TypeToken<List<FormNode.LinkageCondition>>() {}.type
            Gson().fromJson(obj, type)
        } catch (e: Exception) {
            Bugly.report("LinkageCondition 转换错误：" + obj, e, null)
            null
        }
    }

}
