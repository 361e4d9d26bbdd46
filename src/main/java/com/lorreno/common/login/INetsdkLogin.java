package com.lorreno.common.login;

/**
 * Logs devices in through NetSDK on the login manager's behalf; the results come back through
 * LoginManager.NotifyLoginResult. The stand-in login manager only keeps it (no device to log in).
 */
public interface INetsdkLogin {
}
