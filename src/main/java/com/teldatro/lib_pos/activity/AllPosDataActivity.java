/*
 * Shows a paged list of records for one shop, whose id comes from the intent extras, in a
 * pull-to-refresh list. Pulling down resets the page number and replaces the whole list through
 * getShopsPos. Pulling up first raises the page number, then loadMorePos appends the next page and
 * steps the number back when nothing new arrives. posItemList is shared with the adapter, and both
 * load paths update it. Tapping a row opens one of two entry screens depending on its type. A
 * scroll listener shows or hides a back-to-top button.
 */
package com.teldatro.lib_pos.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.R2;
import com.teldatro.lib_pos.adapter.PosListAdapter;
import com.teldatro.listener.EndlessRecyclerOnScrollListener;
import com.teldatro.listener.OnPosListScrollListener;
import com.teldatro.model.ungroup.PosItem;
import com.teldatro.model.ungroup.PosModel;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.RecyclerViewUtils;
import com.teldatro.widget.LiveListDividerItemDecoration;
import com.teldatro.widget.StateView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllPosDataActivity extends ToolbarActivity {

    /**
     * Back-to-top button: shown on upward scrolls, hidden on downward scrolls and after it is
     * tapped.
     */
    @BindView(R2.id.pos_all_ib_gotop)
    TextView ibGotop;

    @BindView(R2.id.ptr_all_recycleview)
    PullToRefreshRecycleView mPullToRefreshRecycleView;

    @BindView(R2.id.pos_all_stateview)
    StateView stateView;

    private LinearLayoutManager linearLayoutManger ;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private PosListAdapter posListAdapter;
    /**
     * Stays 0 when the intent has no extras, or when the extras lack "SHOP_ID", because getInt
     * falls back to 0.
     */
    private int shopId;

    /**
     * Rows shown by the adapter; getShopsPos swaps in a new list, and loadMorePos appends to
     * whichever list is current.
     */
    private List<PosModel> posItemList = new ArrayList<PosModel>();

    private int firstPage = 1;

    /**
     * Number of the last page requested; loadMorePos reads it after onPullUpToRefresh has already
     * incremented it.
     */
    private int pageNumber = firstPage;

    /**
     * A response with fewer than this many items is treated as the last page.
     */
    private int pageSize = 20;
    RecyclerView recyclerViewData;
    private List<ShopListObj> list = new ArrayList<>();

    private boolean isFirstIn = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_all_posdata;
    }

    @Override
    protected void addEvents() {
        ibGotop.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // recyclerViewData and linearLayoutManger are only set in initViews, so the click
                // handler relies on initViews having run first.
                RecyclerViewUtils.scrollToTop(recyclerViewData,linearLayoutManger);
                ibGotop.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.pos_entry_all));

        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getInt("SHOP_ID");
        }

        AppBarLayout.LayoutParams mLayoutParams = (AppBarLayout.LayoutParams) mAppBar.getChildAt(0).getLayoutParams();
        // With only the scroll flag, the bar scrolls out of view together with the list content.
        mLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        mToolbar.setLayoutParams(mLayoutParams);

        // BOTH enables the pull-down gesture (reload from page 1) and the pull-up gesture (next
        // page).
        mPullToRefreshRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerViewData = mPullToRefreshRecycleView.getRefreshableView();

        posListAdapter = new PosListAdapter(this, R.layout.item_pos_llist, posItemList, (position, status) -> {

        });

        linearLayoutManger = new LinearLayoutManager(AllPosDataActivity.this);
        LiveListDividerItemDecoration itemDecoration = new LiveListDividerItemDecoration(AllPosDataActivity.this, R.color.divider_e4e4e4, R.dimen.homepage_devider_height);

        recyclerViewData.setLayoutManager(linearLayoutManger);

        recyclerViewData.setHasFixedSize(true);

        recyclerViewData.addItemDecoration(itemDecoration);

        recyclerViewData.setAdapter(posListAdapter);

        posListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A null type or type "1" opens AddPosEntryActivity, and any other type opens
                // AddPosEntryByAllActivity; every branch passes the tapped model as a Serializable
                // under "POS_DATA".
                if (posItemList.get(position).getType() == null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("POS_DATA", posItemList.get(position));
                    readyGo(AddPosEntryActivity.class, mBundle);
                } else {
                    if ("1".equals(posItemList.get(position).getType())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("POS_DATA", posItemList.get(position));
                        readyGo(AddPosEntryActivity.class, mBundle);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("POS_DATA", posItemList.get(position));
                        readyGo(AddPosEntryByAllActivity.class, mBundle);
                    }
                }
            }
        });

        mPullToRefreshRecycleView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPullToRefreshRecycleView.getLoadingLayoutProxy().setLastUpdatedLabel(DateFormatUtil.getLatestTime());
                // The page number is reset before reloading, so a later pull-up asks for page 2
                // again.
                pageNumber = firstPage;
                getShopsPos();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The increment happens before the request, and loadMorePos undoes it on every
                // path where no items are added.
                pageNumber++;
                loadMorePos();
            }
        });

        // onLoadMore is left empty, so further pages come from the pull-up gesture rather than
        // from scrolling.
        endlessRecyclerOnScrollListener = new OnPosListScrollListener(linearLayoutManger) {

            @Override
            public void onScrollUp() {
                ibGotop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollDown() {
                ibGotop.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore(int currentPage) {

            }

            @Override
            public void getVerticalOffest(int dy) {

            }
        };

        recyclerViewData.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen resumes, the list is put into its refreshing state after a 300 ms
        // delay on mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshRecycleView.setRefreshing();
            }
        },300);
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onClick(View view) {

    }

    private void getShopsPos() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        // Without a cached user no request is sent, and the spinner is stopped so the list does
        // not stay in its refreshing state.
        if(getCachedUser() == null){
            mPullToRefreshRecycleView.onRefreshComplete();
            return;
        }
        params.addBodyParameter("token",getCachedUser().getToken());
        // The shop id is sent as depId, along with the page size and number, in the form body.
        params.addBodyParameter("depId", String.valueOf(shopId));
        params.addBodyParameter("page.pageSize", pageSize);
        params.addBodyParameter("page.pageNumber", pageNumber);
        OkHttpRequest.post(false, "service/getTicketByPage.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The spinner stops before the response is parsed, so it ends whether the status
                // is a success or an error.
                mPullToRefreshRecycleView.onRefreshComplete();

                ResponseData<PosItem> responseData = DataProvider.getInstance().getTicketByPage(AllPosDataActivity.this, result);
                // Only status code 24577 is handled as success; any other code shows the failure
                // message and leaves the list unchanged.
                if (responseData.getStatusCode() == 24577) {

                    // The field now points at the server's list, and it is handed to the adapter,
                    // so later appends in loadMorePos go into this same list.
                    posItemList = responseData.getResponseEntity().getSuccessEntity().getContent();

                    posListAdapter.setData(posItemList);

                    // An empty first page hides the list and shows the empty state; any rows bring
                    // the list back.
                    if (posItemList.size() == 0) {
                        mPullToRefreshRecycleView.setVisibility(View.GONE);
                        stateView.showEmpty();
                    } else {
                        mPullToRefreshRecycleView.setVisibility(View.VISIBLE);
                        stateView.showContent();
                    }

                } else {
                    CommonUtils.showToast(AllPosDataActivity.this, responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The view field is checked for null, and any exception is swallowed, so a late
                // failure response cannot crash the screen.
                try {
                    if (mPullToRefreshRecycleView != null) {
                        mPullToRefreshRecycleView.onRefreshComplete();
                    }
                    CommonUtils.showToast(AllPosDataActivity.this, strMsg);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Expects pageNumber to be the page being requested already; each early or failing return
     * steps it back by one.
     */
    private void loadMorePos() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if(getCachedUser() == null){
            // Undoes the increment from onPullUpToRefresh, so the next pull-up asks for the same
            // page again.
            pageNumber--;
            mPullToRefreshRecycleView.onRefreshComplete();
            return;
        }
        params.addBodyParameter("token",getCachedUser().getToken());
        params.addBodyParameter("depId", String.valueOf(shopId));
        params.addBodyParameter("page.pageSize", pageSize);
        params.addBodyParameter("page.pageNumber", pageNumber);
        OkHttpRequest.post(false, "service/getTicketByPage.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseData<PosItem> responseData = DataProvider.getInstance().getTicketByPage(AllPosDataActivity.this, result);
                if (responseData.getStatusCode() == 24577) {
                    List<PosModel> posItemLoadList = responseData.getResponseEntity().getSuccessEntity().getContent();
                    // A full page of 20 is appended and more may follow. For example, if page 3
                    // returns 7 items they are appended and no more data is flagged; if it returns
                    // 0, pageNumber goes back to 2.
                    if (posItemLoadList.size() == pageSize) {
                        posItemList.addAll(posItemLoadList);
                        posListAdapter.setData(posItemList);
                    } else {
                        // A short page is the last one: keep its items, only step back when it was empty
                        if (posItemLoadList.size() > 0) {
                            posItemList.addAll(posItemLoadList);
                            posListAdapter.setData(posItemList);
                        } else {
                            pageNumber--;
                        }
                        mPullToRefreshRecycleView.setHasNoMoreData(true);
                    }
                } else {
                    // An error status also rolls the page back, so retrying asks for the same
                    // page.
                    pageNumber--;
                    CommonUtils.showToast(AllPosDataActivity.this, responseData.getResponseEntity().getFailureMsg());
                }

                // The spinner stops only after the items have been merged, on every
                // success-callback path.
                mPullToRefreshRecycleView.onRefreshComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                try {
                    pageNumber--;
                    if (mPullToRefreshRecycleView != null) {
                        mPullToRefreshRecycleView.onRefreshComplete();
                    }
                } catch (Exception e) {
                } finally {
                    // Placed in finally, so the toast appears even if completing the refresh
                    // throws.
                    CommonUtils.showToast(AllPosDataActivity.this, strMsg);
                }
            }
        });
    }
}
