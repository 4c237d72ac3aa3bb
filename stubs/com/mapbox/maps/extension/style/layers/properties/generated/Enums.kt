// Stand-in for the Mapbox Maps SDK v11 (style property values), a renderer that can't be had
// here; it draws nothing. The values the style spec names for these properties.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) { CENTER("center"), BOTTOM("bottom"), BOTTOM_LEFT("bottom-left") }
/**
 * This holds only SQUARE, while the SDK's LineCap also has BUTT and ROUND.
 */
enum class LineCap(val value: String) { SQUARE("square") }
enum class LineJoin(val value: String) { MITER("miter") }
enum class SymbolPlacement(val value: String) { POINT("point"), LINE_CENTER("line-center") }
enum class TextAnchor(val value: String) { BOTTOM("bottom"), BOTTOM_LEFT("bottom-left") }
enum class TextRotationAlignment(val value: String) { MAP("map") }
enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }
enum class ProjectionName(val value: String) { GLOBE("globe") }
enum class SkyType(val value: String) { ATMOSPHERE("atmosphere") }
