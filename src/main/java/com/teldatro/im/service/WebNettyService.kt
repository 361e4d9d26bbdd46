/*
 * Keeps one WebSocket connection to the IM backend alive while the service runs and bridges it to
 * the rest of the app through EventBus. Outgoing chat and revocation events are turned into JSON
 * and written to the socket. Incoming frames are routed on their integer "command": they are saved
 * through DbService, acknowledged with a confirm frame where needed, and reposted as app events. A
 * login reply starts a repeating heartbeat. An unexpected close schedules up to two delayed
 * reconnects with a growing delay, and a third close stops the service; a successful open resets
 * that count. The socket callbacks and the handler share the fields `client`, `command`, `num`,
 * `delayTime` and the two session flags.
 */
package com.teldatro.im.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.data.DataManager
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AltMessageCache
import com.teldatro.dblib.database.model.ImMessage
import com.teldatro.dblib.database.model.OffLineMsgCache
import com.teldatro.dblib.database.model.UserCache
import com.teldatro.im.event.CustomerSessionEvent
import com.teldatro.im.event.ImMsgEvent
import com.teldatro.im.event.MsgCreateGroupEvent
import com.teldatro.im.event.MsgGetStatusEvent
import com.teldatro.im.event.MsgMyRevocationEvent
import com.teldatro.im.event.MsgOfflineEvent
import com.teldatro.im.event.MsgRevocationEvent
import com.teldatro.im.event.MsgSuccessEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.im.GroupNameMsg
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.SuccessMessage
import com.teldatro.model.ungroup.User
import com.teldatro.service.BaseNotificationService
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.websocket.JavaWebSocket
import com.socks.library.KLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.java_websocket.handshake.ServerHandshake

@Suppress("DEPRECATION")
class WebNettyService : BaseNotificationService() {
    private val TAG = "WebNettyService"
    override fun getServiceChannelId(): Int = 14
    /**
     * Counts closes since the last successful open; onOpen resets it to 1, and onClose stops the
     * service once it passes maxNum.
     */
    private var num = 1
    private val maxNum = 3
    private var mgr: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private val mHandler = Handler()
    /**
     * Set on the first reconnect-triggering close and never cleared in this class, so
     * offline-count frames are ignored for the rest of this service instance.
     */
    private var isReconnection: Boolean = false
    private var url: String? = null
    private var httpHeaders: MutableMap<String?, String?>? = null
    private var client: JavaWebSocket? = null
    /**
     * Holds the command of the most recent incoming frame; onClose reads it to skip reconnecting
     * when that frame was MSG_QUIT_CODE.
     */
    private var command: Int = 0
    /**
     * Lets socket callbacks that arrive after onDestroy tell that the service is gone and ignore
     * the event or shut the client down.
     */
    private var isRunning = false
    /**
     * Reconnect delay in milliseconds; it grows by RECONNECT_DELAY on each close and is reset to 0
     * on open and on destroy.
     */
    private var delayTime: Int = 0
    /**
     * Set when a CUSTOMER_FINISH frame arrives; while true, onClose schedules no reconnect.
     */
    private var isSessionFinish: Boolean = false
    private var disposable: Disposable? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        KLog.d(TAG, "WebNettyService is running")
        super.onCreate()
        isRunning = true
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mgr = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The partial wake lock is acquired with no timeout and released only in onDestroy, so it
        // keeps the CPU awake for the whole service lifetime.
        wakeLock = mgr?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock")
        wakeLock?.acquire()
    }


    override fun onDestroy() {
        // Cleared first so callbacks fired while the client closes below take the "service
        // destroyed" branches.
        isRunning = false
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        delayTime = 0
        isSessionFinish = false
        // Cancels pending heartbeat and reconnect runnables so neither reopens a socket after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (client != null) {
            client!!.close()
            client = null
        }
        KLog.d(TAG, "WebNettyService is destroyed")
        wakeLock!!.release()
        super.onDestroy()
    }

    override fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        // initMessage must run first because autoMessage builds the socket address from `url` and
        // `httpHeaders`.
        initMessage()
        autoMessage()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(imMsgEvent: ImMsgEvent) {
        val sendMessageBean = imMsgEvent.message
        if (sendMessageBean == null) return
        val textBodyBean = sendMessageBean.message
        val message = textBodyBean.message
        val msgType = textBodyBean.msgType
        val command = textBodyBean.command
        val toUserId = textBodyBean.toUserId
        val version = textBodyBean.version
        val gid = textBodyBean.gid
        val extra = textBodyBean.extra
        val obj = JSONObject()
        // These four types carry their content in `message`; every other type sends the `url`
        // field in the "message" key instead.
        if (msgType == 0 || msgType == 10 || msgType == 20 || msgType == 21) {
            obj["message"] = message
        } else {
            obj["message"] = textBodyBean.url
        }
        // A non-zero groupId addresses the group and leaves toUserId out of the frame.
        if (textBodyBean.groupId != 0) {
            obj["groupId"] = textBodyBean.groupId
        } else {
            obj["toUserId"] = toUserId
        }
        // toUserIds is added only when it is non-null and non-empty.
        if (textBodyBean.toUserIds != null && textBodyBean.toUserIds.size != 0) {
            obj["toUserIds"] = textBodyBean.toUserIds
        }
        obj["msgType"] = msgType
        obj["command"] = command
        obj["version"] = version
        obj["gid"] = gid
        obj["extra"] = extra
        // coverTopMid is written only when it is non-zero.
        if (textBodyBean.coverTopMid != 0L) {
            obj["coverTopMid"] = textBodyBean.coverTopMid
        }
        sendMessage(obj.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(imMsgEvent: MsgRevocationEvent) {
        val message = imMsgEvent.message
        if (message != null) {
            val mid = message.mid.toLong()
            val command = message.command
            val version = message.version
            val toUserId = message.toUserId
            val groupId = message.groupId
            val time = message.time
            val obj = JSONObject()
            obj["mid"] = mid
            obj["command"] = command
            obj["version"] = version
            // Type 0 revokes in a one-to-one chat addressed by toUserId; any other type addresses
            // groupId.
            if (imMsgEvent.type == 0) {
                obj["toUserId"] = toUserId
            } else {
                obj["groupId"] = groupId
            }
            KLog.d(TAG, obj.toString())
            sendMessage(obj.toString())
        }
    }

    /**
     * If `client` is null, for example between a close and the reconnect, the exception is caught
     * and the frame is not sent.
     */
    private fun sendMessage(msg: String) {
        KLog.d(TAG, msg)
        try {
            client!!.send(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun initMessage() {
        httpHeaders = HashMap()
        val dataManager = DataManager.getInstance()
        // Picks one of two backend addresses depending on DataManager's isFormServer flag; when
        // there is no DataManager instance, the second address is used.
        url = DataManager.toBackend(if (dataManager != null && dataManager.isFormServer) {
            "wss://203.0.113.10:8887/login"
        } else {
            "wss://203.0.113.20:8887/login"
        })
    }

    private fun autoMessage() {
        // The stored "imToken" is appended as a query parameter; when none is stored, an empty
        // token is sent.
        val socketUrl = url + "?token=" + EasyDataStore.getData(applicationContext, "imToken", "")
        KLog.d("qiuqi", " url:" + url)
        client = JavaWebSocket.getInstance(socketUrl, httpHeaders, object : JavaWebSocket.OnGetWebSocketCallback {
            override fun onOpen(serverHandshake: ServerHandshake?) {
                KLog.d(TAG, "############ WebSocketClient connect ############")
                // A successful open resets the reconnect counter and the delay, so the next drop
                // starts again at one step.
                num = 1
                if (delayTime > 0) {
                    delayTime = 0
                }
            }


            override fun onClose(code: Int, msg: String?, remote: Boolean) {
                KLog.d(TAG, "############ WebSocketClient close ############" + "msg = " + msg + ",code = " + code)
                // A close after onDestroy only tears the client down and never reconnects.
                if (!isRunning) {
                    KLog.e(TAG, "you have recive an close event, but current service has destroyed! you need stop the websocket client instance! ")
                    if (client != null) {
                        try {
                            KLog.e(TAG, "try to close blocking websocket!")
                            client!!.closeBlocking()
                            client = null
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }

                    }
                    return
                }
                // Reconnect is attempted only while a client exists, one of this app's tasks has
                // both its top and base activity in this package, and the last command was not
                // quit.
                if (client != null && isAppRunning(applicationContext) && command != MSG_QUIT_CODE) {
                    isReconnection = true
                    client = null
                    if (reconnectRunnable != null && !isSessionFinish) {
                        // Trace from a fresh open (num = 1, delay 0): the first close gives num 2
                        // and a 5000 ms reconnect, the second gives num 3 and 10000 ms, and the
                        // third gives num 4, which exceeds maxNum and stops the service.
                        delayTime += RECONNECT_DELAY
                        KLog.d(TAG, (++num).toString() + "次数:" + delayTime + "时长")
                        if (num > maxNum) {
                            stopSelf()
                            return
                        }
                        // Removing the pending reconnect first keeps at most one reconnect
                        // scheduled.
                        mHandler.removeCallbacks(reconnectRunnable)
                        mHandler.postDelayed(reconnectRunnable, delayTime.toLong())
                    }
                } else {
                    client = null
                }
            }


            override fun onMessage(msg: String?) {
                KLog.d(TAG, msg)
                if (!isRunning) {
                    KLog.e(TAG, "you have receive an onMessage event, but current service has destroyed! ignore it! ")
                    return
                }
                try {
                    // Stored in the field, not a local variable, because onClose later checks it
                    // for the quit command.
                    command = org.json.JSONObject(msg).optInt("command")
                    // Only a login reply whose code equals HEART_CODE starts the heartbeat.
                    if (command == LOGIN_CODE) {
                        val code = org.json.JSONObject(msg).optInt("code")
                        if (code == HEART_CODE) {
                            mHandler.post(heartRunnable)
                        }
                    } else if (command == MSG_GET_CODE || command == MSG_REVOCATION_CODE || command == MSG_GROUPINFO_CODE || command == MSG_ADD_GROUPMEMBER_CODE || command == MSG_GROUP_KICK_CODE || command == MSG_GROUP_RECEIVE_CODE || command == MSG_EXIT_GROUP_CODE) {
                        val imSessionBean = ImMessage()
                        // The session row is keyed by the cached user id and tagged below with
                        // either the group or the peer user.
                        imSessionBean.id = LoginUtils.getCachedUserId().toInt()

                        val message = JSON.parseObject(msg, IMMessage::class.java)
                        // Incoming messages are marked status 2, and gid is set to the server
                        // message id.
                        message.status = 2
                        message.gid = message.mid
                        if (message.groupId != 0) {
                            // For msgType 10, extra is parsed as a JSON array, and an alert record
                            // is saved when it holds the current user's id.
                            if (message.msgType == 10) {
                                val arrays = JSON.parseArray(message.extra)
                                if (arrays.contains(LoginUtils.getCachedUserId().toInt())) {
                                    val bean = AltMessageCache()
                                    bean.id = LoginUtils.getCachedUserId().toInt()
                                    bean.groupId = message.groupId
                                    DbService.getInstance(applicationContext).saveAltMsg(bean)
                                }
                            } else if (message.msgType == 7) {
                                //弹出改群名的提示
                                val fromUserId = GsonUtils.fromJson(message.message, GroupNameMsg::class.java).fromUserId
                                // A group-rename notice saves an alert record unless the rename
                                // came from the current user.
                                val cachedUserId: String? = LoginUtils.getCachedUserId()
                                if (cachedUserId == null || fromUserId != cachedUserId) {
                                    val bean = AltMessageCache()
                                    bean.id = LoginUtils.getCachedUserId().toInt()
                                    bean.groupId = message.groupId
                                    DbService.getInstance(applicationContext).saveAltMsg(bean)
                                }
                            }
                            imSessionBean.groupId = (message.groupId)
                            // Type 1 confirms with groupId, while the else branch uses type 0 and
                            // fromUserId, matching confirmMsg's key choice.
                            confirmMsg(message.mid, message.groupId, 1)
                        } else {
                            imSessionBean.fromUserId = (message.fromUserId)
                            confirmMsg(message.mid, message.fromUserId, 0)
                        }

                        DbService.getInstance(applicationContext).saveImessage(imSessionBean)
                        EventBus.getDefault().post(MsgGetStatusEvent(message, null, false))
                    } else if (command == MSG_REVOCATION_SELF_CODE) {
                        val imBean = JSON.parseObject(msg, IMMessage::class.java)
                        imBean.status = 2
                        imBean.gid = imBean.mid
                        EventBus.getDefault().post(MsgMyRevocationEvent(imBean))
                    } else if (command == MSG_GROUP_GET_CODE) {
                        KLog.d("qiuqi", " url:")
                        val imBean = JSON.parseObject(msg, IMMessage::class.java)
                        imBean.status = 2
                        imBean.gid = imBean.mid
                        if (imBean.groupId != 0) {
                            confirmMsg(imBean.mid, imBean.groupId, 1)
                        } else {
                            confirmMsg(imBean.mid, imBean.fromUserId, 0)
                        }
                        EventBus.getDefault().post(MsgCreateGroupEvent(imBean))
                    } else if (command == MSG_RECEIVED_CODE) {
                        val bean = JSON.parseObject(msg, SuccessMessage::class.java)
                        EventBus.getDefault().post(MsgSuccessEvent(bean))
                    } else if (command == MSG_OFF_RECEIVED_CODE || command == MSG_OFF_REVOCATION_CODE) {
                        // Offline counts are stored and posted only before the first reconnect; a
                        // frame without groupId is keyed by fromUserId.
                        if (!isReconnection) {
                            val count = org.json.JSONObject(msg).optInt("count")
                            val groupId = org.json.JSONObject(msg).optString("groupId")
                            val singleId = org.json.JSONObject(msg).optString("fromUserId")
                            val messageBean = OffLineMsgCache()
                            messageBean.count = count
                            if (TextUtils.isEmpty(groupId)) {
                                messageBean.fromUserId = singleId
                            } else {
                                messageBean.groupId = groupId
                            }
                            DbService.getInstance(applicationContext).saveOfflineMsg(messageBean)
                            EventBus.getDefault().post(MsgOfflineEvent(messageBean))
                        }
                    } else if (command == CUSTOMER_MACHINE) {
                        val message = JSON.parseObject(msg, IMMessage::class.java)
                        EventBus.getDefault().post(MsgGetStatusEvent(message, null, false))
                    } else if (command == CUSTOMER_FINISH) {
                        // Ending the customer session blocks any later reconnect scheduling in
                        // onClose.
                        isSessionFinish = true
                        EventBus.getDefault().post(CustomerSessionEvent())
                    }
                } catch (ex: Exception) {
                    KLog.e(TAG, "onMessage handling failed: " + ex.toString())
                }
            }

            override fun onError(ex: Exception?) {
                KLog.d(TAG, ex?.message)
            }
        })
        // connect() runs only when getInstance returned a client.
        if (client != null) {
            client!!.connect()
        }
    }

    private fun sendHeartMessage() {
        val msg = "{\"msg\":\"ping-pong\",\"command\":0,\"version\":1}"
        sendMessage(msg)
    }


    /**
     * Sends a ping when a client exists and then reschedules itself every HEART_DELAY ms, even
     * while disconnected.
     */
    private val heartRunnable = object : Runnable {
        override fun run() {
            if (client != null) {
                sendHeartMessage()
            }
            // Dropping pending copies before rescheduling keeps one heartbeat chain even when
            // several login replies post this runnable.
            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, HEART_DELAY.toLong())
        }
    }

    /**
     * Calls autoMessage again, which replaces `client` with a new connection using the same url
     * and headers.
     */
    private val reconnectRunnable = Runnable { autoMessage() }


    /**
     * Acknowledges a received message: command MSG_CONFIRM, the message id under "msg" and version
     * 1, plus fromUserId when type is 0 or groupId otherwise.
     */
    private fun confirmMsg(mid: Long, id: Int, type: Int) {
        val obj = JSONObject()
        obj["command"] = MSG_CONFIRM
        obj["msg"] = mid
        obj["version"] = 1
        if (type == 0) {
            obj["fromUserId"] = id
        } else {
            obj["groupId"] = id
        }
        sendMessage(obj.toJSONString())
    }

    /**
     * Rebuilds the local contact table from userList and then stops the service; an empty list
     * stops it at once.
     */
    private fun savePeople(userList: MutableList<User?>, lastTime: Int) {
        if (ListUtils.isEmpty(userList)) {
            stopSelf()
            return
        }
        try {
            // Contact processing and database writes run on the io scheduler, and only the final
            // stopSelf runs on the main thread.
            Flowable.just(userList).map { t -> ShortLetterUtils.setContactList(t, lastTime) }.subscribeOn(Schedulers.io()).doOnNext {
                try {
                    KLog.d(TAG, "start db")
                    val cacheLists = ArrayList<UserCache>()
                    for (i in it.indices) {
                        if (it[i] != null) {
                            // Non-null contacts get 1-based sequential dbid values, for example 1,
                            // 2 and 3 for a three-item list.
                            it[i]?.dbid = i + 1
                        }
                        val cacheBean = DataTypeUtils.getObject(UserCache::class.java, it[i]) as UserCache
                        cacheLists.add(cacheBean)
                    }
                    // The user table is cleared before the new rows are saved. Errors are caught
                    // inside doOnNext, so stopSelf is still reached.
                    DbService.getInstance(applicationContext).deleteUserTab()
                    DbService.getInstance(applicationContext).saveUser(cacheLists)
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.d(TAG, e.toString())
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe { stopSelf() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断App是否在正常运行
     */
    fun isAppRunning(context: Context?): Boolean {
        // A null context counts as not running.
        if (context == null) {
            return false
        }

        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks at up to 100 running tasks through the deprecated getRunningTasks call, which is
        // why the class suppresses deprecation warnings.
        val tasks = activityManager.getRunningTasks(100)

        if (tasks.size > 0) {
            for (runningTaskInfo in tasks) {
                // A task matches only when both its top and its base activity belong to this app's
                // package.
                if (runningTaskInfo.topActivity?.packageName == context.packageName &&
                    (if (runningTaskInfo.baseActivity != null) runningTaskInfo.baseActivity!!.packageName else null) == context.packageName) {
                    return true
                }
            }
        }

        return false
    }


    companion object {
        /**
         * HEART_DELAY and RECONNECT_DELAY are in milliseconds: 180000 ms is three minutes between
         * pings, and 5000 ms is added per reconnect step. The other values are the protocol
         * command codes used above.
         */
        private val HEART_DELAY = 180000
        private val RECONNECT_DELAY = 5000
        private val HEART_CODE = 0
        private val MSG_SEND_CODE = 3
        private val MSG_GET_CODE = 4
        private val MSG_CONFIRM = 5
        private val MSG_RECEIVED_CODE = 6
        private val MSG_OFF_RECEIVED_CODE = 7
        private val MSG_OFF_READ_CODE = 8
        private val MSG_OFF_REQUEST_CODE = 9
        private val MSG_GROUP_GET_CODE = 14
        private val MSG_ADD_GROUPMEMBER_CODE = 16
        private val MSG_REVOCATION_CODE = 24
        private val MSG_OFF_REVOCATION_CODE = 25
        private val MSG_EXIT_GROUP_CODE = 19
        private val MSG_GROUP_KICK_CODE = 28
        private val MSG_GROUP_RECEIVE_CODE = 21
        private val MSG_GROUPINFO_CODE = 30
        private val MSG_REVOCATION_SELF_CODE = 23
        private val MSG_QUIT_CODE = 12
        private val LOGIN_CODE = 2
        private val CUSTOMER_MACHINE = -1
        private val CUSTOMER_FINISH = -3
    }
}
