package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * 扩展属性
 */
@Serializable
data class Prop(
    val name: String? = null,
    val tag: String? = null,
    val value: String? = null
)
