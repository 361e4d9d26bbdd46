/*
 * Playback speed factors as float constants, each step doubling the one before, from 0.5 up to 32.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCPlaySpeed {

    float HALF_SPEED = 0.5f;

    float ONE_SPEED  = 1.0f;

    float TWO_SPEED  = 2.0f;

    float FOUR_SPEED = 4.0f;

    float EIGHT_SPEED = 8.0f;

    float SIXTEEN_SPEED = 16.0f;

    float THIRTY_TWO_SPEED = 32.0f;

}
