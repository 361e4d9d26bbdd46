/*
 * Shows a paged list of tickets in a RecyclerView, driven by TicketListPresenter in an MVP setup.
 * Refresh and load-more pass the keyword, department id and time range to the presenter's
 * getTicketList. onGetTicketList and onGetPosList turn incoming lists into TicketModel lists and
 * route them through the presenter's getDataModel with selectedModel, and this fragment's
 * getDataModel then fills the adapter. Row taps go through iTicketPosCallback, which either hands
 * the ticket to the host ITicketCallback or fetches details that land in onGetTicket. Download
 * mode swaps the adapter contents for cached videos and keeps the previous rows in dataList so
 * resetData can restore them.
 */
package com.dallalix.teldatro.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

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

/**
 * Acts as the presenter's view, a page-change listener and the callback of its own ticket info
 * dialog, since showTicketDialog is given this instance.
 */
public class TicketListNormalFragment extends BaseRefreshMvpFragment<ITicketListView, TicketListPresenter> implements ITicketListView,OnPageChanged,ITicketDialogCallback {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Read from the HAS_VIDEO argument; when true, tapping a ticket highlights it and hands it to
     * the host callback instead of opening TicketDetailActivity, and initRecyclerView starts a
     * refresh at once.
     */
    private boolean hasVideoView = false;

    private int tempVideoId = 0;

    private LinearLayoutManager layoutManager;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Starts as the "id" argument and is replaced by TicketRefreshEvents whose index is -1.
     */
    private String deptId;

    /**
     * Sent with every list request; replaced by TicketRefreshEvents whose index equals
     * INDEX_NORMAL.
     */
    private String keyword = "";

    private TicketListAdapter ticketListAdapter;

    /**
     * Must be set through setDownload before initView runs for the cached list to be loaded there;
     * it also makes item taps play the local file and the download-list button share the video.
     */
    private boolean isDownload = false;

    private ITicketCallback iTicketCallback;

    private TicketModel selectedModel;

    /**
     * Snapshot of the fetched rows, taken when the adapter switches to downloaded videos and put
     * back by resetData.
     */
    private List<TicketModel> dataList = new ArrayList<>();

    /**
     * True while the adapter shows downloaded videos, so a second setDownloadData call does not
     * overwrite the dataList snapshot with the download list.
     */
    private boolean showingDownload = false;

    /**
     * Tag passed with host callbacks and detail intents, and matched against TicketRefreshEvent
     * indexes.
     */
    private static final int INDEX_NORMAL = 2;

    /**
     * Both stay null until a TicketRefreshEvent with index -1 arrives.
     */
    private String startTime,endTime;

    /**
     * The host callback is set on the instance rather than in the bundle, so it lives only on this
     * object while the other values travel as arguments.
     */
    public static TicketListNormalFragment getInstance(boolean hasVideo, String deptId, ITicketCallback iTicketCallback, TicketModel ticketModel) {
        TicketListNormalFragment ticketListNormalFragment = new TicketListNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("HAS_VIDEO", hasVideo);
        bundle.putString("id", deptId);
        bundle.putSerializable("DATA",ticketModel);
        ticketListNormalFragment.setArguments(bundle);
        ticketListNormalFragment.setiTicketCallback(iTicketCallback);
        return ticketListNormalFragment;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public ITicketCallback getiTicketCallback() {
        return iTicketCallback;
    }

    public void setiTicketCallback(ITicketCallback iTicketCallback) {
        this.iTicketCallback = iTicketCallback;
    }

    @Override
    public TicketListPresenter createPresenter() {
        return new TicketListPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_tick_normal_list;
    }

    /**
     * Requests the first page (true); loadMoreData below asks for the next page with the same
     * filters.
     */
    @Override
    protected void requestDataRefresh() {
        mStateView.showContent();
        getPresenter().getTicketList(true,this,keyword,deptId,startTime,endTime);
    }

    @Override
    protected void loadMoreData() {
        mStateView.showContent();
        getPresenter().getTicketList(false,this,keyword,deptId,startTime,endTime);
    }

    @Override
    protected void onRetry() {

    }

    /**
     * Message code 4097 is the redraw request posted by refreshDateOnly; it rebinds every visible
     * row.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 4097:
                if(ticketListAdapter!=null){
                    ticketListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    /**
     * EventBus is registered only while resumed, so refresh events posted while the fragment is
     * paused are not delivered here; each resume also queues a redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshDateOnly();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private ITicketPosCallback iTicketPosCallback = new ITicketPosCallback() {
        @Override
        public void onImageClicked(int pos) {
            // Drops taps that come too soon after the previous one, per CommonUtils with 600.
            if(CommonUtils.isFastRepeatClick(600)){
                return;
            }
            // isPost is true, so onGetTicket answers by putting the refreshed row into the list
            // and opening the info dialog.
            TicketListNormalFragment.this.getPresenter().getListNumberGoods(TicketListNormalFragment.this,ticketListAdapter.getList().get(pos).getId(),pos,true);
        }

        @Override
        public void onItemClicked(int pos, TicketModel selectDeviceId) {
            if(CommonUtils.isFastRepeatClick(600)){
                return;
            }

            // In download mode the rows are local files, so the stored path is played directly.
            if(isDownload){
                CommonIntentUtils.goToPlayLocalVideo(selectDeviceId.getVideoPath());
            } else {
                if(selectDeviceId.getVideoId()!=null){
                    if(hasVideoView){
                        // Unhighlights the old row and highlights the new one by passing a boolean
                        // payload to each notifyItemChanged.
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.getSelectedIndex(),false);
                        ticketListAdapter.setSelectedIndex(pos);
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.getSelectedIndex(),true);
                        if(TicketListNormalFragment.this.iTicketCallback!=null){
                            TicketListNormalFragment.this.iTicketCallback.onGetDevicesIdList(selectDeviceId,INDEX_NORMAL);
                        }
                    } else {
                        // Without a video pane, details are fetched with isPost false, and
                        // onGetTicket then opens TicketDetailActivity.
                        TicketListNormalFragment.this.getPresenter().getListNumberGoods(TicketListNormalFragment.this,selectDeviceId.getId(),pos,false);
                    }
                } else {
                    ToastUtil.showToast(getActivity(),getActivity().getString(R.string.ticket_no_devices));
                }
            }
        }

        @Override
        public void onDownloadClicked(int pos, TicketModel item) {
            //点击分享或下载按钮
            if(TicketListNormalFragment.this.iTicketCallback!=null){
                TicketListNormalFragment.this.iTicketCallback.onStartDownloadVideo(item,INDEX_NORMAL);
            }
        }

        @Override
        public void onDownloadListClicked(int pos, TicketModel ticketModel) {
            // With a video path, online mode opens the download list for result code 201 and
            // download mode shares the file; without one, the user is asked to remove the cached
            // entry.
            if (ticketModel != null&& !StringUtils.isBlank(ticketModel.getVideoPath())) {

                if (!isDownload) {
                    IntentUtils.readyGoForResult(getActivity(), TicketDownloadListActivity.class, 201);
                } else {
                    ShareUtils.sendVideoToWECHAT(getActivity(), ticketModel.getVideoPath());
                }

            } else {
                final AlertDialog dialog = new AlertDialog
                        .Builder(getActivity())
                        .setMessage(R.string.video_download_file_not_found_delete)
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

                                // The cache entry is deleted before the row is removed; any
                                // exception is only printed, and an emptied list shows the
                                // no-downloads message.
                                try {
                                    VideoCacheManager.getInstance().deleteTicketModel(getActivity(), ticketModel);
                                    ticketListAdapter.getList().remove(pos);
                                    ticketListAdapter.notifyItemRemoved(pos);
                                    if (ticketListAdapter.getItemCount() == 0) {
                                        mStateView.showEmptyWithMsg(R.string.video_none_download);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })

                        .create();
                dialog.show();
            }
        }

        @Override
        public void onDelete(int position, TicketModel selectDeviceId) {
            // Same confirm-and-remove flow as a missing download, used for deleting a downloaded
            // video.
            final AlertDialog dialog = new AlertDialog
                    .Builder(getActivity())
                    .setMessage(R.string.video_download_delete)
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
                                VideoCacheManager.getInstance().deleteTicketModel(getActivity(), selectDeviceId);
                                ticketListAdapter.getList().remove(position);
                                ticketListAdapter.notifyItemRemoved(position);
                                if (ticketListAdapter.getItemCount() == 0) {
                                    mStateView.showEmptyWithMsg(R.string.video_none_download);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })

                    .create();
            dialog.show();
        }
    };

    public ITicketPosCallback getiTicketPosCallback() {
        return iTicketPosCallback;
    }

    /**
     * Replacing the callback after initRecyclerView does not reach the adapter, which was built
     * with the earlier instance.
     */
    public void setiTicketPosCallback(ITicketPosCallback iTicketPosCallback) {
        this.iTicketPosCallback = iTicketPosCallback;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initView() {
        // The Object from get() is unboxed, so a missing HAS_VIDEO argument would throw;
        // getInstance always sets it.
        hasVideoView = (boolean) getArguments().get("HAS_VIDEO");
        deptId = getArguments().getString("id");
        selectedModel = (TicketModel) getArguments().getSerializable("DATA");
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ticketListAdapter = new TicketListAdapter(getActivity(), iTicketPosCallback, hasVideoView);
        LiveListDividerItemDecoration liveListDividerItemDecoration = new LiveListDividerItemDecoration(getActivity(), R.color.main_bg_color, R.dimen.dp05);
        recyclerView.addItemDecoration(liveListDividerItemDecoration);
        recyclerView.setAdapter(ticketListAdapter);
        // With a video pane the list refreshes after REFRESH_DELAY with pull-to-refresh on and
        // load-more off; otherwise it waits for an event or refreshDate.
        if(hasVideoView){
            setRefresh(true, REFRESH_DELAY);
            enableRefresh(true,false);
        }

        // onLoadMore is empty, so scrolling alone sends no page request through this listener.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
            }
        };

        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Download mode fills the list from VideoCacheManager right away instead of from the
        // server.
        if (isDownload) {
            setDownloadData(VideoCacheManager.getInstance().getTicketModelList(1));
        }

    }

    @Override
    public void onGetPos(IposTicket iposTicket, int pos, boolean isPost) {

    }

    @Override
    public void onGetPosList(List<IposTicket> iposTicketList, boolean refresh) {
        // Converts the result and routes it back through the presenter together with the ticket
        // passed in at creation.
        getPresenter().getDataModel(TicketUtils.parsePosModel(iposTicketList),selectedModel, refresh);
    }

    @Override
    public void onGetTicketList(List<ListNumberGoodsEx> ticketList, boolean isFristPage) {
        getPresenter().getDataModel(TicketUtils.parseTicketModel(ticketList),selectedModel, isFristPage);
    }

    /**
     * One dialog instance is reused for every showTicketDialog call.
     */
    TicketInfoDialog ticketInfoDialog = new TicketInfoDialog();

    @Override
    public void getDataModel(List<TicketModel> deviceModelList,boolean isFirstPage) {
        // A first page clears the adapter and leaves download view; a later page that comes back
        // empty turns load-more off and stops the spinner without touching the rows.
        if (isFirstPage) {
            showingDownload = false;
            ticketListAdapter.clearList();
        } else {
            if (ListUtils.isEmpty(deviceModelList)) {
                enableRefresh(true, false);
                setRefresh(false);
                return;
            }
        }
        ticketListAdapter.setList(deviceModelList);
        ticketListAdapter.notifyDataSetChanged();
        afterGetData();
    }

    /**
     * Turns refresh and load-more back on, picks the empty or content state, and passes the
     * current item count to setPageNumber, for example 0 when nothing was loaded.
     */
    private void afterGetData(){
        enableRefresh(true,true);
        if(ticketListAdapter.getItemCount()==0){
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
        getPresenter().setPageNumber(ticketListAdapter.getItemCount());
        setRefresh(false);
    }

    public void showTicketDialog(Bundle bundle, ITicketDialogCallback iTicketDialogCallback){
        ticketInfoDialog.setArguments(bundle);
        ticketInfoDialog.setCallback(iTicketDialogCallback);
        // A dialog already on screen is dismissed before it is shown again with the new arguments
        // under the tag "ticket".
        if(ticketInfoDialog.isVisible()){
            ticketInfoDialog.dismiss();
        }
        ticketInfoDialog.show(getActivity().getSupportFragmentManager(), "ticket");
    }

    /**
     * Shows the error text and stops the refresh spinner; rows already shown stay.
     */
    @Override
    public void onQueryError(String error) {
        ToastUtil.showToast(getActivity(),error);
        setRefresh(false);
    }

    @Override
    public void onGetTicket(ListNumberGoodsEx listNumberGoodsEx, int pos, boolean isPost) {
        // Any exception here, such as a position no longer in the list, is printed and the tap has
        // no effect.
        try {
            if (isPost) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", pos);
                // The fresh details replace the row at pos, and the whole list plus that index
                // goes to the dialog so it can step between tickets.
                ticketListAdapter.getList().set(pos, new TicketModel(listNumberGoodsEx));
                // The cast needs the adapter's list to be Serializable, as an ArrayList is;
                // otherwise the exception is caught below.
                bundle.putSerializable("list", (Serializable) ticketListAdapter.getList());
                showTicketDialog(bundle, this);
            } else {
                // A ticket counts as having video only when videoId is neither null nor -1;
                // otherwise a toast is shown.
                if (listNumberGoodsEx != null
                        && listNumberGoodsEx.getVideoId() != null
                        && listNumberGoodsEx.getVideoId() != -1) {

                    if (hasVideoView) {
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.getSelectedIndex(), false);
                        ticketListAdapter.setSelectedIndex(pos);
                        ticketListAdapter.notifyItemChanged(ticketListAdapter.getSelectedIndex(), true);
                        if (iTicketCallback != null) {
                            iTicketCallback.onGetDevicesIdList(new TicketModel(listNumberGoodsEx),INDEX_NORMAL);
                        }
                    }
                    else {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", new TicketModel(listNumberGoodsEx));
                        bundle.putInt("id", INDEX_NORMAL);
                        IntentUtils.readyGo(getActivity(), TicketDetailActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showToast(getActivity(),getActivity().getString(R.string.ticket_no_devices));
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The dialog asks for another ticket by id; direction is not used here, and isPost true makes
     * the result reopen the dialog at currentIndex.
     */
    @Override
    public void onSwitchTicket(int direction, int currentIndex, int id) {
        getPresenter().getListNumberGoods(TicketListNormalFragment.this,id,currentIndex,true);
    }

    @Override
    public void OnViewDetail(TicketModel ticketModel) {
        // Detail is opened only when the ticket has a device id.
        if(ticketModel.getDeviceId()!=null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", ticketModel);
            bundle.putInt("id", INDEX_NORMAL);
            IntentUtils.readyGo(getActivity(), TicketDetailActivity.class, bundle);
        } else {
            ToastUtil.showToast(getActivity(),getActivity().getString(R.string.ticket_no_devices));
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Index INDEX_NORMAL sets a new keyword; index -1 sets the time range and department; other
     * indexes are ignored. Turning refresh off and on again restarts the load with the new
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TicketRefreshEvent mTicketRefreshEvent) {
        if (mTicketRefreshEvent.getIndex()==INDEX_NORMAL) {
            setRefresh(false, 0);
            keyword = mTicketRefreshEvent.getKeyword();
            setRefresh(true);
        } else if(mTicketRefreshEvent.getIndex()==-1){
            setRefresh(false, 0);
            startTime = mTicketRefreshEvent.getStartTime();
            endTime = mTicketRefreshEvent.getEndTime();
            deptId = mTicketRefreshEvent.getDeptId();
            setRefresh(true);
        }
    }

    /**
     * Removing a pending 4097 first means several quick calls collapse into a single redraw.
     */
    public void refreshDateOnly() {
        if (mHandler.hasMessages(4097)) {
            mHandler.removeMessages(4097);
        }
        mHandler.sendEmptyMessage(4097);
    }

    /**
     * Reloads after REFRESH_DELAY with load-more off and swipe actions disabled on the rows.
     */
    public void refreshDate() {
        setRefresh(true, REFRESH_DELAY);
        enableRefresh(true, false);
        if(ticketListAdapter!=null){
            ticketListAdapter.setSwipeEnable(false);
        }
    }

    /**
     * Leaves download view by putting the dataList snapshot back into the adapter with swipe
     * disabled and refresh and load-more on.
     */
    public void resetData() {

        enableRefresh(true, true);
        if(mStateView!=null){
            mStateView.showContent();
        }
        if (ticketListAdapter != null) {
            showingDownload = false;
            ticketListAdapter.clearList();
            ticketListAdapter.setSwipeEnable(false);
            ticketListAdapter.setList(dataList);
            ticketListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns refresh and load-more off and snapshots the current rows only on the first switch; an
     * empty list just shows the no-downloads message and leaves the adapter and showingDownload as
     * they were.
     */
    public void setDownloadData(List<TicketModel> list) {
        enableRefresh(false, false);
        if(ticketListAdapter!=null){
            if(!showingDownload){
                dataList = ListUtils.isEmpty(ticketListAdapter.getList())
                        ? new ArrayList<>() : new ArrayList<>(ticketListAdapter.getList());
            }
            if(!ListUtils.isEmpty(list)){
                ticketListAdapter.clearList();
                ticketListAdapter.setSwipeEnable(true);
                showingDownload = true;
                ticketListAdapter.setList(list);
                ticketListAdapter.notifyDataSetChanged();
            } else {
                mStateView.showEmptyWithMsg(R.string.video_none_download);
            }

        }
    }
}
