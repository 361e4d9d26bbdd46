/*
 * Shows a paged list of training courses for one category given by the typemore extra, optionally
 * narrowed by the TYPE_ID nav id. getLiveList posts to getTrainingDetailByPage.action, stores the
 * returned page in mCourseList and sends a code to mHandler. handlerLocalMessage then replaces the
 * adapter contents after a refresh or appends after a load-more. Tapping a course records
 * member-role room info in MySelfInfo and opens the course info screen. When an ids extra is
 * present, a delMessage request is sent once during setup and its result is not used.
 */
package com.teldatro.train.views;

import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.train.R;
import com.teldatro.train.adapters.MoreLiveAdapter;
import com.teldatro.train.listener.OnLiveItemClickListener;
import com.teldatro.train.utils.Constants;
import com.teldatro.train.utils.SetLiveInfoUtils;
import com.teldatro.train.utils.TencentIntentUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class MoreLiveActivity extends ToolbarActivity implements OnLiveItemClickListener {
    private final String TAG = MoreLiveActivity.class.getSimpleName();
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.stateview)
    StateView mListStateview;
    private MoreLiveAdapter adapter;
    /**
     * Category from the typemore extra; it is sent as the type request parameter and also decides
     * the title.
     */
    private String type;
    private int navId = 0;

    private List<CourseInfor> mCourseList = new ArrayList<>();
    /**
     * Page number, starting at 1. It is incremented before a load-more request and decremented
     * again if that request fails, so a retry asks for the same page.
     */
    private int mPage = 1;
    /**
     * Page size sent as page.pageSize with each request.
     */
    private int num = 20;
    /**
     * Total count from the last successful response.
     */
    private int mTotalCount = 0;
    private Context mContext;
    private String ids = "";

    @Override
    public void addEvents() {
        // Retry starts over from page 1 with a full refresh load.
        mListStateview.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPage = 1;
                getLiveList(true);
            }
        });
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        mPage = 1;
        getLiveList(true);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request goes out, e.g. page 2 becomes 3. getLiveList sets it back
        // to 2 if page 3 fails.
        ++mPage;
        getLiveList(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_more_live;
    }

    @Override
    public void initViews() {
        mContext = this;
        type=getIntent().getStringExtra("typemore");
        ids = getIntent().getStringExtra("ids");
        if (!StringUtils.isBlank(ids)) {
            // The request is not awaited, since its callbacks only call the base handling and the
            // list load below starts straight away.
            LiveApi.getInstance().delMessage(LiveParamSet.delMessage(this, ids), new OnResponseCallback<String>() {
                @Override
                public void onSuccess(final String response) {
                    super.onSuccess(response);
                }

                @Override
                public void onSuccessError(String code, String msg) {
                    super.onSuccessError(code, msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                }
            });
        }
        navId = getIntent().getIntExtra("TYPE_ID",0);
        // The four known category keys map to localized titles; any other value is passed through
        // as the title itself.
        if ("NEW".equals(type)) {
            setTitle(getString(R.string.course_new));
        } else if ("RECOMMEND".equals(type)) {
            setTitle(getString(R.string.course_recommend));
        }else if ("APPOINTMENT".equals(type)) {
            setTitle(getString(R.string.course_order));
        }else if ("LIVE".equals(type)) {
            setTitle(getString(R.string.course_living));
        }else {
            setTitle(type);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setScrollBarSize(0);
        // The adapter is attached to the RecyclerView only in handlerLocalMessage, when a refresh
        // delivers a non-empty page.
        adapter = new MoreLiveAdapter(this);
        adapter.setListener(this);
        // The loading state stays on screen until the first response switches it to content or
        // retry.
        mListStateview.showLoadingWithMsg(R.string.dialog_load_message);
        getLiveList(true);
    }

    /**
     * Handles the codes that getLiveList sends to mHandler. The page data is read from the
     * mCourseList field, not from the message, so each code acts on the most recently stored
     * response.
     */
    @Override
    public void handlerLocalMessage(Message msg) {
        switch (msg.what) {
            // list refreshed
            case 4097:
                setRefresh(false);
                if (mListStateview == null) {
                    return;
                }
                mListStateview.showContent();
                // An empty refresh leaves the old rows and the adapter attachment unchanged, so
                // the toast from getLiveList is the only sign that nothing came back.
                if (mCourseList.size() > 0) {
                    adapter.clearList();
                    adapter.setList(mCourseList);
                    mRecycleView.setAdapter(adapter);
                }
                break;
            // next page loaded
            case 4098:
                // An empty next page turns off load-more while keeping pull-to-refresh, and mPage
                // stays at the page that came back empty.
                if (mCourseList == null || mCourseList.isEmpty()) {
                    setRefresh(false);
                    enableRefresh(true, false);
                } else {
                    setRefresh(false);
                    mListStateview.showContent();
                    // Appends straight into the list returned by adapter.getList() and then
                    // notifies the adapter of the change.
                    adapter.getList().addAll(mCourseList);
                    adapter.notifyDataSetChanged();
                }
                break;
            // request failed
            case 4099:
                setRefresh(false);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the paging form parameters and posts them. It returns without sending anything when
     * getCachedUser() is null. navId is sent only when it is non-zero, so a missing TYPE_ID extra
     * queries without a nav filter. On success, mRefreshFlag chooses the list-refreshed code or
     * the next-page code.
     */
    private void getLiveList(final boolean mRefreshFlag) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) return;
        params.addBodyParameter("page.pageSize", num);
        params.addBodyParameter("page.pageNumber", mPage);
        params.addBodyParameter("type", type);
        if(navId!=0){
            params.addBodyParameter("navId", navId);
        }
        OkHttpRequest.post(false, "service/getTrainingDetailByPage.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(final String response) {
                ResponseData responseData = DataProvider.getInstance().providerCourseByPageAndType(mContext, response);
                // Only this status code counts as success. Any other status shows the server's
                // failure message and the retry view, then sends the request-failed code.
                if (responseData.getStatusCode() == 24577) {
                    mCourseList = responseData.getResponseEntity().getSuccessList();
                    // An empty page still goes on to store the total and send the message, after a
                    // toast.
                    if (ListUtils.isEmpty(mCourseList)) {
                        ToastUtil.showToast(MoreLiveActivity.this, getString(R.string.loading_none));
                    }
                    mTotalCount = responseData.getResponseEntity().getTotalCount();
                    if (mRefreshFlag) {
                        mHandler.sendEmptyMessage(4097);
                    } else {
                        mHandler.sendEmptyMessage(4098);
                    }
                } else {
                    // A failed load-more rolls mPage back, e.g. from 3 to 2, so the next attempt
                    // asks for the same page; a failed refresh stays on page 1.
                    if (!mRefreshFlag) {
                        --mPage;
                    }
                    CommonUtils.showToast(mContext, responseData.getResponseEntity().getFailureMsg());
                    mListStateview.showRetry();
                    mHandler.sendEmptyMessage(4099);
                }
            }

            @Override
            public void onFailure(final int errorCode, final String msg) {
                if (!mRefreshFlag) {
                    --mPage;
                }
                if (mListStateview != null) {
                    mListStateview.showRetry();
                }
                mHandler.sendEmptyMessage(4099);
            }
        });
    }

    /**
     * Reads the tapped course from the adapter's list. The cache is loaded first so the member
     * role from Constants.MEMBER, the false join-room-way flag and the course id set as room
     * number replace any cached values. The course is then assigned as current live info and the
     * course info screen opens for its nav id.
     */
    @Override
    public void onItemClick(int position) {
        CourseInfor item = (CourseInfor) adapter.getList().get(position);
        MySelfInfo.getInstance().getCache(mContext.getApplicationContext());
        MySelfInfo.getInstance().setIdStatus(Constants.MEMBER);
        MySelfInfo.getInstance().setJoinRoomWay(false);
        MySelfInfo.getInstance().setMyRoomNum(item.getId());

        SetLiveInfoUtils.assignCurLiveInfo(item);
        TencentIntentUtils.startCourseInfoActivity(this,item.getTrainingNavId());
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }
}
