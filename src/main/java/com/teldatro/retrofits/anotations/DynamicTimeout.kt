package com.teldatro.retrofits.anotations

/**
 * 动态超时注解，用于在接口方法上指定请求的超时时间
 * @param timeout 超时时间，单位为秒
 *
 * 使用示例：
 * ```
 * // 监控接口使用更长的超时时间
 * @DynamicTimeout(60)
 * @GET("/v2/live/start/playing/multi")
 * fun start(@Body body: RequestBody, @Tag key: String): Observable<PlayStartResult>
 *
 * // 普通业务接口使用默认超时时间（无需注解）
 * @POST("/v2/user/login")
 * fun login(...): Observable<LoginResult>
 * ```
 *
 * 注意：Header "X-Request-Timeout" 优先级高于 @DynamicTimeout 注解
 *
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DynamicTimeout(val timeout: Int)
