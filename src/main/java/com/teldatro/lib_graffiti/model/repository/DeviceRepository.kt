/*
 * Loads a department's device list through ApiHelper and can enrich it with the child devices of
 * the gateways in that list. getDeviceListWithGatewayChildren chains getDeviceList into
 * queryGatewayChildDevices, which filters the gateways and fans out one pool task per gateway.
 * Each task calls getGatewayChildDevices and counts down a shared latch. A waiter task blocks on
 * the latch for up to 30 seconds, then posts the collected children to the main thread, where the
 * mapper merges them into the base list. release stops the pool and suppresses results that have
 * not yet been delivered.
 */
package com.teldatro.lib_graffiti.model.repository

import android.os.Handler
import android.os.Looper

import com.teldatro.lib_graffiti.model.DeviceDataMapper
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.model.DeviceBean
import com.socks.library.KLog

import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 设备数据仓库
 * 负责设备列表数据的获取和网关子设备查询业务逻辑
 */
class DeviceRepository {
    
    private val dataMapper = DeviceDataMapper()
    private val networkExecutor: ExecutorService = Executors.newFixedThreadPool(4)
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * release writes this flag, and main-thread posts read it, so a result that was already queued
     * is dropped after release.
     */
    @Volatile
    private var released = false
    
    /**
     * 获取设备列表数据
     * @param deptId 部门ID
     * @param callback 回调函数 (成功标志, 设备列表, 设备总数, 在线设备数, 错误信息)
     */
    fun getDeviceList(
        deptId: Int,
        callback: (success: Boolean, deviceList: List<DeviceBean.Infor>?, total: Int, onlineNum: Int, error: String?) -> Unit
    ) {
        // A transport error, a null response and an isError response all produce a failure with
        // zero counts. Only the message tells them apart.
        ApiHelper.getDeviceList(deptId) { response, error ->
            if (error != null) {
                callback(false, null, 0, 0, error)
                return@getDeviceList
            }

            if (response == null || response.isError) {
                val errorMsg = response?.message ?: "获取设备列表失败"
                callback(false, null, 0, 0, errorMsg)
                return@getDeviceList
            }

            val deviceList = dataMapper.mapToDeviceList(response)
            // The mapper result is destructured: the first component is the list, the second is
            // the total and the third is the online count.
            val (_, total, onlineNum) = deviceList
            
            callback(true, deviceList.first, total, onlineNum, null)
        }
    }
    
    /**
     * 获取单个网关的子设备列表
     * @param deviceStatusId 网关设备状态ID
     * @param callback 回调函数 (成功标志, 子设备列表, 错误信息)
     */
    fun getGatewayChildDevices(
        deviceStatusId: Int,
        callback: (success: Boolean, childDevices: List<DeviceBean.Infor>?, error: String?) -> Unit
    ) {
        ApiHelper.getWgChildListPre(deviceStatusId, 1) { response, error ->
            if (error != null) {
                callback(false, null, error)
                return@getWgChildListPre
            }

            // A response with no data is reported as a failure with an empty list and a fixed
            // message, the same as a null or isError response.
            if (response != null && !response.isError && response.data.isNotEmpty()) {
                val childDevices = dataMapper.mapGatewayChildDevices(response, "网关设备")
                callback(true, childDevices, null)
            } else {
                callback(false, emptyList(), "获取子设备失败")
            }
        }
    }
    
    /**
     * 获取带网关子设备的完整设备列表（异步批量查询）
     * @param deptId 部门ID
     * @param callback 回调函数 (成功标志, 设备列表, 设备总数, 在线设备数, 错误信息)
     */
    fun getDeviceListWithGatewayChildren(
        deptId: Int,
        callback: (success: Boolean, deviceList: List<DeviceBean.Infor>?, total: Int, onlineNum: Int, error: String?) -> Unit
    ) {
        // 先获取基础设备列表
        getDeviceList(deptId) { success, deviceList, total, onlineNum, error ->
            if (!success || deviceList == null) {
                callback(false, null, 0, 0, error)
                return@getDeviceList
            }
            
            // The counts from the base list pass through unchanged; merged children do not alter
            // total or onlineNum.
            queryGatewayChildDevices(deviceList, total, onlineNum, callback)
        }
    }
    
    /**
     * 查询网关子设备（内部方法）
     * @param deviceList 原始设备列表
     * @param total 设备总数
     * @param onlineNum 在线设备数量
     * @param callback 回调函数
     */
    private fun queryGatewayChildDevices(
        deviceList: List<DeviceBean.Infor>,
        total: Int,
        onlineNum: Int,
        callback: (success: Boolean, deviceList: List<DeviceBean.Infor>?, total: Int, onlineNum: Int, error: String?) -> Unit
    ) {
        // 筛选出所有网关类型的设备
        val gatewayDevices = deviceList.filter {
            it.category == "wfcon"
        }

        if (gatewayDevices.isEmpty()) {
            // With no gateways, the callback runs directly inside the getDeviceList callback,
            // without the main-thread post used on the gateway path.
            callback(true, deviceList, total, onlineNum, null)
            return
        }

        // 异步查询所有网关的子设备
        getAllGatewayChildDevices(gatewayDevices) { allChildDevices ->
            val finalList = dataMapper.mergeGatewayChildDevices(deviceList, allChildDevices)
            callback(true, finalList, total, onlineNum, null)
        }
    }
    
    /**
     * 批量异步查询所有网关的子设备
     * @param gatewayDevices 网关设备列表
     * @param callback 查询完成回调
     */
    private fun getAllGatewayChildDevices(
        gatewayDevices: List<DeviceBean.Infor>,
        callback: (List<DeviceBean.Infor>) -> Unit
    ) {
        if (gatewayDevices.isEmpty()) {
            callback(emptyList())
            return
        }

        // The latch holds one count per gateway; for example, three gateways start it at 3. Each
        // fetch counts it down whether it succeeds, fails, has no id or throws.
        val latch = java.util.concurrent.CountDownLatch(gatewayDevices.size)
        // The list is synchronized because fetch callbacks for different gateways may add to it
        // concurrently.
        val allChildDevices = Collections.synchronizedList(mutableListOf<DeviceBean.Infor>())

        // 为每个网关提交异步任务
        gatewayDevices.forEach { gateway ->
            networkExecutor.submit {
                fetchChildDevicesForGateway(gateway, latch, allChildDevices)
            }
        }

        // 在网络线程中等待所有查询完成
        networkExecutor.submit {
            try {
                // 等待所有查询完成，最多等待30秒
                val completed = latch.await(30, java.util.concurrent.TimeUnit.SECONDS)
                // On timeout, the children gathered so far are still delivered. A gateway whose
                // callback has not yet fired is simply missing from the result.
                if (!completed) {
                    KLog.w("DeviceRepository", "网关子设备查询超时，部分数据可能缺失")
                }

                // 将结果传递到主线程
                val resultList = allChildDevices.toList()
                // toList snapshots the list, so additions that arrive after a timeout do not
                // change what reaches the main thread.
                mHandler.post {
                    if (!released) callback(resultList)
                }
            } catch (e: InterruptedException) {
                // An interrupt, such as one from shutdownNow in release, still posts the partial
                // result, and the released check then discards it.
                KLog.e("DeviceRepository", "网关子设备查询被中断: ${e.message}")
                // 即使被中断，也将已获取的数据传递回去
                val resultList = allChildDevices.toList()
                mHandler.post {
                    if (!released) callback(resultList)
                }
            }
        }
    }
    
    /**
     * 为单个网关获取子设备（内部方法）
     * @param gateway 网关设备信息
     * @param latch 计数锁存器
     * @param allChildDevices 子设备结果列表
     */
    private fun fetchChildDevicesForGateway(
        gateway: DeviceBean.Infor,
        latch: java.util.concurrent.CountDownLatch,
        allChildDevices: MutableList<DeviceBean.Infor>
    ) {
        try {
            // A gateway without an id still counts down; otherwise the waiter would block for the
            // full 30 seconds.
            val deviceStatusId = gateway.id ?: run {
                latch.countDown()
                return
            }

            getGatewayChildDevices(deviceStatusId) { success, childDevices, error ->
                if (success && childDevices != null) {
                    // 为子设备设置网关标识
                    val gatewayChildDevices = childDevices.map { child ->
                        child.deviceId = deviceStatusId.toString()
                        child
                    }

                    // 将子设备添加到结果列表中
                    allChildDevices.addAll(gatewayChildDevices)
                    KLog.d("DeviceRepository", "网关${gateway.mac}的子设备数量: ${gatewayChildDevices.size}")
                } else {
                    KLog.e("DeviceRepository", "获取网关${gateway.mac}(ID:$deviceStatusId)子设备失败: $error")
                }

                // 无论成功还是失败，都要通知任务完成
                latch.countDown()
            }
        } catch (e: Exception) {
            // 异常情况下也要确保计数器减少
            KLog.e("DeviceRepository", "网关子设备查询异常: ${e.message}")
            // This keeps the latch from waiting out its timeout when getGatewayChildDevices throws
            // before its callback runs.
            latch.countDown()
        }
    }
    
    /**
     * 释放资源
     */
    fun release() {
        try {
            // The flag is set first, so results posted by a still-running waiter after the removal
            // below are ignored.
            released = true
            mHandler.removeCallbacksAndMessages(null)
            networkExecutor.shutdown()
            // Shutdown waits up to five seconds for tasks to finish and then interrupts them. A
            // waiter blocked on the latch lands in its interrupt branch, whose post is ignored.
            if (!networkExecutor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS)) {
                networkExecutor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            // If the calling thread is interrupted while waiting, the pool is stopped at once and
            // the interrupt status is restored for the caller.
            networkExecutor.shutdownNow()
            Thread.currentThread().interrupt()
        }
    }
}
