/*
 * Carries the outcome of a playback login: channel type, playback origin and type, language, and a
 * material-library flag kept as a string, plus a normal-watch-layout flag that defaults to true.
 * The two boolean helpers derive their answers from the stored strings by exact comparison. The
 * mapped channel type is computed on each call from the single stored field.
 */
package com.pelrinex.livescenes.feature.login;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.pelrinex.livescenes.config.PLVLiveChannelType;

/**
 * Playback-login result model
 */
public class PLVPlaybackLoginResult {
    private PLVLiveChannelType channelType;
    private String playbackOrigin;
    private String playbackType;
    private String langType;
    private String materialLibraryEnabled;
    private boolean isNormalWatchLayout = true;

    public PLVPlaybackLoginResult(PLVLiveChannelType channelType) {
        // Defaults are no playback origin or type, language "follow_browser", and material library
        // "N", so isMaterialLibraryEnabled returns false.
        this(channelType, null, null, "follow_browser", "N");
    }

    public PLVPlaybackLoginResult(PLVLiveChannelType channelType, String playbackOrigin, String playbackType, String langType, String materialLibraryEnabled) {
        this.channelType = channelType;
        this.playbackOrigin = playbackOrigin;
        this.playbackType = playbackType;
        this.langType = langType;
        this.materialLibraryEnabled = materialLibraryEnabled;
    }

    public PolyvLiveChannelType getChannelType() {
        return PolyvLiveChannelType.mapFromNewType(getChannelTypeNew());
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }

    public String getPlaybackOrigin() {
        return playbackOrigin;
    }

    public void setPlaybackOrigin(String playbackOrigin) {
        this.playbackOrigin = playbackOrigin;
    }

    public String getPlaybackType() {
        return playbackType;
    }

    public void setPlaybackType(String playbackType) {
        this.playbackType = playbackType;
    }

    public boolean isVodAndListType() {
        // True only for origin exactly "vod" and type exactly "list"; null values, or "VOD" in a
        // different case, give false.
        return "vod".equals(playbackOrigin) && "list".equals(playbackType);
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getLangType() {
        return langType;
    }

    public void setMaterialLibraryEnabled(String materialLibraryEnabled) {
        this.materialLibraryEnabled = materialLibraryEnabled;
    }

    public boolean isMaterialLibraryEnabled() {
        // Any value except exactly "Y", including null, counts as disabled.
        return "Y".equals(materialLibraryEnabled);
    }

    public PLVPlaybackLoginResult setNormalWatchLayout(boolean isNormalWatchLayout) {
        this.isNormalWatchLayout = isNormalWatchLayout;
        return this;
    }

    public boolean isNormalWatchLayout() {
        return isNormalWatchLayout;
    }
}
