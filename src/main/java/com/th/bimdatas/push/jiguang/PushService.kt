/*
 * Subclasses the JPush common service without adding any behavior of its own.
 */
package com.th.bimdatas.push.jiguang

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
