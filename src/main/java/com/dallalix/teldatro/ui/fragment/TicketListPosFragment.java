/*
 * Shows a paged list of point-of-sale tickets, filtered by keyword, department, date range,
 * return-goods flag and an all/abnormal/normal choice, and can swap to a list of locally
 * downloaded videos. Refreshes and page loads go through TicketListPresenter; ticket lists come
 * back through onGetPosList, go to the presenter's getDataModel, and the finished rows arrive in
 * this fragment's getDataModel, which fills TicketListAdapter. Row taps reach iTicketPosCallback,
 * which asks the presenter for one ticket; onGetPos then opens the info dialog, highlights the row
 * for the host's video player, or opens the detail screen. Filter changes arrive as
 * TicketRefreshEvent, but only while the fragment is resumed.
 */
package com.dallalix.teldatro.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallalix.lib_video.utils.VideoCacheManager;
import com.dallalix.teldatro.R;
import com.teldatro.lib_pos.event.TicketRefreshEvent;
import com.dallalix.teldatro.listener.ITicketCallback;
import com.dallalix.teldatro.listener.ITicketPosCallback;
import com.dallalix.teldatro.ui.activity.TicketDetailActivity;
import com.dallalix.teldatro.ui.activity.TicketDownloadListActivity;
import com.dallalix.teldatro.ui.activity.iview.ITicketListView;
import com.dallalix.teldatro.ui.activity.presenter.TicketListPresenter;
import com.dallalix.teldatro.ui.adapter.TicketListAdapter;
import com.dallalix.teldatro.utils.IntentUtils;
import com.dallalix.teldatro.utils.TicketUtils;
import com.teldatro.lib_share.ShareUtils;
import com.teldatro.listener.EndlessRecyclerOnScrollListener;
import com.teldatro.listener.ITicketDialogCallback;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoodsEx;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.ui.callback.OnPageChanged;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.LiveListDividerItemDecoration;
import com.teldatro.widget.ticket.TicketInfoDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketListPosFragment extends BaseRefreshMvpFragment<ITicketListView, TicketListPresenter> implements ITicketListView, OnPageChanged, ITicketDialogCallback {

    /**
     * Tags this list as source 1 in ITicketCallback calls and detail-screen bundles, and is
     * matched against the index of each TicketRefreshEvent.
     */
    private static final int INDEX_POS = 1;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * When true, selecting a row feeds the host's video view through ITicketCallback instead of
     * opening TicketDetailActivity, and the first refresh starts on its own.
     */
    private boolean hasVideoView = false;
    private TicketListAdapter ticketListAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * This field and the next four, plus unusual, are passed unchanged to every getPosList call;
     * onEventMainThread overwrites them.
     */
    private String keyword = "";
    private String deptId;
    private String startTime;
    private String endTime;
    private boolean needReturnGoods = false;
    private ITicketCallback iTicketCallback;
    /**
     * In download mode a row tap plays the local file and the share action sends it, instead of
     * fetching the ticket or opening the download list.
     */
    private boolean isDownload = false;
    /**
     * Snapshot of the online rows, saved by setDownloadData and put back by resetData.
     */
    private List<TicketModel> dataList = new ArrayList<>();

    @BindView(R.id.rl_ticket_all)
    RelativeLayout mAllTicketLayout;
    @BindView(R.id.ticket_all_checkbox)
    CheckBox mAllCheckBox;
    @BindView(R.id.rl_ticket_abnormal)
    RelativeLayout mAbnormalTicketLayout;
    @BindView(R.id.ticket_abnormal_checkbox)
    CheckBox mAbnormalCheckBox;
    @BindView(R.id.rl_ticket_normal)
    RelativeLayout mNormalTicketLayout;
    @BindView(R.id.ticket_normal_checkbox)
    CheckBox mNormalCheckBox;
    /**
     * These are the values given to unusual by the three filter rows: TICKET_YYPE_ALL for the all
     * row, "1" for abnormal and "0" for normal.
     */
    private static String TICKET_YYPE_ALL = "";
    private static String TICKET_YYPE_ABNORMAL = "1";
    private static String TICKET_YYPE_NORMAL = "0";
    /**
     * Current abnormal filter, sent as the last getPosList argument; it starts equal to
     * TICKET_YYPE_ALL.
     */
    private String unusual = "";


    /**
     * Arguments go into a Bundle under the keys initView reads back; the callback is kept only as
     * a field, so unlike the bundle values it is not part of the saved arguments.
     */
    public static TicketListPosFragment getInstance(boolean showVideoView, String deptId, ITicketCallback iTicketCallback, TicketModel selectedModel) {
        TicketListPosFragment factory = new TicketListPosFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("HAS_VIDEO", showVideoView);
        bundle.putString("id", deptId);
        try {
            // The start time is the first ten characters of the play start time of the first
            // device parsed from selectedModel; any exception, for instance from an empty device
            // list or a shorter string, is caught and leaves INTENT_START_TIME unset, so initView
            // reads null.
            String startTime = TicketUtils.parseDeviceModel(selectedModel).get(0).getPlayStartTime().substring(0, 10);
            bundle.putString("INTENT_START_TIME", startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putSerializable("DATA", selectedModel);
        factory.setArguments(bundle);
        factory.setiTicketCallback(iTicketCallback);
        return factory;
    }

    /**
     * For the cached downloads to load, this must be called before initRecyclerView runs; later
     * calls only change how taps and the share action behave.
     */
    public void setDownload(boolean isDown) {
        isDownload = isDown;
    }

    public ITicketCallback getiTicketCallback() {
        return iTicketCallback;
    }

    public void setiTicketCallback(ITicketCallback iTicketCallback) {
        this.iTicketCallback = iTicketCallback;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_ticket_pos_list;
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void onRetry() {

    }

    /**
     * The index and position passed in are adapter positions into ticketListAdapter.getList().
     */
    private ITicketPosCallback iTicketPosCallback = new ITicketPosCallback() {
        @Override
        public void onImageClicked(int position) {
            // isFastRepeatClick(600) drops a tap that comes too soon after the previous one, so a
            // double tap does not send two requests.
            if (CommonUtils.isFastRepeatClick(600)) {
                return;
            }
            // needDialog is true, so the reply in onGetPos replaces this row and opens the ticket
            // info dialog.
            getPresenter().getSingleInfo(TicketListPosFragment.this, ticketListAdapter.getList().get(position).getId(), position, true);
        }

        @Override
        public void onItemClicked(int index, TicketModel model) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return;
            }
            if (isDownload) {
                CommonIntentUtils.goToPlayLocalVideo(model.getVideoPath());
            } else {
                // needDialog is false, so onGetPos either highlights the row for the video view or
                // opens the detail screen.
                getPresenter().getSingleInfo(TicketListPosFragment.this, ticketListAdapter.getList().get(index).getId(), index, false);
            }
        }

        @Override
        public void onDownloadClicked(int index, TicketModel ticketModel) {
            // Downloading is left to the host; INDEX_POS tells it which list asked.
            if (iTicketCallback != null) {
                iTicketCallback.onStartDownloadVideo(ticketModel, INDEX_POS);
            }
        }

        @Override
        public void onDownloadListClicked(final int index, final TicketModel ticketModel) {
            // A record with a video path opens the download list (request code 201) in online mode
            // or shares the file in download mode; a record without a path offers to delete it.
            if (ticketModel != null && !StringUtils.isBlank(ticketModel.getVideoPath())) {
                if (!isDownload) {
                    IntentUtils.readyGoForResult(getActivity(), TicketDownloadListActivity.class, 201);
                } else {
                    ShareUtils.sendVideoToWECHAT(getActivity(), ticketModel.getVideoPath());
                }
            } else {
                new AlertDialog.Builder(getActivity()).setMessage(R.string.video_download_file_not_found_delete)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    // The cache entry is deleted before the row at index is
                                    // removed; an exception is only logged, and if it comes from
                                    // the delete the row stays.
                                    VideoCacheManager.getInstance().deleteTicketModel(getActivity(), ticketModel);
                                    ticketListAdapter.getList().remove(index);
                                    ticketListAdapter.notifyItemRemoved(index);
                                    // Once the last row is gone the state view switches to the
                                    // no-downloads message.
                                    if (ticketListAdapter.getItemCount() == 0) {
                                        mStateView.showEmptyWithMsg(R.string.video_none_download);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
            }
        }

        @Override
        public void onDelete(final int index, final TicketModel ticketModel) {
            // Same confirmed delete as the missing-file case in onDownloadListClicked, here for
            // any record the user chooses.
            new AlertDialog.Builder(getActivity()).setMessage(R.string.video_download_delete)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                VideoCacheManager.getInstance().deleteTicketModel(getActivity(), ticketModel);
                                ticketListAdapter.getList().remove(index);
                                ticketListAdapter.notifyItemRemoved(index);
                                if (ticketListAdapter.getItemCount() == 0) {
                                    mStateView.showEmptyWithMsg(R.string.video_none_download);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .show();
        }
    };

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void requestDataRefresh() {
        // Refresh and load-more send the same filters and differ only in the first argument, true
        // for a refresh and false for a page load.
        mStateView.showContent();
        getPresenter().getPosList(true, this, keyword, deptId, startTime, endTime, needReturnGoods, unusual);
    }

    @Override
    protected void loadMoreData() {
        mStateView.showContent();
        getPresenter().getPosList(false, this, keyword, deptId, startTime, endTime, needReturnGoods, unusual);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 4097: redraw the list, e.g. after download state changes
        if (msg.what == 4097) {
            // The adapter is null until initRecyclerView has run, so a redraw message handled
            // before then does nothing.
            if (ticketListAdapter != null) {
                ticketListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void OnViewDetail(TicketModel ticketModel) {
        // A ticket without a device id cannot be shown in detail, so only a toast appears.
        if (ticketModel.getDeviceId() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", ticketModel);
            // The detail screen receives the ticket under "DATA" and the list source under "id",
            // with request code 201.
            bundle.putInt("id", INDEX_POS);
            IntentUtils.readyGoForResult(getActivity(), TicketDetailActivity.class, bundle, 201);
        } else {
            ToastUtil.showToast(getActivity(), getActivity().getString(R.string.ticket_no_devices));
        }
    }

    @Override
    protected void initView() {
        // The cast unboxes HAS_VIDEO, so arguments without that key throw here; getInstance always
        // sets it.
        hasVideoView = (boolean) getArguments().get("HAS_VIDEO");
        deptId = getArguments().getString("id");
        // Null when getInstance could not derive a start time.
        startTime = getArguments().getString("INTENT_START_TIME");

        selectedModel = (TicketModel) getArguments().getSerializable("DATA");
        initScreen();
        initRecyclerView();
    }

    private void initScreen() {
        // The three rows act as one radio group: each checks its own box, clears the other two,
        // sets unusual and refreshes at once.
        mAllTicketLayout.setOnClickListener(v -> {
            mAllCheckBox.setChecked(true);
            mAbnormalCheckBox.setChecked(false);
            mNormalCheckBox.setChecked(false);
            unusual = TICKET_YYPE_ALL;
            requestDataRefresh();
        });
        mAbnormalTicketLayout.setOnClickListener(v -> {
            mAbnormalCheckBox.setChecked(true);
            mAllCheckBox.setChecked(false);
            mNormalCheckBox.setChecked(false);
            unusual = TICKET_YYPE_ABNORMAL;
            requestDataRefresh();
        });
        mNormalTicketLayout.setOnClickListener(v -> {
            mNormalCheckBox.setChecked(true);
            mAllCheckBox.setChecked(false);
            mAbnormalCheckBox.setChecked(false);
            unusual = TICKET_YYPE_NORMAL;
            requestDataRefresh();
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ticketListAdapter = new TicketListAdapter(getActivity(), iTicketPosCallback, hasVideoView);
        LiveListDividerItemDecoration decoration = new LiveListDividerItemDecoration(getActivity(), R.color.main_bg_color, R.dimen.dp05);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(ticketListAdapter);

        // Only the video variant starts loading by itself, after REFRESH_DELAY; in other modes the
        // first load waits for a filter row or another refresh trigger.
        if (hasVideoView) {
            setRefresh(true, REFRESH_DELAY);
            enableRefresh(true, false);
        }

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {

            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Download mode replaces whatever the adapter holds with the cached list VideoCacheManager
        // returns for argument 0.
        if (isDownload) {
            setDownloadData(VideoCacheManager.getInstance().getTicketModelList(0));
        }
    }

    /**
     * Runs after rows are set: shows empty or content, advances the presenter's page index for the
     * next request and stops the refresh indicator.
     */
    private void afterGetData() {
        enableRefresh(true, true);
        if (ticketListAdapter.getItemCount() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }

        getPresenter().setPageIndex();
        setRefresh(false);
    }

    /**
     * One dialog instance is reused for every ticket; showTicketDialog replaces its arguments and
     * callback each time.
     */
    TicketInfoDialog ticketInfoDialog = new TicketInfoDialog();

    public void showTicketDialog(Bundle bundle, ITicketDialogCallback iTicketDialogCallback) {
        ticketInfoDialog.setArguments(bundle);
        ticketInfoDialog.setCallback(iTicketDialogCallback);

        // A visible dialog is dismissed first so show can be called again on the same instance
        // with the new arguments.
        if (ticketInfoDialog.isVisible()) {
            ticketInfoDialog.dismiss();
        }
        ticketInfoDialog.show(getActivity().getSupportFragmentManager(), "ticket");
    }

    private TicketModel selectedModel;

    @Override
    public void onGetPos(IposTicket posTicket, int index, boolean needDialog) {
        try {
            if (needDialog) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", index);
                // The fetched ticket replaces the row before the list is bundled, so the dialog
                // gets fresh data at index along with every other row it can switch to.
                ticketListAdapter.getList().set(index, new TicketModel(posTicket));
                bundle.putSerializable("list", (Serializable) ticketListAdapter.getList());
                showTicketDialog(bundle, this);
            } else {
                // A null video id or -1 means the ticket has no video, so a toast is shown
                // instead.
                if (posTicket != null && posTicket.getVideoId() != null && posTicket.getVideoId().intValue() != -1) {
                    if (hasVideoView) {
                        // The old row is redrawn with payload false, the selection moves, and the
                        // new row is redrawn with true; tapping row 3 while row 1 is selected
                        // rebinds row 1, then row 3.
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.getSelectedIndex(), false);
                        ticketListAdapter.setSelectedIndex(index);
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.getSelectedIndex(), true);
                        if (iTicketCallback != null) {
                            iTicketCallback.onGetDevicesIdList(new TicketModel(posTicket), INDEX_POS);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", new TicketModel(posTicket));
                        bundle.putInt("id", INDEX_POS);
                        IntentUtils.readyGoForResult(getActivity(), TicketDetailActivity.class, bundle, 201);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), getActivity().getString(R.string.ticket_no_devices));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetTicket(ListNumberGoodsEx listGoods, int index, boolean needDialog) {

    }

    @Override
    public void onGetPosList(List<IposTicket> posTickets, boolean isRefresh) {
        // POS tickets are converted to TicketModel rows and handed to the presenter together with
        // selectedModel.
        getPresenter().getDataModel(TicketUtils.parsePosModel(posTickets), selectedModel, isRefresh);
    }

    @Override
    public void onGetTicketList(List<ListNumberGoodsEx> listNumberGoodsExes, boolean isRefresh) {
        getPresenter().getDataModel(TicketUtils.parseTicketModel(listNumberGoodsExes), selectedModel, isRefresh);
    }

    @Override
    public void getDataModel(List<TicketModel> ticketModelList, boolean isRefresh) {
        // A refresh always clears the old rows, even if the new list is empty; a page load that
        // returns nothing keeps the rows, stops the indicator and skips afterGetData, so the page
        // index is not advanced.
        if (isRefresh) {
            ticketListAdapter.clearList();
        } else if (ListUtils.isEmpty(ticketModelList)) {
            enableRefresh(true, false);
            setRefresh(false);
            return;
        }
        ticketListAdapter.setList(ticketModelList);
        ticketListAdapter.notifyDataSetChanged();
        afterGetData();
    }

    @Override
    public void onQueryError(String message) {
        // Only a toast and a stopped indicator: the rows and the state view stay as they were.
        ToastUtil.showToast(getActivity(), message);
        setRefresh(false);
    }

    @Override
    public void onSwitchTicket(int currentIndex, int index, int ticketId) {
        // currentIndex is unused; the ticket with ticketId is fetched with needDialog true, so
        // onGetPos updates row index and shows the dialog again.
        getPresenter().getSingleInfo(this, ticketId, index, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when a subscriber registers twice, hence the check; since registration
        // lasts only until onPause, events posted while paused are not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every resume redraws the rows through the 4097 message.
        refreshDateOnly();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public TicketListPresenter createPresenter() {
        return new TicketListPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TicketRefreshEvent event) {
        // Index 1 (INDEX_POS) carries only a new keyword; -1 carries date range, department and
        // return-goods flag; any other index is ignored.
        int index = event.getIndex();
        if (index == INDEX_POS) {
            // The refresh state is cleared with no delay, then set again after the filter fields
            // have changed.
            setRefresh(false, 0);
            keyword = event.getKeyword();
            setRefresh(true);
        } else if (index == -1) {
            setRefresh(false, 0);
            startTime = event.getStartTime();
            endTime = event.getEndTime();
            deptId = event.getDeptId();
            needReturnGoods = event.isNeedReturnGoods();
            setRefresh(true);
        }

    }

    public void refreshDateOnly() {
        // Removing a pending 4097 before sending makes several quick calls result in a single
        // redraw.
        if (mHandler.hasMessages(4097)) {
            mHandler.removeMessages(4097);
        }
        mHandler.sendEmptyMessage(4097);
    }

    public void refreshDate() {
        // Starts a delayed refresh and turns off row swiping, which download mode turns on.
        setRefresh(true, REFRESH_DELAY);
        enableRefresh(true, false);
        if (ticketListAdapter != null) {
            ticketListAdapter.setSwipeEnable(false);
        }
    }

    public void resetData() {
        // Leaves download mode without sending a request: the dataList snapshot is shown and
        // swiping is turned off; if no snapshot was ever taken, the list becomes empty.
        enableRefresh(true, true);
        if (mStateView != null) {
            mStateView.showContent();
        }
        if (ticketListAdapter != null) {
            ticketListAdapter.clearList();
            ticketListAdapter.setSwipeEnable(false);
            ticketListAdapter.setList(dataList);
            ticketListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the current rows into dataList before showing downloads. dataList is replaced, not
     * appended to.
     */
    public void setDownloadData(List<TicketModel> earmodelList) {
        enableRefresh(false, false);
        if (ticketListAdapter != null) {
            // The snapshot is taken only when the adapter has rows, so an earlier snapshot
            // survives a call made while the list is empty.
            if (!ListUtils.isEmpty(ticketListAdapter.getList())) {
                dataList = new ArrayList<>(ticketListAdapter.getList());
            }
            if (!ListUtils.isEmpty(earmodelList)) {
                ticketListAdapter.clearList();
                ticketListAdapter.setSwipeEnable(true);
                ticketListAdapter.setList(earmodelList);
                ticketListAdapter.notifyDataSetChanged();
            } else {
                // With no downloads the old rows stay in the adapter and only the state view shows
                // the no-downloads message.
                mStateView.showEmptyWithMsg(R.string.video_none_download);
            }
        }
    }
}
