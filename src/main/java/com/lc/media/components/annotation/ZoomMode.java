/*
 * Int codes for zoom mode: 0 for none, 1 for drag, 2 for zoom.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZoomMode {

    int NONE = 0x0000;
    int DRAG = 0x0001;
    int ZOOM = 0x0002;
}
