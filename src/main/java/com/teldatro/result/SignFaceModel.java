package com.teldatro.result;

/**
 * The reply to comparing a face photo: isError, and the comparison's message text in data.data
 * (the sign-in screen shows it as the result).
 */
public class SignFaceModel {

    private boolean isError;
    private Data data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
