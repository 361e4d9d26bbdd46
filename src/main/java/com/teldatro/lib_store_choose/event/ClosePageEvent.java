/*
 * Payload-free event signalling that the store selection page should close.
 */
package com.teldatro.lib_store_choose.event;

/**
 * 关闭门店选择页面事件
 */
public class ClosePageEvent {

    public ClosePageEvent() {

    }
}
