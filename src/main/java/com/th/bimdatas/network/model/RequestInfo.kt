package com.th.bimdatas.network.model

/**
 * 网络请求返回的数据，数据可为空
 */
data class RequestInfo<T>(
    val code: Int,
    val message: String,
    val status: Boolean,
    val data: T?
)
