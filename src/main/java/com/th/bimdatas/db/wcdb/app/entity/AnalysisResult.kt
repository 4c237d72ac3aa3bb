package com.th.bimdatas.db.wcdb.app.entity

//工程量查询结果构造体
data class AnalysisResult(val uid :Int,val id :String ,val property :String? ,var prjId :String?)
