package com.teldatro.model.workgroup;

import java.io.Serializable;

/** A reply that may be a rejection although the call succeeded: isError and the server's message. */
public class IsErrorResultModel implements Serializable {

    private boolean isError;
    private String message;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
