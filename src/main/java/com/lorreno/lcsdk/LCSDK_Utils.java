/*
 * Static helpers for the Android side. They forward device upgrade and upgrade-progress calls to a
 * client using a per-serial port, pass log settings on to the logger and login manager, hold a
 * raw-stream save flag and an IV string, and decrypt an RTSP auth string keyed by device id.
 * setContext stores the Application and starts a background thread that copies an audio config
 * file from assets into the cache directory. Anything needing the context returns null until
 * setContext has run. All state lives in static fields shared by every caller.
 */
package com.lorreno.lcsdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lc.stl.util.encrypt.AES;
import com.lc.stl.util.encrypt.Base64;
import com.lc.stl.util.encrypt.MD5;
import com.lorreno.common.HttpWsseClient.ClientInterface;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 工具类， Android 端提供文件保存和升级设备接口
 */
public class LCSDK_Utils {

	/**
	 * 升级设备
	 * 
	 * @param host
	 *            设备地址
	 * @param deviceSN
	 *            设备序列号
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 * @return 升级返回结果
	 */

	public static String upgradeDevice(String host, String deviceSN,
			String userName, String password) {
		// Asks LoginManager for the upgrade port for this serial, passing two fixed numbers, then
		// forwards host, that port, false and the credentials to ClientInterface, returning its
		// string unchanged.
		return ClientInterface.upgradeDevice(
				host,
				LoginManager.getInstance().getUpgradePort(deviceSN,
						9990,
						15000), false,
				deviceSN, userName, password);
	}

	/**
	 * 获取升级进度
	 * 
	 * @param host
	 *            设备地址
	 * @param deviceSN
	 *            设备序列号
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 * @return 设备升级进度
	 */

	public static String queryUpgradeProcess(String host, String deviceSN,
			String userName, String password) {
		// Resolves the port exactly as upgradeDevice does, so both calls reach the same port for a
		// given serial.
		return ClientInterface.queryUpgradeProcess(
				host,
				LoginManager.getInstance().getUpgradePort(deviceSN,
						9990,
						15000), false,
				deviceSN, userName, password);
	}

	/**
	 * 是否保存钻机原始流
	 */
	private static boolean saveStreamFlag = false;

	/**
	 * 是否保存钻机原始流,默认不保存
	 * 
	 * @param flag
	 */
	public static void setSaveStreamFlag(boolean flag) {
		saveStreamFlag = flag;
	}

	/**
	 * 是否保存钻机原始流
	 * 
	 * @return saveStreamFlag标志
	 */
	public static boolean getSaveStreamFlag() {
		return saveStreamFlag;
	}

	/**
	 * An empty string returns true because the loop never runs. A leading sign fails, while
	 * non-ASCII digits pass, since Character.isDigit accepts them.
	 */
	public static boolean isNumeric(String str) {
		if (str == null)
			return false;

		int len = str.length();

		for (int i = 0; i < len; ++i) {
			char ch = str.charAt(i);
			if (!Character.isDigit(ch)) {
				return false;
			}
		}

		return true;
	}

	public static String getMQTTHost(ProxySeverParameter proxySeverParameter) {
		String host = "";
		// Returns "" when the parameter is null or has no MQTT host; otherwise returns host:port,
		// e.g. "h" and 1883 give "h:1883".
		if (proxySeverParameter != null && !TextUtils.isEmpty(proxySeverParameter.getMqttHost())) {
			host = proxySeverParameter.getMqttHost() + ":" + proxySeverParameter.getMqttPort();
		}
		return host;
	}

	/** 平台日志，同时设置底层日志
	 * @param level 级别
	 */
	public static void setLogLevel(int level) {
		LCLogger.setLogLevel(level, "");
		LoginManager.getInstance().setLogLevel(level);
		// Stored so configAudioFrameworkParam dumps the config file to the log only at level 5 or
		// above.
		logLevel = level;
	}
	
	/**
	 * 获取初始化向量
	 * @return
	 */
	public static String getEncryptIV() {
		return encryptIV;
	}

	/**
	 * 设置初始化向量
	 * @param encryptIV
	 */
	public static void setEncryptIV(String encryptIV) {
		LCSDK_Utils.encryptIV = encryptIV;

	}

	/**
	 * 设置底层扩展日志等级
	 * @param level
	 */
	public static void setExtendLogLevel(int level) {
		LCLogger.setExtendLogLevel(level);
	}

	/**
	 * 设置日志路径和大小
	 * @param file 路径
	 * @param fileSize 大小
	 * @param mode 模式
	 */
	public static void setLogFile(String file, int fileSize, int mode) {
		LCLogger.setLogFile(file, fileSize, mode);

	}

	private static int logLevel = 0;

	private static void printTextContent(String filePatn) {
		if (filePatn == null)
			return;
		String content = "";
		try {
			File filename = new File(filePatn);
			InputStreamReader reader = new InputStreamReader(
					new FileInputStream(filename));
			BufferedReader br = new BufferedReader(reader);
			String line = "";
			while ((line = br.readLine()) != null) {
				content += line;
				content += "\r\n";
			}
			br.close();
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		LCLogger.d("LCSDK_Utils", content);
	}

	static String configAudioFrameworkParam() {
		if (mContext == null)
			return null;
		File ansCfgFile = new File(mContext.getCacheDir().getAbsolutePath()
				+ "/audio_aec_ans_16k.cfg");
		// A copy left by an earlier call is reused without reading the asset again.
		if (ansCfgFile.exists()) {
			if (logLevel >= 5)
				printTextContent(ansCfgFile.getAbsolutePath());
			return ansCfgFile.getAbsolutePath();
		}

		// Copies the asset line by line, ending each line with CRLF.
		try {
			InputStreamReader reader = new InputStreamReader(mContext.getAssets().open("audio_aec_ans_16k.cfg"));
			BufferedReader bufferedReader = new BufferedReader(reader);
			String line = "";
			ansCfgFile.createNewFile();
			FileWriter writer = new FileWriter(ansCfgFile);
			while ((line = bufferedReader.readLine()) != null) {
				writer.write(line + "\r\n");
			}

			writer.flush();
			writer.close();
			bufferedReader.close();
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
			// A failed copy is removed, so the exists check below returns null rather than the
			// path of a partial file.
			ansCfgFile.delete();
		}

		if (ansCfgFile.exists()) {
			if (logLevel >= 5)
				printTextContent(ansCfgFile.getAbsolutePath());
			return ansCfgFile.getAbsolutePath();
		} else {
			return null;

		}

	}

	private static String encryptIV = "";

	public static void setContext(Application context) {
		mContext = context;

		new Thread(new Runnable() {
            @Override
            public void run() {
				configAudioFrameworkParam();
            }
        }).start();
	}

	public static Context getContext() {
		return mContext;
	}

	private static Application mContext = null;

	public static String decodeRTSPAuthString(String iv, String enc, String devId) {
		if (iv == null)
			return "";
		// devId must not be null. The key is the MD5 of the upper-cased id plus a fixed suffix,
		// lower-cased, and enc gets a trailing newline before Base64 decoding.
		String authKey = devId.toUpperCase() + "KEY_SALT_PLACEHOLDER";
		authKey = MD5.encrypt(authKey).toLowerCase();
		String rslt = AES.decrypt(authKey, Base64.decode(enc + "\n"), iv.getBytes());
		return rslt;
	}
}
