package com.tuya.smart.lighting.sdk.bean;

/*
 * Stand-in for UserPermissionBean of the smart-lighting device SDK, which no registry serves.
 * Only the type: nothing in the project calls its members.
 */
public class UserPermissionBean implements java.io.Serializable {
}
