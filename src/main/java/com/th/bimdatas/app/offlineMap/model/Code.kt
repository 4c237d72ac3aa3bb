/*
 * Holds a mutable row and column pair, both defaulting to zero.
 */
package com.th.bimdatas.app.offlineMap.model

data class Code(var row: Int = 0, var column: Int = 0)
