/*
 * Offers a process-wide singleton facade over the shared RestApi instance. init checks its
 * arguments and forwards them, while the login and reset calls delegate directly to RestApi. The
 * client setters write into HsviewClientEnvironment_inside, not into this object. Because this
 * class and RestApi are both singletons, state set here is seen by every caller.
 */
package com.lorreno.lcsdk

import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lcsdk.rest.RestApi
import com.lorreno.lcsdk.utils.Utils

class LCSDK_RestApi private constructor() {

    private val mRestApi: RestApi

    /**
     * 初始化等待使用
     * @param host 上层服务器的地址
     * @param userName 访问该应用的用户名，例如，在开放平台上注册的 AppId
     * @param passwd 访问该应用的密码，例如，在开放平台上注册的 AppSecrent
     */
    fun init(host: String, type: Int, userName: String, passwd: String?) {
        // If Utils.checkNUll returns true for host, userName or passwd, init only logs and returns
        // before touching RestApi, so the caller gets no error signal.
        if (Utils.checkNUll(host, userName, passwd)) {
            LCLogger.d(tag, "LCSDK_RestApi init error! param is null")
            return
        }
        mRestApi.init(host, type, userName, passwd)
    }

    /**
     * 设置 PushId
     * @param pushId 推送id
     */
    internal fun setClientPushId(pushId: String?) {
        HsviewClientEnvironment_inside.setClientPushId(pushId)
    }

    /**
     * 设置 version
     * @param version 客户端版本号
     */
    internal fun setClientVersion(version: String?) {
        HsviewClientEnvironment_inside.setClientVersion(version)
    }

    /**
     * 设置 project
     * @param project 客户端版本标识
     */
    internal fun setClientProject(project: String?) {
        HsviewClientEnvironment_inside.setProject(project)
    }


    /**
     * 设置 UaTTid
     * @param ttid 业务渠道号
     */
    fun setClientUaTTid(ttid: String?) {
        HsviewClientEnvironment_inside.setClientUaTTid(ttid)
    }

    internal fun setClientUaInfo(
        uaClientType:String,
        uaClientVersion:String,
        uaClientOV :String,
        uaClientOS :String,
        uaTerminalModel :String,
        uaTerminalId :String,
        appid :String,
        project:String,
        language:String,
        uaClientProtocolVersion:String
    ){
        HsviewClientEnvironment_inside.setClientUaInfo(
            uaClientType,
            uaClientVersion,
            uaClientOV,
            uaClientOS,
            uaTerminalModel,
            uaTerminalId,
            appid,
            project,
            language,
            uaClientProtocolVersion
        )
    }

    fun loginRemoteServers(servers: Array<ProxySeverParameter>): Boolean {
        return mRestApi.loginRemoteServers(servers)
    }

    fun resetAllAliveLogin(): Boolean {
        return mRestApi.resetAllAliveLogin()
    }

    var isUseKeepAlive = 0

    companion object {
        private const val tag = "LCSDK"

        /**
         * Volatile makes the write done by the creating thread visible to threads doing the first
         * check without the lock.
         */
        @Volatile
        private var sInstance: LCSDK_RestApi? = null

        @JvmStatic
        val instance: LCSDK_RestApi
            // 使用 synchronized 关键字保证在多线程环境下只有一个线程能够创建实例
            get() {
                // 一次校验
                if (sInstance == null) {
                    // 同步锁
                    synchronized(RestApi::class.java) {
                        // 二次校验
                        if (sInstance == null) {
                            // 创建实例
                            sInstance = LCSDK_RestApi()
                        }
                    }
                }
                // Safe to assert because this line is reached only after the field was set, either
                // earlier or just above.
                return sInstance!!
            }
    }

    /**
     * Wraps the shared RestApi.instance, so init and login calls act on that shared object.
     */
    init {
        mRestApi = RestApi.instance
    }
}
