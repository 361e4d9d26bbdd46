/*
 * Collects SDK settings in one lazily created config object through chainable setters, then
 * commitConfig serializes it to JSON with Gson and hands the string to native code. Setters only
 * change the in-memory object, so nothing reaches native code until commitConfig runs, and each
 * commit resends the full current state rather than just the changed fields.
 */
package com.lorreno.common.ability

import com.google.gson.Gson
import com.lorreno.common.log.LCLogger

object AbilityManager {
    private const val TAG: String = "com.lorreno.common.ability.AbilityManager-----"

    private val gson: Gson by lazy {
         Gson()
    }

    private val config: CommonSDKConfig by lazy {
        CommonSDKConfig()
    }

    /**
     * Implemented in native code, so the library providing it must be loaded before commitConfig
     * runs, otherwise the JVM throws UnsatisfiedLinkError.
     */
    private external fun config(config: String)

    private fun setCommonSDKConfig(config: CommonSDKConfig){
        // Gson names JSON keys after the Kotlin property names, such as link_mts2p2p or useUrlV6,
        // so renaming a property changes the key native code receives.
        val confStr = gson.toJson(config)
        config(confStr)
    }

    @JvmStatic
    fun setMts2P2P(link_mts2p2p: Int): AbilityManager {
        config.link_mts2p2p = link_mts2p2p
        return this
    }

    @JvmStatic
    fun setCustomPlayPids(customPlayPids: String): AbilityManager {
        config.customPlayPids = customPlayPids
        return this
    }

    @JvmStatic
    fun forceV6(useUrlV6: Int): AbilityManager {
        config.useUrlV6 = useUrlV6
        return this
    }

    @JvmStatic
    fun configCloudplayConntype(cloudplay_conntype: Int): AbilityManager {
        config.cloudplay_conntype = cloudplay_conntype
        return this
    }

    @JvmStatic
    fun commitConfig() {

        LCLogger.d(TAG, "CommonSDKConfig:${config}")

        setCommonSDKConfig(config)
    }

    private class CommonSDKConfig() {
        var link_mts2p2p = 0
        var useUrlV6 = 0
        var customPlayPids : String = ""
        var cloudplay_conntype = 0
        override fun toString(): String {
            return "link_mts2p2p:${link_mts2p2p}, useUrlV6:${useUrlV6}, customPlayPids:${customPlayPids}, cloudplay_conntype:${cloudplay_conntype}"
        }
    }

}
