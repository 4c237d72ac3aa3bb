/*
 * Holds a push type code and an optional template id of any type.
 */
package com.th.bimdatas.push.jiguang

data class JPushMessage<T>(
    val pushType: Int,
    val tplId: T?,
)
