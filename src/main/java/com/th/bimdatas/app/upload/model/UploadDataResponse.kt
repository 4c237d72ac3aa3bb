package com.th.bimdatas.app.upload.model

/**
 * 调查对象/GEO数据 新增、更新（上传）返回：id 存为 sid，num 存为 number
 */
data class UploadDataResponse(val id: String?, val num: String?, val udid: String?)
