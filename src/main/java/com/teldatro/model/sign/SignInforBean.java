/*
 * Serializable wrapper around one list of SignInfor; the setter keeps the given reference.
 */
package com.teldatro.model.sign;

import java.io.Serializable;
import java.util.List;

public class SignInforBean implements Serializable {
    private List<SignInfor> list;

    public List<SignInfor> getList() {
        return list;
    }

    public void setList(List<SignInfor> list) {
        this.list = list;
    }
}
