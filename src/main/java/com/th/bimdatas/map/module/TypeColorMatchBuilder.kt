/*
 * Builds a match expression that colors features by AREA_DATA_TYPE_ID and, while looping,
 * registers each type's icon with the map style. It emits the key, one stop per type (its id to
 * its parsed color, or red if it has none), then red as the fallback. types and index are shared
 * Ref boxes, so increments to index are visible to whoever holds the same box.
 */
package com.th.bimdatas.map.module

import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ColorUtils
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.utils.ImageUtils

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TypeColorMatchBuilder(
    private val types: Ref.ObjectRef<List<TypeTree>>,
    private val module: AreaDataModule,
    private val index: Ref.IntRef,
    private val style: Style
) :
    (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("AREA_DATA_TYPE_ID")
        // With no types, a placeholder stop id_default is emitted so the match still has a stop;
        // every feature then ends up red.
        if (types.element.isEmpty()) {
            builder.stop {
                literal("id_default")
                color(Color.RED)
            }
        } else {
            types.element.forEach {
                if (it.iconPath() != null) {
                    val iconFile = File(it.iconPath()!!)
                    //图标存在
                    if (iconFile.exists()) {
                        val bitmap = BitmapFactory.decodeFile(it.iconPath()!!)
                        if (bitmap == null) {
                            val path = it.iconPath() ?: "空"
                            Bugly.report("图标插入地图失败", "图标插入地图失败: $path", module.prj.id)
                        } else {
                            // The image is added later on the main thread within the owner's
                            // lifecycle scope, so it may be registered after this builder has
                            // returned.
                            module.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                try {
                                    style.addImage(it.id, bitmap, false)
                                } catch (e: Exception) {
                                    val sRGB2ARGB = ImageUtils.sRGB2ARGB(it.iconPath()!!)
                                    if (sRGB2ARGB != null) {
                                        style.addImage(it.id, sRGB2ARGB, false)
                                    }
                                }
                            }
                        }
                    }
                }
                if (it.color == null || it.color?.isEmpty() == true) {
                    builder.stop {
                        literal(it.id)
                        color(Color.RED)
                    }
                } else {
                    val wcdbColor = ColorUtils.string2Int(it.color)
                    builder.stop {
                        literal(it.id)
                        color(wcdbColor)
                    }
                    // Counts only types that have a color; for example, types A with "#00FF00" and
                    // B with no color give stops A to green and B to red and raise index by one.
                    index.element++
                }
            }
        }
        // Fallback output for type ids that match no stop.
        builder.color(Color.RED)
    }
}
