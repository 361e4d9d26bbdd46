/*
 * Two int codes, 0 for zoom in and 1 for zoom out.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZoomType {

    int ZOOM_IN = 0x0000;

    int ZOOM_OUT = 0x0001;

}
