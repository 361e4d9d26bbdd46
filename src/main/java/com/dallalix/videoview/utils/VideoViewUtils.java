/*
 * Helpers for the video players: they start the EZOpenSDK, map server error codes to localized
 * messages through a static table filled on first use, and test integer player part codes.
 */
package com.dallalix.videoview.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallalix.videoview.R;
import com.teldatro.api.data.AppDataAttach;
import com.videogo.openapi.EZOpenSDK;

import java.util.HashMap;

public class VideoViewUtils {


    /**
     * Shared by all callers and filled by init on the first convertErrorCode call, so its texts
     * come from the first context's resources.
     */
    public static HashMap<String, String> mVideoErrorMap = new HashMap<>();

    /**
     * 初始化萤石云播放带SDK
     */
    public static void initEZPlayer(String appKey,String accesstoken) {
        // The SDK is initialised with the application before getInstance is used to set the access
        // token.
        EZOpenSDK.initLib(AppDataAttach.getApplication(), appKey);
        EZOpenSDK.getInstance().setAccessToken(accesstoken);
    }

    private static void init(Context context) {
        // The busy-channel key marks the table as already filled, so later calls skip refilling
        // it.
        if (mVideoErrorMap.containsKey("resp_create_channel_device_channel_busy")) {
            return;
        }
        mVideoErrorMap.put("resp_device_offline", context.getString(R.string.resp_device_offline));
        mVideoErrorMap.put("comm_timeout", context.getString(R.string.resp_comm_timeout));
        mVideoErrorMap.put("comm_read_err", context.getString(R.string.resp_comm_read_err));
        mVideoErrorMap.put("comm_grpc_err", context.getString(R.string.resp_comm_grpc_err));
        mVideoErrorMap.put("resp_create_channel_device_say_request_processing_failed", context.getString(R.string.resp_device_say_request_processing_failed));
        mVideoErrorMap.put("resp_create_channel_device_channel_busy", context.getString(R.string.resp_channel_busy));
        mVideoErrorMap.put("resp_create_channel_device_say_parameter_err", context.getString(R.string.resp_device_say_parameter_err));
        mVideoErrorMap.put("resp_create_channel_device_memory_low", context.getString(R.string.resp_device_memory_low));
        mVideoErrorMap.put("resp_create_channel_dial_dms_timeout", context.getString(R.string.resp_dial_dms_timeout));
        mVideoErrorMap.put("resp_create_channel_dump_cmd_resp_body_err", context.getString(R.string.resp_dump_cmd_resp_body_err));
        mVideoErrorMap.put("resp_create_channel_parse_cmd_resp_body_err", context.getString(R.string.resp_parse_cmd_resp_body_err));
    }


    public static String convertErrorCode(String errorCode, Context context) {
        init(context);
        // Falls back to the busy-channel text when the code is empty, unknown or maps to an empty
        // string; for example, "comm_timeout" gives the resp_comm_timeout text and "xyz" gives the
        // busy text.
        String msg = context.getString(R.string.resp_channel_busy);
        if (!TextUtils.isEmpty(errorCode) && mVideoErrorMap.containsKey(errorCode)) {
            msg = mVideoErrorMap.get(errorCode);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.resp_channel_busy);
        }
        return msg;
    }


    /**
     * 是否为普通播放器
     */
    public static boolean isNormalPart(int part) {
        // Part code 0 is the normal player; the methods below test codes 3 and 2.
        return part == 0;
    }

    /**
     * 是否为ULU播放器
     */
    public static boolean isULUPlayerPart(int part) {
        return 3 == part;
    }

    /**
     * 是否为萤石云播放器
     */
    public static boolean ismEZUIPlayerPart(int part) {
        return 2 == part;
    }

}
