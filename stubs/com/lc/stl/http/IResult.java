// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.http;

/**
 * The answer of one cloud call: its code, its data, how it was carried and what it cost.
 */
public interface IResult<T> {

    int code();

    T data();

    boolean success();

    /** How the request went out (-1 when it never left the device). */
    int requestType();

    ApiCost apiCost();

    /** Time spent on the call, in milliseconds. */
    interface ApiCost {
        long sslCost();

        long totalCost();
    }
}
