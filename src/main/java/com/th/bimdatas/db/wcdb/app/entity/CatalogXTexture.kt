/*
 * Describes one texture record; reading path gives the stored value unless it is empty, then a
 * computed file location.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.THApplication

data class CatalogXTexture(
    val file :String?,
    val fileId :String,
    val id :String,
    val name :String,
    val orgId :String,
    val textureType :String,
    val type :Int){
    // 未设置路径时使用外部存储下按 fileId 命名的图片
    var path: String = ""
        get() {
            if (field.isNullOrEmpty()) {
                // For fileId abc the path ends in /BIM外业调查/abc.png.
                return THApplication.context.getExternalFilesDir(null)?.absolutePath+"/BIM外业调查/"+fileId+".png"
            }
            return field
        }

}
