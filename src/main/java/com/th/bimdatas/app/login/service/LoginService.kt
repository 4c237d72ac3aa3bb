/*
 * Exposes login and logout as Single requests; each call builds its request through
 * RetrofitManager, converts the reply with responseTransform, then applies
 * SchedulerUtils.ioToMain.
 */
package com.th.bimdatas.app.login.service

import com.th.bimdatas.network.api.APIService
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseTransform
import com.th.bimdatas.network.model.UserInfo
import com.th.bimdatas.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Single

/**
 * 登录相关服务
 */
object LoginService {

    /**
     * 登录
     * @param username String
     * @param password String
     * @param ip String
     * @return Single<UserInfo>
     */
    fun login(username: String,password: String,ip: String): Single<UserInfo>{
        // Login builds a Retrofit instance from the passed ip, so that address picks the server
        // that receives the credentials.
        return RetrofitManager.getRetrofit(ip)
            .create(APIService::class.java)
            .login(username, password)
            .responseTransform()
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 退出登录
     * @param username String
     * @return Single<String>
     */
    fun logout(username: String): Single<String>{
        // Logout takes no ip and uses the RetrofitManager.service() instance.
        return RetrofitManager.service().logout(username)
            .responseTransform()
            .compose(SchedulerUtils.ioToMain())
    }

}
