/*
 * Builds form parameters for a login-style check: username and password go into the body as given,
 * without hashing and without the base parameters from getBaseParams.
 */
package com.teldatro.api.login;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class LoginParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams loginStyleCheck(HttpCycleContext context, String userNumber, String userPassword) {
        // Reassigns the inherited shared params field, replacing whatever an earlier call left
        // there.
        params = new OkHttpRequestParams();

        params.addBodyParameter("username", userNumber);
        params.addBodyParameter("password", userPassword);
        return params;
    }
}
