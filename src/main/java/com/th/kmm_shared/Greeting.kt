/*
 * Wraps a Platform and returns its name as the greeting text.
 */
package com.th.kmm_shared

class Greeting(
    val delegate : Platform
) {
    private val platform = delegate

    fun greet(): String {
        return platform.name
    }
}
