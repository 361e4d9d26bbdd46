/*
 * Drives the customer chat screen by calling the customer-server HTTP API and passing parsed
 * results to ImChatView. Each request method picks one of two hosts from DataManager.isFormServer,
 * sends source 2, and in its callback reads the response JSON's isError flag and data field before
 * calling the matching view method. Sending a message does not use HTTP: it posts a
 * CustomerMsgEvent on EventBus and reports success to the view right away.
 */
package com.dallalix.teldatro.module.im.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.module.im.event.CustomerMsgEvent;
import com.dallalix.teldatro.module.im.iview.ImChatView;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.GroupInfoBean;
import com.dallalix.teldatro.module.im.model.GroupUser;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.UserInfoBean;
import com.teldatro.api.data.DataManager;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImChatPresenter extends BaseMvpPresenter<ImChatView> {


    private boolean isGetingMessage = false;

    public void startChat(){

    }

    /**
     * Logs the given user in and returns a token. The result reaches the view through
     * getTokenResult(isError, text), where text is the token on success and an error message
     * otherwise.
     */
    public void getToken(String userId) {
        String url;
        // Every request method repeats this same two-way host choice.
        if (DataManager.getInstance().isFormServer()) {
            url = "https://203.0.113.10:18081/";
        } else {
            url = "https://203.0.113.20:18081/";//dev
        }
        OkHttpRequestParams params = new OkHttpRequestParams();
        // This is the fastjson JSONObject sent as a JSON body; the response is read with the fully
        // qualified org.json.JSONObject, because both classes share the simple name.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("source", 2);
        params.applicationJson(jsonObject);
        OkHttpRequest.post(url + "customer-server/users/login", params, new StringHttpRequestCallback() {

            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                // A blank body ends the callback without calling the view at all.
                if (StringUtils.isBlank(response)) {
                    return;
                }
                try {
                    // When isError is absent, optBoolean returns false, so the response counts as
                    // a success and the token is read from data.
                    if (!new org.json.JSONObject(response).optBoolean("isError")) {
                        String token = new org.json.JSONObject(response).optString("data");
                        getView().getTokenResult(false, token);
                    } else {
                        String message = new org.json.JSONObject(response).optString("message");
                        getView().getTokenResult(true, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This is the error path reported through the callback; it passes errorMessage to the
            // view marked as an error.
            @Override
            protected void onSuccessError(String errorCode, String errorMessage) {
                super.onSuccessError(errorCode, errorMessage);
                try {
                    getView().getTokenResult(true, errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On a transport failure the error text is also forwarded as an error. getView is
            // wrapped in try so that an exception there is only printed.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getTokenResult(true, error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Fetches one user's profile by id and hands the parsed UserInfoBean to the view. Only
     * onSuccess is overridden here, and only a non-error response with a non-blank data field
     * reaches the view.
     */
    public void getUserInfo(int UserIds) {

        String url;

        if (DataManager.getInstance().isFormServer()) {
            url = "https://203.0.113.10:18081/";
        } else {
            url = "https://203.0.113.20:18081/";//dev
        }

        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("userId", UserIds);
        params.addBodyParameter("source", 2);


        // This is a GET request, so these body parameters are passed to OkHttpRequest.get as its
        // params.
        OkHttpRequest.get(url + "customer-server/users/info", params, new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);

                if (StringUtils.isBlank(data)) {
                    return;
                }
                try {
                    if (!new org.json.JSONObject(data).optBoolean("isError")) {
                        String userInfo = new org.json.JSONObject(data).optString("data");
                        if (!StringUtils.isBlank(userInfo)) {
                            UserInfoBean userInfoBean = GsonUtils.fromJson(userInfo, UserInfoBean.class);
                            getView().getUserInfoSuccess(userInfoBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Fetches the members of a group and hands them to the view as a list.
     */
    public void getGroupUser(int GroupId) {

        String url;

        if (DataManager.getInstance().isFormServer()) {
            url = "https://203.0.113.10:18081/";
        } else {
            url = "https://203.0.113.20:18081/";//dev
        }
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("groupId", GroupId);
        params.addBodyParameter("source", 2);


        OkHttpRequest.get(url + "customer-server/groups/users", params, new StringHttpRequestCallback() {

            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);

                if (StringUtils.isBlank(data)) {
                    return;
                }
                try {
                    if (!new org.json.JSONObject(data).optBoolean("isError")) {
                        String groupUserInfo = new org.json.JSONObject(data).optString("data");
                        if (!StringUtils.isBlank(groupUserInfo)) {
                            // Here data is a JSON array, so fastjson parseArray maps each element
                            // to a GroupUser.
                            List<GroupUser> groupUsers = JSON.parseArray(groupUserInfo, GroupUser.class);
                            getView().getGroupUserResult(groupUsers);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Fetches one group's details by id; data is a single object mapped to GroupInfoBean with
     * Gson.
     */
    public void getGroupInfo(int id) {

        String url;

        if (DataManager.getInstance().isFormServer()) {
            url = "https://203.0.113.10:18081/";
        } else {
            url = "https://203.0.113.20:18081/";//dev
        }

        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("source", 2);


        OkHttpRequest.get(url + "customer-server/groups/info", params, new StringHttpRequestCallback() {

            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);

                if (StringUtils.isBlank(data)) {
                    return;
                }
                try {
                    if (!new org.json.JSONObject(data).optBoolean("isError")) {
                        String groupInfo = new org.json.JSONObject(data).optString("data");
                        if (!StringUtils.isBlank(groupInfo)) {
                            GroupInfoBean groupInfoBean = GsonUtils.fromJson(groupInfo, GroupInfoBean.class);
                            getView().getGroupInfoResult(groupInfoBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Loads one page of chat history with the given page and limit, either for a group or for a
     * one-to-one contact. The view gets getRecordResult(ok, list), where ok is false on an isError
     * response or when parsing throws.
     */
    public void getMsgRecord(String token, int ChatId, int Page, int Limit, boolean isGroup) {

        String url;

        if (DataManager.getInstance().isFormServer()) {
            url = "https://203.0.113.10:18081/";
        } else {
            url = "https://203.0.113.20:18081/";//dev
        }

        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("source", 2);
        params.addBodyParameter("page", Page);
        params.addBodyParameter("limit", Limit);

        // The same ChatId is sent as groupId for a group chat or as contactUserId for a one-to-one
        // chat, never as both.
        if (isGroup) {
            params.addBodyParameter("groupId", ChatId);
        } else {
            params.addBodyParameter("contactUserId", ChatId);
        }

        OkHttpRequest.get(url + "customer-server/messages/user/history", params, new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                if (StringUtils.isBlank(data)) {
                    return;
                }

                try {
                    if (!new org.json.JSONObject(data).optBoolean("isError")) {
                        String groupInfo = new org.json.JSONObject(data).optString("data");
                        if (!StringUtils.isBlank(groupInfo)) {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(groupInfo);
                            String records = jsonObject.optString("records");
                            // The page object in data holds the messages under records, and those
                            // are parsed into IMMessage objects.
                            List<IMMessage> messageList = JSON.parseArray(records, IMMessage.class);
                            getView().getRecordResult(true,messageList);
                        }else {
                            // A successful response with blank data still counts as ok, but the
                            // list passed on is null.
                            getView().getRecordResult(true,null);
                        }
                    } else {
                        getView().getRecordResult(false,null);
                    }
                } catch (Exception e) {
                    // A parse failure reports ok=false with no list. That call is wrapped again,
                    // so an exception from the view is also only printed.
                    e.printStackTrace();
                    try {
                        getView().getRecordResult(false,null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


        });
    }

    /**
     * Asks the server to drop offline messages for a group or a contact, and tells the view only
     * when isError is false.
     */
    public void delOfflineMsg(int ChatId,boolean isGroup) {

        String url;

        if (DataManager.getInstance().isFormServer()) {
            url = "https://203.0.113.10:18081/";
        } else {
            url = "https://203.0.113.20:18081/";//dev
        }

        OkHttpRequestParams params = new OkHttpRequestParams();
        JSONObject jsonObject = new JSONObject();
        // As with history, ChatId goes under groupId or contactUserId depending on isGroup.
        if (isGroup) {
            jsonObject.put("groupId", ChatId);
        } else {
            jsonObject.put("contactUserId", ChatId);
        }
        jsonObject.put("source", 2);
        params.applicationJson(jsonObject);
        OkHttpRequest.post(url + "customer-server/messages/user/delOfflineMessage", params, new StringHttpRequestCallback() {

            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                if (StringUtils.isBlank(data)) {
                    return;
                }
                try {
                    if (!new org.json.JSONObject(data).optBoolean("isError")) {
                        getView().delOfflineMsgSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Defaults to a one-to-one chat.
     */
    public void sendMessage(ChatMessage msg){
        sendMessage(msg,false);
    }

    /**
     * Nothing is sent over HTTP here. The message is published as a CustomerMsgEvent, and the view
     * is told it succeeded straight away, without waiting for anything to handle the event.
     */
    public void sendMessage(ChatMessage msg, boolean isGroup){
        EventBus.getDefault().post(new CustomerMsgEvent(msg));
        try {
            // The view gets the underlying IMMessage rather than the ChatMessage wrapper.
            getView().onSendMessageSuccess(msg.getMessage(),isGroup);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {

    }

}
