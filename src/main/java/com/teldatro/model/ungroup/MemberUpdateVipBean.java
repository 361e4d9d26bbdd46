/*
 * Holds the outcome of an update as a result string plus an error flag that defaults to false.
 */
package com.teldatro.model.ungroup;

public class MemberUpdateVipBean {
    private String result;
    private boolean isError;

    public void setResult(String result) {
        this.result = result;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getResult() {
        return result;
    }

    /**
     * Named isIsError because the boolean is-prefix is applied to a field already called isError.
     */
    public boolean isIsError() {
        return isError;
    }
}
