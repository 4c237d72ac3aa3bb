/*
 * Style builder step that adds a sky layer with id "sky", configured by SkyLayerConfigurator, and
 * switches the map to the globe projection, which gives a 3D globe view.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.layers.generated.skyLayer
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.projection

internal object StyleConfigurator : (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(it: StyleExtensionImpl.Builder) {
        // 添加天空图层，用于渲染背景效果
        it.addLayer(skyLayer("sky", SkyLayerConfigurator))
        // 设置地球投影，实现3D地球视图
        it.setProjection(projection(ProjectionName.GLOBE))
    }
}
