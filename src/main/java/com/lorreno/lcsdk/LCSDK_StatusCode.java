/*
 * Defines the fixed String and int codes that status callbacks, login results and stream options
 * are matched against, one nested class per subsystem, plus enums whose toString gives their
 * number as text. No member holds changing state. Values repeat across groups: "-1" appears in the
 * top level, REST, NETSDK, LOCALFILE, DHHTTP and RTSP, and "1000" in both MULTI and DHHTTP. So a
 * code only has meaning together with the group it came from, and String codes must be compared
 * with equals rather than ==.
 */
package com.lorreno.lcsdk;

public class LCSDK_StatusCode {
	/**
	 * Negative values mark bad arguments and "0" marks a normal sub-flow return. "-2" and "-1" are
	 * also the REST codes for re-init and generic error, so which class a caller checks decides
	 * the meaning.
	 */
	public static final String ERROR_PARAM_NULL = "-2"; // 参数为空
	public static final String ERROR_PARAM_INVALID = "-1"; // 参数无效
	public static final String TURE_CALL_FUNC = "0"; // 子流程返回正常
	
	//HLS 回调 code
	public static class HLSCode{
		/**
		 * Values run 0 to 7 and then 11, 13, 14, 15, 16, so 8, 9, 10 and 12 match no constant
		 * here. In this group "0" is a failed download, not success as in NETSDK_SUCCESS.
		 */
		public static final String HLS_DOWNLOAD_FAILD = "0";
		public static final String HLS_DOWNLOAD_BEGIN = "1";
		public static final String HLS_DOWNLOAD_END = "2";
		public static final String HLS_SEEK_SUCCESS = "3";
		public static final String HLS_SEEK_FAILD = "4";
		public static final String HLS_ABORT_DONE = "5";
		public static final String HLS_RESUME_DONE = "6";
		public static final String HLS_DOWNLOAD_TIMEOUT = "7";
		public static final String HLS_PASSWORD_ERROR = "11";
		public static final String HLS_EXTRACT_FAILED = "13";
		public static final String HLS_DEVICE_KEY_ERROR = "14";
		public static final String HLS_ENCRYPT_KEY_ERROR = "15";
		public static final String HLS_DOWNLOAD_STOP = "16";
	}
	
	//REST 客户端 ErrorCode
	public static class RESTCode{
		public static final String REST_ERROR = "-1"; // REST 错误码，表示获取信息异常
		public static final String REST_NEED_REINIT = "-2"; // REST 错误码，表示现在处于已登录的状态，需要重新 init 才能使用
		public static final String REST_DEV_PASSWORD_RETRIEVAL_FAILURE = "-1001"; // 表示获取设备密码失败， 需要重新登录
		public static final String REST_CLOUD_PASSWORD_RETRIEVAL_FAILURE = "-1002"; // 表示获取用户登录保险箱密码失败，需要重新登录
		public static final String REST_PLAY_TOKEN_PARSE_ERROR = "-1003"; // 表示playToken解析失败
	}
	
	//NETSDK 回调 code
	public static class NETSDKCode{
		public static final String NETSDK_ERROR = "-1"; // 错误码定义
		public static final String NETSDK_SUCCESS = "0";
		public static final String NETSDK_DOWNLOAD_FILE_OVER = "1";
		public static final String NETSDK_DOWNLOAD_FAIL = "2";
		public static final String NETSDK_DOWNLOAD_STOP = "3";
		/**
		 * Same string as NETSDK_ERROR, so a "-1" callback matches both names. Download results
		 * otherwise run 1 to 3 after success at "0".
		 */
		public static final String NETSDK_DOWNLOAD_REEOR = "-1";
	}
	
	//文件播放业务 回调 code
		public static class LOCALFILECode{
			/**
			 * Both file-play codes are negative, and this group defines no success value.
			 */
			public static final String FILE_ERROR = "-1";
			public static final String FILE_PLAY_STOP = "-2";
		}
	

	
	public static class MULTICode {
		/**
		 * Most codes here are six digits, where a round value such as 204000 heads a family and
		 * siblings like 204012 or 204013 share its first three digits. MULTI_DOWNLOAD_BEGIN and
		 * MULTI_DOWNLOAD_END are the only shorter values.
		 */
		public static final String MULTI_UNKNOW_ERROR = "200000";
		public static final String MULTI_REQUEST_ERROR = "201000";
		public static final String MULTI_AUTHORIZED_ERROR="202000";
		public static final String MULTI_ERROR_USER_LOCKED="202015";
		public static final String MULTI_SIGNAL_TIMEOUT="205000";
		public static final String MULTI_SERVER_KEEP_ALIVE_FAILE = "205001";//分流没收到分流的keep alive
		public static final String MULTI_REQUEST_NOT_RESPONDED = "205002";//请求对端消息没有收到响应
		public static final String MULTI_FORBIDDEN = "203000";
		public static final String MULTI_REQUEST_SOURCE_NOT_EXIST = "204000";
		public static final String MULTI_DEVICE_CHECK_FAILED = "204012";//设备校验失败
		public static final String MULTI_DEVICE_BUSY = "204013";//设备被占用
		public static final String MULTI_DEVICE_KEY_UNINITIALIZED = "203018";//设备未秘钥初始化
		public static final String MULTI_SERVER_CONFIGURATION_NOT_ENABLED = "204028";//交换分流 未启动服务端配置
		public static final String MULTI_SERVER_DATA_CREATE_FAILED = "204027";//交换分流 服务端数据创建失败
		public static final String MULTI_SERVER_INITIALIZATION_RTP_FAIL = "204029";//交换分流 服务端接收rtp
		public static final String MULTI_SERVER_STREAM_CHANNEL_NOT_EXIST = "204024";//找不到对应的信源
		public static final String MULTI_SERVER_STREAM_INITIALIZATION_SDP_FAIL = "204025";
		public static final String MULTI_SERVER_EXCEPTION = "206000";
		public static final String MULTI_SERVER_DATA_EXCEPTION="206006";
		public static final String MULTI_SERVER_NETWORK_CONNECT_EXCEPTION="206007";
		public static final String MULTI_SERVER_SIGNAL_PARSE_FAILED="206010";
		public static final String MULTI_RTP_PROTOCOL_FAILED="206011";
		public static final String MULTI_SERVER_UPPER_APPLICATION_ERROR="206017";
		public static final String MULTI_SERVER_STREAM_SOURCE_EXCEPTION="206016";
		public static final String MULTI_SERVER_DISCONNECTED_BY_DSP_CHANGED="206038";
		public static final String MULTI_SERVER_DISCONNECTED_BY_RTSP_CLOSED="206039";
		public static final String MULTI_SERVER_NOT_SUPPORT_TRANSMISSION_MODE="206030";
		public static final String MULTI_SERVER_RECEIVED_TEARDOWN="206031";
		public static final String MULTI_SERVER_FORCE_CLOSE_CONVERSATION="206041";
		public static final String MULTI_SERVER_PLAY_CONTROL_RECORD_FAILED="206026";
		public static final String MULTI_SERVER_SEND_DATA_EXCEPTION="206033";
		public static final String MULTI_SERVER_RECEIVED_RTCPBYE="206035";
		public static final String MULTI_SERVER_SEND_DATA_TIMEOUT="206034";
		/**
		 * Its name differs from MULTI_SERVER_KEEP_ALIVE_FAILE (205001) by one letter, but the
		 * value is different, so the two must not be swapped when matching a callback.
		 */
		public static final String MULTI_SERVER_KEEP_ALIVE_FAILED="206036";
		public static final String MULTI_SERVER_DISCONNECTD_BY_CHANNEL_PERMISSION_CHANGED="206040";
		public static final String MULTI_SERVER_DISCONNECTED_CONVERSATION_BY_ENCRYPT_CONFIG_CHANGED="206043";

		public static final String MULTI_SERVER_DISCONNECTED_CONVERSATION_BY_MULTICAST_CONFIG_CHANGED="206042";
		public static final String MULTI_SERVER_TALKING_SOURCE_EXCEPTION="206044";

        public static final String MULTI_STREAM_EXCEPTION = "211000";//流异常 源有问题
        public static final String MULTI_ENCRYPTKEY_ERROR = "209000";//密钥异常
		public static final String MULTI_ENCRYPTKEY_INCONSISTENT="209009";//密钥非一致
		public static final String MULTI_SERVER_RECEIVED_KMS_FAILED="209014";//kms key协商异常
		
		/**
		 * These equal DHHTTP's STATE_DHHTTP_OK and STATE_DHHTTP_PLAY_FILE_OVER strings, so a bare
		 * "1000" or "2000" needs its source group to be read correctly.
		 */
		public static final String MULTI_DOWNLOAD_BEGIN="1000";
		public static final String MULTI_DOWNLOAD_END="2000";
		
		
       	public static final String MULTI_NETWORK_UNREACHABLE = "208000";//网络不可达
       	public static final String MULTI_CLIENT_SOCKET_CONNECT_FAILED = "208008";
		public static final String MULTI_MUST_ENCRYPT_TRANSMISSION = "207022";//must_encrypt_transmission 此模式下，不能连接加密传输的服务端，只能连接不加密传输的服务端。此时如果服务端传输mode为多秘钥，就当作加密处理
		public static final String MULTI_p2p_MAXIMUM_CONNECTIONS_REACHED = "207021";
		public static final String MULTI_STREAM_FLOW_LIMITED = "207020";
		public static final String MULTI_SERVER_MAXIMUM_CONNECTIONS_REACHED="207019";//通道达到上限
		public static final String MULTI_SERVER_UNREACHABLE="207000";//服务端警告 平台 服务端资源低
		public static final String MULTI_CLIENT_DISCONNECTED="206032";
		public static final String MULTI_SERVER_DISCONNECTED="210003";
		public static final String MULTI_STREAM_SEPARATE_FAILED = "206037";

		/**
		 * Named like MULTI_SERVER_SEND_DATA_EXCEPTION (206033) and MULTI_SERVER_SEND_DATA_TIMEOUT
		 * (206034), but these sit in the 210 family, so a check against one pair does not catch
		 * the other.
		 */
		public static final String MULTI_SEND_DATA_ERROR="210004";
		public static final String MULTI_SEND_DATA_TIMEOUT="210005";
		
		public static final String MULTI_NETWORK_TRANSMISSION_ERROR = "210000";//网络传输连接失败
		public static final String MULTI_ENCRYPTION_AND_DECRYPTION_FAILED = "211023";//加解密失败
	}
	
	public static class DHHTTPCode{
		/**
		 * Values 1000 to 6000 step by 1000 and report play-state changes. Most of the larger
		 * values name failures.
		 */
		public static final String STATE_DHHTTP_OK = "1000";
		public static final String STATE_DHHTTP_PLAY_FILE_OVER = "2000";
		public static final String STATE_DHHTTP_PLAY_READY = "3000";
		public static final String STATE_DHHTTP_PAUSE_READY = "4000";
		public static final String STATE_DHHTTP_PLAY_FAIL = "5000";
		public static final String STATE_DHHTTP_PLAY_STOP = "6000";
		/**
		 * Some names in this class use the HTTPDH prefix instead of DHHTTP, but both prefixes
		 * belong to this same group of codes.
		 */
		public static final String STATE_HTTPDH_REQ_RETRY_RETRY = "408100";
		
		public static final String STATE_DHHTTP_COMPONENT_ERROR = "-1";
		public static final String STATE_DHHTTP_CLIENT_ERROR = "1000000";
		public static final String STATE_DHHTTP_SERVER_ERROR = "500000";
		
		/**
		 * In this block the first three digits match the standard HTTP status of the same name.
		 * For example, 404000 is paired with NOTFOUND and 401000 with UNAUTHORIZED.
		 */
		public static final String STATE_DHHTTP_BAD_REQUEST = "400000";
		public static final String STATE_DHHTTP_UNAUTHORIZED = "401000";
		public static final String STATE_DHHTTP_FORBIDDEN = "403000";
		public static final String STATE_DHHTTP_NOTFOUND = "404000";
		public static final String STATE_DHHTTP_REQ_TIMEOUT = "408000";
		public static final String STATE_DHHTTP_SERVER_UNVALILABLE = "503000";
		public static final String STATE_DHHTTP_GATEWAY_TIMEOUT = "504000";
		/**
		 * These sit in the 503 family here, while the similarly named MULTI codes use 207021 and
		 * 207020, so each protocol's handler needs its own value.
		 */
		public static final String STATE_DHHTTP_P2P_MAXCONNECT = "503007";
		public static final String STATE_DHHTTP_FLOWLIMIT = "503006";
		
		public static final String STATE_DHHTTP_KEY_ERROR= "1000005";
		public static final String STATE_DEVICE_CHECK_FAILED = "503008";
		
		public static final String STATE_HTTPDH_SERVICE_DISCONNECT = "503001";
		public static final String STATE_HTTPDH_SOCK_TIMEOUT = "504015";
		public static final String STATE_HTTPDH_DEVICE_HUNG_UP = "503034";
		public static final String STATE_HTTPDH_DEVICE_BUSY_LINE = "503009";
		
		/**
		 * 16392 and 16390 are five-digit values, outside both the thousand-step states and the
		 * six-digit families.
		 */
		public static final String STATE_HTTPDH_LIVE_COUNT_DOWN = "16392";	//倒计时超时
		public static final String STATE_HTTPDH_LIVE_FINISH = "16390";
		
		public static final String STATE_HTTPDH_AH_ENCRY_ERROR = "130000";
		public static final String STATE_HTTPDH_STREAM_MODIFY_ERROR = "602017";
	}
	
	public static class RTSPCode{
		/**
		 * Here "0" is a packet-frame error and "-1" a component error. Small values 1 to 13 are
		 * session events, while the timeouts use six-digit values such as 408001.
		 */
		public static final String STATE_PACKET_FRAME_ERROR = "0";
		public static final String STATE_RTSP_COMPONENT_ERROR = "-1";
		
		public static final String STATE_RTSP_TEARDOWN_ERROR = "1";
		public static final String STATE_RTSP_DESCRIBE_READY = "2";
		public static final String STATE_RTSP_AUTHORIZATION_FAIL = "3";
		public static final String STATE_RTSP_PLAY_READY = "4";
		
		public static final String STATE_RTSP_FILE_PLAY_OVER = "5";
		public static final String STATE_RTSP_PAUSE_READY = "6";
		public static final String STATE_RTSP_KEY_MISMATCH = "7";
		public static final String STATE_RTSP_LIVE_PAUSE_ENABLE = "8";
		public static final String STATE_RTSP_LIVE_PAUSE_DISABLE = "9";
		
		public static final String STATE_RTSP_TALK_BUSY_LINE = "10";
		public static final String STATE_RTSP_TALK_CHECK_FAILED = "11";
		public static final String STATE_RTSP_LIVE_PLAY_OVER = "12";
		public static final String STATE_RTSP_LIVE_PLAY_STOP = "13";
		public static final String STATE_RTSP_USER_INFO_BASE_START = "100";
		
		public static final String STATE_RTSP_SERVICE_UNAVAILABLE = "99";
		public static final String STATE_RTSP_SOCK_TIMEOUT = "504008";
		public static final String STATE_RTSP_KEEP_ALIVE_TIMEOUT = "408001";
		public static final String STATE_RTSP_WAIT_MESSAGE_TIMEOUT = "408002";
		
		public static final String STATE_RTSP_STREAM_MODIFY_ERROR = "602019";
		
		public static final String STATE_RTSP_AH_ENCRY_ERROR = "120000";
		//状态消息定义
		public static final String RESULT_CONCURRENT_LIMIT_NOTIFY = "102";
		/**
		 * "101" is also the value of CommonCode.STATE_COMMON_MTS_2_P2P, so the two groups overlap
		 * on this string.
		 */
		public static final String RESULT_STREAM_LIMIT_NOTIFY = "101";	
	}


	public static class CommonCode{
 		public static final String STATE_COMMON_MTS_2_P2P = "101";
	}


	/**
	 * Each value equals the ordinal, and toString returns that number as text; for example,
	 * STREAM_SUB2 gives "2". Concatenating the enum into a string therefore yields the digit
	 * rather than the name, and getValue gives the int form.
	 */
	public static enum STREAMMODE {
		STREAM_MAIN(0), STREAM_SUB1(1), STREAM_SUB2(2), STREAM_SUB3(3);

		private int value;

		public int getValue() {
			return value;
		}

		private STREAMMODE(int value) {
			this.value = value;
		}

		public String toString() {
			return String.valueOf(value);
		}
	}
	
	
	/**
	 * Index values are 0, 1 and 3, so DHHANDLER_HEIGH_SECUR has ordinal 2 but code 3. The enum has
	 * no getter, so toString, which prints the index, is the way to read the code: "3" for that
	 * constant.
	 */
	public enum DHSTREAM_HANDLER_MODE {
		//兼容性
		DHHANDLER_COMPAT(0),
		//按优先级走
		DHHANDLER_POLICY(1),
		//最高加密版本
		DHHANDLER_HEIGH_SECUR(3);
		
		
		private int index;
		private DHSTREAM_HANDLER_MODE(int index){
			this.index = index;
			
		}
		
		@Override
		public String toString() {
			return String.valueOf(index);
		};
		
	}

	/**
	 * Login progress steps are numbered 1 to 3, and no constant uses 0.
	 */
	public static class LoginState {
		public static final int LOGIN_INIT = 1; //初始登录状态
		public static final int LOGIN_PREP2P = 2; //P2P建立前
		public static final int LOGIN_PRELOGIN = 3; //已同步请求client, 但未登录到设备
	}
	
	//pjsip_status_code_e
	public static class LOGINError {
	    /**
	     * Int login failures are 100, 199, the contiguous run 201 to 213, and 220, so any value
	     * outside these matches no constant.
	     */
	    public static final int LOGIN_ERROR_P2P_FAILED = 100;//p2p失败
	    public static final int LOGIN_ERROR_NOT_SUPPPORT_HIGH_SECU = 199;//暂不支持高安全模式
	    
	    public static final int LOGIN_ERROR_KEY_MISMATCH = 201;//密钥不同
	    public static final int LOGIN_ERROR_USER_NOTEXIST = 202;//用户不存在
	    public static final int LOGIN_ERROR_TIMEOUT = 203;//超时
	    public static final int LOGIN_ERROR_LOGIN_REPEAT = 204;//多次登录，是否未退出
	    public static final int LOGIN_ERROR_USER_LOCKED = 205;//锁定
	    public static final int LOGIN_ERROR_USER_BLACKLIST = 206;//黑名单
	    public static final int LOGIN_ERROR_SYSTEM_BUSY = 207;//系统忙
	    public static final int LOGIN_ERROR_SUBCONNECT_FAILED = 208;//子连接失败
	    public static final int LOGIN_ERROR_MAINCONNECT_FAILED = 209;//主连接失败
	    public static final int LOGIN_ERROR_OVER_MAX_CONNECT = 210;//超出最大连接数
	    public static final int LOGIN_ERROR_ONLY_SUPPORT_THREE_PROTOCOL = 211;//仅支持UDP/HTTP/HTTPS
	    public static final int LOGIN_ERROR_NO_USB_KEY = 212;//找不到key
	    public static final int LOGIN_ERROR_IP_UNAUTHORIZED = 213;//ip地址未授权
	    public static final int LOGIN_ERROR_ONLY_SUPPPORT_HIGH_SECU = 220;//仅仅支持高安全登录

	}
	public static class LOGINStatus{
		public static final int DEVICE_STATE_ON_LINE = 0;//device is online
		public static final int DEVICE_STATE_OFF_LINE = 1;//device is offline
		public static final int DEVICE_STATE_UNKNOWN = 2;//device unknow
	}
	
	//通用版本者协议简写表，用于做通路规范化表示
	public static class Protocol {
		/**
		 * Values 0 to 7 are contiguous, while REST sits apart at 99, so a range check over 0 to 7
		 * excludes REST.
		 */
		public static final int RESULT_PROTO_TYPE_RTSP = 0;
		public static final int RESULT_PROTO_TYPE_HLS = 1;
		public static final int RESULT_PROTO_TYPE_FILE = 2;
		
		public static final int RESULT_PROTO_TYPE_NETSDK = 3;
		public static final int RESULT_PROTO_TYPE_SIP = 4;
		public static final int RESULT_PROTO_TYPE_DHHTTP = 5;		
		public static final int RESULT_PROTO_TYPE_MULTI = 6;
		
		//公共部分的错误如参数不正确等
		public static final int RESULT_PROTO_TYPE_COMMON = 7;
		
		public static final int RESULT_PROTO_TYPE_REST = 99;
	}
	
	public static class ConvertCode {
		/* 转换错误 */
		public static final int CONVERT_ERROR_INVALIDHANDLE = 1;
		/**
		 * Conversion errors run 1 to 14 with no gaps, so 0 is not an error code in this group.
		 */
		public static final int CONVERT_ERROR_NOSUPPORT = 2;
		public static final int CONVERT_ERROR_THREAD = 3;
		public static final int CONVERT_ERROR_PARAM = 4;
		public static final int CONVERT_ERROR_FILEOPEN = 5;
		public static final int CONVERT_ERROR_FILEREAD = 6;
		public static final int CONVERT_ERROR_FILEWRITE = 7;
		public static final int CONVERT_ERROR_FORMAT = 8;
		public static final int CONVERT_ERROR_BUFFEROVERFLOW = 9;
		public static final int CONVERT_ERROR_SYSOUTOFMEM = 10;
		public static final int CONVERT_ERROR_NOIDRFRAME = 11;
		public static final int CONVERT_ERROR_NOOUTPUT = 12;
		public static final int CONVERT_ERROR_ORDER = 13;

		// 秘钥错误
		public static final int CONVERT_ERROR_ENCRYPTKEY=14;
	}
	
	public static class HLSType{
		/**
		 * Values 0, 1 and 3 to 5 are used and 2 is not. HLS_SAAS (5) is declared before
		 * HLS_EASY4IP (4), so declaration order does not follow value.
		 */
		public static final int HLS_DHHLS = 0;
		public static final int HLS_HLS = 1;
		public static final int HLS_LIVE = 3;

		public static final int HLS_SAAS = 5;
		public static final int HLS_EASY4IP  = 4;
	}
	
	public static class HTTPType{
		public static final int HTTP = 0;
		public static final int HTTPS = 1;
	}	
	
	public static class SlicePrefixST{
		public static final int HOST_DOMAIN = 1;		//http://ip:port
		public static final int URL_SUBSTRING = 2;		//取出URL的前半段
	}
	
	public static class Server{
		/**
		 * 0 selects every server type, while 1 and 2 each pick a single one.
		 */
		public static final int SERVER_TYPE_ALL = 0;
		public static final int SERVER_TYPE_P2P = 1;
		public static final int SERVER_TYPE_PSS = 2;
	}
	
	public static class RecordType{		//录像类型
		public static final int RECORD_DAV = 0;
		public static final int RECORD_MP4 = 1;
	}
	public static class AHServiceResult{
		/**
		 * A tri-state with lowercase names: 0 before any attempt, 1 on success and -1 on failure.
		 * An int left at Java's default of 0 therefore reads as no_init.
		 */
		public static final int no_init = 0;
		public static final int success_init = 1;
		public static final int fail_init = -1;
	}
	
	/**
	 * Codes run 1000 to 1009 in declaration order, so value equals 1000 plus the ordinal. Each
	 * constant also carries a message string read through getMsg.
	 */
	public static enum LogEventStatus {
		Start(1000, "COMStart"),
		
		getP2PPortBegin(1001, "COMGetP2PPortBegin"),
		
		getP2PPortOK(1002, "COMGetP2PPortOK"),
		
		getP2PPortFail(1003, "COMGetP2PPortFail"),
		
		getMTSUrlBegin(1004, "COMGetMTSUrlBegin"),
		
		getMTSUrlOK(1005, "COMGetMTSUrlOK"),
		
		getMTSUrlFail(1006, "COMGetMTSUrlFail"),
		
		getFirstFrame(1007, "COMFirstStream"),
		
		PlaySuccess(1008, "COMPlayOK"),
		
		Stop(1009, "COMStop");
		
		private int value;
		
		private String msg;
		
		
		private LogEventStatus(int value, String msg){
			this.value = value;
			this.msg = msg;
		}
		
		public int getValue(){
			return this.value;
		}
		
		public String getMsg(){
			return this.msg;
		}
	}
	
	
	public static class EncryptMode {
		/**
		 * 2 is unused, and 0 means no encryption mode.
		 */
		public static final int none=0;
		public static final int CUSTOMED_X95=1;

		public static final int TCM_XB5=3;
		public static final int AH_XB5=4;

	}
	public static final int STREAM_FORCE_MTS = 1001;
	public static final int DEFAULT_ERROR_CODE = -1000;
	
	/**
	 * An annotation type with no elements whose String fields are implicitly public static final.
	 * netsdkPlayBack holds "getNetsdkPlayBack", while every other member holds its own name.
	 */
	public @interface IdType {
		public final static  String real= "real";
		public final static String netsdkReal = "netsdkReal";
		public final static String netsdkPlayBack = "getNetsdkPlayBack";
		public final static String playbackbytime = "playbackbytime";
		public final static String playbackbyfile = "playbackbyfile";
		public final static String playcloudrecord = "playcloudrecord";
		public final static String talk = "talk";
		public final static String other = "other";
	}

}
