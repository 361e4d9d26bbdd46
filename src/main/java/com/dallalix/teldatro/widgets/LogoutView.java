/*
 * Receives the success or failure of an IM logout.
 */
package com.dallalix.teldatro.widgets;

/**
 * IM退出回调
 *
 */
public interface LogoutView {
    void logoutSucc();

    void logoutFail();
}
