/*
 * Shows the groups held by GroupInfo as a sorted list with a name filter, lets the user leave a
 * group from the list, and starts group creation from a contact picker. initViews loads the list
 * and wires the adapter, whose delete callback asks for confirmation and then either quits
 * directly or, for an owner, fetches members, hands ownership to another member and then quits.
 * Two lists are kept: list holds every group and shownList holds what the adapter shows, so
 * adapter positions must be mapped back into list. GroupObservable notifications and
 * GenerateImGroupPortraitEvent both reload the list; the observer is added in initViews and
 * removed in onDestroy.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.GenerateImGroupPortraitEvent;
import com.dallalix.teldatro.ui.activity.iview.IGroupListView;
import com.dallalix.teldatro.ui.activity.presenter.GroupListPresenter;
import com.dallalix.teldatro.ui.adapter.ProfileSummaryAdapter;
import com.dallalix.teldatro.ui.fragment.presenter.GroupManagerPresenter;
import com.dallalix.teldatro.utils.IMRequestUtils;
import com.dallalix.teldatro.utils.IMSetGroupPortraitUtils;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.im.utils.IMGroupInfoCustomDataUtils;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.conversation.GroupProfile;
import com.teldatro.model.conversation.ProfileSummary;
import com.teldatro.model.ungroup.User;
import com.teldatro.observable.GroupObservable;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.MaterialLoadingDialog;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组列表
 */
@Route(path = "/app/GroupListActivity")
public class GroupListActivity extends BaseMvpActivity<IGroupListView, GroupListPresenter> implements IGroupListView, Observer, OnContactResultCallback {

    @BindView(R.id.groupListTitle)
    TemplateTitle groupListTitle;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.edt_contact_search)
    EditText searchEdt;

    /**
     * Full sorted group list from GroupInfo; the delete flow and quitGroup index into this list,
     * not into the filtered one.
     */
    private List<GroupProfile> list;
    /**
     * What the adapter currently shows: the same object as list after a load, or a new filtered
     * list after typing in the search box.
     */
    private List<GroupProfile> shownList;
    private ProfileSummaryAdapter adapter;

    private String currentSearch;

    /**
     * Created on the first group creation and reused for later ones.
     */
    private MaterialLoadingDialog mMaterialDialog;

    private static final String KEY_TYPE = "type";

    /**
     * Group type passed in by navToGroupList; here it only selects the title text.
     */
    private String type;

    /**
     * Starts this screen with the given type; FLAG_ACTIVITY_NEW_TASK lets the call work from a
     * Context that is not an Activity.
     */
    public static void navToGroupList(Context context, String type) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Bundle data) {
        this.type = data.getString(KEY_TYPE);
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void addEvents() {
        groupListTitle.setMoreImg(R.drawable.im_person);
        // The title's extra button opens the multi-select contact picker with this activity as the
        // callback, so the chosen users arrive in onResult.
        groupListTitle.setMoreAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.openContact(GroupListActivity.this,
                        "CONTACT_MUTI",
                        false,
                        true,
                        true,
                        null,
                        GroupListActivity.this);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.size();
            }
        });

		searchEdt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Filtering always starts from the full list, so deleting characters widens the
				// result again; an empty string is contained in every name, so clearing the box
				// shows every group. The match is case-sensitive.
				currentSearch = editable.toString().trim();
				List<GroupProfile> temp = new ArrayList<>();
				for (GroupProfile group : list) {
					if (group.getName().contains(currentSearch)) {
						temp.add(group);
					}
				}
				// shownList is replaced together with the adapter contents because the delete
				// callback maps adapter positions through shownList.
				shownList = temp;
				adapter.refreshList(temp);
			}
		});

    }

    @Override
    protected void initViews() {
        groupListTitle.setTitleText(GroupInfo.getTypeName(this, type));
        // Sorted in place by GroupProfile's natural ordering before the adapter is built on it.
        list = GroupInfo.getInstance().getGroupList();
        Collections.sort(list);
        shownList = list;
        adapter = new ProfileSummaryAdapter(this, R.layout.item_profile_summary, list);
        adapter.setDeleteCallBack(new ProfileSummaryAdapter.DeleteCallBack() {
            @Override
            public void onDelete(final int shownPos) {
                // shownPos is a position in the filtered view and indexOf maps it back into the
                // full list. Example: list [A, B, C] filtered to [C] gives shownPos 0 and pos 2.
                final int pos = list.indexOf(shownList.get(shownPos));
                final ProfileSummary profileSummary = list.get(pos);
                CommonUtils.showAlert(GroupListActivity.this,
                        getString(R.string.message_reminder),
                        getString(R.string.are_u_sure_quite_group, profileSummary.getName()),
                        getString(R.string.commit),
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //判断是否群主id，是的话走一下流程不是直接退群
                                if (GroupInfo.getInstance().getRoleIsOwner(profileSummary.getIdentify(),
                                        LoginUtils.getCachedUser().tlsName)) {
                                    // An owner has ownership moved to another member before
                                    // leaving; see getGroupMembers.
                                    getGroupMembers(pos, profileSummary.getIdentify());
                                }
                                else {
                                    quitGroup(pos);
                                }

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }
        });
        listView.setAdapter(adapter);
        // Added to the singleton observable here and removed again in onDestroy.
        GroupObservable.getInstance().addObserver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Ignores notifications from other observables and payloads that are not a NotifyCmd.
        if (!(observable instanceof GroupObservable) || !(o instanceof GroupObservable.NotifyCmd)) {
            return;
        }
        GroupObservable.NotifyCmd cmd = (GroupObservable.NotifyCmd) o;
        // DEL, ADD and UPDATE all lead to the same delayed reload; any other command type is
        // ignored.
        switch (cmd.type) {
            case DEL:
            case ADD:
                // fall through
            case UPDATE:
                // The reload runs 600 ms later through mHandler rather than inside the
                // notification call.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshGroupList();
                    }
                }, 600);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the observer before teardown stops the singleton from calling update on a
        // destroyed activity.
        GroupObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group_list;
    }


    @Override
    public GroupListPresenter createPresenter() {
        return new GroupListPresenter();
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GenerateImGroupPortraitEvent event) {
        // Portrait events are delivered on the main thread and reload the list.
        refreshGroupList();
    }

    /**
     * Re-reads and sorts the group list and shows all of it; the current search text is not
     * reapplied, so every group is shown until the box changes again. The null check covers calls
     * that arrive before initViews has created the adapter.
     */
    private void refreshGroupList() {
        list = GroupInfo.getInstance().getGroupList();
        Collections.sort(list);
        if (adapter != null) {
            shownList = list;
            adapter.refreshList(list);
        }
    }

    private void updateGroupNum() {
    }

    @Override
    public void onResult(String keyId, List<User> users, boolean isSingle, int type) {
        // Nothing happens without a cached login user, and a null or empty selection is ignored.
        if (LoginUtils.getCachedUser() == null) {
            return;
        }
        if (!ListUtils.isEmpty(users)) {
            // Picking exactly one user creates no group; only two or more users lead to group
            // creation below.
            if (users.size() == 1) {
                final User user = users.get(0);
            } else {
                //创建群
                if (mMaterialDialog == null) {
                    mMaterialDialog = new MaterialLoadingDialog(this);
                }
                mMaterialDialog.setMessage(BaseApplication.getApplicationString(R.string.create_group_ing)).setCancelable(true)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                return;
                            }
                        });
                // The loading dialog is shown before the request and hidden in both the error path
                // and the delayed success path.
                MaterialLoadingDialog.controlDialogShow(mMaterialDialog, GroupListActivity.this, true);

                // 拼接成员id，逗号分隔
                StringBuilder sbUserIds = new StringBuilder();
                for (User user : users) {
                    sbUserIds.append(user.id + ",");
                }
                int userCount = users.size();
                // Drops the trailing comma: users 7 and 9 give "7,9," and then "7,9". users is
                // non-empty here, so there is always a comma to remove.
                sbUserIds.deleteCharAt(sbUserIds.length() - 1);
                //创建群组
                GroupManagerPresenter.createGroup(users, "Private", new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String desc) {
                        MaterialLoadingDialog.controlDialogShow(mMaterialDialog, GroupListActivity.this, false);
                        // Code 80001 gets its own failure message; any other code gets the generic
                        // one.
                        if (code == 80001) {
                            CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.create_group_fail_because_wording));
                        } else
                            CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.create_group_fail));
                    }

                    @Override
                    public void onSuccess(final String s) {
                        GroupInfo.getInstance().getGroupList();
                        // The new group gets title state 1 and is recorded through
                        // dosaveGroupDialogRequest with its name and the comma-separated member
                        // ids.
                        IMGroupInfoCustomDataUtils.setGroupTitleState(s, 1);
                        IMRequestUtils.dosaveGroupDialogRequest(
                                GroupInfo.getInstance().getGroupName(s),
                                s, "", "1", "", "", sbUserIds.toString().trim()
                        );
                        // After 2000 ms the dialog is hidden, success is shown and portrait
                        // generation starts for the new group id.
                        GroupListActivity.this.mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MaterialLoadingDialog.controlDialogShow(mMaterialDialog, GroupListActivity.this, false);
                                CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.create_group_succeed));
                                IMSetGroupPortraitUtils.getInstance().start(s);
                            }
                        }, 2000);
                    }
                });
            }
        }
    }

    /**
     * Called only for owners: a group whose only member is the caller is quit directly, otherwise
     * another member is found to take ownership. A failed fetch or an empty member list shows the
     * quit-failed message and leaves the group unchanged.
     */
    private void getGroupMembers(final int pos, final String groupId) {
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
                CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.chat_setting_quit_failed));
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                if (ListUtils.isEmpty(timGroupMemberInfos)) {
                    CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.chat_setting_quit_failed));
                    return;
                }

                int memberCount = timGroupMemberInfos.size();

                if (memberCount == 1) {
                    quitGroup(pos);
                    return;
                }
                TIMGroupMemberInfo member = null;
                boolean isContinue = false;
                // Picks the first member whose user id differs from the cached tlsName, ignoring
                // case; the flag set in one pass breaks the next. Example: [me, A, B] sets member
                // to me, then to A with the flag on, then breaks, so A becomes owner.
                for (int i = 0; i < memberCount; i++) {
                    if (isContinue) {
                        break;
                    }
                    member = timGroupMemberInfos.get(i);
                    if (!member.getUser().equalsIgnoreCase(LoginUtils.getCachedUser().tlsName)) {
                        isContinue = true;
                    }
                }
                // If every member matches the current user, neither a transfer nor a quit happens.
                if (isContinue && member != null) {
                    modifyGroupOwner(pos, groupId, member.getUser());
                }
            }
        });
    }

    /**
     * 移交群主权限给其他成员
     *
     * @param pos
     * @param groupId
     * @param newOwner
     */
    public void modifyGroupOwner(final int pos, final String groupId, String newOwner) {
        // Quits only after the transfer succeeds; a failed transfer shows the quit-failed message
        // and keeps the user in the group.
        TIMGroupManager.getInstance().modifyGroupOwner(groupId, newOwner, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.chat_setting_quit_failed));
            }

            @Override
            public void onSuccess() {

                quitGroup(pos);
            }
        });
    }


    /**
     * 退群
     *
     * @param pos
     */
    public void quitGroup(final int pos) {
        // pos is looked up in list as it stands when the quit runs; on success the group id is
        // also reported through doQuitDialogRequest.
        final ProfileSummary profileSummary = list.get(pos);
        TIMGroupManager.getInstance().quitGroup(profileSummary.getIdentify(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.chat_setting_quit_failed));
            }

            @Override
            public void onSuccess() {
                CommonUtils.showToast(GroupListActivity.this, GroupListActivity.this.getString(R.string.chat_setting_quit_succ));
                IMRequestUtils.doQuitDialogRequest(profileSummary.getIdentify());
            }
        });
    }
}
