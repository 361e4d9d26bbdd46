package com.teldatro.lib_arcface.model;

/**
 * The best match of a face feature in the face library: the registered name (the employee's key)
 * and the similarity, 0..1.
 */
public class CompareResult {
    private final String userName;
    private final float similar;

    public CompareResult(String userName, float similar) {
        this.userName = userName;
        this.similar = similar;
    }

    public String getUserName() {
        return userName;
    }

    public float getSimilar() {
        return similar;
    }
}
