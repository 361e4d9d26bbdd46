/*
 * Group-change observer whose only callback ignores the id it receives.
 */
package com.tuya.smart.lighting.sdk.impl;

import com.tuya.smart.lighting.sdk.api.IGroupChangeObserver;

public class DefaultGroupChangeObserver implements IGroupChangeObserver {
    @Override
    public void onGroupInfoChanged(long groupId) {
    }
}
