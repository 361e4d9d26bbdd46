/*
 * Shows the shops for one tag in a pull-to-refresh grid and fetches them from
 * service/getTagShops.action in pages of 20. The tag id and title arrive as intent extras. A pull
 * down resets paging and replaces the list, while a pull up appends the next page. The network
 * callback stores the page in mShopList and mTotalCount, then posts message 4097, 4098 or 4099, so
 * handlerLocalMessage updates the grid and the empty or failure state. Tapping a shop opens video
 * playback of its devices.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.UserShopTagAdapter;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.framework.widgets.ObservableScrollView;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.TLog;
import com.teldatro.widget.ProgressTypeLayout;

import java.util.List;

public class LeableShopActivity extends ToolbarActivity {
    private String TAG = LeableShopActivity.class.getSimpleName();

    @BindView(R.id.leableshop_shop_gv)
    NoneScrollGridView mLiveListGv;
    @BindView(R.id.leableshop_scrollview)
    ObservableScrollView mLiveListOsv;
    @BindView(R.id.leableshop_page_layout)
    ProgressTypeLayout mDataLayout;

    /**
     * Intent extra keys that callers use to pass the tag id, an int, and the tag name shown as the
     * title.
     */
    public static final String  INTENT_SHOPLEABLE="INTENT_SHOPLEABLE";
    public static final String INTENT_LEABLENAME="INTENT_LEABLENAME";

    private UserShopTagAdapter adapter;
    /**
     * Latest page from the server. The request callback writes it and the handler message that
     * follows reads it.
     */
    private List<FavorShop> mShopList;
    private int leableId = 0;
    private String leablename;
    /**
     * Zero-based page number. The request offset is mPage * num, so page 2 with 20 per page asks
     * from index 40. It advances only after a successful response.
     */
    private int mPage = 0;
    private int num=20;
    /**
     * Total count reported by the server. It is compared with the adapter's item count to decide
     * whether pulling up for more is still allowed.
     */
    private int mTotalCount = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_leableshop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so leableId and leablename are already set during
        // the base class's setup. A missing tag id falls back to 0.
        leableId = getIntent().getIntExtra(INTENT_SHOPLEABLE,0);
        leablename = getIntent().getStringExtra(INTENT_LEABLENAME);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handlerLocalMessage(Message message) {
        switch (message.what) {
            // Refresh result: drops the old items and replaces them with the new page, or shows
            // the empty state if the page has none.
            case 4097:
                if (adapter != null && !adapter.getList().isEmpty()) {
                    adapter.getList().clear();
                }
                if (!ListUtils.isEmpty(mShopList)) {
                    mDataLayout.showContent();
                    adapter.getList().addAll(mShopList);
                    adapter.notifyDataSetChanged();
                } else {
                    mDataLayout.showEmpty(getResources().getDrawable(R.drawable.error_no_file), null, getString(R.string.shop_search_none));
                }
                mLiveListOsv.onRefreshComplete();
                // Once every item is loaded, only pull-down stays enabled. With a total of 45,
                // showing 45 items disables pull-up, while 40 of 45 keeps both directions.
                if(adapter.getCount() >= mTotalCount){ // 所有数据加载完成
                    mLiveListOsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else{
                    mLiveListOsv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                break;
            case 4098:
                // Load-more result: appends the page to the existing items. An empty page leaves
                // the grid as it was but still updates the pull mode.
                if (mShopList != null && !mShopList.isEmpty()) {
                    mDataLayout.showContent();
                    adapter.getList().addAll(mShopList);
                    adapter.notifyDataSetChanged();
                }
                mLiveListOsv.onRefreshComplete();
                // 所有数据加载完成
                if(adapter.getCount() >= mTotalCount){
                    mLiveListOsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else{
                    mLiveListOsv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                break;
            case 4099 :
                // Failure: replaces the content with the failure state and the
                // load_failed_drop_refresh text.
                mDataLayout.showEmpty(getResources().getDrawable(R.drawable.error_load_failure), null, getString(R.string.load_failed_drop_refresh));
                break;
            default:
                break;
        }
    }

    @Override
    protected void addEvents() {
        mLiveListOsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to page 0 first makes the request start at index 0 and makes the
                // handler replace the list rather than append.
                mPage = 0;
                getTagShopList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getTagShopList(false);
            }
        });

        mLiveListGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's own list, which the handler keeps in the same
                // order as the grid.
                readyGo2Play(adapter.getList().get(position));
            }
        });
    }

    private void getTagShopList(final boolean isRefresh) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        // Without a cached user no request is sent. The refresh indicator is stopped and the
        // failure state is shown.
        if(getCachedUser()== null) {
            mLiveListOsv.onRefreshComplete();
            mHandler.sendEmptyMessage(4099);
            return;
        }
        params.addBodyParameter("tagId", leableId);
        params.addBodyParameter("index", mPage * num);
        params.addBodyParameter("num", num);
        OkHttpRequest.post(false,"service/getTagShops.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseData<FavorShop> data = DataProvider.getInstance().providerFavorShopListData(LeableShopActivity.this, response);
                // Only status 24577 counts as success. Any other code shows the server's failure
                // message as a toast and falls to the failure state.
                if (data.getStatusCode() == 24577) {
                    mTotalCount = data.getResponseEntity().getTotalCount();
                    mShopList = data.getResponseEntity().getSuccessList();
                    if (isRefresh){
                        mHandler.sendEmptyMessage(4097);
                    }else {
                        mHandler.sendEmptyMessage(4098);
                    }
                    // Incremented after the message is posted, so the next pull-up asks for the
                    // following page.
                    mPage++;
                } else {
                    CommonUtils.showToast(LeableShopActivity.this, data.getResponseEntity().getFailureMsg());
                    mLiveListOsv.onRefreshComplete();
                    mHandler.sendEmptyMessage(4099);
                }
            }

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                // A network failure leaves mPage unchanged, so a retry requests the same page
                // again.
                TLog.d(TAG, "code --> " + errorNo + " msg --> " + errorMsg);
                mLiveListOsv.onRefreshComplete();
                mHandler.sendEmptyMessage(4099);
            }
        });
    }


    @Override
    protected void initViews() {
        setTitle(leablename);

        adapter = new UserShopTagAdapter(this);
        mLiveListGv.setAdapter(adapter);

        // The first load is not requested here. After 500 ms the scroll view is put into its
        // refreshing state.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLiveListOsv.setRefreshing();
            }
        }, 500);
    }

    private void readyGo2Play(FavorShop shop) {
        List<Device> devices = shop.getDevices();
        // A shop with no devices cannot be played, so a snackbar is shown instead of navigating.
        if (ListUtils.isEmpty(devices)) {
            SnackbarUtils.showCommit(mLiveListOsv, getString(R.string.problem_operate_video_error));
            return;
        }
        // Playback starts at the first device, index 0, and passes along the shop's name and id.
        CommonIntentUtils.goToPlayVideo(this, devices, 0, shop.getName(), shop.getId());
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
}
