/*
 * Maps an array of combined results to Unit without reading any element.
 */
package com.th.bimdatas.datacenter

import io.reactivex.rxjava3.functions.Function

/**
 * 合并自定义类型加载结果
 */
object CustomTypeCombiner : Function<Array<Any>, Unit> {
    override fun apply(arr: Array<Any>) {
    }
}
