/*
 * Marks an Activity class with a layout resource id, kept at runtime so AnnotationUtil can read it
 * by reflection.
 */
package com.teldatro.lib_store_choose.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 代替setContentView
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
    int value();
}
