/*
 * Lets an object expose its value as a nullable string.
 */
package com.le.form.entity

interface IFormTransformValue {
    fun getStringValue(): String?
}
