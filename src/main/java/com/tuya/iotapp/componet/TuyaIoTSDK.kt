/*
 * Builder collects the application, client credentials, debug flag and region host. build() then
 * constructs TuyaIoTSDK, whose init block does all the work in order: it loads the native
 * tuya_sign library, initializes the network manager with the credentials and host, sets the log
 * switch, and finally initializes the plugin manager. No state is kept on the instance itself.
 */
package com.tuya.iotapp.componet

import android.app.Application
import com.getkeepsafe.relinker.ReLinker
import com.tuya.iotapp.common.utils.L
import com.tuya.iotapp.network.api.TYNetworkManager
import com.tuya.sdk.core.PluginManager

class TuyaIoTSDK(builder: Builder) {
    companion object {
        @JvmStatic
        //使用builder模式构建SDK
        fun builder() = Builder()
    }

    class Builder {
        //请求依赖context
        @JvmField
        var mApplication: Application? = null
        //clientID
        @JvmField
        var mClientId: String = ""
        //clientSecret
        @JvmField
        var mClientSecret: String = ""
        @JvmField
        var mIsDebug = false
        @JvmField
        var mRegionHost: String = ""

        //设置application和client凭证
        fun init(application: Application, clientId: String, clientSecret: String) = apply {
            mApplication = application
            mClientId = clientId
            mClientSecret = clientSecret
        }

        //控制log 是否开启
        fun debug(isDebug: Boolean) = apply {
            mIsDebug = isDebug
        }

        fun hostConfig(regionHost: String) = apply {
            mRegionHost = regionHost
        }

        /**
         * Returns Unit, so the new object is discarded and is created only for its init side
         * effects. Call init() first.
         */
        fun build() {
            TuyaIoTSDK(this)
        }

        fun getApplication() = mApplication
        fun getClientId() = mClientId
        fun getClientSecret() = mClientSecret
        fun getRegionHost() = mRegionHost
        fun isDebug() = mIsDebug
    }

    init {
        // A null application silently skips every step, including the log switch.
        builder.getApplication()?.let {
            ReLinker.loadLibrary(it, "tuya_sign")
            //network initialize 网络层初始化
            TYNetworkManager.initialize(
                it,
                builder.getClientId(),
                builder.getClientSecret(),
                builder.getRegionHost()
            )
            //根据传入的builder 是否是debug打开sdk是否有log
            L.setLogSwitcher(builder.isDebug())
            //初始化plugin-manager 模块
            PluginManager.init(it)
        }
    }

}
