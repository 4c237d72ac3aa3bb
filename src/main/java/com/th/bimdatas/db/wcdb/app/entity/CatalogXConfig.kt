package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.db.wcdb.app.AppDatabase

data class CatalogXConfig(
    val id :String,//数据主键
    val landAge :String ,// 地层年代
    val landColor : String,// 颜色
    val landDensity : String,// 密实度
    val landGrow : String,// 生长状态
    val landHumidity : String,// 湿度
    val landNum :String ,// 地层编号
    val landOrigin :String,// 地质成因
    val landPlasticity : String,// 可塑性
    val landType :String ,// 地层名称
    val landWeathering  : String,// 风化程度
    val note : String// 备注
){

    // 未设置纹理时按地层名称从数据库读取
    var textures :List<CatalogXTexture> = emptyList()
        get() {
            // Gson can build this class without running field initialisers, so textures may be
            // null despite its type.
            if (field == null || field.isEmpty()) {
                // Nothing is cached: while no textures are set, every read queries the database
                // again by landType.
                val list = AppDatabase.db()?.catalogXTextureDao()?.getItemWithName(landType)
                if (list != null && list.isNotEmpty()) {
                    return list
                }
            }
            // Returns the empty field, or an empty list in place of null, when the database is unavailable or has no match.
            return field ?: emptyList()
        }
}
