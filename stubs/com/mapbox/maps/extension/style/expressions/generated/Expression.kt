// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps.extension.style.expressions), a renderer
// that can't be had here; it draws nothing. An expression is kept as data (operator and
// arguments, as in the style spec's JSON arrays); nothing evaluates it.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(val operator: String, val arguments: List<Any?>) {

    /** A literal value is held as an expression whose operator is "literal". */
    val literalValue: Any? get() = if (operator == "literal") arguments.firstOrNull() else null

    override fun toString(): String = if (operator == "literal") {
        arguments.first().let { if (it is String) "\"$it\"" else it.toString() }
    } else (listOf("\"$operator\"") + arguments.map { it.toString() }).joinToString(",", "[", "]")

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
