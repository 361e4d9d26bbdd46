/*
 * Wraps a single OssCredentials object, which its getter and setter pass through as stored.
 */
package com.teldatro.model.oss;

public class OssAuthData {
    private OssCredentials credentials;


    public OssCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(OssCredentials credentials) {
        this.credentials = credentials;
    }

}
