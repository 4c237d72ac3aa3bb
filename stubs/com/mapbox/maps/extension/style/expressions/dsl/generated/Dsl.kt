// Stand-in for the Mapbox Maps SDK v11 (expression DSL), a renderer that can't be had here; it
// draws nothing. Top-level forms of the expression builders.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)
fun literal(value: String): Expression = Expression.literal(value)
fun literal(value: Double): Expression = Expression.literal(value)
fun literal(value: Boolean): Expression = Expression.literal(value)
fun eq(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.ExpressionBuilder("==").apply(block).build()
