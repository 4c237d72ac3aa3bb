/*
 * Lets Room store UploadStatus in its Int value column and read it back.
 */
package com.th.bimdatas.app.upload.db

import androidx.room.TypeConverter

//转换器，将enum与Int互相转换。
class UploadConverters {
    //从UploadStatus转换成Int
    @TypeConverter
    fun statusToInt(s: UploadStatus):Int{
        return s.value
    }

    //从Int转成UploadStatus
    @TypeConverter
    fun intToStatus(value:Int):UploadStatus{
        // Unknown numbers come back as Unset.
        return UploadStatus.invoke(value)
    }
}
