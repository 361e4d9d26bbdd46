/*
 * Packs the settings for one stream source into a single object and turns it into pretty-printed
 * JSON for the player library. Each public constructor builds one of six inner camera records
 * (RTSP, HTTP, HLS cloud or live, direct real-time, direct playback or local file). It stores that
 * record in the matching field and records its kind as a string in className. toJsonString then
 * nulls every other camera field, copies the process-wide save directory into an instance field,
 * and hands the whole object to Gson. Gson names JSON keys after Java fields and drops nulls and
 * static fields, so field names and nullness decide what the library receives.
 */
package com.lorreno.open_sdk.media;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorreno.lc_common.talk.AudioSampleCfg;
import com.lorreno.lc_common.talk.VideoSampleCfg;

public class LOPlayerParam {

	/**
	 * Builds the JSON parameter body for the player library.
	 */

	private static String streamSaveDirectory_static = "";
	/**
	 * Prefix of every generated recording path. Being static, it is not written to the JSON
	 * itself; only the filePath values built from it are.
	 */
	private static final String rootPath = "/sdcard/data/";
	/**
	 * One Gson instance is shared by all instances; pretty printing adds line breaks and
	 * indentation to the output but does not change its keys or values.
	 */
	private static Gson gson = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * These link-mode constants are static and therefore never appear in the JSON.
	 */
	public static final int USE_SIGNAL_LINK = 0;
	public static final int USE_SHARE_MAIN_LINK = 1;
	public static final int USE_SHARE_SUB_LINK = 2;
	/**
	 * Nothing in this class sets these flags; they are serialized on every call with their current
	 * value, false by default.
	 */
	boolean useMiniMemory = false;
	boolean isEnableLargePicAdjustment = false;

	/**
	 * Common base of the six camera records. Its context field is inherited by each, so every
	 * camera object can carry a context key, which Gson omits while it is null.
	 */
	private abstract class Camera {
		String context;
	}

	/**
	 * Parameters for an HTTP-based stream. Its three constructors differ only in whether the P2P
	 * address, forceMTS flag and audio/video sample settings are filled, and each derives filePath
	 * and isAuth the same way.
	 */
	class HTTPCamera extends Camera {
		boolean isPlayBack; // 재생 여부
		String url; // 스트림 주소
		int encryptMode; // 암호화 모드
		String psk;
		String filePath; // 로컬 저장 파일 경로
		double startTime;
		String username; // 사용자 이름
		String password; // 로그인 사용자의 패스워드
		String deviceSn; // 장치 일련번호
		String sslPath; // ssl 경로
		/**
		 * Each constructor overwrites this default from wsseKey, so the initial 1 never reaches
		 * the JSON.
		 */
		int isAuth = 1; // 인증 필요 여부, 0: 불필요 1: 필요
		int sharedLinkMode; // 공유 모드
		String handleKey;
		boolean isTls; // TLS 사용 여부
		String wsseKey; // 인증에 사용되는 헤더 값
		String optionalP2PUri; // p2p 주소
		String requestId;
		int forceMTS;
		AudioSampleCfg audioSampleCfg;
		VideoSampleCfg videoSampleCfg;

		public HTTPCamera(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
						  double startTime, String deviceSn, String sslPath,
						  int sharedLinkMode, String handleKey, boolean isTls, String wsseKey) {
			super();
			this.isPlayBack = isPlayBack;
			this.url = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.username = username;
			this.password = password;
			this.deviceSn = deviceSn;
			this.sslPath = sslPath;
			this.sharedLinkMode = sharedLinkMode;
			this.handleKey = handleKey;
			// Local recording name built from mode and psk: playback with psk "k1" gives
			// "/sdcard/data/HTTPPBk1.dav", live gives ".../HTTPRTk1.dav"; a null psk is
			// concatenated as the text "null".
			this.filePath = rootPath + "HTTP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			this.isTls = isTls;
			this.wsseKey = wsseKey;
			// Authentication is requested only when a WSSE key is present: a null or empty wsseKey
			// yields 0, any other value yields 1.
			this.isAuth = TextUtils.isEmpty(wsseKey) ? 0 : 1;
		}

		/**
		 * Same as the first constructor, plus the P2P address and the boolean forceMTS, which is
		 * stored as 1 or 0 so the JSON carries a number.
		 */
		public HTTPCamera(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
						  double startTime, String deviceSn, String sslPath,
						  int sharedLinkMode, String handleKey, boolean isTls, String optionalP2PUri, boolean foreMTS, String wsseKey) {
			super();
			this.isPlayBack = isPlayBack;
			this.url = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.username = username;
			this.password = password;
			this.deviceSn = deviceSn;
			this.sslPath = sslPath;
			this.sharedLinkMode = sharedLinkMode;
			this.handleKey = handleKey;
			this.filePath = rootPath + "HTTP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			this.isTls = isTls;
			this.optionalP2PUri = optionalP2PUri;
			this.forceMTS = foreMTS ? 1 : 0;
			this.wsseKey = wsseKey;
			this.isAuth = TextUtils.isEmpty(wsseKey) ? 0 : 1;
		}

		/**
		 * Only constructor that sets the sample configurations; LOPlayerParam calls it only when a
		 * video configuration is given.
		 */
		public HTTPCamera(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
						  double startTime, String deviceSn, String sslPath,
						  int sharedLinkMode, String handleKey, boolean isTls, String optionalP2PUri, boolean foreMTS, String wsseKey, AudioSampleCfg audioSampleCfg, VideoSampleCfg videoSampleCfg) {
			super();
			this.isPlayBack = isPlayBack;
			this.url = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.username = username;
			this.password = password;
			this.deviceSn = deviceSn;
			this.sslPath = sslPath;
			this.sharedLinkMode = sharedLinkMode;
			this.handleKey = handleKey;
			this.filePath = rootPath + "HTTP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			this.isTls = isTls;
			this.optionalP2PUri = optionalP2PUri;
			this.forceMTS = foreMTS ? 1 : 0;
			this.wsseKey = wsseKey;
			this.isAuth = TextUtils.isEmpty(wsseKey) ? 0 : 1;
			this.audioSampleCfg = audioSampleCfg;
			this.videoSampleCfg = videoSampleCfg;
		}		
	}

	/**
	 * Parameters for an m3u playlist source, used both for live streams and for cloud recordings
	 * as selected by iProtoType.
	 */
	private class CloudCamera extends Camera {
		String m3uUrl;
		String slicePrefix;
		/**
		 * Set once by every constructor and never reassigned; in the third constructor it is also
		 * part of the recording file name.
		 */
		final String decryptKey;
		int encryptMode;
		int startTime;
		int timeout;
		int iProtoType; // 3: 실시간, 그 외: 클라우드 녹화
		String extraInfo;
		String token;
		String filePath;
		int speed; // 배속 재생
		String userName;
		String psw;
		String deviceSn;
		String productId;

		/**
		 * The decryptMode argument is stored in encryptMode, which is the key the JSON uses. This
		 * form leaves filePath, token, extra info and credentials null, so Gson omits them, and
		 * speed is sent as 0.
		 */
		public CloudCamera(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime, int timeout, int iProtoType) {
			super();
			this.m3uUrl = m3uUrl;
			this.slicePrefix = slicePrefix;
			this.decryptKey = decryptKey;
			this.encryptMode = decryptMode;
			this.startTime = startTime;
			this.timeout = timeout;
			this.iProtoType = iProtoType;
		}

		/**
		 * Adds login credentials, device serial and product id; filePath stays null here, so no
		 * local file name is sent for this form.
		 */
		public CloudCamera(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime, int timeout, int iProtoType,String userName,String psw,String device_sn,String productId) {
			super();
			this.m3uUrl = m3uUrl;
			this.slicePrefix = slicePrefix;
			this.decryptKey = decryptKey;
			this.encryptMode = decryptMode;
			this.startTime = startTime;
			this.timeout = timeout;
			this.iProtoType = iProtoType;
			this.userName = userName;
			this.psw = psw;
			this.deviceSn = device_sn;
			this.productId = productId;
		}

		public CloudCamera(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime, int timeout, int iProtoType,
				String extraInfo, String token, int speed) {
			super();
			this.m3uUrl = m3uUrl;
			this.slicePrefix = slicePrefix;
			this.decryptKey = decryptKey;
			this.encryptMode = decryptMode;
			this.startTime = startTime;
			this.timeout = timeout;
			this.iProtoType = iProtoType;
			this.extraInfo = extraInfo;
			this.token = token;
			// Example: iProtoType 3 with decryptKey "abc" gives "/sdcard/data/HLSLiveabc.dav"; any
			// other type gives ".../HLSCloudabc.dav".
			this.filePath = rootPath + "HLS" + (iProtoType == 3 ? "Live" : "Cloud") + decryptKey + ".dav";
			this.speed = speed;
		}
	}

	/**
	 * Parameters for playing back a recording over a direct device login, bounded by startTime and
	 * endTime.
	 */
	public class DirectPBCamera extends Camera {
		int channel; // 채널 번호
		int streamType;
		String loginHandle; // 로그인 핸들
		long startTime;
		long endTime;
		int recordType;

		public DirectPBCamera(int channel, int streamType, long loginHandle, long startTime, long endTime,
							  int recordType) {
			super();
			this.channel = channel;
			this.streamType = streamType;
			// The numeric login handle is stored as its decimal text, so the JSON holds a string
			// such as "123456789" instead of a number.
			this.loginHandle = String.valueOf(loginHandle);
			this.startTime = startTime;
			this.endTime = endTime;
			this.recordType = recordType;
		}
	}

	private class DirectRTCamera extends Camera {

		int channel; // 채널 번호
		int streamType;
		String loginHandle; // 로그인 핸들

		public DirectRTCamera(int channel, int streamType, long loginHandle) {
			super();
			this.channel = channel;
			this.streamType = streamType;
			this.loginHandle = String.valueOf(loginHandle);
		}
	}

	/**
	 * Parameters for playing a local file; the path is passed through unchanged.
	 */
	private class FileCamera extends Camera {
		String filePath; // 재생할 파일 경로

		public FileCamera(String filePath) {
			super();
			this.filePath = filePath;
		}
	}

	/**
	 * Parameters for an RTSP source. The nine constructors fill different subsets of fields: any
	 * String left null is dropped from the JSON, while unset numbers appear as 0 and unset
	 * booleans as false.
	 */
	private class RTSPCamera extends Camera {
		boolean isPlayBack; // 재생 여부
		String rtspURL; // RTSP 주소
		int encryptMode; // 암호화 모드
		String psk;
		String userName; // 사용자 이름
		String psw; // 로그인 사용자의 패스워드
		String filePath; // 로컬 저장 파일 경로
		double startTime;
		double endTime;
		String optionalP2PUri;
		int forceMTS;
		boolean isTls;
		String requestId;

		/**
		 * Shortest form: no credentials and no filePath, so userName, psw and filePath are
		 * omitted; optionalP2PUri is set to an empty string and is therefore still sent.
		 */
		public RTSPCamera(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
						  double startTime) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.userName = userName;
			this.psw = psw;
			// Example: a live stream with psk "k1" gives "/sdcard/data/RTSPRTk1.dav"; playback
			// gives ".../RTSPPBk1.dav".
			this.filePath = rootPath + "RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
						  double startTime,double enTime) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.userName = userName;
			this.psw = psw;
			this.filePath = rootPath + "RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			// Only this form and the next set endTime; in every other form it stays 0.0.
			this.endTime = enTime;
		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
						  double startTime,double enTime,boolean isTls, String requestId) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.userName = userName;
			this.psw = psw;
			this.filePath = rootPath + "RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			this.endTime = enTime;
			this.isTls = isTls;
			this.requestId = requestId;
		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
						  double startTime, String optionalP2PUri, boolean foreMTS) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.userName = userName;
			this.psw = psw;
			this.filePath = rootPath + "RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			// Replaces the empty default assigned at the top of this constructor, so a null
			// argument leaves the field null and drops the key.
			this.optionalP2PUri = optionalP2PUri;
			this.forceMTS = foreMTS ? 1 : 0;
		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
						  double startTime, boolean isTls) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.userName = userName;
			this.psw = psw;
			this.filePath = rootPath + "RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			this.isTls = isTls;

		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
						  double startTime, boolean isTls,String requestId) {
			super();
			this.optionalP2PUri = "";
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.userName = userName;
			this.psw = psw;
			this.filePath = rootPath + "RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
			this.isTls = isTls;
			this.requestId = requestId;
		}

		/**
		 * Unlike the other forms, this one and the next do not preset optionalP2PUri to an empty
		 * string, so a null argument omits the key; userName, psw and filePath also stay null.
		 */
		public RTSPCamera(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
						  String optionalP2PUri, boolean foreMTS) {
			super();
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.optionalP2PUri = optionalP2PUri;
			this.forceMTS = foreMTS ? 1 : 0;
		}

		public RTSPCamera(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
						  String optionalP2PUri, boolean foreMTS, boolean isTls) {
			super();
			this.isPlayBack = isPlayBack;
			this.rtspURL = rtspURL;
			this.encryptMode = encryptMode;
			this.psk = psk;
			this.startTime = startTime;
			this.optionalP2PUri = optionalP2PUri;
			this.forceMTS = foreMTS ? 1 : 0;
			this.isTls = isTls;
		}
	}

	/**
	 * The value must be one of the exact literals tested in toJsonString. For HTTP it is
	 * "HttpCamera", not the class name HTTPCamera, and any other text would skip the clearing
	 * step.
	 */
	String className = null; // 사용 중인 카메라 종류, toJsonString에서 나머지 카메라를 비움
	CloudCamera cloudCamera = null;
	RTSPCamera rtspCamera = null;
	HTTPCamera httpCamera = null;
	DirectRTCamera directRTCamera = null;
	DirectPBCamera directPBCamera = null;
	FileCamera fileCamera = null;

	/**
	 * Returns the shared directory, not the instance copy made by toJsonString.
	 */
	public static String getStreamSaveDirectory() {
		return streamSaveDirectory_static;
	}

	public static void setStreamSaveDirectory(String streamSaveDirectory) {
		LOPlayerParam.streamSaveDirectory_static = streamSaveDirectory;
	}

	/**
	 * Written only by toJsonString from the static value; this instance field is what Gson emits,
	 * because static fields are excluded from the JSON.
	 */
	private String streamSaveDirectory = "";
	/**
	 * Top-level context string sent with every request; it starts empty, so the key is present
	 * even when setContext is never called.
	 */
	String context = "";

	public void setContext(String context) {
		this.context = context;
	}

	/**
	 * Every constructor follows one pattern: build one camera record, assign it to its field and
	 * set className to the matching literal, leaving the other camera fields null.
	 */
	public LOPlayerParam(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, encryptMode, psk, startTime);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
			double startTime) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, username, password, encryptMode, psk, startTime);
		className = "RTSPCamera";
	}

	// 종료 시간 파라미터 따라오기
	public LOPlayerParam(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
			double startTime,double endTime) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, username, password, encryptMode, psk, startTime, endTime);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
			double endTime, boolean isTls, String requestId) {
		// Credentials are passed as empty strings, so userName and psw are sent as empty values
		// rather than omitted.
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, "", "", encryptMode, psk, startTime, endTime, isTls, requestId);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
						 String optionalP2PUri, boolean foreMTS) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, encryptMode, psk, startTime, optionalP2PUri, foreMTS);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
			String optionalP2PUri, boolean foreMTS, boolean isTls) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, encryptMode, psk, startTime, optionalP2PUri, foreMTS, isTls);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
			double startTime, String optionalP2PUri, boolean foreMTS) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, username, password, encryptMode, psk, startTime, optionalP2PUri,
				foreMTS);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
			boolean isTls) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, "", "", encryptMode, psk, startTime, isTls);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, int encryptMode, String psk, double startTime,
			boolean isTls, String requestId) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, "", "", encryptMode, psk, startTime, isTls, requestId);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, String username, String password, int encryptMode, String psk,
			double startTime, boolean isTls) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, username, password, encryptMode, psk, startTime, isTls);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String rtspURL, String userName, String psw, int encryptMode, String psk,
			double startTime, boolean isTls, String requestId) {
		rtspCamera = new RTSPCamera(isPlayBack, rtspURL, userName, psw, encryptMode, psk, startTime, isTls, requestId);
		className = "RTSPCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String dhHttpURL, String username, String password, int encryptMode,
			String psk, double startTime, String deviceSn, String sslPath, int sharedLinkMode, String handleKey,
			boolean isTls, String wsseKey) {
		// HTTP sources use the literal "HttpCamera"; the dhHttpURL argument becomes the camera's
		// url field.
		httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, username, password, encryptMode, psk, startTime, deviceSn,
				sslPath, sharedLinkMode, handleKey, isTls, wsseKey);
		className = "HttpCamera";
	}

	public LOPlayerParam(boolean isPlayBack, String dhHttpURL, String username, String password, int encryptMode,
			String psk, double startTime, String deviceSn, String sslPath, int sharedLinkMode, String handleKey,
			boolean isTls, String optionalP2PUri, boolean foreMTS, String wsseKey) {
		httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, username, password, encryptMode, psk, startTime, deviceSn,
				sslPath, sharedLinkMode, handleKey, isTls, optionalP2PUri, foreMTS, wsseKey);
		className = "HttpCamera";
	}


	public LOPlayerParam(boolean isPlayBack, String dhHttpURL, String username, String password, int encryptMode,
						 String psk, double startTime, String deviceSn, String sslPath, int sharedLinkMode, String handleKey,
						 boolean isTls, String optionalP2PUri, boolean foreMTS, String wsseKey, AudioSampleCfg audioSampleCfg, VideoSampleCfg videoSampleCfg) {
		// The sample configurations are kept only when videoSampleCfg is non-null. With a null
		// video configuration the shorter constructor is used, and any audioSampleCfg passed is
		// not stored.
		if (null != videoSampleCfg) {
			httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, username, password, encryptMode, psk, startTime, deviceSn,
					sslPath, sharedLinkMode, handleKey, isTls, optionalP2PUri, foreMTS, wsseKey, audioSampleCfg, videoSampleCfg);
		} else {
			httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, username, password, encryptMode, psk, startTime, deviceSn,
					sslPath, sharedLinkMode, handleKey, isTls, optionalP2PUri, foreMTS, wsseKey);
		}
		className = "HttpCamera";
	}

	/**
	 * Shortest cloud form: no token, extra info or file path are set, and speed is sent as 0
	 * rather than the 1 chosen by the next constructor.
	 */
	public LOPlayerParam(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime, int timeout, int iProtoType) {
		cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType);
		className = "CloudCamera";
	}

	public LOPlayerParam(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
			int timeout, int iProtoType, String extraInfo, String token) {
		// This form fixes the playback speed at 1; the next one lets the caller choose it.
		cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType,
				extraInfo, token, 1);
		className = "CloudCamera";
	}

	public LOPlayerParam(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
			int timeout, int iProtoType, String extraInfo, String token, int speed) {
		cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType,
				extraInfo, token, speed);
		className = "CloudCamera";
	}

	public LOPlayerParam(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
			int timeout, int iProtoType,String userName,String psw,String device_sn,String productId) {
		cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType,userName,psw,device_sn,productId);
		className = "CloudCamera";
	}

	public LOPlayerParam(String filePath) {
		fileCamera = new FileCamera(filePath);
		className = "FileCamera";
	}

	// 실시간 모니터링
	public LOPlayerParam(int channel, int streamType, long loginHandle) {
		directRTCamera = new DirectRTCamera(channel, streamType, loginHandle);
		className = "DirectRTCamera";
	}

	public LOPlayerParam(int channel, int streamType, long loginHandle, long startTime, long endTime, int recordType) {
		directPBCamera = new DirectPBCamera(channel, streamType, loginHandle, startTime, endTime, recordType);
		className = "DirectPBCamera";
	}

	/**
	 * Mutates this object before serializing: camera fields not named by className are set to
	 * null, so Gson, which omits nulls by default, emits only the selected camera. Repeated calls
	 * produce the same JSON as long as the shared save directory is unchanged.
	 */
	public String toJsonString() {
		// className is non-null after every constructor; if it were null, this comparison would
		// throw NullPointerException.
		if (className.equals("RTSPCamera")) {
			cloudCamera = null;
			httpCamera = null;
			directRTCamera = null;
			directPBCamera = null;
			fileCamera = null;
		} else if (className.equals("HttpCamera")) {
			cloudCamera = null;
			rtspCamera = null;
			directRTCamera = null;
			directPBCamera = null;
			fileCamera = null;
		} else if (className.equals("CloudCamera")) {
			rtspCamera = null;
			httpCamera = null;
			directRTCamera = null;
			directPBCamera = null;
			fileCamera = null;
		} else if (className.equals("FileCamera")) {
			cloudCamera = null;
			rtspCamera = null;
			httpCamera = null;
			directRTCamera = null;
			directPBCamera = null;
		} else if (className.equals("DirectRTCamera")) {
			cloudCamera = null;
			rtspCamera = null;
			httpCamera = null;
			directPBCamera = null;
			fileCamera = null;
		} else if (className.equals("DirectPBCamera")) {
			cloudCamera = null;
			rtspCamera = null;
			httpCamera = null;
			directRTCamera = null;
			fileCamera = null;
		}
		// Copies the current shared directory so that the value set through
		// setStreamSaveDirectory, which Gson would skip as a static field, is emitted under the
		// key streamSaveDirectory.
		this.streamSaveDirectory = streamSaveDirectory_static;

		// Serializes every non-static, non-null instance field, including className, context and
		// the two flags, using field names as keys; renaming any of them changes the JSON the
		// player library reads.
		return gson.toJson(this);
	}
}
