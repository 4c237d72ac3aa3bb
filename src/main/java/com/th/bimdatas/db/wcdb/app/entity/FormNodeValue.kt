/*
 * Stores one form entry value under a 32-character hex uid, made from a random UUID with its
 * dashes removed; both timestamps default to the moment the object is built, in epoch
 * milliseconds.
 */
package com.th.bimdatas.db.wcdb.app.entity

import java.util.Date
import java.util.UUID

/**
 * 词条值表
 *
 * 主键使用 uid
 */
data class FormNodeValue (

    val uid: String = UUID.randomUUID().toString().replace("-",""),

    var tag: String? = null,

    var parentId: String? = null,

    var plateMultiIds:List<String>? = null,

    var tableNodeId: String,

    var columnName: String? = null,

    var areaId: String,

    var value: String? = null,

    var numberValue: Double? = null,

    val isNumber: Boolean = false,

    var relation: String? = null,

    val prjId: String?,

    val tplId: String?,

    val otherId:String?,

    var updateTime:Long = Date().time,

    var createTime: Long = Date().time
    ){
    /**
     * Null, empty and the marker "-1" written by ts() all count as having no value.
     */
    fun hasValue():Boolean{
        return !value.isNullOrEmpty() && value != "-1"
    }
    fun ts(){
        value = "-1"
    }

}
