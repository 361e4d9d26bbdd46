/*
 * Builds the form body for instant-messaging requests: every method starts from
 * getBaseParams(mCycleContext) and adds its own fields. The result is kept in a static params
 * field shared through the base class. Each call therefore replaces what the previous call stored
 * there, so the returned object should be used before the next call.
 */
package com.teldatro.api.commonapi;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

/**
 * 即时通讯请求参数集合
 *
 */

public class IMRequestParamsSet extends BaseHttpParamsSet {

    //IM接口


    public static OkHttpRequestParams getPushMessageParams(HttpCycleContext mCycleContext, String content,String tsGroupId,String msgid,String ids) {

        params = getBaseParams(mCycleContext);
        params.addBodyParameter("ids",ids);
        params.addBodyParameter("content", content);
        params.addBodyParameter("tsGroupId", tsGroupId);
        params.addBodyParameter("messageId", msgid);
        return params;
    }

    public static OkHttpRequestParams getDialogMessagesParams(HttpCycleContext mCycleContext,String ids) {

        params = getBaseParams(mCycleContext);
        params.addBodyParameter("ids",ids);
        return params;
    }

    public static OkHttpRequestParams getDeleteDialogMessagesParams(HttpCycleContext mCycleContext,String tsGroupId) {

        params = getBaseParams(mCycleContext);
        params.addBodyParameter("tsGroupId",tsGroupId);
        return params;
    }

    /**
     * 发送im 消息
     */
    public static OkHttpRequestParams getSendImMessageParams(HttpCycleContext mCycleContext,String content,String groupName,String dialogId){

        params = getBaseParams(mCycleContext);
        params.addBodyParameter("content",content);
        params.addBodyParameter("groupName",groupName);
        // The dialogId argument is sent under the key tlsName, not dialogId.
        params.addBodyParameter("tlsName",dialogId);
        return params;
    }


}
