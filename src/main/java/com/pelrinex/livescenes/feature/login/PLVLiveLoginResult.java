/*
 * Carries the outcome of a live login: the channel type and language given at construction, plus
 * two flags with defaults (projection screen off, normal watch layout on) that callers may
 * override through setters that return the same object for chaining.
 */
package com.pelrinex.livescenes.feature.login;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.pelrinex.livescenes.config.PLVLiveChannelType;

/**
 * Live-login result model
 */
public class PLVLiveLoginResult {
    private PLVLiveChannelType channelType;
    private String langType;
    private boolean isProjectionScreenEnabled = false;
    private boolean isNormalWatchLayout = true;

    public PLVLiveLoginResult(PLVLiveChannelType channelType,
                              String langType) {
        this.channelType = channelType;
        this.langType = langType;
    }

    /**
     * Converts the stored channel type to the PolyvLiveChannelType form through mapFromNewType, so
     * both type families are read from one field.
     */
    public PolyvLiveChannelType getChannelType() {
        return PolyvLiveChannelType.mapFromNewType(getChannelTypeNew());
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }

    public String getLangType() {
        return langType;
    }

    public PLVLiveLoginResult setProjectionScreenEnabled(boolean isEnabled) {
        this.isProjectionScreenEnabled = isEnabled;
        return this;
    }

    public boolean isProjectionScreenEnabled() {
        return isProjectionScreenEnabled;
    }

    public PLVLiveLoginResult setNormalWatchLayout(boolean normalWatchLayout) {
        this.isNormalWatchLayout = normalWatchLayout;
        return this;
    }

    public boolean isNormalWatchLayout() {
        return isNormalWatchLayout;
    }
}
