/*
 * Lists terrain download and transform states, each with a title and an integer code.
 */
package com.th.bimdatas.db.wcdb.app.entity

enum class TerrainStatus(val title: String, val value: Int) {
    // 状态未知
    Unset("未知", 0),

    // 等待中
    Wait("等待中", 1),

    // 下载中
    Run("下载中", 2),

    // 暂停
    Paused("暂停", 3),

    // 失败
    Failed("失败", 4),

    // 完成
    Finish("完成", 5),

    // 等待中
    TransformWait("等待中", 6),

    // 转换中
    TransformRun("转换中", 7),

    // 暂停
    TransformPaused("暂停", 8),

    // 失败
    TransformFailed("失败", 9),

    // 转换完成
    TransformFinish("转换完成", 10);

    companion object {
        /**
         * Lets callers write TerrainStatus(2) to get Run.
         */
        operator fun invoke(value: Int?): TerrainStatus {
            // Null becomes -1, which no entry has, so null and unknown codes such as 11 both give
            // Unset.
            return values().firstOrNull { it.value == (value ?: -1) } ?: Unset
        }
    }
}
