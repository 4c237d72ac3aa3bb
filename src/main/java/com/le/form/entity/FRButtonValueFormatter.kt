/*
 * Contract for two-way string conversion of button values.
 */
package com.le.form.entity

abstract class FRButtonValueFormatter {

    abstract fun formatter(value: String): String

    abstract fun deFormatter(value: String): String
}
