/*
 * Gets a local P2P port for a talk session on a device and keeps the result on the task. call()
 * builds a JSON request from deviceSn and pid and passes it to getP2PPort along with two
 * one-element arrays. It then copies the returned port and the array contents into localPort,
 * p2pState and p2pCount, so these fields are only meaningful after call() returns.
 */
package com.lorreno.lcsdk.rest

import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.LCSDK_Login
import java.util.concurrent.Callable

class GetTalkP2PUrlTask(
        var deviceSn: String,
        var channelId: Int,
        var context: Long,
        var pid: String,
) : Callable<Int> {
    var localPort = 0
    var p2pState = 0
        private set
    var p2pCount = 0
        private set

    @Throws(Exception::class)
    override fun call(): Int {
        LCLogger.d("LOG_TALK_STEP", context.toString() + "_P2P_GetUrlBegin_" + System.currentTimeMillis())
        val param = StringBuilder()
        param.append("{\"Sn\":\"" + deviceSn + "\",")
        param.append("\"Pid\":\"" + pid + "\",")
        param.append("\"Type\":1,\"isTalk\":true,\"Port\":0,\"User\":\"\",\"Pwd\":\"\"}")
        LCLogger.d("GetTalkP2PUrlTask", "getP2pPort$param")
        // state and count are filled in by the native call
        val state: IntArray = intArrayOf(p2pState)
        val count: IntArray = intArrayOf(p2pCount)
        localPort = LCSDK_Login.getInstance().getP2PPort(param.toString(), state, 50, count)
        p2pState = state[0]
        p2pCount = count[0]
        LCLogger.d("LOG_TALK_STEP", context.toString() + "_P2P_GetUrlEnd_" + System.currentTimeMillis())
        return localPort
    }
}
