/*
 * Called by LoginStatusHelper when IM sends the user back to login.
 */
package com.dallalix.teldatro.widgets;

/**
 * IM状态被弹线或者是被踢出后回调
 *
 */
public interface LoginStatusView {
    void goToLogin();
}
