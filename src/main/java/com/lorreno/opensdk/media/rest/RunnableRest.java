package com.lorreno.opensdk.media.rest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.company.NetSDK.NET_TIME;
import com.company.NetSDK.USER_INFO_NEW;
import com.lorreno.common.HttpWsseClient.ClientInterface;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.api.LCOpenSDK_Api;
import com.lorreno.opensdk.api.LCOpenSDK_Api_Impl;
import com.lorreno.opensdk.api.bean.ControlPTZ;
import com.lorreno.opensdk.api.bean.ModifyDeviceAlarmStatus;
import com.lorreno.opensdk.api.bean.ModifyDevicePwd;
import com.lorreno.opensdk.api.bean.QueryLocalRecordNum;
import com.lorreno.opensdk.api.bean.QueryLocalRecords;
import com.lorreno.opensdk.api.client.AppContext;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.client.ServerParam;
import com.lorreno.opensdk.data.DBHelper;
import com.lorreno.opensdk.data.InterfaceStatisticsData;
import com.lorreno.opensdk.data.SdkInfo;
import com.lorreno.opensdk.media.AlarmServerConfig;
import com.lorreno.opensdk.media.ClientEventLogReport;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.DeviceInfo;
import com.lorreno.opensdk.media.GenerateRecordUrlById;
import com.lorreno.opensdk.media.GetAlarmServerConfig;
import com.lorreno.opensdk.media.GetRtspUrl;
import com.lorreno.opensdk.media.GetServerConfig;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.LCOpenSDK_Strore;
import com.lorreno.opensdk.media.LoginListener;
import com.lorreno.opensdk.media.LoginStream;
import com.lorreno.opensdk.media.PTZControllerInfo;
import com.lorreno.opensdk.media.PTZInfo;
import com.lorreno.opensdk.media.QueryCloudRecordDomain;
import com.lorreno.opensdk.media.TransferStream;
import com.lorreno.opensdk.media.VerifyPasswordInner;
import com.lorreno.opensdk.utils.AlarmSubscriber;
import com.lorreno.opensdk.utils.ErrorMessages;
import com.lorreno.opensdk.utils.MD5Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for the media layer's REST work. It extends the class of the same simple name in
 * the parent package, so inside this file the simple name RunnableRest refers to this class.
 */
public abstract class RunnableRest extends com.lorreno.opensdk.media.RunnableRest {

    /**
     * Process-wide buffer of client event log items. clientEventLogReport sends a batch over the
     * network once six items are held, and saveData moves batches of five into the database. Both
     * paths guard pendingItems with this object's monitor: addData and saveData are synchronized
     * methods, and clientEventLogReport locks the same instance before reading and clearing the
     * list.
     */
    public static class ReportDataList {

        /**
         * volatile so that the double-checked lock in getInstance hands a fully built instance to
         * threads that skip the synchronized block.
         */
        private static volatile ReportDataList instance;
        /**
         * Items are stored as strings, and the whole list is later turned into text with
         * List.toString, so a batch holding items a and b becomes the text [a, b].
         */
        private List<String> pendingItems = new ArrayList<>();

        private ReportDataList() {}

        /**
         * Lazily creates the singleton. The second null check inside the lock stops two threads
         * that both saw null from each creating an instance.
         */
        public static ReportDataList getInstance() {
            if (instance == null) {
                synchronized (ReportDataList.class) {
                    if (instance == null) {
                        instance = new ReportDataList();
                    }
                }
            }
            return instance;
        }

        /**
         * 缓存上报数据
         * @param data 上报数据
         * @return true表示已缓存，false表示缓存已满需立即上报
         */
        public synchronized boolean addData(Object data) {
            // Items are added only while fewer than six are held. When six are already pending,
            // nothing is added and false is returned, so the caller flushes the existing six
            // without this item. Otherwise the return value is true only while the list is still
            // below six after adding: with five pending, the sixth item is added and false tells
            // clientEventLogReport to send all six.
            if (pendingItems.size() < 6) {
                // A valid statistics item is cleared after its text is taken, so its counters
                // start again for the next report. An invalid one is recorded through toString and
                // left untouched.
                if (data instanceof InterfaceStatisticsData) {
                    InterfaceStatisticsData cache = (InterfaceStatisticsData) data;
                    if (cache.isValidity()) {
                        pendingItems.add(data.toString());
                        cache.clean();
                    } else {
                        pendingItems.add(data.toString());
                    }
                } else {
                    pendingItems.add(data.toString());
                }

                return pendingItems.size() < 6;
            }
            return false;
        }

        /**
         * Called only from saveData, which already holds the monitor. Unlike addData, a valid
         * statistics item is stored in its convertToString form and then cleared. Anything else,
         * including an invalid statistics item, falls through to toString.
         */
        private void saveDataToCache(Object data) {
            LCLogger.d(TAG, "========> saveDataToCache =========");
            if (data instanceof InterfaceStatisticsData) {
                InterfaceStatisticsData cache = (InterfaceStatisticsData) data;
                if (cache.isValidity()) {
                    pendingItems.add(cache.convertToString());
                    cache.clean();
                    return;
                }
            }
            pendingItems.add(data.toString());
        }

        /**
         * Persistence path for log items. Here the in-memory list holds at most five items; when
         * another arrives, the five are written to the database as one list string, the list is
         * cleared, and the new item starts the next batch. For example, calls one to five fill the
         * list, and call six writes [1, 2, 3, 4, 5] to the database and leaves only the sixth item
         * pending.
         */
        public synchronized void saveData(Object data) {
            // Items are dropped entirely when the trace id contains the domain checked below. A
            // null trace id does not skip them.
            String traceId = SdkInfo.getInstance().getTraceId();
            if (traceId != null && traceId.contains("easy4ip.com")) {
                LCLogger.d(TAG, "oversea not support client event upload currently!!!");
                return;
            }

            if (pendingItems.size() < 5) {
                saveDataToCache(data);
            } else {
                // A write counts as done when saveDataToDB returns 1. Any other result leads to
                // one more write of the same batch, and the list is cleared after that whatever
                // the second result is.
                if (1 == DBHelper.getInstance().saveDataToDB(pendingItems.toString())) {
                } else {
                    DBHelper.getInstance().saveDataToDB(pendingItems.toString());// 首次保存失败时重试一次
                }
                pendingItems.clear();
                saveDataToCache(data);

            }

            // Once the database holds six or more rows, the stored log data is read back. A
            // JSONException leaves reportList null; otherwise only its size is logged here.
            if (DBHelper.getInstance().getDBCount() >= 6) {
                LCLogger.d(TAG, "========> count in DB satisfied upload=========");
                List reportList = null;
                try {
                    reportList = DBHelper.getInstance().getLogData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "JSONException: " + Log.getStackTraceString(e));
                }
                if (reportList != null) {
                    LCLogger.d(TAG, "========> upload items count = " + reportList.size() + " =========");
                }
            }
        }
    }

    /**
     * 用于处理网络变化引起的心跳断开问题
     */
    static {
        // Runs once, when the class is first loaded, so AppContext.getContext() must already
        // return a usable context by then. The receiver stays registered for the life of that
        // context and handles every connectivity broadcast, keeping LoginManager's P2P logins in
        // step with the network: a connected state reconnects all logins and any other state
        // disconnects them.
        AppContext.getContext().registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, final Intent intent) {
                        //获取联网状态的NetworkInfo对象
                        NetworkInfo info =
                                intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                        if (info.isConnected()) {
                            LoginManager.getInstance().reConnectAll();
                            LCLogger.d(TAG, "Network Connected" + intent.getAction());
                        } else {
                            LoginManager.getInstance().disConnectAll();
                            LCLogger.d(TAG, "Network disConnected" + intent.getAction());
                        }
                    }
                }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static final String TAG = "LCOpenSDK-RunnableRest";

    /**
     * Cached result of getCloudRecordDomain as host:port, where empty means not fetched yet. It is
     * static, so every instance shares one value, and once set it is never reset in this class.
     */
    private static String mCloudRecordDomain = "";   // 云存储录像地址
    /**
     * Cached https base address from getCloudRecordEncryptDomain, where empty means not fetched
     * yet. Like the plain domain, it is not cleared once set.
     */
    private static String mCloudRecordEncryptDomain = "";    // 云录像https地址

    /**
     * Timeout in milliseconds (60 seconds) used for most platform API requests in this class.
     */
    private static final int DMS_TIMEOUT = 60000;
    /**
     * Returned by both cloud domain lookups whenever the lookup fails. It is never stored in the
     * cache fields, so the next call asks the server again.
     */
    private static final String DEFAULT_CLOUD_RECORD_DOMAIN = "www.lorreno.cn";
    private static final int BUFFER_LEN = 4096;
    private static final int DEVICE_ALARM_PERIOD = 31536000;

    /**
     * Upper bound on how many record entries one INetSDK.QueryRecordFile call is given.
     * queryLocalRecordNum allocates this many, and queryLocalRecords pages in chunks of at most
     * this size.
     */
    private static final int MAX_RECORDFILE_NUM = 200;

    /**
     * Per-instance outcome of the last helper that set it: "0" on success, the platform business
     * code, the HTTP status as text, or "-1000" when the request threw. Callers read it right
     * after getDeviceStatus, getPlayAddress and the other helpers, so two calls on the same
     * instance from different threads overwrite each other's result.
     */
    protected String mErrorCode;
    protected String mErrorMsg;
    /**
     * Created by the first getDeviceStatus call from a default Device and not updated from later
     * responses.
     */
    public Device m_deviceInfo;
    /**
     * Cache stamp for checkServerConfig, in SystemClock.elapsedRealtime milliseconds. 0 means no
     * cached answer, a positive value is the time of the last successful check, and a negative
     * value is the negated time of a check rejected with OP1012, OP1013 or OP1014.
     */
    private static long mCurrentTimeStamp;
    private static List<NET_RECORDFILE_INFO> mRecordFileInfos = new ArrayList<NET_RECORDFILE_INFO>();

    private static int MOTION_DETECT_WAITTIME = 10000;
    public static int HTTP_OK = 200;
    public static String HTTP_DESC_SUCCESS = "success";
    public static String HTTP_DESC_FAIL = "fail";

    /**
     * Token that the cache in mCurrentTimeStamp belongs to. checkServerConfig replaces it when a
     * different token arrives, and checkPlayTokenKey reuses it to fetch a missing play key.
     */
    private static String mTmpToken = "";
    public static String streamAddr = null;
    /**
     * Set by checkServerConfig to whether the server reply carried a non-empty p2pAuthId for a p2p
     * server entry.
     */
    public static boolean isSupportP2P = false;

    public static final int STRAGET_DEFAULT = 0;
    public static final int STRAGET_START = 1;
    public static final int STRAGET_STOP = 2;
    public static final int STRAGET_SEEK = 3;
    public static final int STRAGET_RESUME = 4;
    public static final int STRAGET_PAUSE = 5;

    /**
     * 检查当前token是否有效
     * @param token
     * @return
     */
    public static boolean checkServerConfig(String token)
    {
        // Cache hit path: for the same token, a stored stamp younger than one hour answers without
        // a request. Example: a success at elapsed time 1,000,000 ms stores +1,000,000; a call at
        // 2,000,000 ms gives 2,000,000 - 1,000,000 = 1,000,000, which is within 3,600,000, so it
        // returns true. A stored -1,000,000 from a rejected token returns false for that same
        // hour. An expired stamp falls through to a fresh request.
        if (!TextUtils.isEmpty(mTmpToken) && mTmpToken.equals(token)) {
            if (mCurrentTimeStamp != 0) {
                long currentTimeStamp = SystemClock.elapsedRealtime();
                long diff;
                if (mCurrentTimeStamp > 0) {
                    diff = mCurrentTimeStamp;
                } else {
                    diff = -mCurrentTimeStamp;
                }

                if (currentTimeStamp - diff <= 3600*1000) {// token缓存1小时
                    return mCurrentTimeStamp > 0;
                }
            }
        } else {
            // A new token drops the cached answer, so the next result belongs to it. An empty
            // token also lands here, since the first test needs a non-empty cached token.
            mTmpToken = token;
            mCurrentTimeStamp = 0;
        }

        GetServerConfig request = new GetServerConfig();
        request.data.token = token;

        try
        {
            LCLogger.d(TAG, " checkServerConfig...  req:" +  request);

            // Uses a 10 second timeout, shorter than DMS_TIMEOUT. A thrown exception or a non-200
            // status returns false without touching the cache stamp, so the next call asks again.
            GetServerConfig.Response rsp = LCOpenSDK_Api.request(request, 10 * 1000);
            LCLogger.d(TAG, " checkServerConfig...  rsp:" + rsp);

            if (rsp.getCode() != 200)
            {
                LCLogger.d(TAG, "checkServerConfig http  request error rsp.getCode()  : "+rsp.getCode());
                return false;
            }

            if (rsp.getApiRetCode().equals("0"))
            {
                LCLogger.d(TAG, "init ServerConfig...");
                // LoginManager is reset before the p2p entries are applied, so its server, auth id
                // and token come from this latest successful reply. Each server of type p2p calls
                // init in turn, so if the list holds several, the last one wins. A non-numeric
                // port throws into the catch below and makes the call return false after
                // LoginManager was already reset.
                LoginManager.getInstance().unInit();
                for (GetServerConfig.ResponseData.ServersElement server : rsp.data.servers) {
                    if (server.type.equals("p2p")) {
                        boolean isRelay = rsp.data.p2pRelay;
                        LCLogger.d(TAG, "checkServerConfig  isRelay=: " + isRelay);
                        LoginManager.getInstance().init(server.host,
                                Integer.parseInt(server.port),
                                "lechangeopen\\" + rsp.data.p2pAuthId,
                                mTmpToken, isRelay);
                        LoginManager.getInstance().setListener(LoginListener.getInstance());
                        isSupportP2P = !TextUtils.isEmpty(rsp.data.p2pAuthId);
                    }
                }

                // The stamp is set only after init completes, so a cached true means LoginManager
                // was initialised with this token.
                mCurrentTimeStamp = SystemClock.elapsedRealtime();
                LCLogger.d(TAG, "checkServerConfig  result  isSupportP2P:" + isSupportP2P);

                return true;
            } else if (rsp.getApiRetCode().equals("OP1012") || rsp.getApiRetCode().equals("OP1013") || rsp.getApiRetCode().equals("OP1014")) {
                // These three codes store a negative stamp, so the token is refused without a
                // request for the next hour. Other business codes are not cached.
                mCurrentTimeStamp = -(SystemClock.elapsedRealtime());
                LCLogger.d(TAG, "checkServerConfig  rsp.getApiRetCode() : "+ rsp.getApiRetCode() +" : " + ErrorMessages.getErrorMessage(rsp.getApiRetCode()));
            }
            else
            {
                LCLogger.d(TAG, "checkServerConfig http  request error rsp.getCode()  : "+rsp.getCode());
            }
        }
        catch (Exception e)
        {
            LCLogger.d(TAG, "checkServerConfig  receive exception : " + e.toString());
        }

        return false;
    }

    /**
     * 检查播放密钥，缺失时用缓存的token重新获取
     * @return
     */
    public static boolean checkPlayTokenKey() {
        // Returns true as soon as a non-empty key is stored. Otherwise, if checkServerConfig has
        // seen a token, it asks LCOpenSDK_Api_Impl for a new key with that token, and it still
        // returns false for this call. With no cached token, nothing is requested.
        String playTokenKey = LCOpenSDK_Strore.getInstance().getKey();
        LCLogger.d(TAG, "========> checkPlayTokenKey ========= mTmpToken:" + (mTmpToken==null) + "  ,key:" + playTokenKey);
        if (playTokenKey != null && playTokenKey.length() > 0) {
            return true;
        }

        if (!TextUtils.isEmpty(mTmpToken)) {
            LCOpenSDK_Api_Impl.getPlayTokenKey(mTmpToken);
        }

        return false;
    }

    /**
     * Asks the platform for a stream address for one device and returns it, or null on any
     * failure, with mErrorCode and mErrorMsg saying why. The device decides which of the two
     * returned URLs is used: tlsUrl when TLS is enabled on it, url otherwise. An imageSize of -1
     * leaves the request field at its default instead of sending -1.
     */
    protected String getPlayAddress(Device device,
                                    String appendUrl,
                                    String token,
                                    String deviceId,
                                    boolean ahEncrypt,
                                    String design,
                                    int imageSize,
                                    String productId)
    {
        LCLogger.d(TAG, "getPlayAddress appendUrl= " + appendUrl);

        // Reset first, so a caller reading mErrorCode after a success does not see an earlier
        // failure.
        mErrorCode = "0";

        TransferStream request = new TransferStream();
        request.data.token = token;
        request.data.appendUrl = appendUrl;
        request.data.deviceId = deviceId;
        request.data.ahEncrypt = ahEncrypt;
        request.data.design = design;
        request.data.productId = productId;
        if (imageSize != -1) {
            request.data.imageSize = imageSize;
        }

        String url = null;
        try
        {
            LCLogger.d(TAG, " getPlayAddress TransferStream : req:" + request);

            TransferStream.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
            LCLogger.d(TAG, "(getRtspUrl)Request True : " + rsp.getCode());
            if (rsp.getCode() == 200)
            {
                if (rsp.getApiRetCode().equals("0"))
                {
                    boolean isTlsEnabled = device.isTlsEnable();
                    LCLogger.d(TAG, "(PlayAddress)Request True : 0,tlsEnable:" + isTlsEnabled + "  url = " + rsp.data.url + ",    tlsUrl:" + rsp.data.tlsUrl);

                    url = isTlsEnabled ? rsp.data.tlsUrl : rsp.data.url;
                }
                else
                {
                    LCLogger.w(TAG, "(PlayAddress)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            }
            else
            {
                LCLogger.w(TAG, "(PlayAddress)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getApiRetMsg();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // "-1000" marks a thrown exception, such as a timeout or a parse error. HTTP and
            // business failures instead copy their codes from the response.
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.e(TAG, " mErrorCode : -1000  getPlayAddress  Exception  : " + e.toString());
        }

        LCLogger.d(TAG, " Normal MTS_Url :  :  " + url);
        return url;
    }

    /**
     * Same flow as getPlayAddress, but for a talk stream: talkType is sent and no image size. The
     * URL choice by TLS and the error fields follow the same rules.
     */
    protected String getPlayAudioAddress(Device device,
                                    String appendUrl,
                                    String token,
                                    String deviceId,
                                    boolean ahEncrypt,
                                    String design,
                                    String talkType,
                                    String productId)
    {
        LCLogger.d(TAG, "getPlayAudioAddress appendUrl= " + appendUrl);

        mErrorCode = "0";

        TransferStream request = new TransferStream();
        request.data.token = token;
        request.data.appendUrl = appendUrl;
        request.data.deviceId = deviceId;
        request.data.ahEncrypt = ahEncrypt;
        request.data.design = design;
        request.data.talkType = talkType;
        request.data.productId = productId;

        String url = null;
        try
        {
            TransferStream.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
            if (rsp.getCode() == 200)
            {
                if (rsp.getApiRetCode().equals("0"))
                {
                    boolean isTlsEnabled = device.isTlsEnable();
                    LCLogger.d(TAG, "(getPlayAudioAddress)Request True : 0,tlsEnable:" + isTlsEnabled + "  url = " + rsp.data.url + ",    tlsUrl:" + rsp.data.tlsUrl);

                    url = isTlsEnabled?rsp.data.tlsUrl:rsp.data.url;
                }
                else
                {
                    LCLogger.w(TAG, "(getPlayAudioAddress)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            }
            else
            {
                LCLogger.w(TAG, "(getPlayAudioAddress)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getApiRetMsg();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.e(TAG, " mErrorCode : -1000  getPlayAudioAddress  Exception  : " + e.toString());
        }

        LCLogger.d(TAG, " Normal MTS_Url :  :  " + url);
        return url;
    }

    /**
     * Unlike the other helpers, this one reports through its return value and leaves mErrorCode
     * alone. It returns "0" for a verified password, the business code when the platform refuses,
     * the HTTP status as text for a non-200 reply, and "-1000" when the request throws.
     */
    public static String verifyDevicePassword(String token,
                                    String deviceId,
                                    String password,
                                    String productId)
    {
        LCLogger.d(TAG, "verifyDevicePassword: deviceID = " + deviceId);
        VerifyPasswordInner request = new VerifyPasswordInner();
        request.data.token = token;
        request.data.deviceId = deviceId;
        request.data.password = password;
        request.data.productId = productId;

        try
        {
            VerifyPasswordInner.Response rsp = LCOpenSDK_Api.request(request, 60*1000);
            if (rsp.getCode() == 200)
            {
                if (rsp.getApiRetCode().equals("0"))
                {
                    LCLogger.d(TAG, "VerifyPasswordInner success");
                    return "0";
                }
                else
                {
                    LCLogger.w(TAG, "(VerifyPasswordInner)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    return rsp.getApiRetCode();
                }
            }
            else
            {
                LCLogger.w(TAG, "(VerifyPasswordInner)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                return String.valueOf(rsp.getCode());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LCLogger.e(TAG, " mErrorCode : -1000  verifyDevicePassword  Exception  : " + e.toString());
            return "-1000";
        }
    }

    // 从dms获取云存储地址
    protected String getCloudRecordDomain(String token)
    {
        // Double-checked lazy fetch. The unlocked test skips the lock once a domain is cached, and
        // the test inside the lock returns a value a concurrent caller may have just stored. The
        // lock object is the field's current string; both cache fields start as the same interned
        // empty literal, so while both are empty the two domain lookups also serialise against
        // each other.
        if (mCloudRecordDomain.equals(""))
        {
            synchronized (mCloudRecordDomain)
            {
                if (!mCloudRecordDomain.equals(""))
                {
                    return mCloudRecordDomain;
                }
                QueryCloudRecordDomain request = new QueryCloudRecordDomain();
                request.data.token = token;

                try
                {
                    QueryCloudRecordDomain.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
                    if (rsp.getCode() == 200)
                    {
                        if (rsp.getApiRetCode().equals("0"))
                        {
                            LCLogger.d(TAG, "(CloudRecordDomain)Request True : 0, Domain ：" + rsp.data.host + ":" + rsp.data.port + ", encryptPort: " + rsp.data.encryptPort);
                            // Only a successful reply is cached, as host:port; for example, host h
                            // and port 9000 give h:9000. Every failure returns
                            // DEFAULT_CLOUD_RECORD_DOMAIN without caching it.
                            mCloudRecordDomain = rsp.data.host + ":" + rsp.data.port;
                        }
                        else
                        {
                            LCLogger.d(TAG, "(CloudRecordDomain)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                            return DEFAULT_CLOUD_RECORD_DOMAIN;
                        }
                    }
                    else
                    {
                        LCLogger.d(TAG, "(CloudRecordDomain)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                        return DEFAULT_CLOUD_RECORD_DOMAIN;
                    }
                }
                catch (Exception e)
                {
                    LCLogger.e(TAG, "getCloudRecordDomain  Exception  : " + e.toString());
                    return DEFAULT_CLOUD_RECORD_DOMAIN;
                }
            }
        }
        return mCloudRecordDomain;
    }

    // 从dms获取云存储https地址
    protected String getCloudRecordEncryptDomain(String token) {
        if (mCloudRecordEncryptDomain.equals("")) {
            synchronized (mCloudRecordEncryptDomain) {
                if (!mCloudRecordEncryptDomain.equals("")) {
                    return mCloudRecordEncryptDomain;
                }
                QueryCloudRecordDomain request = new QueryCloudRecordDomain();
                request.data.token = token;

                try {
                    QueryCloudRecordDomain.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
                    if (rsp.getCode() == 200) {
                        if (rsp.getApiRetCode().equals("0")) {
                            LCLogger.d(TAG, "(CloudRecordDomain)Request True : 0, Domain host：" + rsp.data.host + ", port:" + rsp.data.port + ", encryptPort: " + rsp.data.encryptPort + ", openapiUrl:"+rsp.data.openapiUrl);
                            if (rsp.data.openapiUrl.startsWith("https://")) {
                                mCloudRecordEncryptDomain = rsp.data.openapiUrl;
                            } else {
                                mCloudRecordEncryptDomain = "https://" + rsp.data.host + ":" + rsp.data.encryptPort;
                            }
                            return mCloudRecordEncryptDomain;
                        } else {
                            LCLogger.d(TAG, "(CloudRecordDomain)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                            return DEFAULT_CLOUD_RECORD_DOMAIN;
                        }
                    } else {
                        LCLogger.d(TAG, "(CloudRecordDomain)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                        return DEFAULT_CLOUD_RECORD_DOMAIN;
                    }
                } catch (Exception e) {
                    LCLogger.e(TAG, "getCloudRecordEncryptDomain  Exception  : " + e.toString());
                    return DEFAULT_CLOUD_RECORD_DOMAIN;
                }
            }
        }
        return mCloudRecordEncryptDomain;
    }

    /**
     * Builds a live-view URL on the local P2P tunnel for a device. It returns null when
     * checkServerConfig fails or no tunnel port is obtained (port 0). port is the zero-based
     * channel and is sent as port + 1; sdIndex selects encryption, and subtype and imageSize pass
     * through.
     */
    protected String getP2PPlayAddress(String token, String deviceId, int port, int sdIndex, int subtype, int protoType, Device device, String streamType, int imageSize) {
        String p2pPortAddress;
        if (!checkServerConfig(token)) {
            p2pPortAddress = null;
        } else {
            LCLogger.d(TAG, "getP2PPort deviceToString : " + device.toString());

            // Platform values 0 and 1 map to type 0 and every other value to type 1 for
            // LoginManager. The port request waits up to 5 seconds.
            int platType = ((device.platForm == 1) || (device.platForm == 0)) ? 0 : 1;
            int p2pPort = LoginManager.getInstance().getP2PPortAsync(deviceId, platType,
                    device.getP2pPort(), device.getDevLoginName(), device.getDevLoginPassword(), device.getProductId(), 5*1000);

            LCLogger.d(TAG, " realPlay getP2PPort  : " + p2pPort);
            if (p2pPort == 0) {
                p2pPortAddress = null;
            } else if (protoType == LCOpenSDK_PlayWindow.ProtoType.RTSP.ordinal()) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("rtsp").append("://").append("127.0.0.1").append(":");
                stringBuffer.append(p2pPort).append("/");
                stringBuffer.append("cam/realmonitor?channel=").append(port + 1).append("&subtype=").append(subtype);
                stringBuffer.append("&encrypt=").append(sdIndex).append("&proto=Private3");
                if (imageSize > 0) {
                    stringBuffer.append("&imagesize=").append(imageSize);
                }
                p2pPortAddress = stringBuffer.toString();
                LCLogger.d(TAG, " realPlay p2purl for rtsp : " + p2pPortAddress);
            } else {
                String p2pUri;
                // A streamType of exactly "second" picks the talk path; any other value picks the
                // live monitor path. streamType must not be null here.
                if (streamType.equals("second")) {
                    p2pUri = "/live/visualtalk.xav";
                } else {
                    p2pUri = "/live/realmonitor.xav";
                }

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("127.0.0.1").append(":").append(p2pPort).append(p2pUri).append("?channel=").append(port + 1).append("&subtype=").append(subtype);
                if (sdIndex == 1) {
                    stringBuffer.append("&encrypt=2");
                } else if (sdIndex == 3) {
                    stringBuffer.append("&encrypt=3");
                } else if (sdIndex == 4) {
                    stringBuffer.append("&encrypt=4");
                }
                stringBuffer.append("&proto=Private3");
                if (imageSize > 0) {
                    stringBuffer.append("&imagesize=").append(imageSize);
                }

                p2pPortAddress = stringBuffer.toString();

                LCLogger.d(TAG, " realPlay p2purl for http : " + p2pPortAddress);
            }

        }

        LCLogger.d(TAG, " return p2p playAddress : " + p2pPortAddress);

        return p2pPortAddress;
    }

    /**
     * Variant that opens the tunnel with the device's own login instead of a platform type. The
     * device port is getPort, else getStreamPort, else 37777. The device is first passed to
     * addDevices as a one-element JSON array, and then the port is requested with the same fields
     * as a single object, waiting up to 5 seconds. Returns null when checkServerConfig fails or
     * the port is 0.
     */
    protected String getEasy4ipP2PPlayAddress(String token, String sn, int port, int sdIndex, Device device) {
        if (checkServerConfig(token)) {
            int tmpPort = 37777;
            if (device.getPort() != 0) {
                tmpPort = device.getPort();
            } else if (device.getStreamPort() != 0) {
                tmpPort = device.getStreamPort();
            }

            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("Sn", sn);
                obj.put("Type", 0);
                obj.put("Port", tmpPort);
                obj.put("User", device.getDevLoginName());
                obj.put("Pwd", device.getDevLoginPassword());
                obj.put("Pid", device.getProductId());
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LoginManager.getInstance().addDevices(array.toString());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Sn", sn);
                jsonObject.put("Type", 0);
                jsonObject.put("Port", tmpPort);
                jsonObject.put("User", device.getDevLoginName());
                jsonObject.put("Pwd", device.getDevLoginPassword());
                jsonObject.put("Pid", device.getProductId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            int p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 5*1000);
            if (p2pPort != 0) {
                StringBuilder builder = new StringBuilder();
                // The URL embeds the device user name and password before the @, and the log line
                // prints only what follows the last @, leaving them out of the log. Here sdIndex
                // is sent as subtype, and encrypt=1 is added only for a device flagged as
                // encrypted.
                builder.append("rtsp://").append(device.getDevLoginName()).append(":").append(device.getDevLoginPassword()).
                        append("@").append("127.0.0.1").append(":").append(p2pPort).append("/");
                builder.append("cam/realmonitor?channel=").append(port + 1).append("&subtype=").append(sdIndex);
                builder.append(device.isEncrypt() ? "&encrypt=1" : "");
                builder.append("&proto=Private3");
                String rtspUrl = builder.toString();
                LCLogger.d(TAG, " easy4ip realplay address : " + rtspUrl.substring(rtspUrl.lastIndexOf('@') + 1));
                return rtspUrl;
            }
            LCLogger.d(TAG, " easy4ip getPort result : " + p2pPort);
        }

        return null;

    }

    /**
     * Playback counterpart of the live builder, with the same server check, platform mapping and 5
     * second port wait. startTime and endTime are copied into the URL as given. Returns null on a
     * failed check or a zero port.
     */
    protected String getP2PPlayAddress(String token, String deviceId, int port, boolean isPlatLive,
            boolean isDevLive, int devEncreptMode, int sdIndex, String startTime, String endTime,
            int protoType, Device device) {

        String p2pPortAddress = null;
        if (!checkServerConfig(token)) {
            p2pPortAddress = null;
        } else {
            int platType = ((device.platForm == 1) || (device.platForm == 0)) ? 0 : 1;
            int p2pPort = LoginManager.getInstance().getP2PPortAsync(deviceId, platType,
                    device.getP2pPort(), device.getDevLoginName(), device.getDevLoginPassword(), device.getProductId(), 5*1000);

            LCLogger.d(TAG, " realPlay getP2PPort  : " + p2pPort);

            if (p2pPort != 0) {
                // In RTSP form, the flags decide encryption: isDevLive wins with encrypt=4,
                // otherwise isPlatLive adds encrypt=1, otherwise nothing is added. sdIndex is sent
                // as subtype, and devEncreptMode is used only by the HTTP form.
                if (protoType == LCOpenSDK_PlayWindow.ProtoType.RTSP.ordinal()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("rtsp").append("://").append("127.0.0.1").append(":");
                    stringBuffer.append(p2pPort).append("/");
                    stringBuffer.append("cam/playback?channel=").append(port + 1).append("&subtype=").append(sdIndex);
                    stringBuffer.append("&starttime=").append(startTime).append("&endtime=").append(endTime);

                    if (isDevLive) {
                        stringBuffer.append("&encrypt=4");
                    } else {
                        if (isPlatLive) {
                            stringBuffer.append("&encrypt=1");
                        }
                    }
                    p2pPortAddress = stringBuffer.toString();

                    LCLogger.d(TAG, " p2purl for rtsp playback : " + p2pPortAddress);

                } else {
                    String p2pUri = "127.0.0.1:" + p2pPort +
                            "/vod/playback.xav?channel=" + (port + 1) +
                            "&subtype=" + sdIndex +
                            "&starttime=" + startTime +
                            "&endtime=" + endTime;

                    if (devEncreptMode == 1) {
                        p2pUri = p2pUri + "&encrypt=2";
                    } else if (devEncreptMode == 3) {
                        p2pUri = p2pUri + "&encrypt=3";
                    } else if (devEncreptMode == 4) {
                        p2pUri = p2pUri + "&encrypt=4";
                    }
                    p2pPortAddress = p2pUri;

                    LCLogger.d(TAG, " p2purl for http playback : " + p2pPortAddress);
                }

            }

        }
        return p2pPortAddress;
    }

    /**
     * Playback URL through the login-based tunnel. It uses the same device port choice as the live
     * variant, but has no addDevices call and waits 15 seconds for the port. startTime and endTime
     * go into the URL as given, the URL has no subtype, and it carries the credentials, so only
     * the part after the last @ is logged.
     */
    protected String getEasy4ipP2pPlayAddress(String token, String sn, int port, String startTime, String endTime, Device device) {
        if (checkServerConfig(token)) {
            int tmpPort = 37777;
            if (device.getPort() != 0) {
                tmpPort = device.getPort();
            } else if (device.getStreamPort() != 0) {
                tmpPort = device.getStreamPort();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Sn", sn);
                jsonObject.put("Type", 0);
                jsonObject.put("Port", tmpPort);
                jsonObject.put("User", device.getDevLoginName());
                jsonObject.put("Pwd", device.getDevLoginPassword());
                jsonObject.put("Pid", device.getProductId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15*1000);
            if (p2pPort != 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
                StringBuilder builder = new StringBuilder();
                builder.append("rtsp://").append(device.getDevLoginName()).append(":").append(device.getDevLoginPassword()).
                        append("@").append("127.0.0.1").append(":").append(p2pPort).append("/").append("cam/playback?channel=").
                        append(port + 1);
                builder.append("&starttime=").append(startTime).append("&endtime=").append(endTime);
                builder.append(device.isEncrypt() ? "&encrypt=1" : "");
                String rtspUrl = builder.toString();
                LCLogger.d(TAG, " easy4ip playback address : " + rtspUrl.substring(rtspUrl.lastIndexOf('@') + 1));
                return rtspUrl;
            }
            LCLogger.d(TAG, " easy4ip playback getPort result : " + p2pPort);
        }

        return null;
    }

    /**
     * Builds a local playback URL from a ready-made uri path and query. Here the port argument is
     * used only as the encryption value: RTSP appends it verbatim as encrypt=, while the HTTP form
     * maps 1 to encrypt=2, keeps 3 and 4, and adds nothing for other values. Returns null on a
     * failed server check or a zero tunnel port.
     */
    protected String getP2PPlayAddress(String token, String deviceId, int port, String uri, int protoType, Device device) {

        String p2pPortAddress = null;
        if (!checkServerConfig(token)) {
            p2pPortAddress = null;
        } else {
            int platType = ((device.platForm == 1) || (device.platForm == 0)) ? 0 : 1;
            int p2pPort = LoginManager.getInstance().getP2PPortAsync(deviceId, platType,
                    device.getP2pPort(), device.getDevLoginName(), device.getDevLoginPassword(), device.getProductId(), 5*1000);

            LCLogger.d(TAG, " localPlayBack getP2PPort  : " + p2pPort);

            if (p2pPort != 0) {
                if (protoType == LCOpenSDK_PlayWindow.ProtoType.RTSP.ordinal()) {
                    p2pPortAddress = "rtsp://127.0.0.1:" + p2pPort + "/" + uri + "&encrypt=" + port;
                    LCLogger.d(TAG, " local playback p2purl for rtsp : " + p2pPortAddress);

                } else {
                    String p2pUri = "127.0.0.1:" + p2pPort + "/vod/playback.xav/" + uri;
                    if (port == 1) {
                        p2pUri = p2pUri + "&encrypt=2";
                    } else if (port == 3) {
                        p2pUri = p2pUri + "&encrypt=3";
                    } else if (port == 4) {
                        p2pUri = p2pUri + "&encrypt=4";
                    }
                    p2pPortAddress = p2pUri;

                    LCLogger.d(TAG, " local playback p2purl for http : " + p2pPortAddress);
                }

            }

        }
        return p2pPortAddress;
    }

    //获取云录播放地址
    protected String getCloudPlayAddress(String token, String deviceId, int channel, String
            cloudRecordId, int protoType, String productId) {
        // Asks the platform to turn a cloud record id into a playable URL. protoType is sent as
        // its decimal text, and channel and productId as text, so a null productId becomes the
        // text null. Returns null on any failure, with mErrorCode and mErrorMsg set.
        mErrorCode = "0";

        GenerateRecordUrlById request = new GenerateRecordUrlById();
        request.data.token = token;
        request.data.recordRegionId = cloudRecordId;
        request.data.deviceId = deviceId;
        request.data.channelId = "" +  channel;
        request.data.productId = "" + productId;
        request.data.type = String.valueOf(protoType);

        try {
            GenerateRecordUrlById.Response rsp;
            rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
            if (rsp.getCode() == 200) {
                if (rsp.getApiRetCode().equals("0")) {
                    LCLogger.d(TAG, "(CloudPlayAddress)Request True : 0, Url ：" + rsp.data.url);
                    return rsp.data.url;
                } else {
                    LCLogger.w(TAG, "(CloudPlayAddress)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            } else {
                LCLogger.w(TAG, "(CloudPlayAddress)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getApiRetMsg();
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.e(TAG, "getCloudPlayAddress  Exception  : " + e.toString());
            return null;
        }
    }

    // 获取设备的netsdk登录句柄，失败返回0
    protected long getNetsdk(String token, String deviceId, int channel) {
        // Returns 0 without contacting the device when checkServerConfig fails. Otherwise
        // LoginManager is asked for a handle keyed by {"Sn":deviceId, "Type":0}, waiting up to 30
        // seconds, and a 0 from it also means failure.
        long userData = 0;
        if (checkServerConfig(token))
        {
            String netSdkJson = String.format(Locale.US, "{\"Sn\":\"%s\", \"Type\":0}", deviceId);
            userData = LoginManager.getInstance().getNetSDKHandler(netSdkJson, 30 * 1000, false);
        }
        return userData;
    }

    private String generateLoginErrNo(String loginStr) {
        // Formats a login failure as NT followed by a zero-padded number: LoginManager's error
        // number for the device key plus 20000, so error 3 gives NT20003.
        return String.format(Locale.US, "NT%05d", LoginManager.getInstance().getErrNo(loginStr) + 20000);
    }

    private String convertNetsdkErrNo() {
        // Formats the last INetSDK error as NT followed by at least five digits, so error 7 gives
        // NT00007. It is called right after the failing INetSDK call, before another call can
        // replace that error.
        return String.format(Locale.US, "NT%05d", INetSDK.GetLastError());
    }

    /**
     * Fills a response whose HTTP status and description are given, while the body carries the
     * real outcome as {"result":{"msg":...,"code":...}}. parse(0) is called last, so the parsed
     * fields reflect the body just set. The device operations pass HTTP_OK and success here even
     * for failures, so callers must look at the code in the body.
     */
    private void setResponseInfo(BaseResponse response, int code, String desc, String msg, String errorCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"result\":{\"msg\":\"");
        sb.append(msg);
        sb.append("\",");
        sb.append("\"code\":\"");
        sb.append(errorCode);
        sb.append("\"}}");
        response.setBody(sb.toString());
        response.setCode(code);
        response.setDesc(desc);
        response.parse(0);

    }

    /**
     * Counts device-side records between beginTime and endTime on one channel. Failures return
     * early with the failing step in msg: getDeviceStatus passes its own mErrorCode,
     * checkServerConfig gives -1, and the P2P port and NetSDK handle failures give a code from
     * generateLoginErrNo.
     */
    public BaseResponse queryLocalRecordNum(QueryLocalRecordNum request, int type)
    {
        // 获取token，deviceId，channelId
        String token = request.data.token;
        String deviceId = request.data.deviceId;
        String channelId = request.data.channelId;
        String beginTime = request.data.beginTime;
        String endTime = request.data.endTime;

        QueryLocalRecordNum.Response retRsp = new QueryLocalRecordNum.Response();
        // getDeviceStatus resets mErrorCode and then sets it, so the test below reflects this call
        // only. The returned device supplies the login name, password and product id used later.
        Device device = getDeviceStatus(token, deviceId, "");

        if (!mErrorCode.equals("0")) {
            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getDeviceStatus failed", mErrorCode);

            return retRsp;
        } else {
            boolean needRerun = !checkServerConfig(token);
            if (needRerun) {
                LCLogger.d("queryLocalRecordNum", "checkServerConfig failed");
                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "checkServerConfig failed", "-1");
                return retRsp;
            } else {
                // Port choice: the device's port when non-zero, else its stream port, else 37777.
                int tmpPort = 37777;
                if (device.getPort() != 0) {
                    tmpPort = device.getPort();
                } else if (device.getStreamPort() != 0) {
                    tmpPort = device.getStreamPort();
                }

                int p2pPort = 0;
                JSONArray array = new JSONArray();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("Sn", deviceId);
                    obj.put("Type", 0);
                    obj.put("Port", tmpPort);
                    obj.put("User", device.getDevLoginName());
                    obj.put("Pwd", device.getDevLoginPassword());
                    obj.put("Pid", device.getProductId());
                    array.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LoginManager.getInstance().addDevices(array.toString());

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Sn", deviceId);
                    jsonObject.put("Type", 0);
                    jsonObject.put("Port", tmpPort);
                    jsonObject.put("User", device.getDevLoginName());
                    jsonObject.put("Pwd", device.getDevLoginPassword());
                    jsonObject.put("Pid", device.getProductId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Opens the P2P tunnel with a 15 second wait. The NetSDK handle is requested only
                // after this succeeds, so a zero here reports the login error without any handle
                // attempt.
                p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15 * 1000);
                LCLogger.d(TAG, "queryLocalRecordNum getP2PPort: " + p2pPort);
                if (p2pPort != 0) {
                    long netsdkHandle = getNetsdk(token, deviceId, 0);
                    if (0 == netsdkHandle) {
                        String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                        LCLogger.d("queryLocalRecordNum", "getNetsdk failed," + errNo);
                        setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getNetsdk failed", errNo);
                        return retRsp;
                    } else {
                        // The query buffer holds MAX_RECORDFILE_NUM preallocated entries for the
                        // native call to fill; only the count is reported back.
                        NET_RECORDFILE_INFO[] recordArr = new NET_RECORDFILE_INFO[this.MAX_RECORDFILE_NUM];

                        for (int i = 0; i < this.MAX_RECORDFILE_NUM; i++) {
                            recordArr[i] = new NET_RECORDFILE_INFO();
                        }

                        // Times must follow the fixed layout that strToNetTime slices, such as
                        // yyyy-MM-dd HH:mm:ss.
                        NET_TIME net_start_time = strToNetTime(beginTime);
                        NET_TIME net_end_time = strToNetTime(endTime);

                        Integer nFileCount = new Integer(-1);
                        // The channel text is parsed as a decimal int, and type is passed straight
                        // through. On success the body carries data.recordNum with the file count;
                        // otherwise it carries the NetSDK error code.
                        if (INetSDK.QueryRecordFile(netsdkHandle, Integer.parseInt(channelId), 0,
                                net_start_time, net_end_time, null, recordArr, nFileCount, type, false)) {
                            retRsp.setBody("{\"result\":{\"msg\":\"success\",\"code\":\"0\",\"data\":{\"recordNum\":" + nFileCount + "}}}");
                            retRsp.setCode(this.HTTP_OK);
                            retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                            retRsp.parse(0);
                        } else {
                            String errNo = convertNetsdkErrNo();
                            LCLogger.d("queryLocalRecordNum", "QueryRecordFile failed");
                            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "QueryRecordFile failed", errNo);
                        }
                    }
                } else {
                    String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                    LCLogger.d("queryLocalRecordNum", "getP2PPort failed," + errNo);
                    setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getP2PPort failed", errNo);
                }
            }
        }
        return retRsp;
    }

    /**
     * Returns one page of device-side records, positions startNo to endNo (1-based, inclusive),
     * taken from a queryRange such as "11-20". The method reads the first endNo records from the
     * start of the time range in pages, then keeps only the requested slice.
     */
    public BaseResponse queryLocalRecords(QueryLocalRecords request, int type)
    {
        // 获取token，deviceId，channelId
        String token = request.data.token;
        String deviceId = request.data.deviceId;
        String channelId = request.data.channelId;
        String beginTime = request.data.beginTime;
        String endTime = request.data.endTime;

        int startNo = -1;
        int endNo = -1;
        String queryRange = request.data.queryRange;
        QueryLocalRecords.Response retRsp = new QueryLocalRecords.Response();

        //参数校验，从queryRange中提取startNo，endNo
        int index = queryRange.indexOf("-");

        // queryRange is split at its first '-': "11-20" gives startNo 11 and endNo 20.
        startNo = Integer.valueOf(queryRange.substring(0, index)).intValue();
        endNo = Integer.valueOf(queryRange.substring(index + 1, queryRange.length())).intValue();

        // Bounds below 1 and an inverted range are rejected here, with NT10001.
        if ((startNo < 1) || (endNo < 0) || (startNo > endNo)) {
            LCLogger.d("queryLocalRecords", "queryRange param error");
            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "param error", "NT10001");
            return retRsp;
        }

        // The range is validated before any request, so a bad range costs no platform or device
        // call.
        Device device = getDeviceStatus(token, deviceId, "");

        if (!mErrorCode.equals("0")) {
            LCLogger.d("queryLocalRecords", "getDeviceStatus failed");
            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getDeviceStatus failed", mErrorCode);

            return retRsp;
        } else {
            boolean needRerun = !checkServerConfig(token);
            if (needRerun) {
                LCLogger.d("queryLocalRecords", "checkServerConfig failed");
                retRsp.setBody("{\"result\":{\"msg\":\"checkServerConfig failed\",\"code\":\"-1\"}}");
                retRsp.setCode(this.HTTP_OK);
                retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                retRsp.parse(0);

                return retRsp;
            } else {
                int tmpPort = 37777;
                if (device.getPort() != 0) {
                    tmpPort = device.getPort();
                } else if (device.getStreamPort() != 0) {
                    tmpPort = device.getStreamPort();
                }

                int p2pPort = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Sn", deviceId);
                    jsonObject.put("Type", 0);
                    jsonObject.put("Port", tmpPort);
                    jsonObject.put("User", device.getDevLoginName());
                    jsonObject.put("Pwd", device.getDevLoginPassword());
                    jsonObject.put("Pid", device.getProductId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unlike queryLocalRecordNum, this path asks for the port without calling
                // addDevices first.
                p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15 * 1000);
                if (p2pPort == 0) {
                    String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                    LCLogger.d("queryLocalRecords", "getP2PPort failed," + errNo);
                    setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getP2PPort failed", errNo);
                    return retRsp;
                } else {

                    long netsdkHandle = getNetsdk(token, deviceId, 0);
                    if (0 == netsdkHandle) {
                        String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                        LCLogger.d("queryLocalRecords", "getNetsdk failed," + errNo);
                        setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getNetsdk failed", errNo);
                        return retRsp;
                    } else {
                        int toatlQueryNum = 0;
                        // Collects the first endNo records across pages; the capacity is sized to
                        // endNo.
                        List<NET_RECORDFILE_INFO> recordArrList = new ArrayList<>(endNo);
                        NET_TIME net_start_time = strToNetTime(beginTime);
                        NET_TIME net_end_time = strToNetTime(endTime);

                        Integer nFileCount = new Integer(-1);
                        // Each round asks for up to MAX_RECORDFILE_NUM records from net_start_time
                        // and keeps all but the last. The next round restarts at that last
                        // record's end time, where it comes back as the first entry, so
                        // toatlQueryNum drops by one. Trace with endNo 450 and full pages: 200
                        // asked, 199 kept, total 199; 200 asked, 199 kept, total 398; 52 asked, 51
                        // kept, total 450, then the last record is kept too, giving 450.
                        do {
                            int onceQueryNum = endNo - toatlQueryNum;
                            int count = 0;
                            // 单次最多查询MAX_RECORDFILE_NUM个
                            if (onceQueryNum > MAX_RECORDFILE_NUM)
                                onceQueryNum = MAX_RECORDFILE_NUM;
                            LCLogger.d("queryLocalRecords", "onceQueryNum:" + onceQueryNum);
                            LCLogger.d("queryLocalRecords", "totalQueryNum:" + toatlQueryNum);

                            NET_RECORDFILE_INFO[] recordArr = new NET_RECORDFILE_INFO[onceQueryNum];

                            for (int i = 0; i < onceQueryNum; i++) {
                                recordArr[i] = new NET_RECORDFILE_INFO();
                            }

                            boolean queryRet = true;
                            queryRet = INetSDK.QueryRecordFile(netsdkHandle, Integer.parseInt(channelId), 0,
                                    net_start_time, net_end_time, null, recordArr, nFileCount, type, false);
                            if (!queryRet) {
                                String errNo = convertNetsdkErrNo();
                                LCLogger.d("queryLocalRecords", "QueryRecordFile failed");
                                // A failed query reports desc fail, unlike the earlier failures,
                                // which keep success.
                                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_FAIL, "QueryRecordFile failed", errNo);
                                return retRsp;
                            }

                            count = nFileCount;
                            LCLogger.d("queryLocalRecords", "count:" + count);
                            // A page shorter than requested means the device holds fewer records
                            // than endNo, so the request fails with NT10001 instead of returning a
                            // partial list.
                            if (count < onceQueryNum) {// 实际返回个数少于请求个数
                                LCLogger.d("queryLocalRecords", "QueryRecordFile failed, onceQueryNum:" + onceQueryNum + ",filecount:" + count);
                                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_FAIL, "QueryRecordFile failed", "NT10001");
                                return retRsp;
                            }

                            for (int j = 0; j < onceQueryNum - 1; j++) {
                                recordArrList.add(recordArr[j]);
                            }
                            toatlQueryNum += count;
                            // The loop ends only when the running total equals endNo. The last
                            // record of that page, held back above, is then kept as well.
                            if (toatlQueryNum == endNo) {
                                recordArrList.add(recordArr[onceQueryNum - 1]);
                                break;
                            }

                            //下一次设置查询时间段
                            net_start_time = recordArr[onceQueryNum - 1].endtime;
                            toatlQueryNum--;//由于下次查询会重复，所以此处要把重复扣除

                        } while (true);

                        // retRsp.data is created only once the whole range has been read, so every
                        // earlier return leaves it unset.
                        retRsp.data = new QueryLocalRecords.ResponseData();

                        // Copies the slice startNo-1 to endNo-1 of the collected list into the
                        // reply. Start and end times are formatted as yyyy-MM-dd HH:mm:ss with
                        // zero padding, so hour 9 prints as 09. The file name becomes recordId,
                        // and type is set to "All".
                        for (int i = startNo - 1; i < endNo; i++) {
                            QueryLocalRecords.ResponseData.RecordsElement recordsElement = new QueryLocalRecords.ResponseData.RecordsElement();
                            recordsElement.beginTime = String.format(Locale.US,
                                    "%04d-%02d-%02d %02d:%02d:%02d",
                                    recordArrList.get(i).starttime.dwYear,
                                    recordArrList.get(i).starttime.dwMonth,
                                    recordArrList.get(i).starttime.dwDay,

                                    recordArrList.get(i).starttime.dwHour,
                                    recordArrList.get(i).starttime.dwMinute,
                                    recordArrList.get(i).starttime.dwSecond);

                            recordsElement.endTime = String.format(Locale.US,
                                    "%04d-%02d-%02d %02d:%02d:%02d",
                                    recordArrList.get(i).endtime.dwYear,
                                    recordArrList.get(i).endtime.dwMonth,
                                    recordArrList.get(i).endtime.dwDay,

                                    recordArrList.get(i).endtime.dwHour,
                                    recordArrList.get(i).endtime.dwMinute,
                                    recordArrList.get(i).endtime.dwSecond);

                            recordsElement.channelID = String.valueOf(recordArrList.get(i).ch);
                            recordsElement.fileLength = recordArrList.get(i).size;
                            recordsElement.recordId = String.valueOf(recordArrList.get(i).filename);
                            recordsElement.type = "All";

                            retRsp.data.records.add(recordsElement);
                        }

                        // The success body carries only the result block; the records are in
                        // retRsp.data, filled above.
                        retRsp.setBody("{\"result\":{\"msg\":\"" + HTTP_DESC_SUCCESS + "\",\"code\":\"" + "0" + "\"}}");
                        retRsp.setCode(this.HTTP_OK);
                        retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                        retRsp.parse(0);
                        return retRsp;
                    }

                }
            }
        }
    }

    /**
     * Runs one PTZ command on the device and stops it after info.duration milliseconds, using the
     * same device-status, server-check, tunnel and handle steps as the record queries. The calling
     * thread is blocked for the whole duration, so this must not run on a thread that has to stay
     * responsive.
     */
    public BaseResponse controlPTZ(ControlPTZ request, PTZInfo info)
    {
        // 获取token，deviceId，channelId
        String token = request.data.token;
        String deviceId = request.data.deviceId;
        String channelId = request.data.channelId;

        ControlPTZ.Response retRsp = new ControlPTZ.Response();
        Device device = getDeviceStatus(token, deviceId, "");

        if (!mErrorCode.equals("0")) {
            LCLogger.d("controlPTZ", "getDeviceStatus failed");
            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getDeviceStatus failed", mErrorCode);

            return retRsp;
        } else {
            boolean needRerun = !checkServerConfig(token);
            if (needRerun) {
                LCLogger.d("controlPTZ", "checkServerConfig failed");
                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "checkServerConfig failed", "-1");
                return retRsp;
            } else {
                int tmpPort = 37777;
                if (device.getPort() != 0) {
                    tmpPort = device.getPort();
                } else if (device.getStreamPort() != 0) {
                    tmpPort = device.getStreamPort();
                }

                int p2pPort = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Sn", deviceId);
                    jsonObject.put("Type", 0);
                    jsonObject.put("Port", tmpPort);
                    jsonObject.put("User", device.getDevLoginName());
                    jsonObject.put("Pwd", device.getDevLoginPassword());
                    jsonObject.put("Pid", device.getProductId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15 * 1000);
                if (p2pPort == 0) {
                    String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                    LCLogger.d("controlPTZ", "getP2PPort failed," + errNo);
                    setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getP2PPort failed", errNo);
                    return retRsp;
                } else {

                    long netsdkHandle = getNetsdk(token, deviceId, 0);
                    if (0 == netsdkHandle) {
                        String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                        LCLogger.d("controlPTZ", "getNetsdk failed," + errNo);
                        setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getNetsdk failed", errNo);
                        return retRsp;
                    } else {

                        // The first call, with false as the last argument, begins the command. The
                        // three parameters are parsed from decimal text and narrowed to byte, so
                        // values above 127 wrap; for example, 200 becomes -56. A failure returns
                        // at once with the NetSDK error, and no stop command is sent.
                        boolean ret = INetSDK.SDKPTZControl(netsdkHandle,Integer.parseInt(channelId),
                                info.cmd,(byte)Integer.valueOf(info.param1).intValue(),
                                (byte)Integer.valueOf(info.param2).intValue(),(byte)Integer.valueOf(info.param3).intValue(),false);
                        if (!ret) {
                            String errNo = convertNetsdkErrNo();

                            LCLogger.d("controlPTZ", "First SDKPTZControl failed");
                            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "First SDKPTZControl failed", errNo);
                            return retRsp;
                        }

                        // duration未设置时默认10s后停止
                        try {
                            // Integer.MAX_VALUE marks an unset duration and becomes 10000 ms. The
                            // calling thread blocks for the duration, or until interrupted, before
                            // the stop command (last argument true) is sent.
                            if (info.duration == Integer.MAX_VALUE) {
                                info.duration = 10000;
                            }
                            Thread.sleep(info.duration);
                            ret = INetSDK.SDKPTZControl(netsdkHandle,Integer.parseInt(channelId),
                                    info.cmd,(byte)Integer.valueOf(info.param1).intValue(),
                                    (byte)Integer.valueOf(info.param2).intValue(),(byte)Integer.valueOf(info.param3).intValue(),true);
                            if (!ret) {
                                String errNo = convertNetsdkErrNo();

                                LCLogger.d("controlPTZ", "Second SDKPTZControl failed");
                                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "Second SDKPTZControl failed", errNo);
                                return retRsp;
                            }
                        } catch (InterruptedException e) {
                            // When the sleep is interrupted, the stop command is still sent so the
                            // command does not keep running, and the interrupt flag is set again
                            // for code further up the call.
                            e.printStackTrace();
                            ret = INetSDK.SDKPTZControl(netsdkHandle,Integer.parseInt(channelId),
                                    info.cmd,(byte)Integer.valueOf(info.param1).intValue(),
                                    (byte)Integer.valueOf(info.param2).intValue(),(byte)Integer.valueOf(info.param3).intValue(),true);
                            Thread.currentThread().interrupt();
                            if (!ret) {
                                String errNo = convertNetsdkErrNo();

                                LCLogger.d("controlPTZ", "Second SDKPTZControl failed");
                                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "Second SDKPTZControl failed", errNo);
                                return retRsp;
                            }
                        }

                        setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "QueryRecordFile failed", "0");

                        return retRsp;
                    }


                }
            }
        }
    }

    /**
     * Subscribes to or unsubscribes from the device's alarm events, using the alarm servers
     * returned by the platform. The alarm server list is fetched first because getDeviceStatus
     * then resets mErrorCode, so an alarm server failure leaves an empty list instead of stopping
     * the call.
     */
    public BaseResponse modifyDeviceAlarmStatus(ModifyDeviceAlarmStatus request, Boolean subscribe, int status)
    {
        // 获取token，deviceId，channelId
        String token = request.data.token;
        String deviceId = request.data.deviceId;
        String channelId = request.data.channelId;

        ModifyDeviceAlarmStatus.Response retRsp = new ModifyDeviceAlarmStatus.Response();
        List<AlarmServerConfig> alarmServerConfigs = getAlarmServerConfig(token);
        Device device = getDeviceStatus(token, deviceId, "");

        if (!mErrorCode.equals("0")) {
            LCLogger.d("modifyDeviceAlarmStatus", "getDeviceStatus failed");
            setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getDeviceStatus failed", mErrorCode);

            return retRsp;
        } else {
            boolean needRerun = !checkServerConfig(token);
            if (needRerun) {
                LCLogger.e("modifyDeviceAlarmStatus", "checkServerConfig failed");
                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "checkServerConfig failed", "-1");
                return retRsp;
            } else {
                int tmpPort = 37777;
                if (device.getPort() != 0) {
                    tmpPort = device.getPort();
                } else if (device.getStreamPort() != 0) {
                    tmpPort = device.getStreamPort();
                }

                int p2pPort = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Sn", deviceId);
                    jsonObject.put("Type", 0);
                    jsonObject.put("Port", tmpPort);
                    jsonObject.put("User", device.getDevLoginName());
                    jsonObject.put("Pwd", device.getDevLoginPassword());
                    jsonObject.put("Pid", device.getProductId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15 * 1000);
                if (p2pPort == 0) {
                    String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                    LCLogger.e("modifyDeviceAlarmStatus", "getP2PPort failed");
                    setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getP2PPort failed", errNo);
                    return retRsp;
                } else {

                    long netsdkHandle = getNetsdk(token, deviceId, 0);
                    if (0 == netsdkHandle) {
                        String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                        LCLogger.e("modifyDeviceAlarmStatus", "getNetsdk failed");
                        setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "getNetsdk failed", errNo);
                        return retRsp;
                    } else {
                        // The subscriber works on the NetSDK handle just opened. The password it
                        // sends is the MD5 of the upper-cased device id; if MD5 is unavailable, it
                        // stays null.
                        AlarmSubscriber subscriber = new AlarmSubscriber(netsdkHandle);
                        String devPwd = null;
                        try {
                            devPwd = MD5Utils.getMD5(deviceId.toUpperCase());
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                        // Each of the three alarm kinds is subscribed with a single entry, 0, in
                        // its list.
                        HashMap<String, LinkedList<Integer>> alarmMap = new HashMap<String, LinkedList<Integer>>();
                        LinkedList<Integer> alarmIPC = new LinkedList<Integer>();
                        LinkedList<Integer> videoMotion = new LinkedList<Integer>();
                        LinkedList<Integer> alarmLocal = new LinkedList<Integer>();

                        alarmMap.clear();
                        alarmIPC.add(0);
                        videoMotion.add(0);
                        alarmLocal.add(0);

                        alarmMap.put("AlarmIPC", alarmIPC);
                        alarmMap.put("VideoMotion", videoMotion);
                        alarmMap.put("AlarmLocal", alarmLocal);
                        boolean subscribeRet;
                        // The device id fills both of the last two arguments, DEVICE_ALARM_PERIOD
                        // is passed as given, and subscribe chooses between subscribing and
                        // cancelling. On failure, the NetSDK error is reported with a message
                        // naming which of the two failed.
                        subscribeRet = subscriber.subscribeDeviceAlarm(alarmServerConfigs,
                                subscribe.booleanValue(), device.devLoginName,
                                devPwd, this.DEVICE_ALARM_PERIOD, alarmMap, deviceId, deviceId);

                        if (!subscribeRet) {
                            String errNo = convertNetsdkErrNo();
                            if (subscribe) {
                                LCLogger.e("LCOpenSDK-RunnableRest", "subscribeDeviceAlarm failed");
                                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "subscribeDeviceAlarm failed", errNo);
                            } else {
                                LCLogger.e("LCOpenSDK-RunnableRest", "unSubscribeDeviceAlarm failed");
                                setResponseInfo(retRsp, HTTP_OK, HTTP_DESC_SUCCESS, "unSubscribeDeviceAlarm failed", errNo);
                            }
                            return retRsp;
                        }
                        setResponseInfo(retRsp, this.HTTP_OK, this.HTTP_DESC_SUCCESS, "success", "0");

                        return retRsp;
                    }

                }
            }
        }
    }

    /**
     * Changes the device password through NetSDK and reports the outcome in the body, with the
     * same early failure steps as the other device operations. The old password sent to the device
     * is the login password the platform returned in getDeviceStatus, and the user name is fixed.
     */
    public BaseResponse modifyDevicePassword(ModifyDevicePwd request, int type) {
        // 获取token，deviceId，旧密码和新密码
        String token = request.data.token;
        String deviceId = request.data.deviceId;
        String oldpwd = request.data.oldPwd;
        String newpwd = request.data.newPwd;

        ModifyDevicePwd.Response retRsp = new ModifyDevicePwd.Response();
        Device device = getDeviceStatus(token, deviceId, "");

        if (!mErrorCode.equals("0")) {
            LCLogger.d("modifyDeviceAlarmStatus", "getDeviceStatus failed");

            retRsp.setBody("{\"result\":{\"msg\":\"getDeviceStatus failed\",\"code\":\"" + mErrorCode + "\"}}");
            retRsp.setCode(this.HTTP_OK);
            retRsp.setDesc(this.HTTP_DESC_SUCCESS);
            retRsp.parse(0);
            return retRsp;
        } else {
            boolean needRerun = !checkServerConfig(token);
            if (needRerun) {
                LCLogger.d("modifyDevicePassword", "checkServerConfig failed");

                retRsp.setBody("{\"result\":{\"msg\":\"checkServerConfig failed\",\"code\":\"-1\"}}");
                retRsp.setCode(this.HTTP_OK);
                retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                retRsp.parse(0);

                return retRsp;
            } else {
                int tmpPort = 37777;
                if (device.getPort() != 0) {
                    tmpPort = device.getPort();
                } else if (device.getStreamPort() != 0) {
                    tmpPort = device.getStreamPort();
                }

                int p2pPort = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Sn", deviceId);
                    jsonObject.put("Type", 0);
                    jsonObject.put("Port", tmpPort);
                    jsonObject.put("User", device.getDevLoginName());
                    jsonObject.put("Pwd", device.getDevLoginPassword());
                    jsonObject.put("Pid", device.getProductId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15 * 1000);
                if (p2pPort == 0) {
                    String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                    LCLogger.d("modifyDevicePassword", "getP2PPort failed");
                    retRsp.setBody("{\"result\":{\"msg\":\"getP2PPort failed\",\"code\":\"" + errNo + "\"}}");
                    retRsp.setCode(this.HTTP_OK);
                    retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                    retRsp.parse(0);

                    return retRsp;
                } else {

                    long netsdkHandle = getNetsdk(token, deviceId, 0);
                    if (0 == netsdkHandle) {
                        String errNo = generateLoginErrNo(getErrorJson(deviceId, device.getProductId()));
                        LCLogger.d("modifyDevicePassword", "getNetsdk failed");
                        retRsp.setBody("{\"result\":{\"msg\":\"getNetsdk failed\",\"code\":\"" + errNo + "\"}}");
                        retRsp.setCode(this.HTTP_OK);
                        retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                        retRsp.parse(0);

                        return retRsp;
                    } else {
                        USER_INFO_NEW newinfo = new USER_INFO_NEW();
                        USER_INFO_NEW oldinfo = new USER_INFO_NEW();

                        // Both user records carry the same fixed name. The new password comes from
                        // the request and the old one from the device record. Each char array is
                        // copied from index 0 into the arrays held by USER_INFO_NEW, so slots past
                        // its length keep their prior contents.
                        char []name = "admin".toCharArray();
                        char []pwd = newpwd.toCharArray();
                        char []oldname = "admin".toCharArray();
                        char []oldpw = device.devLoginPassword.toCharArray();

                        System.arraycopy(name, 0, newinfo.name, 0, name.length);
                        System.arraycopy(pwd, 0, newinfo.passWord, 0, pwd.length);
                        System.arraycopy(oldname, 0, oldinfo.name, 0, oldname.length);
                        System.arraycopy(oldpw, 0, oldinfo.passWord, 0, oldpw.length);

                        // The operation code 6 and a 5 second wait are passed to NetSDK. Success
                        // and failure both end with a body built here.
                        if (INetSDK.OperateUserInfoNew(netsdkHandle,6,
                                newinfo, oldinfo,5*1000)) {
                            retRsp.setBody("{\"result\":{\"msg\":\"success\",\"code\":\"0\"}}");
                            retRsp.setCode(this.HTTP_OK);
                            retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                            retRsp.parse(0);
                        } else {
                            String errNo = convertNetsdkErrNo();

                            LCLogger.d("modifyDevicePassword", "OperateUserInfoNew failed");
                            retRsp.setBody("{\"result\":{\"msg\":\"OperateUserInfoNew failed\",\"code\":\"" + errNo + "\"}}");
                            retRsp.setCode(this.HTTP_OK);
                            retRsp.setDesc(this.HTTP_DESC_SUCCESS);
                            retRsp.parse(0);

                            return retRsp;
                        }

                        return retRsp;
                    }

                }
            }
        }
    }

    /**
     * Boolean variant of modifyDevicePassword for callers that need only success or failure. It
     * runs the same steps and the same NetSDK call, and every failure is logged and returned as
     * false.
     */
    public boolean modifyDevicePassword(String token, String deviceId, String oldpwd, String newpwd, int type) {

        Device device = getDeviceStatus(token, deviceId, "");
        if (!mErrorCode.equals("0")) {
            LCLogger.e("modifyDevicePassword", "getDeviceStatus failed");
            return false;
        }

        boolean needRerun = !checkServerConfig(token);
        if (needRerun) {
            LCLogger.e("modifyDevicePassword", "checkServerConfig failed");

            return false;
        } else {
            int tmpPort = 37777;
            if (device.getPort() != 0) {
                tmpPort = device.getPort();
            } else if (device.getStreamPort() != 0) {
                tmpPort = device.getStreamPort();
            }

            int p2pPort = 0;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Sn", deviceId);
                jsonObject.put("Type", 0);
                jsonObject.put("Port", tmpPort);
                jsonObject.put("User", device.getDevLoginName());
                jsonObject.put("Pwd", device.getDevLoginPassword());
                jsonObject.put("Pid", device.getProductId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            p2pPort = LoginManager.getInstance().getP2PPort(jsonObject.toString(), 15 * 1000);
            if (p2pPort == 0) {
                LCLogger.d("modifyDevicePassword", "getP2PPort failed");
                return false;
            } else {

                long netsdkHandle = getNetsdk(token, deviceId, 0);
                if (0 == netsdkHandle) {
                    LCLogger.e("modifyDevicePassword", "getNetsdk failed");
                    return false;
                } else {
                    USER_INFO_NEW newinfo = new USER_INFO_NEW();
                    USER_INFO_NEW oldinfo = new USER_INFO_NEW();

                    char []name = "admin".toCharArray();
                    char []pwd = newpwd.toCharArray();
                    char []oldname = "admin".toCharArray();
                    char []oldpw = device.devLoginPassword.toCharArray();

                    System.arraycopy(name, 0, newinfo.name, 0, name.length);
                    System.arraycopy(pwd, 0, newinfo.passWord, 0, pwd.length);
                    System.arraycopy(oldname, 0, oldinfo.name, 0, oldname.length);
                    System.arraycopy(oldpw, 0, oldinfo.passWord, 0, oldpw.length);

                    if (INetSDK.OperateUserInfoNew(netsdkHandle,6,
                            newinfo, oldinfo,5*1000)) {
                        return true;
                    } else {
                        LCLogger.e("modifyDevicePassword", "OperateUserInfoNew failed," + INetSDK.GetLastError());

                        return false;
                    }
                    }

            }
        }
    }

    /**
     * Starts an upgrade through a local tunnel to the device's port 9990 and returns the text from
     * ClientInterface.upgradeDevice. It returns an empty string when the server check fails or the
     * tunnel port is 0. The device login comes from getDeviceStatus.
     */
    public String upgradeDevice(String token, String deviceId, String upgradePkg, int type) {

        Device device = getDeviceStatus(token, deviceId, "");

        boolean needRerun = !checkServerConfig(token);
        if (needRerun) {
            LCLogger.e("modifyDevicePassword", "checkServerConfig failed");

            return "";
        } else {

                int upgradePort = LoginManager.getInstance().getUpgradePort(
                        deviceId, 9990, 15*1000);
                if (upgradePort == 0) {
                    LCLogger.e("upgradeDevice", "getP2PPort failed");
                    return "";
                } else {
                    return ClientInterface.upgradeDevice("127.0.0.1", upgradePort,
                            false, deviceId, device.devLoginName, device.devLoginPassword);
                }

            }

    }

    /**
     * Fetches device details from the platform into a new Device. A Device is returned even on
     * failure, holding default fields, so callers must check mErrorCode, which is reset to "0"
     * first and then holds any failure code.
     */
    protected Device getDeviceStatus(String token, String deviceId, String appendUrl)
    {
        mErrorCode = "0";

        Device device = new Device();
        DeviceInfo request = new DeviceInfo();
        request.data.token = token;
        request.data.deviceId = deviceId;
        request.data.appendUrl = appendUrl;

        // m_deviceInfo is created only on the first call, copying the defaults of a fresh Device;
        // later calls leave it as it is.
        if (m_deviceInfo == null)
        {
            m_deviceInfo = new Device();
            m_deviceInfo.isEncrypt = device.isEncrypt;
            m_deviceInfo.platForm = device.platForm;
            m_deviceInfo.port = device.port;
            m_deviceInfo.rtspPort = device.rtspPort;
            m_deviceInfo.httpPort = device.httpPort;
        }

        try
        {
            LCLogger.i(TAG, " getDeviceInfo" + request);

            DeviceInfo.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
            LCLogger.i(TAG, " getDeviceInfo" + rsp.getCode());

            if (rsp.getCode() == 200)
            {
                if (rsp.getApiRetCode().equals("0"))
                {
                    // Encryption is turned on only when the reply's ability text contains
                    // HSEncrypt; otherwise the Device keeps its default.
                    if (rsp.data != null && rsp.data.ability.contains("HSEncrypt"))
                    {
                        device.setEncrypt(true);
                    }
                    device.setEncryptMode(rsp.data.encryptMode);
                    device.setPlatForm(rsp.data.platForm);
                    device.setSalt(rsp.data.salt);
                    device.setDevLoginName(rsp.data.devLoginName);
                    device.setDevLoginPassword(rsp.data.devLoginPassword);
                    device.setRtspPort(rsp.data.rtspPort);
                    device.setHttpPort(rsp.data.httpPort);
                    device.setPort(rsp.data.port);
                    device.setP2pPort(rsp.data.p2pPort);
                    device.setAbility(rsp.data.ability);
                    device.setStreamInfo(rsp.data.streamInfo);
                    device.setDeviceCatalog(rsp.data.deviceCatalog);
                    device.setProductId(rsp.data.productId);

                    LCLogger.d(TAG, "(DeviceEncrypt)Request True, Encrypt ："+ device.isEncrypt() + ", Mode : " + rsp.data.encryptMode);
                }
                else
                {
                    LCLogger.w(TAG, "(DeviceEncrypt)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg()+", ！NO_Encrypt！");
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            }
            else
            {
                LCLogger.e(TAG, "(DeviceEncrypt)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc()+", ！NO_Encrypt！");
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getApiRetMsg();
            }
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.e(TAG, " mErrorCode : -1000  getDeviceStatus  Exception  : " + e.toString());
        }
        
        return device;
    }

    /**
     * Returns the alarm servers the platform lists, each with its port parsed from decimal text; a
     * failure gives an empty list. mErrorCode is not reset at the start, so on success it keeps
     * whatever value it held before.
     */
    public List<AlarmServerConfig> getAlarmServerConfig(String token)
    {
        List<AlarmServerConfig> alarmServerList = new ArrayList<AlarmServerConfig>();
        GetAlarmServerConfig request = new GetAlarmServerConfig();
        request.data.token = token;

        try {
            GetAlarmServerConfig.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);

            if (rsp.getCode() == 200)
            {
                if (rsp.getApiRetCode().equals("0"))
                {
                    // A successful reply without data copies the success code into mErrorCode and
                    // still returns an empty list, so callers see no error.
                    if (rsp.data != null) {
                        GetAlarmServerConfig.ResponseData.ServersElement temp = new GetAlarmServerConfig.ResponseData.ServersElement();
                        for (int i = 0; i < rsp.data.servers.size(); i++) {
                            temp = rsp.data.servers.get(i);
                            AlarmServerConfig server = new AlarmServerConfig();
                            server.host = temp.host;
                            // A port that is not decimal text throws and is caught below, and the
                            // method then returns the servers gathered so far, with mErrorCode
                            // -1000.
                            server.port = Integer.valueOf(temp.port).intValue();
                            server.type = temp.type;
                            alarmServerList.add(server);
                        }
                        return alarmServerList;
                    } else {
                        LCLogger.e(TAG, "response data is null");

                        mErrorCode = rsp.getApiRetCode();
                        mErrorMsg = rsp.getApiRetMsg();
                        return alarmServerList;
                    }
                }
                else
                {
                    LCLogger.w(TAG, "(DeviceEncrypt)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg()+", ！NO_Encrypt！");
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            }
            else
            {
                LCLogger.w(TAG, "(DeviceEncrypt)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc()+", ！NO_Encrypt！");
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getApiRetMsg();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
        }

        return alarmServerList;
    }

    /**
     * Sends a login request to the given stream server and reports the outcome only through
     * mErrorCode and mErrorMsg. On a non-200 reply, the message is the HTTP description.
     */
    protected void loginStream(ServerParam server, String token)
    {
        mErrorCode = "0";

        LoginStream request = new LoginStream();
        request.data.token = token;
        
        try
        {
            LCLogger.d(TAG, "(loginStream)Request start!");
            
            LoginStream.Response rsp = LCOpenSDK_Api.request(request, 1, server);
            if (rsp.getCode() == 200)
            {
                if (rsp.getApiRetCode().equals("0"))
                {
                    LCLogger.d(TAG, "(loginStream)Request True : 0, url = " + rsp.data);
                }
                else
                {
                    LCLogger.w(TAG, "(loginStream)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            }
            else
            {
                LCLogger.w(TAG, "(loginStream)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getDesc();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.d(TAG, " mErrorCode : -1000  loginStream  Exception  : " + e.toString());
        }
    }

    /**
     * Sends a PTZ move request to the given server. Like loginStream, it returns nothing and
     * leaves the outcome in mErrorCode and mErrorMsg.
     */
    protected void controlMovePTZ(ServerParam server, PTZControllerInfo info)
    {
        mErrorCode = "0";

        try {

            LCLogger.d(TAG, "(controlMovePTZ)Request start!");

            PTZControllerInfo.Response rsp = LCOpenSDK_Api.request(info, 5, server);
            if (rsp.getCode() == 200) {
                if (rsp.getApiRetCode().equals("0")) {
                    LCLogger.d(TAG, "(controlMovePTZ)Request True : 0, url = " + rsp.data);
                } else {
                    LCLogger.w(TAG, "(controlMovePTZ)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            } else {
                LCLogger.w(TAG, "(controlMovePTZ)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getDesc();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.d(TAG, " mErrorCode : -1000  controlMovePTZ  Exception  : " + e.toString());
        }
    }

    /**
     * Requests a stream URL from a chosen server, using the stream parameters stored in the
     * device, which getDeviceStatus fills from the platform reply. The device must carry stream
     * info, since its fields are read before the request. Returns tlsUrl or url according to the
     * device's TLS flag, or null with mErrorCode set.
     */
    protected String getRtspUrl(Device device, String token, String deviceId, ServerParam server, String design, int imageSize) {
        mErrorCode = "0";

        DeviceInfo.ResponseData.StreamInfo streamInfo = device.getStreamInfo();

        GetRtspUrl request = new GetRtspUrl();
        request.data.token = token;
        request.data.deviceId = deviceId;
        request.data.channelId = streamInfo.channelId;
        request.data.requestType = streamInfo.requestType;
        request.data.streamId = streamInfo.streamId;
        request.data.startTime = streamInfo.startTime;
        request.data.endTime = streamInfo.endTime;
        request.data.recordId = streamInfo.recordId;
        request.data.encrypt = streamInfo.encrypt;
        request.data.type = streamInfo.type;
        request.data.ownerType = streamInfo.ownerType;
        request.data.deviceType = streamInfo.deviceType;
        request.data.owner = streamInfo.owner;
        request.data.timeLimit = streamInfo.timeLimit;
        request.data.videoLimit = streamInfo.videoLimit;
        request.data.duration = streamInfo.duration;
        request.data.assistStream = streamInfo.assistStream;
        request.data.skipAuth = streamInfo.skipAuth;
        request.data.project = streamInfo.project;
        request.data.design = design;
        request.data.productId = device.getProductId();
        if (imageSize != -1) {
            request.data.imageSize = imageSize;
        }

        String str = null;
        try {

            LCLogger.d(TAG, "(getRtspUrl)Request start!");

            GetRtspUrl.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT, server);
            if (rsp.getCode() == 200) {
                if (rsp.getApiRetCode().equals("0")) {
                    boolean isTlsEnabled = device.isTlsEnable();
                    LCLogger.d(TAG, "(getRtspUrl)Request True : 0,tlsEnable:" + isTlsEnabled + "  url = " + rsp.data.url + ",    tlsUrl:" + rsp.data.tlsUrl);
                    str = isTlsEnabled ? rsp.data.tlsUrl : rsp.data.url;
                } else {
                    LCLogger.w(TAG, "(getRtspUrl)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            } else {
                LCLogger.w(TAG, "(PlayAddress)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
                mErrorMsg = rsp.getDesc();
            }

        } catch (Exception e) {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.d(TAG, " mErrorCode : -1000  getPlayAddress  Exception  : " + e.toString());
        }

        LCLogger.d(TAG, " Optimize_Url :  :  " + str);
        return str;
    }

    /**
     * Audio variant of getRtspUrl: talkType replaces the image size and product id, and on an HTTP
     * error only mErrorCode is updated.
     */
    protected String getAudioRtspUrl(Device device, String token, String deviceId, ServerParam server, String design,String talkType)
    {
        mErrorCode = "0";

        DeviceInfo.ResponseData.StreamInfo streamInfo = device.getStreamInfo();

        GetRtspUrl request = new GetRtspUrl();
        request.data.token = token;
        request.data.deviceId = deviceId;
        request.data.channelId = streamInfo.channelId;
        request.data.requestType = streamInfo.requestType;
        request.data.streamId = streamInfo.streamId;
        request.data.startTime = streamInfo.startTime;
        request.data.endTime = streamInfo.endTime;
        request.data.recordId = streamInfo.recordId;
        request.data.encrypt = streamInfo.encrypt;
        request.data.type = streamInfo.type;
        request.data.ownerType = streamInfo.ownerType;
        request.data.deviceType = streamInfo.deviceType;
        request.data.owner = streamInfo.owner;
        request.data.timeLimit = streamInfo.timeLimit;
        request.data.videoLimit = streamInfo.videoLimit;
        request.data.duration = streamInfo.duration;
        request.data.assistStream = streamInfo.assistStream;
        request.data.skipAuth = streamInfo.skipAuth;
        request.data.project = streamInfo.project;
        request.data.design = design;
        request.data.talkType = talkType;

        String str = null;
        try
        {
            LCLogger.d(TAG, "(getAudioRtspUrl)request :" + request.toString());

            GetRtspUrl.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT,server);

            if (rsp.getCode() == 200)
            {

                if (rsp.getApiRetCode().equals("0"))
                {
                    boolean isTlsEnabled = device.isTlsEnable();
                    LCLogger.d(TAG, "(getAudioRtspUrl)Response True : 0,tlsEnable:" + isTlsEnabled + "  url = " + rsp.data.url + ",    tlsUrl:" + rsp.data.tlsUrl);
                    str = isTlsEnabled?rsp.data.tlsUrl:rsp.data.url;
                }
                else
                {
                    LCLogger.w(TAG, "(getAudioRtspUrl)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                    mErrorCode = rsp.getApiRetCode();
                    mErrorMsg = rsp.getApiRetMsg();
                }
            }
            else
            {
                LCLogger.w(TAG, "(getAudioRtspUrl)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                mErrorCode = String.valueOf(rsp.getCode());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            mErrorCode = "-1000";
            mErrorMsg = "网络异常";
            LCLogger.d(TAG, " mErrorCode : -1000  getAudioRtspUrl  Exception  : " + e.toString());
        }

        LCLogger.d(TAG, " Optimize_Url :  :  " + str);
        return str;
    }

    // 将 host、host:port、proto://host 或 proto://host:port 形式的地址解析为服务器参数
    public static ServerParam createServerParam(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        // Splitting on ':' separates the scheme, host and port. The // after a scheme stays on the
        // host part and is stripped below.
        String[] parts = address.split(":");
        ServerParam server = new ServerParam();
        int length = parts.length;
        String defaultProtocol = "http";
        if (length == 1) {
            server.setHost(parts[0]);
            server.setPort(80);
            server.setProtocol("http");
            LCLogger.d(TAG, "createServerParam length == 1, parameter: " + server.toString());
            return server;
        }
        if (parts.length == 2) {
            if (parts[0].startsWith("http")) {
                if (parts[1].startsWith("//")) {
                    parts[1] = parts[1].substring(2);
                }
                server.setHost(parts[1]);
                server.setProtocol(parts[0]);
                if (parts[0].equalsIgnoreCase("http")) {
                    server.setPort(80);
                } else {
                    if (!parts[0].equalsIgnoreCase("https")) {
                        LCLogger.e(TAG, "invalid proto type");
                        return null;
                    }
                    server.setPort(443);
                }
            } else {
                server.setHost(parts[0]);
                server.setPort(Integer.valueOf(parts[1]).intValue());
                // In the host:port form, the scheme is inferred from the text: it becomes https
                // only when the whole address ends with 443, so 8443 counts too.
                server.setProtocol(address.endsWith("443") ? "https" : defaultProtocol);
            }
            LCLogger.d(TAG, "createServerParam length == 2, parameter: " + server.toString());
            return server;
        }
        if (parts.length == 3) {
            if (parts[1].startsWith("//")) {
                parts[1] = parts[1].substring(2);
            }
            server.setHost(parts[1]);
            server.setPort(Integer.valueOf(parts[2]).intValue());
            server.setProtocol(parts[0]);
            LCLogger.d(TAG, "createServerParam length == 3, parameter: " + server.toString());
            return server;
        }
        LCLogger.e(TAG, "the format of streamAddrs returned by pass-server is invalid");
        return null;
    }

    /**
     * Returns the MD5 digest of the text as lower-case hex, 32 characters long. Bytes below 0x10
     * get a leading zero, so 0x0a prints as 0a. The text is encoded with the platform default
     * charset, and null is returned if MD5 is unavailable.
     */
    protected String encryptHex(String original) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(original.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder(2 * messageDigest.length);
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes ff
                // instead of ffffffff.
                int h = aMessageDigest & 0x000000FF;
                if (h < 0x10) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(h));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将上报数据缓存起来或直接上报
     *
     * @param data
     */
    public static void clientEventLogReport(final Object data) {
        final String content;
        // Adding an item and taking the batch happen under the singleton's monitor, the same one
        // addData's synchronized method uses, so no item can slip in between reading the batch
        // text and clearing the list. The network send then runs on a new thread outside the lock,
        // so the caller does not wait for it.
        synchronized (ReportDataList.getInstance()) {
            if (ReportDataList.getInstance().addData(data)) {
                return;
            }
            // The batch is the list's toString text, such as [a, b, c, d, e, f]. A failed upload
            // is only logged, and the batch is not kept.
            content = ReportDataList.getInstance().pendingItems.toString();
            ReportDataList.getInstance().pendingItems.clear();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ClientEventLogReport request = new ClientEventLogReport();
                request.data.token = SdkInfo.getInstance().getAppId();
                request.data.clientType = SdkInfo.getInstance().getPlatform();
                request.data.clientMac = SdkInfo.getInstance().getAccessToken();
                request.data.mobileType = SdkInfo.getInstance().getClientId();
                request.data.sdkVersion = SdkInfo.getInstance().getVersion();
                request.data.content = content;
                try {
                    ClientEventLogReport.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
                    if (rsp.getCode() == 200) {
                        if (rsp.getApiRetCode().equals("0")) {
                            LCLogger.d(TAG, "(ClientEventLogReport)Success,  LogReport upload done! ");
                        } else {
                            LCLogger.w(TAG, "(ClientEventLogReport)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                            rsp.getApiRetCode();
                        }
                    } else {
                        LCLogger.w(TAG, "(ClientEventLogReport)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                        String.valueOf(rsp.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LCLogger.d(TAG, " mErrorCode : -1000  ClientEventLogReport  Exception  : " + e.toString());
                }
            }
        }).start();
    }

    /**
     * Sends an already prepared text batch on a named thread. Only a reply with code 0 marks the
     * database rows as uploaded and clears the stored log data, so a failed send leaves them in
     * the database.
     */
    private static void clientEventLogReport2(final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ClientEventLogReport request = new ClientEventLogReport();
                request.data.token = SdkInfo.getInstance().getAppId();
                request.data.clientType = SdkInfo.getInstance().getPlatform();
                request.data.clientMac = SdkInfo.getInstance().getAccessToken();
                request.data.mobileType = SdkInfo.getInstance().getClientId();
                request.data.sdkVersion = SdkInfo.getInstance().getVersion();
                request.data.content = data;
                try {
                    ClientEventLogReport.Response rsp = LCOpenSDK_Api.request(request, DMS_TIMEOUT);
                    if (rsp.getCode() == 200) {
                        if (rsp.getApiRetCode().equals("0")) {
                            LCLogger.d(TAG, "(ClientEventLogReport)Success,  LogReport upload done! ");
                            DBHelper.getInstance().setIsUpLoad();
                            DBHelper.getInstance().cleanLogData();
                        } else {
                            LCLogger.w(TAG, "(ClientEventLogReport)Business Code : " + rsp.getApiRetCode() + ", Msg ：" + rsp.getApiRetMsg());
                            rsp.getApiRetCode();
                        }
                    } else {
                        LCLogger.w(TAG, "(ClientEventLogReport)HTTP Code : " + rsp.getCode() + ", Msg ：" + rsp.getDesc());
                        String.valueOf(rsp.getCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LCLogger.d(TAG, " mErrorCode : -1000  ClientEventLogReport  Exception  : " + e.toString());
                }
            }
        }, "openSDK_ClientEventLogReport").start();
    }

    /**
     * Reads fields by fixed position: year from characters 0 to 3, month 5 to 6, day 8 to 9, hour
     * 11 to 12, minute 14 to 15, second 17 to 18. The characters in between are skipped, so any
     * separators work, but the text needs at least 19 characters with digits in those places, or
     * substring or parsing throws. For a time part 12:34:56, the hour is 12, minute 34 and second
     * 56.
     */
    public NET_TIME strToNetTime(String timeStr) {
        NET_TIME timeDate = new NET_TIME();
        timeDate.dwYear = Integer.valueOf(timeStr.substring(0, 4)).intValue();
        timeDate.dwMonth = Integer.valueOf(timeStr.substring(5, 7)).intValue();
        timeDate.dwDay = Integer.valueOf(timeStr.substring(8, 10)).intValue();
        timeDate.dwHour = Integer.valueOf(timeStr.substring(11, 13)).intValue();
        timeDate.dwMinute = Integer.valueOf(timeStr.substring(14, 16)).intValue();
        timeDate.dwSecond = Integer.valueOf(timeStr.substring(17, 19)).intValue();

        return timeDate;
    }

    /**
     * Builds the device key {"Sn":...,"Pid":...} that generateLoginErrNo passes to
     * LoginManager.getErrNo to look up the login error for that device.
     */
    public String getErrorJson(String deviceId, String productId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Sn", deviceId);
            jsonObject.put("Pid", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * appendFlag 0 gives the /cam/realmonitor path whatever streamType is; otherwise "second"
     * gives the talk path and anything else the live path. Unlike the URL builders above, channel
     * is used as given, and encrypt and imagesize are always appended. Example: appendFlag 1,
     * streamType main, channel 1, subtype 0, encrptType 2 and imageSize 0 give
     * /live/realmonitor.xav?channel=1&subtype=0&encrypt=2&imagesize=0.
     */
    public String getOptionalP2PUri(int appendFlag, String streamType, int channel, int subtype, int encrptType, int imageSize)
    {
        String string = appendFlag == 0 ? "/cam/realmonitor" : "second".equals(streamType) ? "/live/visualtalk.xav" : "/live/realmonitor.xav";

        return string + "?channel=" + channel +
                "&subtype=" + subtype +
                "&encrypt=" + encrptType + "&imagesize=" + imageSize;
    }
}
