/*
 * Holds one action string naming a forbidden login token.
 */
package com.teldatro.retrofits;

public class LoginToken {
    public static final String ACTION_LOGIN_TOKEN_FORBIDDEN = "login.token.forbidden";
}
