/*
 * Play states as String constants whose values repeat their own names, so PAUSE holds the text
 * PAUSE.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCPlayState {

    String LOADING = "LOADING";
    String PLAYING = "PLAYING";
    String PAUSE = "PAUSE";
    String STOPPED = "STOPPED";
    String PLAY_ERROR = "PLAY_ERROR";

}
