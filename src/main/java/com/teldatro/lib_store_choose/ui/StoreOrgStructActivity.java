/*
 * Shows an organization tree one level at a time: a horizontal breadcrumb of the levels entered
 * sits above a vertical list of the current level's child organizations. Loading starts in
 * initViews with a root request to the presenter. The reply arrives in onGetOrganizesTree, which,
 * for a root reply, pushes the first organization onto the breadcrumb and requests its children,
 * and for a child reply replaces the list shown. Tapping a child appends it to the breadcrumb, and
 * tapping an earlier breadcrumb entry trims the breadcrumb back and reloads that level.
 * storeNavList, childList, orgData and realId are shared state kept in step across these
 * callbacks.
 */
package com.teldatro.lib_store_choose.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_store_choose.R;
import com.teldatro.lib_store_choose.ViewInterface.IStoreOrgChooseView;
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface;
import com.teldatro.lib_store_choose.adapter.StoreOrgNavigationAdapter;
import com.teldatro.lib_store_choose.adapter.StoreOrgStructAdapter;
import com.teldatro.lib_store_choose.model.StoreOrg;
import com.teldatro.lib_store_choose.model.StoreOrgResult;
import com.teldatro.lib_store_choose.presenter.StoreOrgChoosePresenter;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrgStructActivity extends BaseMvpActivity<IStoreOrgChooseView, StoreOrgChoosePresenter> implements IStoreOrgChooseView, StoreChooseInterface {

    /**
     * Looked up by id in initViews rather than through a binding class, so they are null until
     * initViews runs.
     */
    RecyclerView navigationRv;
    XEditText searchEdt;
    RecyclerView shopRv;
    StateView mStateView;

    private StoreOrg orgData;
    private StoreOrgStructAdapter adapter;
    private StoreOrgNavigationAdapter navAdapter;
    /**
     * Breadcrumb path from the root to the level being shown; its last entry is the organization
     * whose children are listed.
     */
    private List<StoreOrg> storeNavList = new ArrayList<>();
    private List<StoreOrg> dataList = new ArrayList<>();
    private Map<String, StoreOrgResult> dataMap = new HashMap<>();
    /**
     * Children of the current level; refilled in place by each non-root reply and handed to the
     * list adapter.
     */
    private List<StoreOrg> childList = new ArrayList<>();
    private String pid;
    private String realId;
    /**
     * Lets initViews issue the root request only once.
     */
    private boolean isFirst = true;
    /**
     * Breadcrumb index highlighted after the root reply; it stays -1 until that reply arrives.
     */
    private int currentFloor = -1;
    private HashMap<Integer,StoreOrg> floorHashMap = new HashMap<>();

    @Override
    protected void initViews() {
        setRefresh(false);
        setTitle(R.string.contact_org);
        navigationRv = findViewById(R.id.rv_navigation);
        searchEdt = findViewById(R.id.xedt_search);
        shopRv = findViewById(R.id.rv_shop_list);
        mStateView = findViewById(R.id.stateview);
        navAdapter = new StoreOrgNavigationAdapter(this, new StoreOrgNavigationAdapter.OnNavigationClickListener() {
            @Override
            public void onItemClick(int position) {
                // Entry 0 is the root level, so tapping it does nothing.
                if (position == 0) {
                    return;
                }
                // Drops the tapped entry and everything after it, then reloads the entry now last.
                // For breadcrumb [A, B, C, D], tapping position 2 removes C and D and reloads B's
                // children; tapping the last entry steps back one level.
                List<StoreOrg> fins = navAdapter.getList().subList(position, navAdapter.getList().size());
                navAdapter.getList().removeAll(fins);
                // The reply re-adds storeNavList to the breadcrumb, so it drops the same levels.
                storeNavList.retainAll(navAdapter.getList());
                navAdapter.notifyDataSetChanged();
                navigationRv.scrollToPosition(navAdapter.getItemCount() - 1);
                // Highlights the new last entry, which is the level being reloaded.
                navAdapter.setCurrentFloor(navAdapter.getItemCount() - 1);
                orgData = navAdapter.getList().get(navAdapter.getList().size() - 1);
                realId = orgData.getId();
                // A non-blank id makes the reply take the child branch, so only the list below the
                // breadcrumb is replaced.
                getOrganizesTree(realId, true);
            }
        });

        adapter = new StoreOrgStructAdapter(this, new StoreOrgStructAdapter.IContactOrgCallback() {
            @Override
            public void onOrgClick(StoreOrg item) {
                // The tapped child becomes the current level: it is appended to the breadcrumb,
                // highlighted and scrolled into view before its children are requested.
                orgData = item;
                realId = orgData.getId();
                storeNavList.add(orgData);
                navAdapter.setList(storeNavList);
                navAdapter.notifyDataSetChanged();
                navAdapter.setCurrentFloor(navAdapter.getItemCount() - 1);

                navigationRv.scrollToPosition(navAdapter.getItemCount() - 1);
                getNextOrgs(realId);
            }
        });

        if (isFirst) {
            isFirst = false;
            getOrganizesTree(null, true);
        }


        LinearLayoutManager navManager = new LinearLayoutManager(this);
        navManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigationRv.setLayoutManager(navManager);
        navigationRv.setAdapter(navAdapter);
        navAdapter.notifyDataSetChanged();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopRv.setLayoutManager(linearLayoutManager);
        shopRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void addEvents() {
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void getIntentData(Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void getNextOrgs(String parentId) {
    }

    /**
     * With isNet false only the loading state is shown and no request is made. With isNet true the
     * presenter is asked for the tree under pid, and a null pid takes the root branch when the
     * reply arrives.
     */
    public void getOrganizesTree(String pid, boolean isNet) {
        if (!isNet){
            mStateView.showLoading();
        }else {
            getPresenter().getOrganizesTree(this, isNet,pid,0,5);
        }
    }

    @Override
    public void onCombineData(List<StoreOrg> responseList, String data) {

    }

    @Override
    public void onGetDeviceList(boolean isSuccess, String msg, List<FavorShop> list) {

    }

    @Override
    public void onGetOrganizesTree(boolean isNetData, String pid, String data,boolean isSuccess,String msg) {
        if (isSuccess) {
            // The reply body is expected to hold the organizations in a data array, which is
            // parsed into StoreOrg items.
            JSONObject jsonObject = JSONObject.parseObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<StoreOrg> mOrgItems = JSONObject.parseArray(jsonArray.toJSONString(), StoreOrg.class);
            if (!ListUtils.isEmpty(mOrgItems)) {
                // 无父级 id 时为根节点：记录首层组织并继续加载其下级
                if (StringUtils.isBlank(pid)) {
                    // Only the first organization of a root reply is used; the follow-up request
                    // with its id comes back with a non-blank pid and fills the list.
                    orgData = mOrgItems.get(0);
                    realId = orgData.getId();
                    storeNavList.add(orgData);
                    currentFloor = storeNavList.size() - 1;
                    navAdapter.setCurrentFloor(currentFloor);
                    getOrganizesTree(realId,true);
                } else {
                    // Cleared and refilled in place, keeping the same list object that is passed
                    // to the list adapter below.
                    if (!ListUtils.isEmpty(childList)) {
                        childList.clear();
                    }
                    childList.addAll(mOrgItems);
                }
            }else {
                // An empty reply shows the empty state but still falls through to refresh both
                // adapters with their current lists.
                mStateView.showEmptyWithMsg(getString(R.string.store_org_no_info));
            }
            // Runs for every successful reply, so the breadcrumb and child list are redrawn and
            // the breadcrumb is scrolled to its last entry.
            navAdapter.setList(storeNavList);
            navAdapter.notifyDataSetChanged();
            adapter.setList(childList);
            adapter.notifyDataSetChanged();
            navigationRv.scrollToPosition(navAdapter.getItemCount() - 1);
        }else {
            // A failed request shows the empty state and reports the message in a snackbar on the
            // toolbar, leaving both lists as they were.
            mStateView.showEmpty();
            SnackbarUtils.showCommit(mToolbar,msg);
        }

    }

    @Override
    public void onRefreshFavorChange(int position) {

    }

    @Override
    public void onRefreshShopData(int position) {
         // Redraws only the row at that position in the child list.
         adapter.notifyItemChanged(position);
    }

    @Override
    public void onGetAllShopsByOrgId(boolean isSuccess, List<FavorShop> favorShopList, String data) {

    }

    @Override
    public StoreOrgChoosePresenter createPresenter() {
        return new StoreOrgChoosePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_org_struct;
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onRefreshDevice(int position) {

    }

    @Override
    public void onRefreshAdapter() {

    }

    @Override
    public void changeMenuItemShow(String text) {

    }

    @Override
    public void onRefreshShopFavorStatus(boolean isLogin, boolean isFavor, ImageButton imageButton) {

    }
}
