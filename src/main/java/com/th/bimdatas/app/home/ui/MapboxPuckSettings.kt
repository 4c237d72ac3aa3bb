package com.th.bimdatas.app.home.ui

import androidx.core.content.ContextCompat
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.th.bimdatas.R
import com.th.bimdatas.THApplication

/**
 * Simple function to configure LocationComponentSettings.
 * No constructor, no business logic - just a pure configuration function.
 */
object MapboxPuckSettings : (LocationComponentSettings.Builder) -> Unit {
    /**
     * This only mutates the builder that updateSettings passes in, so the order of these
     * assignments does not matter.
     */
    override fun invoke(settings: LocationComponentSettings.Builder) {
        settings.locationPuck = createDefault2DPuck(true) // 重要：启用2D位置点
        // HEADING follows the compass, so the arrow turns while the device stands still.
        settings.puckBearing = PuckBearing.HEADING // 使用HEADING而不是COURSE，显示设备朝向
        settings.showAccuracyRing = true // 显示精度圆圈
        // This reads THApplication.context, so the application must be initialised before these
        // settings are applied.
        settings.accuracyRingBorderColor =
            ContextCompat.getColor(THApplication.context, R.color.blue_color)
        settings.puckBearingEnabled = true // 确保启用方向指示
        settings.enabled = true // 确保位置组件启用
    }
}
