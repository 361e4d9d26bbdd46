// Stand-in for com.lc.lib (the LC device cloud's HTTP library), not served by any registry: only the members this project calls.
package com.lc.lib.http.bean;

import com.lc.lib.http.client.RequestClient;
import com.lc.stl.exception.BusinessException;
import com.lc.stl.http.IResult;

/**
 * Calls device services over the cloud's MQTT link. No MQTT server is reachable from this build:
 * every call fails with RequestClient.ERROR_NO_SERVER.
 */
public class IotManager {

    private final String tag;

    public IotManager(String tag) {
        this(tag, true);
    }

    public IotManager(String tag, boolean autoConnect) {
        this.tag = tag;
    }

    public <T> IResult<T> doServiceSync(IOTServiceParam<?> param, Class<T> responseClass) throws BusinessException {
        throw new BusinessException(RequestClient.ERROR_NO_SERVER,
                tag + ": no MQTT server reachable for " + param.getService(), "", -1);
    }

    /** Drops the calls still waiting for an answer (there are none). */
    public void cancelAll() {
    }
}
