/*
 * Singleton client for the customer server: getToken posts form parameters to the login endpoint
 * through the inherited request loader and returns the parsed String result through the callback.
 */
package com.dallalix.teldatro.module.im.api;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback2;

public class CustomerAPI extends BaseApi {

    private static volatile CustomerAPI customerAPI;

    private CustomerAPI(){

    }

    public static CustomerAPI getInstance() {

        // Taking the lock on every call keeps two threads that call at the same moment from
        // creating two instances.
        synchronized (CustomerAPI.class) {
            if (customerAPI == null) {
                customerAPI = new CustomerAPI();
            }
        }

        return customerAPI;
    }

    public void getToken(final OkHttpRequestParams httpRequestParams,
                         OnResponseCallback2<String>  onResponseCallback2){
        httpRequestLoader.postFormParseRequest("/customer-server/users/login",httpRequestParams,onResponseCallback2);
    }
}
