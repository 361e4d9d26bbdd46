/*
 * Contract the chat screen implements so a presenter can push outcomes to it: messages to show,
 * the send result for each IMMessage, group and user data loaded from requests, and paged history.
 */
package com.dallalix.teldatro.module.im.iview;

import com.dallalix.teldatro.module.im.model.GroupInfoBean;
import com.dallalix.teldatro.module.im.model.GroupUser;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.UserInfoBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * im聊天界面
 */

public interface ImChatView extends MvpView{
    void clearAllMessage();

    void sendPhoto();

    void sendText();

    void sendImage();

    void sendFile();

    void sending();

    /**
     * isCheckDuplicated tells the implementation whether to look for an already shown copy of this
     * message before adding it.
     */
    void showMessage(IMMessage imMessage, boolean isCheckDuplicated);

    void onSendMessageSuccess(IMMessage imMessage, boolean isFile);

    void onSendMessageFail(int code, String desc, IMMessage imMessage);

    void showMessage(List<IMMessage> msgs);

    void getGroupUserResult(List<GroupUser> data);

    void getGroupInfoResult(GroupInfoBean groupInfoBean);

    /**
     * hasNext reports whether more records can be fetched after this batch of msgs.
     */
    void getRecordResult(boolean hasNext, List<IMMessage> msgs);

    void endSendVoice(String voiceFile, long voiceTime);

    /**
     * 获取token结果
     * @param success
     * @param result
     */
    public void getTokenResult(boolean success, String result);

    void delOfflineMsgSuccess();

    void getUserInfoSuccess(UserInfoBean userInfoBean);
}
