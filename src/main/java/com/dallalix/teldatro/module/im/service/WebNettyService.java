/*
 * Runs a background service that holds one WebSocket connection for instant messaging and moves
 * messages between it and the rest of the app. Outgoing chat and revocation requests arrive as
 * EventBus events on the main thread, are built into JSON and written through sendMessage. Each
 * incoming frame is dispatched on its "command" value: it may write caches through DbService, send
 * a receipt back with confirmMsg, and post an EventBus event for the UI. A start command must run
 * initMessage before autoMessage, because the connection URL comes from the url field. A
 * successful login reply starts a repeating heartbeat, each qualifying close schedules a reconnect
 * with a growing delay, and onDestroy cancels both.
 */
package com.dallalix.teldatro.module.im.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dallalix.teldatro.module.im.event.CustomerMsgEvent;
import com.dallalix.teldatro.module.im.event.CustomerSessionEvent;
import com.dallalix.teldatro.module.im.event.MsgCreateGroupEvent;
import com.dallalix.teldatro.module.im.event.MsgGetStatusEvent;
import com.dallalix.teldatro.module.im.event.MsgOfflineEvent;
import com.dallalix.teldatro.module.im.event.MsgRevocationEvent;
import com.dallalix.teldatro.module.im.event.MsgSuccessEvent;
import com.dallalix.teldatro.module.im.event.QuitLoginEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.GroupNameMsg;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.RevocationBean;
import com.dallalix.teldatro.module.im.model.SuccessMessage;
import com.dallalix.teldatro.services.WebSocketService;
import com.dallalix.teldatro.utils.PushUtils;
import com.dallalix.teldatro.websocket.JavaWebSocket;
import com.teldatro.api.data.DataManager;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.AltMessageCache;
import com.teldatro.dblib.database.model.ImMessage;
import com.teldatro.dblib.database.model.OffLineMsgCache;
import com.teldatro.dblib.database.model.UserCache;
import com.teldatro.model.ungroup.User;
import com.teldatro.service.BaseNotificationService;
import com.teldatro.utils.DataTypeUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ServiceUtils;
import com.teldatro.utils.ShortLetterUtils;
import com.socks.library.KLog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;

/**
 * @desc 信息交流服务
 */

public class WebNettyService extends BaseNotificationService {

    private String TAG = WebNettyService.class.getSimpleName();

    /**
     * Command codes are matched against the "command" field of incoming frames or written into
     * outgoing ones, so their values must match the server's.
     */
    private static int LOGIN_CODE = 2;
    private static int MSG_SEND_CODE = 3;
    private static int MSG_GET_CODE = 4;
    private static int MSG_CONFIRM = 5;
    private static int MSG_RECEIVED_CODE = 6;
    // 离线消息状态变化通知
    private static int MSG_OFF_RECEIVED_CODE = 7;
    private static int MSG_OFF_READ_CODE = 8;
    private static int MSG_OFF_REQUEST_CODE = 9;
    private static int MSG_QUIT_CODE = 12;
    private static int MSG_REVOCATION_CODE = 24;
    private static int MSG_REVOCATION_SELF_CODE = 23;
    // 通过群组名称创建群组
    private static int MSG_GROUP_GET_CODE = 14;
    // 被加入组
    private static int MSG_ADD_GROUPMEMBER_CODE = 16;

    private static int MSG_EXIT_GROUP_CODE = 19;
    private static int MSG_GROUP_RECEIVE_CODE = 21;
    private static int MSG_GROUP_KICK_CODE = 28;
    private static int MSG_GROUPINFO_CODE = 30;
    // 离线消息撤回通知转发
    private static int MSG_OFF_REVOCATION_CODE = 25;

    /**
     * onMessage compares with the literals -1 and -3 rather than these fields; HEART_CODE equals
     * the command in the heartbeat frame.
     */
    private static int CUSTOMER_MACHINE = -1;
    private static int HEART_CODE = 0;

    // 客服交流结束
    private static int CUSTOMER_FINISH = -3;

    /**
     * 3 * 60 * 1000 = 180000 ms between heartbeats.
     */
    private static final int HEART_DELAY = 3 * 60 * 1000;
    /**
     * Added to delayTime on every qualifying close, so successive reconnects wait 5000, 10000,
     * 15000 and 20000 ms.
     */
    private static final int RECONNECT_DELAY = 5 * 1000;

    /**
     * Replaced by each autoMessage call and set to null by onClose and onDestroy; sendMessage does
     * not check it for null before use.
     */
    private JavaWebSocket client;

    private Map<String, String> httpHeaders;
    private String url;

    /**
     * Starts at 1 and is reset to 1 on open. Each qualifying close increments it before comparing
     * with maxNum, so consecutive failures schedule at most four reconnects (num 2 to 5).
     */
    private int num = 1;//重连次数
    private int maxNum = 5;//最大重连次数
    /**
     * Set by command -3 and checked in onClose to stop reconnecting; cleared only in onDestroy.
     */
    private boolean isSessionFinish;//客服全部访客会话结束
    /**
     * Set true by onClose. While it is true, offline count frames (7 and 25) are ignored, so a
     * reconnect does not store the same counts twice.
     */
    private boolean isReconnection;//是否重连

    /**
     * Reconnect delay in ms, grown in onClose and reset to 0 on open and in onDestroy.
     */
    private int delayTime;
    private Disposable disposable;
    private Disposable pushDisposable;

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the service, the
     * main thread for an Android service; both runnables run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Sends a ping when a client exists, then schedules itself again, which keeps the heartbeat
     * going until onDestroy removes it.
     */
    private Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {

            if (client != null) {
                sendHeartMessage();
            }

            // Removing pending copies first means an extra post, such as a second login reply,
            // collapses into one chain instead of doubling the ping rate.
            mHandler.removeCallbacks(heartRunnable);
            mHandler.postDelayed(heartRunnable, HEART_DELAY);
        }
    };

    /**
     * Rebuilds the connection with the url and headers set by initMessage.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            autoMessage();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    protected int getServiceChannelId() {
        return 8;
    }

    @Override
    public void onCreate() {
        KLog.d(TAG, "WebNettyService is running");

        super.onCreate();
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onServiceStartCommand(Intent intent, int flags, int startId) {
        // Each start command rebuilds the URL and opens a new connection.
        initMessage();
        autoMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        delayTime = 0;
        isSessionFinish = false;
        // Pending runnables are removed so no reconnect or heartbeat fires after the service is
        // gone.
        mHandler.removeCallbacks(reconnectRunnable);
        mHandler.removeCallbacks(heartRunnable);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // With client already null, an onClose that runs after this line takes the branch that
        // does not reconnect.
        if (client != null) {
            client.close();
            client = null;
        }

        KLog.d(TAG, "WebNettyService is destroyed");
    }

    /**
     * 接收信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerMsgEvent event) {
        // Builds a chat frame from the event's message; a null ChatMessage sends nothing.
        final ChatMessage message = event.getMessage();
        if (message != null) {
            IMMessage messageBean = message.getMessage();
            final String message1 = messageBean.getMessage();
            final int msgType = messageBean.getMsgType();
            final int command = messageBean.getCommand();
            final int toUserId = messageBean.getToUserId();
            final int version = messageBean.getVersion();
            final long gid = messageBean.getGid();
            final String extra = messageBean.getExtra();
            JSONObject object = new JSONObject();

            // 类型 0 和 10 发送消息文本，其余发送地址
            switch (msgType) {
                case 0:
                case 10:
                    object.put("message", message1);
                    break;
                default:
                    object.put("message", messageBean.getUrl());
                    break;
            }

            // A non-zero groupId marks a group message, so each frame carries either groupId or
            // toUserId, never both.
            if (messageBean.getGroupId() != 0) {
                object.put("groupId", messageBean.getGroupId());
            } else {
                object.put("toUserId", toUserId);
            }

            // toUserIds is added only when the list is non-null and non-empty.
            if (messageBean.getToUserIds() != null && messageBean.getToUserIds().size() != 0) {
                object.put("toUserIds", messageBean.getToUserIds());
            }

            object.put("msgType", msgType);
            object.put("command", command);
            object.put("version", version);
            object.put("gid", gid);
            object.put("extra", extra);

            sendMessage(object.toString());
        }

    }

    /**
     * 信息撤回
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgRevocationEvent eventBean) {
        final RevocationBean messageBean = eventBean.getMessage();

        if (messageBean != null) {
            final long messageId = messageBean.getMid();
            final int command = messageBean.getCommand();
            final int version = messageBean.getVersion();
            final String toUserId = messageBean.getToUserId();
            final int groupId = messageBean.getGroupId();
            final long time = messageBean.getTime();
            JSONObject object = new JSONObject();
            object.put("mid", messageId);
            object.put("command", command);
            object.put("version", version);
            // 类型  0 列表撤回    1 会话撤回
            if (eventBean.getType() == 0) {
                object.put("toUserId", toUserId);
            } else {
                object.put("groupId", groupId);
            }
            KLog.d(TAG, object.toString());
            sendMessage(object.toString());
        }
    }

    /**
     * 发送信息
     *
     * @param message
     */
    private void sendMessage(String message) {
        KLog.d(TAG, message);

        // If client is null or the send fails, the exception is printed and the frame is dropped;
        // no retry follows.
        try {
            client.send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMessage() {
        httpHeaders = new HashMap<>();

        // Picks one of two endpoints from the DataManager flag, then passes the result through
        // DataManager.toBackend.
        if (DataManager.getInstance().isFormServer()) {
            url = "wss://203.0.113.10:8887/login";
        } else {
            url = "wss://203.0.113.11:8887/login";
        }
        url = DataManager.toBackend(url);
    }

    private void autoMessage() {
        SharedPreferences sp = this.getSharedPreferences("IM", MODE_PRIVATE);
        // If no token is stored, string concatenation yields "?token=null" in the URL.
        String token = sp.getString("imToken", null);
        String fUrl = url + "?token=" + token;
        KLog.d("devlog", " url:" + url);
        client = JavaWebSocket.getInstance(fUrl, httpHeaders, new JavaWebSocket.OnGetWebSocketCallback() {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                KLog.d(TAG, "############ WebSocketClient connect ############");

                // A successful open clears the backoff, so the next failure starts again at 5000
                // ms.
                if (delayTime > 0) {
                    delayTime = 0;
                }
                num = 1;
            }

            @Override
            public void onMessage(final String msg) {
                KLog.d(TAG, msg);

                try {
                    // optInt returns 0 when "command" is missing, and no branch handles 0, so such
                    // frames are only logged.
                    int code = new org.json.JSONObject(msg).optInt("command");
                    if (code == LOGIN_CODE) {
                        int resultCode = new org.json.JSONObject(msg).optInt("code");
                        // Only a login reply with result code 0 starts the heartbeat.
                        if (resultCode == 0) {
                            mHandler.post(heartRunnable);
                        }
                    } else if (code == MSG_GET_CODE || code == MSG_REVOCATION_CODE || code == MSG_GROUPINFO_CODE
                            || code == MSG_ADD_GROUPMEMBER_CODE || code == MSG_GROUP_KICK_CODE
                            || code == MSG_GROUP_RECEIVE_CODE || code == MSG_EXIT_GROUP_CODE) {
                        // An ImMessage row keyed by the current user records the group or sender
                        // of the latest delivery.
                        ImMessage im = new ImMessage();
                        // Integer.valueOf throws if the cached id is not numeric; the outer catch
                        // then drops the whole frame.
                        im.setId(Integer.valueOf(LoginUtils.getCachedUserId()));
                        IMMessage chatMessage = JSON.parseObject(msg, IMMessage.class);
                        // Status 2 and gid set from mid before the message is posted to
                        // subscribers.
                        chatMessage.setStatus(2);
                        chatMessage.setGid(chatMessage.getMid());
                        // 群组消息回执
                        if (chatMessage.getGroupId() != 0) {
                            if (chatMessage.getMsgType() == 10) {//extra 中包含当前用户时记录提醒
                                // An AltMessageCache row for the current user and group records a
                                // pending alert.
                                if (JSON.parseArray(chatMessage.getExtra()).contains(LoginUtils.getCachedUserId())) {
                                    AltMessageCache cache = new AltMessageCache();
                                    cache.setId(Integer.valueOf(LoginUtils.getCachedUserId()));
                                    cache.setGroupId(chatMessage.getGroupId());
                                    DbService.getInstance(getApplicationContext()).saveAltMsg(cache);
                                }
                            } else if (chatMessage.getMsgType() == 7) {//修改了群名称
                                GroupNameMsg bean = GsonUtils.fromJson(chatMessage.getMessage(), GroupNameMsg.class);
                                // Records an alert only when another user renamed the group; the
                                // Integer is unboxed for the comparison.
                                if (bean.getFromUserId() != Integer.valueOf(LoginUtils.getCachedUserId())) {
                                    AltMessageCache cache = new AltMessageCache();
                                    cache.setId(Integer.valueOf(LoginUtils.getCachedUserId()));
                                    cache.setGroupId(chatMessage.getGroupId());
                                    DbService.getInstance(getApplicationContext()).saveAltMsg(cache);
                                }
                            }
                            im.setGroupId(chatMessage.getGroupId());
                            // The receipt goes to the server before the row is saved and the event
                            // is posted.
                            confirmMsg(chatMessage.getMid(), chatMessage.getGroupId(), 1);
                        } else {
                            im.setFromUserId(chatMessage.getFromUserId());
                            confirmMsg(chatMessage.getMid(), chatMessage.getFromUserId(), 0);
                        }

                        DbService.getInstance(getApplicationContext()).saveImessage(im);
                        EventBus.getDefault().post(new MsgGetStatusEvent(chatMessage, null, false));
                    } else if (code == MSG_GROUP_GET_CODE) {
                        KLog.d("devlog", " url:");
                        // A group creation reply is confirmed in the same way but is only posted
                        // as MsgCreateGroupEvent, with no database write.
                        IMMessage im = JSON.parseObject(msg, IMMessage.class);
                        im.setStatus(2);
                        im.setGid(im.getMid());
                        if (im.getGroupId() != 0) {
                            confirmMsg(im.getMid(), im.getGroupId(), 1);
                        } else {
                            confirmMsg(im.getMid(), im.getFromUserId(), 0);
                        }
                        EventBus.getDefault().post(new MsgCreateGroupEvent(im));
                    } else if (code == MSG_RECEIVED_CODE) {
                        // Receipt for a message this client sent, passed on as MsgSuccessEvent.
                        SuccessMessage successMessage = JSON.parseObject(msg, SuccessMessage.class);
                        EventBus.getDefault().post(new MsgSuccessEvent(successMessage));
                    } else if (code == MSG_OFF_RECEIVED_CODE || code == MSG_OFF_REVOCATION_CODE) {
                        if (!isReconnection) {//过滤重连，防止重复
                            int count = new org.json.JSONObject(msg).optInt("count");
                            final String groupId = new org.json.JSONObject(msg).optString("groupId");
                            final String fromUserId = new org.json.JSONObject(msg).optString("fromUserId");
                            OffLineMsgCache offLineMsgCache = new OffLineMsgCache();
                            offLineMsgCache.setCount(count);
                            // optString returns "" when "groupId" is absent, so an empty value
                            // means a private chat keyed by fromUserId.
                            if (TextUtils.isEmpty(groupId)) {
                                offLineMsgCache.setFromUserId(fromUserId);
                            } else {
                                offLineMsgCache.setGroupId(groupId);
                            }
                            DbService.getInstance(getApplicationContext()).saveOfflineMsg(offLineMsgCache);
                            EventBus.getDefault().post(new MsgOfflineEvent(offLineMsgCache));
                        }
                    } else if (code == -1) {
                        // Command -1 matches CUSTOMER_MACHINE and is posted like a normal
                        // delivery, without a receipt or database write.
                        IMMessage chatMessage = JSON.parseObject(msg, IMMessage.class);
                        EventBus.getDefault().post(new MsgGetStatusEvent(chatMessage, null, false));
                    } else if (code == -3) {//客服全部访客会话结束
                        // Prevents later closes from scheduling reconnects.
                        isSessionFinish = true;
                        EventBus.getDefault().post(new CustomerSessionEvent());
                    } else if (code == MSG_QUIT_CODE) {
                        //统一异地登陆
                        EventBus.getDefault().post(new QuitLoginEvent());
                    }

                } catch (Exception e) {
                    // Any parse or database failure skips only this frame; the connection stays
                    // open.
                    e.printStackTrace();
                    KLog.d(TAG, e.toString());
                }
            }

            @Override
            public void onClose(int code, String msg, boolean b) {
                KLog.d(TAG, "############ WebSocketClient close ############" + "msg = " + msg + ",code = " + code);

                // Reconnects only if the client was not nulled by onDestroy, the app is running,
                // and WebSocketService is working.
                if (client != null && PushUtils.isAppRunning(getApplicationContext())
                        && ServiceUtils.isServiceWorking(getApplicationContext(), WebSocketService.class)) {
                    isReconnection = true;
                    // Nulled before the retry so sendMessage does not write to the closed socket.
                    client = null;
                    if (reconnectRunnable != null && !isSessionFinish) {
                        // Trace: after an open, the first close gives num 2 and 5000 ms, the
                        // fourth gives num 5 and 20000 ms, and the fifth gives num 6, so nothing
                        // is scheduled.
                        delayTime += RECONNECT_DELAY;
                        num++;
                        if (num <= maxNum) {
                            mHandler.removeCallbacks(reconnectRunnable);
                            mHandler.postDelayed(reconnectRunnable, delayTime);
                        }
                    }
                } else {
                    client = null;
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged; reconnecting is left to onClose.
                KLog.d(TAG, e.getMessage());
            }
        });

        // Connects after the callback is attached, so onOpen and onMessage reach this instance.
        client.connect();
    }

    /**
     * 心跳信息
     */

    private void sendHeartMessage() {
        // Command 0 matches HEART_CODE.
        String msg = "{\"msg\":\"ping-pong\",\"command\":0,\"version\":1}";
        sendMessage(msg);
    }

    /**
     * 收到消息回执
     *
     * @param msgId        mid
     * @param id           uid gid
     * @param chatRoomType 聊天类型
     */

    private void confirmMsg(long msgId, int id, int chatRoomType) {
        JSONObject saveObject = new JSONObject();
        // The message id goes under the key "msg" along with command 5.
        saveObject.put("command", MSG_CONFIRM);
        saveObject.put("msg", msgId);
        saveObject.put("version", 1);
        // chatRoomType 0 sends the id as fromUserId; any other value sends it as groupId.
        if (chatRoomType == 0) {
            saveObject.put("fromUserId", id);
        } else {
            saveObject.put("groupId", id);
        }

        sendMessage(saveObject.toJSONString());
    }

    /**
     * 离线消息拉取
     *
     * @param page
     * @param roomId
     * @param isGroup
     */

    private void getMsgOffLine(int page, String roomId, boolean isGroup) {
        // Requests one page of offline messages with a fixed page size of 20.
        JSONObject saveObject = new JSONObject();
        saveObject.put("page", page);
        saveObject.put("command", MSG_OFF_REQUEST_CODE);
        saveObject.put("limit", 20);
        saveObject.put("version", 1);
        if (isGroup) {
            saveObject.put("groupId", roomId);
        } else {
            saveObject.put("fromUserId", roomId);
        }

        sendMessage(saveObject.toJSONString());
    }

    /**
     * 更新离线消息
     *
     * @param mid1
     * @param mid2
     * @param roomId
     * @param isGroup
     */

    private void updateMsgOffStatus(long mid1, long mid2, int roomId, boolean isGroup) {
        JSONObject saveObject = new JSONObject();
        saveObject.put("code", "0");
        saveObject.put("version", 1);
        saveObject.put("command", MSG_OFF_READ_CODE);
        // Reports the range of message ids from minMid to maxMid for one chat as read with command
        // 8.
        saveObject.put("minMid", mid1);
        saveObject.put("maxMid", mid2);
        saveObject.put("version", 1);
        if (isGroup) {
            saveObject.put("groupId", roomId);
        } else {
            saveObject.put("fromUserId", roomId);
        }

        sendMessage(saveObject.toJSONString());
    }

    private void savePeople(final List<User> users, final int userId) {
        // An empty list stops the service at once, with no database change.
        if (ListUtils.isEmpty(users)) {
            stopSelf();
            return;
        }

        try {
            // subscribeOn applies upstream, so the map and doOnNext steps run on the io scheduler
            // and only the final consumer runs on the main thread.
            Flowable.just(users)
                    .map(new Function<List<User>, List<User>>() {
                        @Override
                        public List<User> apply(@NonNull List<User> users) throws Exception {
                            return ShortLetterUtils.setContactList(users, userId);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Consumer<List<User>>() {
                        @Override
                        public void accept(@NonNull List<User> list) throws Exception {
                            try {
                                KLog.d(TAG, "start db");
                                List<UserCache> indexBeanArrayPapers = new ArrayList<>();
                                for (int index = 0; index < list.size(); index++) {
                                    // dbid is 1-based in list order; three users get 1, 2 and 3.
                                    list.get(index).setDbid(index + 1);
                                    indexBeanArrayPapers.add((UserCache) DataTypeUtils.getObject(UserCache.class, list.get(index)));
                                }

                                // The table is cleared and refilled in full; a failure here is
                                // logged, and the list still reaches the subscriber, so the
                                // service still stops.
                                DbService.getInstance(getApplicationContext()).deleteUserTab();
                                DbService.getInstance(getApplicationContext()).saveUser(indexBeanArrayPapers);
                            } catch (Exception e) {
                                e.printStackTrace();
                                KLog.d(TAG, e.toString());
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<User>>() {
                        @Override
                        public void accept(@NonNull List<User> peopleBeans) throws Exception {
                            // Stops the service on the main thread once saving has finished.
                            stopSelf();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
