/*
 * Removes the listed members from a group and tells the view which users were removed. It builds
 * the request body with Gson, posts it through a new OkHttpClient with the cached user token in an
 * authenticator header, and calls the view only when the response's isError flag is false.
 */
package com.dallalix.teldatro.module.im.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.dallalix.teldatro.module.im.iview.KickGroupView;
import com.dallalix.teldatro.module.im.model.KickGroupBodyBean;
import com.dallalix.teldatro.module.im.model.KickUser;
import com.teldatro.api.data.DataManager;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class KickGroupPresenter extends BaseMvpPresenter<KickGroupView> {

    @Override
    public void initialize() {

    }

    public void kickGroupMember(List<KickUser> imUserList, int groupId, String portrait) {
        String url;

        // The host is chosen by whether the base URL contains "www", whereas ImChatPresenter
        // chooses it with isFormServer.
        if (DataManager.getInstance().getBaseUrl().contains("www")) {
            url = "http://203.0.113.10:18081/";
        } else {
            url = "http://203.0.113.20:18081/";//dev
        }
        OkHttpClient client = new OkHttpClient();
        String currentUrl = DataManager.toBackend(url + "customer-server/groups/user/remove");
        KickGroupBodyBean addGroupBodyBean = new KickGroupBodyBean();
        addGroupBodyBean.setGroupUsers(imUserList);
        addGroupBodyBean.setGroupId(groupId);
        addGroupBodyBean.setSource(2);
        addGroupBodyBean.setPortrait(portrait);
        // The body carries the users, the group id, the portrait and source 2, the same source
        // value the chat presenter sends.
        String jsonBody = new Gson().toJson(addGroupBodyBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        Request request = new Request.Builder()
                .addHeader("authenticator", LoginUtils.getCachedUserToken())
                .addHeader("Content-Type", "application/json")
                .url(currentUrl)
                .post(body)
                .build();

        Call call = client.newCall(request);
        // enqueue runs the request asynchronously, and OkHttp calls these methods on its own
        // worker thread rather than on the Android main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the exception is only printed and the view is not told.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and can be called only once, so the result is kept
                // in responses for both logging and parsing.
                String responses = response.body().string();
                Log.d("KickGroupPresenter", responses);
                if (StringUtils.isBlank(responses)) {
                    return;
                }

                try {
                    if (!new JSONObject(responses).optBoolean("isError")) {
                        // On success the view receives the same list that was passed in, not
                        // anything parsed from the response.
                        getView().getSuccess(imUserList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
