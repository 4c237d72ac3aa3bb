package com.th.bimdatas.network.model

/**
 * 请求结果状态
 */
enum class RequestState(name:String,code:Int) {
    //失败
    FAILURE("失败",0),
    //成功
    SUCCESS("成功",1)
}
