// Stand-in for the Mapbox Maps SDK v11 (style layers), a renderer that can't be had here; it draws
// nothing. A layer keeps the properties set on it (values or expressions, by their style-spec
// names); the style's registry holds the layer object itself, so later reads see them.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.*

class CircleLayer(override val layerId: String, override val sourceId: String) : Layer() {
    fun filter(filter: Expression) = apply { set("filter", filter) }
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
    fun sourceLayer(sourceLayer: String) = apply { set("sourceLayer", sourceLayer) }
    fun circleColor(circleColor: Int) = apply { set("circle-color", circleColor) }
    fun circleColor(circleColor: String) = apply { set("circle-color", circleColor) }
    fun circleColor(circleColor: Expression) = apply { set("circle-color", circleColor) }
    fun circleRadius(circleRadius: Double) = apply { set("circle-radius", circleRadius) }
    fun circleRadius(circleRadius: Expression) = apply { set("circle-radius", circleRadius) }
    fun circleStrokeColor(circleStrokeColor: Int) = apply { set("circle-stroke-color", circleStrokeColor) }
    fun circleStrokeColor(circleStrokeColor: String) = apply { set("circle-stroke-color", circleStrokeColor) }
    fun circleStrokeColor(circleStrokeColor: Expression) = apply { set("circle-stroke-color", circleStrokeColor) }
    fun circleStrokeWidth(circleStrokeWidth: Double) = apply { set("circle-stroke-width", circleStrokeWidth) }
    fun circleStrokeWidth(circleStrokeWidth: Expression) = apply { set("circle-stroke-width", circleStrokeWidth) }
    // A radius or stroke width set as an Expression counts here as the defaults 5 and 0. The SDK's
    // CircleLayer has no hitTolerance, and its renderer evaluates those expressions and hits the
    // circle as drawn.
    override fun hitTolerance() = ((properties["circle-radius"] as? Double) ?: 5.0) + ((properties["circle-stroke-width"] as? Double) ?: 0.0)
}

typealias CircleLayerDsl = CircleLayer

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer = CircleLayer(layerId, sourceId).apply(block)

class FillLayer(override val layerId: String, override val sourceId: String) : Layer() {
    fun filter(filter: Expression) = apply { set("filter", filter) }
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
    fun sourceLayer(sourceLayer: String) = apply { set("sourceLayer", sourceLayer) }
    fun fillColor(fillColor: Int) = apply { set("fill-color", fillColor) }
    fun fillColor(fillColor: String) = apply { set("fill-color", fillColor) }
    fun fillColor(fillColor: Expression) = apply { set("fill-color", fillColor) }
    fun fillOpacity(fillOpacity: Double) = apply { set("fill-opacity", fillOpacity) }
    fun fillOpacity(fillOpacity: Expression) = apply { set("fill-opacity", fillOpacity) }
    fun fillOutlineColor(fillOutlineColor: Int) = apply { set("fill-outline-color", fillOutlineColor) }
    fun fillOutlineColor(fillOutlineColor: String) = apply { set("fill-outline-color", fillOutlineColor) }
    fun fillOutlineColor(fillOutlineColor: Expression) = apply { set("fill-outline-color", fillOutlineColor) }
}

typealias FillLayerDsl = FillLayer

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer = FillLayer(layerId, sourceId).apply(block)

class LineLayer(override val layerId: String, override val sourceId: String) : Layer() {
    fun filter(filter: Expression) = apply { set("filter", filter) }
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
    fun sourceLayer(sourceLayer: String) = apply { set("sourceLayer", sourceLayer) }
    fun lineColor(lineColor: Int) = apply { set("line-color", lineColor) }
    fun lineColor(lineColor: String) = apply { set("line-color", lineColor) }
    fun lineColor(lineColor: Expression) = apply { set("line-color", lineColor) }
    fun lineWidth(lineWidth: Double) = apply { set("line-width", lineWidth) }
    fun lineWidth(lineWidth: Expression) = apply { set("line-width", lineWidth) }
    fun lineOpacity(lineOpacity: Double) = apply { set("line-opacity", lineOpacity) }
    fun lineOpacity(lineOpacity: Expression) = apply { set("line-opacity", lineOpacity) }
    fun lineCap(lineCap: LineCap) = apply { set("line-cap", lineCap) }
    fun lineCap(lineCap: Expression) = apply { set("line-cap", lineCap) }
    fun lineJoin(lineJoin: LineJoin) = apply { set("line-join", lineJoin) }
    fun lineJoin(lineJoin: Expression) = apply { set("line-join", lineJoin) }
    fun lineBlur(lineBlur: Double) = apply { set("line-blur", lineBlur) }
    fun lineBlur(lineBlur: Expression) = apply { set("line-blur", lineBlur) }
    fun lineGapWidth(lineGapWidth: Double) = apply { set("line-gap-width", lineGapWidth) }
    fun lineGapWidth(lineGapWidth: Expression) = apply { set("line-gap-width", lineGapWidth) }
    fun lineOffset(lineOffset: Double) = apply { set("line-offset", lineOffset) }
    fun lineOffset(lineOffset: Expression) = apply { set("line-offset", lineOffset) }
    fun lineDasharray(lineDasharray: List<Double>) = apply { set("line-dasharray", lineDasharray) }
    fun lineDasharray(lineDasharray: Expression) = apply { set("line-dasharray", lineDasharray) }
    fun lineBorderWidth(lineBorderWidth: Double) = apply { set("line-border-width", lineBorderWidth) }
    fun lineBorderWidth(lineBorderWidth: Expression) = apply { set("line-border-width", lineBorderWidth) }
    // This gives half the line width, or 0.5 when the width is unset or an Expression. The SDK
    // evaluates the width expression when it renders the line.
    override fun hitTolerance() = ((properties["line-width"] as? Double) ?: 1.0) / 2
}

typealias LineLayerDsl = LineLayer

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer = LineLayer(layerId, sourceId).apply(block)

class SymbolLayer(override val layerId: String, override val sourceId: String) : Layer() {
    fun filter(filter: Expression) = apply { set("filter", filter) }
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
    fun sourceLayer(sourceLayer: String) = apply { set("sourceLayer", sourceLayer) }
    fun iconImage(iconImage: String) = apply { set("icon-image", iconImage) }
    fun iconImage(iconImage: Expression) = apply { set("icon-image", iconImage) }
    fun iconSize(iconSize: Double) = apply { set("icon-size", iconSize) }
    fun iconSize(iconSize: Expression) = apply { set("icon-size", iconSize) }
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { set("icon-allow-overlap", iconAllowOverlap) }
    fun iconAllowOverlap(iconAllowOverlap: Expression) = apply { set("icon-allow-overlap", iconAllowOverlap) }
    fun iconAnchor(iconAnchor: IconAnchor) = apply { set("icon-anchor", iconAnchor) }
    fun iconAnchor(iconAnchor: Expression) = apply { set("icon-anchor", iconAnchor) }
    fun iconOffset(iconOffset: List<Double>) = apply { set("icon-offset", iconOffset) }
    fun iconOffset(iconOffset: Expression) = apply { set("icon-offset", iconOffset) }
    fun textField(textField: String) = apply { set("text-field", textField) }
    fun textField(textField: Expression) = apply { set("text-field", textField) }
    fun textSize(textSize: Double) = apply { set("text-size", textSize) }
    fun textSize(textSize: Expression) = apply { set("text-size", textSize) }
    fun textColor(textColor: Int) = apply { set("text-color", textColor) }
    fun textColor(textColor: String) = apply { set("text-color", textColor) }
    fun textColor(textColor: Expression) = apply { set("text-color", textColor) }
    fun textRotate(textRotate: Double) = apply { set("text-rotate", textRotate) }
    fun textRotate(textRotate: Expression) = apply { set("text-rotate", textRotate) }
    fun textAllowOverlap(textAllowOverlap: Boolean) = apply { set("text-allow-overlap", textAllowOverlap) }
    fun textAllowOverlap(textAllowOverlap: Expression) = apply { set("text-allow-overlap", textAllowOverlap) }
    fun textIgnorePlacement(textIgnorePlacement: Boolean) = apply { set("text-ignore-placement", textIgnorePlacement) }
    fun textIgnorePlacement(textIgnorePlacement: Expression) = apply { set("text-ignore-placement", textIgnorePlacement) }
    fun textAnchor(textAnchor: TextAnchor) = apply { set("text-anchor", textAnchor) }
    fun textAnchor(textAnchor: Expression) = apply { set("text-anchor", textAnchor) }
    fun textRotationAlignment(textRotationAlignment: TextRotationAlignment) = apply { set("text-rotation-alignment", textRotationAlignment) }
    fun textRotationAlignment(textRotationAlignment: Expression) = apply { set("text-rotation-alignment", textRotationAlignment) }
    fun textRadialOffset(textRadialOffset: Double) = apply { set("text-radial-offset", textRadialOffset) }
    fun textRadialOffset(textRadialOffset: Expression) = apply { set("text-radial-offset", textRadialOffset) }
    fun textOffset(textOffset: List<Double>) = apply { set("text-offset", textOffset) }
    fun textOffset(textOffset: Expression) = apply { set("text-offset", textOffset) }
    fun textMaxWidth(textMaxWidth: Double) = apply { set("text-max-width", textMaxWidth) }
    fun textMaxWidth(textMaxWidth: Expression) = apply { set("text-max-width", textMaxWidth) }
    fun textHaloColor(textHaloColor: Int) = apply { set("text-halo-color", textHaloColor) }
    fun textHaloColor(textHaloColor: String) = apply { set("text-halo-color", textHaloColor) }
    fun textHaloColor(textHaloColor: Expression) = apply { set("text-halo-color", textHaloColor) }
    fun textHaloWidth(textHaloWidth: Double) = apply { set("text-halo-width", textHaloWidth) }
    fun textHaloWidth(textHaloWidth: Expression) = apply { set("text-halo-width", textHaloWidth) }
    fun symbolPlacement(symbolPlacement: SymbolPlacement) = apply { set("symbol-placement", symbolPlacement) }
    fun symbolPlacement(symbolPlacement: Expression) = apply { set("symbol-placement", symbolPlacement) }
    // This is a fixed 5 pixels whatever the icon or text, whereas the SDK's renderer hits the
    // placed icon and text boxes.
    override fun hitTolerance() = 5.0
}

typealias SymbolLayerDsl = SymbolLayer

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer = SymbolLayer(layerId, sourceId).apply(block)

class RasterLayer(override val layerId: String, override val sourceId: String) : Layer() {
    fun filter(filter: Expression) = apply { set("filter", filter) }
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
    fun sourceLayer(sourceLayer: String) = apply { set("sourceLayer", sourceLayer) }
}

typealias RasterLayerDsl = RasterLayer

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayerDsl.() -> Unit): RasterLayer = RasterLayer(layerId, sourceId).apply(block)

class SkyLayer(override val layerId: String) : Layer() {
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
    fun skyType(skyType: SkyType) = apply { set("sky-type", skyType) }
    fun skyType(skyType: Expression) = apply { set("sky-type", skyType) }
    fun skyAtmosphereSun(skyAtmosphereSun: List<Double>) = apply { set("sky-atmosphere-sun", skyAtmosphereSun) }
    fun skyAtmosphereSun(skyAtmosphereSun: Expression) = apply { set("sky-atmosphere-sun", skyAtmosphereSun) }
    fun skyAtmosphereColor(skyAtmosphereColor: Int) = apply { set("sky-atmosphere-color", skyAtmosphereColor) }
    fun skyAtmosphereColor(skyAtmosphereColor: String) = apply { set("sky-atmosphere-color", skyAtmosphereColor) }
    fun skyAtmosphereColor(skyAtmosphereColor: Expression) = apply { set("sky-atmosphere-color", skyAtmosphereColor) }
}

typealias SkyLayerDsl = SkyLayer

fun skyLayer(layerId: String, block: SkyLayerDsl.() -> Unit): SkyLayer = SkyLayer(layerId).apply(block)

/** The layer the location component draws its puck with; location is [latitude, longitude, altitude]. */
class LocationIndicatorLayer(override val layerId: String) : Layer() {
    val location: List<Double>? get() = @Suppress("UNCHECKED_CAST") (properties["location"] as? List<Double>)
    fun location(location: List<Double>) = apply { set("location", location) }
    override fun minZoom(minZoom: Double) = apply { set("minZoom", minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { set("maxZoom", maxZoom) }
    override fun visibility(visibility: Visibility) = apply { set("visibility", visibility) }
}
