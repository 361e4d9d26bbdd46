/*
 * Holds the integer status code used while a liveness request is still being analyzed.
 */
package com.teldatro.lib_arcface.utils.face;

public class RequestLivenessStatus {

    public static final int ANALYZING = 10;
}
