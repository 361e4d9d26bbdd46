/*
 * Supports a share-to-chat screen: it loads the user's chat sessions, searches local contacts and
 * cached groups by keyword, posts a chat message and creates a group chat. getConversation and
 * createGroupChat call customer-server HTTP endpoints directly, choosing one of two hosts from
 * DataManager's isFormServer flag, and parse the JSON responses themselves before calling the
 * view. getSearchData needs no network: it reads users from the DbService database and groups from
 * SessionCache. sendMessage publishes the message on the default EventBus and then tells the view
 * it was sent.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.model.SessionCache;
import com.dallalix.teldatro.ui.activity.iview.IImShareView;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataManager;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.UserCache;
import com.teldatro.im.event.ImMsgEvent;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.im.ChatMessage;
import com.teldatro.model.im.IMMessage;
import com.teldatro.model.im.ImShareSearchEntity;
import com.teldatro.model.im.ImUser;
import com.teldatro.model.im.SessionBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.DataTypeUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ImSharePresenter extends BaseMvpPresenter<IImShareView> {

    /**
     * 获取会话列表
     * @param page
     * @param limit
     */
    public void getConversation(int page, int limit) {
        StringBuilder urlBuilder = null;
        // isFormServer false selects the first host and true the second; createGroupChat tests the
        // flag the other way round yet picks the same host for each value, so both requests go to
        // the same server.
        if(!DataManager.Companion.getInstance().isFormServer()) {
            urlBuilder = new StringBuilder("http://203.0.113.10:18081/");
        } else {
            urlBuilder = new StringBuilder("http://203.0.113.20:18081/");
        }

        String url = urlBuilder.append("customer-server/messages/user/sessionList").toString();


        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("source", 2);
        OkHttpRequest.get(url, params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A blank response is ignored without calling the view. A body with isError true
                // calls getFailure.
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (!(new JSONObject(data).optBoolean("isError"))) {
                            // data is read as a string and parsed again to reach records, which
                            // fastjson turns into SessionBean objects; a missing or malformed data
                            // or records field makes parsing throw, and the catch reports failure.
                            String jsonData = new JSONObject(data).optString("data");
                            String recordsStr = new JSONObject(jsonData).optString("records");
                            List<SessionBean> records= JSON.parseArray(recordsStr, SessionBean.class);

                            // An empty or missing records list calls getFailure instead of passing
                            // an empty list, so getSessionResult only ever receives a non-empty
                            // list.
                            if (!ListUtils.isEmpty(records)) {
                                getView().getSessionResult(records);
                            } else {
                                getView().getFailure();
                            }
                        } else {
                            getView().getFailure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The view call in the catch is wrapped again because getView() or
                        // getFailure may themselves throw.
                        try {
                            getView().getFailure();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().getFailure();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().getFailure();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送消息
     * @param imMessage
     * @param isSensitive
     */
    public void sendMessage(ChatMessage imMessage, boolean isSensitive) {
        // The event is posted first and the view is then told of success straight away; this
        // method makes no network call and does not wait for any subscriber, and isSensitive is
        // only passed through to the view.
        EventBus.getDefault().post(new ImMsgEvent(imMessage));

        try {
            getView().onSendMessageSuccess(imMessage.getMessage(), isSensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据关键字查询会话和联系人
     * @param context
     * @param key
     */
    public void getSearchData(Activity context, String key) {

        List<User> allUsers = new ArrayList<>();
        // Each cached database user is converted to a User through DataTypeUtils.getObject,
        // keeping database order, before matching.
        List<UserCache> tempUsers = DbService.getInstance(getContext()).getAllUser();
        if (!ListUtils.isEmpty(tempUsers)) {
            for (UserCache e : tempUsers) {
                User u = (User) DataTypeUtils.getObject(User.class, e);
                allUsers.add(u);
            }
        }
        List<SessionBean> groups = SessionCache.getInstance().getGroupList();
        List<ImShareSearchEntity> datas = new ArrayList<>();
        // 分组标题
        ImShareSearchEntity mEntity = new ImShareSearchEntity();
        mEntity.setType(0);
        mEntity.setTitle(context.getString(R.string.home_contact_tab));
        datas.add(mEntity);
        // 匹配联系人
        if (!ListUtils.isEmpty(allUsers)) {
            for (User e : allUsers) {
                // Matching is a case-sensitive substring test on showName.
                if (e.showName.contains(key)) {
                    ImShareSearchEntity entity = new ImShareSearchEntity();
                    entity.setType(1);
                    entity.setUser(e);
                    datas.add(entity);
                }
            }
        }

        ImShareSearchEntity mEntity2 = new ImShareSearchEntity();
        mEntity2.setType(0);
        mEntity2.setTitle(context.getString(R.string.title_private_group));
        datas.add(mEntity2);
        // 匹配群
        if (!ListUtils.isEmpty(groups)) {
            for (SessionBean e : groups) {
                // Groups are matched the same way, by a case-sensitive substring test on the group
                // name.
                if (e.getGroupName().contains(key)) {
                    ImShareSearchEntity entity = new ImShareSearchEntity();
                    entity.setType(2);
                    entity.setSessionBean(e);
                    datas.add(entity);
                }
            }
        }


        try {
            getView().getSearchDataResutl(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建群聊
     * @param chooseUsers
     * @param portrait
     */
    public void createGroupChat(List<ImUser> chooseUsers, final String portrait) {
        StringBuilder urlBuilder = null;
        if (DataManager.Companion.getInstance().isFormServer()) {
            urlBuilder = new StringBuilder("http://203.0.113.20:18081/");
        } else {
            urlBuilder = new StringBuilder("http://203.0.113.10:18081/");
        }

        String url = urlBuilder.append("customer-server/groups/create").toString();

        OkHttpRequestParams params = new OkHttpRequestParams();
        // The body is a fastjson object holding source, portrait and the chosen users, sent as
        // application/json; portrait is also kept final so the callback can hand it back to the
        // view.
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        body.put("source", 2);
        body.put("portrait", portrait);
        body.put("users", chooseUsers);
        params.applicationJson(body);

        OkHttpRequest.post(url, params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {

                    // Only a response without isError whose data field is present reaches the
                    // view; a JSON null in data comes back from optString as the text "null" and
                    // is skipped. With no onSuccessError or onFailure overrides here, the view is
                    // never told when group creation fails.
                    if (!new JSONObject(data).optBoolean("isError")) {
                        String jsonData = new JSONObject(data).optString("data");
                        if (!jsonData.equals("null")) {
                            // Gson parses the data object into an IMMessage, which is passed to
                            // the view with the portrait used in the request.
                            IMMessage message = GsonUtils.fromJson(jsonData,IMMessage.class);
                            getView().getGroupResult(portrait, message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initialize() {

    }

}
