/*
 * Builds and caches the single APIService client the app uses. service() creates it on first use
 * from URL.requestUrl(), on top of an OkHttp client that stamps token, device and User-Agent
 * headers, logs headers, posts a logout notification for one fixed host and caches replies on
 * disk. The base address is read only when the client is built, so after the address changes
 * reloadService() must run before the next service() call picks it up.
 */
package com.th.bimdatas.network.api

import com.th.bimdatas.THApplication
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.network.utils.AppUtils
import com.th.bimdatas.network.utils.NetworkUtil
import com.th.bimdatas.utils.PackageUtils
import com.th.bimdatas.utils.notification.NSNotificationCenter

import java.io.File
import java.util.concurrent.TimeUnit

import me.jessyan.progressmanager.ProgressManager

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * Each call builds a new Retrofit with its own new OkHttpClient and cache. baseUrl needs an
     * absolute URL ending in a slash for the relative paths to resolve correctly.
     */
    fun getRetrofit(ip: String): Retrofit {
        return Retrofit.Builder()
                .baseUrl(ip)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        // HEADERS level logs request and response lines and headers but never bodies, printing
        // each line to standard output.
        val interceptor = HttpLoggingInterceptor { message -> println("OkHttp====Message:$message") }
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // keep the token out of the log output
        interceptor.redactHeader("access_token")
        val cacheFile = File(THApplication.context.cacheDir, "cache")
        // The disk cache is capped at 1024 * 1024 * 50 = 52,428,800 bytes in the app cache
        // directory.
        val cache = Cache(cacheFile, 1024 * 1024 * 50)
        // Interceptors run in the order added, so the header interceptor runs first and the logger
        // then sees the token header already set. Each timeout is 120 seconds.
        return ProgressManager.getInstance().with(OkHttpClient.Builder())
                .addInterceptor(addHeaderInterceptor())
                .addInterceptor(interceptor)
                .addInterceptor { chain ->
                    val request = chain.request()
                    val host = request.url.host
                    // requests still going to the old server address force a re-login
                    if (host.contains("203.0.113.20")) {
                        NSNotificationCenter.default.postNotification("LogoutNotification", mapOf("message" to "IP已变更，请重新登录"))
                    }
                    chain.proceed(request)
                }
                .cache(cache)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build()
    }

    private var apiService: APIService? = null

    /**
     * Returns the cached client, building it on the first call or after reloadService() has
     * cleared it.
     */
    fun service(): APIService {
        if (apiService == null) {
            apiService = getRetrofit(URL.requestUrl()).create(APIService::class.java)
        }
        return apiService!!
    }

    /**
     * 缺省添加入参
     */
    private fun addQueryParameterInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val modifiedUrl = request.url.newBuilder()
                    .addQueryParameter("udid", "d2807c895f0348a180148c9dfa6f2feeac0781b5")
                    .addQueryParameter("deviceModel", AppUtils.mobileModel)
                    .build()
            chain.proceed(request.newBuilder().url(modifiedUrl).build())
        }
    }

    /**
     * 缺省添加头
     */
    private fun addHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            val info = BaseService.userInfoShare
            // With no stored user info, the header is sent as an empty string rather than omitted.
            val accessToken = info?.accessToken ?: ""
            // header() replaces any value of the same name, and the method and body are copied
            // across unchanged. The User-Agent reads Android(<manufacturer>-<model>
            // <sdkVersion>)/<package name, or 1.0.0>.<package code>.
            requestBuilder.header("access_token", accessToken)
                    .header("device", "2")
                    .header("User-Agent", "Android(${AppUtils.mobileManufacturer}-${AppUtils.mobileModel} ${AppUtils.sdkVersion})/${PackageUtils.packageName(THApplication.context) ?: "1.0.0"}.${PackageUtils.packageCode(THApplication.context)}")
                    .method(originalRequest.method, originalRequest.body)
            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }


    /**
     * 缺省添加缓存
     */
    private fun addCacheInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            if (!NetworkUtil.isNetworkAvailable(THApplication.context)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
            }
            val response = chain.proceed(request)
            if (NetworkUtil.isNetworkAvailable(THApplication.context)) {
                val maxAge = 0
                response.newBuilder()
                        .header("Cache-Control", "public, max-age=$maxAge")
                        .removeHeader("Retrofit")
                        .build()
            } else {
                val maxStale = 60 * 60 * 24 * 28
                response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                        .removeHeader("nyn")
                        .build()
            }
            response
        }
    }

    /**
     * 重新加载service
     */
    fun reloadService() {
        // Only drops the cached client. Callers still holding the old instance keep using the old
        // address.
        apiService = null
    }
}
