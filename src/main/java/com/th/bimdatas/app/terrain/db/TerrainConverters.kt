/*
 * Room type converters that store TerrainGraphicType as its Int value, with null saved as Unset's
 * value.
 */
package com.th.bimdatas.app.terrain.db

import androidx.room.TypeConverter

class TerrainConverters {
    @TypeConverter
    fun typeCode2Int(type: TerrainGraphicType?): Int {
        return (type?:TerrainGraphicType.Unset).value
    }
    @TypeConverter
    fun int2Type(value:Int): TerrainGraphicType {
        return TerrainGraphicType.invoke(value);
    }
}
