/*
 * A Throwable carrying an optional numeric code; each shorter constructor delegates to the
 * three-argument one, filling omitted values with null.
 */
package com.th.bimdatas.network.common

class RError : Throwable {

    val code: Int?

    constructor(message: String?, code: Int?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }

    constructor(message: String?) : this(message, null, null)

    constructor(message: String?, code: Int?) : this(message, code, null)

    constructor(cause: Throwable?) : this(cause?.let { it.toString() }, null, cause)

    constructor() : this(null, null, null)
}
