/*
 * Holds the mutable styling settings for a watermark overlay: visibility, a WatermarkOverlayView
 * position, text, background, shadow, spacing and overall alpha. The companion's preset functions
 * each construct a new instance, so changing one returned config's var properties leaves later
 * calls unaffected. Colors come from Color.parseColor with #AARRGGBB strings, so the first hex
 * pair sets each color's own transparency, separate from the alpha field.
 */
package com.th.bimdatas.app.tools.paint.model

import android.graphics.Color
import com.th.bimdatas.app.tools.paint.ui.WatermarkOverlayView

/**
 * Konfigurasi untuk watermark overlay yang komprehensif
 * Menyediakan berbagai opsi kustomisasi seperti warna background, teks, ukuran font, dll.
 */
data class WatermarkConfig(
    var isVisible: Boolean = false,
    var position: WatermarkOverlayView.WatermarkPosition = WatermarkOverlayView.WatermarkPosition.BOTTOM_LEFT,

    // Text properties
    var textSize: Float = 32f,
    var textColor: Int = Color.WHITE,
    var isBold: Boolean = true,
    var fontStyle: FontStyle = FontStyle.MEDIUM,

    // Background properties
    var backgroundColor: Int = Color.parseColor("#CC000000"),
    var cornerRadius: Float = 16f,
    var padding: Float = 20f,

    // Shadow/Effects
    var shadowColor: Int = Color.parseColor("#80000000"),
    var shadowRadius: Float = 4f,
    var shadowDx: Float = 1f,
    var shadowDy: Float = 1f,

    // Advanced styling
    var lineSpacing: Float = 8f,
    var marginHorizontal: Float = 24f,
    var marginVertical: Float = 24f,
    var alpha: Float = 1f
) {

    /**
     * Kept separate from isBold, and nothing here reconciles the two; the defaults pair isBold =
     * true with MEDIUM, so whichever renders the watermark decides how they combine.
     */
    enum class FontStyle {
        LIGHT, REGULAR, MEDIUM, BOLD, BLACK
    }

    /**
     * Each preset overrides only the arguments it names and keeps constructor defaults for the
     * rest: isVisible stays false and position stays BOTTOM_LEFT, so a preset stays hidden until
     * the caller sets isVisible; getMinimalStyle also keeps the default shadowColor #80000000 and
     * isBold = true.
     */
    companion object {
        /**
         * Konfigurasi default dengan background hitam transparan
         */
        fun getDefault() = WatermarkConfig()

        /**
         * Konfigurasi minimal dengan background gelap
         */
        fun getMinimalStyle() = WatermarkConfig(
            backgroundColor = Color.parseColor("#E6000000"),
            textSize = 24f,
            textColor = Color.parseColor("#F0F0F0"),
            fontStyle = FontStyle.REGULAR,
            cornerRadius = 12f,
            padding = 16f,
            shadowRadius = 2f,
            shadowDx = 0.5f,
            shadowDy = 0.5f,
            lineSpacing = 6f,
            marginHorizontal = 16f,
            marginVertical = 16f
        )

        /**
         * Konfigurasi dengan gaya bold
         */
        fun getBoldStyle() = WatermarkConfig(
            backgroundColor = Color.parseColor("#DD000000"),
            textSize = 36f,
            textColor = Color.parseColor("#FFE082"),
            fontStyle = FontStyle.BOLD,
            cornerRadius = 20f,
            padding = 24f,
            shadowColor = Color.parseColor("#99000000"),
            shadowRadius = 6f,
            shadowDx = 2f,
            shadowDy = 2f,
            lineSpacing = 10f,
            marginHorizontal = 32f,
            marginVertical = 32f
        )

        /**
         * Konfigurasi untuk professional look
         */
        fun getProfessionalStyle() = WatermarkConfig(
            backgroundColor = Color.parseColor("#B3263238"),
            textSize = 28f,
            textColor = Color.parseColor("#FFFFFF"),
            fontStyle = FontStyle.MEDIUM,
            cornerRadius = 14f,
            padding = 18f,
            shadowColor = Color.parseColor("#66000000"),
            shadowRadius = 3f,
            shadowDx = 1f,
            shadowDy = 1f,
            lineSpacing = 7f,
            marginHorizontal = 20f,
            marginVertical = 20f
        )
    }
}
