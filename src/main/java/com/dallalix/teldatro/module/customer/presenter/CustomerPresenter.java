/*
 * Customer-service chat presenter. getToken logs in and getMsgRecord loads message history, both
 * over OkHttp and both reporting through ICustomerView. Each request picks its base address from
 * DataManager's isFormServer flag and sends the cached login token in an authenticator header.
 * sendMessage does no networking: it posts the message on EventBus and reports success to the
 * view.
 */
package com.dallalix.teldatro.module.customer.presenter;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.module.customer.event.CustomerMsgEvent;
import com.dallalix.teldatro.module.customer.iview.ICustomerView;
import com.dallalix.teldatro.module.customer.model.CustomerMessage;
import com.dallalix.teldatro.module.customer.model.IMMessage;
import com.teldatro.api.data.DataManager;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CustomerPresenter extends BaseMvpPresenter<ICustomerView> {

    private boolean isGetingMessage = false;

    /**
     * Posts a JSON body with userId and reports through getTokenResult, where true means failure.
     * A network failure passes the exception text, an isError reply passes its message, and a good
     * reply passes data with false.
     */
    public void getToken(String userId) {

        // Each call builds its own client, so nothing is shared between requests.
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        try {
            String url = "";
            if (DataManager.getInstance().isFormServer()){
                url = "https://workorder.vendor.example/";
            }else {
                url = "https://203.0.113.26:18081/";
            }
            JSONObject parameters = new JSONObject();
            parameters.put("userId", userId);

            // The JSON media type is set on the body, and the Content-Type header below is also
            // set explicitly.
            RequestBody body = RequestBody.create(JSON, parameters.toString());
            Request request = new Request.Builder()
                    .addHeader("authenticator", LoginUtils.getCachedUserToken())
                    .addHeader("Content-Type", "application/json")
                    .url(DataManager.toBackend(url + "customer-server/users/login"))
                    .post(body)
                    .build();

            // enqueue returns at once. OkHttp runs these callbacks on its own worker thread, so
            // the view methods are called off the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    try {
                        getView().getTokenResult(true, e.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = null;

                    res = response.body().string();
                    // A blank body ends the call with no view callback, and so does any exception
                    // while parsing below.
                    if (!StringUtils.isBlank(res)) {

                        try {

                            // The body is parsed again for each field read. A missing isError
                            // reads as false and so counts as success.
                            if (!new JSONObject(res).optBoolean("isError")) {

                                String data = new JSONObject(res).optString("data");
                                getView().getTokenResult(false, data);

                            } else {
                                String message = new JSONObject(res).optString("message");
                                getView().getTokenResult(true, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            try {
                // Reached when building the JSON or the request throws, for example when the
                // builder rejects a header value. The view gets a failure with a prompt to log in
                // first.
                getView().getTokenResult(true, "请先登录");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Loads one page of history as a GET with userId, page and limit in the query string. Success
     * passes the parsed list and true to getRecordResult, and every failure path goes through
     * notifyRecordFailure, except a blank body, which sends nothing.
     */
    public void getMsgRecord(String userId, int page, int limit) {

        OkHttpClient client = new OkHttpClient();

        String url = "";
        if (DataManager.getInstance().isFormServer()){
            url = "https://workorder.vendor.example/";
        }else {
            url = "https://203.0.113.26:18081/";
        }
        Request request = new Request.Builder()
                .addHeader("authenticator", LoginUtils.getCachedUserToken())
                .addHeader("Content-Type", "application/json")
                .url(DataManager.toBackend(url) + "customer-server/messages/history?userId=" + userId + "&page=" + page + "&limit=" + limit)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                e.printStackTrace();
                notifyRecordFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                if (!StringUtils.isBlank(res)) {

                    try {

                        if (!new JSONObject(res).optBoolean("isError")) {

                            String data = new JSONObject(res).optString("data");
                            // The history sits at data.records as a JSON array, which fastjson
                            // maps onto IMMessage objects.
                            String records = new JSONObject(data).optString("records");
                            List<IMMessage> messages = JSON.parseArray(records, IMMessage.class);
                            getView().getRecordResult(true, messages);

                        } else {
                            notifyRecordFailure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Malformed JSON or mapping errors are reported the same way as an isError
                        // reply.
                        notifyRecordFailure();
                    }
                }
            }
        });
    }


    /**
     * Gives the view false with an empty list, never null, so callers can loop over the result
     * either way. Exceptions from the view are printed, not thrown.
     */
    private void notifyRecordFailure() {
        try {
            getView().getRecordResult(false, new ArrayList<IMMessage>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {

    }

    public void startChat() {

    }

    public void sendMessage(CustomerMessage message, boolean sendAll) {
        // Hands the message to EventBus subscribers, then reports success to the view at once,
        // with sendAll as needShow, without waiting for any outcome.
        EventBus.getDefault().post(new CustomerMsgEvent(message));

        try {
            getView().onSendMessageSuccess(message.getMessage(), sendAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
