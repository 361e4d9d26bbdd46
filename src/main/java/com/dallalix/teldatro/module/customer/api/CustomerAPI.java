/*
 * Singleton API client that sends the customer-service login request through the inherited
 * httpRequestLoader.
 */
package com.dallalix.teldatro.module.customer.api;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback2;

public class CustomerAPI extends BaseApi {

    private static volatile CustomerAPI customerAPI;

    private CustomerAPI() {
    }

    /**
     * Takes the class lock on every call, so concurrent first calls still create only one
     * instance.
     */
    public static CustomerAPI getInstance() {
        synchronized (CustomerAPI.class) {
            if (customerAPI == null) {
                customerAPI = new CustomerAPI();
            }
        }
        return customerAPI;
    }

    public void getToken(OkHttpRequestParams params, OnResponseCallback2<String> callback){
        // Posts the params as a form to the login path, and the callback receives the parsed
        // String result.
        httpRequestLoader.postFormParseRequest("/customer-server/users/login", params , callback);
    }


}
