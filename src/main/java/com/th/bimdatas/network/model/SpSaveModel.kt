package com.th.bimdatas.network.model

import java.io.Serializable

/**
 * 需要保存的数据
 */
class SpSaveModel<T>(
    //保存时间
    val saveTime: Long,
    //保存实体
    val value: T,
    //当前时间
    val currentTime: Long,
) : Serializable
