/*
 * Camera numbers one to three as int constants, in an annotation type kept only in source.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广角云台摄像机
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCCameraMode {

    int CAMERA_ONE = 1;

    int CAMERA_TWO = 2;

    int CAMERA_THREE = 3;

}
