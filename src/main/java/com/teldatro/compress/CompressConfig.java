package com.teldatro.compress;

import android.media.MediaFormat;

/**
 * Settings for CompressImageManager: the video format videos are encoded to, and the image limits
 * a caller's builder records (pixel and size limits, which compressions run, the cache directory).
 */
public class CompressConfig {
    private int unCompressMinPixel = 1000;
    private int unCompressNormalPixel = 2000;
    private int maxPixel = 1200;
    private int maxSize = 200 * 1024;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    private boolean enableReserveRaw = true;
    private String cacheDir;
    private String videoMediaFormat = MediaFormat.MIMETYPE_VIDEO_AVC;

    private CompressConfig() {
    }

    public static CompressConfig getDefaultConfig() {
        return new CompressConfig();
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getVideoMediaFormat() {
        return videoMediaFormat;
    }

    public void setVideoMediaFormat(String videoMediaFormat) {
        this.videoMediaFormat = videoMediaFormat;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setUnCompressMinPixel(int unCompressMinPixel) {
            config.unCompressMinPixel = unCompressMinPixel;
            return this;
        }

        public Builder setUnCompressNormalPixel(int unCompressNormalPixel) {
            config.unCompressNormalPixel = unCompressNormalPixel;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enablePixelCompress(boolean enable) {
            config.enablePixelCompress = enable;
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            config.enableQualityCompress = enable;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            config.enableReserveRaw = enable;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            config.cacheDir = cacheDir;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
