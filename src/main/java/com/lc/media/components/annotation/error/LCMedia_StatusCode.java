package com.lc.media.components.annotation.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps this annotation out of class files, so nothing can read it by reflection.
 * Only the int constants below matter at runtime. Each one is an implicitly public static final
 * compile-time constant that callers inline, so a changed value reaches another module only after
 * that module is recompiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCMedia_StatusCode {

    /**
     * This start value and 100001 to 100005 lie between the REST range (up to 19999) and the multi
     * range (from 598000), so no other group shares these numbers.
     */
    int LC_MEDIA_MEDIA_CODE = 100000;  //媒体模块错误码起始值
    int LC_MEDIA_REQUEST_TIMEOUT = 100001;
    int LC_MEDIA_UNKNOWN = 100002;
    int LC_MEDIA_SURFACE_INVALID = 100003;
    int LC_MEDIA_PARAMS_INVALID = 100004;
    int LC_MEDIA_SOURCE_INVALID = 100005;   //传输源无效


    /*****
     * ***************************************************************** rtsp start ***********************************************************************
     *******/
    int LC_MEDIA_RTSP_CODE = 1000;
    /**
     * RTSP codes run from 1001 to 1023, with 1999 as the catch-all. 1002 is absent here because
     * the packet group below uses it, so a new RTSP code must skip it.
     */
    int LC_MEDIA_RTSP_COMPONENT_ERROR = 1001;   //组件未初始化	原因：相关组件未初始化
    int LC_MEDIA_RTSP_TEARDOWN_ERROR = 1003;   //Client主动发送Tearedown	结束播放
    /**
     * Several RTSP values are progress notices, not failures: 1004, 1006, 1007, 1008, 1010 and
     * 1011. A handler cannot treat every code in this range as an error.
     */
    int LC_MEDIA_RTSP_DESCRIBE_READY = 1004;   //DESCRIBE交互成功	媒体库获取SDP成功，信息带回app，现有错误码无法区分
    int LC_MEDIA_RTSP_AUTHORIZATION_FAIL = 1005;   //用户名密码校验失败	媒体库校验用户名密码失败
    int LC_MEDIA_RTSP_PLAY_READY = 1006;   //媒体库内部标志，SETUP、PLAY响应成功发出	内部处理完毕
    int LC_MEDIA_RTSP_FILE_PLAY_OVER = 1007;   //回放播放结束	一条录像播放结束上报
    int LC_MEDIA_RTSP_PAUSE_READY = 1008;   //回放暂停成功	回放暂停成功
    int LC_MEDIA_RTSP_KEY_MISMATCH = 1009;   //密码错误--兼容之前的
    int LC_MEDIA_RTSP_LIVE_PAUSE_ENABLE = 1010;   //直播暂停回调	该回调通知开启直播暂停
    int LC_MEDIA_RTSP_LIVE_PAUSE_DISABLE = 1011;   //直播禁止暂停回调	该回调通知禁用直播暂停功能
    int LC_MEDIA_RTSP_TALK_BUSY_LINE = 1012;   //对讲占线	对讲占线
    int LC_MEDIA_RTSP_TALK_CHECK_FAILED = 1013;   //对讲校验#失败	对讲参数校验失败
    /**
     * The other stream-end causes named in this note are 1016, declared as
     * LC_MEDIA_RTSP_USER_INFO_BASE_START, and 1020, declared as
     * LC_MEDIA_RTSP_WAIT_MESSAGE_TIMEOUT.
     */
    int LC_MEDIA_RTSP_LIVE_PLAY_OVER = 1014;   //直播正常断流	1014 正常断流； 1016 网络断开； 1020 超时
    int LC_MEDIA_RTSP_SERVICE_UNAVAILABLE = 1015;   //流服务不可用	错误码	包含错误码在内的重试也没用，或者重试会影响正常业务使用的错误情况
    int LC_MEDIA_RTSP_USER_INFO_BASE_START = 1016;   //用户相关	1016: 网络断开
    int LC_MEDIA_RESULT_STREAM_LIMIT_NOTIFY = 1017;   //限流通知	限制数据发送倍数
    int LC_MEDIA_RESULT_CONCURRENT_LIMIT_NOTIFY = 1018;   //限制并发通知	用户主动关闭，后续如果不想在重试，选择退出
    int LC_MEDIA_RTSP_KEEP_ALIVE_TIMEOUT = 1019;   //KeepAlive 链接超时	断流，end
    int LC_MEDIA_RTSP_WAIT_MESSAGE_TIMEOUT = 1020;   //发送协议等待回复超时	断流，end
    int LC_MEDIA_RTSP_SOCK_TIMEOUT = 1021;   //直播/回放  建立连接环节 链接创建时超时	断流，end
    int LC_MEDIA_RTSP_AH_ENCRY_ERROR = 1022;   //安恒加/解密错误[1022:安恒解密错误；]	断流，end
    int LC_MEDIA_RTSP_STREAM_MODIFY_ERROR = 1023;   //加密模式变化通知	禁用直播暂停
    int LC_MEDIA_RTSP_UNKNOWN_ERROR = 1999;   //网络超时(1999:网络断开)	断流，end
    /*****
     * ***************************************************************** rtsp end ***********************************************************************
     *******/


    /*****
     * ***************************************************************** http start ***********************************************************************
     *******/
    int LC_MEDIA_DHHTTP_CODE = 3000;
    /**
     * HTTP codes run from 3001 to 3029, with 3999 as the catch-all. 3027 is not assigned.
     */
    int LC_MEDIA_DHHTTP_COMPONENT_ERROR = 3001;   //组件未初始化	原因：相关组件未初始化
    /**
     * 3002 to 3005 report progress rather than failure, so error handling starts at 3006.
     */
    int LC_MEDIA_DHHTTP_OK = 3002;   //请求成功，http 200，可能存在流放完了，在后续包反馈pts=0的情况，所以创建单独的回调code
    int LC_MEDIA_DHHTTP_PLAY_FILE_OVER = 3003;   //回放播放结束，http 200，当为回放时，且没有多媒体数据数据可以给上层
    int LC_MEDIA_DHHTTP_PLAY_READY = 3004;   //通知到APP上层-回放时,第一帧反馈数据通知到上层
    int LC_MEDIA_DHHTTP_PAUSE_READY = 3005;   //回放暂停成功
    int LC_MEDIA_DHHTTP_PLAY_FAIL = 3006;   //播放失败,最坏的兼容处理办法
    int LC_MEDIA_DHHTTP_BAD_REQUEST = 3007;   //HTTPDH 参数错误
    int LC_MEDIA_DHHTTP_UNAUTHORIZED = 3008;   //HTTPDH 鉴权失败
    int LC_MEDIA_DHHTTP_FORBIDDEN = 3009;   //HTTPDH 权限不足
    int LC_MEDIA_DHHTTP_NOTFOUND = 3010;   //HTTPDH 找不到资源
    int LC_MEDIA_DHHTTP_REQ_TIMEOUT = 3011;   //HTTPDH 请求超时
    int LC_MEDIA_DHHTTP_SERVER_ERROR = 3012;   //HTTPDH 服务器错误
    int LC_MEDIA_DHHTTP_SERVER_UNVALILABLE = 3013;   //HTTPDH 服务器不可用，最坏的兼容处理办法
    int LC_MEDIA_HTTPDH_SERVICE_DISCONNECT = 3014;   //HTTPDH 服务断开，最坏的兼容处理办法
    int LC_MEDIA_DHHTTP_FLOWLIMIT = 3015;   //HTTPDH 该用户流量不够，以及其他流量鉴权
    int LC_MEDIA_DHHTTP_P2P_MAXCONNECT = 3016;   //HTTPDH 超过最大P2P连接数,正常这种情况不应该到下载这步，就应该因为(p2p接口挂了，拿不到雪花id)，所以统一当失败处理
    int LC_MEDIA_DEVICE_CHECK_FAILED = 3017;   //视频文件校验失败	原因：标准协议失败，视频文件校验失败
    int LC_MEDIA_HTTPDH_DEVICE_BUSY_LINE = 3018;   //设备忙，占线	原因：设备忙，当打开失败时需要提供
    int LC_MEDIA_DHHTTP_GATEWAY_TIMEOUT = 3019;   //HTTPDH 网关超时
    int LC_MEDIA_DHHTTP_CLIENT_ERROR = 3020;   //HTTPDH 客户自身问题
    int LC_MEDIA_DHHTTP_KEY_ERROR = 3021;   //密码校验失败	密码校验错误
    int LC_MEDIA_HTTPDH_REQ_RETRY_RETRY = 3022;   //内部重试	内部使用
    int LC_MEDIA_HTTPDH_SOCK_TIMEOUT = 3023;   //网络错误	网络错误码，非标准码
    int LC_MEDIA_HTTPDH_AH_ENCRY_ERROR = 3024;   //安恒加密错误
    int LC_MEDIA_HTTPDH_STREAM_MODIFY_ERROR = 3025;   //加密模式变化通知
    int LC_MEDIA_HTTPDH_LIVE_FINISH = 3026;   //直播结束
    int LC_MEDIA_DHHTTP_LIVE_COUNTDOWN = 3028;   //直播倒计时
    int LC_MEDIA_HTTPDH_DEVICE_HUNG_UP = 3029;   //设备挂断，再次重试
    int LC_MEDIA_DHHTTP_UNKNOWN_ERROR = 3999;   //未知错误
    /*****
     * ***************************************************************** http end ***********************************************************************
     *******/


    /*****
     * ***************************************************************** hls start ***********************************************************************
     *******/
    int LC_MEDIA_HLS_CODE = 4000;
    /**
     * HLS codes run from 4001 to 4012, with 4999 as the catch-all. 4002, 4003, 4004, 4006 and 4007
     * are notices, not failures.
     */
    int LC_MEDIA_HLS_DOWNLOAD_FAILD = 4001;   //HLS下载失败上报Faild	原因：下载失败，业务层需要关闭unistorage文件
    int LC_MEDIA_HLS_DOWNLOAD_BEGIN = 4002;   //HLS下载开始	原因：下载开始
    int LC_MEDIA_HLS_DOWNLOAD_END = 4003;   //HLS下载结束	原因：下载结束,回调meta.xml路径给业务层，点播资料自行处理fileindex.unistro
    int LC_MEDIA_HLS_SEEK_SUCCESS = 4004;   //HLS拖动回调	原因：拖动回调
    int LC_MEDIA_HLS_SEEK_FAILD = 4005;   //HLS拖动失败	原因：拖动失败上报错误码
    int LC_MEDIA_HLS_ABORT_DONE = 4006;   //HLS中止完毕	业务需要等该回调关闭fileindex
    int LC_MEDIA_HLS_RESUME_DONE = 4007;   //HLS断点恢复重新创建下载模块完毕
    int LC_MEDIA_HLS_DOWNLOAD_TIMEOUT = 4008;   //HLS下载超时
    int LC_MEDIA_HLS_PASSWORD_ERROR = 4009;   //HLS AES_128密码错误
    int LC_MEDIA_HLS_EXTRACT_FAILED = 4010;   //HLS 解析m3u8文件失败
    int LC_MEDIA_HLS_DEVICE_KEY_ERROR = 4011;   //HLS 设备端密码错误	原因：密码错误，业务层区分，弹出密码重试框，告知对方在密码错误之前的数据下载完成
    int LC_MEDIA_HLS_ENCRYPT_KEY_ERROR = 4012;   //HLS 安恒密码错误	原因：安恒密码错误
    int LC_MEDIA_HLS_UNKNOWN_ERROR = 4999;
    /*****
     * ***************************************************************** hls end ***********************************************************************
     *******/


    /*****
     * ***************************************************************** file start ***********************************************************************
     *******/
    int LC_MEDIA_FILE_BAD_ERROR = 2002;   //FILE 认证错误	错误码
    int LC_MEDIA_FILE_ERROR = 2001;   //FILE 错误	错误码
    int LC_MEDIA_FILE_CODE = 2000;
    int LC_MEDIA_FILE_UNKNOWN_ERROR = 2999;
    /*****
     * ***************************************************************** file end ***********************************************************************
     *******/


    /*****
     * ***************************************************************** packet start ***********************************************************************
     *******/
    int LC_MEDIA_PACKET_FRAME_ERROR = 1002;   //解码失败	多次超过重试次数后，且在重试的时候也需要获取第一帧
    /*****
     * ***************************************************************** packet end ***********************************************************************
     *******/

    /*****
     * ***************************************************************** netsdk start ***********************************************************************
     *******/
    int LC_MEDIA_NETSDK_CODE = 5000;
    /**
     * NetSDK codes run from 5001 to 5018 without gaps, with 5999 as the catch-all.
     */
    int LC_MEDIA_NETSDK_ERROR = 5001;
    int LC_MEDIA_NETSDK_P2P_FAILED = 5002;
    int LC_MEDIA_NOT_SUPPPORT_HIGH_SECU = 5003;
    int LC_MEDIA_NETSDK_KEY_MISMATCH = 5004;
    int LC_MEDIA_NETSDK_KEY_USER_NOTEXIST = 5005;
    int LC_MEDIA_NETSDK_TIMEOUT = 5006;
    int LC_MEDIA_NETSDK_LOGIN_REPEAT = 5007;
    int LC_MEDIA_NETSDK_USER_LOCKED = 5008; //错误多次，异常登录
    int LC_MEDIA_NETSDK_USER_BLACKLIST = 5009;
    int LC_MEDIA_NETSDK_SYSTEM_BUSY = 5010;   //系统繁忙
    int LC_MEDIA_NETSDK_SUBCONNECT_FAILED = 5011; //子链接建立失败
    int LC_MEDIA_NETSDK_MAINCONNECT_FAILED = 5012; //主链接建立失败
    int LC_MEDIA_NETSDK_OVER_MAX_CONNECT = 5013; //超过最大连接数
    int LC_MEDIA_NETSDK_ONLY_SUPPORT_THREE_PROTOCOL = 5014;
    int LC_MEDIA_NETSDK_NO_USB_KEY = 5015;
    int LC_MEDIA_NETSDK_IP_UNAUTHORIZED = 5016;
    int LC_MEDIA_NETSDK_KEY_OR_USER_MISMATCH = 5017;
    int LC_MEDIA_NETSDK_ONLY_SUPPPORT_HIGH_SECU = 5018;
    int LC_MEDIA_NETSDK_UNKNOWN_ERROR = 5999;  //未知错误Unkown error

    /*****
     * ***************************************************************** netsdk end ***********************************************************************
     *******/


    /*****
     * ***************************************************************** serverrest start ***********************************************************************
     *******/
    int LC_MEDIA_REST_CODE = 10000;
    /**
     * Values run 10001 to 10029, then 11001 to 11037. From 10004 on, the number in a name is not
     * its value; for example LC_MEDIA_REST_ERROR_13002 holds 11001. Match on the constant, never
     * on a number parsed from the name.
     */
    int LC_MEDIA_REST_ERROR_10001 = 10001;//系统内部错误
    int LC_MEDIA_REST_ERROR_10002 = 10002;//内部服务请求异常
    int LC_MEDIA_REST_ERROR_10003 = 10003;//内部服务响应异常
    int LC_MEDIA_REST_ERROR_10005 = 10004;//缺少必选参数
    int LC_MEDIA_REST_ERROR_10006 = 10005;//参数无效
    int LC_MEDIA_REST_ERROR_10007 = 10006;//参数之间相互约束,参数个数不满足要求
    int LC_MEDIA_REST_ERROR_10008 = 10007;//参数之间相互约束,参数内容不满足要求
    int LC_MEDIA_REST_ERROR_10009 = 10008;//未传递接口版本号
    int LC_MEDIA_REST_ERROR_10010 = 10009;//版本不存在
    int LC_MEDIA_REST_ERROR_11000 = 10010;//设备SN序列号无效
    int LC_MEDIA_REST_ERROR_11001 = 10011;//设备接入渠道无效
    int LC_MEDIA_REST_ERROR_11002 = 10012;//用户状态无效
    int LC_MEDIA_REST_ERROR_11003 = 10013;//设备激活状态无效
    int LC_MEDIA_REST_ERROR_11005 = 10014;//视频质量无效
    int LC_MEDIA_REST_ERROR_11006 = 10015;//分享方式无效
    int LC_MEDIA_REST_ERROR_11007 = 10016;//IP地址无效
    int LC_MEDIA_REST_ERROR_11008 = 10017;//用户类型无效
    int LC_MEDIA_REST_ERROR_11009 = 10018;//设备共享对象无效
    int LC_MEDIA_REST_ERROR_11010 = 10019;//支付类型无效
    int LC_MEDIA_REST_ERROR_11011 = 10020;//支付渠道无效
    int LC_MEDIA_REST_ERROR_11012 = 10021;//操作权限无效
    int LC_MEDIA_REST_ERROR_11013 = 10022;//客户端操作系统类型无效
    int LC_MEDIA_REST_ERROR_11014 = 10023;//设备匹配码无效
    int LC_MEDIA_REST_ERROR_11015 = 10024;//支付账号无效
    int LC_MEDIA_REST_ERROR_11016 = 10025;//支付链接无效
    int LC_MEDIA_REST_ERROR_12000 = 10026;//无权限访问
    int LC_MEDIA_REST_ERROR_12001 = 10027;//无权限共享此设备
    int LC_MEDIA_REST_ERROR_12002 = 10028;//无权限发起媒体操作
    int LC_MEDIA_REST_ERROR_12100 = 10029;//用户维度接口
    int LC_MEDIA_REST_ERROR_13002 = 11001;//请求的设备不存在
    int LC_MEDIA_REST_ERROR_13003 = 11002;//请求的通道不存在
    int LC_MEDIA_REST_ERROR_13005 = 11003;//设备不在线
    int LC_MEDIA_REST_ERROR_13009 = 11004;//设备媒体操作繁忙
    int LC_MEDIA_REST_ERROR_13010 = 11005;//设备共享被拒绝
    int LC_MEDIA_REST_ERROR_13013 = 11006;//设备共享超过限制张数
    int LC_MEDIA_REST_ERROR_13017 = 11007;//内部服务请求失败
    int LC_MEDIA_REST_ERROR_13018 = 11008;//未绑定设备
    int LC_MEDIA_REST_ERROR_13019 = 11009;//内部服务请求失败
    int LC_MEDIA_REST_ERROR_13020 = 11010;//命令类型错误
    int LC_MEDIA_REST_ERROR_13025 = 11011;//密码错误
    int LC_MEDIA_REST_ERROR_13026 = 11012;//SESSION ID不一致
    int LC_MEDIA_REST_ERROR_13031 = 11013;//内部重定向
    int LC_MEDIA_REST_ERROR_13207 = 11014;//设备不存在
    int LC_MEDIA_REST_ERROR_13300 = 11015;//消息推送重复
    int LC_MEDIA_REST_ERROR_13301 = 11016;//消息推送内容过长
    int LC_MEDIA_REST_ERROR_13700 = 11017;//设置主账号失败，该用户已经绑定主账号
    int LC_MEDIA_REST_ERROR_13701 = 11018;//无权限设置主子账号
    int LC_MEDIA_REST_ERROR_13702 = 11019;//设置为主账号失败，主账号等级小于子账号
    int LC_MEDIA_REST_ERROR_13703 = 11020;//解绑失败，未绑定次账号
    int LC_MEDIA_REST_ERROR_13704 = 11021;//解绑失败，无权限解绑
    int LC_MEDIA_REST_ERROR_13705 = 11022;//该账号未绑定，无权限查询
    int LC_MEDIA_REST_ERROR_13706 = 11023;//该主账号不存在
    int LC_MEDIA_REST_ERROR_13707 = 11024;//该次账号不存在
    int LC_MEDIA_REST_ERROR_13708 = 11025;//主账号与次账号存在依赖，无法删除
    int LC_MEDIA_REST_ERROR_13800 = 11026;//不可对开发者本人、关联开发者及其本人申请的应用打款
    int LC_MEDIA_REST_ERROR_13801 = 11027;//不可对未申请任何应用的关联开发者打款
    int LC_MEDIA_REST_ERROR_13802 = 11028;//不可对国外关联开发者打款
    int LC_MEDIA_REST_ERROR_13900 = 11029;//关联开发者注册失败
    int LC_MEDIA_REST_ERROR_13902 = 11030;//关联开发者查询不存在
    int LC_MEDIA_REST_ERROR_13903 = 11031;//获取关联开发者余额失败
    int LC_MEDIA_REST_ERROR_13904 = 11032;//开发者对应设备被其他用户使用
    int LC_MEDIA_REST_ERROR_13905 = 11033;//无效查询参数
    int LC_MEDIA_REST_ERROR_13906 = 11034;//设置对账日错误
    int LC_MEDIA_REST_ERROR_13907 = 11035;//关联开发者对账失败
    int LC_MEDIA_REST_ERROR_13908 = 11036;//关联开发者其他内部异常
    int LC_MEDIA_REST_ERROR_13914 = 11037;//无权限查看关联开发者余额
    /**
     * 19001 to 19007 form their own block. The 400, 401, 404 and 412 names take 19001 to 19004 in
     * that order, and this one takes 19005.
     */
    int LC_MEDIA_REST_ERROR_14211 = 19005;//接口类型或设备类型无效
    int LC_MEDIA_REST_ERROR_400 = 19001;
    int LC_MEDIA_REST_ERROR_401 = 19002;
    int LC_MEDIA_REST_ERROR_404 = 19003;
    int LC_MEDIA_REST_ERROR_412 = 19004;
    int LC_MEDIA_REST_ERROR_DEV_PASRETRIEVAL_FAIL = 19006;   //设备密码取回 请求超时或异常
    int LC_MEDIA_REST_ERROR_CLOUD_PASRETRIEVAL_FAIL = 19007;   //云平台密码取回 请求超时或异常
    /**
     * 9998 and 9999 sit below the REST start of 10000, so a range test of 10000 to 19999 will not
     * catch them.
     */
    int LC_MEDIA_REST_NEED_REINIT = 9998;   //9998 系统重新登录
    int LC_MEDIA_REST_ERROR = 9999;   //请求超时或异常
    int LC_MEDIA_REST_UNKNOWN_ERROR = 19999;   //未知错误
    /*****
     * ***************************************************************** serverrest end ***********************************************************************
     *******/

    /*****
     * ***************************************************************** httpdh multi start ***********************************************************************
     * 1-- m版本
     *  2-- s类型组合 可见 具体标识[LC_MEDIA]
     * *******/
    int LC_MEDIA_MULTI_REQUEST_ERROR = 601000;           //请求错误
    /**
     * In the multi group, each value ending in 000 names a category, and detail codes share its
     * thousands. Dividing by 1000 gives the category: 603018 / 1000 = 603, the same as 603000.
     */
    int LC_MEDIA_MULTI_UNKNOW_ERROR = 600000;
    /**
     * 599000 and 598000 report the download plugin starting and ending, not errors, and they fall
     * below the 600000 start of the error categories.
     */
    int LC_MEDIA_MULTI_DOWNLOAD_BEGIN = 599000;          //下载插件初始化成功 start
    int LC_MEDIA_MULTI_DOWNLOAD_END = 598000;            //下载插件初始化成功 end

    int LC_MEDIA_MULTI_REQUEST_SOURCE_NOT_EXIST = 604000;//请求资源不存在

    //服务器错误
    int LC_MEDIA_MULTI_FORBIDDEN = 603000;               //禁止
    int LC_MEDIA_MULTI_DEVICE_KEY_UNINITIALIZED = 603018;//设备密匙未初始化 -- 视为密码错误
    int LC_MEDIA_MULTI_AUTHORIZED_ERROR = 602000;        //请求未授权
    int LC_MEDIA_MULTI_ERROR_USER_LOCKED = 602015;       //错误多次，异常登录 -- 视为密码错误
    //信令超时
    int LC_MEDIA_MULTI_REQUEST_NOT_RESPONDED = 605002;   //请求未响应
    /**
     * 605001 (KEEP_ALIVE_FAILE) and 606036 (KEEP_ALIVE_FAILED) are separate codes in different
     * categories despite the near-identical names.
     */
    int LC_MEDIA_MULTI_SIGNAL_TIMEOUT = 605000;
    int LC_MEDIA_MULTI_SERVER_KEEP_ALIVE_FAILE = 605001;   //心跳保持失败
    //连接
    int LC_MEDIA_MULTI_DEVICE_CHECK_FAILED = 604012;//设备校验失败
    int LC_MEDIA_MULTI_DEVICE_BUSY = 604013;//Dsp 资源繁忙
    int LC_MEDIA_MULTI_SERVER_STREAM_CHANNEL_NOT_EXIST = 604024;//指定通道不存在
    int LC_MEDIA_MULTI_SERVER_STREAM_INITIALIZATION_SDP_FAIL = 604025;//媒体信息创建失败
    int LC_MEDIA_MULTI_SERVER_DATA_CREATE_FAILED = 604027;
    int LC_MEDIA_MULTI_SERVER_CONFIGURATION_NOT_ENABLED = 604028;//sdp配置问题
    int LC_MEDIA_MULTI_SERVER_INITIALIZATION_RTP_FAIL = 604029;//初始化rtp错误 -- 可忽略这个错误



    /**
     * 607019, 607020, 607021 and 607022 all belong to the 607000 category, although they are
     * declared apart from it.
     */
    int LC_MEDIA_MULTI_MUST_ENCRYPT_TRANSMISSION = 607022;   //必须加密传输
    //流量限制
    int LC_MEDIA_MULTI_STREAM_FLOW_LIMITED = 607020;         //用户日累计流量协议号（0070）


    //服务器错误
    int LC_MEDIA_MULTI_p2p_MAXIMUM_CONNECTIONS_REACHED = 607021;   //p2p已达最大连接数
    int LC_MEDIA_MULTI_SERVER_UNREACHABLE = 607000;//服务器不可达--服务器异常
    //连接异常
    int LC_MEDIA_MULTI_NETWORK_UNREACHABLE = 608000;//连接网络断开
    int LC_MEDIA_MULTI_CLIENT_SOCKET_CONNECT_FAILED = 608008;//客户端连接断开
    //transport error 数据传输阶段
    int LC_MEDIA_MULTI_SERVER_SEND_DATA_TIMEOUT = 606034;   //发送数据超时--期间没有数据传输
    /**
     * 606034 and 610005 carry the same description but are different values in different
     * categories, so matching a send timeout needs both.
     */
    int LC_MEDIA_MULTI_SEND_DATA_TIMEOUT = 610005;   //发送数据超时--期间没有数据传输
    int LC_MEDIA_MULTI_SEND_DATA_ERROR = 610004;   //发送数据失败
    int LC_MEDIA_MULTI_SERVER_DISCONNECTED = 610003;   //服务器已断开
    int LC_MEDIA_MULTI_ENCRYPTION_AND_DECRYPTION_FAILED = 610023;//数据加密|解密失败--重新连接

    /**
     * 610003, 610004, 610005 and 610023 fall in this category.
     */
    int LC_MEDIA_MULTI_NETWORK_TRANSMISSION_ERROR = 610000;//网络传输错误
    //server disconnect
    int LC_MEDIA_MULTI_SERVER_DISCONNECTD_BY_CHANNEL_PERMISSION_CHANGED = 606040;//通道音视频功能变化时，断开媒体连接
    /**
     * The 606xxx values declared around here all belong to the 606000 category declared further
     * down.
     */
    int LC_MEDIA_MULTI_SERVER_DISCONNECTED_BY_DSP_CHANGED = 606038;    //资源释放，断开链接，重新资源切换
    int LC_MEDIA_MULTI_SERVER_DISCONNECTED_BY_RTSP_CLOSED = 606039;    //停止rtsp流，断开该用户连接（当媒体流正在使用时）

    int LC_MEDIA_MULTI_SERVER_DISCONNECTED_CONVERSATION_BY_ENCRYPT_CONFIG_CHANGED = 606043;//媒体-加密配置变化
    int LC_MEDIA_MULTI_SERVER_DISCONNECTED_CONVERSATION_BY_MULTICAST_CONFIG_CHANGED = 606042;//媒体-配置变化
    int LC_MEDIA_MULTI_SERVER_TALKING_SOURCE_EXCEPTION = 606044;          //对讲资源异常

    int LC_MEDIA_MULTI_SERVER_FORCE_CLOSE_CONVERSATION = 606041;          //底层强制关闭会话
    int LC_MEDIA_MULTI_SERVER_SEND_DATA_EXCEPTION = 606033;               //媒体发送数据异常
    int LC_MEDIA_MULTI_SERVER_NOT_SUPPORT_TRANSMISSION_MODE = 606030;     //当前协议不支持的传输方式
    int LC_MEDIA_MULTI_SERVER_RECEIVED_TEARDOWN = 606031;                 //用户主动断开
    int LC_MEDIA_MULTI_CLIENT_DISCONNECTED = 606032;                      //客户端已断开
    int LC_MEDIA_MULTI_SERVER_KEEP_ALIVE_FAILED = 606036;                 //心跳保持失败

    int LC_MEDIA_MULTI_SERVER_RECEIVED_RTCPBYE = 606035;                  //客户端 rtp协议异常通知
    int LC_MEDIA_MULTI_STREAM_SEPARATE_FAILED = 606037;                   //分离数据流初始化失败
    int LC_MEDIA_MULTI_SERVER_UPPER_APPLICATION_ERROR = 606017;           //应用上层分离数据异常(视频和音频,目前仅音频)
    int LC_MEDIA_MULTI_SERVER_STREAM_SOURCE_EXCEPTION = 606016;           //分离的音视频流信息不对（无音视频）
    int LC_MEDIA_MULTI_SERVER_PLAY_CONTROL_RECORD_FAILED = 606026;        //播放控制协议状态变化异常

    int LC_MEDIA_MULTI_RTP_PROTOCOL_FAILED = 606011;        //rtp协议异常
    int LC_MEDIA_MULTI_SERVER_SIGNAL_PARSE_FAILED = 606010;             //解析协议信令失败
    int LC_MEDIA_MULTI_SERVER_NETWORK_CONNECT_EXCEPTION = 606007;       //网络库接口异常
    int LC_MEDIA_MULTI_SERVER_DATA_EXCEPTION = 606006;                  //数据分析异常

    //server error
    int LC_MEDIA_MULTI_SERVER_EXCEPTION = 606000;                       //媒体内部异常
    //多媒体-流异常
    int LC_MEDIA_MULTI_STREAM_EXCEPTION = 611000;
    /**
     * 609009 and 609014 share this 609 category. 609000 and 609009 both ask for the password
     * again.
     */
    int LC_MEDIA_MULTI_ENCRYPTKEY_ERROR = 609000;            //加密模式错误，提示输入密码
    int LC_MEDIA_MULTI_ENCRYPTKEY_INCONSISTENT = 609009;     //加密密钥不一致，提示输入密码

    /**
     * 607019 groups with 607000 by its thousands even though it is declared at the end.
     */
    int LC_MEDIA_MULTI_SERVER_MAXIMUM_CONNECTIONS_REACHED = 607019;   //达到最大连接数
    int LC_MEDIA_MULTI_SERVER_RECEIVED_KMS_FAILED = 609014;
    /*****
     * httpdh multi end ***********************************************************************
     *******/

}
