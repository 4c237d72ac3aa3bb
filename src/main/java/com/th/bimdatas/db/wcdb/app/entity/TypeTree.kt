/*
 * Holds one node of a type tree as a data class, with child nodes nested in subTypes and
 * customTypes so a whole tree can be serialized as one Gson value. Every field except id defaults
 * to null or false, and @JvmOverloads generates Java constructor overloads that drop trailing
 * defaults. isCustomY reads its value from the isCustom string, and iconPath turns icon into a PNG
 * path under the app's external files directory.
 */
package com.th.bimdatas.db.wcdb.app.entity

import android.os.Environment
import com.th.bimdatas.THApplication

data class TypeTree @JvmOverloads constructor(
    val id: String,
    val color: String? = null,
    val condition1: String? = null,
    val condition2: String? = null,
    val condition3: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val subTypes: List<TypeTree>? = null,
    val customTypes: List<TypeTree>? = null,
    var isUserCustom: Boolean = false,
    val typeId: String? = null,
    val userId: String? = null,
    val deleteFlag: String? = null,
    val icon: String? = null,
    val isCustom: String? = null,
    val lineWidth: Int? = null,
    val name: String? = null,
    val numberPrefix: String? = null,
    val objType: String? = null,
    val orderNo: Int? = null,
    var orgId: String? = null,
    var parentId: String? = null,
    val pipeColor: String? = null,
    val pipeLength: String? = null,
    val pipeSize: String? = null,
    val prjStageId: String? = null,
    var tplId: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val nodeGroup: String? = null,
    val code: String? = null,
) {
    // Read value is always derived from isCustom; the setter only stores the backing field
    var isCustomY: Boolean = false
        get() = this.isCustom == "Y"

    var DK: Boolean = false

    /** What a picked type opens (FormInfo1Presenter sets Form); not stored. */
    var maintainableType: MaintainableType? = null

    /**
     * Returns null when icon is null or empty; otherwise an icon of "pump" gives "<external files
     * dir>/BIM外业调查/pump.png".
     */
    fun iconPath(): String? {
        val rootPath = Environment.getExternalStorageDirectory().absolutePath        //获取根目录
        val filePath = THApplication.context.getExternalFilesDir(null)?.absolutePath + "/BIM外业调查"
        return if (!icon.isNullOrEmpty()) "$filePath/$icon.png" else null
    }
}
