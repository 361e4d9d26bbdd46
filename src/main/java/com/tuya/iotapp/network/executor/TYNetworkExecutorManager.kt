package com.tuya.iotapp.network.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The thread pool the IoT cloud requests run on.
 */
object TYNetworkExecutorManager {

    @JvmStatic
    val businessExecutor: ExecutorService? by lazy { Executors.newCachedThreadPool() }
}
