/*
 * Keeps one WebSocket connection to the joinTask endpoint alive while the service runs. It relays
 * incoming text onto EventBus and sends outgoing text that arrives as EventBus events. A start
 * command reads the cached token, then builds the headers and the wss URL from the intent's task
 * id and the stored base URL, and then connects. Each connection gets a generation number, so
 * callbacks from replaced sockets are ignored. Opening starts a 10 second heartbeat, and a close
 * by the current socket either schedules a reconnect through the handler or stops the service.
 */
package com.teldatro.service

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.teldatro.event.websocket.WebSocketPushEvent
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.cruise.coordinate.CoordinateWsConnect
import com.teldatro.model.cruise.coordinate.CoordinateWsEvent
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.websocket.JavaWebSocket
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.java_websocket.handshake.ServerHandshake

/** 协同作业WS服务 */
class CoordinateSocketService : BaseNotificationService() {

    override fun getServiceChannelId(): Int = 0x8

    private val TAG = "CoordinateSocketService"

    private var url: String? = null
    private var token: String? = null
    private var client: JavaWebSocket? = null
    private var httpHeaders: HashMap<String?, String?> = HashMap()
    private var disposable: Disposable? = null
    private var pushDisposable: Disposable? = null
    private var taskId: String? = null

    /**
     * Posts to the looper of the thread that constructs the service; it only carries
     * reconnectRunnable, and onDestroy drops all pending posts.
     */
    private val mHandler = Handler()
    /**
     * Incremented on each close that leads to a reconnect and reset to 0 by onOpen and onMessage,
     * so onOpen can tell a reconnect from a first connect.
     */
    private var reconnectCount = 0         //重连计数
    private var reconnectDelay = 1000
    /**
     * Each callback object captures the value current when it was created, so a close from an
     * older socket sees a mismatch and returns without scheduling a reconnect.
     */
    private var connectGen = 0             //当前连接代数

    override fun onCreate() {
        KLog.d(TAG, "onCreate()# CoordinateSocketService is running")
        super.onCreate()
        // The check avoids registering the same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        KLog.d(TAG, "onServiceStartCommand()# CoordinateSocketService is running")
        // The token must be read before initMessage, which puts it into the header, and before
        // autoMessage, which stops the service when it is blank.
        token = getUserToken()
        initMessage(intent)
        autoMessage()
    }

    override fun onDestroy() {
        KLog.d(TAG, "onDestroy()# CoordinateSocketService is stop!")
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // With client cleared, a close callback arriving after this takes the stop branch instead
        // of scheduling a reconnect.
        if (client != null) {
            client?.close()
            client = null
        }
        if (disposable != null && !disposable!!.isDisposed) disposable?.dispose()
        if (pushDisposable != null && !pushDisposable!!.isDisposed) pushDisposable?.dispose()
        mHandler.removeCallbacksAndMessages(null)
        KLog.d(TAG, "CoordinateSocketService is destroyed")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketPushEvent?) {
        if (event != null && !StringUtils.isEmpty(event.msg)) {
            sendMessage(event.msg)
        }
    }

    private fun sendMessage(message: String) {
        // Up to 30 ticks one second apart, the first immediately, so a message waits at most about
        // 30 seconds for an open socket; ticks while the client is null or closed are filtered
        // out, and a send that throws returns false so the next tick retries.
        pushDisposable = Flowable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS).onBackpressureDrop()
                .filter { client != null && client!!.isOpen }
                // Stops the remaining ticks once the message is sent, so it is sent only once.
                .takeUntil(Predicate<Long> {
                    try {
                        TLog.e(TAG, message)
                        client!!.send(message)
                        true
                    } catch (e: Exception) {
                        KLog.e(TAG, "sendMessage failed: ${e.message}")
                        false
                    }
                }).subscribe()
    }

    ///初始化websocket连接参数
    private fun initMessage(intent: Intent?) {
        KLog.i(TAG, "initMessage()~!")
        httpHeaders = HashMap()
        // The header value is the token with the registration info appended directly, with no
        // separator.
        httpHeaders["Ovo-Authorization"] = token + NetHeaderHelper.getRegisterInfo()

        taskId = intent?.getStringExtra("cruise.detail.id")
        KLog.i(TAG, "get bundle string taskid:$taskId~")

        var baseUrl = LoginUtils.getSPContentForKey(this.applicationContext, "BaseUrlKey")
        baseUrl = baseUrl.replace("/", "").replace("https:", "").replace("http:", "")
        KLog.i(TAG, "baseUrl xxxx kkkkk------------>:" + baseUrl)
        // The cached token goes into the query string as well as the header, which is why the logs
        // cut the URL at &token=.
        url = "wss://$baseUrl/check-coordinator/ws/joinTask?taskId=$taskId&token=" + LoginUtils.getCachedUserToken()
        KLog.i(TAG, "init websocket url:${url?.substringBefore("&token=")},base url:$baseUrl")
    }

    companion object {
        private const val MAX_RECONNECT = 5  //重连次数
        private const val RECONNECT_DELAY = 2000 //重连延迟时间
    }

    private val reconnectRunnable = Runnable {
        KLog.i(TAG, "reconnectRunnable()~重连次数：$reconnectCount 次")
        autoMessage()
    }

    /** 自动连接 */
    private fun autoMessage() {
        KLog.i(TAG, "autoMessage~connect to ws:${url?.substringBefore("&token=")}")
        if (StringUtils.isBlank(token)) {
            KLog.e(TAG, "token is null stop self()!")
            this.stopSelf()
            return
        }

        // Incrementing before the old client is closed matters: the old socket's onClose compares
        // its captured gen with the new value and bails out.
        val gen = ++connectGen
        if (client != null) {
            if (client != null) client?.close()
            client = null
        }
        client = JavaWebSocket.getInstance(url, httpHeaders, object : JavaWebSocket.OnGetWebSocketCallback {

            override fun onOpen(serverHandshake: ServerHandshake?) {
                KLog.d(TAG, "############ WebSocketClient connect onOpen()############$serverHandshake")
                sendMsgForWS()
                // A positive count means this open follows a reconnect, so subscribers get
                // CoordinateWsConnect(0).
                if (reconnectCount > 0) {
                    EventBus.getDefault().post(CoordinateWsConnect(0))
                }

                reconnectCount = 0
            }

            override fun onMessage(message: String?) {
                KLog.d(TAG, "onMessage==>" + message)
                reconnectCount = 0
                message?.let {
                    EventBus.getDefault().post(CoordinateWsEvent(message))
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                KLog.e(TAG, "############ WebSocketClient close ############")
                if (gen != connectGen) return
                // Reconnects only while the app is running and the service is still reported as
                // working; otherwise the service stops itself.
                if (client != null && ServiceUtils.isAppRunning(applicationContext) &&
                        ServiceUtils.isServiceWorking(applicationContext,
                                CoordinateSocketService::class.java)) {
                    client = null
                    reconnectCount++
                    if (reconnectRunnable != null) {
                        // Removing first keeps at most one pending reconnect, which runs
                        // autoMessage after 2000 ms.
                        mHandler.removeCallbacks(reconnectRunnable)
                        mHandler.postDelayed(reconnectRunnable, RECONNECT_DELAY.toLong())
                    }
                } else {
                    client = null
                    this@CoordinateSocketService.stopSelf()
                }
            }

            override fun onError(e: Exception?) {
                KLog.d(TAG, e!!.message)
            }
        })
        client!!.connect()
    }

    /** 发送心跳 */
    private fun sendMsgForWS() {
        KLog.i(TAG, "sendMsgForWS() 10秒后心跳发送！~")
        sendHeartJump()
        // Cancelling the previous interval keeps each reconnect from stacking another heartbeat
        // timer.
        if (disposable != null) disposable?.dispose()
        // After the immediate beat above, one more every 10 seconds; ticks dropped under
        // backpressure are skipped.
        disposable = Flowable.interval(10, TimeUnit.SECONDS).onBackpressureDrop().subscribe {
            sendHeartJump()
        }
    }

    private fun sendHeartJump() {
        KLog.i(TAG, "sendHeartJump()~")
        try {
            // Sends only over an open socket; if the socket is open but the app is no longer
            // running, the service stops instead, and any exception is only printed.
            if (client != null && client?.isOpen!!) {
                if (ServiceUtils.isAppRunning(applicationContext)) {
                    KLog.d(TAG, "############ WebSocketClient Send SYNC ############")
                    client?.send("Android socket")
                } else {
                    KLog.e(TAG, "client is isOpen ：false, stop self()!")
                    stopSelf()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when reading the cached token throws.
     */
    private fun getUserToken(): String? {
        try {
            return LoginUtils.getCachedUserToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
