package com.teldatro.model.live_course;

/**
 * The IM sign-in reply LoginHelper reads: token is the IM user signature.
 */
public class ImLoginInfoBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
