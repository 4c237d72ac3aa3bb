/*
 * Sets the sky layer used by StyleConfigurator to the atmosphere type, with a fixed sun position
 * and a fixed atmosphere colour.
 */
package com.th.bimdatas.app.home.ui

import android.graphics.Color
import com.mapbox.maps.extension.style.layers.generated.SkyLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType

internal object SkyLayerConfigurator : (SkyLayerDsl) -> Unit {
    override fun invoke(it: SkyLayerDsl) {
        // 设置大气层天空样式
        it.skyType(SkyType.ATMOSPHERE)
        // 太阳位置
        it.skyAtmosphereSun(listOf(-50.0, 0.0))
        // 设置大气层颜色为蓝色
        it.skyAtmosphereColor(Color.parseColor("#052CB7"))
    }
}
