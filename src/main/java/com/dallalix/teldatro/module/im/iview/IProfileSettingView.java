/*
 * View callbacks that a presenter calls with group-settings results. Most pass a group id and an
 * int type, some with the resulting IMMessage; others give a success flag with a message, or the
 * member list.
 */
package com.dallalix.teldatro.module.im.iview;

import com.dallalix.teldatro.module.im.model.GroupUser;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IProfileSettingView extends MvpView {
    void getSuccess(String groupId, int type);
    void removeSuccess();
    void getSuccess(String groupId, int type, IMMessage message);
    void addGroupMembers(String groupId, int type, IMMessage message);
    void kickGroupMember(String groupId, int type, IMMessage message);

    void getGroupResult(boolean success, IMMessage imMessage);

    void getGroupUserResult(List<GroupUser> data);

}
