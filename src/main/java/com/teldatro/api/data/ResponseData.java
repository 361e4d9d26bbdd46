package com.teldatro.api.data;

/**
 * What a DataProvider parser hands back: a status code (24577 success, 24578 failure) and the
 * entity with the parsed payload or the failure message.
 */
public class ResponseData<T> {
    private int statusCode;
    private ResponseEntity<T> responseEntity;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ResponseEntity<T> getResponseEntity() {
        return responseEntity;
    }

    public void setResponseEntity(ResponseEntity<T> responseEntity) {
        this.responseEntity = responseEntity;
    }
}
