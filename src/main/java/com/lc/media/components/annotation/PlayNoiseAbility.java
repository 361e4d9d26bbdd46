/*
 * Noise levels as int constants from 0 to 4, with -1 standing apart as the close value.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayNoiseAbility {

    int PLAY_NOISE_CLOSE = -1;

    int PLAY_NOISE_0 = 0;

    int PLAY_NOISE_1 = 1;

    int PLAY_NOISE_2 = 2;

    int PLAY_NOISE_3 = 3;

    int PLAY_NOISE_4 = 4;

}
