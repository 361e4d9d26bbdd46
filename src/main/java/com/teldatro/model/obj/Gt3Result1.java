package com.teldatro.model.obj;

/** The first step of the GeeTest captcha (the server's register reply): challenge, handed to the captcha dialog. */
public class Gt3Result1 {

    private String challenge;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
