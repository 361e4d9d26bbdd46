/*
 * Event with no data; receiving it is the whole signal.
 */
package com.dallalix.teldatro.module.im.event;

/**
 * 退出登录
 */

public class QuitLoginEvent {
    public QuitLoginEvent(){}
}
