/*
 * Matches an index equal to the stored position, and a null position matches nothing.
 */
package com.le.form.adapter

internal class HideDataPredicate(
    private val position: Int?
) : (Int) -> Boolean {

    override fun invoke(it: Int): Boolean = position != null && it == position
}
