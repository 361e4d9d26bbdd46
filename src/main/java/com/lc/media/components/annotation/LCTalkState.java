/*
 * Talk states as String constants, each value equal to its constant name.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCTalkState {

    String LOADING = "LOADING";
    String TALKING = "TALKING";
    String STOPPED = "STOPPED";

}
