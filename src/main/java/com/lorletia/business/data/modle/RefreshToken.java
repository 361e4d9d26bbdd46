package com.lorletia.business.data.modle;

/** A new token (after switching enterprise or a profile change): the home screens store it. */
public class RefreshToken {

    private final UserToken token;

    public RefreshToken(UserToken token) {
        this.token = token;
    }

    public UserToken getToken() {
        return token;
    }
}
