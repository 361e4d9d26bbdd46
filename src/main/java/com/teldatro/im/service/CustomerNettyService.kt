/*
 * Keeps a customer-service chat connection open over a WebSocket inside a notification-backed
 * Android service. It forwards outgoing chat messages taken from the event bus and turns incoming
 * server frames into bus events. Each start command builds the login URL and then opens a client
 * whose callbacks route frames by their integer "command" field. A successful login reply starts a
 * heartbeat on the main-thread Handler. A close while the app's task is on top schedules a
 * reconnect whose delay grows by one second per attempt until an open resets it. The session flag,
 * delay, client and Handler callbacks are shared by these callbacks and cleared in onDestroy.
 */
package com.teldatro.im.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.im.event.CustomerMsgEvent
import com.teldatro.im.event.CustomerSessionEvent
import com.teldatro.im.event.MsgGetStatusEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.im.IMMessage
import com.teldatro.service.BaseNotificationService
import com.teldatro.websocket.JavaWebSocket
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.java_websocket.handshake.ServerHandshake

class CustomerNettyService : BaseNotificationService() {
    private val TAG = "CustomerNettyService"
    private var client: JavaWebSocket? = null
    private val mHandler = Handler()
    /**
     * The heartbeat sends a ping only while a client exists. It removes any queued copy of itself
     * before reposting, so one instance stays queued and fires every HEART_DELAY (15 s).
     */
    private val heartRunnable: Runnable? = object : Runnable {
        override fun run() {
            if (client != null) {
                sendHeartMessage()
            }
            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, HEART_DELAY.toLong())
        }
    }
    /**
     * Reconnecting calls autoMessage, which builds a fresh client from the url and headers
     * prepared by initMessage.
     */
    private val reconnectRunnable: Runnable? = Runnable { autoMessage() }
    /**
     * Backoff in milliseconds, raised on each close that reconnects. Three closes without an open
     * in between give waits of 1000, 2000 and 3000 ms. It is reset to 0 in onOpen and onDestroy.
     */
    private var delayTime = 0
    private var disposable: Disposable? = null
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        KLog.d(TAG, "WebNettyService is running")
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Both Handler callbacks are removed before the client is closed and nulled, so no queued
     * heartbeat or reconnect runs afterwards. isSessionFinish is cleared so a later start can
     * reconnect.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        delayTime = 0
        isSessionFinish = false
        if (reconnectRunnable != null) {
            mHandler.removeCallbacks(reconnectRunnable)
        }
        if (heartRunnable != null) {
            mHandler.removeCallbacks(heartRunnable)
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (client != null) {
            client!!.close()
            client = null
        }
        KLog.d(TAG, "WebNettyService is destroyed")
    }

    /**
     * initMessage must run before autoMessage, because autoMessage reads the url and httpHeaders
     * it sets.
     */
    override fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        initMessage()
        autoMessage()
    }

    /**
     * Runs on the main thread and builds a JSON frame from the nested message. A msgType of 0
     * sends the text body; any other type sends the url field under "message" instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CustomerMsgEvent) {
        if (null !== event.message) {
            val message = event.message.message.message
            val msgType = event.message.message.msgType
            val command = event.message.message.command
            val toUserId = event.message.message.toUserId.toString()
            val version = event.message.message.version
            val gid = event.message.message.gid
            val data = JSONObject()
            if (msgType == 0) {
                //文本
                data["message"] = message
            } else {
                //图片
                data["message"] = event.message.message.url
            }
            data["msgType"] = msgType
            data["command"] = command
            data["version"] = version
            data["gid"] = gid
            val msgString = data.toString()
            sendMessage(msgString)
        }
    }

    /**
     * client!! throws when no client exists, for example between a close and the delayed
     * reconnect. The catch prints the stack trace and drops the frame.
     */
    private fun sendMessage(message: String) {
        KLog.d(TAG, message)
        try {
            client!!.send(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*===========================自动重连=============================*/
    private var httpHeaders: MutableMap<String?, String?>? = null
    private var url: String? = null
    private var isSessionFinish = false
    /**
     * Chooses between two fixed login endpoints and passes the choice through
     * DataManager.toBackend. A null DataManager instance, or isFormServer() returning false,
     * selects the second endpoint.
     */
    private fun initMessage() {
        httpHeaders = HashMap()
        val instance = DataManager.getInstance()
        url = DataManager.toBackend(if (instance != null && instance.isFormServer()
        ) "wss://203.0.113.1:8887/login" else "wss://203.0.113.2:8887/login")
    }

    /**
     * The token goes in as a query parameter. With no user, Kotlin string interpolation produces
     * "token=null". connect is called only if getInstance returned a client.
     */
    private fun autoMessage() {
        val customerToken = AppDataAttach.getUser()?.customerToken
        val url2 = "$url?token=$customerToken"
        KLog.d("wsdebug", " url:$url")
        client = JavaWebSocket.getInstance(url2, httpHeaders, object : JavaWebSocket.OnGetWebSocketCallback {
            override fun onOpen(serverHandshake: ServerHandshake?) {
                KLog.d(TAG, "############ WebSocketClient connect ############")
                //重连成功，重置延迟时间
                if (delayTime > 0) {
                    delayTime = 0
                }
            }

            override fun onMessage(message: String?) {
                KLog.d(TAG, message)
                // Each frame is parsed as JSON and routed by "command". optInt yields 0 when the
                // field is absent, which matches HEART_CODE. Any parse or handler exception is
                // swallowed silently.
                try {
                    val mesJson = org.json.JSONObject(message)
                    when (mesJson.optInt("command")) {
                        HEART_CODE -> {
                        }
                        // Only a login reply with code 0 starts the heartbeat. Posting through
                        // mHandler runs it on the main thread.
                        LOGIN_CODE -> {
                            val code = mesJson.optInt("code")
                            if (code == 0) {
                                //正常连接
                                mHandler.post(heartRunnable)
                            }
                        }
                        MSG_SEND_CODE -> {
                        }
                        // A live message is marked status 2 and its gid is copied from mid before
                        // it is published. It is then acknowledged with a read-status frame that
                        // uses the same mid for both bounds.
                        MSG_GET_CODE -> {
                            //消息到达，收到正常消息
                            val msg = JSON.parseObject(message, IMMessage::class.java)
                            msg.status = 2
                            msg.gid = msg.mid
                            EventBus.getDefault()
                                .post(MsgGetStatusEvent(msg, null, false))
                            updateMsgOffStatus(msg.mid.toString(), msg.mid.toString())
                        }
                        MSG_RECEIVED_CODE -> {
                        }
                        // The whole offline batch is published with the offline flag set to true.
                        // The last and first mids are sent as minMid and maxMid, and page 1 is
                        // requested again. An empty or null list sends nothing further.
                        MSG_OFF_RECEIVED_CODE -> {
                            //离线消息返回
                            val msgs =
                                JSON.parseArray(mesJson.optString("messages"), IMMessage::class.java)
                            if (!ListUtils.isEmpty(msgs)) {
                                EventBus.getDefault().post(MsgGetStatusEvent(null, msgs, true))
                                val firstMsgId = msgs[0].mid.toString()
                                val lastMsgId = msgs[msgs.size - 1].mid.toString()
                                updateMsgOffStatus(lastMsgId, firstMsgId)
                                getMsgOffLine(1)
                            }
                        }
                        MSG_OFF_READ_CODE -> {
                        }
                        // A robot handover message is tagged with customerId "-1" and fromUserId 0
                        // before it is published to the UI.
                        CUSTOMER_MACHINE -> {
                            //转接机器人
                            val machineMsg = JSON.parseObject(message, IMMessage::class.java)
                            machineMsg.customerId = CUSTOMER_MACHINE.toString()
                            machineMsg.fromUserId = 0
                            EventBus.getDefault().post(MsgGetStatusEvent(machineMsg, null, false))
                        }
                        // Setting this flag stops onClose from scheduling a reconnect after the
                        // server ends the session.
                        CUSTOMER_FINISH -> {
                            //服务会话结束
                            isSessionFinish = true
                            EventBus.getDefault().post(CustomerSessionEvent())
                        }
                        else -> {

                        }
                    }
                } catch (e: Exception) {
                }
            }

            // A reconnect is queued only when a client existed, isAppRunning is true and the
            // session has not finished. Every branch nulls client, so sendMessage drops frames
            // until a new client exists.
            override fun onClose(code: Int, msg: String?, remote: Boolean) {
                KLog.d(TAG, "############ WebSocketClient close ############" + "msg = " + msg + ",code = " + code)
                if (client != null) {
                    if (isAppRunning(applicationContext)) {
                        client = null
                        if (reconnectRunnable != null) {
                            if (!isSessionFinish) {
                                delayTime += RECONNECT_DELAY
                                mHandler.removeCallbacks(reconnectRunnable)
                                mHandler.postDelayed(reconnectRunnable, delayTime.toLong())
                            }
                        }
                    } else {
                        client = null
                    }
                } else {
                    client = null
                }
            }

            override fun onError(ex: Exception?) {
                KLog.d(TAG, ex?.message)
            }
        })
        if (client != null) {
            client!!.connect()
        }
    }

    /**
     * The heartbeat frame carries command 0, the same value handled as HEART_CODE on receipt.
     */
    private fun sendHeartMessage() {
        val mesJson = "{\"msg\":\"ping-pong\",\"command\":0,\"version\":1}"
        sendMessage(mesJson)
    }

    //获取离线消息
    private fun getMsgOffLine(pageSize: Int) {
        val data = JSONObject()
        data["page"] = pageSize
        data["command"] = MSG_OFF_REQUEST_CODE
        data["limit"] = 20
        val msgString = data.toJSONString()
        sendMessage(msgString)
    }

    //更新消息状态
    private fun updateMsgOffStatus(minMid: String, maxMid: String) {
        val data = JSONObject()
        data["version"] = 1
        data["command"] = MSG_OFF_READ_CODE
        data["minMid"] = minMid
        data["maxMid"] = maxMid
        val msgString = data.toJSONString()
        sendMessage(msgString)
    }

    /**
     * Scans up to 100 tasks from getRunningTasks. It returns true only when a task's top activity
     * and base activity both belong to this package, and false for a null context.
     */
    fun isAppRunning(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.getRunningTasks(100)
        var topActivity: ComponentName?
        if (tasks.size > 0) {
            for (runningTaskInfo in tasks) {
                topActivity = runningTaskInfo.topActivity
                if (topActivity?.packageName == context.packageName && runningTaskInfo.baseActivity?.packageName == context.packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Channel id 14 is the value this service reports to BaseNotificationService.
     */
    override fun getServiceChannelId(): Int {
        return 14
    }

    companion object {
        /**
         * Both delays are in milliseconds.
         */
        private const val HEART_DELAY = 15 * 1000 //心跳延时
        private const val RECONNECT_DELAY = 1 * 1000 //重连延时
        /**
         * Command codes are compared with the "command" field of frames. The negative codes mark
         * the robot handover and the end of a session.
         */
        private const val HEART_CODE = 0
        private const val LOGIN_CODE = 2
        private const val MSG_SEND_CODE = 3
        private const val MSG_GET_CODE = 4
        private const val MSG_RECEIVED_CODE = 6
        private const val MSG_OFF_RECEIVED_CODE = 7
        private const val MSG_OFF_READ_CODE = 8
        private const val MSG_OFF_REQUEST_CODE = 9
        private const val CUSTOMER_MACHINE = -1
        private const val CUSTOMER_FINISH = -3
    }
}
