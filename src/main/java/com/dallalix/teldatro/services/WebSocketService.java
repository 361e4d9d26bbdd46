/*
 * Keeps a WebSocket connection open inside a notification-backed Android service. On start it
 * reads the cached user token and intent extras, builds an authorization header and a server URL,
 * then connects. Incoming text becomes EventBus events, and WebSocketPushEvent text is pushed back
 * out over the socket. A one-minute timer sends SYNC heartbeats, and onClose chooses between a
 * delayed reconnect and stopping the service with a status event to the UI. When no URL is stored,
 * one is fetched over HTTP with a growing retry delay, and the shared isPause flag stops most
 * callbacks from reconnecting or calling stopSelf once it is set.
 */
package com.dallalix.teldatro.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.push.PushUtils;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.event.AppStatusChangeEvent;
import com.teldatro.event.ai.AIImageResultEvent;
import com.teldatro.event.websocket.WebSocketMessageEvent;
import com.teldatro.event.websocket.WebSocketPushEvent;
import com.teldatro.event.websocket.WebSocketStatusChangeEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.model.ungroup.ServerUrlModel;
import com.teldatro.result.WSMessageResult;
import com.teldatro.result.listobj.GetMessageListObj;
import com.teldatro.service.BaseNotificationService;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LogSaveUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.NewAddressUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TLog;
import com.teldatro.websocket.JavaWebSocket;
import com.socks.library.KLog;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService extends BaseNotificationService {
    /**
     * Heartbeat subscription; sendMsgForWS disposes any previous one before replacing it, and
     * onClose and onDestroy dispose it.
     */
    private Disposable disposable;
    /**
     * Holds the subscription from the most recent sendMessage call, so that onDestroy can dispose
     * it.
     */
    private Disposable pushDisposable;
    private String TAG = "WebSocketService";

    private Map<String, String> httpHeaders;

    private String token;

    private String authorizeUserId;

    private String authorizeUserTime;

    private String url;

    private JavaWebSocket client;

    /**
     * Counts reconnect attempts since the last successful open or received message; onOpen and
     * onMessage reset it to 0.
     */
    private int reconnectCount = 0;

    /**
     * onClose gives up once reconnectCount has reached this value, which allows five scheduled
     * reconnects in a row.
     */
    private static final int MAX_RECONNECT = 5;

    /**
     * Delay in milliseconds before reconnectRunnable runs after a socket close.
     */
    private static final int RECONNECT_DELAY = 2000;

    /**
     * Created with the looper of the constructing thread, which for a service is the main thread,
     * so both runnables run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Delay in milliseconds for address-fetch retries; retryGetAddress raises it before each post,
     * so the first retry already waits 3000.
     */
    private int reconnectDelay = 1000;

    /**
     * When true, onClose, the heartbeat and the address callback skip reconnecting or stopping the
     * service. It is set on destroy and when the app goes to the background with an open socket.
     */
    private boolean isPause;


    /**
     * Reconnect after a socket close: it reports the current attempt count to the UI with the flag
     * false, then reconnects.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new WebSocketStatusChangeEvent(reconnectCount, false));
            KLog.d(TAG, "############ reconnectRunnable connect ############");
            autoMessage();
        }
    };

    /**
     * Reconnect after an address-fetch retry; unlike reconnectRunnable, it posts no status event.
     */
    private Runnable reconnectNewRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.d(TAG, "############ reconnectNewRunnable connect ############");
            autoMessage();
        }
    };

    @Override
    public void onCreate() {
        KLog.d(TAG, "onCreate()# WebSocketService is running");
        super.onCreate();

        // Registration runs on a separate thread. ThreadMode.MAIN subscribers are still delivered
        // on the main thread by EventBus.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (!EventBus.getDefault().isRegistered(WebSocketService.this)) {
                    EventBus.getDefault().register(WebSocketService.this);
                }
            }
        }.start();
    }

    /**
     * Each start command re-reads the token and extras and rebuilds the header and URL before
     * connecting. If the socket is already open, autoMessage only restarts the heartbeat.
     */
    @Override
    public void onServiceStartCommand(Intent intent, int flags, int startId) {
        KLog.d(TAG, "onServiceStartCommand()# WebSocketService is running");
        // 获取Token
        token = getUserToken();
        // 过滤Intent参数
        if (intent != null) {
            // Extras are kept from the previous start when the intent is null, since the fields
            // are only overwritten here.
            authorizeUserId = intent.getStringExtra("AUTHORIZE_USER_ID");
            authorizeUserTime = intent.getStringExtra("AUTHORIZE_USER_TIME");
            KLog.d(TAG, "authorizeUserId=" + authorizeUserId + ";authorizeUserTime=" + authorizeUserTime);
        }
        // 初始化消息
        initMessage();
        // 执行WS连接
        autoMessage();
    }

    @Override
    public void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);
        KLog.d(TAG, "onTimeout()# WebSocketService is stop!");
        // Stops only for this startId, so a later start request keeps the service alive.
        stopSelf(startId);  // 停止服务
    }

    @Override
    public void onDestroy() {
        KLog.d(TAG, "onDestroy()# WebSocketService is stop!");
        
        // 第一步：设置暂停标志，防止新的操作
        isPause = true;
        
        // 第二步：停止前台服务（带异常处理）
        try {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } catch (Exception e) {
            KLog.e(TAG, "Error stopping foreground: " + e.getMessage());
        }
        
        // 第三步：清理主线程资源
        try {
            if (null != mHandler) {
                // A null token removes every pending reconnect and address-retry runnable.
                mHandler.removeCallbacksAndMessages(null);
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            reconnectCount = 0;
        } catch (Exception e) {
            KLog.e(TAG, "Error during main thread cleanup: " + e.getMessage());
        }
        
        // 第四步：清理 RxJava 订阅
        try {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            if (null != pushDisposable && !pushDisposable.isDisposed()) {
                pushDisposable.dispose();
            }
        } catch (Exception e) {
            KLog.e(TAG, "Error disposing subscriptions: " + e.getMessage());
        }
        
        // 第五步：安全关闭 WebSocket 连接（在后台线程执行）
        final JavaWebSocket oldClient = client;
        // The field is cleared before closing, so callbacks that check client see no connection.
        // The close runs on the copy held in oldClient.
        client = null; // 立即置空引用
        
        // 调用父类onDestroy
        super.onDestroy();

        if (oldClient != null) {
            // 后台线程关闭连接，避免阻塞主线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        oldClient.close();
                    } catch (Exception e) {
                        KLog.e(TAG, "Error closing WebSocket client: " + e.getMessage());
                    }
                }
            }).start();
        }
        
        KLog.d(TAG, "WebSocketService is destroyed");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketPushEvent webSocketPushEvent) {
        if (webSocketPushEvent != null && !StringUtils.isEmpty(webSocketPushEvent.getMsg())) {
            sendMessage(webSocketPushEvent.getMsg());
        }
    }

    /**
     * App状态改变
     *
     * @param statusChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppStatusChangeEvent statusChangeEvent) {
        if (statusChangeEvent != null)
        {
            if (statusChangeEvent.isForeground())
            {
                // Reconnects only when a client exists and is closed; when client is null, for
                // example after onClose cleared it, nothing happens here.
                if(client != null && client.isClosed())
                {
                    KLog.d(TAG, "onEventMainThread()# AppStatusChangeEvent is foreground");
                    isPause = false;
                    autoMessage();
                }

            } else {

                if(client != null && client.isOpen())
                {
                    KLog.d(TAG, "onEventMainThread()# AppStatusChangeEvent is background");
                    // isPause is set before close so that the resulting onClose neither schedules
                    // a reconnect nor stops the service.
                    isPause = true;
                    client.close();
                }
            }
        }
    }

    /**
     * Polls once a second for up to 30 ticks (0 to 29, the first at once) and sends on the first
     * tick where the socket is open. For example, if the socket opens 4 seconds later, the message
     * goes out on tick 4 and the subscription disposes itself.
     */
    private void sendMessage(final String message) {
        // One-element arrays let the anonymous callbacks read and write these values. self gives
        // the consumer a handle to dispose its own subscription.
        final Disposable[] self = new Disposable[1];
        final boolean[] sent = new boolean[1];
        self[0] = pushDisposable = Flowable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS).onBackpressureDrop().filter(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                // Ticks after a successful send are dropped by the sent flag, even before dispose
                // takes effect.
                return !sent[0] && client != null && client.isOpen();
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                try {
                    // 发送文本消息
                    TLog.e(TAG, message);
                    client.send(message);
                    // If send throws, sent stays false and the next open tick tries again until
                    // the 30 ticks run out.
                    sent[0] = true;
                    if (self[0] != null) self[0].dispose();
                } catch (Exception e) {
                    // 本地异常
                }
            }
        });
    }


    /**
     * Method description 初始化消息
     *
     */
    private void initMessage() {
        // Must run after token and the authorize extras are set, because the header value is
        // concatenated from them.
        httpHeaders = new HashMap<>();
        // Ovo-Authorization: token+设备信息+授权用户ID+授权时间
        if (authorizeUserTime == null) {
            authorizeUserTime = "";
        }
        // Header value is the token and register info, then a space, the authorized user id, a
        // space and the time with '-', ' ' and ':' removed. For example, "12-34 56:78" becomes
        // "12345678".
        httpHeaders.put("Ovo-Authorization", token + NetHeaderHelper.getRegisterInfo()
                + " " + authorizeUserId + " " + authorizeUserTime.replace("-", "").replace(" ", "").replace(":", ""));

        // A blank result sends autoMessage to getSeverAddress instead of connecting.
        url = NewAddressUtils.getNewServerUrl(0);
        KLog.d(TAG, "url="+url);

    }

    /**
     * Method description 执行websocket连接
     */
    private void autoMessage() {
        
        // A blank token, which includes getUserToken returning null after an exception, stops the
        // service instead of connecting.
        if (StringUtils.isBlank(token)) {
            stopSelf();
        }else{
            if(StringUtils.isBlank(url)){
                getSeverAddress();
            }else {

                // With an open socket there is nothing to connect; only the heartbeat timer is
                // restarted.
                if (null != client && client.isOpen()) {
                    // 开始发送心跳
                    sendMsgForWS();
                } else {
                    client = null;
                    // 初始化websocket
                    client = JavaWebSocket.getInstance(url, httpHeaders, new JavaWebSocket.OnGetWebSocketCallback() {
                        @Override
                        public void onOpen(ServerHandshake handshakedata) {
                            KLog.d(TAG, "############ WebSocketClient connect ############");
                            
                            // The heartbeat starts only after the handshake, and a successful open
                            // clears the reconnect count.
                            sendMsgForWS();
                            reconnectCount = 0;
                        }

                        @Override
                        public void onMessage(String jsonString) {
                            KLog.d(TAG, jsonString);
                            reconnectCount = 0; // 收到消息，重置重连次数
                            // When the payload contains this marker text, a connection-success
                            // entry is written to the socketInfo log file.
                            if (jsonString.contains("你很帅")) {
                                KLog.d(TAG, "onMessage()# 你很帅");
                                LogSaveUtils.saveLogFile(getApplicationContext(), "socketInfo", "连接成功");
                            }
                            
                            // 在 try-catch 之前先解析出基础数据
                            JSONObject jsonMsg = null;
                            try {
                                jsonMsg = JSON.parseObject(jsonString);
                                // 检查是否是 AI 图片分析结果消息
                                if (jsonMsg != null && jsonMsg.containsKey("msgType") && "5010".equals(jsonMsg.getString("msgType"))) {
                                    JSONObject msgData = jsonMsg.containsKey("msg") ? jsonMsg.getJSONObject("msg") : null;
                                    if (msgData != null && msgData.containsKey("taskId") && msgData.containsKey("analyzingCount")) {
                                        String taskId = msgData.getString("taskId");
                                        int analyzingCount = msgData.getIntValue("analyzingCount");
                                        KLog.d(TAG, "onMessage()# AI 图片分析结果: taskId=" + taskId + ", analyzingCount=" + analyzingCount);
                                        // 发送 AI 图片分析结果消息到 EventBus
                                        AIImageResultEvent event = new AIImageResultEvent(taskId, analyzingCount);
                                        EventBus.getDefault().post(event);
                                        return; // 已处理，直接返回
                                    }
                                }
                            } catch (Exception e) {
                                KLog.e(TAG, "Error parsing AI image result: " + e.getMessage());
                            }
                            
                            // 解析通用 WebSocket 消息
                            try {
                                // Every other message is posted as a WebSocketMessageEvent
                                // carrying both the parsed result and the raw JSON text.
                                WSMessageResult result = JSON.parseObject(jsonString, WSMessageResult.class);
                                WebSocketMessageEvent event = new WebSocketMessageEvent(result);
                                event.setMsg(jsonString);
                                // 发送 EventBus 消息
                                EventBus.getDefault().post(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            KLog.d(TAG, "############ WebSocketClient close ############");

                            // 停止发送心跳消息
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }

                            // 应用不在前台时不进行重连
                            if (PushUtils.isAppRunning(getApplicationContext())) {
                                // 如果在前台则检查网络是否正常
                                if(!NetUtils.isNetworkConnected(getApplicationContext())){
                                    
                                    // 网络连接不可用 停止连接WS
                                    client = null;
                                    // With no network, the service stops and the UI is told unless
                                    // paused. client is cleared either way, which the foreground
                                    // handler then treats as nothing to reconnect.
                                    if(!isPause){
                                        // 网络异常 通知页面
                                        EventBus.getDefault().post(new WebSocketStatusChangeEvent(reconnectCount,true));
                                        stopSelf();
                                    }
                                    
                                }else{
                                    
                                    // Trace: the count starts at 0, and closes at counts 0 to 4
                                    // each increment it and schedule a retry. The close seen at 5
                                    // gives up, clears client and stops the service.
                                    if(reconnectCount >= MAX_RECONNECT){
                                        // 超过最大重连次数
                                        client = null;
                                        if(!isPause){
                                            // 停止服务通知
                                            EventBus.getDefault().post(new WebSocketStatusChangeEvent(reconnectCount,true));
                                            stopSelf();
                                        }
                                        
                                    }else{
                                        // 进行ws重连
                                        reconnectCount++;
                                        // 服务正常执行才重连
                                        if (reconnectRunnable != null && !isPause) {
                                            // Removing before posting keeps at most one pending
                                            // reconnect when several closes arrive within the
                                            // delay.
                                            mHandler.removeCallbacks(reconnectRunnable);
                                            mHandler.postDelayed(reconnectRunnable, RECONNECT_DELAY);
                                        }
                                        
                                    }
                                    
                                }

                            } else {

                                // app不在运行，终止WS连接，释放资源
                                client = null;
                                // 停止服务
                                if(!isPause){

                                    stopSelf();
                                }
                            }

                        }

                        @Override
                        public void onError(Exception ex) {
                            KLog.d(TAG, ex.getMessage());
                        }
                    });

                    // Connection runs asynchronously; the outcome arrives through the callbacks
                    // above.
                    client.connect();
                }
            }
        }
    }

    /**
     * Method description 发送心跳消息
     *
     */
    private void sendMsgForWS() {

        
        // 延迟1min 间隔1min 发送
        KLog.i(TAG, "sendMsgForWS()# 发送心跳,一分钟一次!,下一次60s后.");
        // Cancels the previous timer so repeated opens or start commands do not stack heartbeats.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The first tick fires one minute after subscribing and then once per minute.
        disposable = Flowable.interval(1, TimeUnit.MINUTES).onBackpressureDrop().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
                try {
                    // 检查 Service 是否已暂停或正在关闭
                    if (isPause) {
                        KLog.d(TAG, "Service is pausing, stopping heartbeat");
                        return;
                    }
                    
                    // 网络连接正常发送心跳
                    if (!TextUtils.isEmpty(token) && client != null && client.isOpen()) {
                        // 再次检查App是否在后台 若在后台关闭Service
                        if (PushUtils.isAppRunning(getApplicationContext())) {
                            KLog.d(TAG, "############ WebSocketClient Send SYNC ############");
                            client.send("SYNC");
                        } else {
                            // 停止服务
                            if(!isPause) stopSelf();
                        }
                    } else {
                        //通知关闭服务
                        if (TextUtils.isEmpty(token)) {
                            KLog.d(TAG, "Token is empty, stopping WebSocket service");
                            if(!isPause) stopSelf();
                        }
                    }
                } catch (Exception e) {
                    KLog.e(TAG, "Error sending heartbeat: " + e.getMessage());
                    // 发送心跳失败，可能是连接已断开，停止服务
                    if(!isPause) {
                        try {
                            stopSelf();
                        } catch (Exception stopError) {
                            KLog.e(TAG, "Error stopping service after heartbeat failure: " + stopError.getMessage());
                        }
                    }
                }
            }

        });
    }


    /**
     * Method description 获取用户令牌
     *
     * @return
     */
    private String getUserToken() {
        try {
            // Any exception yields null, which autoMessage treats as a blank token and stops the
            // service.
            return LoginUtils.getCachedUserToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取新服务器动态地址
     */
    private void getSeverAddress() {
        OkHttpRequestParams requestParams = new OkHttpRequestParams();
        CommonApi.getInstance().getServerUrl(requestParams, new OnResponseCallback<ServerUrlModel>() {
            @Override
            public void onSuccess(ServerUrlModel serverUrlResult) {
                super.onSuccess(serverUrlResult);

                try {
                    if (serverUrlResult != null) {
                        KLog.i(TAG, "set dev supportt server: " + JSONObject.toJSONString(serverUrlResult));
                        // The full response is stored as JSON under SERVER_NEW_ADDR_KEY.
                        EasyDataStore.INSTANCE.putData(getApplicationContext(), "SERVER_NEW_ADDR_KEY", JSONObject.toJSONString(serverUrlResult));

                        // A response without an SSL section throws here; the catch below turns
                        // that into a retry.
                        url = serverUrlResult.getSsl().getWebsocketServerUrl();
                        // A blank URL ends the service; otherwise the connection is retried now
                        // that url is set, unless paused.
                        if (StringUtils.isBlank(url)) {
                            stopSelf();
                        } else if (!isPause) {
                            autoMessage();
                        }
                    } else {
                        retryGetAddress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    retryGetAddress();
                }
            }

            @Override
            public void onSuccessError(String messageNo, String message) {
                super.onSuccessError(messageNo, message);
                retryGetAddress();
            }

            @Override
            public void onFailure(int errorNo, String message) {
                super.onFailure(errorNo, message);
                // HTTP 404 stops the service; any other failure, or an error reply, schedules
                // another attempt.
                if (errorNo == 404) {

                   stopSelf();

                } else {
                    retryGetAddress();
                }
            }
        });
    }

    private void retryGetAddress() {
        // Grows by 2000 while the delay is at most 20000: 1000 becomes 3000, 5000 and so on up to
        // 21000, where it stays. The delay is not reset in this class.
        if (reconnectDelay <= (10 + 10) * 1000) {
            reconnectDelay += 2000;
        }

        if (reconnectNewRunnable != null) {

            // Replaces any pending retry, so only one address fetch is queued at a time.
            mHandler.removeCallbacks(reconnectNewRunnable);
            mHandler.postDelayed(reconnectNewRunnable, reconnectDelay);
        }
    }


    /**
     * Builds a WSMessageResult field by field from a parsed object; a missing msgType becomes 0.
     */
    private WSMessageResult getResult(JSONObject jsonObject) {
        WSMessageResult result = new WSMessageResult();
        result.setDataType(jsonObject.getString("dataType"));
        result.setMsgType(jsonObject.getInteger("msgType") == null ? 0 : jsonObject.getInteger("msgType"));
        result.setMsg(getListObj(jsonObject.getJSONObject("msg")));
        result.setSrcSessionId(jsonObject.getString("srcSessionId"));
        result.setTargetSessionId(jsonObject.getString("targetSessionId"));

        return result;
    }

    /**
     * Requires the content and customers objects to be present, since both are serialized back to
     * JSON strings. Missing objectId becomes 0 and missing messageType becomes -1.
     */
    private GetMessageListObj getListObj(JSONObject jsonObject) {
        GetMessageListObj listObj = new GetMessageListObj();
        listObj.setContent(jsonObject.getJSONObject("content").toJSONString());
        listObj.setCustomers(jsonObject.getJSONObject("customers").toJSONString());
        listObj.setCreateTime(jsonObject.getString("createTime"));
        listObj.setDescription(jsonObject.getString("description"));
        listObj.setId(jsonObject.getString("id"));
        listObj.setObjectId(jsonObject.getInteger("objectId") == null ? 0 : jsonObject.getInteger("objectId"));
        listObj.setObjectIds(jsonObject.getString("objectIds"));
        listObj.setObjectType(jsonObject.getString("objectType"));
        listObj.setObjectURL(jsonObject.getString("objectURL"));
        listObj.setOption(jsonObject.getString("option"));
        listObj.setSrcUserId(jsonObject.getString("srcUserId"));
        listObj.setStatus(jsonObject.getString("status"));
        listObj.setTargetUserId(jsonObject.getInteger("targetUserId"));
        listObj.setMessageType(jsonObject.getInteger("messageType") == null ? -1 : jsonObject.getInteger("messageType"));

        return listObj;
    }

    @Override
    public int getServiceChannelId() {
        return 8;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
