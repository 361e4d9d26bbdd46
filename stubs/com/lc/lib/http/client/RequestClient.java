// Stand-in for com.lc.lib (the LC device cloud's HTTP library), not served by any registry: only the members this project calls.
package com.lc.lib.http.client;

import com.lc.stl.exception.BusinessException;
import com.lc.stl.http.IApi;
import com.lc.stl.http.IResult;

/**
 * Sends calls to the LC device cloud. The vendor cloud cannot be reached from this build: every
 * call fails with ERROR_NO_SERVER, as a call without network does.
 */
public final class RequestClient {

    /** The code of a call that found no cloud server to answer it. */
    public static final int ERROR_NO_SERVER = -1;

    private RequestClient() {
    }

    public static IResult<?> request(IApi api, Object data) throws BusinessException {
        return request(api, data, 0, null);
    }

    public static IResult<?> request(IApi api, Object data, int timeout) throws BusinessException {
        return request(api, data, timeout, null);
    }

    public static IResult<?> request(IApi api, Object data, int timeout, String requestId) throws BusinessException {
        throw new BusinessException(ERROR_NO_SERVER, "no LC cloud server reachable for " + api.method(), "", -1);
    }
}
