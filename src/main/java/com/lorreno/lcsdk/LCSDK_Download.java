/*
 * Starts and tracks media downloads for one download slot: cloud recordings and images, cloud disk
 * records, device recordings fetched by file id or time range, record thumbnails, DH device record
 * files and queued time-lapse segments. Most public start methods copy credentials, paths and keys
 * into instance fields, increment mDownloadTag and ask RestApi or PlayWindowUtils for an address,
 * which comes back as a Message to myHandler. The handler drops any message whose arg2 tag is
 * stale and routes the rest by msg.what to a private start method that calls DownloadManager.
 * DownloadManager reports progress to listener_inside, which fans events out to the three static
 * listeners and moves the time-lapse queue forward. Because the listeners are static, every
 * instance of this class shares them.
 */
package com.lorreno.lcsdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lc.lib.http.bean.IotManager;
import com.lc.media.components.dev.source.LCFileDevSource;
import com.lorreno.common.download.DownloadManager;
import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.rest.client.api.GenerateRecordUrlById_inside;
import com.lorreno.lc_common.rest.client.api.GetCloudDiskUrlById_inside;
import com.lorreno.lcsdk.Data.LCMediaDownLoadInfo;
import com.lorreno.lcsdk.Data.URLData;
import com.lorreno.lcsdk.rest.CustomExecutor;
import com.lorreno.lcsdk.rest.DevPasswordAPI;
import com.lorreno.lcsdk.rest.RestApi;
import com.lorreno.lcsdk.source.LCDevThumbFileSource;
import com.lorreno.lcsdk.source.LCDevThumbTimeSource;
import com.lorreno.lcsdk.utils.PlayWindowUtils;
import com.lorreno.lcsdk.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class LCSDK_Download {
    private final static String tag = "LCSDK_DownLoad";
    private long endPos;
    /**
     * Static, so one value serves every instance. It is passed as the timeout argument to cloud
     * downloads: message types 2 and 8 and the static startDownload. Its unit is not shown here.
     */
    private static int mTimeOut = 1000;
    /**
     * The value is read when a download starts, so only downloads started after this call use the
     * new timeout.
     */
    public static void setTimeOut(int time){
        LCLogger.d(tag, "LCSDK_Download set download timeout" + time);
        mTimeOut = time;
    }
    private static final int GETNETSDKHANDLE_TIMEOUT = 15000;
    /**
     * Static, so a setListener call on any instance replaces the listener for all of them. It
     * receives the failures reported in this class (code "-1" with type 99, or type 3 for DH
     * record files) and every DownloadManager event that listener_inside forwards.
     */
    private static LCSDK_DownloadListener mListener;
    /**
     * While isPhotographyDownLoad is true and this listener is set, only this listener receives
     * download states. It also receives the single 2000/5 state sent when the whole queue
     * finishes.
     */
    public static LCSDK_DownloadListener delayedListener;
    /**
     * Gets the same forwarded events as mListener outside time-lapse mode. It also gets failures
     * for thumbnail address answers (messages 9 and 10).
     */
    public static  LCSDK_DownloadListener imageListener;
    private int mId;
    private int mHlsType;
    private String mFilePath;
    private String mPSK;
    private int mEncryptMode;
    private String mUserName;
    private String mPassWord;
    private String mDeviceSn;
    private String mProductId;
    private boolean mIsTls;
    /**
     * Holds the DH login handle, as a string, for the device record file download started by
     * startDownloadInside(String, int).
     */
    private String mNetSdkHandler;
    /**
     * Generation counter. Every start method and stopDownload increments it, and each address
     * request carries the current value back in msg.arg2. Example: a start sets the tag to 1 and a
     * stop then sets it to 2, so the answer tagged 1 is ignored when it arrives.
     */
    private int mDownloadTag = 0;
    /**
     * Used only by cloud image downloads at message type 2. startDownloadCloudImages overwrites
     * it; the default is 3.
     */
    private int mFrameRate = 3;
    private int mChannelId;
    private long mStartTime;
    private long mEndTime;
    private int mRecordType;
    private long mUUID;
    /**
     * Chooses between DownloadManager.startDownloadCloudImages and startDownload at message type
     * 2. The three cloud start methods set it; startDownloadCloudDiskRecord leaves it alone, since
     * type 8 never reads it.
     */
    private boolean mImage;

    /**
     * Pending time-lapse segments. The head is the segment being downloaded and is removed only
     * when its completion state arrives. A -102 password answer rewrites the credentials of every
     * entry.
     */
    private Queue<LCMediaDownLoadInfo> queue;
    /**
     * Passed with each time-lapse segment's address request.
     */
    private ProxySeverParameter severParameter;
    /**
     * True from startDownLoadTimeLapsePhotography until the last segment completes. It switches
     * listener_inside's state routing to the queue logic and selects the segment variant of the
     * HTTP call and its end position at type 6.
     */
    boolean isPhotographyDownLoad = false;

    private int mStreamMode;//1 主码流， 2子码流

    public LCSDK_StatusCode.DHSTREAM_HANDLER_MODE mLoginType = LCSDK_StatusCode.DHSTREAM_HANDLER_MODE.DHHANDLER_COMPAT;
    /**
     * Kept so that when message 9 brings the thumbnail address, the download uses this same
     * source's index and credentials. Each by-time thumbnail start replaces it.
     */
    private  LCDevThumbTimeSource devThumbSource = null;
    /**
     * The by-file-id counterpart of devThumbSource, read when message 10 arrives.
     */
    private  LCDevThumbFileSource devThumbFileSource = null;
    /**
     * 设置大华设备获取句柄的模式
     */
    public void setDHPlayerConnectMode(LCSDK_StatusCode.DHSTREAM_HANDLER_MODE code) {
        mLoginType = code;
    }

    /**
     * Passed to the thumbnail and device-file address requests.
     */
    private IotManager iotManager =  new IotManager(tag);

    /**
     * Used by message 6 when the URLData is marked local. It handles two types: type 1 starts a
     * local download, and type 6 starts an HTTP download whose last argument is true, where
     * startDownloadInside passes false. This path does not set a download end position. Any other
     * type leaves result false and is reported as "-1"/99.
     */
    private void startLocalDownloadInside(String url,String quicUrl, String token, int type, int index) {
        boolean result = false;


        // If the URL, target path or key is null, nothing starts and "-1" is reported with type
        // 99. An empty key still passes this check.
        if (url == null || mFilePath == null || mPSK == null) {
            if (mListener != null) {
                mListener.onDownloadState(mId, "-1", 99);
            }
            return;
        }

        // A URL made only of digits, with an optional leading minus, is taken as an error code
        // returned by the address lookup and forwarded as the state code. Example: "-3" is
        // reported as code "-3" with type 99.
        if (url.matches("^-?\\d+$")) {
            if (mListener != null) {
                mListener.onDownloadState(mId, url, 99);
            }
            return;
        }

        LCLogger.d(tag, "LCSDK_Download, get url");

        if(1 == type) {
            result = DownloadManager.startDownloadLocal(

                    mId,
                    mFilePath,
                    ( url ),
                    mUserName,
                    mPassWord,
                    mDeviceSn,
                    mEncryptMode,
                    mPSK,
                    0,
                    1,
                    mIsTls,
                    1);
        } else if (6 == type){
            result = DownloadManager.startDownloadHttp(
                    mId,
                    mFilePath,
                    ( url ),
                   quicUrl == null?"":quicUrl,
                    mUserName,
                    mPassWord,
                    mDeviceSn,
                    mEncryptMode,
                    mPSK,
                    0,
                    1,
                    mIsTls, 1 , true);
        }

        // Reached when DownloadManager refuses the start or when the type matched no branch.
        if (!result && mListener != null) {
            mListener.onDownloadState(mId, "-1", 99);
        }
    }

    /**
     * Starts the download once an address is known. The handler calls it for messages 1, 2, 8 and
     * non-local 6, passing the token from the response or "". The type branches are separate ifs,
     * but each value matches at most one of them, so exactly one DownloadManager call runs or none
     * does.
     */
    private void startDownloadInside(String url, String quicUrl, String token, int type, int index) {
        boolean result = false;

        if (url == null || mFilePath == null || mPSK == null) {
            if (mListener != null) {
                mListener.onDownloadState(mId, "-1", 99);
            }
            return;
        }

        if (url.matches("^-?\\d+$")) {
            if (mListener != null) {
                mListener.onDownloadState(mId, url, 99);
            }
            return;
        }
        LCLogger.d(tag, "LCSDK_Download, get url");
        // Type 2 is a cloud record address from GenerateRecordUrlById. The RestApi host goes in
        // the argument position that the static startDownload names slicePrefix.
        if (2 == type) {
            String host = RestApi.getInstance().getHost();

            // mImage is true only after startDownloadCloudImages; that call also passes
            // mFrameRate.
            if (mImage) {
                result = DownloadManager.startDownloadCloudImages(mId,
                        mFilePath,
                        url,
                        host,
                        mHlsType,
                        mEncryptMode,
                        mPSK,
                        1,
                        mTimeOut,
                        "",
                        token,
                        mDeviceSn,
                        mUserName,
                        mPassWord,
                        mFrameRate);
            } else {
                result = DownloadManager.startDownload(mId,
                        mFilePath,
                        url,
                        host,
                        mHlsType,
                        mEncryptMode,
                        mPSK,
                        1,
                        mTimeOut,
                        "",
                        token,
                        mDeviceSn,
                        mUserName,
                        mPassWord);
            }
        }
        // Type 1 makes the same local download call as startLocalDownloadInside's type 1 branch.
        if (1 == type) {
            result = DownloadManager.startDownloadLocal(
                    mId,
                    mFilePath,
                    (url),
                    mUserName,
                    mPassWord,
                    mDeviceSn,
                    mEncryptMode,
                    mPSK,
                    0,
                    1,
                    mIsTls,
                    1);
        }
        if(6 == type){
            LCLogger.e("306846", "url = "+ url +" quicurl = " +quicUrl + ",endPos = "+ endPos);
            // For a time-lapse segment the end position comes from endPos, which only
            // startDownLoadPhotography_inside assigns; other downloads apply 0. It is applied
            // before the HTTP download starts.
            DownloadManager.setDownloadEndPos(mId, 1, isPhotographyDownLoad ? endPos : 0);
            // The segment call and the normal call differ only in their eleventh argument, 2 for
            // time-lapse segments and 1 otherwise.
            if(isPhotographyDownLoad){
                result = DownloadManager.startDownloadHttp(
                        mId,
                        mFilePath,
                        (url),
                        (quicUrl == null? "" : quicUrl),
                        mUserName,
                        mPassWord,
                        mDeviceSn,
                        mEncryptMode,
                        mPSK,
                        0,
                        2,
                        mIsTls, 1 , false);
            } else {
                result = DownloadManager.startDownloadHttp(
                        mId,
                        mFilePath,
                        (url),
                       (quicUrl == null? "" : quicUrl),
                        mUserName,
                        mPassWord,
                        mDeviceSn,
                        mEncryptMode,
                        mPSK,
                        0,
                        1,
                        mIsTls, 1 , false);
            }
        }
        // Type 8 is a cloud disk address from GetCloudDiskUrlById, with its own token. It uses the
        // same DownloadManager.startDownload call as cloud video.
        if (8 == type) {
            String host = RestApi.getInstance().getHost();
            LCLogger.d("LCSDK_DownLoad", "LCSDK_Download startDownload ," +
                    "mId : " + mId +
                    " FilePath : " + mFilePath +
                    "  url : " + url
            );
            result = DownloadManager.startDownload(mId,
                    mFilePath,
                    url,
                    host,
                    mHlsType,
                    mEncryptMode,
                    mPSK,
                    1,
                    mTimeOut,
                    "",
                    token,
                    mDeviceSn,
                    mUserName,
                    mPassWord);

        }
        // Reached when the chosen call returned false or when no branch matched the type.
        if (!result && mListener != null) {
            mListener.onDownloadState(mId, "-1", 99);
        }
    }

    /**
     * Starts a DH device record file download. It runs on the Thread_getDHHandle worker thread
     * rather than through myHandler, so no tag check applies and any listener call here happens on
     * that thread. Failures use type 3 instead of 99.
     */
    private void startDownloadInside(String netSdkHandler, int type) {
        if (netSdkHandler == null || mFilePath == null) {
            LCLogger.d(tag, "LCSDK_Download, get netSdkHandler error! param  or filePath is null");
            if (mListener != null) {
                mListener.onDownloadState(mId, "-1", 3);
            }
            return;
        }
        mNetSdkHandler = netSdkHandler;
        LCLogger.d(tag, "LCSDK_Download, get netSdkHandler ");
        // 只有类型3能启动下载，其余类型按失败处理
        boolean result = false;
        if(3 == type) {
            result = DownloadManager.startDownloadDHDevRecordFile(
                    mId,
                    mFilePath,
                    mNetSdkHandler,
                    mChannelId,
                    mStreamMode,
                    mStartTime,
                    mEndTime,
                    mRecordType, 1);
        }
        if (!result && mListener != null) {
            LCLogger.d(tag, "LCSDK_Download, retval of startDownloadDHDevRecordFile is false");
            mListener.onDownloadState(mId, "-1", 3);
        }
    }

    /**
     * Starts the by-time thumbnail download with the stored devThumbSource. The source's own index
     * identifies the download, and the file id argument is null. Nothing happens if no source was
     * stored.
     */
    private void startDownLoadDevThumbsByTime(URLData urlData) {
        if (devThumbSource != null) {
            DownloadManager.DownLoadDeviceRecordThumbs(devThumbSource.getIndex(),
                    urlData.getUrl(), urlData.getQuic_url() +"",
                    devThumbSource.getAuthName(),
                    devThumbSource.getAuthPassword(),
                    devThumbSource.getDid(),
                    devThumbSource.getEncryptMode(),
                    devThumbSource.getPsk(),
                    devThumbSource.isTls(),
                    devThumbSource.getSpeed(), false, null);
        }
    }

    /**
     * Same as the by-time variant, but uses devThumbFileSource and passes its file id.
     */
    private void startDownLoadDevThumbsByFileId(URLData urlData) {
        if (devThumbFileSource != null) {
            DownloadManager.DownLoadDeviceRecordThumbs(devThumbFileSource.getIndex(),
                    urlData.getUrl(), urlData.getQuic_url() +"",
                    devThumbFileSource.getAuthName(),
                    devThumbFileSource.getAuthPassword(),
                    devThumbFileSource.getDid(),
                    devThumbFileSource.getEncryptMode(),
                    devThumbFileSource.getPsk(),
                    devThumbFileSource.isTls(),
                    devThumbFileSource.getSpeed(), false, devThumbFileSource.getFileId());

        }
    }


    /**
     * 开始云录像下载，先查询录像地址，结果通过myHandler回调后再开始下载
     *
     * @param filePath       下载文件路径
     * @param PSK            加密秘钥
     */
    public void startDownload(int id, final String deviceSn, final int channelId, final long recordId, final String cloudRecordType, final String region, final String recordPath, final int hlsType, String filePath, final int encryptMode, String PSK, String userName, String passWord) {
        // The handler's case 2 expects the GenerateRecordUrlById response; the tag sent with this
        // request means only this call's answer is acted on.
        mDownloadTag++;
        mId = id;
        mHlsType = hlsType;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = PSK;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mImage = false;

        // An empty product id is sent; startDownloadCloudRecordFile is the variant that supplies
        // one.
        RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId, PSK,recordId, cloudRecordType, region, recordPath, mDownloadTag, mId, myHandler,"");
    }

    /**
     * Same as startDownload except that it passes downloadParam.devicePid, so downloadParam must
     * not be null.
     */
    public void startDownloadCloudRecordFile(LCSDK_StreamCloudParam downloadParam,int id, final String deviceSn, final int channelId, final long recordId, final String cloudRecordType, final String region, final String recordPath, final int hlsType, String filePath, final int encryptMode, String PSK, String userName, String passWord) {
        mDownloadTag++;
        mId = id;
        mHlsType = hlsType;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = PSK;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mImage = false;
        RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId, PSK,recordId, cloudRecordType, region, recordPath, mDownloadTag, mId, myHandler,downloadParam.devicePid);
    }

    /**
     * Setting mImage to true and storing frameRate makes message type 2 start an image download
     * instead of a video download.
     */
    public void startDownloadCloudImages(LCSDK_StreamCloudParam downloadParam,int id, final String deviceSn, final int channelId, final long recordId, final String cloudRecordType, final String region, final String recordPath, final int hlsType, String filePath, final int encryptMode, String PSK, String userName, String passWord, int frameRate) {
        mDownloadTag++;
        mId = id;
        mHlsType = hlsType;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = PSK;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mFrameRate = frameRate;
        mImage = true;
        RestApi.getInstance().queryGenerateRecordUrlById(deviceSn, channelId, PSK,recordId, cloudRecordType, region, recordPath, mDownloadTag, mId, myHandler,downloadParam.devicePid);
    }

    /**
     * 开始p2p录像下载
     *
     * @param index          下载id
     * @param filePath       下载文件路径
     * @param deviceSn       设备sn
     * @param p2pIp          设备ip
     * @param p2pPort        设备port
     * @param channelId      录像所在视频通道ID
     * @param userName       设备用户名
     * @param passWord       设备密码
     * @param recordFileId   设备端录像文件ID
     * @param ProtoType      为1时走HTTP下载
     */

    public void startDownLoadDeviceRecordV2(int index, final String deviceSn, final int channelId, final String recordFileId, String filePath, final int encryptMode, String encryptKey, boolean isTls, String userName, String passWord, int ProtoType, String p2pIp, int p2pPort) {
        LCLogger.d("LCSDK_DownLoad", "startDownLoadCombine start , " +
                "index : [" + index + "]," +
                "FilePath : [" + filePath + "]," +
                "encryptMode : [" + encryptMode + "]," +
                "deviceSn : [" + deviceSn + "]," +
                "channelId : [" + channelId + "]," +
                "protoType  :[ " + ProtoType + " ]");
        // The address is built locally from the given IP, port and record file id, so no lookup
        // request is made.
        mDownloadTag++;
        mId = index;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = encryptKey;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mIsTls = isTls;
        String callId = System.currentTimeMillis() + " id[" + mId + "]";
        String url = Utils.buildDHHTTPP2pUrl( p2pIp, p2pPort, 0, encryptMode, recordFileId);
        URLData urlData = new URLData();
        urlData.setUrl(url);
        urlData.setTotalTime(0);
        urlData.setSslTime(0);
        // Marking the URL local sends message 6 to startLocalDownloadInside; message 1 reaches
        // startDownloadInside's local branch.
        urlData.setLocal(true);
        urlData.setCurrentTime(System.currentTimeMillis());
        // Posting to the own handler instead of calling directly delays the start until the Looper
        // runs it, and stamps it with the current tag, so a stop or a newer start in between
        // cancels it. ProtoType 1 becomes message 6 and anything else becomes message 1.
        myHandler.obtainMessage(ProtoType == 1? 6:1, index, mDownloadTag, urlData).sendToTarget();

    }


    /**
     * Calls DownloadManager at once with no address lookup and no tag check. The stream mode
     * becomes 1 for STREAM_MAIN and 2 for any other value, and streammode must not be null.
     */
    public void startDownLoadDeviceRecordEx(int index, String filepath, String devip, int rtspPort, int httpPrivatePort, LCSDK_StatusCode.STREAMMODE streammode, String userName, String passWord, String wsse, int channel,int recordertype, String fileID, boolean isTls) {
        mDownloadTag++;
        mId = index;
        mUserName = userName;
        mPassWord = passWord;
        mStreamMode = 1;
        if (!streammode.equals(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN))
            mStreamMode = 2;
        DownloadManager.startDownloadEx( index,  filepath,  devip,  rtspPort,  httpPrivatePort,userName,  passWord,  wsse,channel, mStreamMode,recordertype,  fileID,  isTls);
    }

    /**
     * 开始下载，传入参数为下载所需的原始数据
     *
     * @param index          带参id
     * @param deviceSn       设备SN码
     * @param filePath       下载文件路径
     * @param channelId      通道号
     * @param encryptMode    0为普通模式，1为aes加密模式， 2 本地定制加密模式
     * @param userName         设备用户名
     * @param passWord         设备密码
     */
    public void startDownLoadRtsp(int index, final String deviceSn, final int channelId, final String recordFileId, String filePath, final int encryptMode, String encryptKey, boolean isTls, String userName, String passWord) {
        LCLogger.d("LCSDK_DownLoad", "startDownLoadRtsp start, " +
                "index : [" + index + "]," +
                "FilePath : [" + filePath + "]," +
                "encryptMode : [" + encryptMode + "]," +
                "deviceSn : [" + deviceSn + "]," +
                "channelId : [" + channelId + "]," +
                "fileId : [" + recordFileId + "]," +
                "userName : " + userName);
        mDownloadTag++;
        mId = index;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = encryptKey;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mIsTls = isTls;

        String callId = System.currentTimeMillis() + " id[" + mId + "]";

        // Asks for the play address with protocol value 0, where startDownLoadHttp passes 1. No
        // product id or server parameter is sent.
        RestApi.getInstance().getRecordPlayAddressEx(passWord, deviceSn, channelId, recordFileId, encryptMode, 0, callId, mIsTls, mDownloadTag, myHandler, index, false, "", null,null);

    }

    /**
     * Downloads by time range. The password check and the address lookup run synchronously on a
     * CustomExecutor thread, and the answer is then posted to myHandler.
     */
    public void startDownLoadByTime(int index, String filePath, final String deviceSn, final int channelId, String pid, String recordTypeStr, String userName, String psw, long beginTime, long endTime, final int encryptMode, String encryptKey, int ProtoType, boolean isTls) {
        mDownloadTag++;
        mId = index;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = encryptKey;
        mUserName = userName;
        mPassWord = psw;
        mDeviceSn = deviceSn;
        mIsTls = isTls;
        mProductId = pid;
        String callId = System.currentTimeMillis() + " id[" + mId + "]";
        // The lookup runs on a worker thread, and uses the tag captured when the task was
        // submitted. If getDevPassword returns false, no address is requested and
        // nothing more is posted from here.
        final int downloadTag = mDownloadTag;
        CustomExecutor.getInstance().sumbit(()->{
            boolean flag = PlayWindowUtils.getDevPassword(psw, deviceSn, pid, channelId, downloadTag, myHandler);
            if (!flag) {
                return;
            }
            URLData urlData = RestApi.getInstance().getRecordPlayAddress(channelId, deviceSn, recordTypeStr, beginTime, endTime, encryptMode, ProtoType, callId, isTls, "", null,pid,1,false);
            // ProtoType 1 becomes message 6 and anything else becomes message 1. Because the
            // captured downloadTag goes in arg2, the post is dropped if another start or a stop
            // happened while the lookup ran.
            myHandler.obtainMessage(ProtoType == 1?6:1, index, downloadTag, urlData).sendToTarget();
        });
    }
    /**
     * 开始下载，传入参数为下载所需的原始数据
     *
     * @param index          带参id
     * @param deviceSn       设备SN码
     * @param filePath       下载文件路径
     * @param channelId      通道号
     * @param encryptMode    0为普通模式，1为aes加密模式， 2 本地定制加密模式
     * @param userName         设备用户名
     * @param passWord         设备密码
     */
    public void startDownLoadHttp(int index, final String deviceSn, final int channelId, final String recordFileId, String filePath, final int encryptMode, String encryptKey, boolean isTls, String userName, String passWord) {
        LCLogger.d("LCSDK_DownLoad", "startDownLoadHttp start , " +
                "index : [" + index + "]," +
                "FilePath : [" + filePath + "]," +
                "encryptMode : [" + encryptMode + "]," +
                "deviceSn : [" + deviceSn + "]," +
                "channelId : [" + channelId + "]," +
                "fileId : [" + recordFileId + "]");
        mDownloadTag++;
        mId = index;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = encryptKey;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mIsTls = isTls;

        String callId = System.currentTimeMillis() + " id[" + mId + "]";

        // Same as startDownLoadRtsp except for protocol value 1.
        RestApi.getInstance().getRecordPlayAddressEx(passWord, deviceSn, channelId, recordFileId, encryptMode, 1, callId, mIsTls, mDownloadTag, myHandler, index, false, "", null,null);
    }

    public void startDownLoadDeviceRecord(int index, final String deviceSn, final int channelId, final String recordFileId, String filePath, final int encryptMode, String encryptKey, boolean isTls, String userName, String passWord, String pid, int ProtoType, boolean isQuic) {
        LCLogger.d("LCSDK_DownLoad", "startDownLoadCombine start , " +
                "index : [" + index + "]," +
                "FilePath : [" + filePath + "]," +
                "encryptMode : [" + encryptMode + "]," +
                "deviceSn : [" + deviceSn + "]," +
                "channelId : [" + channelId + "]," +
                "fileId : [" + recordFileId + "]," +
                "pid : [" + pid + "]," +
                "protoType  :[ " + ProtoType + " ]");
        mDownloadTag++;
        mId = index;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = encryptKey;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        mIsTls = isTls;
        // The product id is kept so that -102 password answers can report it to the listeners.
        mProductId = pid;
        String callId = System.currentTimeMillis() + " id[" + mId + "]";
        // The QUIC choice goes to the address request as the string "1" or "0".
        String isQuicStr = isQuic? "1":"0";
        RestApi.getInstance().getRecordPlayAddressEx(passWord, deviceSn, channelId, recordFileId, encryptMode, ProtoType, callId, mIsTls, mDownloadTag, myHandler, index, false, pid, null,isQuicStr);
    }

    /**
     * 开始封面下载
     */
    public void startDownLoadDeviceRecordThumbsByTime(LCDevThumbTimeSource devThumbSource) {
        // Stored before the request is sent, so message 9 finds the source when it arrives. The
        // source must not be null, since toString is called on it. mId and the download fields are
        // left unchanged.
        this.devThumbSource = devThumbSource;
        LCLogger.d("LCSDK_DownLoad", "startDownLoadDeviceRecordThumbs start , devThumbSource:"+devThumbSource.toString());

        mDownloadTag++;
        // Incrementing the tag also cancels any video address answer still pending on this
        // instance.
        RestApi.getInstance().getRecordImageAddressByTime(mDownloadTag, devThumbSource,iotManager, myHandler);

    }
    /**
     * 开始设备录像下载
     */
    public void startDownLoadDeviceRecord(int index, String filePath, LCFileDevSource fileDevSource) {
        LCLogger.d("LCSDK_DownLoad", "startDownLoadCombine start , " +
                "index : [" + index + "]" + fileDevSource.toString());
        // All credentials come from the LCFileDevSource. mHlsType and mImage are left as they
        // were.
        mDownloadTag++;
        mId = index;
        mFilePath = filePath;
        mEncryptMode = fileDevSource.getEncryptMode();
        mPSK = fileDevSource.getPsk();
        mUserName = fileDevSource.getAuthName();
        mPassWord = fileDevSource.getAuthPassword();
        mDeviceSn = fileDevSource.getDid();
        mIsTls = fileDevSource.isTls();

        // The same index and tag go with the request, so the answer is checked against
        // mDownloadTag like the other lookups.
        PlayWindowUtils.getDevRecordExUrlByFile(index,mDownloadTag,fileDevSource,iotManager,myHandler);
    }

    /**
     * 开始封面下载
     */
    public void startDownLoadDeviceRecordThumbsByFileId(LCDevThumbFileSource devThumbSource) {
        // Stored before the request is sent, so message 10 can use it.
        devThumbFileSource = devThumbSource;
        LCLogger.d("LCSDK_DownLoad", "startDownLoadDeviceRecordThumbs start , devThumbSource:"+devThumbSource.toString());

        mDownloadTag++;
        RestApi.getInstance().getRecordImageAddressByFileId(mDownloadTag, devThumbSource,iotManager, myHandler);

    }
    public void startDownloadCloudDiskRecord(int id,String bindDid, final String deviceSn, final int channelId, final long recordId, final String cloudRecordType, final String region, final String recordPath, final int hlsType, String filePath, final int encryptMode, String PSK, String userName, String passWord) {
        LCLogger.d(tag, "11111LCSDK startDownload start");
        mDownloadTag++;
        mId = id;
        mHlsType = hlsType;
        mFilePath = filePath;
        mEncryptMode = encryptMode;
        mPSK = PSK;
        mUserName = userName;
        mPassWord = passWord;
        mDeviceSn = deviceSn;
        // An empty or null bindDid falls back to the device serial. Example: bindDid "" with
        // deviceSn "A1" queries "A1".
        String did = TextUtils.isEmpty(bindDid) ? deviceSn : bindDid;
        LCLogger.d(tag, "22222LCSDK startDownload start " + mDownloadTag);
        RestApi.getInstance().queryGetCloudDiskRecordUrlById(did, channelId, recordId, cloudRecordType, region, recordPath, mDownloadTag, mId, myHandler);
    }

    /**
     * Synchronous, static variant. It uses no instance fields, no handler and no tag, and returns
     * DownloadManager's result directly; the token is read from RestApi at call time.
     */
    public static boolean startDownload(int index, String m3u8, String slicePrefix, int hlsType, String amazonS3JsonStr, String filePath, int encryptMode, String psk, String userName, String passWord, String deviceSn) {
        String token = RestApi.getInstance().getToken();
        return DownloadManager.startDownload(index, filePath, m3u8, slicePrefix, hlsType, encryptMode, psk, 1, mTimeOut, amazonS3JsonStr, token, deviceSn, userName, passWord);
    }

    /**
     * 开始大华设备录像文件下载
     */
    public void startDownloadDHDevRecordFile(int index, final long loginHandle, String filePath, final int channelId, final LCSDK_StatusCode.STREAMMODE streammode, long startTime, long endTime, int RecordType) {
        LCLogger.d("LCSDK_DownLoad", "startDownloadDHDevRecord , " +
                "index : " + "[" + index + "]," +
                "FilePath : " + "[" + filePath + "]," +
                "loginHandle : " + "[" + loginHandle + "],"+
                "channelId : " + "[" + channelId + "], " +
                "streammode : " + "[" + streammode + "], " +
                " RecordType : " + "[" + RecordType + "], " +
                "startTime : " + "[" + startTime + "]," +
                "endTime : " + endTime);

        // This path does not go through myHandler, but incrementing the tag still invalidates any
        // address answer pending from an earlier start.
        mDownloadTag ++;
        mId = index;
        mFilePath = filePath;
        mChannelId = channelId;
        mStreamMode = 1;
        if (!streammode.equals(LCSDK_StatusCode.STREAMMODE.STREAM_MAIN))
            mStreamMode = 2;
        mStartTime = startTime;
        mEndTime = endTime;
        mRecordType = RecordType;
        // The UUID appears only in log lines.
        mUUID = Utils.generateUUID();
        LCLogger.d("startDownloadDHDevRecord", mUUID + "_downBegin_" + System.currentTimeMillis());
        // startDownloadInside(String, int) runs on a new thread, so it and its listener callbacks
        // are off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownloadInside(String.valueOf(loginHandle),3);
            }
        }, "Thread_getDHHandle").start();
    }


    /**
     * Incrementing the tag first makes the handler drop any address answer still on its way, so a
     * stopped download cannot restart itself. Returns DownloadManager's stop result.
     */
    public boolean stopDownload(final int id) {
        mDownloadTag++;
        return DownloadManager.stopDownload(id);
    }


    /**
     * 设置下载数据监听
     */
    public boolean setListener(LCSDK_DownloadListener listener) {
        // All three setters register the same listener_inside with DownloadManager, so the one
        // that matters is whichever static field each fills in.
        mListener = listener;
        return DownloadManager.setListener(listener_inside);
    }

    /**
     * 设置延时摄影下载监听
     */
    public boolean setDelayListener(LCSDK_DownloadListener listener) {
        delayedListener = listener;
        return DownloadManager.setListener(listener_inside);
    }

    public boolean setImageListener(LCSDK_DownloadListener listener) {
        imageListener = listener;
        return DownloadManager.setListener(listener_inside);
    }

    /**
     * Clears only delayedListener. mListener and imageListener stay set, and listener_inside stays
     * registered with DownloadManager.
     */
    public void removeListener() {
        if (delayedListener != null) {
            delayedListener = null;
        }
    }
    public void removeImageListener() {
        if (imageListener != null) {
            imageListener = null;
        }
    }

    /**
     * Static delegation; it does not clear any of the three listener fields.
     */
    public static void destroyListener() {
        DownloadManager.destroyListener();
    }

    /**
     * An inner, non-static class, so it can read this instance's isPhotographyDownLoad flag and
     * queue. Apart from onDownloadState, each callback goes to every non-null listener in the
     * order mListener, delayedListener, imageListener.
     */
    class LCSDK_DownloadListener_inside implements LCSDK_DownloadListener {
        @Override
        public void onDownloadReceiveData(int index, int dataLen) {
            if (mListener != null) {
                mListener.onDownloadReceiveData(index, dataLen);
            }
            if (delayedListener != null) {
                delayedListener.onDownloadReceiveData(index, dataLen);
            }
            if (imageListener != null) {
                imageListener.onDownloadReceiveData(index, dataLen);
            }
        }

        @Override
        public void onRecvImageFrame(int index, byte[] imageData, String fileID) {
            if (mListener != null) {
                mListener.onRecvImageFrame(index, imageData, fileID);
            }
            if (delayedListener != null) {
                delayedListener.onRecvImageFrame(index, imageData, fileID);
            }
            if (imageListener != null) {
                imageListener.onRecvImageFrame(index, imageData, fileID);
            }
        }

        @Override
        public void onDownloadState(int index, String code, int returnType) {
            LCLogger.d("LCSDK_DownLoad306846", "index = "+index+"  code = "+code+"  Type = "+ returnType);
            LCLogger.d("LCSDK_DownLoad306846","delayedListener ="+ (delayedListener != null) + "Listener ="+ (mListener != null));
            if(isPhotographyDownLoad && delayedListener != null){
                // 当前片段下载完成后继续下载队列中的下一个
                if(Integer.valueOf(code).equals(Integer.valueOf("2000"))&& returnType == 5){
                    DownloadManager.stopDownload(index);
                    queue.remove();
                    if(!queue.isEmpty()){
                        startDownLoadPhotography_inside(queue.peek());
                    }else {
                        isPhotographyDownLoad = false;
                        delayedListener.onDownloadState(index, "2000", 5);
                    }
                }else {
                    // Every other state of a segment, including errors, goes to delayedListener
                    // unchanged, and the queue does not move.
                    delayedListener.onDownloadState(index, code, returnType);
                }
            }else {
                if (mListener != null) {
                    mListener.onDownloadState(index, code, returnType);
                }
                if (imageListener != null) {
                    imageListener.onDownloadState(index, code, returnType);
                }
            }

        }

        @Override
        public void onDevPassword(int index, String did, String pid, String psw, String username) {
            if (mListener != null) {
                mListener.onDevPassword(index, did, pid, psw, username);
            }
            if (delayedListener != null) {
                delayedListener.onDevPassword(index, did, pid, psw, username);
            }
            if (imageListener != null) {
                imageListener.onDevPassword(index, did, pid, psw, username);
            }
        }

        @Override
        public void onDevPasswordStart(int index) {
            if (mListener != null) {
                mListener.onDevPasswordStart(index);
            }
            if (delayedListener != null) {
                delayedListener.onDevPasswordStart(index);
            }
            if (imageListener != null) {
                imageListener.onDevPasswordStart(index);
            }
        }

    }

    /**
     * Static, with a weak reference, so queued messages do not keep the download object alive. It
     * is created by a field initializer with the no-Looper constructor, so it handles messages on
     * the thread that built the instance.
     */
    static class MyHandler extends Handler{
        private WeakReference<LCSDK_Download> mWeakDownload;

        public MyHandler(LCSDK_Download media) {
            mWeakDownload = new WeakReference<>(media);
        }

        @Override
        public void handleMessage(Message msg) {
            LCLogger.d(tag, "receive the msg");
            LCSDK_Download download = mWeakDownload.get();
            // Once the download object has been collected, late answers are discarded.
            if (download == null) {
                LCLogger.d(tag, "LCSDK_Download mWeakDownload.get() is null");
                return;
            }
            LCLogger.d(tag, "receive the msg mDownloadTag" + download.mDownloadTag);
            // arg2 carries the tag of the request that produced this message. Any start or stop
            // since then makes the two differ, and the message is dropped.
            if (download.mDownloadTag != msg.arg2) {
                LCLogger.d(tag, "LCSDK_Download,not newest download,maybe call startDownload or " +
                        "stopDownload many times " +
                        " download.mDownloadTag : " + download.mDownloadTag +
                        " msg.arg2 : " + msg.arg2
                );
                return;
            }
            LCLogger.d(tag, "startDownLoadRtsp start, msg : " + msg.what);
            switch (msg.what) {
                // A cloud disk answer; its URL and token go to the type 8 branch.
                case 8:
                    GetCloudDiskUrlById_inside.ResponseData data = (GetCloudDiskUrlById_inside.ResponseData) msg.obj;
                    download.startDownloadInside(data.url, null, data.token, msg.what, msg.arg1);
                    break;
                // An address from a device recording lookup, started with an empty token.
                case 1:
                    URLData url = (URLData) msg.obj;
                    download.startDownloadInside(url.getUrl(), null, "", msg.what, msg.arg1);
                    break;
                // A cloud record answer, sent to the type 2 branch with its token.
                case 2:
                    GenerateRecordUrlById_inside.ResponseData url1 = (GenerateRecordUrlById_inside.ResponseData) msg.obj;
                    download.startDownloadInside(url1.url, null, url1.token, msg.what, msg.arg1);
                    break;
                // Only notifies the listeners that a device password is needed; nothing starts.
                case -100: //需要输入设备密码
                    if (mListener != null) {
                        mListener.onDevPasswordStart(download.mId);
                    }
                    if (delayedListener != null) {
                        delayedListener.onDevPasswordStart(download.mId);
                    }
                    if (imageListener != null) {
                        imageListener.onDevPasswordStart(download.mId);
                    }
                    break;
                // A DevPasswordResponse carries the encrypted credentials. Any other object is
                // treated as a String error code and reported with type 99.
                case -102://设备密码
                    Object obj = msg.obj;
                    if (obj instanceof DevPasswordAPI.DevPasswordResponse) {
                        DevPasswordAPI.DevPasswordResponse bean = (DevPasswordAPI.DevPasswordResponse)obj;
                        // Both values are decoded with the shared IV and the device serial, and
                        // they replace the stored credentials for later starts.
                        download.mPassWord = LCSDK_Utils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(),bean.getDevicePassword(), download.mDeviceSn);
                        download.mUserName = LCSDK_Utils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(),bean.getDeviceUsername(), download.mDeviceSn);
                        // Queued time-lapse segments take the new credentials too, so segments
                        // started later authenticate with them.
                        if (download.queue != null){
                            for (LCMediaDownLoadInfo info : download.queue) {
                                info.setPassWord(download.mPassWord);
                                info.setUserName(download.mUserName);
                            }
                        }

                        if (mListener != null) {
                            mListener.onDevPassword(download.mId, download.mDeviceSn, download.mProductId, download.mPassWord, download.mUserName);
                        }
                        if (delayedListener != null) {
                            delayedListener.onDevPassword(download.mId, download.mDeviceSn, download.mProductId, download.mPassWord, download.mUserName);
                        }
                        if (imageListener != null) {
                            imageListener.onDevPassword(download.mId, download.mDeviceSn, download.mProductId, download.mPassWord, download.mUserName);
                        }

                        break;
                    } else {
                        // The error string becomes the state code for all three listeners.
                        String err = (String) msg.obj;
                        if (mListener != null) {
                            mListener.onDownloadState(download.mId, err, 99);
                        }
                        if (delayedListener != null) {
                            delayedListener.onDownloadState(download.mId, err, 99);
                        }
                        if (imageListener != null) {
                            imageListener.onDownloadState(download.mId, err, 99);
                        }
                        break;
                    }
                case 6:
                    URLData url3 = (URLData) msg.obj;
                    // Local URLs (set by startDownLoadDeviceRecordV2) go to
                    // startLocalDownloadInside; all others go to startDownloadInside's type 6
                    // branch.
                    if (url3.isLocal()){
                        download.startLocalDownloadInside(url3.getUrl(),url3.getQuic_url(), "", msg.what, msg.arg1);
                    }else {
                        download.startDownloadInside(url3.getUrl(), url3.getQuic_url(), "", msg.what, msg.arg1);
                    }
                    break;
                // A by-time thumbnail address. A null answer, an empty URL, or a URL made only of
                // digits is reported as "-1"/99 to mListener and imageListener, and
                // delayedListener gets nothing.
                case 9:
                    if (msg.obj != null) {
                        URLData urlData = (URLData) msg.obj;
                        if (TextUtils.isEmpty(urlData.getUrl()) || urlData.getUrl().matches("^-?\\d+$")) {
                            if (mListener != null) {
                                mListener.onDownloadState(download.mId, "-1", 99);
                            }
                            if (imageListener != null) {
                                imageListener.onDownloadState(download.mId, "-1", 99);
                            }
                            return;
                        }

                        download.startDownLoadDevThumbsByTime(urlData);

                    } else {
                        if (mListener != null) {
                            mListener.onDownloadState(download.mId, "-1", 99);
                        }
                        if (imageListener != null) {
                            imageListener.onDownloadState(download.mId, "-1", 99);
                        }
                    }
                    break;
                // The by-file-id thumbnail address, checked the same way as message 9.
                case 10:
                    if (msg.obj != null) {
                        URLData urlData = (URLData) msg.obj;
                        if (TextUtils.isEmpty(urlData.getUrl()) || urlData.getUrl().matches("^-?\\d+$")) {
                            if (mListener != null) {
                                mListener.onDownloadState(download.mId, "-1", 99);
                            }
                            if (imageListener != null) {
                                imageListener.onDownloadState(download.mId, "-1", 99);
                            }
                            return;
                        }

                        download.startDownLoadDevThumbsByFileId(urlData);

                    } else {
                        if (mListener != null) {
                            mListener.onDownloadState(download.mId, "-1", 99);
                        }
                        if (imageListener != null) {
                            imageListener.onDownloadState(download.mId, "-1", 99);
                        }
                    }
                    break;
                // Unknown message types are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * The single listener that every setter registers with DownloadManager.
     */
    private LCSDK_DownloadListener_inside listener_inside = new LCSDK_DownloadListener_inside();

    /**
     * Built as a field initializer during construction, so the constructing thread must have a
     * Looper.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Copies the list into a new queue, so later changes to the caller's list do not affect it.
     * Only the head starts here; listener_inside starts each following segment when the previous
     * one completes. With a null or empty list, no queue is created and nothing starts.
     */
    public void startDownLoadTimeLapsePhotography(ArrayList<LCMediaDownLoadInfo> photographyList, ProxySeverParameter parameter) {
        LCLogger.d("LCSDK_DownLoad306846", String.valueOf(photographyList));
        isPhotographyDownLoad = true;
        severParameter = parameter;
        if (photographyList != null&& photographyList.size() > 0) {
            queue = new LinkedList<>(photographyList);
            startDownLoadPhotography_inside(queue.peek());
        }
    }

    /**
     * Each segment increments the tag, so a late answer for an earlier segment is dropped. The
     * address request uses protocol value 1, and the channel comes from the mChannelId field.
     * endPos is stored here for the type 6 branch to apply.
     */
    private void startDownLoadPhotography_inside(LCMediaDownLoadInfo info) {
        LCLogger.d("LCSDK_DownLoad306846", info.toString());
        mDownloadTag++;
        mId = info.getIndex();
        mFilePath = info.getFilePath();
        mEncryptMode = info.getEncryptMode();
        mPSK = info.getEncryptKey();
        mUserName = info.getUserName();
        mPassWord = info.getPassWord();
        mDeviceSn = info.getDeviceSn();
        endPos = info.getEndPos();
        mIsTls = info.isTls();

        String callId = System.currentTimeMillis() + " id[" + mId + "]";
        String isQuicStr = info.isQuic()? "1":"0";
        RestApi.getInstance().getRecordPlayAddressEx(mPassWord, mDeviceSn, mChannelId, info.getFileId(), mEncryptMode, 1, callId, mIsTls, mDownloadTag, myHandler, mId, false, info.getProductId(), severParameter,isQuicStr);
    }

    /**
     * Delegates per download index to DownloadManager and returns its result.
     */
    public boolean setFirstFrameStoragePath(int index, String path) {
        return DownloadManager.setFirstFrameStoragePath(index, path);
    }
    /**
     * Works on a file path only and reads no instance state.
     */
    public int getLocalStreamFileSize(String path) {
        return DownloadManager.getLocalStreamFileSize(path);
    }
    public int getLocalStreamFileDuration(String path) {
        return DownloadManager.getLocalStreamFileDuration(path);
    }

    /**
     * Delegates by file path; no instance state is involved.
     */
    public String getPausedFileID(String path) {
        return DownloadManager.getPausedFileID(path);
    }

}
