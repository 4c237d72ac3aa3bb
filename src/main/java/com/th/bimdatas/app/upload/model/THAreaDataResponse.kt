package com.th.bimdatas.app.upload.model

/**
 * 调查数据同步（dmms/api/field/investigationObject/sync）返回的分页数据
 */
data class THAreaDataResponse(val list: List<THAreaData>)
