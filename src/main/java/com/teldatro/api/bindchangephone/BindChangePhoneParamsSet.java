/*
 * Builds request params for the phone-binding calls: each method starts from getBaseParams for the
 * given context, then adds its own body fields.
 */
package com.teldatro.api.bindchangephone;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class BindChangePhoneParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams sendMessage(HttpCycleContext context, String phone){
        // Assigns the inherited static params field, not a local, so the returned object is
        // whatever that field holds until another call reassigns it.
        params = getBaseParams(context);
        params.addBodyParameter("phone", phone);
        return params;
    }

    public static OkHttpRequestParams saveUserInfo(HttpCycleContext context, String showName, String tel, String mail, String activateCode, String nationalCode){
        params = getBaseParams(context);
        params.addBodyParameter("showName", showName);
        params.addBodyParameter("tel", tel);
        params.addBodyParameter("mail", mail);
        params.addBodyParameter("activateCode", activateCode);
        params.addBodyParameter("nationalCode", nationalCode);
        return params;
    }

}
