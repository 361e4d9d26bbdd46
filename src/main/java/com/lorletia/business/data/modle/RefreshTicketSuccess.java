/*
 * Empty type with only a no-argument constructor; its arrival alone carries the message.
 */
package com.lorletia.business.data.modle;

/**
 * @Description: 刷新票据成功
 */
public class RefreshTicketSuccess {

    public RefreshTicketSuccess() {
    }
}
