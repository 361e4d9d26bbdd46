/*
 * Keeps one remote-control WebSocket connection alive inside a notification service and bridges it
 * to EventBus. A start command reads the cached login token, chooses the socket URL from the
 * configured base URL, and connects. A missing token stops the service, and a missing URL triggers
 * a server lookup that is retried with a growing delay. Incoming frames are reposted as
 * WebSocketMessageEvent, ControlSocketPushEvent payloads are stamped with the room key and sent
 * once the socket is open, and WebSocketServiceEvent starts or stops the link. Closes schedule
 * reconnects counted against MAX_RECONNECT, and onDestroy releases the client, subscriptions and
 * pending handler callbacks.
 */
package com.teldatro.lib_remote_control.utils

import android.content.Intent
import android.os.Handler
import android.os.IBinder

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.DataManager
import com.teldatro.event.websocket.WebSocketConnectEvent
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_remote_control.model.ControlSocketPushEvent
import com.teldatro.model.cruise.WebSocketServiceEvent
import com.teldatro.model.ungroup.ServerUrlModel
import com.teldatro.result.WSMessageResult
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.service.BaseNotificationService
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.websocket.JavaWebSocket
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.java_websocket.handshake.ServerHandshake

/**
 * WebSocketService，实现WebSocket的连接、通信
 *
 */
class ControlSocketService : BaseNotificationService() {
    private val TAG = "ControlSocketService"
    /**
     * Current socket; it is replaced on every connect, and onClose compares against it so that
     * callbacks from superseded sockets are ignored.
     */
    private var client: JavaWebSocket? = null
    private var url:String? = null
    /**
     * Headers passed to JavaWebSocket.getInstance; initMessage resets this to an empty map on each
     * start command.
     */
    private var httpHeaders: HashMap<String?, String?>? = null
    /**
     * Holds the latest send loop from sendMessage, disposed in onDestroy.
     */
    private var pushDisposable: Disposable? = null
    private var disposable: Disposable? = null
    /**
     * Built with the no-arg constructor, so it posts to the Looper of the thread that creates the
     * service, normally the main thread; reconnects and address retries run there.
     */
    private val mHandler = Handler()
    private var token: String? = null
    /**
     * Closes since the last successful open or message; onOpen and onMessage reset it to 0.
     */
    private var reconnectCount = 0
    /**
     * Delay in ms before the next server-address retry; retryGetAddress grows it by 2000 per call.
     */
    private var reconnectDelay = 1000;
    /**
     * 重新连接的线程
     */
    private val reconnectRunnable = Runnable {
        // 重连
        autoMessage()
    }

    /**
     * A separate instance from reconnectRunnable, so removing pending address retries does not
     * cancel a pending socket reconnect, and vice versa.
     */
    private val reconnectNewRunnable = Runnable {
        autoMessage()
    }

    /**
     * MAX_RECONNECT bounds the closes counted in onClose; RECONNECT_DELAY is the fixed wait in ms
     * before reconnecting after a close.
     */
    companion object {
        private val MAX_RECONNECT = 5
        private val RECONNECT_DELAY = 2 * 1000 //如果失败，重连时间间隔
    }

    override fun getServiceChannelId(): Int {
        return 8
    }

    /**
     * Returning null makes the service start-only; callers cannot bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        KLog.d(TAG, "onCreate()# WebSocketService is running")
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on each start command. The token is refreshed, and initMessage sets url before
     * autoMessage runs, so autoMessage connects instead of falling back to the address lookup.
     */
    override fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        KLog.d(TAG, "onServiceStartCommand()# WebSocketService is running")
        token = getUserToken()
        initMessage()
        autoMessage()
    }

    override fun onDestroy() {
        KLog.d(TAG, "onDestroy()# WebSocketService is stop!")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (client != null) {
            client!!.close()
            client = null
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (pushDisposable != null && !pushDisposable!!.isDisposed) {
            pushDisposable!!.dispose()
        }
        // Drops pending reconnect and address-retry runnables so none of them calls autoMessage on
        // a destroyed service.
        mHandler.removeCallbacksAndMessages(null)
        KLog.d(TAG, "WebSocketService is destroyed")
        super.onDestroy()
    }

    /**
     * Start/stop switch. Start tears down any current socket and reconnects with a freshly read
     * token. Stop closes the socket and disposes disposable, but does not stop the service itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebSocketServiceEvent?) {
        if (event == null)
            return
        if (event.isStart) {
            if (client != null) {
                client!!.close()
                client = null
            }
            token = getUserToken()
            autoMessage()
        } else {
            if (client != null) {
                client!!.close()
                client = null
            }
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }


    /**
     * Forwards an outgoing control message: the JSON text in msg gets its "key" field set to the
     * room key, overwriting any existing value, and is then queued for sending. For example,
     * {"isScreen":1} gains "key":"zhanting" alongside isScreen. An empty msg is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ControlSocketPushEvent?) {
        if (event == null){
            return
        }
        if(!StringUtils.isEmpty(event.msg)){
            val jsonObject = JSONObject.parseObject(event.msg)
            jsonObject["key"] = RoomKeyConstants.KEY_ROOM_ID
            val temp = jsonObject.toString()
            sendMessage(temp)
        }

    }

    /**
     * Tries to send once per second for up to 30 ticks, starting immediately, and skips ticks
     * while the socket is missing or closed. The stream completes on the first send that does not
     * throw, so a socket that stays closed for about 30 seconds means the message is never sent.
     */
    private fun sendMessage(message:String){
        pushDisposable = Flowable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .filter { t ->
                client != null && client!!.isOpen
            }
            // Completes once the message is sent; if send throws, the next tick tries again.
            .takeUntil(Predicate<Long> {
                try {
                    TLog.e(TAG,message)
                    client!!.send(message)
                    true
                }catch (ignore:Exception){
                    false
                }
            }).subscribe()
    }

    /**
     * 初始化发送信息
     */
    private fun initMessage() {
        // A fresh empty header map each time; this class adds no headers to it.
        httpHeaders = HashMap<String?, String?>()
        val manager = DataManager.getInstance()
        var baseUrl =  manager?.baseUrl
        // Chooses between two fixed endpoints depending on whether the base URL contains
        // "wistore", then passes the choice through DataManager.toBackend before storing it in
        // url.
        url = DataManager.toBackend(if(manager !=null && !baseUrl.isNullOrEmpty() && baseUrl.contains("wistore")){
            "wss://paas.showroom-b.example/open/paas/webSocket/showroom"
        }else{
            "wss://paas.showroom-a.example/open/paas/webSocket/showroom"
        })
    }

    /**
     * Connects or reconnects, and is also the target of both handler runnables. The checks run in
     * order: no token stops the service, no URL starts the address lookup instead of connecting,
     * and otherwise any old socket is closed before a new one is created.
     */
    private fun autoMessage() {
        if(StringUtils.isBlank(token)){
            stopSelf()
            return
        }
        if(StringUtils.isBlank(url)){
            getSeverAddress()
            return
        }
        if (client != null) {
            client!!.close()
            client = null
        }
        // Captured by the callbacks below and set to the new client after getInstance returns, so
        // onClose can tell whether a close belongs to the current socket.
        var socket: JavaWebSocket? = null
        client = JavaWebSocket.getInstance(url, httpHeaders, object : JavaWebSocket.OnGetWebSocketCallback {
            override fun onOpen(handshakedata: ServerHandshake?) {

                KLog.d(TAG, "############ WebSocketClient connect ############")
                sendMsgForWS()
                reconnectCount = 0
            }

            // Any inbound frame counts as liveness and resets reconnectCount. A frame containing
            // the marker text also posts WebSocketConnectEvent(true). Every frame is then parsed
            // into WSMessageResult and reposted together with its raw text.
            override fun onMessage(str: String?) {
                KLog.d(TAG, str)
                reconnectCount = 0
                if (str?.contains("你很帅") == true) {
                    KLog.d(TAG, "onMessage()# 你很帅")
                    val messageEvent = WebSocketConnectEvent(true)
                    EventBus.getDefault().post(messageEvent)
                }
                val resultMessage = JSON.parseObject(str, WSMessageResult::class.java)
                val messageEvent = WebSocketMessageEvent(resultMessage)
                messageEvent.msg = str
                EventBus.getDefault().post(messageEvent)
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                KLog.d(TAG, "############ WebSocketClient close ############")
                // A close from an older socket, arriving after client has been replaced, is
                // ignored.
                if (client != null && client !== socket) {
                    return
                }
                // Three outcomes. If the network is down, the service stops. If the network is up,
                // autoMessage is scheduled after RECONNECT_DELAY and the attempt is counted, and
                // the service is asked to stop once the count equals MAX_RECONNECT. If there is no
                // client or the service is not running, the service stops.
                if (client != null && ServiceUtils.isServiceWorking(applicationContext, ControlSocketService::class.java)) {
                    if(!NetUtils.isNetworkConnected(applicationContext)){
                        client = null
                        stopSelf()
                    }else{
                        client = null
                        if (reconnectCount == MAX_RECONNECT) {
                            stopSelf();
                        }
                        reconnectCount++
                        if (null != reconnectRunnable) {
                            mHandler.removeCallbacks(reconnectRunnable)
                            // Removing the callback first keeps at most one reconnect pending,
                            // even if several closes arrive within the delay.
                            mHandler.postDelayed(reconnectRunnable, RECONNECT_DELAY.toLong())
                        }
                    }
                } else {
                    client = null
                    stopSelf()
                }
            }

            override fun onError(ex: Exception?) {
                KLog.d(TAG, ex?.message)
            }
        })
        socket = client
        // connect runs only after socket and client are both set, so the callbacks it triggers,
        // such as onOpen calling sendMsgForWS, see the current instance.
        client!!.connect()
    }

    /**
     * 发送同步信息
     */
    private fun sendMsgForWS() {
        KLog.d(TAG, "############ WebSocketClient Send SYNC ############")
        if (client != null) {
            // Sent right after each open: a fixed sync frame with isScreen 0 and the same key
            // value as RoomKeyConstants.KEY_ROOM_ID.
            client!!.send("{\"isScreen\":0, \"key\":\"zhanting\"}")
        }
    }

    /**
     * Any exception while reading the cached token yields null, which makes autoMessage stop the
     * service.
     */
    private fun getUserToken():String?{
        var token:String? = null
        try{
            token = LoginUtils.getCachedUserToken()
        }catch ( e:Exception){
            e.printStackTrace()
        }
        return token;
    }


    /**
     * Asks the backend for the socket address. On success, the model is cached as JSON under
     * SERVER_NEW_ADDR_KEY and url is taken from websocketServerUrl; a blank value stops the
     * service. A null body, an exception while storing, or a non-success result code schedules a
     * retry. A transport failure also retries, unless its code is 404, which stops the service.
     */
    private fun getSeverAddress(){
        val api = CommonApi.getInstance()
        val param = OkHttpRequestParams()

        api.getServerUrl(param, object : OnResponseCallback<ServerUrlModel>(){
            override fun onSuccess(data: ServerUrlModel?) {
                super.onSuccess(data)
                try {
                    if(data != null){
                        KLog.i(TAG, "set dev supportt server: " + JSONObject.toJSONString(data))
                        EasyDataStore.putData(
                            applicationContext,
                            "SERVER_NEW_ADDR_KEY",
                            JSONObject.toJSONString(data)
                        )

                        url = data.websocketServerUrl
                        if(StringUtils.isBlank(url)){
                            stopSelf()
                        }
                    }else{
                        retryGetAddress()
                    }
                }catch (ignore:Exception){
                    ignore.printStackTrace()
                    retryGetAddress()
                }
            }

            override fun onSuccessError(resultCode: String?, msg: String?) {
                super.onSuccessError(resultCode, msg)
                retryGetAddress()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if(errorCode == 404){
                    stopSelf()
                }else{
                    retryGetAddress()
                }
            }
        })
    }

    private fun retryGetAddress(){
        // Backoff for address retries: starting from 1000 ms, the delay goes 3000, 5000, and so on
        // up to 19000, then 21000, and stays at 21000 because the guard only adds while the delay
        // is at most 20000.
        if(reconnectDelay <= 1000 * 20){
            reconnectDelay += 1000 * 2;
        }
        if (null != reconnectNewRunnable) {
            // The retry calls autoMessage, which runs getSeverAddress again while url is still
            // blank.
            mHandler.removeCallbacks(reconnectNewRunnable)
            mHandler.postDelayed(reconnectNewRunnable, reconnectDelay.toLong())
        }
    }

    /**
     * Builds a WSMessageResult field by field from the parsed frame; a missing msgType becomes 0.
     */
    private fun getResult(jsonObject: JSONObject): WSMessageResult {
        val wsMessageResult = WSMessageResult()
        wsMessageResult.dataType = jsonObject.getString("dataType")
        wsMessageResult.msgType = if (jsonObject.getInteger("msgType") == null) 0 else jsonObject.getInteger("msgType")
        val msgJson = jsonObject.getJSONObject("msg")
        wsMessageResult.msg = getListObj(msgJson)
        wsMessageResult.srcSessionId = jsonObject.getString("srcSessionId")
        wsMessageResult.targetSessionId = jsonObject.getString("targetSessionId")
        return wsMessageResult
    }

    /**
     * Copies the message body. content and customers are re-serialized to JSON text, and objectId
     * defaults to 0 and messageType to -1 when absent.
     */
    private fun getListObj(msgJson: JSONObject): GetMessageListObj {
        val obj = GetMessageListObj()
        obj.content = msgJson.getJSONObject("content").toJSONString()
        obj.customers = msgJson.getJSONObject("customers").toJSONString()
        obj.createTime = msgJson.getString("createTime")
        obj.description = msgJson.getString("description")
        obj.id = msgJson.getString("id")
        obj.objectId = if (msgJson.getInteger("objectId") == null) 0 else msgJson.getInteger("objectId")
        obj.objectIds = msgJson.getString("objectIds")
        obj.objectType = msgJson.getString("objectType")
        obj.objectURL = msgJson.getString("objectURL")
        obj.option = msgJson.getString("option")
        obj.srcUserId = msgJson.getString("srcUserId")
        obj.status = msgJson.getString("status")
        obj.targetUserId = msgJson.getInteger("targetUserId")
        obj.messageType = if (msgJson.getInteger("messageType") == null) -1 else msgJson.getInteger("messageType")

        return obj
    }
}
