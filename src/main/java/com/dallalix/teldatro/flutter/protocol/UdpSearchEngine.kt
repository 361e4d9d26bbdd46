/*
 * Finds devices on the local network by sending an 18-byte NDT1 search request over UDP broadcast
 * and multicast at once, then collecting replies until a timeout. performDeviceSearch runs the two
 * search paths concurrently on the IO dispatcher. Each path builds its request with
 * createNdt1SearchPacket, polls receive with a one-second socket timeout, and passes each datagram
 * to parseNdt1ResponsePacket. Replies come back as string-keyed maps, and the two lists are merged
 * so that only the first map per MAC string is kept. Nothing is shared between calls, because each
 * search opens and closes its own socket.
 */
package com.dallalix.teldatro.flutter.protocol

import android.content.Context
import com.dallalix.teldatro.flutter.utils.NetworkHelper
import com.socks.library.KLog
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * UDP设备搜索引擎
 *
 * 职责：
 * - 广播搜索：发送UDP广播包到局域网
 * - 组播搜索：加入组播组发现设备
 * - 数据包解析：解析NDT1协议响应包
 * - 去重处理：避免重复发现同一设备
 *
 * 协议特性：
 * - UDP协议，NDT1数据包
 * - 支持广播和组播两种方式
 * - 自动过滤本机回环包
 *
 * @property context Android上下文
 */
class UdpSearchEngine(private val context: Context) {

    companion object {
        /**
         * Log tag passed to every KLog call in this class.
         */
        private const val TAG = "UdpSearchEngine"
    }

    /**
     * 执行设备搜索（广播+组播）
     *
     * @param broadcastAddress 广播地址
     * @param multicastAddress 组播地址
     * @param broadcastPort 广播端口
     * @param multicastPort 组播端口
     * @param timeoutMs 搜索超时时间（毫秒）
     * @param msgId 消息ID
     * @return 发现的设备列表（去重后）
     */
    suspend fun performDeviceSearch(
        broadcastAddress: String,
        multicastAddress: String,
        broadcastPort: Int,
        multicastPort: Int,
        timeoutMs: Int,
        msgId: Int,
    ): List<Map<String, Any?>> = withContext(Dispatchers.IO) {
        // A broadcast failure such as a bind error is logged and rethrown to the caller. Multicast
        // failures are swallowed inside performMulticastSearch, so multicast can only contribute
        // an empty or partial list.
        try {
            val allDevices = mutableListOf<Map<String, Any?>>()
            // Holds the MAC strings already accepted, so a device that answers on both paths, or
            // answers twice, is listed only once.
            val foundMacs = mutableSetOf<String>()

            // 并发执行广播和组播搜索
            val broadcastJob = async {
                // Both async blocks are children of the withContext scope. If the broadcast search
                // throws, the scope cancels the multicast job and the exception surfaces from
                // await.
                performBroadcastSearch(broadcastAddress, broadcastPort, timeoutMs, msgId)
            }
            val multicastJob = async {
                performMulticastSearch(multicastAddress, multicastPort, timeoutMs, msgId)
            }

            // Both jobs are already running, so awaiting broadcast first does not add time. The
            // total wait is roughly the longer of the two receive loops.
            val broadcastDevices = broadcastJob.await()
            val multicastDevices = multicastJob.await()

            // 去重（基于MAC地址）
            for (device in broadcastDevices + multicastDevices) {
                // The cast holds for maps built by parseNdt1ResponsePacket, which always stores a
                // String here. Example: broadcast yields 001122aabbcc and multicast yields it
                // again, so only the broadcast map is kept.
                val macAddress = device["macAddress"] as String
                if (!foundMacs.contains(macAddress)) {
                    foundMacs.add(macAddress)
                    allDevices.add(device)
                    KLog.d(TAG, "发现设备: ${device["deviceName"]} (${device["ipAddress"]})")
                }
            }

            KLog.i(
                TAG,
                "设备搜索完成，发现 ${allDevices.size} 台设备 (广播:${broadcastDevices.size}, 组播:${multicastDevices.size})"
            )
            // Broadcast devices come first in arrival order, followed by any multicast devices
            // with a MAC not seen before.
            allDevices

        } catch (e: Exception) {
            KLog.e(TAG, "设备搜索异常", e)
            throw e
        }
    }

    /**
     * 执行广播搜索
     */
    private suspend fun performBroadcastSearch(
        broadcastAddress: String,
        broadcastPort: Int,
        timeoutMs: Int,
        msgId: Int
    ): List<Map<String, Any?>> = withContext(Dispatchers.IO) {
        val devices = mutableListOf<Map<String, Any?>>()

        try {
            // The socket is created unbound so that SO_REUSEADDR and SO_BROADCAST are set before
            // bind. It binds the wildcard address on the same port it sends to, so it also
            // receives its own broadcast; the source-IP filter below handles that.
            val socket = DatagramSocket(null).apply {
                reuseAddress = true
                broadcast = true
                // With no traffic, receive throws SocketTimeoutException every second, which lets
                // the loop recheck elapsed time. A search can therefore overrun timeoutMs by up to
                // about 1000 ms.
                soTimeout = 1000 // 1秒超时，避免阻塞
                bind(InetSocketAddress(broadcastPort))
            }

            // use closes the socket on every exit path, including exceptions thrown while sending
            // or receiving.
            socket.use {
                // 获取本机IP地址用于过滤回环包
                val localIpAddress = NetworkHelper.getLocalIpAddress(context)

                // 添加详细调试信息
                KLog.d(TAG, "🔍 广播搜索配置:")
                KLog.d(TAG, "   目标地址: $broadcastAddress:$broadcastPort")
                KLog.d(TAG, "   超时时间: ${timeoutMs}ms")
                KLog.d(TAG, "   Socket超时: 1000ms")
                KLog.d(TAG, "   绑定端口: ${socket.localPort}")
                KLog.d(TAG, "   Socket地址: ${socket.localAddress}")
                KLog.d(TAG, "   本机IP: $localIpAddress")
                KLog.d(TAG, "   SO_BROADCAST: ${socket.broadcast}")
                KLog.d(TAG, "   SO_REUSEADDR: ${socket.reuseAddress}")

                // 发送广播包
                val searchPacket = createNdt1SearchPacket(msgId)
                val targetAddress = InetAddress.getByName(broadcastAddress)
                val sendPacket = DatagramPacket(
                    searchPacket,
                    searchPacket.size,
                    targetAddress,
                    broadcastPort
                )

                KLog.d(TAG, "🔍 发送UDP广播到: $broadcastAddress:$broadcastPort")
                socket.send(sendPacket)
                KLog.d(TAG, "✅ 广播包发送成功")

                // 接收响应
                val startTime = System.currentTimeMillis()
                // One 1024-byte array backs every received packet, and longer datagrams are cut to
                // 1024 bytes. Parsing copies the fields out before the next receive overwrites the
                // array.
                val buffer = ByteArray(1024)
                var totalReceived = 0
                var filteredCount = 0

                try {
                    // Example: with timeoutMs 3000, a check that passes at 2999 ms can still block
                    // in receive until about 4000 ms.
                    while (System.currentTimeMillis() - startTime < timeoutMs) {
                        try {
                            val receivePacket = DatagramPacket(buffer, buffer.size)
                            socket.receive(receivePacket)
                            totalReceived++

                            val sourceIp = receivePacket.address.hostAddress
                            val sourcePort = receivePacket.port
                            KLog.d(TAG, "📥 收到广播响应包 #$totalReceived:")
                            KLog.d(TAG, "   来源: $sourceIp:$sourcePort")
                            KLog.d(TAG, "   长度: ${receivePacket.length} 字节")
                            KLog.d(TAG, "   数据: ${
                                receivePacket.data.take(receivePacket.length)
                                    .joinToString(" ") { "%02X".format(it) }
                            }")

                            // 过滤本机回环包
                            if (sourceIp == localIpAddress) {
                                filteredCount++
                                KLog.d(TAG, "⚠️ 过滤本机回环包: $sourceIp (第${filteredCount}个)")
                                continue
                            }

                            // A null result drops this datagram and the loop keeps listening.
                            val device = parseNdt1ResponsePacket(receivePacket)
                            if (device != null) {
                                devices.add(device)
                                KLog.d(TAG, "✅ 解析成功，发现设备: ${device["deviceName"]}")
                            } else {
                                KLog.w(TAG, "❌ 解析失败，可能不是NDT1协议包")
                            }

                        } catch (e: SocketTimeoutException) {
                            // 超时继续循环
                        }
                    }
                } catch (e: Exception) {
                    // Any non-timeout error ends the receive loop here, but devices parsed so far
                    // are still logged and returned.
                    KLog.w(TAG, "广播接收异常", e)
                }

                // 输出统计信息
                KLog.d(TAG, "📊 广播搜索统计:")
                KLog.d(TAG, "   接收包总数: $totalReceived")
                KLog.d(TAG, "   过滤本机包数: $filteredCount")
                KLog.d(TAG, "   有效设备数: ${devices.size}")
                KLog.d(TAG, "   搜索耗时: ${System.currentTimeMillis() - startTime}ms")
            }

        } catch (e: Exception) {
            // This catch covers the socket setup and the send as well as the bind. The new
            // exception carries only the message text, while the original stack trace goes to the
            // log.
            KLog.e(TAG, "绑定Socket到端口${broadcastPort} 失败", e)
            throw Exception("无法绑定到端口${broadcastPort}，设备搜索失败: ${e.message}")
        }

        KLog.d(TAG, "广播搜索完成，发现 ${devices.size} 台设备")
        devices
    }

    /**
     * 执行组播搜索
     */
    private suspend fun performMulticastSearch(
        multicastAddress: String,
        multicastPort: Int,
        timeoutMs: Int,
        msgId: Int
    ): List<Map<String, Any?>> = withContext(Dispatchers.IO) {
        val devices = mutableListOf<Map<String, Any?>>()
        try {
            // As with broadcast, the socket is created unbound so reuseAddress takes effect before
            // binding to the multicast port.
            MulticastSocket(null).apply {
                reuseAddress = true
                soTimeout = 1000

                // 绑定到特定端口
                bind(InetSocketAddress(multicastPort))
            }.use { socket ->
                // 添加详细调试信息
                KLog.d(TAG, "📡 组播搜索配置:")
                KLog.d(TAG, "   目标地址: $multicastAddress:$multicastPort")
                KLog.d(TAG, "   超时时间: ${timeoutMs}ms")
                KLog.d(TAG, "   Socket超时: 1000ms")
                KLog.d(TAG, "   绑定端口: ${socket.localPort}")

                // 加入组播组
                val multicastGroup = InetAddress.getByName(multicastAddress)
                // Joining the group is required to receive datagrams sent to the group address.
                // There is no loopback filter here, but the device's own 18-byte request fails the
                // length checks in the parser and is discarded.
                socket.joinGroup(multicastGroup)
                KLog.d(TAG, "✅ 已加入组播组: $multicastAddress")

                // The try/finally makes leaveGroup run before use closes the socket, even when
                // sending or receiving fails.
                try {
                    // 发送组播包
                    val searchPacket = createNdt1SearchPacket(msgId)
                    val sendPacket = DatagramPacket(
                        searchPacket,
                        searchPacket.size,
                        multicastGroup,
                        multicastPort
                    )

                    KLog.d(TAG, "📡 发送UDP组播到: $multicastAddress:$multicastPort")
                    socket.send(sendPacket)
                    KLog.d(TAG, "✅ 组播包发送成功")

                    // 接收响应
                    val startTime = System.currentTimeMillis()
                    val buffer = ByteArray(1024)
                    var totalReceived = 0

                    while (System.currentTimeMillis() - startTime < timeoutMs) {
                        try {
                            val receivePacket = DatagramPacket(buffer, buffer.size)
                            socket.receive(receivePacket)
                            totalReceived++

                            KLog.d(TAG, "📥 收到组播响应包 #$totalReceived:")
                            val sourceIp = receivePacket.address.hostAddress
                            val sourcePort = receivePacket.port
                            KLog.d(TAG, "   来源: $sourceIp:$sourcePort")
                            KLog.d(TAG, "   长度: ${receivePacket.length} 字节")
                            KLog.d(
                                TAG, "   数据: ${
                                    receivePacket.data.take(receivePacket.length)
                                        .joinToString(" ") { "%02X".format(it) }
                                }"
                            )

                            val device = parseNdt1ResponsePacket(receivePacket)
                            if (device != null) {
                                devices.add(device)
                                KLog.d(TAG, "✅ 解析成功，发现设备: ${device["deviceName"]}")
                            } else {
                                KLog.w(TAG, "❌ 解析失败，可能不是NDT1协议包")
                            }

                        } catch (e: SocketTimeoutException) {
                            // 超时继续循环
                        } catch (e: Exception) {
                            // Unlike the broadcast loop, this breaks inside the loop, so the
                            // statistics below are still logged.
                            KLog.w(TAG, "组播接收异常", e)
                            break
                        }
                    }

                    // 输出统计信息
                    KLog.d(TAG, "📊 组播搜索统计:")
                    KLog.d(TAG, "   接收包总数: $totalReceived")
                    KLog.d(TAG, "   有效设备数: ${devices.size}")
                    KLog.d(TAG, "   搜索耗时: ${System.currentTimeMillis() - startTime}ms")

                } finally {
                    // 确保离开组播组
                    socket.leaveGroup(multicastGroup)
                    KLog.d(TAG, "✅ 已离开组播组: $multicastAddress")
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, so the devices gathered up to that point are returned and
            // the overall search does not fail because of multicast.
            KLog.w(TAG, "组播搜索异常", e)
        }

        KLog.d(TAG, "组播搜索完成，发现 ${devices.size} 台设备")
        devices
    }

    /**
     * 创建NDT1搜索设备数据包（18字节）
     *
     * 包格式：
     * - NDT1魔数（4字节）
     * - 源MAC地址（6字节）- 小端序
     * - 目标MAC地址（6字节）- 小端序
     * - 消息ID（2字节）- 大端序
     */
    private fun createNdt1SearchPacket(msgId: Int = 1): ByteArray {
        // Size is 4 magic + 6 source MAC + 6 target MAC + 2 message ID = 18 bytes. allocate
        // zero-fills, so any bytes not written stay zero.
        val packet = ByteBuffer.allocate(18)

        // 1. NDT1魔数（4字节）- ASCII编码，特殊例外
        packet.order(ByteOrder.LITTLE_ENDIAN) // 临时设置为小端序
        val magicBytes = "NDT1".toByteArray(Charsets.UTF_8)
        packet.put(magicBytes)

        // 2. 源MAC地址（6字节）- 小端序
        val sourceMacBytes = NetworkHelper.getLocalMacAddress()
        // The layout assumes exactly six bytes here. A longer array makes a later put throw
        // BufferOverflowException, and a shorter one shifts the message ID.
        packet.put(sourceMacBytes)


        // 3. 目标MAC地址（6字节）- 小端序，搜索时设置为0
        packet.put(byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00))

        // 4. 消息ID（2字节）- 大端序
        packet.order(ByteOrder.BIG_ENDIAN) // 设置为大端序
        // Only the low 16 bits are sent, high byte first. Example: msgId 1 gives 00 01, and 65537
        // also gives 00 01.
        packet.putShort(msgId.toUShort().toShort())
        // Restoring the order does not change the bytes already written to the array.
        packet.order(ByteOrder.LITTLE_ENDIAN) // 恢复小端序

        // 转换为字节数组
        val data = packet.array()

        // 添加详细调试信息
        KLog.d(TAG, "🔍 创建NDT1搜索包:")
        KLog.d(TAG, "   包大小: ${data.size} 字节")
        KLog.d(TAG, "   NDT1魔数: ${String(data, 0, 4, Charsets.UTF_8)}")
        KLog.d(TAG, "   源MAC: ${Ndt1Protocol.formatMacAddress(sourceMacBytes)}")
        KLog.d(TAG, "   目标MAC: 00:00:00:00:00:00")
        // %04X formats the whole Int, so a msgId above 0xFFFF prints more digits than were
        // actually sent.
        KLog.d(TAG, "   消息ID: 0x${"%04X".format(msgId)} (${msgId})")
        KLog.d(TAG, "   完整包内容: ${
            data.joinToString(" ") {
                "%02X".format(
                    it
                )
            }
        }")

        return data
    }

    /**
     * 解析NDT1设备响应包
     *
     * @param packet UDP数据包
     * @return 设备信息Map，解析失败返回null
     */
    private fun parseNdt1ResponsePacket(packet: DatagramPacket): Map<String, Any?>? {
        // Underflows or other errors while reading end in the catch below, which returns null.
        try {
            // packet.data is the shared receive array, and only its first length bytes come from
            // this datagram.
            val data = packet.data
            val length = packet.length

            // 验证包长度
            if (length < 18) {
                KLog.w(TAG, "包长度不足，需要至少18字节，实际${length}字节")
                return null
            }

            var offset = 0
            // wrap sets the limit to length, so remaining() counts only received bytes.
            val buffer = ByteBuffer.wrap(data, offset, length)

            // 1. 解析NDT1魔数（4字节）- 特殊例外，固定ASCII编码
            val magicBytes = ByteArray(4)
            buffer.get(magicBytes)
            val magicString = String(magicBytes, Charsets.UTF_8)
            KLog.d(TAG, "   NDT1魔数: $magicString")

            if (magicString != "NDT1") {
                KLog.w(TAG, "NDT1魔数不匹配，期望:NDT1，实际:$magicString")
                return null
            }

            // 2. 设置字节序为小端序（NDT1规范）
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            // 3. 解析源MAC地址（6字节）- 小端序
            val sourceMac = ByteArray(6)
            buffer.get(sourceMac)

            // 4. 解析目标MAC地址（6字节）- 小端序
            val targetMac = ByteArray(6)
            buffer.get(targetMac)

            // 5. 解析消息ID（2字节）- 大端序
            buffer.order(ByteOrder.BIG_ENDIAN)
            // Masking gives the unsigned value 0..65535. Example: bytes FF FE give 65534.
            val msgId = buffer.short.toInt() and 0xFFFF
            buffer.order(ByteOrder.LITTLE_ENDIAN) // 恢复小端序

            KLog.d(TAG, "   源MAC: ${Ndt1Protocol.formatMacAddress(sourceMac)}")
            KLog.d(TAG, "   目标MAC: ${Ndt1Protocol.formatMacAddress(targetMac)}")
            KLog.d(TAG, "   消息ID: 0x${"%04X".format(msgId)} ($msgId)")

            // 6. 验证消息ID（必须是2）
            if (msgId != 2) {
                KLog.w(TAG, "消息ID不匹配，期望:2，实际:$msgId")
                return null
            }

            // 7. 验证目标MAC地址是否匹配本地
            val localMac = NetworkHelper.getLocalMacAddress()
            val localMacString = Ndt1Protocol.formatMacAddress(localMac)
            val targetMacString = Ndt1Protocol.formatMacAddress(targetMac)

            // A target MAC that differs from the local one is only logged; the packet is still
            // parsed.
            if (targetMacString != localMacString) {
                KLog.w(TAG, "⚠️ 目标MAC不匹配，本地:${localMacString}，响应:${targetMacString}，但继续解析")
                // 只警告不阻断
            }

            // 8. 解析网络信息（32字节）- 大端序
            if (buffer.remaining() < 32) {
                return null
            }

            buffer.order(ByteOrder.BIG_ENDIAN)
            val netInfoFlag = buffer.short
            // The flag's low byte decides DHCP (1 means enabled), and its high byte is reported as
            // dhcpType.
            val devIsDHCP = (netInfoFlag.toInt() and 0xFF) == 1  // 只取低字节
            val devIP = buffer.int.toUInt().toInt()
            val devMask = buffer.int.toUInt().toInt()
            val devGateway = buffer.int.toUInt().toInt()
            buffer.order(ByteOrder.LITTLE_ENDIAN) // 设置为小端序解析

            val deviceRunTime = buffer.int.toUInt().toInt()
            val dwBrdID = buffer.int.toUInt().toInt()

            // 8. 跳过预留数据（72字节）
            if (buffer.remaining() < 72) {
                return null
            }
            // The skip moves from offset 40 to 112, so packets shorter than 112 bytes have already
            // returned null.
            buffer.position(buffer.position() + 72)

            // 9. 读取字段数量（4字节，后2字节丢弃）
            if (buffer.remaining() < 4) {
                return null
            }

            // Bytes 112 and 113 are the two counts, and bytes 114 and 115 are read and ignored.
            val numDev = buffer.get().toInt() and 0xFF  // 设备数量
            val numBrd = buffer.get().toInt() and 0xFF  // 广播流数量
            buffer.get()
            buffer.get()



            // 10. 丢弃高位4字节（保留字段）
            if (buffer.remaining() < 4) {
                return null
            }
            // Bytes 116 to 119 are discarded, so the string blocks start at offset 120 and the
            // shortest accepted packet is 120 bytes.
            buffer.int // 读取但丢弃

            // 11. 根据协议类型字节精确读取字符串字段
            var devName = ""
            var serialNumber = ""
            var softVersion = ""
            var devType = ""


            // 按协议类型字节精确读取
            if (numDev > 0 && buffer.remaining() >= 43) {  // 32+11=43字节
                val nameBytes = ByteArray(32)
                val serialBytes = ByteArray(11)
                buffer.get(nameBytes)      // 32字节：设备名称
                buffer.get(serialBytes)    // 11字节：序列号
                // trim removes NUL padding only at the two ends of the decoded text.
                devName = String(nameBytes, Charsets.UTF_8).trim('\u0000')
                serialNumber = String(serialBytes, Charsets.UTF_8).trim('\u0000')

            }

            if (numBrd > 0 && buffer.remaining() >= 32) {  // 32字节
                val typeBytes = ByteArray(32)
                buffer.get(typeBytes)      // 32字节：设备类型
                devType = String(typeBytes, Charsets.UTF_8).trim('\u0000')

            }

            // Version is read only when numDev is at least 2, and only after the type block.
            if (numDev > 1 && buffer.remaining() >= 32) {  // 32字节
                val versionBytes = ByteArray(32)
                buffer.get(versionBytes)   // 32字节：软件版本
                softVersion = String(versionBytes, Charsets.UTF_8).trim('\u0000')

            }


            // 12. 转换设备类型
            val deviceType = if (devType.isNotEmpty()) {
                // 优先使用协议中的设备类型字符串
                devType  // 使用原始设备类型字符串
            } else {
                // 备用：使用设备类型ID映射
                Ndt1Protocol.getDeviceTypeFromId(dwBrdID)
            }

            // 13. 构建设备信息Map
            val device = mapOf(
                "macAddress" to formatMacAddressSimple(sourceMac),
                "ipAddress" to Ndt1Protocol.intToIpNetworkOrder(devIP),
                "deviceName" to devName.ifEmpty { "Unknown Device" },
                "deviceType" to devType.ifEmpty { "Unknown Type" },
                "serialNumber" to serialNumber,
                "softwareVersion" to softVersion,
                "deviceTypeId" to dwBrdID,
                "runTime" to deviceRunTime,
                "isDhcpEnabled" to devIsDHCP,
                "lastSeen" to System.currentTimeMillis(),
                // 网络信息
                "networkInfo" to mapOf(
                    "ipAddress" to Ndt1Protocol.intToIpNetworkOrder(devIP),
                    "subnetMask" to Ndt1Protocol.intToIpNetworkOrder(devMask),
                    "gateway" to Ndt1Protocol.intToIpNetworkOrder(devGateway),
                    "dhcpEnabled" to devIsDHCP,
                    "dhcpType" to ((netInfoFlag.toInt() shr 8) and 0xFF)
                ),
                // dwBrdID 能力信息
                "capabilities" to mapOf(
                    "supportsCustomRtsp" to ((dwBrdID and 0x01000000) != 0),
                    "rawCapabilities" to listOf(dwBrdID and 0x01FFFFFF)
                )
            )
            // In the logged map, macAddress is 12 lowercase hex digits from the source MAC.
            // supportsCustomRtsp tests bit 24 of dwBrdID, and rawCapabilities keeps its low 25
            // bits.
            KLog.d(TAG, "设备详细信息： $device")

            // 特殊处理设备类型判断
            val devTypeCode = if (dwBrdID in 1..255) {
                // A value that fits in one byte is moved into the top byte. Example: 0x82 becomes
                // 0x82000000.
                val swappedValue = dwBrdID shl 24
                KLog.d(
                    TAG,
                    "字节序转换: 0x${"%08X".format(dwBrdID)} → 0x${"%08X".format(swappedValue)}"
                )
                swappedValue
            } else {
                dwBrdID
            }

            // Bit 31 is the flag, and bits 30..25 form the six-bit code. Example: 0x82000000 gives
            // flag 1 and code 1 (IPC), while 0xC2000000 gives code 33 (Unknown). The masks remove
            // the sign bits that shr copies in.
            val magic = (devTypeCode shr 31) and 0x01  // 最高位：magic标志
            val devTypeCodeFinal =
                (devTypeCode shr 25) and 0x3F  // 6位设备类型码
            // This classification is only logged and does not change the returned map.
            when (magic) {
                1 -> {
                    // 第1位为1，继续判断具体类型
                    when (devTypeCodeFinal) {
                        1 -> {
                            KLog.d(TAG, "设备类型： IPC (NDT协议)")
                        }

                        2 -> {
                            KLog.d(TAG, "设备类型： NVR (ONVIF协议)")
                        }

                        else -> {
                            KLog.d(TAG, "设备类型： Unknown (magic=1, devTypeCode=$devTypeCodeFinal)")
                        }
                    }
                }

                else -> {
                    // 第1位不为1，走下面逻辑
                    KLog.d(
                        TAG,
                        "设备类型： Unknown (magic=$magic, 原始dwBrdID=0x${"%08X".format(dwBrdID)})"
                    )
                }
            }

            return device

        } catch (e: Exception) {
            KLog.e(TAG, "解析设备响应包失败", e)
            // Any parse error, such as BufferUnderflowException, is reported to the receive loop
            // as null, and the loop skips that datagram.
            return null
        }
    }


    /**
     * 格式化MAC地址（简洁格式）
     * @param macBytes MAC地址字节数组
     * @return 格式化的MAC地址字符串（如："001122aabbcc"）
     */
    private fun formatMacAddressSimple(macBytes: ByteArray): String {
        // Each byte becomes two lowercase hex digits with no separators. Negative bytes format as
        // their unsigned value, so -1 gives ff.
        return macBytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * 提取设备类型前缀
     * @param deviceType 完整的设备类型字符串
     * @return 设备类型前缀
     */
    private fun extractDeviceTypePrefix(deviceType: String): String {
        // An empty string is returned unchanged.
        if (deviceType.isEmpty()) return deviceType

        // 常见的分隔符：-, _, ., 空格
        val separators = listOf('-', '_', '.', ' ')

        // Separators are tried in list order, not by position. Example: "a_b-c" returns "a_b"
        // because '-' is tried before '_'.
        for (separator in separators) {
            val index = deviceType.indexOf(separator)
            // A separator at index 0 is ignored, so "-x" falls through the loop and is returned
            // whole.
            if (index > 0) {
                return deviceType.substring(0, index)
            }
        }

        // 如果没有分隔符，返回原始字符串
        return deviceType
    }

}
