/*
 * Holds the string constants for the remote, local and smart control modes, grouped in an
 * annotation type.
 */
package com.tuya.smart.home.sdk.anntation;

public @interface ControlMode {
    String REMOTE = "remote";
    String LOCAL = "local";
    String SMART = "smart";
}
