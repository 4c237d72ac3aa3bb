/*
 * Both queries post the same empty AppCommon body to appFind and differ only in the type the
 * result becomes; the work is subscribed on the IO scheduler.
 */
package com.th.bimdatas.app.appCommon.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.bimdatas.app.appCommon.model.AppCommon
import com.th.bimdatas.app.login.service.checkLogin
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.FormNodeValue
import com.th.bimdatas.network.api.RetrofitManager
import com.th.bimdatas.network.extension.responseParser
import com.th.bimdatas.network.extension.responseTransform
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 地勘记录本（dmms/app/find）
 */
object AppCommonService {
    // 地勘记录本表单
    fun getForms(): Single<List<FormNode>> = find(object : TypeToken<List<FormNode>>() {})

    // 地勘记录本表单字段值
    fun getFormValues(): Single<List<FormNodeValue>> = find(object : TypeToken<List<FormNodeValue>>() {})

    private fun <T : Any> find(type: TypeToken<T>): Single<T> {
        return RetrofitManager.service().appFind(AppCommon())
            .responseTransform()
            .responseParser { Gson().fromJson<T>(Gson().toJson(it), type.type) }
            .checkLogin()
            .subscribeOn(Schedulers.io())
    }
}
