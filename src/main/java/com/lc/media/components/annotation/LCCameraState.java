/*
 * Camera states as String constants, each value spelling its own constant name, kept only at
 * source level.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCCameraState {

    String LOADING = "LOADING";
    String OPENING = "OPENING";
    String OPEN_ERROR = "OPEN_ERROR";
    String CLOSED = "CLOSED";

}
