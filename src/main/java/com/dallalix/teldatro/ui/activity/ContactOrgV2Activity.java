/*
 * Lets the user browse an organisation tree and pick contacts, with a row of breadcrumbs for the
 * orgs already visited above a list of child orgs and users. The first onResume loads the root
 * org. The tree and user callbacks then chain into each other, and setUserData marks the selected,
 * fixed and self entries before caching each org's result in dataMap. Later navigation through
 * getNextData reuses that cache and asks the presenter only for orgs not yet loaded. List redraws
 * go through handler messages 4097 (rebuild) and 4098 (append). Depending on type, a user tap or
 * the commit menu posts ContactTagChangedEvent with the adapter's selection and finishes, or it
 * opens the /app/MineImActivity route.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.ContactTagChangedEvent;
import com.dallalix.teldatro.ui.adapter.ContactOrgV2Adapter;
import com.dallalix.teldatro.ui.adapter.OrgTitleAdapter;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_contacts.presenter.ContactOrgPresenter;
import com.teldatro.lib_contacts.viewinterface.IContactOrgView;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.ContactOrgObj;
import com.teldatro.result.ContactOrgResult;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.DividerItemDecoration;
import com.teldatro.widget.StateView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录组织架构选择页面
 */
public class ContactOrgV2Activity extends BaseMvpActivity<IContactOrgView, ContactOrgPresenter> implements
		IContactOrgView {

	/**
	 * Intent flag key; when true, tree requests pass level 3 instead of 0 and user requests pass
	 * privilege 1.
	 */
	public static final String CONTACT_WITH_AUTHORITY = "CONTACT_WITH_AUTHORITY";

	@BindView(R.id.contact_org_title_rv)
	RecyclerView rvOrgTitle;

	@BindView(R.id.contact_org_stateview)
	StateView mStateView;
	
	@BindView(R.id.contact_org_recyclerview)
	RecyclerView mRecyclerView;
	
	@BindView(R.id.contact_org_title)
	AppCompatTextView mOrgTitle;
	
	@BindView(R.id.item_contact_org_ll_all_choose)
	LinearLayout llAllChoose;
	
	private ContactOrgV2Adapter adapter;

	/**
	 * Loaded orgs keyed by org id. setUserData fills it only while mPage is 0, and getNextData
	 * reads it so that a revisited org needs no new request.
	 */
	private Map<String, ContactOrgResult> dataMap = new HashMap<String, ContactOrgResult>();
	private ContactOrgObj orgData;
	private List<ContactOrgObj> orgList = new ArrayList<ContactOrgObj>();
	private List<User> userList = new ArrayList<User>();
	
	private List<User> mSelectList = new ArrayList<User>(); // 已选择好列表
	private List<User> mSelectUnKickList = new ArrayList<User>(); // 不能移除用户列表

	/**
	 * Makes the root load run on the first onResume only, not on every return to the screen.
	 */
	private boolean isFirst = true;
	private String realId;
	private String pid;
	private String type = "CONTACT_SINGLE"; // 选择类型
	/**
	 * Page index sent with user requests; with mLimit at 65535, almost every org fits in page 0.
	 */
	private int mPage = 0;
	private int mLimit = 65535;
	private int mTotalCount = 0;
	private boolean isShowInfo = true;
	private boolean isParent = true;
	private Map<String, List<User>> orgUsersMap = new HashMap<>();   //维护组织下的用户数据信息

	private boolean mIsEnableMe = true; // 是否显示自己本身
	private User mUser; // 自己本身用户信息
	private Map<Integer, User> mUnChangedUserMap = new HashMap<Integer, User>();  //标记不可做删除修改操作的团队成员所组成的Map
	private boolean mIsNeedAuthority = false;
	private int mHasPrivilege = 0;
	private MenuItem menuItem;

	private OrgTitleAdapter mOrgTitleAdapter;
	private List<ContactOrgObj> mOrgTitleList = new ArrayList<>();
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_contact_org_v2;
	}

	@Override
	protected void handlerLocalMessage(Message msg) {
		switch (msg.what) {
			// 刷新机构及用户列表
			case 4097:

			adapter.clearOrgList(true);
			if(!ListUtils.isEmpty(orgList)){
				adapter.setmOrgList(orgList);
			}
			adapter.clearOrgList(false);
			if(!ListUtils.isEmpty(userList)){
				adapter.setmOrgUserList(userList);
			}
			adapter.notifyDataSetChanged();
			if(adapter.getItemCount() > 0){
				mStateView.showContent();
			}else{
				mStateView.showEmptyWithMsg(getString(R.string.contact_org_no_info));
			}

			break;
			// 追加用户列表
			case 4098:

			if(!ListUtils.isEmpty(userList)){
				adapter.getmOrgUserList().addAll(userList);
				adapter.notifyDataSetChanged();
				isShowInfo = true;
			}else{
				if(isShowInfo){
					SnackbarUtils.showCommit(mToolbar, getString(R.string.contact_org_no_more));
					isShowInfo = false;
				}
			}

			break;
		}
	}

	@Override
	protected void initViews() {
		setTitle(R.string.contact_org);

		// Horizontal breadcrumb row; its data list is the navigation stack, pushed on org clicks
		// and trimmed on crumb or title clicks.
		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvOrgTitle.setLayoutManager(linearLayoutManager2);
		mOrgTitleAdapter = new OrgTitleAdapter(this, R.layout.item_org_title, mOrgTitleList);
		rvOrgTitle.setAdapter(mOrgTitleAdapter);
		mOrgTitleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Tapping the last crumb, which is the current org, does nothing. Otherwise the
				// later crumbs are dropped and that org is reloaded: with A>B>C, tapping A at 0
				// leaves A and loads A.
				if (position == mOrgTitleAdapter.getDatas().size() - 1) return;
				mOrgTitleAdapter.getDatas().removeAll(mOrgTitleAdapter.getDatas().subList(position + 1, mOrgTitleAdapter.getDatas().size()));
				mOrgTitleAdapter.notifyDataSetChanged();
				getNextData(mOrgTitleAdapter.getDatas().get(position).getId());
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		adapter = new ContactOrgV2Adapter(this,type , new ContactOrgV2Adapter.IContactOrgCallback() {
			@Override
			public void onOrgClick(ContactOrgObj org) {

				/** *
				 * 默认以机构名称进入下一个层级
				 */
				orgData = org;
				ContactOrgV2Activity.this.realId = orgData.getId();
				ContactOrgV2Activity.this.pid = orgData.getPid();
				// 刷新标题栏
				mOrgTitle.setText(orgData.getName());

				mOrgTitle.setCompoundDrawablesWithIntrinsicBounds(StringUtils.isEmpty(orgData.getPid()) ? 0 : R.drawable.contacts_back_previous, 0, 0, 0);

				isParent = orgData.isParent();
				// Reset to 0 so that setUserData caches the new org's users rather than appending
				// them to an existing entry.
				mPage = 0;
				isShowInfo = true;

				// Pushes the clicked org as a crumb and scrolls so the newest crumb stays visible.
				mOrgTitleAdapter.getDatas().add(org);
				mOrgTitleAdapter.notifyDataSetChanged();
				rvOrgTitle.getLayoutManager().scrollToPosition(mOrgTitleAdapter.getDatas().size() - 1);

				getNextData(realId);
			}

			@Override
			public void onUserClick(int position, User user) {
				// Only the types listed react to a user tap; for CONTACT_MUTI a tap posts nothing
				// and does not finish.
				switch (type) {
                    case "WORK_CIRCLE_SORT":
                    case "CONTACT_SINGLE":

						EventBus.getDefault().post(
								new ContactTagChangedEvent(type, adapter
										.getSelectUserMap()));
						finish();

						break;
					case "CONTACT_NORMAL":

						Bundle param = new Bundle();
						param.putString("USER_ID", user.id + "");
						param.putBoolean("isC2C", false);
						ARouter
								.getInstance()
								.build("/app/MineImActivity")
								.with(param)
								.navigation();

						break;
				}
			}
		});
		// Hands the intent-supplied selection to the adapter; setUserData later marks users found
		// in the adapter's selection.
		adapter.setSelectUserMap(mSelectList);
		mRecyclerView.setAdapter(adapter);
		// Must run after getIntentData, since it reads mSelectUnKickList from the intent.
		getUnChangedMap();
	}

	@Override
	protected void dealClickAction(View v) {
		
	}

	@Override
	protected void addEvents() {
		mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
			@Override
			public void onRetryClick() {
				
			}
		});
		mOrgTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pops a crumb only when the current org has a parent and more than one crumb
				// exists; getNextData then returns at once if pid is empty.
				if (!StringUtils.isEmpty(pid) && mOrgTitleAdapter.getDatas().size() > 1) {
					mOrgTitleAdapter.getDatas().remove(mOrgTitleAdapter.getDatas().size() - 1);
					mOrgTitleAdapter.notifyDataSetChanged();
				}
				getNextData(pid);
			}
		});

		llAllChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// orgUsersMap is filled only in CONTACT_MUTI mode by
				// onGetUsersIncludeChildOrgByOrgId, so in other modes this row does nothing.
				if(orgUsersMap.get(realId) != null){
					getPresenter().selectOrg(orgUsersMap.get(realId), adapter.getSelectedUsers(), mUnChangedUserMap, true);
					ToastUtil.showToast(ContactOrgV2Activity.this,getString(R.string.contactorg_allchoose,mOrgTitle.getText().toString()));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_right, menu);
		menuItem = menu.findItem(R.id.action_commit);
		menuItem.setTitle(R.string.commit);
		// Hidden in CONTACT_NORMAL mode, where user taps open a route instead of building a
		// selection.
		if(type.equals("CONTACT_NORMAL")){
			menuItem.setVisible(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_commit:
				// A click that isFastRepeatClick(600) flags as a repeat is consumed without
				// posting the event a second time.
				if (CommonUtils.isFastRepeatClick(600)) {
					return true;
				}
				EventBus.getDefault().post(new ContactTagChangedEvent(type, adapter.getSelectUserMap()));
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public ContactOrgPresenter createPresenter() {
		return new ContactOrgPresenter();
	}

	@Override
	protected void getIntentData(Bundle data) {
		// type, list and INTENT_EXTRA_LIST are read without defaults. initViews passes type and
		// mSelectList to the adapter, so these must be set before it runs.
		type = data.getString("type");
		mSelectList = (List<User>) data.getSerializable("list");
		mSelectUnKickList = (List<User>) data.getSerializable("INTENT_EXTRA_LIST");
		mIsEnableMe = data.getBoolean("CONTACT_ENABLE_MINE", true);
		mIsNeedAuthority = data.getBoolean(CONTACT_WITH_AUTHORITY, false);
		mUser = getCachedUser();
		if(mIsNeedAuthority) {
			mHasPrivilege = 1;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isFirst){
			isFirst = false;
			getOrganizesTree(null, false);
		}
	}

	/**
	 * 刷新界面数据
	 * @param id
	 * @return void
	 */
	private void getNextData(String id) {
		// An empty id, such as the root's pid, ends navigation without a request.
		if(StringUtils.isEmpty(id)) {
			return;
		}
		// A cached org is redrawn from dataMap. An uncached org is fetched. When nothing is cached
		// yet, the request uses realId, the current org, rather than id.
		if(dataMap.size() > 0) {
			ContactOrgResult result = dataMap.get(id);

			if(result == null) {
				getOrganizesTree(id, false);
				return;
			}

			orgList = result.getOrgList();
			userList = result.getUserList();

			orgData = result.getOrgData();
			realId = orgData.getId();
			pid = orgData.getPid();
			// 刷新标题栏
			mOrgTitle.setText(orgData.getName());

			mOrgTitle.setCompoundDrawablesWithIntrinsicBounds(StringUtils.isEmpty(orgData.getPid()) ? 0 : R.drawable.contacts_back_previous, 0, 0, 0);

			
			isParent = orgData.isParent();
			mTotalCount = orgData.getTotalCount();
			// Derives the last page already held: 30 users gives ceil(30/65535)-1 = 0, an empty
			// list counts as mLimit and also gives 0, and 65536 users gives 1.
			mPage = (int) Math.ceil(((double) (userList.size() > 0 ? userList.size() : mLimit)  / mLimit)) - 1;

			mHandler.sendEmptyMessage(4097);
		} else {
			getOrganizesTree(realId, false);
		}
	}
	
	/**
	 * 获取组织架构数据
	 * @return void
	 */
	private void getOrganizesTree(String parentId, boolean isLoadMore) {
		// Load-more calls keep the current list on screen instead of showing the loading state.
		if(!isLoadMore)
			mStateView.showLoading();
		getPresenter().getOrganizesTree(ContactOrgV2Activity.this, isLoadMore , parentId, 0, mIsNeedAuthority ? 3 : 0);
	}

	/**
	 * 标记已选和不可移除的用户，并缓存当前机构的数据
	 * @param list
	 * @param selectList
	 * @param isLoadMore
	 * @return void
	 */
	private void setUserData(List<User> list , List<User> selectList , final String id , final boolean isLoadMore) {
		Flowable.just(list).map(new Function<List<User> , List<User>>() {
			
			@Override
			public List<User> apply(List<User> list) throws Exception {
				// Index of the current user's entry; it is set only when mIsEnableMe is true and
				// the user is present.
				int isMine = -1;
				for(int k = 0 ; k < list.size() ; k++) {
					if(mUser != null && mUser.id == list.get(k).id && mIsEnableMe) {
						isMine = k;
					}
					// Entries are only ever marked selected or fixed here, never cleared, and they
					// are matched by user id.
					if(!ListUtils.isEmpty(selectList)) {
						for(User userDTO : selectList) {
							if(userDTO.id == list.get(k).id) {
								list.get(k).setSelected(true);
							}
						}
					}
					
					if(!ListUtils.isEmpty(mSelectUnKickList)) {
						for(User userDTO : mSelectUnKickList) {
							if(userDTO.id == list.get(k).id) {
								list.get(k).setUnChanged(true);
							}
						}
					}
				}
				// Only one entry is removed, at the last index where the current user matched.
				if(isMine != -1) {
					list.remove(isMine);
				}
				return list;
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<User>>() {

			@Override
			public void accept(List<User> list) throws Exception {
				// Page 0 stores a fresh cache entry built from orgData and orgList as they stand
				// when this runs. Later pages append to an existing entry, and the result is
				// dropped if no entry exists.
				if(mPage == 0) {
					dataMap.put(id, new ContactOrgResult(orgData,orgList, list));
					mHandler.sendEmptyMessage(4097);
				} else {
					if(dataMap.get(id) != null) {
						if(!ListUtils.isEmpty(dataMap.get(id).getUserList())) {
							dataMap.get(id).getUserList().addAll(list);
						} else {
							dataMap.get(id).setUserList(list);
						}
						mHandler.sendEmptyMessage(4098);
					}
				}
			}
		});
	}
	
	private void getUnChangedMap() {
		 
		// Keyed by user id, so a duplicate id keeps the last user in the list.
		if(!ListUtils.isEmpty(mSelectUnKickList)) {
			for(User user : mSelectUnKickList) {
				mUnChangedUserMap.put(user.id, user);
			}

		}
	}

	@Override
	public void onRefreshAdapter() {
		// Rebuilds the list from the current orgList and userList.
		mHandler.sendEmptyMessage(4097);
	}

	@Override
	public void onGetOrganizesTree(boolean isLoadMore, String orgId, String response, boolean isResult, String errorMsg) {
		if(isResult){
			// Only the "data" array is read and parsed as ContactOrgObj entries.
			JSONObject dataObject = JSONObject.parseObject(response);
			JSONArray jsonArray = dataObject.getJSONArray("data");

			List<ContactOrgObj> orgList = JSONObject.parseArray(jsonArray.toJSONString(), ContactOrgObj.class);


			if(!ListUtils.isEmpty(orgList)){
				if (StringUtils.isEmpty(orgId)) {  //  如果orgId为空则定义该机构为根机构，拿到根机构后立即获取其子级数据，并把机构列表置空
					orgData = orgList.get(0);
					realId = orgData.getId();

					// 刷新标题栏
					mOrgTitle.setText(orgData.getName());

					// The root is shown without a back arrow and becomes the first crumb. A second
					// tree request then loads its children, and that response comes back with a
					// non-empty orgId.
					mOrgTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					mOrgTitle.setVisibility(View.VISIBLE);
					mOrgTitleAdapter.getDatas().add(orgData);
					mOrgTitleAdapter.notifyDataSetChanged();
					getOrganizesTree(realId, isLoadMore);
				} else {
					this.orgList = orgList;
					getPresenter().getAllUsersByOrganizeId(ContactOrgV2Activity.this, orgId, mPage, mLimit, mHasPrivilege);
				}

			}else{
				// No child orgs: orgList is nulled so the 4097 rebuild shows only users.
				this.orgList = null;
				getPresenter().getAllUsersByOrganizeId(ContactOrgV2Activity.this, orgId, mPage, mLimit, mHasPrivilege);
			}
		}else{
			mStateView.showEmpty();
			SnackbarUtils.showCommit(mToolbar, errorMsg);
		}
	}

	@Override
	public void onGetAllUsersByOrgId(boolean isResult, List<? extends User> list, String orgId) {
		if(isResult){
			// A null result becomes an empty list so that setUserData and caching still run and
			// the empty message can appear.
			this.userList = (List<User>) list;
			if(list == null){
				this.userList = new ArrayList<User>();
			}
			setUserData(this.userList, adapter.getSelectUserMap(), orgId, true);
			//拿到用户之后就去获取其下级所有人员信息
			if(type.equals("CONTACT_MUTI")){
				// Only CONTACT_MUTI preloads the users of the whole subtree, which the select-all
				// row needs.
				getPresenter().getUsersIncludeChildOrgByOrganizeId(ContactOrgV2Activity.this,orgId);
			}
		}else{
			mStateView.showEmpty();
		}
	}

	@Override
	public void onGetUsersIncludeChildOrgByOrgId(boolean isResult, List<? extends User> list, String orgId) {
		if(isResult){
			int isMine = -1;
			for(int k = 0 ; k < list.size() ; k++) {
				if(mUser != null && mUser.id == list.get(k).id && mIsEnableMe) {
					isMine = k;
				}
			}
			// The current user is left out of the subtree list as well, matching the rule in
			// setUserData.
			if(isMine != -1) {
				list.remove(isMine);
			}
			// Stored under orgId for the select-all row, then the list is redrawn.
			orgUsersMap.put(orgId, (List<User>) list);
			mHandler.sendEmptyMessage(4097);
		}
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}

	@Override
	public void onNetDisconnected() {

	}
}
