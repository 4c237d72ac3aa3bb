/*
 * Declares the contract every platform implementation fulfils, which is exposing a readable name.
 */
package com.th.kmm_shared

interface Platform {
    val name: String
}
