package com.th.bimdatas.network.model

/**
 *  网络请求回来的分页数据
 */
data class PageInfo<T>(
    //数据
    val list: T,
    //是否有下一页
    val hasNextPage: Boolean,
    //是否有上一页
    val hasPreviousPage: Boolean,
    //是否是第一页
    val isFirstPage: Boolean,
    //是否是最后一页
    val isLastPage: Boolean,
    //当前页设置的大小
    val size: Int,
    //总数
    val total:Int,
    //当前页
    val pageNum: Int
)
