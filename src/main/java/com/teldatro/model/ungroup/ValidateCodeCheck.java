package com.teldatro.model.ungroup;

import java.io.Serializable;

/** Answer of a code/one-tap login check: data.userName is the account to sign in with. */
public class ValidateCodeCheck implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
