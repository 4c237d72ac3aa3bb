package com.th.bimdatas.app.terrain.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stores bounding boxes with an auto-assigned id.
 */
@Entity(tableName = "idx_graphic_edit_dto")
data class GraphicEditDtoIdx(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val minX: Double,
    val minY: Double,
    val maxX: Double,
    val maxY: Double,
)
