// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps.extension.style.expressions), a renderer
// that can't be had here; it draws nothing. An expression is kept as data (operator and
// arguments, as in the style spec's JSON arrays); a rendered-feature query evaluates a layer's
// filter on each feature.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.geojson.Feature

class Expression private constructor(val operator: String, val arguments: List<Any?>) {

    /** A literal value is held as an expression whose operator is "literal". */
    val literalValue: Any? get() = if (operator == "literal") arguments.firstOrNull() else null

    /**
     * A list literal prints through Kotlin's List.toString, as [a, b] with its strings unquoted,
     * rather than as the JSON array that the SDK's expressions print.
     */
    override fun toString(): String = if (operator == "literal") {
        arguments.first().let { if (it is String) "\"$it\"" else it.toString() }
    } else (listOf("\"$operator\"") + arguments.map { it.toString() }).joinToString(",", "[", "]")

    /**
     * The value for a feature of the operators filters use (get, ==, in, match, all, any,
     * geometry-type; ["==", "$type", T] as the legacy filter it serializes to); null for others.
     */
    internal fun evaluate(feature: Feature): Any? {
        fun arg(i: Int) = (arguments[i] as Expression).evaluate(feature)
        fun same(a: Any?, b: Any?) = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a?.toString() == b?.toString()
        // Only the operators below are evaluated, and every other one gives null, while the SDK's
        // renderer evaluates the whole expression language. Since "all" fails only on false and
        // "any" passes only on true, a filter such as [">", ...] inside them never drops a feature
        // under "all" and never keeps one under "any".
        return when (operator) {
            "literal" -> arguments.first()
            "get" -> feature.getProperty(arg(0) as String)?.let { if (it.isJsonPrimitive) it.asJsonPrimitive.run { if (isNumber) asDouble else if (isBoolean) asBoolean else asString } else it }
            "geometry-type" -> feature.geometry()?.type()
            "==" -> if (arg(0) == "\$type") feature.geometry()?.type()?.removePrefix("Multi") == arg(1) else same(arg(0), arg(1))
            "all" -> arguments.all { (it as Expression).evaluate(feature) != false }
            "any" -> arguments.any { (it as Expression).evaluate(feature) == true }
            "in" -> arg(0).let { needle -> (arg(1) as? List<*>)?.any { same(it, needle) } ?: arg(1).toString().contains(needle.toString()) }
            "match" -> arg(0).let { input ->
                (1 until arguments.size - 1 step 2).firstOrNull { i -> arg(i).let { l -> if (l is List<*>) l.any { same(it, input) } else same(l, input) } }
                    ?.let { arg(it + 1) } ?: arg(arguments.size - 1)
            }
            else -> null
        }
    }

    override fun equals(other: Any?) = other is Expression && other.operator == operator && other.arguments == arguments
    override fun hashCode() = operator.hashCode() * 31 + arguments.hashCode()

    open class ExpressionBuilder(private val operator: String) {
        private val arguments = mutableListOf<Expression>()

        fun addArgument(expression: Expression) = apply { arguments.add(expression) }

        fun get(key: String) = addArgument(Expression.get(key))
        fun get(block: ExpressionBuilder.() -> Unit) = addArgument(build("get", block))
        fun literal(value: String) = addArgument(Expression.literal(value))
        fun literal(value: Long) = addArgument(Expression.literal(value))
        fun literal(value: Double) = addArgument(Expression.literal(value))
        fun literal(value: Boolean) = addArgument(Expression.literal(value))
        fun literal(value: List<Any>) = addArgument(Expression.literal(value))
        fun eq(block: ExpressionBuilder.() -> Unit) = addArgument(build("==", block))
        fun inExpression(block: ExpressionBuilder.() -> Unit) = addArgument(build("in", block))
        fun match(block: ExpressionBuilder.() -> Unit) = addArgument(build("match", block))
        fun product(block: ExpressionBuilder.() -> Unit) = addArgument(build("*", block))
        fun pow(base: Double, exponent: Int) = addArgument(Expression("^", listOf(Expression.literal(base), Expression.literal(exponent.toLong()))))
        fun color(color: Int) = addArgument(Expression.color(color))
        fun zoom() = addArgument(Expression.zoom())
        fun geometryType() = addArgument(Expression.geometryType())

        /** A stop's input and output are added in place, as the spec writes them flat. */
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }

        open fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() = addArgument(Expression("linear", emptyList()))
        fun exponential(base: Double) = addArgument(Expression("exponential", listOf(Expression.literal(base))))
    }

    companion object {
        private fun build(operator: String, block: ExpressionBuilder.() -> Unit) = ExpressionBuilder(operator).apply(block).build()

        @JvmStatic fun get(key: String) = Expression("get", listOf(literal(key)))
        @JvmStatic fun literal(value: String) = Expression("literal", listOf(value))
        @JvmStatic fun literal(value: Long) = Expression("literal", listOf(value))
        @JvmStatic fun literal(value: Double) = Expression("literal", listOf(value))
        @JvmStatic fun literal(value: Boolean) = Expression("literal", listOf(value))
        @JvmStatic fun literal(value: List<Any>) = Expression("literal", listOf(value))
        @JvmStatic fun color(color: Int) = Expression(
            "rgba", listOf(literal(((color shr 16) and 0xFF).toLong()), literal(((color shr 8) and 0xFF).toLong()),
                literal((color and 0xFF).toLong()), literal(((color ushr 24) and 0xFF) / 255.0))
        )
        @JvmStatic fun zoom() = Expression("zoom", emptyList())
        @JvmStatic fun geometryType() = Expression("geometry-type", emptyList())
        @JvmStatic fun eq(vararg expressions: Expression) = Expression("==", expressions.toList())
        @JvmStatic fun any(vararg expressions: Expression) = Expression("any", expressions.toList())
        @JvmStatic fun any(block: ExpressionBuilder.() -> Unit) = build("any", block)
        @JvmStatic fun all(block: ExpressionBuilder.() -> Unit) = build("all", block)
        @JvmStatic fun match(vararg expressions: Expression) = Expression("match", expressions.toList())
        @JvmStatic fun match(block: ExpressionBuilder.() -> Unit) = build("match", block)
        @JvmStatic fun inExpression(block: ExpressionBuilder.() -> Unit) = build("in", block)
        @JvmStatic fun step(block: ExpressionBuilder.() -> Unit) = build("step", block)
        @JvmStatic fun toColor(block: ExpressionBuilder.() -> Unit) = build("to-color", block)
        @JvmStatic fun interpolate(block: InterpolatorBuilder.() -> Unit) = InterpolatorBuilder("interpolate").apply(block).build()
    }
}
