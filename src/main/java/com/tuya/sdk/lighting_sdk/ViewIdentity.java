package com.tuya.sdk.lighting_sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required because IdentityViewBinder reads this annotation by reflection. It
 * applies to fields only.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewIdentity {

    /**
     * Key used to look up the action type of the control
     */
    String key();

    /**
     * Tag of the target View
     */
    String tag();

    /**
     * Action passed along with the key
     */
    String action() default  "";

}
