/*
 * Maps TerrainStatus to and from its stored integer, turning a null status into Unset's value.
 */
package com.th.bimdatas.db.wcdb.app.entity

class LayerTypeConverters {
    // Enums conversion
    fun status2Int(type: TerrainStatus?): Int = (type ?: TerrainStatus.Unset).value

    fun int2Status(value: Int) = TerrainStatus(value)
}
