package com.teldatro.model.sign;

/**
 * The user's sign-in count for a period (getSignNum.action, data of the reply): signNum, as text (callers parse it as an int for the counter animation).
 */
public class SignTimes {

    private String signNum;

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }
}
