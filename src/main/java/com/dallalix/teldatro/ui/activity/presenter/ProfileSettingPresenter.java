/*
 * Handles profile and group settings against the Tencent IM SDK for an IProfileSettingView. The
 * presenter is itself the callback for group info queries, so getGroupDetailInfo results arrive in
 * onSuccess and go to showGroupInfo, while errors are ignored. checkFriendsShip splits the given
 * users into mutual friends, whose remark is updated, and others, which are queued in reqList and
 * added in one batch by addFriends. updateGroupName rebuilds a group's name from its members'
 * display names unless the group's title state is 0.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.event.IMGroupRenameEvent;
import com.dallalix.teldatro.ui.activity.iview.IProfileSettingView;
import com.dallalix.teldatro.utils.IMGroupInfoCustomDataUtils;
import com.teldatro.utils.UserProfileUtils;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;
import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendCheckParam;
import com.tencent.TIMFriendCheckResult;
import com.tencent.TIMFriendRelationType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileSettingPresenter extends BaseMvpPresenter<IProfileSettingView> implements TIMValueCallBack<List<TIMGroupDetailInfo>>{

    /**
     * Shared between checkFriendsShip and addFriends; addFriend sends the whole list and both of
     * its callbacks clear it afterwards.
     */
    private List<TIMAddFriendRequest> reqList = new ArrayList<>();// 需要添加的好友列表
    private boolean isNeedAddFriends = false; // 是否需要添加好友
	public ProfileSettingPresenter() {
	}

	@Override
	public void initialize() {

	}

    /**
     * Both result callbacks are empty, so a failed remark update goes unreported.
     */
    public void setIMFriendNameCard(String identifier, String nameCard){
        TIMFriendshipManager.getInstance().setFriendRemark(identifier, nameCard, new TIMCallBack() {
            //回调函数
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }

        });
    }

    // 是否是群主
    public boolean isManager(String groupId,String userId) {
        GroupInfo mGroupInfo = GroupInfo.getInstance();
        return mGroupInfo.getRoleIsOwner(groupId,userId);
    }

    /**
     * Same ownership check as above, using the cached login user's tlsName as the user id.
     */
    public boolean isManager(String groupId) {
        GroupInfo mGroupInfo = GroupInfo.getInstance();
        return mGroupInfo.getRoleIsOwner(groupId, LoginUtils.getCachedUser().tlsName);
    }

    /*
	 * 获取群资料
	 * */
    public void getGroupDetailInfo(boolean isGroupDetailInfo, List<String> groups){
		// Detail info is requested when the flag is true and public info otherwise; both report to
		// this presenter's own onSuccess and onError.
		if (isGroupDetailInfo) {
			TIMGroupManager.getInstance().getGroupDetailInfo(groups,ProfileSettingPresenter.this);
		} else {
			TIMGroupManager.getInstance().getGroupPublicInfo(groups,ProfileSettingPresenter.this);
		}
    }

    // 查询好友信息是否在好友表中
	public void checkFriendsShip(List<String> users, final HashMap<String, String> params){
		final TIMFriendCheckParam checkParam = new TIMFriendCheckParam();
        checkParam.setIdentifiers(users);//待校验的用户 id
		TIMFriendshipManager.getInstance().checkFriends(checkParam,new TIMValueCallBack<List<TIMFriendCheckResult>>() {
			@Override
			public void onError(int code, String desc) {
				KLog.e("onError code" + code + " msg " + desc);
			}

			@Override
			public void onSuccess(List<TIMFriendCheckResult> results) {
				if(!ListUtils.isEmpty(results)){
					for  (TIMFriendCheckResult result : results) {
						String identifier=result.getIdentifier();
						// Only a two-way relation counts as a friend; one-way relations are queued
						// for adding like strangers, with the same remark.
						if (result.getRelationType()==TIMFriendRelationType.TIM_FRIEND_RELATION_TYPE_BOTH){
                            KLog.d("--- identifier:" + identifier + " 互为好友");
                            setIMFriendNameCard(identifier, params.get(identifier));
						}else {
                            KLog.d("--- identifier:" + identifier + " 不是好友");
							TIMAddFriendRequest request = new TIMAddFriendRequest();
							request.setAddWording("");
							request.setIdentifier(identifier);
							request.setRemark(params.get(identifier));
							request.setFriendGroup("");
							reqList.add(request);
							isNeedAddFriends = true;
						}
					}
					// The flag is reset before addFriends so a later check starts clear, and the
					// batch is sent only when at least one user was queued.
					if (isNeedAddFriends) {
						isNeedAddFriends = false;
						addFriends();
					}
				}
			}

		});
    }

    // 添加好友
	private void addFriends(){
        TIMFriendshipManager.getInstance().addFriend(reqList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                reqList.clear();
                KLog.e("--- onError code" + i + " msg " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                reqList.clear();
                KLog.d("--- add friends getUserInfosSuccess!" + timFriendResults.size() + "个");

            }
        });
    }

    /*
    * 获取群资料成功
    * */
    @Override
    public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
		try {
			getView().showGroupInfo(timGroupDetailInfos);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /*
    * 获取群资料失败
    * */
    @Override
    public void onError(int i, String s) {

    }

    /**
     * getUserInfos takes a list, so the single identifier is wrapped in one; the result comes back
     * through callBack.
     */
    public void getPeopleFromDb(String identifier, final UserProfileUtils.UserInfosCallBack callBack) {
        List<String> identifiers = new ArrayList<>();
        identifiers.add(identifier);
        UserProfileUtils.getInstance().getUserInfos(identifiers,callBack );
    }

    public void getGroupFromDb(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        TIMGroupManager.getInstance().getGroupMembers(groupId, callBack);
    }

    public void updateGroupName(final String groupId) {
        // Title state 0 leaves the name as it is and only notifies listeners; any other state
        // renames the group from its member list.
        if(0==IMGroupInfoCustomDataUtils.getGroupTitleState(groupId)){
            EventBus.getDefault().post(new IMGroupRenameEvent(groupId,true));
        }else{
            GroupInfo.getInstance().getGroupMembers(groupId, true, new GroupInfo.GetGroupMembersCallBack() {
                    @Override
                    public void getMembersResult(List<User> users) {
                        if(ListUtils.isEmpty(users)){
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (User u:users) {
                            sb.append(u.showName+",");
                        }

                        // Removes the trailing comma; the empty check above guarantees at least
                        // one was appended.
                        sb.deleteCharAt(sb.length()-1);
                        final String groupName = sb.toString().trim();
                        // Names are cut to ten characters: members Alpha, Beta and Gamma give
                        // Alpha,Beta,Gamma (16 characters), which is saved as Alpha,Beta.
                        final String finalGroupName = groupName.length() > 10 ? groupName.substring(0, 10) : groupName;
                        TIMGroupManager.getInstance().modifyGroupName(groupId, finalGroupName, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                // The local GroupInfo cache and the rename event change only after
                                // the server accepts the new name; on error nothing happens.
                                GroupInfo.getInstance().updateGroupName(finalGroupName,groupId);
                                EventBus.getDefault().post(new IMGroupRenameEvent(groupId,true));
                            }
                        });
                    }
                },BaseApplication.handler,BaseApplication.getContext());
        }

    }
}
