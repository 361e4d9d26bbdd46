/*
 * View contract, extending MvpView, for a chat screen: besides showing messages and the send
 * actions, it receives results for tokens, message history, a finished voice recording with file
 * path and duration, group members and group info, user info, a top message, offline message
 * deletion and a generic failure message.
 */
package com.teldatro.widget.im;

import com.teldatro.model.im.GroupInfoBean;
import com.teldatro.model.im.GroupUser;
import com.teldatro.model.im.IMMessage;
import com.teldatro.model.im.UserInfoBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ImChatView extends MvpView {

    void showMessage(IMMessage message,boolean refreshToScreen);

    void showMessage(List<IMMessage> list);

    void sendText();

    void sendPhoto();

    void sendImage();

    void sendFile();

    void getTokenResult(boolean result, String content);

    void getRecordResult(boolean isSuccess,List<IMMessage> list);

    void onSendMessageSuccess(IMMessage message,boolean isSuccess);

    void sending();

    void endSendVoice(String filePath, long duration);

    void getGroupUserResult(List<GroupUser> groupUserList);//获取群内用户列表

    void getUserInfoSuccess(UserInfoBean userInfoBean);

    void getOnFailure(String errorMessage);

    void getGroupInfoResult(GroupInfoBean groupInfo,Boolean isUpdateActionUrl);

    void getTopMessage(IMMessage imMessage);

    void delOfflineMsgSuccess();//删除离线消息

}
