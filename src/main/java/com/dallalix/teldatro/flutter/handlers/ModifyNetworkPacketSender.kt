/*
 * Sends one request to change a device's network settings, picked by its MAC address, and waits
 * about five seconds for a matching reply. The request bytes come from
 * handler.createNdt1ModifyNetworkPacket. One socket bound to local port 5513 sends the same bytes
 * three ways: unicast to the device's current IP, to a multicast group, and as a limited
 * broadcast. Replies on that socket go to handler.parseModifyNetworkResponse along with the MAC
 * bytes. The first non-null map is returned, or a timeout map if none arrives. The socket is
 * closed on every path, and any exception is logged and rethrown.
 */
package com.dallalix.teldatro.flutter.handlers

import com.dallalix.teldatro.flutter.utils.NetworkHelper
import com.socks.library.KLog
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * The desire* values and dhcpType are written into the packet for the device to adopt.
 * currentDeviceIp is used only as the unicast destination. msgId is also written into the packet
 * and is logged as at least four hex digits, so 26 is logged as 0x001a.
 */
class ModifyNetworkPacketSender(
    private val deviceMacAddress: String,
    private val handler: IpcDeviceSearchHandler,
    private val desireIpAddress: String,
    private val desireSubnetMask: String,
    private val desireGateway: String,
    private val dhcpType: Int,
    private val msgId: Int,
    private val currentDeviceIp: String
) {

    /**
     * Returns either the parsed reply map or a map with isSuccess false and timeout true. If port
     * 5513 is already bound, the DatagramSocket constructor throws and the outer catch rethrows
     * that error.
     */
    fun send(): Map<String, Any> {
        try {
            // 解析MAC地址
            val macBytes = NetworkHelper.parseHexMacAddress(deviceMacAddress)
            val socket = DatagramSocket(5513)

            try {
                // This bounds each single receive call, not the whole wait. If a rejected datagram
                // arrives at 4.9 s, the loop check still passes and the next receive can block for
                // up to another 5 s, so the total wait can approach 10 s.
                socket.soTimeout = 5000

                // 使用可配置参数构建NDT修改网络配置包
                val packetData: ByteArray = handler.createNdt1ModifyNetworkPacket(
                    macBytes,
                    desireIpAddress, desireSubnetMask, desireGateway,dhcpType, msgId
                )

                // 发送修改网络配置包到多个目标
                socket.broadcast = true

                // The multicast target uses port 5510 and the other two use 5513. If
                // currentDeviceIp cannot be resolved, getByName throws before any packet is sent.
                val targets: List<Triple<String, InetAddress, Int>> = listOf(
                    // 1. 设备当前IP（单播）
                    Triple("unicast", InetAddress.getByName(currentDeviceIp), 5513),
                    // 2. 多播地址
                    Triple("multicast", InetAddress.getByName("224.16.32.1"), 5510),
                    // 3. 广播地址
                    Triple("broadcast", InetAddress.getByName("255.255.255.255"), 5513)
                )

                KLog.d(handler.TAG, "🔧 发送修改网络配置包到 $currentDeviceIp")
                KLog.w(
                    handler.TAG,
                    "[IPC_NET_TRACE] native NDT modify send packet " +
                        "socketLocalPort=${socket.localPort}, " +
                        "targets=${targets.joinToString { "${it.first}:${it.second.hostAddress}:${it.third}" }}, " +
                        "targetMac=${handler.toHexString(macBytes)}, " +
                        "msgId=0x${msgId.toString(16).padStart(4, '0')}, targetIp=$desireIpAddress, " +
                        "subnet=$desireSubnetMask, gateway=$desireGateway, dhcpType=$dhcpType, " +
                        "packetSize=${packetData.size}, packetHex=${handler.toHexString(packetData)}"
                )
                // Sends go out in list order. If one send throws, the remaining targets are
                // skipped and the error passes through finally to the outer catch.
                for ((type, dstAddr, port) in targets) {
                    val packet = DatagramPacket(
                        packetData,
                        packetData.size,
                        dstAddr,
                        port
                    )
                    socket.send(packet)
                    KLog.w(
                        handler.TAG,
                        "[IPC_NET_TRACE] native NDT modify packet sent " +
                            "type=$type, dest=${dstAddr.hostAddress}:$port"
                    )
                }

                // 等待设备应答
                val startTime = System.currentTimeMillis()
                // One buffer is shared by every receive. Datagrams longer than 1024 bytes are
                // truncated to fit it.
                val receiveBuffer = ByteArray(1024)

                while (System.currentTimeMillis() - startTime < 5000) {
                    try {
                        // A new DatagramPacket is built each time so its length starts at the full
                        // buffer size. A reused packet would keep the smaller length left by the
                        // previous receive.
                        val receivePacket = DatagramPacket(receiveBuffer, receiveBuffer.size)
                        socket.receive(receivePacket)
                        KLog.w(
                            handler.TAG,
                            "[IPC_NET_TRACE] native NDT modify receive packet " +
                                "from=${receivePacket.address?.hostAddress}:${receivePacket.port}, " +
                                "length=${receivePacket.length}, " +
                                "packetHex=${handler.toHexString(receivePacket.data, receivePacket.length)}"
                        )

                        // 解析应答，不匹配时返回 null
                        val response = handler.parseModifyNetworkResponse(receivePacket, macBytes)
                        // A null result means the datagram did not match. The loop keeps listening
                        // until the deadline instead of failing.
                        if (response != null) {
                            KLog.d(handler.TAG, "✅ 收到有效的修改网络配置应答")
                            KLog.w(handler.TAG, "[IPC_NET_TRACE] native NDT modify response accepted result=$response")
                            return response
                        }
                        KLog.w(
                            handler.TAG,
                            "[IPC_NET_TRACE] native NDT modify response ignored " +
                                "from=${receivePacket.address?.hostAddress}:${receivePacket.port}"
                        )
                    } catch (e: SocketTimeoutException) {
                        // 超时是正常的，继续等待
                    }
                }

                KLog.w(handler.TAG, "⏰ 等待设备应答超时")
                return mapOf(
                    "isSuccess" to false,
                    "errorMessage" to -1,
                    "message" to "设备无响应，可能网络配置已生效但设备未及时应答",
                    "timeout" to true
                )
            } finally {
                // Closing in finally frees port 5513 after a return, a timeout or an exception, so
                // a later call can bind it again.
                socket.close()
            }
        } catch (e: Exception) {
            // This catch covers MAC parsing, binding, packet building and sending errors, and
            // rethrows the original exception to the caller.
            KLog.e(handler.TAG, "发送修改网络配置包失败", e)
            throw e
        }
    }
}
