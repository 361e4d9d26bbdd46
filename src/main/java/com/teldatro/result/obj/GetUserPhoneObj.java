package com.teldatro.result.obj;

import java.io.Serializable;

/** The phone number found for an account (to send a password-reset code to). */
public class GetUserPhoneObj implements Serializable {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
