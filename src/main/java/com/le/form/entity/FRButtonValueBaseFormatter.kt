/*
 * Formatter that returns its input unchanged in both directions.
 */
package com.le.form.entity

class FRButtonValueBaseFormatter : FRButtonValueFormatter() {
    override fun formatter(value: String): String = value

    override fun deFormatter(value: String): String = value
}
