/*
 * Shows the chat settings screen for either a one-to-one contact or a group, chosen by the boolean
 * extra that navToGroup sets. initViews adds a footer view and asks the presenter to load members.
 * Member data arrives through onSuccess and getUserInfosSuccess, which rebuild dataslist and
 * selectUsers. The grid click handler reads those two lists. Tapping the trailing action entries
 * opens a contact picker or the kick screen; the picker answers in onResult, which either invites
 * into the current group or builds a new group around the current contact. Kick results come back
 * through onActivityResult.
 */
package com.dallalix.teldatro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IProfileSettingView;
import com.dallalix.teldatro.ui.activity.presenter.ProfileSettingPresenter;
import com.dallalix.teldatro.ui.adapter.IMProfileGridAdapter;
import com.dallalix.teldatro.ui.fragment.presenter.GroupManagerPresenter;
import com.dallalix.teldatro.utils.IMGroupInfoCustomDataUtils;
import com.dallalix.teldatro.utils.IMRequestUtils;
import com.dallalix.teldatro.utils.IMSetGroupPortraitUtils;
import com.teldatro.utils.UserProfileUtils;
import com.dallalix.teldatro.widgets.IMGroupChatSettingView;
import com.dallalix.teldatro.widgets.IMProfileView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.ungroup.ProfileSettingMoreEntity;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.MaterialLoadingDialog;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberResult;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProfileSettingActivity extends BaseMvpActivity<IProfileSettingView, ProfileSettingPresenter> implements IProfileSettingView, TIMValueCallBack<List<TIMGroupMemberInfo>>, UserProfileUtils.UserInfosCallBack, OnContactResultCallback {
	
	
	/**
	 * Extra key for the conversation id: a user identifier for a contact, or a group id when
	 * KEY_IS_GROUP is true.
	 */
	private static final String KEY_IDENTITY = "identify";
	private static final String KEY_IS_GROUP = "isGroupSetting";
	/**
	 * Of these separators only SEP1 is read, by ListToString.
	 */
	private static final String SEP1 = "#";// 一级分隔符
	private static final String SEP2 = "|";// 二级分隔符
	private static final String SEP3 = "=";// 三级分隔符
	public static final int REQUEST_CODE_CHANGE_GROUP_OWNER = 108;
	
	/**
	 * Sets no KEY_IS_GROUP extra, so getIntentData reads false and the screen opens in one-to-one
	 * mode.
	 */
	public static void navToProfile(Activity activity, String identify) {
		Intent intent = new Intent(activity, ProfileSettingActivity.class);
		intent.putExtra(KEY_IDENTITY, identify);
		activity.startActivity(intent);
	}
	
	/**
	 * Takes a Context rather than an Activity and sets KEY_IS_GROUP to true, which switches
	 * initViews to group mode.
	 */
	public static void navToGroup(Context context, String identify) {
		Intent intent = new Intent(context, ProfileSettingActivity.class);
		intent.putExtra(KEY_IDENTITY, identify);
		intent.putExtra(KEY_IS_GROUP, true);
		context.startActivity(intent);
	}
	
	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_profile;
	}
	
	private String identify;
	private boolean isGroupSetting = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	/**
	 * Reads both extras from the bundle the base class supplies; a missing boolean comes back as
	 * false.
	 */
	@Override
	protected void getIntentData(Bundle savedInstanceState) {
		identify = savedInstanceState.getString(KEY_IDENTITY);
		isGroupSetting = savedInstanceState.getBoolean(KEY_IS_GROUP);
	}
	
	private IMProfileGridAdapter adapter;
	
	/**
	 * Creates the adapter that initViews then calls addFooterView on, so this must run before
	 * initViews. Click positions index straight into dataslist, which getUserInfosSuccess hands to
	 * the adapter in the same order; positions below zero are ignored.
	 */
	@Override
	protected void addEvents() {
		adapter = new IMProfileGridAdapter(this, GRID_COLUM_NUM);
		adapter.setOnItemClickListener(new BaseFootHeadRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (position > -1) {
					Object object = dataslist.get(position);
					if (object instanceof ProfileSettingMoreEntity) {
						// kickEntity is the only entry this class sets to actionType 1, so any
						// other action entry takes the add-contact branch. Both branches receive
						// selectUsers, the current member list.
						if (((ProfileSettingMoreEntity) object).actionType == 0) {
							
							// 添加联系人
								ContactManager.openContactWithUnKick(
										ProfileSettingActivity.this, "CONTACT_MUTI", "CONTACT_TAG_ADD", false, true, true, selectUsers, ProfileSettingActivity.this);
						} else {
							// 踢出群聊
							KickGroupMemberActivity.nav2KickGroupMember(ProfileSettingActivity.this, BaseApplication.getApplicationString(R.string.delete_member), identify, selectUsers, null, false, false, -1, REQUEST_CODE_KICK_MEMBER, 15);
						}
					} else if (object instanceof User) {
						// In group mode, tapping your own avatar does nothing. Tapping any other
						// member routes to /app/MineImActivity with that member's numeric id as a
						// string.
						User cachedUser = LoginUtils.getCachedUser();

						User user = (User) object;
						if (isGroupSetting) {
							if (cachedUser != null && user.tlsName.equals(cachedUser.tlsName)) {

							} else { // Jump to the contact detail
								Bundle bundle = new Bundle();
								bundle.putString("USER_ID", "" + user.id);
								bundle.putBoolean("isC2C", false);
								ARouter.getInstance().build("/app/MineImActivity").with(bundle).navigation();
							}
						}else{
								// Outside a group, tapping anyone but the signed-in user opens the
								// same detail route.
								if (!user.tlsName.equals(cachedUser.tlsName)) {
									Bundle bundle = new Bundle();
									bundle.putString("USER_ID", "" + user.id);
									bundle.putBoolean("isC2C", false);
									ARouter.getInstance().build("/app/MineImActivity").with(bundle).navigation();
								}
						}
					}
				}
			}
		});
	}
	
	@Override
	protected void dealClickAction(View v) {
	}
	
	private IMProfileView profileView;
	private boolean isInGroup;//是否在群聊里
	
	private static final int GRID_COLUM_NUM = 5;
	private IMGroupChatSettingView imGroupChatSettingView;
	
	@BindView(R.id.rv_friends_list)
	RecyclerView rvFriendsList;
	
	/**
	 * Group mode computes isInGroup once and passes it to both the settings view and the detail
	 * request. getGroupFromDb is given this activity as the member-list callback, which leads to
	 * onSuccess. Contact mode instead shows a profile footer and loads the single person.
	 */
	@Override
	protected void initViews() {
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), GRID_COLUM_NUM);
		rvFriendsList.setLayoutManager(gridLayoutManager);
		setTitle(getString(R.string.chat_setting_title));
		if (isGroupSetting) {
			isInGroup = GroupInfo.getInstance().isInGroup(identify);
			imGroupChatSettingView = new IMGroupChatSettingView(identify, ProfileSettingActivity.this, isInGroup, getPresenter().isManager(identify), selectUsers);
			adapter.addFooterView(imGroupChatSettingView.getRoot());
			getPresenter().getGroupFromDb(identify, this);
			getPresenter().getGroupDetailInfo(isInGroup, Collections.singletonList(identify));
		} else {
			profileView = new IMProfileView(identify, ProfileSettingActivity.this);
			adapter.addFooterView(profileView.getRoot());
			
			getPresenter().getPeopleFromDb(identify,this);
		}
	}
	
	
	@Override
	public ProfileSettingPresenter createPresenter() {
		return new ProfileSettingPresenter();
	}
	
	
	/**
	 * An empty or null member list returns early, so the grid keeps whatever it showed before.
	 * Otherwise the member identifiers go to UserProfileUtils, whose answer arrives in
	 * getUserInfosSuccess.
	 */
	@Override
	public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
		if (ListUtils.isEmpty(timGroupMemberInfos)) return;
		List<String> userIds = new ArrayList<>();
		for (TIMGroupMemberInfo info : timGroupMemberInfos) {
			userIds.add(info.getUser());
		}
		UserProfileUtils.getInstance().getUserInfos(userIds, this);
	}
	
	@Override
	public void showGroupInfo(List<TIMGroupDetailInfo> timGroupDetailInfos) {
		// Detail info is only forwarded in group mode, where the settings view exists.
		if (imGroupChatSettingView != null)
			imGroupChatSettingView.showGroupInfo(timGroupDetailInfos);
	}
	
	/**
	 * Mirrors the adapter's rows: users first, then the add entry, then the kick entry when
	 * allowed.
	 */
	private ArrayList<Object> dataslist = new ArrayList<>();
	/**
	 * This same list object is given to IMGroupChatSettingView and to both pickers, and it is
	 * cleared and refilled in place on each reload.
	 */
	private List<User> selectUsers = new ArrayList<>();
	private MaterialLoadingDialog mMaterialDialog;
	private ProfileSettingMoreEntity addEntity = new ProfileSettingMoreEntity();
	private ProfileSettingMoreEntity kickEntity = new ProfileSettingMoreEntity();
	
	/**
	 * The title count uses userInfos.size(), so the action entries are not counted. If the
	 * RecyclerView is not bound yet, the lists are still rebuilt but nothing is shown. The first
	 * successful load attaches the adapter; later loads refresh it.
	 */
	@Override
	public void getUserInfosSuccess(List<User> userInfos) {
		if (isGroupSetting) {
			setTitle(getString(R.string.chat_setting_title) + "（" + userInfos.size() + "）");
		}
		selectUsers.clear();
		dataslist.clear();
		// Sorts by User's natural ordering before the owner is moved. For example, sorted [A, B,
		// C] with B as owner becomes [B, A, C].
		Collections.sort(userInfos);
		for (User user : userInfos) {
			if (getPresenter().isManager(identify, user.tlsName)) {//该用户为群主,放在数组的第一个
				selectUsers.add(0, user);
				dataslist.add(0, user);
			} else {
				selectUsers.add(user);
				dataslist.add(user);
			}
		}

			dataslist.add(addEntity);
			// The kick entry is only appended when the current user manages this conversation.
			if (getPresenter().isManager(identify)) {
				kickEntity.actionType = 1;
				dataslist.add(kickEntity);
			}

		if (rvFriendsList == null) {
			return;
		}
		if (rvFriendsList.getAdapter() == null) {
				adapter.setList(dataslist);
				rvFriendsList.setAdapter(adapter);
			Log.d("ProfileLog", "哈哈");
			Log.d("ProfileLog", "输出" + dataslist);
		} else {
			if (adapter != null) {
				adapter.refreshList(dataslist);
			}
		}
	}

	private static final int REQUEST_CODE_KICK_MEMBER = 107;
	
	/**
	 * Only a RESULT_OK reply to the kick request acts. It reloads members, regenerates the group
	 * portrait, and updates the group name, because removing members can change all three.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_KICK_MEMBER) {
				//刷新当前头像
				getPresenter().getGroupFromDb(identify,this);
				IMSetGroupPortraitUtils.getInstance().start(identify);
				//刷新群名称
				getPresenter().updateGroupName(identify);
			} 
		}
	}
	
	/**
	 * Picker callback. It collects IM names for the IM calls and a comma-joined list of numeric
	 * ids for the server record. An empty or null selection does nothing.
	 */
	@Override
	public void onResult(String tag, List<User> basicInfos, boolean isOkCliks, int oknumber) {
		if (!ListUtils.isEmpty(basicInfos)) {
			final List<String> userIds = new ArrayList<>();
			final StringBuilder builder = new StringBuilder();
			for (User basicInfo : basicInfos) {
				userIds.add(basicInfo.tlsName);
				builder.append(basicInfo.id + ",");
			}
			// Drops the trailing comma. For example, ids 5 and 9 build "5,9," and become "5,9";
			// the list is non-empty here, so a character always exists.
			builder.deleteCharAt(builder.length() - 1);
			// In group mode the picked users are invited. On success the invite is recorded on the
			// server, then members, portrait and name are refreshed as after a kick.
			if (isGroupSetting) {
				GroupManagerPresenter.inviteGroup(identify, userIds, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
					@Override
					public void onError(int i, String s) {
						Toast.makeText(ProfileSettingActivity.this, getString(R.string.chat_setting_invite_error), Toast.LENGTH_SHORT).show();
					}
					
					@Override
					public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
						Toast.makeText(ProfileSettingActivity.this, getString(R.string.chat_setting_invite_success), Toast.LENGTH_SHORT).show();
						//记录邀请人员
						IMRequestUtils.doInviteSomebodyRequest(identify, builder.toString().trim());
						getPresenter().getGroupFromDb(identify, ProfileSettingActivity.this);
						IMSetGroupPortraitUtils.getInstance().start(identify);
						getPresenter().updateGroupName(identify);
					}
				});
			} else {
				// 发起多人会话
				//显示进度条加载
				if (mMaterialDialog == null) {
					// The loading dialog is created once and reused on later picks.
					mMaterialDialog = new MaterialLoadingDialog(this);
				}
				mMaterialDialog.setMessage(BaseApplication.getApplicationString(R.string.create_group_ing))
						.setCancelable(true)
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialogInterface) {
							}
						});
				int sizeint = basicInfos.size() - 1;
				//将当前会话对象插入到集合中
				basicInfos.add(0, UserProfileUtils.getInstance().getUserInfos(Arrays.asList(identify)).get(0));
				userIds.add(identify);
				
				GroupManagerPresenter.createGroup(basicInfos, "Private", new TIMValueCallBack<String>() {
					@Override
					public void onError(int code, String desc) {
						MaterialLoadingDialog.controlDialogShow(mMaterialDialog, ProfileSettingActivity.this, false);
						if (code == 80001) { // 群名称敏感
							CommonUtils.showToast(ProfileSettingActivity.this, getString(R.string.create_group_fail_because_wording));
						} else {
							CommonUtils.showToast(ProfileSettingActivity.this, getString(R.string.create_group_fail));
						}
					}
					
					@Override
					public void onSuccess(final String groupId) {
						// The dialog is shown only once creation succeeds, and stays up through
						// the delayed hand-off below.
						MaterialLoadingDialog.controlDialogShow(mMaterialDialog, ProfileSettingActivity.this, true);
						
						// Records the new group's title state and saves the group on the server
						// along with the invited ids.
						IMGroupInfoCustomDataUtils.setGroupTitleState(groupId, 1);
						IMRequestUtils.dosaveGroupDialogRequest(GroupInfo.getInstance().getGroupName(groupId),
								groupId,"","1","","",builder.toString().trim());

						// Removes the entry just below the last one in BaseAppManager's activity
						// list.
						BaseAppManager.getInstance().removeActivity(BaseAppManager.getInstance().size() - 2);
						
						// After 2000 ms it hides the dialog, opens the new group chat, starts its
						// portrait and closes this screen.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								//跳转到聊天界面
								MaterialLoadingDialog.controlDialogShow(mMaterialDialog, ProfileSettingActivity.this, false);
								CommonUtils.showToast(ProfileSettingActivity.this, getString(R.string.create_group_succeed));
								ChatActivity.nav2Chat(ProfileSettingActivity.this, groupId, "", TIMConversationType.Group);
								IMSetGroupPortraitUtils.getInstance().start(groupId);
								finish();
							}
						}, 2000);
					}
				});
				
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// Whichever footer view was built in initViews is released before the base class tears
		// down.
		if (imGroupChatSettingView != null)
			imGroupChatSettingView.onDestory();
		if (profileView != null)
			profileView.onDestory();
		super.onDestroy();
	}
	
	@Override
	public void onNetConnected(NetUtils.NetType type) {
		
	}
	
	@Override
	public void onNetDisconnected() {
		
	}
	
	/**
	 * Flattens a list into one string: null entries and the "" literal are skipped, nested lists
	 * recurse, and every kept entry is followed by SEP1. The result is prefixed with "L". For
	 * example, [a, [b, c]] gives "La#Lb#c##", and null or empty input gives "L".
	 */
	public static String ListToString(List<?> list) {
		StringBuffer sb = new StringBuffer();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) == null || list.get(i) == "") {
					continue;
				}
				if (list.get(i) instanceof List) {
					sb.append(ListToString((List) list.get(i)));
					sb.append(SEP1);
				} else {
					sb.append(list.get(i));
					sb.append(SEP1);
				}
			}
		}
		return "L" + sb.toString();
	}
	
}
