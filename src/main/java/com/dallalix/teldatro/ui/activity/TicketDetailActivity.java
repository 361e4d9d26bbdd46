/*
 * Shows one ticket's detail screen. The top holds a video player fragment, a date label and a
 * ticket icon, and below them is a pager of three ticket lists that report back through
 * ITicketCallback. Extras supply the selected TicketModel, the starting page and an optional
 * member filter, and initViews builds the player from that ticket's devices. Choosing a ticket in
 * a list restarts the player with that ticket's devices. A download request runs through one
 * shared VideoDownloadProgressView shown inside a SweetAlertDialog, and finishing or dismissing it
 * refreshes all three lists by their fixed positions in fragments.
 */
package com.dallalix.teldatro.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallalix.lib_video.callback.IVideoProgressActionCallback;
import com.dallalix.lib_video.event.VideoDownloadActionEvent;
import com.dallalix.lib_video.service.DownloadVideoService;
import com.dallalix.lib_video.utils.VideoUtils;
import com.dallalix.lib_video.widget.VideoDownloadProgressView;
import com.dallalix.teldatro.R;
import com.teldatro.lib_pos.event.TicketRefreshEvent;
import com.dallalix.teldatro.listener.ITicketCallback;
import com.dallalix.teldatro.ui.fragment.TicketListMemberFragment;
import com.dallalix.teldatro.ui.fragment.TicketListNormalFragment;
import com.dallalix.teldatro.ui.fragment.TicketListPosFragment;
import com.dallalix.teldatro.utils.TicketUtils;
import com.teldatro.widget.CircleImageView;
import com.dallalix.lib_video.fragment.VideoPlayFragment;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.ticket.TicketApi;
import com.teldatro.api.ticket.TicketParamsSet;
import com.teldatro.event.membership.TicketMemberSelectEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.listener.ITicketDialogCallback;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoodsEx;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.model.video.VideoDownLoadResult;
import com.teldatro.ui.base.mvp.BaseVPMvpActivity;
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.ui.fragment.DatePickerFragment;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DialogUtil;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ServiceUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.ticket.TicketInfoDialog;
import com.socks.library.KLog;
import com.teldatro.lib_statistic.WdzStatisticManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the ARouter path below. Callers put the ticket under DATA, the page under id and
 * an optional filter under SELECT_DATA, which getIntentData reads.
 */
@Route(path = "/app/TicketDetailActivity")
public class TicketDetailActivity extends BaseVPMvpActivity<MvpView, BaseBlankMvpPresenter> implements MvpView, ITicketCallback, View.OnClickListener {


    @BindView(R.id.ticket_detail_video)
    FrameLayout mPlayContainer;

    @BindView(R.id.ticket_detail_date)
    TextView mDate;

    @BindView(R.id.ticket_detail_icon)
    CircleImageView mTicket;

    /**
     * Optional member filter read from SELECT_DATA. It is handed to the member list, and when
     * present the date picker reuses it and changes its date.
     */
    private TicketMemberSelectEvent mEvent;

    /**
     * Built on the first tap of the date label and reused for every later tap.
     */
    private DatePickerFragment datePickerFragment;

    /**
     * Player that initVideo places in mPlayContainer; it stays null if building the player threw.
     */
    private VideoPlayFragment mVideoFragment;

    /**
     * Ticket currently shown. It is replaced when a list reports a new selection or when a detail
     * lookup returns.
     */
    private TicketModel selectedTicketModel;

    private String deptId;

    /**
     * Pager pages in the fixed order member, POS, normal. The download callbacks cast entries 0, 1
     * and 2 to those types, so the order in getFragments must stay the same.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Reused list handed to the player on each selection; it is cleared and refilled rather than
     * replaced.
     */
    private List<Device> deviceList = new ArrayList<>();

    /**
     * Page the pager opens on, taken from the intent id.
     */
    private int selectedPage = 0;

    /**
     * Created on the first download, then reused for later downloads. Download action events are
     * also forwarded to it.
     */
    private VideoDownloadProgressView mProgressView;

    /**
     * Wraps the progress view's root view, so it can only be built after mProgressView exists.
     */
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Device index the player starts on when it is first built.
     */
    private int currentIndex = 0;

    /**
     * Single dialog instance whose arguments are replaced on each show.
     */
    private TicketInfoDialog ticketInfoDialog;

    /**
     * Kept so that date changes can be pushed into the member list.
     */
    private TicketListMemberFragment mMemberFragment;


    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public BaseBlankMvpPresenter createPresenter() {
        return new BaseBlankMvpPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ticket_detail;
    }


    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * Only the video container id is handled. Type 2 tickets get a toast, and any other ticket
     * opens the info dialog with the current model without fetching fresh data.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ticket_detail_video:
                if (selectedTicketModel != null && selectedTicketModel.getType() == 2) {
                    CommonUtils.showToast(mContext,getString(R.string.str_ticket_member_no_info));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA",selectedTicketModel);
                showTicketDialog(bundle,null);
                break;
        }
    }

    /**
     * Reads the bundle passed in, which must hold a TicketModel under DATA because deptId is read
     * from it right away. An id of 1 selects the second page and 0 the first; any other value
     * leaves selectedPage unchanged.
     */
    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        selectedTicketModel = (TicketModel) savedInstanceState.getSerializable("DATA");
        int id = savedInstanceState.getInt("id");
        if (id == 1) {
            selectedPage = 1;
        } else if (id == 0) {
            selectedPage = 0;
        }
        deptId = selectedTicketModel.getDeptId();
        mEvent = (TicketMemberSelectEvent) savedInstanceState.getSerializable("SELECT_DATA");
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void addEvents() {

        // Unlike a click on the video container, the icon fetches fresh details from the server
        // through getSingleInfo before showing the dialog. Repeat taps and type 2 tickets are
        // dropped first.
        mTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                if (selectedTicketModel != null && selectedTicketModel.getType() == 2) {
                    CommonUtils.showToast(mContext,getString(R.string.str_ticket_member_no_info));
                    return;
                }
                getSingleInfo(selectedTicketModel.getId());
            }
        });

        // The picker starts at the latest date string and is built only once. Later taps show the
        // same instance again, so its listener keeps the deptId and mEvent of this activity.
        mDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                if (datePickerFragment == null) {
                    datePickerFragment = DatePickerFragment.getInstance(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD), null, new DatePickerFragment.OnDateSelectListener() {
                        @Override
                        public void onDataSelect(int year, int month, int day) {
                            // The deprecated Date constructor takes years since 1900 and a
                            // zero-based month, hence year - 1900 and month - 1; a picker month of
                            // 1 becomes index 0. The result is formatted back as yyyy-MM-dd for
                            // the label and the events.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String date = format.format(new Date(year - 1900, month - 1, day));
                            mDate.setText(date);
                            // Broadcasts the new date for this department to every
                            // TicketRefreshEvent subscriber, then builds the member filter.
                            EventBus.getDefault().post(new TicketRefreshEvent(deptId, date));
                            TicketMemberSelectEvent event = new TicketMemberSelectEvent();
                            // When a filter came in with the intent, that same object gets the new
                            // date, so its other criteria survive each pick. Otherwise a fresh
                            // event carries only deptId and the date.
                            if (mEvent != null) {
                                event = mEvent;
                                event.setDate(date);
                            } else {
                                event.setDepid(deptId);
                                event.setDate(date);
                            }
                            // The member page exists only after getFragments has run.
                            if (mMemberFragment != null) {
                                mMemberFragment.resetData(event);
                            }

                        }
                    });
                }
                datePickerFragment.show(getSupportFragmentManager(), "datepick");
            }
        });
    }

    /**
     * Reuses one TicketInfoDialog and swaps its arguments and callback before each show. Callers
     * in this class pass the ticket under DATA and a null callback.
     */
    public void showTicketDialog(Bundle bundle,ITicketDialogCallback callback) {
        if (ticketInfoDialog == null) {
            ticketInfoDialog = new TicketInfoDialog();
        }
        ticketInfoDialog.setArguments(bundle);
        ticketInfoDialog.setCallback(callback);
        ticketInfoDialog.show(getSupportFragmentManager(), "ticket");
    }


    /**
     * Relies on getIntentData having set selectedTicketModel and selectedPage. The player is built
     * before the title is set and before the pager jumps to the chosen page.
     */
    @Override
    protected void initViews() {
        super.initViews();
        getPresenter().setContext(this);
        initVideo();
        setTitle(selectedTicketModel.getShopName(mContext));
        viewPager.setCurrentItem(selectedPage);

    }

    /**
     * Builds the player from the ticket's devices, starting at currentIndex, and shows the first
     * device's start date. Any exception, such as an empty device list or a start time shorter
     * than ten characters, is printed and leaves mVideoFragment null with no player added.
     */
    private void initVideo() {

        try {
            List<Device> devices = TicketUtils.parseDeviceModel(this.selectedTicketModel);
            Device device = devices.get(0);
            String playStartTime = device.getPlayStartTime();
            // Keeps the first ten characters, the length of a yyyy-MM-dd date, for the date label.
            playStartTime = playStartTime.substring(0, 10);
            updateTimeLayout(playStartTime);

            // Only landScapeOrPortrait acts; the other player callbacks are left empty.
            mVideoFragment = VideoPlayFragment.getInstance("VIDEO_FLV", TicketUtils.parseDeviceModel(selectedTicketModel), currentIndex, false, true, new VideoPlayFragment.IVideoActionCallback() {
                @Override
                public void onSnapShot(ShakeCheckEntity shakeCheckEntity) {

                }

                @Override
                public void onVideoSuccess(boolean isFull, int index) {

                }

                @Override
                public void onVideoFailure(boolean isFull, int index) {

                }

                @Override
                public void onQuickShot(String s, int i) {

                }

                @Override
                public void onVideoChange(Device device, int index) {
                }

                @Override
                public void onVideoPause(boolean isPaused, int index) {

                }

                @Override
                public void onFlagChange(int index) {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void landScapeOrPortrait(boolean isLandscape) {
                    // The request flips the orientation. A player reporting landscape asks for
                    // sensor portrait, and one reporting portrait asks for sensor landscape.
                    if (isLandscape) {
                        // 强制竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        // 强制横屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }
            });

            addFragment(R.id.ticket_detail_video, mVideoFragment, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getIndicatorTitles() {
        return getResources().getStringArray(R.array.ticket_list_titles2);
    }

    /**
     * Builds the three pages and keeps the member page for date updates. It appends to the shared
     * fragments list, and the member, POS, normal order here is what the index-based casts
     * elsewhere rely on.
     */
    @Override
    public List<? extends Fragment> getFragments() {
        mMemberFragment = TicketListMemberFragment.getInstance(true, deptId, this, selectedTicketModel, mEvent);
        fragments.add(mMemberFragment);
        fragments.add(TicketListPosFragment.getInstance(true, deptId, this, selectedTicketModel));
        fragments.add(TicketListNormalFragment.getInstance(true, deptId, this, selectedTicketModel));
        return fragments;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress view exists only if a download was started on this screen.
        if (null != mProgressView) {
            mProgressView.onDestroy();
        }
    }

    /**
     * Starts downloading the clip for a ticket and shows progress in a dialog. Views and dialog
     * are built lazily and shared across downloads.
     */
    private void showVideoDownloadDialog(TicketModel ticketModel, int handleId) {
        // Only one download runs at a time. If DownloadVideoService is already working, a waiting
        // prompt appears and nothing else happens.
        if (ServiceUtils.isServiceWorking(this, DownloadVideoService.class)) {
            new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.download_waiting).setNegativeButton(R.string.commit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }

        WdzStatisticManager.getInstance().doClickEvent("080101", 32);

        if (null == mProgressView) {
            mProgressView = new VideoDownloadProgressView(TicketDetailActivity.this);
            mProgressView.setCallback(new IVideoProgressActionCallback() {
                @Override
                public void cancelDownload() {
                    showCancelDialog();
                }

                @Override
                public void downloadBackground() {
                    // Hides the dialog while the download keeps running.
                    DialogUtil.controlDialogShow(sweetAlertDialog, TicketDetailActivity.this, false);
                }

                @Override
                public void onPlayVideo(String filePath) {
                    DialogUtil.controlDialogShow(sweetAlertDialog, TicketDetailActivity.this, false);
                    if (!TextUtils.isEmpty(filePath)) {
                        KLog.d("YANCAIZI", filePath);
                        CommonIntentUtils.goToPlayLocalVideo(filePath);
                    }
                }

                @Override
                public void onGetUrlSuccess(VideoDownLoadResult videoDownLoadBean) {
                    DialogUtil.controlDialogShow(sweetAlertDialog, TicketDetailActivity.this, true);
                }

                @Override
                public void onGetUrlError(String errorMsg, String errorMsg1) {
                    showErrorDialog(errorMsg);
                }

                @Override
                public void onDownLoadProcess(int downloadProgress) {
                    // A value of 100 means finished, and all three lists refresh. A negative value
                    // means failure: the dialog closes and a failure toast is shown. Values in
                    // between change nothing here.
                    if (downloadProgress == 100) {
                        ((TicketListMemberFragment) fragments.get(0)).refreshDateOnly();
                        ((TicketListPosFragment) fragments.get(1)).refreshDateOnly();
                        ((TicketListNormalFragment) fragments.get(2)).refreshDateOnly();
                    } else if (downloadProgress < 0) {
                        sweetAlertDialog.dismissWithAnimation();
                        ToastUtil.showToast(TicketDetailActivity.this, R.string.download_fail);
                    }
                }
            });
        }
        // The dialog's dismiss listener refreshes all three lists however the dialog closes,
        // including a cancel.
        if (null == sweetAlertDialog) {
            sweetAlertDialog = new SweetAlertDialog(TicketDetailActivity.this, 6);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCustomView(mProgressView.getRootView());
            sweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((TicketListMemberFragment) fragments.get(0)).refreshDateOnly();
                    ((TicketListPosFragment) fragments.get(1)).refreshDateOnly();
                    ((TicketListNormalFragment) fragments.get(2)).refreshDateOnly();
                }
            });
        }

        String startTime = "";
        String endTime = "";
        int alongTime = 0;
        try {
            // Tickets with a cloud record download the file from its record URL. recordTime is
            // parsed as a long, with blank meaning 0, and the save path is built from the current
            // time, the user id and the device id.
            if (ticketModel.hasRecord()) {
                mProgressView.setStartTime(ticketModel.getTicketTime());
                mProgressView.setAlongTime(StringUtils.isBlank(ticketModel.getRecordTime()) ? 0L : Long.parseLong(ticketModel.getRecordTime()));
                mProgressView.setVideoInfoCache(VideoUtils.getSaveVideoPath(System.currentTimeMillis(), String.valueOf(LoginUtils.getCachedUser().id), String.valueOf(ticketModel.getDeviceId())), String.valueOf(LoginUtils.getCachedUser().id),
                        ticketModel.getDeptId(), ticketModel.getShopName(mContext), String.valueOf(ticketModel.getDeviceId()), "", ticketModel.getTicketTime(), (int) (StringUtils.isBlank(ticketModel.getRecordTime()) ? 0 : Long.parseLong(ticketModel.getRecordTime())), (long) handleId, ticketModel.getJSONString());
                mProgressView.startCloudVideoDownload(ticketModel.getRecordUrl());
                DialogUtil.controlDialogShow(sweetAlertDialog, this, true);
            } else {
                // Without a record the clip is requested from the device, from the ticket times
                // shifted by TicketApi.startTime and TicketApi.endTime seconds. For type 1 the
                // length is the shifted span in seconds, so times 45000 ms apart give 45; other
                // types use a fixed 14.
                if (ticketModel.getType() == 1) {
                    startTime = DateChangeUtils.addSecond(ticketModel.getTicketTime(), TicketApi.startTime);
                    endTime = DateChangeUtils.addSecond(ticketModel.getTicketEndTime(), TicketApi.endTime);
                    alongTime = (int) ((DateChangeUtils.StringToDate(endTime).getTime() - DateChangeUtils.StringToDate(startTime).getTime()) / 1000);
                } else {
                    startTime = DateChangeUtils.addSecond(ticketModel.getTicketTime(), TicketApi.startTime);
                    endTime = DateChangeUtils.addSecond(ticketModel.getTicketEndTime(), TicketApi.endTime);
                    alongTime = 14;
                }
                mProgressView.setStartTime(startTime);
                mProgressView.setAlongTime(alongTime);
                mProgressView.setVideoInfoCache(String.valueOf(LoginUtils.getCachedUser().id), ticketModel.getDeptId(), ticketModel.getShopName(mContext), String.valueOf(ticketModel.getDeviceId()), "", startTime, alongTime, handleId, ticketModel.getJSONString());
                mProgressView.startRecReqPlay(this, this, String.valueOf(ticketModel.getDeviceId()), startTime, endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, R.string.video_download_error_no_video);
        }
    }

    /**
     * Asks before cancelling. The negative button keeps the download going; the positive one
     * cancels it through the progress view and hides the progress dialog.
     */
    public void showCancelDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.video_downloading_cancel).
                setNegativeButton(R.string.waiting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.video_cancel_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mProgressView.cancelDownloadEvent();
                DialogUtil.controlDialogShow(sweetAlertDialog, TicketDetailActivity.this, false);
            }
        }).show();
    }


    /**
     * Maps the raw error text through VideoUtils.switchErrorMessage; only the confirm button
     * closes the dialog.
     */
    private void showErrorDialog(String errorMsg) {
        new AlertDialog.Builder(this).setMessage(VideoUtils.switchErrorMessage(this, errorMsg)).setNegativeButton("", null).setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs on the main thread and forwards download action events to the progress view. Events are
     * dropped if no download has been started here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoDownloadActionEvent event) {
        if (null != mProgressView) {
            mProgressView.onGetDownloadAction(event);
        }
    }

    /**
     * Hides the app bar and sets the fullscreen and no-limits window flags. It then sizes the
     * player container to the full display in pixels before telling the player.
     */
    private void landScape() {
        hideOrShowAppbar(true);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int flagFullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attributes.flags |= flagFullscreen;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        mPlayContainer.setLayoutParams(layoutParams);

        mVideoFragment.landScape();
    }

    /**
     * Reverses landScape: the app bar and window flags are restored, and the container spans the
     * display width with a height that wraps its content.
     */
    private void portrait() {
        hideOrShowAppbar(false);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); //移除一个屏幕全屏的标识
        getWindow().setAttributes(attributes);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPlayContainer.setLayoutParams(layoutParams);

        mVideoFragment.portrait();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Copies the new orientation into the resources configuration, which onKeyDown reads
        // later. Orientations other than landscape and portrait change nothing.
        getResources().getConfiguration().orientation = newConfig.orientation;
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                landScape();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                portrait();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait instead of leaving, and in portrait it navigates
        // back. The key is consumed in every orientation, so an undefined orientation does
        // nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    onBackPressed();
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetDevicesIdList(TicketModel ticket, int index) {
        // Only the page showing in the pager may switch the player, so callbacks from off-screen
        // pages are ignored. The player restarts from the first device of the new ticket, and the
        // date label and title follow.
        if (viewPager.getCurrentItem() == index) {
            deviceList.clear();
            deviceList.addAll(TicketUtils.parseDeviceModel(ticket));
            Device device = TicketUtils.parseDeviceModel(ticket).get(0);
            String playStartTime = device.getPlayStartTime();
            playStartTime = playStartTime.substring(0, 10);
            updateTimeLayout(playStartTime);
            if (mVideoFragment != null) {
                mVideoFragment.startVideoWithNewData(deviceList, 0);
            }
            this.selectedTicketModel = ticket;
            setTitle(ticket.getShopName(mContext));
        }
    }

    @Override
    public void onStartDownloadVideo(TicketModel ticketModel, int handleId) {

        // Downloads need the RECORD_DOWNLOAD privilege; without it a toast is shown and nothing
        // starts.
        if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
            CommonUtils.showToast(this, getString(R.string.privileges_none));
            return;
        }

        showVideoDownloadDialog(ticketModel, handleId);

    }

    public void updateTimeLayout(String time) {
        mDate.setText(time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the statistics manager records the start and end of each time
        // this screen is shown.
        WdzStatisticManager.getInstance().doShowOrWholeStartEvent("0801", 32, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WdzStatisticManager.getInstance().doShowOrWholeEndEvent("0801", 0);
    }

    /**
     * Type 0 tickets are fetched as IposTicket through getSingleInfo, and every other type through
     * getListNumberGoods. Either success replaces selectedTicketModel with the converted result
     * and opens the info dialog. A null response or a null current ticket does nothing.
     */
    private void getSingleInfo(Integer handleId) {
        if (selectedTicketModel != null) {
            if (selectedTicketModel.getType()== 0) {
                TicketApi.getInstance().getSingleInfo(TicketParamsSet.getSingleInfo(this, handleId), new OnResponseCallback2<IposTicket>() {
                    @Override
                    public void onSuccess(IposTicket iposTicket) {
                        super.onSuccess(iposTicket);
                        if (iposTicket != null) {
                            selectedTicketModel = new TicketModel(iposTicket);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", selectedTicketModel);
                            showTicketDialog(bundle, null);
                        }
                    }
                });
            } else {
                TicketApi.getInstance().getListNumberGoods(TicketParamsSet.getListNumberGoods(this, handleId), new OnResponseCallback2<ListNumberGoodsEx>() {
                    @Override
                    public void onSuccess(ListNumberGoodsEx listNumberGoodsEx) {
                        if (listNumberGoodsEx != null) {
                            selectedTicketModel = new TicketModel(listNumberGoodsEx);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", selectedTicketModel);
                            showTicketDialog(bundle, null);
                        }
                    }
                });
            }
        }
    }
}
