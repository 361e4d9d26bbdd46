package com.tuya.smart.android.user.bean;

/*
 * Stand-in for User of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class User {
}
