/*
 * Client for approval-flow messages: a single lazily created instance lists messages with a GET
 * and marks them read with POSTs. Each call passes caller-built params and a callback to the
 * inherited httpRequestLoader.
 */
package com.teldatro.api.approve;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.model.approve.ApproveMessageData;

public class ApproveApi extends BaseApi {

    private static volatile ApproveApi mApproveApi = null;

    private ApproveApi() {
        super();
    }

    public static ApproveApi getInstance() {
        // Locking on the class for each call keeps two threads from building separate instances on
        // first use.
        synchronized (ApproveApi.class) {
            if(mApproveApi == null){
                mApproveApi = new ApproveApi();
            }
        }
        return mApproveApi;
    }

    public void getMessageList(OkHttpRequestParams params,OnResponseCallback<ApproveMessageData> onResponseCallback) {
        httpRequestLoader.getFormParseRequest("/teldatro-approval-flow/flowInstanceMessages/list",params,onResponseCallback);
    }

    public void readMessage (OkHttpRequestParams params,OnResponseCallback<String> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro-approval-flow/flowInstanceMessages/read",params,onResponseCallback);
    }

    /**
     * Works like readMessage but against the to-do read endpoint; both report back only a String.
     */
    public void readTodoMessage (OkHttpRequestParams params,OnResponseCallback<String> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro-approval-flow/flowInstanceMessages/readTodoMessage",params,onResponseCallback);
    }

}
