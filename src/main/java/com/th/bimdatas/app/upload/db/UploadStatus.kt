/*
 * Lists the states of an upload task, each with a display title and a stored Int code.
 */
package com.th.bimdatas.app.upload.db

//上传状态
public enum class UploadStatus(val title:String, val value:Int) {
    Unset("未知",0),
    Wait("等待中",1),
    Run("正在上传...",2),
    Paused("暂停",3),
    Failed("失败",4),
    Finish("完成",5);

    companion object {
        /**
         * Searches the codes in order, so any value without a match, such as a negative one, gives
         * Unset.
         */
        operator fun invoke(value:Int): UploadStatus {
            for (status in UploadStatus.values()) {
                if (status.value == value){
                    return status
                }
            }

            return Unset
        }
    }
}
