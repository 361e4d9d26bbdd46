/*
 * Codec label constants plus an exact H.265 test on a stream's codec string.
 */
package com.teldatro.model.video;

import android.text.TextUtils;

public class MediaType {
    public static String TYPE_STREAM_H265 = "H265";
    public static String TYPE_STREAM_H264 = "H264";

    /**
     * Null or empty input returns false, and so does "h265", because equals is case-sensitive.
     */
    public static boolean isH265(String videoType){
        if (TextUtils.isEmpty(videoType)){
            return false;
        }
        return TYPE_STREAM_H265.equals(videoType);
    }

}
