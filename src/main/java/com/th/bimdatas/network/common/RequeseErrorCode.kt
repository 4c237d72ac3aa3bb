/*
 * Fixed error kinds, each pairing a Chinese message with a numeric code; every entry sets its
 * code.
 */
package com.th.bimdatas.network.common

enum class RequeseErrorCode(val message : String, val code : Int?) {
    ParseJSONError ("解析失败",10086),
    RequestFailed ("网络请求发生错误",10087),
    NoResponse ("接收到的返回没有data",10088),
    NoLogin ("未登录",401),
    AccountDeactivation ("账户停用",111111),
    Other ("服务器返回了一个错误代码",10089)
}
