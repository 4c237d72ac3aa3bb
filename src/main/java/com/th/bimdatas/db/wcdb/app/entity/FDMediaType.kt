package com.th.bimdatas.db.wcdb.app.entity

/**
 * Undefined uses -1 here, while FormDataType uses 0 for Undefined.
 */
enum class FDMediaType(val title: String, val value: Int) {
    //类型： '画板','照片','音频','视频'
    /**
     *未定义
     */
    Undefined("未定义", -1),

    /**
     *画板
     */
    Paint("画板", 1),

    /**
     *照片
     */
    Photo("照片", 2),

    /**
     *音频
     */
    Audio("音频", 3),

    /**
     *视频
     */
    Video("视频", 4),

}
