/*
 * Fills a permission code cache or marks it failed, sets the userAccount flag, and tears down.
 */
package com.tuya.smart.lighting.sdk.api;

import java.util.HashSet;

public interface ILightingPermissions {

    void setCache(HashSet<String> permissionCodes);

    void setCacheError();

    void setUserAccount(boolean userAccount);

    void onDestroy();
}
