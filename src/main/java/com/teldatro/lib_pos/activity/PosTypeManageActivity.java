/*
 * Runs a screen for listing, searching, adding, renaming and deleting POS goods categories, with
 * every change sent to the server and followed by a reload. getCategory fills the list and
 * replaces the adapter. The search watcher filters a master copy of that list. The options-menu
 * item toggles edit mode through changeUi and the isEditeMode flag, and edit mode shows the bottom
 * bar. In that bar, mutiUpdate reads the adapter's checked ids and edited names and sends them as
 * one single or batch update request; on success the request reloads the list.
 */
package com.teldatro.lib_pos.activity;

import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.R2;
import com.teldatro.lib_pos.adapter.PosManageAdapter;
import com.teldatro.lib_pos.dialog.AddTypeDialog;
import com.teldatro.lib_pos.event.CheckCategoryEvent;
import com.teldatro.model.ungroup.GoodType;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.widget.LiveListDividerItemDecoration;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for both the add-category dialog and the adapter's per-row delete, so both
 * paths end in the request methods of this class.
 */
public class PosTypeManageActivity extends ToolbarActivity implements AddTypeDialog.OnAddGoodTypeListener, PosManageAdapter.OnDeleteTypeListener {

    @BindView(R2.id.pos_manage_addtype)
    LinearLayout llAddType;

    @BindView(R2.id.pos_manage_recy)
    PullToRefreshRecycleView mPullToRefreshRecycleView;
    @BindView(R2.id.llbottom)
    LinearLayout llBottom;
    @BindView(R2.id.tvchosedes)
    TextView tvDes;
    @BindView(R2.id.tvmutidelete)
    TextView tvMutidelete;
    @BindView(R2.id.tvfinish)
    TextView tvFinish;
    @BindView(R2.id.tvaddname)
    TextView tvAddCategory;
    @BindView(R2.id.popwindow_live_search_edit)
    XEditText etSearch;
    @BindView(R2.id.tv_total_num)
    TextView tvTotal;
    @BindView(R2.id.live_comment_list_stateview)
    StateView mListStateview;
    @BindView(R2.id.tv_add_icon)
    TextView tvAddIcon;


    /**
     * The inner list of the pull-to-refresh widget; initViews assigns it, and each successful load
     * gives it a new adapter.
     */
    private RecyclerView mRecycleView;
    private PosManageAdapter posManageAdapter;
    /**
     * The list last returned by the server; onDeleteType reads rows from it by position.
     */
    private List<GoodType> goodTypeList = new ArrayList<>();
    /**
     * Master copy of the loaded categories that the search filter reads from; getCategory refills
     * it item by item on each successful load.
     */
    private List<GoodType> allCategoryList = new ArrayList<>();
    /**
     * Reused result buffer for the search filter, cleared before each new query.
     */
    private List<GoodType> searchedList = new ArrayList<>();
    /**
     * True while the list is in edit mode; changeUi reads it to decide which way to toggle.
     */
    private boolean isEditeMode = false;
    private MenuItem menuItem;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_postypemanage;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.title_postypemanage));
        mRecycleView = mPullToRefreshRecycleView.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LiveListDividerItemDecoration liveListDividerItemDecoration = new LiveListDividerItemDecoration(this, R.color.divider_cccccc, R.dimen.divider_height);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.addItemDecoration(liveListDividerItemDecoration);
        // Posts a zero selection count, the event type handled by onEventMainThread, so the
        // selection label starts at 0.
        EventBus.getDefault().post(new CheckCategoryEvent(0));
        setTotalNum(0);
        // After a 500 ms delay the list is put into its refreshing state, which starts the first
        // load.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshRecycleView.setRefreshing();
            }
        }, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckCategoryEvent event) {
        if (event != null) {
            String number = String.valueOf(event.getNumber());
            StringBuffer lsitTitleStr = new StringBuffer();
            String chooseString = getResources().getString(R.string.pos_manage_choose);
            String geString = getResources().getString(R.string.pos_manage_ge);
            lsitTitleStr.append(chooseString).append(number).append(geString);
            SpannableStringBuilder style = new SpannableStringBuilder(lsitTitleStr);
            // Colours only the number, which sits right after the "choose" text; for a count of 3
            // and a prefix of length n, the span covers [n, n+1).
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)), chooseString.length(), chooseString.length() + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDes.setText(style);
        }
    }

    @Override
    protected void addEvents() {
        llAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity as the listener, so the name typed in the dialog arrives in
                // onAddGoodType.
                AddTypeDialog dialog = new AddTypeDialog(PosTypeManageActivity.this, PosTypeManageActivity.this);
                dialog.show();
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish saves the edited names and leaves edit mode.
                mutiUpdate(false);
            }
        });
        tvMutidelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the checked categories as a delete request.
                mutiUpdate(true);
            }
        });

        etSearch.setOnXEditTextChangedListener(new MyTextWatchListener());

        //设置下拉刷新
        mPullToRefreshRecycleView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down reloads the whole category list from the server; pull-up does nothing.
                getCategory();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
    }

    @Override
    protected void handlerMessage(Message msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_right, menu);
        menuItem = menu.findItem(R.id.action_commit);
        menuItem.setTitle(R.string.pos_manage_edit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            // The menu item is a toggle: with isEditeMode false changeUi enters edit mode and the
            // title becomes cancel, and with it true changeUi leaves edit mode.
            changeUi(isEditeMode, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAddGoodType(String name) {
        addGoddType(name);
    }

    /**
     * Takes the current mode, not the target one: false switches into edit mode and true switches
     * out. Both branches do nothing until a list has loaded and created the adapter.
     */
    private void changeUi(boolean isEdite, boolean isForce) {
        if (!isEdite) {
            if (posManageAdapter == null) {
                return;
            }
            // In edit mode the search watcher is detached and pull-to-refresh is disabled, so the
            // list can't be filtered or reloaded during a selection; the else branch restores
            // both.
            etSearch.setOnXEditTextChangedListener(null);
            mPullToRefreshRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);
            //取消
            menuItem.setTitle(getString(R.string.cancel));
            posManageAdapter.setMode(true, isForce);
            llBottom.setVisibility(View.VISIBLE);
            isEditeMode = true;
            tvAddIcon.setTextColor(getResources().getColor(R.color.comments_reply_edit_border));
            llAddType.setEnabled(false);
            etSearch.getXEditText().setEnabled(false);
            tvAddCategory.setTextColor(getResources().getColor(R.color.comments_reply_edit_border));
        } else {
            if (posManageAdapter == null) {
                return;
            }
            etSearch.setOnXEditTextChangedListener(new MyTextWatchListener());
            mPullToRefreshRecycleView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            isEditeMode = false;
            menuItem.setTitle(getString(R.string.pos_manage_edit));
            posManageAdapter.setMode(false, isForce);
            llBottom.setVisibility(View.GONE);
            llAddType.setEnabled(true);
            etSearch.getXEditText().setEnabled(true);
            tvAddCategory.setTextColor(getResources().getColor(R.color.main_text_yellow_color));
            tvAddIcon.setTextColor(getResources().getColor(R.color.main_text_yellow_color));
        }
    }

    private void setTotalNum(int total) {
        String totalStr = String.valueOf(total);
        String listTitle = String.format(getResources().getString(R.string.pos_manage_mqpl), totalStr);
        StringBuffer lsitTitleStr = new StringBuffer(listTitle);
        SpannableStringBuilder style = new SpannableStringBuilder(lsitTitleStr);
        // Colours the first occurrence of the number in the formatted text; for total 12 the span
        // runs from indexOf("12") over two characters.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)), lsitTitleStr.indexOf(totalStr), lsitTitleStr.indexOf(totalStr) + totalStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotal.setText(style);
    }

    /**
     * 批量更新：完成或删除
     *
     * @param isDelete true 为删除，false 为保存修改
     */
    private void mutiUpdate(boolean isDelete) {
        // Empties the search box first so that the list reloaded afterwards is not shown filtered.
        etSearch.setXEditTextContent("");
        Map<Integer, Integer> checkedData = posManageAdapter.getCheckedData();
        Map<Integer, String> nameList = posManageAdapter.getNameMap();
        //没有需要提交的内容时，直接显示原始列表数据
        if (nameList.size() == 0 && !isDelete) {
            changeUi(isEditeMode, true);
            getCategory();
            return;
        }
        if (checkedData.size() == 0) {
            changeUi(isEditeMode, true);
            getCategory();
            return;
        }
        // Resets the selection label to 0 before the request is sent.
        EventBus.getDefault().post(new CheckCategoryEvent(0));
        //一个
        if (checkedData.size() == 1) {
            String categoryName = null;
            int position = 0;
            int id = 0;
            Set<Integer> set = checkedData.keySet();
            for (Integer integer : set) {
                id = integer;
                position = checkedData.get(id);
                categoryName = nameList.get(id);
            }
            changeUi(isEditeMode, true);
            deleteCategorySingle(position, isDelete, categoryName, id);
        } else {
            //删除
            if (isDelete) {
                // For a batch delete, each checked id becomes a GoodType with only id and
                // isDelete=1 set.
                List<GoodType> nlsit = new ArrayList<>();
                Set<Integer> set = checkedData.keySet();
                for (Integer integer : set) {
                    GoodType mainData = new GoodType();
                    int id = integer;
                    mainData.setId(id);
                    mainData.setIsDelete(1);
                    nlsit.add(mainData);
                }
                deleteCategoryBatch(nlsit);
            } else {
                List<GoodType> nlsit = new ArrayList<>();
                // For a batch save, the entries come from the name map when there are at least as
                // many checked ids as names, and from the checked ids otherwise; each entry
                // carries its name from the name map and isDelete=0.
                if (checkedData.size() >= nameList.size()) {
                    Set<Integer> set = nameList.keySet();
                    for (Integer integer : set) {
                        GoodType mainData = new GoodType();
                        int id = integer;
                        mainData.setId(id);
                        mainData.setCategoryName(nameList.get(id));
                        mainData.setIsDelete(0);
                        nlsit.add(mainData);
                    }
                } else {
                    Set<Integer> set = checkedData.keySet();
                    for (Integer integer : set) {
                        GoodType mainData = new GoodType();
                        int id = integer;
                        mainData.setId(id);
                        mainData.setCategoryName(nameList.get(id));
                        mainData.setIsDelete(0);
                        nlsit.add(mainData);
                    }
                }
                deleteCategoryBatch(nlsit);
            }
        }
    }

    /**
     * Posts the new name with the cached user's token; without a cached user nothing is sent. A
     * reply with status 24577 reloads the list, and any other status shows the server's failure
     * message.
     */
    private void addGoddType(String name) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());
        params.addBodyParameter("categoryName", name);

        OkHttpRequest.post(false, "service/saveIposCategory.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData r = DataProvider.getInstance().savePosCategory(PosTypeManageActivity.this, responseInfo);
                if (r.getStatusCode() == 24577) {
                    getCategory();
                } else {
                    CommonUtils.showToast(PosTypeManageActivity.this, r.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int error, String msg) {
                CommonUtils.showToast(PosTypeManageActivity.this, msg);
            }
        });
    }

    /**
     * Loads all categories for the cached user's token. Without a cached user, it ends the refresh
     * spinner and stops.
     */
    private void getCategory() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() == null) {
            mPullToRefreshRecycleView.onRefreshComplete();
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());

        OkHttpRequest.post(false, "service/queryAllIposCategory.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                mPullToRefreshRecycleView.onRefreshComplete();
                // Turns pull-down back on, which edit mode had disabled.
                mPullToRefreshRecycleView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                ResponseData<GoodType> r = DataProvider.getInstance().providerGetAllPosCategory(PosTypeManageActivity.this, responseInfo);
                    if (r.getStatusCode() == 24577) {
                        // Replaces the list with the server result, refills the master copy and
                        // builds a new adapter each time, so any checked or edited state from edit
                        // mode is dropped.
                        goodTypeList = r.getResponseEntity().getSuccessList();
                        allCategoryList.clear();
                        for (int i = 0; i < goodTypeList.size(); i++) {
                            allCategoryList.add(goodTypeList.get(i));
                        }
                        posManageAdapter = new PosManageAdapter(PosTypeManageActivity.this, R.layout.item_postypemanage, goodTypeList);
                        posManageAdapter.setListener(PosTypeManageActivity.this);
                        mRecycleView.setAdapter(posManageAdapter);
                        setTotalNum(goodTypeList.size());
                    } else {
                        CommonUtils.showToast(PosTypeManageActivity.this, r.getResponseEntity().getFailureMsg());
                    }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int error, String msg) {
                // A failed request only stops the spinner; no message is shown.
                mPullToRefreshRecycleView.onRefreshComplete();
            }
        });
    }

    /**
     * Sends one update with the token, name and id. The isDelete=1 parameter is added only for a
     * delete, so the same request without it saves a rename. The position parameter is not sent.
     */
    private void deleteCategorySingle(int position, boolean isDelete, String categoryName, int id) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());
        params.addBodyParameter("categoryName", categoryName);
        params.addBodyParameter("id", id);
        if (isDelete) {
            params.addBodyParameter("isDelete", 1);
        }
        OkHttpRequest.post(false, "service/updateIposCategory.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData r = DataProvider.getInstance().updatePosCategory(responseInfo);
                if (r.getStatusCode() == 24577) {
                    getCategory();
                } else {
                    CommonUtils.showToast(PosTypeManageActivity.this, r.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int error, String msg) {
                CommonUtils.showToast(PosTypeManageActivity.this, msg);
            }
        });
    }

    /**
     * Sends the whole list as one request: fastjson serialises it into the jsonStr parameter.
     */
    private void deleteCategoryBatch(List<GoodType> list) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());
        params.addBodyParameter("jsonStr", JSON.toJSONString(list));
        OkHttpRequest.post(false, "service/updateIposCategoryBatch.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData r = DataProvider.getInstance().updatePosCategory(responseInfo);
                    if (r.getStatusCode() == 24577) {
                        // On success leaves edit mode before reloading; in the single-entry path,
                        // mutiUpdate leaves edit mode before the request.
                        changeUi(isEditeMode, true);
                        getCategory();
                    } else {
                        CommonUtils.showToast(PosTypeManageActivity.this, r.getResponseEntity().getFailureMsg());
                    }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int error, String msg) {
                CommonUtils.showToast(PosTypeManageActivity.this, msg);
            }
        });
    }

    @Override
    public void onDeleteType(int position) {
        // Row delete from the adapter; name and id are read from goodTypeList at the given
        // position and sent as a single delete.
        deleteCategorySingle(position, true, goodTypeList.get(position).getCategoryName(), goodTypeList.get(position).getId());
    }

    /**
     * 搜索框输入监听，按名称过滤列表
     */
    class MyTextWatchListener implements XEditText.onXEditTextChangedListener {

        /**
         * Runs after each edit of the search box, and does nothing until the first list has
         * loaded.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // 列表尚未加载时无可过滤的数据
            if (posManageAdapter == null) {
                return;
            }
            // An empty query shows the full master list again and its count.
            if (TextUtils.isEmpty(s.toString()) || s.toString().equals("")) {
                posManageAdapter.setData(allCategoryList);
                mListStateview.showContent();
                setTotalNum(allCategoryList.size());
            } else {
                searchedList.clear();
                for (int i = 0; i < allCategoryList.size(); i++) {
                    // Matching is a plain substring test on the trimmed query and is
                    // case-sensitive; for example, the query " ab " becomes "ab" and matches
                    // "cab".
                    if (allCategoryList.get(i).getCategoryName().contains(s.toString().trim())) {
                        searchedList.add(allCategoryList.get(i));
                    }
                }
                // An empty result switches the state view to its empty state, while the adapter
                // still receives the empty list and the total shows 0.
                if (searchedList.size() == 0) {
                    mListStateview.showEmpty();
                } else {
                    mListStateview.showContent();
                }
                posManageAdapter.setData(searchedList);
                setTotalNum(searchedList.size());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }
}
