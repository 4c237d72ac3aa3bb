/*
 * Carries a response's code, message and status flag, with no data payload.
 */
package com.th.bimdatas.network.model

data class RequestInfoNull(
    val code:Int,
    val message:String,
    val status:Boolean
)
