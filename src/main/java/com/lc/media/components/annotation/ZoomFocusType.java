/*
 * Three String constants for zoom focus types, with lower-case values: large, small and cover.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZoomFocusType {

    String LARGE = "large";
    String SMALL = "small";
    String COVER = "cover";

}
