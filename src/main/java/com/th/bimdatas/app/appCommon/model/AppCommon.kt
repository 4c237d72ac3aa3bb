package com.th.bimdatas.app.appCommon.model

/**
 * 请求体 of `dmms/app/find`; the app sends none of its fields yet.
 */
class AppCommon
