/*
 * A picker screen that shows one of three lists, chosen by an intent extra: shops (paged and
 * searchable), groups (multi-select, confirmed from a menu item) or modules (filtered from a
 * shared cache). It hands the choice back to the caller through setResult. Replies to
 * getCategoryTask are parsed into mListData or groupData, and then message 4097 (replace) or 4098
 * (append) on mHandler copies that data into the adapter and sets the pull mode. Typing in the
 * search box is debounced through searchThread. The module list reads and refills
 * WorkCircleActivity.moduleCacheList, so a filled cache is shown without any request.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.gson.BaseNetListData;
import com.teldatro.framework.abslist.ListViewDataAdapter;
import com.teldatro.framework.abslist.ViewHolderBase;
import com.teldatro.framework.abslist.ViewHolderCreator;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.model.handover.HandoverBookMoudle;
import com.teldatro.model.handover.HandoverSortModel;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkCircleListActivity extends ToolbarActivity {

    /**
     * Delay in milliseconds after the last keystroke before a search request is started.
     */
    private static final long SEARCH_PERIOD = 1000;
    public final static String HANDOVER_LIST_TYPE = "HANDOVER_LIST_TYPE";
    public final static String CACHE_GROUP = "CACHE_GROUP";
    /**
     * Values of the HANDOVER_LIST_TYPE extra; listType picks the title, request url, row behaviour
     * and result built from them.
     */
    public final static int GET_DEPARTMENT = 0;
    public final static int GET_GROUP = 1;
    public final static int GET_MODULE = 2;

    public static final String FILTER_MODULE = "FILTER_MODULE";
    public static final String IS_CREATE_NEW = "IS_CREATE_NEW";

    public static final String IS_SECRETARY = "IS_SECRETARY";

    @BindView(R.id.none_all_container)
    LinearLayout mNoneContainer;

    @BindView(R.id.none_all_des)
    TextView mNoneDataDes;

    @BindView(R.id.none_all_refresh_btn)
    Button mRefreshBtn;
    @BindView(R.id.handover_p2r_listview)
    PullToRefreshListView mP2rLayout;

    @BindView(R.id.handover_search_edittext)
    EditText mSearch;

    @BindView(R.id.handover_list_search_layout)
    FrameLayout mSearchLayout;

    private ListView mListView;
    /**
     * Shared by the row click handlers and handlerMessage, which copies mListData or groupData
     * into its data list.
     */
    private ListViewDataAdapter<HandoverSortModel> mListAdapter = null;
    private List<HandoverSortModel> mListData = new ArrayList<>();
    /**
     * Taken from data.total in the reply; once the adapter holds this many rows, pull-up loading
     * is switched off.
     */
    private int mTotalCount = 0;

    /**
     * Page number, not an offset: the request sends index * num, so index 2 with num 20 asks from
     * row 40.
     */
    private int index = 0;
    private int num = 20;

    private int listType = GET_DEPARTMENT;
    private boolean filterModule = false;


    private String searchKeyWord = "";
    /**
     * Modules that passed fileModuleData's filter, kept in the same order as the module rows so a
     * row position can be mapped back to its module.
     */
    private List<HandoverBookMoudle> filterHandoverBookMoudles = new ArrayList<>();

    private List<FavorShop> favorShops = new ArrayList<>();
    /**
     * Filled with the checked groups when the confirm item is pressed.
     */
    private List<HandoverSortModel> selectedGroups = new ArrayList<>();
    /**
     * Group rows; position 0 is the public-group entry with an empty id that parseGroupData puts
     * in front.
     */
    private List<HandoverSortModel> groupData = new ArrayList<>();

    private boolean isCreateNew = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_circle_list;
    }

    @Override
    protected void handlerMessage(Message paramMessage) {
        // 4097 replaces the adapter contents after a first page, refresh or cached load; 4098
        // appends the page just fetched by a pull-up.
        switch (paramMessage.what) {
            case 4097:
                mP2rLayout.onRefreshComplete();
                mListAdapter.getDataList().clear();
                // Group mode shows groupData, every other mode shows mListData.
                mListAdapter.getDataList().addAll(listType == GET_GROUP ? groupData : mListData);
                mListAdapter.notifyDataSetChanged();
                // The module list is never paged, so pull-up stays off there; elsewhere it stays
                // on while fewer rows than the total are shown, e.g. 20 of 45 gives BOTH.
                if (mListAdapter.getCount() >= mTotalCount || listType == GET_MODULE) {
                    mP2rLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mP2rLayout.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // An empty list swaps the list for the "no records" placeholder.
                showNoneData(mListAdapter.getCount() == 0, true);
                break;
            case 4098:
                mP2rLayout.onRefreshComplete();
                // mListData holds only the latest page here, because initListData clears it before
                // filling.
                mListAdapter.getDataList().addAll(mListData);
                mListAdapter.notifyDataSetChanged();
                if (mListAdapter.getCount() >= mTotalCount) {
                    mP2rLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;
        }
    }

    /**
     * show picks between the placeholder and the list; isOk picks the "no records" text over the
     * "load failed" text.
     */
    private void showNoneData(boolean show, boolean isOk) {
        if (show) {
            if (mNoneContainer.getVisibility() == View.GONE) {
                mNoneContainer.setVisibility(View.VISIBLE);
            }
            if (mP2rLayout.getVisibility() == View.VISIBLE) {
                mP2rLayout.setVisibility(View.GONE);
            }

            if (isOk) {
                mNoneDataDes.setText(getString(R.string.handover_no_records));
            } else {
                mNoneDataDes.setText(getString(R.string.load_failed_click_refresh));
            }

        } else {

            if (mNoneContainer.getVisibility() == View.VISIBLE) {
                mNoneContainer.setVisibility(View.GONE);
            }
            if (mP2rLayout.getVisibility() == View.GONE) {
                mP2rLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void addEvents() {
        // 设置刷新和加载更多监听器
        mP2rLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts from the first page.
                mP2rLayout.getLoadingLayoutProxy().setLastUpdatedLabel(DateFormatUtil.getLatestTime());
                index = 0;
                getCategoryTask(index, num, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; getCategoryTask steps it back if the
                // page does not load.
                index++;
                getCategoryTask(index, num, false);
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                searchKeyWord = arg0.toString();

                // Any pending search and outstanding requests are dropped, and the timer restarts,
                // so only a pause of SEARCH_PERIOD after the last edit sends a search.
                mHandler.removeCallbacks(searchThread);

                OkHttpRequest.cancelAll();

                mHandler.postDelayed(searchThread, SEARCH_PERIOD);
            }
        });
        mToolbar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tapping the toolbar scrolls the list back to the top.
                mListView.smoothScrollToPosition(0);
            }

        });
    }

    /**
     * Posted on mHandler by the search box; it always reloads from the first page with the current
     * keyword.
     */
    private Runnable searchThread = new Runnable() {

        @Override
        public void run() {
            index = 0;
            getCategoryTask(index, num, true);
        }

    };

    @Override
    protected void initViews() {
        // Read first, because everything below branches on the list type.
        listType = getIntent().getIntExtra(HANDOVER_LIST_TYPE, GET_DEPARTMENT);
        // Group rows handed in by the caller under CACHE_GROUP, the same key the confirm action
        // returns them under, so earlier check marks come back.
        groupData = (List<HandoverSortModel>) getIntent().getExtras().getSerializable(CACHE_GROUP);
        String title = "";
        switch (listType) {
            case GET_DEPARTMENT:
                title = getString(R.string.handover_list_select_shop);
                break;
            case GET_GROUP:
                break;
            case GET_MODULE:
                title = getString(R.string.handover_list_select_module);
                break;
            default:
                break;
        }

        setTitle(title);
        // The search box is shown only in shop mode.
        mSearchLayout.setVisibility(listType == GET_DEPARTMENT ? View.VISIBLE : View.GONE);

        filterModule = getIntent().getBooleanExtra(FILTER_MODULE, false);

        isCreateNew = getIntent().getBooleanExtra(IS_CREATE_NEW, false);

        mP2rLayout.getLoadingLayoutProxy().setLastUpdatedLabel(DateFormatUtil.getLatestTime());

        mP2rLayout.setPullToRefreshOverScrollEnabled(false);
        mSearch.requestFocus();
        mSearch.setHint(R.string.handover_search_department_hint);
        mListView = mP2rLayout.getRefreshableView();
        mListView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        mListView.setSelector(android.R.color.transparent);
        mListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        mListView.setFadingEdgeLength(0);
        mListView.setDivider(null);
        mListView.setDividerHeight(3);
        // One view holder serves every mode; showData branches on listType for text, check box and
        // click behaviour.
        mListAdapter = new ListViewDataAdapter<HandoverSortModel>(new ViewHolderCreator<HandoverSortModel>() {
            @Override
            public ViewHolderBase<HandoverSortModel> createViewHolder() {
                return new ViewHolderBase<HandoverSortModel>() {
                    private LinearLayout mContainer;
                    private TextView mListItem;
                    private CheckBox mChecker;
                    private ColorStateList mListItemColors;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View layout = layoutInflater.inflate(R.layout.list_item_workcirclelist, null, false);
                        mListItem = (TextView) layout.findViewById(R.id.handoverlist_text);
                        // The layout's own text colours are kept so a recycled row can drop the
                        // orange highlight again.
                        mListItemColors = mListItem.getTextColors();
                        mContainer = (LinearLayout) layout.findViewById(R.id.handoverlist_layout);
                        mChecker = (CheckBox) layout.findViewById(R.id.handoverlist_checker);
                        return layout;
                    }

                    @Override
                    public void showData(final int position, final HandoverSortModel itemData) {
                        if (listType != GET_GROUP) {
                            if (!TextUtils.isEmpty(itemData.getName())) {
                                mListItem.setText(itemData.getName());
                            }
                            // Single-choice modes: a tap returns the tapped row to the caller and
                            // closes the screen.
                            mContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    if (mListAdapter == null || ListUtils.isEmpty(mListAdapter.getDataList())) {
                                        return;
                                    }

                                    Intent intent = new Intent();
                                    intent.putExtra("RESULT_HANDOVER_LIST",
                                            new HandoverSortModel(mListAdapter.getDataList().get(position).getId(), mListAdapter.getDataList().get(position).getName(), mListAdapter.getDataList().get(position).getMoudleType()));
                                    // For modules, the row id is matched against the filtered
                                    // modules to flag a secretary-only module in the result.
                                    if (listType == GET_MODULE) {
                                        for (int i = 0; i < filterHandoverBookMoudles.size(); i++) {
                                            if (String.valueOf(filterHandoverBookMoudles.get(i).getId()).equals(itemData.getId())) {
                                                if (filterHandoverBookMoudles.get(i).getIsSecretary() == 1) {
                                                    intent.putExtra(IS_SECRETARY, true);
                                                }
                                                break;
                                            }
                                        }

                                    }

                                    // When an "all" row sits at position 0 (not create-new and
                                    // filterModule), rows sit one place after their module, so
                                    // tapping position 3 maps to module 2. Tapping "all" gives -1,
                                    // and the trailing "none" row in create-new mode equals the
                                    // list size; neither adds MODULE_SELECT.
                                    int modulePosition = (!isCreateNew && filterModule) ? position - 1 : position;
                                    if (modulePosition >= 0 && filterHandoverBookMoudles.size() > modulePosition) {
                                        intent.putExtra("MODULE_SELECT", (Serializable) filterHandoverBookMoudles.get(modulePosition));
                                    }

                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            // The group with id "1" is drawn in orange; every other row gets the
                            // saved colours back, which recycled views need.
                            if (itemData.getId().equals("1")) {
                                mListItem.setTextColor(getResources().getColor(R.color.message_orange));
                            } else {
                                mListItem.setTextColor(mListItemColors);
                            }
                            if (!TextUtils.isEmpty(itemData.getName())) {
                                mListItem.setText(itemData.getName());
                            }
                            mChecker.setVisibility(View.VISIBLE);
                            mChecker.setChecked(itemData.isChecked());
                            mContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    // Position 0 is the public group: checking it unchecks every
                                    // group with a non-blank id, so it is chosen alone.
                                    if (position == 0) {
                                        itemData.setChecked(!itemData.isChecked());
                                        // "公开群"的处理，每次只有这一个和普通群能够选择
                                        if (itemData.isChecked()) {
                                            for (HandoverSortModel group : groupData) {
                                                // 其他普通群不可以被选中
                                                if (!StringUtils.isBlank(group.getId()))
                                                    group.setChecked(false);
                                            }
                                        }
                                    } else {
                                        // Toggling any ordinary group clears the public group,
                                        // keeping the two kinds exclusive.
                                        itemData.setChecked(!itemData.isChecked());
                                        if (groupData.get(0).isChecked()) {
                                            groupData.get(0).setChecked(false);
                                        }
                                    }
                                    // Redraws so every check box reflects the changed flags.
                                    mListAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                    }
                };
            }
        }, this);
        mListView.setAdapter(mListAdapter);
        // Module and group lists are never paged, so only pull-down is allowed.
        if (listType == GET_MODULE || listType == GET_GROUP) {
            mP2rLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // A refresh is started after a short delay when the mode has no cached data. Otherwise the
        // cached rows are shown at once through message 4097 without a request.
        if (listType == GET_DEPARTMENT || (listType == GET_MODULE && WorkCircleActivity.moduleCacheList.size() == 0) || (listType == GET_GROUP && groupData.size() == 0)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mP2rLayout.setRefreshing();
                }
            }, 500);
        } else {
            // Module rows are rebuilt from the shared cache; passing null leaves the cache as it
            // is.
            if (listType == GET_MODULE) fileModuleData(null);
            mHandler.sendEmptyMessage(4097);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the request for the current listType. Shop mode sends offset index * num, page size
     * and keyword; group mode sends only the keyword; module mode sends only the token. isDown
     * tells the reply whether to replace or append.
     */
    private void getCategoryTask(int index, int num, final boolean isDown) {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        String url = "";
        switch (listType) {
            case GET_DEPARTMENT:
                url = "service/getUserShopList.action";
                params.addBodyParameter("index", index * num);
                params.addBodyParameter("num", num);
                params.addBodyParameter("containDevice", 0);
                params.addBodyParameter("name", searchKeyWord);
                break;
            case GET_GROUP:
                params.addBodyParameter("groupName", searchKeyWord);
                url = "service/getUserGroups.action";
                break;
            case GET_MODULE:
                url = "service/getMoudlesByGroupId.action";
                break;
            default:
                break;
        }
        // The token is attached only when a user is cached.
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        OkHttpRequest.post(url, params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                // Set only after a shop page is parsed; it decides between appending and rolling
                // the page back.
                boolean loaded = false;
                try {
                    // The group reply is a bare JSON array; the other replies are an object with
                    // result and data.total.
                    if (listType == GET_GROUP) {
                        parseGroupData(JSON.parseArray(s));
                    } else {
                        JSONObject json = JSONObject.parseObject(s);
                        String result = json.getString("result");
                        // For any result other than "ok" nothing is parsed, but the finally block
                        // still runs.
                        if (result.equals("ok")) {
                            mTotalCount = json.getJSONObject("data").getInteger("total");
                            if (listType == GET_MODULE) {
                                parseModuleData(s);
                            } else {
                                BaseNetData<BaseNetListData<FavorShop>> data = JSON.parseObject(s, new TypeReference<BaseNetData<BaseNetListData<FavorShop>>>() {
                                });
                                if (data != null) {
                                    if (StringUtils.isResultOk(data.getResult())) {
                                        favorShops.clear();
                                        // The list is replaced by the page's own list rather than
                                        // merged.
                                        favorShops = data.getData().getData();
                                        initListData();
                                        loaded = true;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    TLog.e("Exception", e.toString());
                } finally {
                    // A pull-down always posts 4097, even after a parse error, so the list is
                    // redrawn from whatever data is held. A pull-up appends only when a shop page
                    // loaded; otherwise the page number is stepped back so the next pull-up asks
                    // for the same page again.
                    if (isDown) {
                        mHandler.sendEmptyMessage(4097);
                    } else if (loaded) {
                        mHandler.sendEmptyMessage(4098);
                    } else {
                        WorkCircleListActivity.this.index--;
                        mP2rLayout.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failed pull-up steps the page back; a failed pull-down leaves it at 0.
                if (!isDown) {
                    WorkCircleListActivity.this.index--;
                }
                mP2rLayout.onRefreshComplete();
            }
        });

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Turns favorShops into shop rows. With filterModule set it first adds an "all" row, or a
     * "none" row for create-new. Only shop mode adds items from the reply.
     */
    private void initListData() {
        mListData.clear();
        if (filterModule) {
            // Limited to the first page so the extra row is not repeated on later pages.
            if (index == 0) mListData.add(new HandoverSortModel("", getString(isCreateNew ? R.string.handover_null : R.string.handover_all)));
        }
        switch (listType) {
            case GET_DEPARTMENT:
                for (FavorShop shop : favorShops) {
                    mListData.add(new HandoverSortModel(shop.getId() + "", shop.getName()));
                }
                break;
            case GET_MODULE:
            default:
                break;
        }

    }

    /**
     * A module reply replaces the shared cache and the filtered list completely.
     */
    private void parseModuleData(String s) {
        ResponseData<HandoverBookMoudle> data = DataProvider.getInstance().providerHandoverBookModule(this, s);
        WorkCircleActivity.moduleCacheList.clear();
        filterHandoverBookMoudles.clear();
        fileModuleData(data.getResponseEntity().getSuccessList());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The confirm item exists only in group mode; other modes return their result straight
        // from a row tap.
        if (listType != GET_GROUP) {
            return false;
        } else {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_right, menu);
            menu.findItem(R.id.action_commit).setTitle(getString(R.string.handover_confirm));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_commit) {
            final Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (listType == GET_GROUP) {
                // The whole group list, check states included, goes back so the caller can hand it
                // in again under CACHE_GROUP.
                bundle.putSerializable(CACHE_GROUP, (Serializable) groupData);
            }
            // Every checked group, the public entry included, is collected into the result.
            for (HandoverSortModel model : groupData) {
                if (model.isChecked()) {
                    selectedGroups.add(model);
                }
            }
            bundle.putSerializable("SELECTED_GROUPS", (Serializable) selectedGroups);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Rebuilds mListData and filterHandoverBookMoudles from the shared cache, adding list to the
     * cache first when it is not null.
     */
    private void fileModuleData(List<HandoverBookMoudle> list) {
        filterHandoverBookMoudles.clear();
        mListData.clear();
        if (list != null) WorkCircleActivity.moduleCacheList.addAll(list);

        for (HandoverBookMoudle modul : WorkCircleActivity.moduleCacheList) {
            int moduId = modul.getId();
            boolean isFilter = false;
            if (isCreateNew) {
                // In create-new mode only types up to 1 and type 4 pass; otherwise any
                // non-negative type passes, e.g. type 3 shows when browsing but not when creating.
                isFilter = modul.getMoudleType() <= 1 || modul.getMoudleType() == 4;
            } else {
                isFilter = modul.getMoudleType() >= 0;
            }

            if (isFilter) {
                // Secretary-only modules are skipped in create-new mode unless
                // WorkCircleActivity.isSecretary is set, and their rows carry no module type.
                if (modul.getIsSecretary() == 1) {   //秘书专属
                    if (WorkCircleActivity.isSecretary || !isCreateNew) {
                        mListData.add(new HandoverSortModel(moduId + "", modul.getName()));
                    } else {
                        continue;
                    }
                } else {
                    mListData.add(new HandoverSortModel(moduId + "", modul.getName(), modul.getMoudleType()));
                }
                // Added in the same order as the rows, which the click handler relies on to map
                // positions.
                filterHandoverBookMoudles.add(modul);
            }
        }
        // "All" goes first when browsing with filterModule set, and "none" goes last in create-new
        // mode; the click handler's position shift depends on this placement.
        if (!isCreateNew && filterModule) {
            mListData.add(0, new HandoverSortModel("", getString(R.string.handover_all)));
        }
        if (isCreateNew) {
            mListData.add(new HandoverSortModel("", getString(R.string.handover_null)));
        }
    }

    /**
     * Rebuilds groupData from each element's id and name, then puts the public-group entry with an
     * empty id at position 0, which the row click treats as an exclusive choice.
     */
    private void parseGroupData(JSONArray array) {
        groupData.clear();
        for (int i = 0; i < array.size(); i++) {
            groupData.add(new HandoverSortModel(array.getJSONObject(i).getInteger("id") + "",
                    array.getJSONObject(i).getString("name")));
        }
        groupData.add(0, new HandoverSortModel("", getString(R.string.handover_group_public)));
    }

}
