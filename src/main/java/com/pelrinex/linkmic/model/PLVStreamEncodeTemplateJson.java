/*
 * Gson model of a stream encoding template that holds a list of screen quality presets, the ID of
 * the default preset and a keyframe interval. getDefaultScreenParam returns the preset whose level
 * matches the default, with the template's GOP written into it. It returns a preset only after
 * setEnabled(true) has been called.
 */
package com.pelrinex.linkmic.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PLVStreamEncodeTemplateJson {

    @SerializedName("ScreenParams")
    private List<ScreenParam> screenParams;

    @SerializedName("ScreenDefaultQualityLevel")
    private String screenDefaultQualityLevel;

    /**
     * Keeps 2 when the JSON has no such key; an explicit null in the JSON leaves null here, and
     * that null is then copied into the chosen preset.
     */
    @SerializedName("ScreenGop")//关键帧间隔。这里手机端默认按2
    private Integer screenGop = 2;

    /**
     * Has no SerializedName, so Gson maps it by its field name, and setEnabled can also set it.
     */
    private boolean enabled;

    /**
     * Returns the first match, e.g. levels SD and HD with default HD and GOP 2 give the HD entry
     * with videoGop 2. It returns null when disabled, when the list is null, or when nothing
     * matches, which includes a null default level.
     */
    public ScreenParam getDefaultScreenParam() {
        if (enabled && screenParams != null) {
            for (ScreenParam screenParam : screenParams) {
                if (screenParam.getQualityLevel() != null && screenParam.getQualityLevel().equals(screenDefaultQualityLevel)) {
                    // Changes the list element itself, so the GOP stays on it after the call.
                    screenParam.setVideoGop(screenGop);
                    return screenParam;
                }
            }
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * One quality preset; all fields are boxed, so any key missing from the JSON reads as null
     * except videoGop.
     */
    public static class ScreenParam {
        @SerializedName("QualityLevel")// 屏幕参数 ID
        private String qualityLevel;

        @SerializedName("QualityName")// 屏幕参数 名称
        private String qualityName;

        @SerializedName("VideoWidth")// 视频宽度
        private Integer videoWidth;

        @SerializedName("VideoHeight")// 视频高度
        private Integer videoHeight;

        @SerializedName("VideoFps")// 帧率
        private Integer videoFps;

        @SerializedName("VideoBitrate")// 视频编码码率
        private Integer videoBitrate;

        @SerializedName("VideoGop")// 关键帧间隔。这里默认按手机端2设置的
        private Integer videoGop = 2;

        public String getQualityLevel() {
            return qualityLevel;
        }

        public void setQualityLevel(String qualityLevel) {
            this.qualityLevel = qualityLevel;
        }

        public String getQualityName() {
            return qualityName;
        }

        public void setQualityName(String qualityName) {
            this.qualityName = qualityName;
        }

        public Integer getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(Integer videoWidth) {
            this.videoWidth = videoWidth;
        }

        public Integer getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(Integer videoHeight) {
            this.videoHeight = videoHeight;
        }

        public Integer getVideoFps() {
            return videoFps;
        }

        public void setVideoFps(Integer videoFps) {
            this.videoFps = videoFps;
        }

        public Integer getVideoBitrate() {
            return videoBitrate;
        }

        public void setVideoBitrate(Integer videoBitrate) {
            this.videoBitrate = videoBitrate;
        }

        public Integer getVideoGop() {
            return videoGop;
        }

        public void setVideoGop(Integer videoGop) {
            this.videoGop = videoGop;
        }
    }

}
