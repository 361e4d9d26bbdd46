/*
 * Builds Device objects holding a device's login name and password, ports, encryption mode and
 * ability string. getDeviceStatus fills one from an API request and records the outcome in the
 * static mErrorCode, which getLastErrorCode returns. PlayTokenToObject fills one by decrypting a
 * play token and parsing its JSON. The error code is a single static value shared by every caller
 * and overwritten on each getDeviceStatus call.
 */
package com.lorreno.opensdk.utils;

import android.util.Log;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.api.LCOpenSDK_Api;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.DeviceInfo;

import org.json.JSONObject;

public class LCOpenSDK_DeviceInfo_Util {
    private static final String TAG = "Lcopen_DeviceInfo_Util";
    private static final int DMS_TIMEOUT = 60000;

    /**
     * Holds "0" after success, the API business code, the HTTP status as text, or "-1000" after an
     * exception.
     */
    static String mErrorCode;

    public static String getLastErrorCode() {
        return mErrorCode;
    }

    public static Device getDeviceStatus(String token, String deviceId) {
        // Reset first so that a failure from an earlier call is not reported for this one.
        mErrorCode = "0";
        Device device = new Device();
        DeviceInfo deviceInfoRequest = new DeviceInfo();
        deviceInfoRequest.data.token = token;
        deviceInfoRequest.data.deviceId = deviceId;

        DeviceInfo.Response response = null;
        try {
            // The request returns its response directly and is given the 60000 ms timeout.
            response = (DeviceInfo.Response) LCOpenSDK_Api.request(deviceInfoRequest, DMS_TIMEOUT);
            if (response.getCode() == 200) {
                // Fields are copied only when HTTP 200 is paired with API return code "0";
                // otherwise the Device keeps its default values.
                if (response.getApiRetCode().equals("0")) {

                    if (null != response.data) {
                        // This is a substring match: any ability string containing "HSEncrypt",
                        // such as "HSEncrypt,WLAN", sets the encrypt flag.
                        if (response.data.ability.contains("HSEncrypt")) {
                            device.setEncrypt(true);
                        }

                    }

                    // These reads are outside the null check, so a null data field throws here,
                    // and the catch below records "-1000".
                    device.setEncryptMode(response.data.encryptMode);

                    device.setPlatForm(response.data.platForm);

                    device.setDevLoginName(response.data.devLoginName);

                    device.setDevLoginPassword(response.data.devLoginPassword);

                    device.setRtspPort(response.data.rtspPort);

                    device.setP2pPort(response.data.p2pPort);

                    device.setHttpPort(response.data.httpPort);

                    device.setPort(response.data.port);

                    device.setAbility(response.data.ability);

                    LCLogger.d(TAG, "(DeviceEncrypt)Request True, Encrypt ：" +
                            device.isEncrypt() + ", Mode : " + response.data.encryptMode);

                } else {
                    //加密能力接口 当webserver返回错误码时的处理。
                    LCLogger.w(TAG, "(DeviceEncrypt)Business Code : " +
                            response.getApiRetCode() + ", Msg ：" + response.getApiRetMsg() + ", ！NO_Encrypt！");
                    mErrorCode = response.getApiRetCode();
                }

            } else {
                //加密能力接口 当HTTP返回码不是200时的处理。
                LCLogger.e(TAG, "(DeviceEncrypt)HTTP Code : " +
                        response.getCode() + ", Msg ：" + response.getDesc() + ", ！NO_Encrypt！");

                // The numeric HTTP status becomes the error code as text, for example 404 becomes
                // "404".
                mErrorCode = response.getCode() + "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Also covers a null response, so callers can tell a local failure from server-side
            // codes.
            mErrorCode = "-1000";

            LCLogger.e(TAG, " mErrorCode : -1000  getDeviceStatus  Exception  : " + e.toString());
        }


        // A Device is returned on every path, so callers must check getLastErrorCode to know
        // whether its fields were filled.
        return device;
    }

    /**
     * Returns null for an empty token or on any decryption or parse failure; passWord and salt
     * must be non-null because their lengths are taken.
     */
    public static Device PlayTokenToObject(String PlayToken, String passWord, String salt) {
        if (PlayToken == null || PlayToken.length() == 0) {
            return null;
        }

        Device mDevice = new Device();

        byte[] outPlainText = new byte[500000];

        // Buffer length in and out: the decrypter is given the capacity of 500000 and writes back
        // the number of bytes it produced.
        int[] m_len = new int[]{500000};
        LCOpenSDK_Utils.decryptPlayToken(PlayToken, PlayToken.length(),
                passWord, passWord.length(), salt, salt.length(), outPlainText, m_len);
        byte[] tempBytes = outPlainText;
        try {
            // Only the first m_len[0] bytes are decoded, so the unused tail of the large buffer is
            // ignored.
            String res = new String(tempBytes, 0, m_len[0], "utf-8");

            LCLogger.d(TAG, "PlayTokenToObject res length = " + res.length());

            JSONObject deviceBody = new JSONObject(res);
            LCLogger.d(TAG, "deviceBody keys = " + deviceBody.names());

            // getInt and getString throw if a key is missing, so platForm, devLoginName,
            // devLoginPassword, ability and encryptMode are required; the keys checked with has()
            // below are optional.
            mDevice.setPlatForm(deviceBody.getInt("platForm"));
            mDevice.setDevLoginName(deviceBody.getString("devLoginName"));
            mDevice.setDevLoginPassword(deviceBody.getString("devLoginPassword"));
            mDevice.setAbility(deviceBody.getString("ability"));

            mDevice.setEncryptMode(deviceBody.getInt("encryptMode"));

            if (deviceBody.has("salt")) {
                mDevice.setSalt(deviceBody.getString("salt"));
            }
            if (deviceBody.has("streamPort")) {
                // streamPort is read as a string and parsed, so a value like "554" works, while
                // non-numeric text throws and the method returns null.
                mDevice.setStreamPort(Integer.parseInt(deviceBody.getString("streamPort")));
            }

            if (deviceBody.has("deviceCatalog")) {
                mDevice.setDeviceCatalog(deviceBody.getString("deviceCatalog"));
            }

            if (deviceBody.has("productId")) {
                mDevice.setProductId(deviceBody.getString("productId"));
            }

            if (deviceBody.has("p2pPort")) {
                mDevice.setP2pPort(deviceBody.getInt("p2pPort"));
            }


            // Once streamInfo is present, every key read below except project is required, and a
            // missing one makes the whole method return null.
            if (deviceBody.has("streamInfo")) {
                JSONObject streamInfoBody = deviceBody.getJSONObject("streamInfo");
                LCLogger.d(TAG, "streamInfoBody keys = " + streamInfoBody.names());
                DeviceInfo.ResponseData.StreamInfo streamInfo = new DeviceInfo.ResponseData.StreamInfo();

                // Always set to "true"; the token has no say in this value.
                streamInfo.assistStream = "true";
                streamInfo.videoLimit = streamInfoBody.getInt("videoLimit");
                streamInfo.deviceType = streamInfoBody.getString("deviceType");
                streamInfo.skipAuth = streamInfoBody.getString("skipAuth");
                streamInfo.rtspToken = streamInfoBody.getString("rtspToken");
                streamInfo.timeLimit = streamInfoBody.getBoolean("timeLimit");
                streamInfo.requestType = streamInfoBody.getString("requestType");
                streamInfo.encrypt = streamInfoBody.getString("encrypt");
                streamInfo.type = streamInfoBody.getString("type");
                streamInfo.endTime = streamInfoBody.getString("endTime");
                streamInfo.owner = streamInfoBody.getString("owner");

                streamInfo.duration = streamInfoBody.getString("duration");
                streamInfo.windowNum = streamInfoBody.getString("windowNum");
                streamInfo.recordId = streamInfoBody.getString("recordId");
                streamInfo.startTime = streamInfoBody.getString("startTime");
                streamInfo.ownerType = streamInfoBody.getString("ownerType");
                // channelId is read as a number and stored as text, so 3 becomes "3".
                streamInfo.channelId = String.valueOf(streamInfoBody.getInt("channelId"));
                streamInfo.streamId = streamInfoBody.getString("streamId");
                streamInfo.streamAddr = streamInfoBody.getString("streamAddr");

                // project is optional and defaults to an empty string.
                String project = "";
                if (streamInfoBody.has("project")) {
                    project = streamInfoBody.getString("project");
                }
                streamInfo.project = project;

                mDevice.setStreamInfo(streamInfo);

            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "PlayTokenToObject JSONException: " + Log.getStackTraceString(e));
            // Null tells callers such as the play-token decryptPic variant to fall back to
            // getDeviceStatus.
            return null;
        }

        return mDevice;
    }
}
