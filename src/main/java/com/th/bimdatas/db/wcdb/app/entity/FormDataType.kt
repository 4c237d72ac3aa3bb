/*
 * Form data categories, each with a display title and an Int storage code. Codes run from 0 to 6,
 * then jump to 990 and 991.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class FormDataType(val title: String, val value: Int) {
    //类型： '路线','桥梁','隧道','涵洞','调查区域','地形图',其他
    /**
     *未定义
     */
    Undefined("未定义",0),

    /**
     *路线
     */
    Road("路线",1),

    /**
     *桥梁
     */
    Bridge("桥梁",2),

    /**
     *隧道
     */
    Tunnel("隧道",3),

    /**
     *涵洞
     */
    Culvert("涵洞",4),

    /**
     *调查区域
     */
    Area("调查区域",5),

    /**
     *地形图
     */
    Terrain("地形图",6),

    /**
     *地质
     */
    Geological("地质",990),

    /**
     *钻孔
     */
    Drill("钻孔",991);

    companion object {
        /**
         * An unmatched code or name gives Undefined. The name lookup compares the constant name,
         * such as "Road", not the title.
         */
        operator fun invoke(value: Int) = values().find { it.value == value } ?: Undefined
        operator fun invoke(name: String) = values().find { it.name == name } ?: Undefined
    }
}
