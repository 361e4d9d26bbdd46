/*
 * Applies per-request connect, read and write timeouts by adjusting the OkHttp chain before it
 * proceeds. A positive numeric X-Request-Timeout header takes priority; it is read as milliseconds
 * and stripped from the request that is sent on. Otherwise the Retrofit Invocation tag gives the
 * called interface method, and a positive @DynamicTimeout on that method is applied in seconds.
 * With neither, the request proceeds with the client's own timeouts. Register it as an application
 * interceptor, because OkHttp rejects timeout changes made in a network interceptor.
 */
package com.teldatro.retrofits.interceptors

import com.teldatro.retrofits.anotations.DynamicTimeout
import com.socks.library.KLog
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * 动态超时拦截器
 * 支持两种方式配置超时：
 * 1. 通过 Header "X-Request-Timeout" 动态设置（优先级高）
 * 2. 通过 @DynamicTimeout 注解配置（使用反射读取）
 *
 */
internal class TimeOutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 1. 优先检查 Header 中的动态超时设置
        val headerTimeout = request.header(REQUEST_TIMEOUT_HEADER)
        if (!headerTimeout.isNullOrEmpty()) {
            try {
                // Non-numeric text throws here and is only logged, and zero or negative values are
                // skipped. In both cases the header stays on the request and the annotation check
                // below runs.
                val timeout = headerTimeout.toLong()
                if (timeout > 0) {
                    KLog.i(TAG, "使用 Header 中的动态超时时间: ${timeout}ms, url: ${request.url}")
                    val newRequest = request.newBuilder().removeHeader(REQUEST_TIMEOUT_HEADER).build()
                    val timeoutInt = timeout.toInt()
                    // For example, a header of "5000" gives 5000 ms for connect, read and write.
                    return chain.withConnectTimeout(timeoutInt, TimeUnit.MILLISECONDS)
                        .withReadTimeout(timeoutInt, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(timeoutInt, TimeUnit.MILLISECONDS)
                        .proceed(newRequest)
                }
            } catch (e: NumberFormatException) {
                KLog.e(TAG, "Header 超时时间格式错误: $headerTimeout")
            }
        }

        // 2. 检查 @DynamicTimeout 注解（使用反射读取）
        val invocation = request.tag(Invocation::class.java)
        // Only requests built by Retrofit carry an Invocation. For any other request, method and
        // annotation are null and the default path runs.
        val method = invocation?.method()
        val annotation = method?.getAnnotation(DynamicTimeout::class.java)
        KLog.i(TAG, "invocation: ${invocation?.toString() ?: ""}")
        if (annotation != null && annotation.timeout > 0) {
            KLog.i(TAG, "使用注解中的超时时间: ${annotation.timeout}秒, url: ${request.url}")
            // For example, @DynamicTimeout(60) gives 60 seconds on all three timeouts, while the
            // request itself is left unchanged.
            return chain.withConnectTimeout(annotation.timeout, TimeUnit.SECONDS)
                .withReadTimeout(annotation.timeout, TimeUnit.SECONDS)
                .withWriteTimeout(annotation.timeout, TimeUnit.SECONDS)
                .proceed(request)
        }

        // 3. 否则使用默认超时时间
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "TimeOutInterceptor"
        private const val REQUEST_TIMEOUT_HEADER = "X-Request-Timeout"
    }
}
