/*
 * Chooses the RTC-specific link-mic processor and event dispatcher for a type string such as
 * "trtc", "urtc", "volc" or "agora". Both factory methods first check that the engine class for
 * that type can be loaded at runtime. If it cannot, they log a warning and return a do-nothing
 * fallback instead of failing. An unknown type string also fails that check, so it receives the
 * same fallback.
 */
package com.pelrinex.linkmic.processor.common

import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.linkmic.processor.AbstractEventDispatcher
import com.pelrinex.linkmic.processor.EmptyLinkMicProcessor
import com.pelrinex.linkmic.processor.LinkMicEventDispatcher
import com.pelrinex.linkmic.processor.LinkMicProcessor
import com.pelrinex.linkmic.processor.agora.AgoraEventDispatcher
import com.pelrinex.linkmic.processor.agora.AgoraLinkMicProcessor
import com.pelrinex.linkmic.processor.trtc.TrtcEventDispatcher
import com.pelrinex.linkmic.processor.trtc.TrtcLinkMicProcessor
import com.pelrinex.linkmic.processor.ucloud.UcloudEventDispatcher
import com.pelrinex.linkmic.processor.ucloud.UcloudLinkMicProcessor
import com.pelrinex.linkmic.processor.volcengine.VolcLinkMicDispatcher
import com.pelrinex.linkmic.processor.volcengine.VolcengineLinkMicProcessor
import com.pelrinex.rtc.PLVARTCEngine
import com.pelrinex.rtc.trtc.PLVTRTCEngine
import com.pelrinex.rtc.urtc.PLVURTCEngine
import com.pelrinex.rtc.vrtc.PLVVRTCEngine

import kotlin.jvm.JvmStatic

/**
 * 连麦处理器工厂, 根据rtc类型创建连麦处理器
 * 如果对应rtcType依赖不存在, 将总是返回[EmptyLinkMicProcessor]
 */
object LinkMicProcessorFactory {

    private const val TAG = "a"

    @JvmStatic
    fun createProcessor(type: String): LinkMicProcessor {
        // Checking first lets an app built without a given RTC library still get a usable, inert
        // processor.
        if (!isRtcAvailable(type)) {
            PLVCommonLog.w(TAG, "Require rtc dependency for type $type not exist, use empty processor instead")
            return EmptyLinkMicProcessor()
        }
        return when (type) {
            "trtc" -> TrtcLinkMicProcessor()
            "urtc" -> UcloudLinkMicProcessor()
            "volc" -> VolcengineLinkMicProcessor()
            "agora" -> AgoraLinkMicProcessor()
            else -> throw IllegalArgumentException("rtc type $type is not supported")
        }
    }

    @JvmStatic
    fun createEventDispatcher(type: String, uid: String): LinkMicEventDispatcher {
        if (!isRtcAvailable(type)) {
            PLVCommonLog.w(TAG, "Require rtc dependency for type $type not exist, use empty event dispatcher instead")
            // The fallback dispatcher reports a null event handler, so no engine callbacks are
            // routed through it.
            return object : AbstractEventDispatcher() {
                override fun getEventHandler(): Any? = null
            }
        }
        // Each dispatcher gets the uid, while processors are built without arguments.
        return when (type) {
            "trtc" -> TrtcEventDispatcher(uid)
            "urtc" -> UcloudEventDispatcher(uid)
            "volc" -> VolcLinkMicDispatcher(uid)
            "agora" -> AgoraEventDispatcher(uid)
            else -> throw IllegalArgumentException("rtc type $type is not supported")
        }
    }

    // 引用引擎类, 依赖缺失时加载失败
    private fun isRtcAvailable(type: String): Boolean {
        // runCatching catches any Throwable, including the error the JVM raises when a referenced
        // class is absent from the classpath. That failure becomes false.
        return runCatching {
            // Only the class literal is resolved and nothing is instantiated. An unmatched type
            // throws inside runCatching and therefore also yields false.
            val c = when (type) {
                "trtc" -> PLVTRTCEngine::class.java
                "urtc" -> PLVURTCEngine::class.java
                "volc" -> PLVVRTCEngine::class.java
                "agora" -> PLVARTCEngine::class.java
                else -> throw IllegalArgumentException("rtc type $type is not supported")
            }
        }.isSuccess
    }
}
