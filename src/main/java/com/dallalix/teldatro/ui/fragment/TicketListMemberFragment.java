/*
 * Shows a pageable list of customer entries (face image, type label, time, remark) for one
 * department and date, fetched through TicketListMemberPresenter and rendered by a
 * KingRecyclerViewAdapter. initialize reads the arguments, wires the two refresh gestures and the
 * adapter, then starts the first query. Every load goes through loadData, which needs a non-null
 * mEvent; the presenter answers through the three ITicketListMemberView callbacks, which stop the
 * spinners and fill or empty the list. EventBus events on the main thread switch the store or set
 * a search keyword and reload. Tapping a row opens the remark screen or the ticket detail screen.
 */
package com.dallalix.teldatro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.TicketRefreshEvent;
import com.dallalix.teldatro.listener.ITicketCallback;
import com.dallalix.teldatro.ui.activity.TicketDetailActivity;
import com.dallalix.teldatro.ui.activity.TicketListMemberRemarkActivity;
import com.dallalix.teldatro.ui.fragment.iview.ITicketListMemberView;
import com.dallalix.teldatro.ui.fragment.presenter.TicketListMemberPresenter;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.event.membership.TicketMemberSelectEvent;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.model.membership.TicketListMemberResult;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.teldatro.ui.base.mvp.BaseMvpFragment;
import com.teldatro.ui.callback.OnPageChanged;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.StateView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketListMemberFragment extends BaseMvpFragment<ITicketListMemberView, TicketListMemberPresenter> implements OnPageChanged, ITicketListMemberView {

    /**
     * Identifies this list: only a TicketRefreshEvent with this index is handled, and the value is
     * passed as the tab index to the device callback and the detail screen.
     */
    public final static int INDEX_MEMBER = 0;

    @BindView(R.id.ft_ticket_list_member_list_rv)
    PullToRefreshRecycleView mListRv;

    @BindView(R.id.ft_ticket_list_member_state_sv)
    StateView mStateSv;

    @BindView(R.id.ft_ticket_list_member_layout_srl)
    SwipeRefreshLayout mLayoutSrl;

    private KingRecyclerViewAdapter<TicketListMemberResult.ListEntity> mAdapter;
    private ITicketCallback mTicketCallback;
    /**
     * Search keyword sent with every load; only TicketRefreshEvent sets it, and it is kept for
     * paging and later refreshes.
     */
    private String contentStr = "";
    private String depId = "";
    /**
     * Current query (date and department id); while it is null, loadData skips the presenter and
     * shows the empty state.
     */
    private TicketMemberSelectEvent mEvent;
    /**
     * Gates the device-list callback on a row tap.
     */
    private boolean hasVideoView = false;

    /**
     * Packs the video flag, department id, ticket and query into the arguments that initialize
     * reads; the callback is not put in the Bundle but set on the instance directly, and row taps
     * skip it while it is null.
     */
    public static TicketListMemberFragment getInstance(boolean hasVideoView, String depid, ITicketCallback ticketCallback,
                                                       TicketModel ticket, TicketMemberSelectEvent mEvent) {
        TicketListMemberFragment instance = new TicketListMemberFragment();
        Bundle args = new Bundle();
        args.putBoolean("HAS_VIDEO", hasVideoView);
        args.putString("id", depid);
        args.putSerializable("DATA", ticket);
        args.putSerializable("SELECT_DATA", mEvent);
        instance.setArguments(args);
        instance.setiTicketCallback(ticketCallback);
        return instance;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and released in onDestroyView. The subscriber methods touch the bound views,
        // which exist from this point on.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Guarded so that onDestroy can repeat the same step after the view is gone without
        // unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public TicketListMemberPresenter createPresenter() {
        return new TicketListMemberPresenter();
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume with the current query and keyword, so the list
        // is fetched again after returning from the remark or detail screen.
        loadData(true);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_ticket_list_member;
    }

    @Override
    protected void fetchData() {
        loadData(true);
    }

    /**
     * Single entry for all loads: true asks for the first page and later replaces the rows, false
     * asks for more and appends them. With no query yet, both spinners are stopped and the empty
     * state is shown so no indicator keeps running.
     */
    private void loadData(boolean isRefresh) {
        if (mEvent != null) {
            getPresenter().getPosFaceCustomerList(this, mEvent, contentStr, isRefresh);
        } else {
            mLayoutSrl.setRefreshing(false);
            mListRv.onRefreshComplete();
            mStateSv.showEmpty();
        }
    }

    @Override
    protected void dealClickAction(View view) {
    }

    @Override
    protected void initialize() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            depId = bundle.getString("id");
            hasVideoView = (boolean) bundle.get("HAS_VIDEO");
            mEvent = (TicketMemberSelectEvent) bundle.getSerializable("SELECT_DATA");
        }

        mLayoutSrl.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue_deep));

        mLayoutSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // Only pull-up is enabled on the list, and it loads the next page; pull-down refresh
        // belongs to the SwipeRefreshLayout.
        mListRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        RecyclerView refreshableView = mListRv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new KingRecyclerViewAdapter<TicketListMemberResult.ListEntity>(getActivity(), R.layout.item_ticket_member, new SingleItem<TicketListMemberResult.ListEntity>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, final TicketListMemberResult.ListEntity bean, int position) {
                holder.setImage(R.id.item_ticket_member_heard_iv, bean.getFaceUrl());
                // getName turns the numeric regType into a label.
                holder.setText(R.id.item_ticket_member_name_tv, getName(bean.getRegType()));
                holder.setText(R.id.item_ticket_member_time_tv, TimeUtil.format(bean.getCreateTime()));
                holder.setText(R.id.item_ticket_member_remark_tv, bean.getRemark());
                holder.getView(R.id.item_ticket_member_remark_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is sent as a string, and the remark is added only when it is
                        // non-blank, so the remark screen finds no remark key for an empty remark.
                        bundle.putString("TICKET_MEMBER_ID", String.valueOf(bean.getFaceCustomerId()));
                        if (!StringUtils.isBlank(bean.getRemark())) {
                            bundle.putString("TICKET_MEMBER_REMARK", bean.getRemark());
                        }
                        IntentUtils.readyGo(getActivity(), TicketListMemberRemarkActivity.class, bundle);
                    }
                });
                holder.getConVerView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stamps the current depId onto the row before the TicketModel is built
                        // from it, so the ticket refers to the store being shown.
                        bean.setDepid(depId);
                        TicketModel ticket = new TicketModel(bean);
                        try {
                            // The device callback runs only when the ticket has a video id, the
                            // fragment was created with video, and a callback is set. If it
                            // throws, a no-devices toast is shown and the detail screen is not
                            // opened; otherwise the detail screen opens whether or not the
                            // callback ran.
                            if (ticket.getVideoId() != null && hasVideoView && mTicketCallback != null) {
                                mTicketCallback.onGetDevicesIdList(ticket, INDEX_MEMBER);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getActivity(), getActivity().getString(R.string.ticket_no_devices));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", ticket);
                        bundle.putInt("id", INDEX_MEMBER);
                        bundle.putSerializable("SELECT_DATA", mEvent);
                        IntentUtils.readyGo(getActivity(), TicketDetailActivity.class, bundle);
                    }
                });
            }
        });
        refreshableView.setAdapter(mAdapter);
        mListRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(false);
            }
        });
        // A query passed in the arguments wins; otherwise a query for today is built from the
        // department id.
        if (mEvent != null) {
            resetData(mEvent);
        } else {
            resetData(depId);
        }
    }

    /**
     * Replaces the current query and reloads the first page, showing the swipe spinner until a
     * presenter callback stops it.
     */
    public void resetData(TicketMemberSelectEvent mEvent) {
        mLayoutSrl.setRefreshing(true);
        this.mEvent = mEvent;
        loadData(true);
    }

    /**
     * Builds a query for today's date and the given department. A blank id returns before any
     * query is made, leaving the current query unchanged.
     */
    public void resetData(String id) {
        mLayoutSrl.setRefreshing(true);
        if (StringUtils.isBlank(id)) {
            return;
        }
        mLayoutSrl.setRefreshing(false);

        final Calendar mCalendar = Calendar.getInstance();
        TicketMemberSelectEvent mEvent = new TicketMemberSelectEvent();
        // Calendar.MONTH counts from zero, hence the +1; no part is zero-padded, so day 5 of month
        // index 2 yields year-3-5.
        String monthTime = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DATE);
        mEvent.setDate(monthTime);
        mEvent.setDepid(id);
        resetData(mEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseStoreEvent event) {
        // Switching store replaces depId and builds a fresh query for today, dropping any earlier
        // date but keeping the search keyword.
        if (event != null) {
            depId = event.getFavorShop().getId() + "";
            resetData(depId);
        }
    }

    @Override
    public void getPosFaceCustomerList(TicketListMemberResult result, boolean isRefresh) {
        mLayoutSrl.setRefreshing(false);
        mListRv.onRefreshComplete();
        if (isRefresh) {
            if (!ListUtils.isEmpty(result.getList())) {
                mStateSv.showContent();
                mAdapter.updata(result.getList());
            } else {
                mStateSv.showEmpty();
            }
        } else {
            if (!ListUtils.isEmpty(result.getList())) {
                mStateSv.showContent();
                mAdapter.addAll(result.getList());
            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.no_more));
            }
        }
    }

    @Override
    public void getPosFaceCustomerListError(String error) {
        // Error and failure are handled alike: the spinners stop and the empty state covers the
        // list, even after a load-more request.
        mLayoutSrl.setRefreshing(false);
        mListRv.onRefreshComplete();
        mStateSv.showEmpty();
    }

    @Override
    public void getPosFaceCustomerListFail(String fail) {
        mLayoutSrl.setRefreshing(false);
        mListRv.onRefreshComplete();
        mStateSv.showEmpty();
    }

    /**
     * Maps regType 1 to 4 to its label; any other value, including 0, gets the new-customer label.
     */
    private String getName(int type) {
        switch (type) {
            case 1:
                return getString(R.string.ticket_member_member);
            case 2:
                return getString(R.string.ticket_member_employee);
            case 3:
                return getString(R.string.ticket_member_customer);
            case 4:
                return getString(R.string.ticket_member_like_employee);
            default:
                return getString(R.string.ticket_member_new_customer);
        }
    }

    /**
     * Requests a further page with the current query and keyword, so rows are appended, not
     * replaced.
     */
    public void refreshDateOnly() {
        loadData(false);
    }

    public void setiTicketCallback(ITicketCallback mTicketCallback) {
        this.mTicketCallback = mTicketCallback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TicketRefreshEvent event) {
        // Only events for this list's index apply; the keyword is kept for later loads and the
        // first page is reloaded with it.
        if (event.getIndex() == INDEX_MEMBER) {
            contentStr = event.getKeyword();
            loadData(true);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }
}
