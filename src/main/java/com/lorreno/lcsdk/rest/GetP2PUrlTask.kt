/*
 * Asks Login for a local P2P port to a device, as a Callable for an executor. The fields p2pState,
 * lastP2PTraversalCost and p2pCount survive between calls: each call copies them into arrays,
 * getP2PPort may overwrite those arrays, and the values are copied back.
 */
package com.lorreno.lcsdk.rest

import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.login.Login
import java.util.concurrent.Callable

/**
 * 获取p2p地址
 *
 */
class GetP2PUrlTask : Callable<Int?> {
    var deviceSn: String
    var channelId: Int
    var streamMode: Int
    var isAssistFrame = 0
    var context: Long
    var localPort = 0
    var p2pState = 0
    var p2pCount = 0
    var lastP2PTraversalCost = 0
    /**
     * Left null by the four-argument constructor and passed to getP2PPort as it is.
     */
    var pid: String? = null

    constructor(deviceSn: String, channelId: Int, streamMode: Int, context: Long) {
        this.deviceSn = deviceSn
        this.channelId = channelId
        this.streamMode = streamMode
        this.context = context
    }

    constructor(
        deviceSn: String,
        pid: String?,
        channelId: Int,
        streamMode: Int,
        context: Long
    ) {
        this.deviceSn = deviceSn
        this.channelId = channelId
        this.streamMode = streamMode
        this.context = context
        this.pid = pid
    }

    override fun call(): Int? {
        // Slot 0 carries p2pState and slot 1 lastP2PTraversalCost, while count carries p2pCount,
        // all readable and writable by getP2PPort.
        val p2pStates = IntArray(2)
        p2pStates[0] = p2pState
        p2pStates[1] = lastP2PTraversalCost
        val count = IntArray(1)
        count[0] = p2pCount
        localPort = Login.getInstance().getP2PPort(
            deviceSn, pid, p2pStates, 5000,
            count, context
        )

        LCLogger.d("GetP2PUrlTask", " deviceSn:" + deviceSn + " localPort  : " + localPort + " ")
        // Copied back so that a later call on this same object starts from what getP2PPort left.
        p2pState = p2pStates[0]
        p2pCount = count[0]
        lastP2PTraversalCost = p2pStates[1]
        return localPort
    }
}
