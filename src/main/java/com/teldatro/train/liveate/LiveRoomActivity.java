/*
 * Runs the host side of a live training broadcast. It previews the local camera, creates the live
 * room with the push address from the intent, and keeps a chat feed, an audience strip, a like
 * counter and up to three co-host video slots in step with room callbacks. Room events arrive
 * through iLiveRoomListener, and every chat line goes through addChatRoomList to the handler,
 * which appends it to the list adapter. Room creation starts only after the IM login check passes
 * and the microphone permission is granted, and success then starts a periodic heartbeat. Ending
 * goes from the back dialog to the summary dialog to finish, and onDestroy stops the preview,
 * stops the heartbeat and leaves the room.
 */
package com.teldatro.train.liveate;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Message;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.gallery.gallery.widget.HorizontalListView;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.train.ChatEntity;
import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.model.train.LiveUserBean;
import com.teldatro.model.train.MemberInfo;
import com.teldatro.model.train.RefreshTrainBean;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.model.ungroup.LiveMember;
import com.teldatro.model.ungroup.User;
import com.teldatro.train.R;
import com.teldatro.train.adapters.AllMemberListAdapter;
import com.teldatro.train.adapters.ChatMsgListAdapter;
import com.teldatro.train.adapters.LiveMemberlistAdapter;
import com.teldatro.train.adapters.NewMembersAdapter;
import com.teldatro.train.liveate.liveroom.ILiveRoomListener;
import com.teldatro.train.liveate.liveroom.LiveRoom;
import com.teldatro.train.liveate.model.live.PusherInfo;
import com.teldatro.train.liveate.model.live.RoomBean;
import com.teldatro.train.liveate.model.live.RoomInfo;
import com.teldatro.train.liveate.utils.IMMessageMgr;
import com.teldatro.train.presenters.OKhttpHelper;
import com.teldatro.train.utils.Utils;
import com.teldatro.train.widgets.HeartLayout;
import com.teldatro.train.widgets.TXMainAndSubView;
import com.teldatro.train.widgets.TextMsgInputDialog;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.KeyboardUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.ProgressTypeLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomActivity extends ToolbarActivity {


    /**
     * Wire strings for room messages. The like code is matched against a custom message's extra
     * field, and the enter, exit and connect codes against a text message's body. The connect and
     * kick codes are also sent out as custom message commands.
     */
    private final String CODE_FABULOUS = "KDNLiveRoomTypeParise";
    private final String CODE_ENTER_ROOM = "enterRoom";
    private final String CODE_EXIT_ROOM = "exitRoom";
    private final String CODE_CONNECT = "inverLive";
    private final String CODE_KICK_OUT = "deleteUser";
    /**
     * Message.what value that addChatRoomList sets and handlerLocalMessage checks; any other what
     * value is ignored there.
     */
    private final int SEND_MSG = 111;
    @BindView(R.id.broadcasting_time)
    TextView timeTv;
    @BindView(R.id.uncommitted_member_counts)
    TextView allAudienceCounts;
    @BindView(R.id.iv_live_back_close_close)
    ImageView backIv;
    @BindView(R.id.iv_camera_change)
    ImageView cameraChangeIv;
    @BindView(R.id.activity_live_memberlist_hlv)
    HorizontalListView horizontalListView;
    @BindView(R.id.iv_live_sendmsg)
    ImageView sendMsgIv;
    @BindView(R.id.head_icon)
    CircularImageView circularImageView;
    @BindView(R.id.clean_screen)
    ImageView cleanScreen;
    @BindView(R.id.recovery_screen)
    ImageView recoveryScreen;
    @BindView(R.id.video_interact)
    TextView videoInteract;
    @BindView(R.id.iv_record)
    ImageView recordIv;
    @BindView(R.id.record_start)
    TextView recordStartTv;
    @BindView(R.id.iv_live_nice)
    ImageView niceIv;
    @BindView(R.id.et_input_message)
    EditText messageTextView;
    @BindView(R.id.confrim_btn)
    TextView confirmBtn;
    @BindView(R.id.im_msg_listview)
    ListView mListViewMsgItems;
    @BindView(R.id.sb_live_nice_change)
    SeekBar niceChangeSb;
    @BindView(R.id.tv_live_nice_change_sure)
    TextView niceChangeSureTv;
    @BindView(R.id.heart_layout)
    HeartLayout mHeartLayout;
    @BindView(R.id.tx_main_sub_view)
    TXMainAndSubView txMainAndSubView;
    @BindView(R.id.tv_live_net_speed)
    TextView netSpeedTv;
    @BindView(R.id.record_btn)
    LinearLayout recordRl;
    @BindView(R.id.tv_live_record_rec)
    TextView recordRecTv;
    @BindView(R.id.rl_live_full)
    RelativeLayout liveFullRl;
    @BindView(R.id.rl_live_nice_rootview)
    RelativeLayout niceRootViewRl;
    @BindView(R.id.rl_outside_view)
    RelativeLayout rlSendMsgView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private TextMsgInputDialog mTextMsgInputDialog;
    /**
     * Created in initViews, before the listener, preview and createRoom calls; every room call in
     * this class goes through this instance.
     */
    private LiveRoom liveRoom;
    private Dialog connectDialog, backDialog, mDetailDialog;
    private NewMembersAdapter mMembersAdapter;
    private LiveMemberlistAdapter memberlistAdapter;
    /**
     * Elapsed broadcast time in milliseconds, advanced by 1000 on each tick of runnable and shown
     * in the summary dialog.
     */
    private long currentSecond = 0;
    private ChatEntity chatEntity = null;
    private ArrayList<ChatEntity> mArrayListChatEntity;
    private ChatMsgListAdapter mChatMsgListAdapter;
    /**
     * currentAudiences rises on each enter notice and falls on each exit notice. allAudiences only
     * rises, so it counts entries rather than distinct viewers, and the summary shows it as the
     * watch count.
     */
    private int currentAudiences = 0;
    private int allAudiences = 0;
    private TextView connectNoDataTv;
    private ListView connectLv;
    /**
     * Three co-host slots, one per sub video view. A slot whose use flag is false is free even
     * though it may still hold the last PusherInfo.
     */
    List<RoomBean> roomList = new ArrayList<RoomBean>();
    /**
     * Maps contact id to trimmed user name for every contact picked in getContact.
     */
    private Hashtable<Integer, String> userIds = new Hashtable<Integer, String>();
    /**
     * Number of like messages received; shown in the summary dialog.
     */
    private int currentFabulous = 0;
    /**
     * Tracks the recording toggle so the record button alternates between start and stop.
     */
    private boolean isStartRecord = false;
    private String rtmpPush = "";
    /**
     * dataList backs the avatar strip and starts with the host. data holds the last fetched
     * audience list and is shared by the all-member dialog and the co-host dialog.
     */
    ArrayList<MemberInfo> dataList = new ArrayList<>();
    ArrayList<MemberInfo> data = new ArrayList<>();
    private Dialog mAllMemberDialog;
    /**
     * mInvitaMemberList holds the raw invited members from the server. mInMemList holds them
     * converted to MemberInfo and loses an entry when that user enters the room, so it lists
     * invitees who are not yet present.
     */
    private List<LiveMember> mInvitaMemberList = new ArrayList<>();
    private List<MemberInfo> mInMemList = new ArrayList<>();
    private AllMemberListAdapter mAllMemberListAdapter;
    /**
     * Heartbeat timer and task, created only after the room is created; onDestroy cancels both
     * when the task exists.
     */
    private Timer mHearBeatTimer;
    private HeartBeatTask mHeartBeatTask;
    private TextView mDialogOnline;
    private TextView mDialognotOnline;
    private TextView mDetailTime;
    private TextView mDetailAdmires;
    private TextView mDetailWatchCount;
    private Button btAddMember;
    private ProgressTypeLayout mAllMemberPageType;
    /**
     * True while the all-member dialog shows the online tab; the kick handler removes a row
     * locally only when it is false.
     */
    private boolean isOnline = true;

    /**
     * Clock tick that adds one second and re-posts itself every 1000 ms. It stops re-posting once
     * the time view or the handler is null. Example: after 90 ticks currentSecond is 90000.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if ((timeTv != null) && (mHandler != null)) {
                currentSecond = currentSecond + 1000;
                timeTv.setText(Utils.getFormatHMS(currentSecond));
                mHandler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Takes the ready ChatEntity built by addChatRoomList, so the sender and text are shown
     * exactly as given.
     */
    @Override
    public void handlerLocalMessage(Message msg) {
        // Exceptions from the cast or the adapter are caught and printed here rather than
        // propagated.
        try {
            switch (msg.what) {
                case SEND_MSG:
                    chatEntity = (ChatEntity) msg.obj;
                    mArrayListChatEntity.add(chatEntity);
                    mChatMsgListAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_live_room;
    }

    /**
     * Binds the @BindView fields once the content view is set: addEvents and initViews, which run
     * next, use them.
     */
    @Override
    protected void addContentView() {
        super.addContentView();
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

        // Initialised first; the init callback ignores both outcomes.
        liveRoom = new LiveRoom(this);
        liveRoom.initRoom(new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {

            }

            @Override
            public void onSuccess(Object... args) {

            }
        });
        //屏幕持亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //获取推流地址
        rtmpPush = getIntent().getStringExtra("rtmpPush");
        //初始化data、view
        roomList.add(new RoomBean(1, false, null, txMainAndSubView.getSub1TXCloudVideoView()));
        roomList.add(new RoomBean(2, false, null, txMainAndSubView.getSub2TXCloudVideoView()));
        roomList.add(new RoomBean(3, false, null, txMainAndSubView.getSub3TXCloudVideoView()));
        // Starts the clock one second after setup.
        mHandler.postDelayed(runnable, 1000);

        // At startup only the record indicator follows the room's recorded flag. The record push
        // itself is started or closed in onClick.
        if (CurLiveInfo.isRecord()) {
            isStartRecord = true;
            startRecord();
        } else {
            stopRecord();
        }

        // Makes the REC label blink: alpha fades from 1 to 0.4 over 300 ms and back, repeating
        // forever.
        Animation animation = new AlphaAnimation(1, 0.4f);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation
                .INFINITE);
        animation.setRepeatMode(Animation
                .REVERSE);
        recordRecTv.startAnimation(animation);

        // The chat list and adapter must exist before handlerLocalMessage runs for the notices
        // posted below.
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new ChatMsgListAdapter(this, mListViewMsgItems, mArrayListChatEntity);
        mListViewMsgItems.setAdapter(mChatMsgListAdapter);
        //初始化弹框
        initTextMsgDialog();
        initConnectDialog();
        initAllMemberDialog();
        initDetailDailog();
        initBackDialog();
        //美颜百分比
        niceChangeSb.setMax(9);
        niceChangeSb.setProgress(0);
        //初始化观众的头像列表
        memberlistAdapter = new LiveMemberlistAdapter(this);
        horizontalListView.setAdapter(memberlistAdapter);
        MemberInfo member = new MemberInfo();
        member.setId(getCachedUser().id + "");
        member.setUserName(getCachedUser().showName);
        member.setAvatar(getCachedUser().thumbUrl);
        dataList.add(member);
        memberlistAdapter.setList(dataList);
        memberlistAdapter.notifyDataSetChanged();

        //账号是否已登录
        if (!LoginUtils.getImLoginState(mContext)) {    //IM没有登录
            addChatRoomList(getCachedUser().showName, getString(R.string.live_im_not_has_login) + "", 0);

        } else {
            addChatRoomList(getCachedUser().showName, getString(R.string.live_im_has_login) + "", 0);
            addChatRoomList(getCachedUser().showName, getString(R.string.live_create_room_wait) + "", 0);

            //加载主播头像
            if (!StringUtils.isBlank(CurLiveInfo.getHostAvator())) {
                Glide.with(this).load(CurLiveInfo.getHostAvator()).into(circularImageView);
            }

            //申请录音权限后创建房间
            new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                //监听事件注册
                                liveRoom.setLiveRoomListener(iLiveRoomListener);

                                //暂停通知的解析图片加载显示
                                Bitmap bmp = BitmapFactory.decodeResource(LiveRoomActivity.this.getResources(), R.drawable.live_bg);
                                liveRoom.startLocalPreview(txMainAndSubView.getMainTXCloudVideoView());
                                liveRoom.setPauseImage(bmp);
                                //创建房间
                                liveRoom.createRoom("" + CurLiveInfo.getRoomNum(), CurLiveInfo.getTitle(), rtmpPush, new LiveRoom.CreateRoomCallback() {
                                    @Override
                                    public void onError(int i, String s) {
                                        KLog.i("nole", "nole createRoom onError" + i + s);
                                        // The error code and text are appended to the failure
                                        // notice, and the activity then finishes after 5 seconds.
                                        addChatRoomList(getCachedUser().showName, getString(R.string.live_create_room_fail) + i + s, 0);
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 5000);
                                    }

                                    @Override
                                    public void onSuccess(final String s) {
                                        KLog.i("nole", "nole createRoom onSuccess");
                                        addChatRoomList(getCachedUser().showName, getString(R.string.live_create_room_success), 0);
                                        // Daemon timer that sends the first heartbeat after 1 s
                                        // and then one every 3 s, on the timer's own thread.
                                        mHearBeatTimer = new Timer(true);
                                        mHeartBeatTask = new HeartBeatTask();
                                        mHearBeatTimer.schedule(mHeartBeatTask, 1000, 3000);
                                    }
                                });
                            } else {
                                ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_no_micro_phone_permessin));
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 5000);
                            }
                        }
                    });

        }

    }

    /**
     * Room events. Text and custom messages drive the audience strip, the counts and the chat
     * feed, while joins and quits move remote views in and out of roomList slots.
     */
    ILiveRoomListener iLiveRoomListener = new ILiveRoomListener() {
        @Override
        public void onGetPusherList(List<PusherInfo> list) {
            KLog.i("nole", "nole onGetPusherList");
        }

        @Override
        public void onPusherJoin(PusherInfo pusherInfo) {
            KLog.i("nole", "nole onPusherJoin");
            // Takes the first free slot in the order 1, 2, 3. When all three are in use, the
            // pusher gets no view.
            for (int i = 0; i < roomList.size(); i++) {
                if (!roomList.get(i).isUse()) {
                    roomList.get(i).setUse(true);
                    roomList.get(i).setPusherInfo(pusherInfo);
                    liveRoom.addRemoteView(roomList.get(i).getTxView(), pusherInfo, new LiveRoom.RemoteViewPlayCallback() {
                        @Override
                        public void onPlayBegin() {
                            KLog.i("nole", "nole addRemoteView onPlayBegin");
                        }

                        @Override
                        public void onPlayError() {

                        }
                    });
                    break;
                }
            }

        }

        @Override
        public void onPusherQuit(PusherInfo pusherInfo) {
            KLog.i("nole", "nole onPusherQuit");
            // Frees the slot whose pusher has the quitting user id and removes its remote view;
            // only the first match is handled.
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).getPusherInfo().userID.equals(pusherInfo.userID)) {
                    roomList.get(i).setUse(false);
                    liveRoom.deleteRemoteView(pusherInfo);
                    break;
                }
            }
        }

        @Override
        public void onRecvJoinPusherRequest(String s, String s1, String s2) {
            KLog.i("nole", "nole onRecvJoinPusherRequest");
            // Each join request is accepted without prompting the host; only failures are
            // reported, as a toast.
            liveRoom.acceptJoinPusher(s, new LiveRoom.AcceptJoinPusherCallback() {
                @Override
                public void onError(int i, String s) {
                    ToastUtil.showToast(LiveRoomActivity.this, i + " " + s);
                }

                @Override
                public void onSuccess() {

                }
            });
        }

        @Override
        public void onKickOut() {
            KLog.i("nole", "nole onKickOut");
        }

        @Override
        public void onRecvPKRequest(String s, String s1, String s2, String s3) {
            KLog.i("nole", "nole onRecvPKRequest");
        }

        @Override
        public void onRecvPKFinishRequest(String s) {
            KLog.i("nole", "nole onRecvPKFinishRequest");
        }

        @Override
        public void onRecvRoomTextMsg(String roomId, String userId, String userName, String avatar, String message) {
            //文本显示在屏幕上
            try {
                // The body is matched against the codes. Enter, exit and connect codes become
                // localised notices, and anything else is shown as typed.
                if (CODE_ENTER_ROOM.equals(message)) {
                    // The strip is deduplicated by user name: a second enter from the same name
                    // adds no avatar, but the counts below still rise.
                    boolean b = false;
                    if (!ListUtils.isEmpty(dataList)) {
                        for (int k = 0; k < dataList.size(); k++) {
                            if (dataList.get(k).getUserName().equals(userName)) {
                                b = true;
                            }
                        }
                    }
                    if (!b) {
                        MemberInfo member = new MemberInfo();
                        member.setUserName(userName);
                        member.setAvatar(avatar);
                        dataList.add(member);
                    }
                    //成员列表
                    memberlistAdapter.clearList();
                    memberlistAdapter.setList(dataList);
                    memberlistAdapter.notifyDataSetChanged();
                    //观众数
                    currentAudiences = currentAudiences + 1;
                    allAudiences = allAudiences + 1;
                    // Keeps the label from showing a negative count; after more exits than enters,
                    // the label keeps its last value.
                    if (currentAudiences >= 0) {
                        allAudienceCounts.setText(currentAudiences + "");
                    }
                    addChatRoomList(userName, getString(R.string.live_enter_room), 0);

                    // The invitee who entered leaves the not-attended list. remove(i--) steps back
                    // so the element shifted into index i is also checked. Example: with ids [7,
                    // 7, 9] and user 7, both 7 entries go and 9 stays.
                    if (!ListUtils.isEmpty(mInMemList)) {
                        for (int i = 0; i < mInMemList.size(); i++) {
                            if (mInMemList.get(i).getUserId().equals(userId)) {
                                mInMemList.remove(i--);
                            }
                        }
                        mAllMemberListAdapter.clearList();
                        mAllMemberListAdapter.setList(mInMemList);
                        mAllMemberListAdapter.notifyDataSetChanged();
                        mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(mInMemList.size())));
                    }
                } else if (CODE_EXIT_ROOM.equals(message)) {
                    //成员列表
                    if (!ListUtils.isEmpty(dataList)) {
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getUserName().equals(userName)) {
                                // Removal is by user name, stepping back after each remove so
                                // adjacent duplicates are all dropped.
                                dataList.remove(j--);
                            }
                        }
                        memberlistAdapter.clearList();
                        memberlistAdapter.setList(dataList);
                        memberlistAdapter.notifyDataSetChanged();
                    }
                    //观众数
                    currentAudiences = currentAudiences - 1;
                    if (currentAudiences >= 0 && allAudienceCounts != null) {
                        allAudienceCounts.setText(currentAudiences + "");
                    }

                    addChatRoomList(userName, getString(R.string.live_leave_room), 0);
                } else if (CODE_CONNECT.equals(message)) {
                    // The connect notice only adds a chat line; the co-host's video appears
                    // through onPusherJoin.
                    addChatRoomList(userName, getString(R.string.live_join_connect), 0);
                } else {
                    addChatRoomList(userName, message, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @Override
        public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String extra, String message) {
            KLog.i("nole", "nole onRecvRoomCustomMsg" + userId + extra + message);
            try {
                //点赞
                if (CODE_FABULOUS.equals(extra)) {
                    // Only custom messages whose extra is the like code count. Each adds a type-1
                    // chat line and a floating heart.
                    currentFabulous = currentFabulous + 1;
                    addChatRoomList(userName, getString(R.string.live_do_fabulous), 1);
                    mHeartLayout.addFavor();
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        @Override
        public void onRoomClosed(String s) {
            KLog.i("nole", "nole onRoomClosed");
        }

        @Override
        public void onDebugLog(String s) {
            KLog.i("nole", "nole onDebugLog" + s);
        }

        @Override
        public void onError(int i, String s) {
            KLog.i("nole", "nole onError" + i + s);
        }

        @Override
        public void netSpeed(String s) {
            KLog.i("nole", "nole net speed" + s);
            // The speed text arrives without a unit, so Kb/s is appended here.
            netSpeedTv.setText(s + "Kb/s");
        }
    };


    @Override
    public void addEvents() {
        // Every listed view routes to onClick, which dispatches on view id.
        backIv.setOnClickListener(this);
        cameraChangeIv.setOnClickListener(this);
        sendMsgIv.setOnClickListener(this);
        circularImageView.setOnClickListener(this);
        cleanScreen.setOnClickListener(this);
        recoveryScreen.setOnClickListener(this);
        videoInteract.setOnClickListener(this);
        recordStartTv.setOnClickListener(this);
        niceIv.setOnClickListener(this);
        niceChangeSureTv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        liveFullRl.setOnClickListener(this);
        niceChangeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 switches the filter off. Any other level i is sent as style 1 with i
                // for all three strengths. Example: progress 4 gives setBeautyFilter(1, 4, 4, 4).
                if (i == 0) {
                    liveRoom.setBeautyFilter(0, 0, 0, 0);
                } else {
                    liveRoom.setBeautyFilter(1, i, i, i);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id that matches no branch does nothing.
        int id = v.getId();
        if (id == R.id.iv_live_back_close_close) {
            // The back icon opens the end-live confirmation instead of leaving directly.
            backDialog.show();
        } else if (id == R.id.iv_camera_change) {
            liveRoom.switchCamera();
        } else if (id == R.id.clean_screen) {
            // Clean screen hides the overlay with INVISIBLE, which keeps its layout space, and
            // swaps the clean and restore buttons.
            cleanScreen.setVisibility(View.GONE);
            recoveryScreen.setVisibility(View.VISIBLE);
            liveFullRl.setVisibility(View.INVISIBLE);
        } else if (id == R.id.recovery_screen) {
            recoveryScreen.setVisibility(View.GONE);
            cleanScreen.setVisibility(View.VISIBLE);
            liveFullRl.setVisibility(View.VISIBLE);
        } else if (id == R.id.record_start) {
            // The flag, the indicator and the record push are switched together, so the label
            // always names the next action.
            if(isStartRecord){
                isStartRecord = false;
                stopRecord();
                liveRoom.closeRecordPush();
            }else {
                isStartRecord = true;
                startRecord();
                liveRoom.startRecordPush();
            }
        } else if (id == R.id.rl_live_full) {
            // Tapping the overlay closes the message bar and the keyboard.
            rlSendMsgView.setVisibility(View.GONE);
            KeyboardUtils.hideSoftKeyBoard(LiveRoomActivity.this, v);
        } else if (id == R.id.iv_live_nice) {
            niceRootViewRl.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_live_nice_change_sure) {
            niceRootViewRl.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_live_sendmsg) {
            // Shows the message bar and makes the field focusable multi-line input; the keyboard
            // is toggled only when it is not already showing.
            rlSendMsgView.setVisibility(View.VISIBLE);
            messageTextView.setFocusable(true);
            messageTextView.setFocusableInTouchMode(true);
            messageTextView.requestFocus();
            messageTextView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            messageTextView.setHorizontallyScrolling(false);
            messageTextView.setSingleLine(false);
            messageTextView.getBackground().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
            if(!KeyboardUtils.isSoftShowing(LiveRoomActivity.this)){
                KeyboardUtils.toggleInputMethods(LiveRoomActivity.this);
            }

        } else if (id == R.id.confrim_btn) {
            // Sends the trimmed field text. The field is read again in onSuccess, so the chat echo
            // must come before the field is cleared.
            liveRoom.sendRoomTextMsg(messageTextView.getText().toString().trim(), new LiveRoom.SendTextMessageCallback() {
                @Override
                public void onError(int i, String s) {
                    ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_send_message_error) + i + s);
                }

                @Override
                public void onSuccess() {
                    addChatRoomList(getCachedUser().showName, messageTextView.getText().toString().trim(), 2);
                    messageTextView.setText("");
                    rlSendMsgView.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftKeyBoard(LiveRoomActivity.this, v);
                }
            });

        } else if (id == R.id.head_icon) {
            // Tapping the host avatar fetches the current audience, rebuilds data from it and
            // opens the online tab of the all-member dialog.
            liveRoom.getAudienceList("" + CurLiveInfo.getRoomNum(), new LiveRoom.GetAudienceListCallback() {
                @Override
                public void onError(int i, String s) {
                    ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_get_audience_list_error));
                }

                @Override
                public void onSuccess(ArrayList<RoomInfo.Audience> audienceList) {
                    // showOnlineMember overwrites this with the size of the fetched list.
                    mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(currentAudiences)));
                    data.clear();
                    mAllMemberListAdapter.clearList();
                    for (int i = 0; i < audienceList.size(); i++) {
                        MemberInfo member = new MemberInfo();
                        member.setUserId(audienceList.get(i).userID);
                        member.setAvatar(audienceList.get(i).userAvatar);
                        member.setUserName(audienceList.get(i).userName);
                        data.add(member);
                    }
                    showOnlineMember();
                }
            });
        } else if (id == R.id.video_interact) {
            // Co-host dialog: fetches the audience, marks each member who already holds a used
            // slot and shows the list. On error the empty view is shown instead.
            liveRoom.getAudienceList("" + CurLiveInfo.getRoomNum(), new LiveRoom.GetAudienceListCallback() {
                @Override
                public void onError(int i, String s) {
                    ToastUtil.showToast(LiveRoomActivity.this, i + getString(R.string.live_get_audience_list_error) + s);
                    data.clear();
                    connectNoDataTv.setVisibility(View.VISIBLE);
                    connectLv.setVisibility(View.GONE);
                    mMembersAdapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(ArrayList<RoomInfo.Audience> audienceList) {
                    data.clear();
                    for (int i = 0; i < audienceList.size(); i++) {
                        MemberInfo member = new MemberInfo();
                        member.setUserId(audienceList.get(i).userID);
                        member.setAvatar(audienceList.get(i).userAvatar);
                        member.setUserName(audienceList.get(i).userName);
                        member.setOnVideoChat(false);
                        // The flag comes from checkConnection, so only viewers who occupy a used
                        // slot show as connected.
                        if (checkConnection(audienceList.get(i).userID)) {
                            member.setOnVideoChat(true);
                        }
                        data.add(member);
                    }

                    // The empty check chooses between the no-data text and the list; the adapter
                    // is then refilled from data in the same order.
                    if (data.size() == 0 && mMembersAdapter != null) {
                        connectNoDataTv.setVisibility(View.VISIBLE);
                        connectLv.setVisibility(View.GONE);
                        mMembersAdapter.notifyDataSetChanged();
                    } else {
                        connectNoDataTv.setVisibility(View.GONE);
                        connectLv.setVisibility(View.VISIBLE);
                    }
                    mMembersAdapter.clear();
                    for (int i = 0; i < data.size(); i++) {
                        mMembersAdapter.insert(data.get(i), i);
                    }
                    mMembersAdapter.notifyDataSetChanged();

                    connectDialog.show();
                    // The click handler reads data by position, so it relies on data still
                    // matching this adapter. Opening the all-member dialog refills data.
                    connectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                            final String userId = data.get(i).getUserId();
                            String userName = data.get(i).getUserName();
                            // Tapping a connected viewer ends the link: their remote view is
                            // removed, they are kicked from co-hosting and their slot is freed.
                            if (checkConnection(userId)) {
                                //已连麦的观众再次点击则断开连麦
                                ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_connect_thisperson_has_connect));
                                for (int j = 0; j < roomList.size(); j++) {
                                    if (userId.equals(roomList.get(j).getPusherInfo().userID)) {
                                        liveRoom.deleteRemoteView(roomList.get(j).getPusherInfo());
                                        liveRoom.kickoutSubPusher(roomList.get(j).getPusherInfo().userID);
                                        roomList.get(j).setUse(false);
                                        connectDialog.dismiss();
                                        return;
                                    }

                                }
                                connectDialog.dismiss();
                            } else {
                                // Tapping an unconnected viewer sends the connect command with a
                                // JSON form of the user id and name. The invite notice is posted
                                // only when sending succeeds.
                                final LiveUserBean liveUserBean = new LiveUserBean(userId, userName);
                                liveRoom.sendRoomCustomMsg(CODE_CONNECT, JSON.toJSONString(liveUserBean), new LiveRoom.SendCustomMessageCallback() {
                                    @Override
                                    public void onSuccess() {
                                        connectDialog.dismiss();
                                        addChatRoomList(getCachedUser().showName, getString(R.string.live_connect_invite) + data.get(i).getUserName() + getString(R.string.live_connect), 0);
                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                            }

                        }
                    });

                }
            });
        }
    }

    @Override
    public boolean onNavigationClick() {
        // Toolbar navigation opens the same end-live confirmation as the back icon.
        backDialog.show();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with switchToBackground in onPause.
        liveRoom.switchToForeground();
    }


    @Override
    public void onPause() {
        super.onPause();
        liveRoom.switchToBackground();
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onDestroy() {
        // Teardown is wrapped so that a failure in any step still reaches super.onDestroy, though
        // the steps after the failing one are skipped.
        try {
            if (mAllMemberDialog != null && mAllMemberDialog.isShowing()) {
                mAllMemberDialog.dismiss();
            }
            if (mTextMsgInputDialog != null && mTextMsgInputDialog.isShowing()) {
                mTextMsgInputDialog.dismiss();
            }
            if (connectDialog != null && connectDialog.isShowing()) {
                connectDialog.dismiss();
            }
            // 停止直播推流
            liveRoom.stopLocalPreview();
            if (mHeartLayout != null) {
                mHeartLayout.clean();
                mHeartLayout.release();
            }
            // The task exists only if createRoom succeeded; the task and the timer are cancelled
            // together.
            if (mHeartBeatTask != null) {
                mHeartBeatTask.cancel();
                mHearBeatTimer.cancel();
            }
            // A heartbeat with 2 is sent before exitRoom and again in either exit callback,
            // followed by a training status update for this room number.
            OKhttpHelper.getInstance().sendHeartBeat(2);

            liveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
                @Override
                public void onError(int i, String s) {
                    OKhttpHelper.getInstance().sendHeartBeat(2);
                    LiveApi.getInstance().updateTrainingStatusById(LiveParamSet.updateTrainingStatusById(LiveRoomActivity.this, CurLiveInfo.getRoomNum() + ""), null);
                }

                @Override
                public void onSuccess() {
                    OKhttpHelper.getInstance().sendHeartBeat(2);
                    LiveApi.getInstance().updateTrainingStatusById(LiveParamSet.updateTrainingStatusById(LiveRoomActivity.this, CurLiveInfo.getRoomNum() + ""), null);
                }
            });
            // Posted without waiting for exitRoom's callback.
            EventBus.getDefault().post(new RefreshTrainBean());

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void initAllMemberDialog() {
        // The dialog is anchored at the top, takes 70% of the display height and is pushed 80 dp
        // down.
        mAllMemberDialog = new Dialog(this, R.style.memberdialog);
        mAllMemberDialog.setContentView(R.layout.dialog_allmember);
        Window window = mAllMemberDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        window.setGravity(Gravity.TOP);
        params.height = (int) (d.getHeight() * 0.7);
        params.y = DensityUtils.dip2px(this, 80);
        window.setAttributes(params);
        ListView alltListView = (ListView) mAllMemberDialog.findViewById(R.id.dialog_allmember_list);
        mDialogOnline = (TextView) mAllMemberDialog.findViewById(R.id.dialog_allmember_online);
        mDialognotOnline = (TextView) mAllMemberDialog.findViewById(R.id.dialog_allmember_notnoline);
        mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(0)));
        mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(0)));
        mDialogOnline.setTextColor(getResources().getColor(R.color.index_normal_color));
        // The two tabs switch the shared list adapter between online viewers and not-attended
        // invitees.
        mDialognotOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNotOnlineMember();
            }
        });
        mDialogOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOnlineMember();
            }
        });
        btAddMember = (Button) mAllMemberDialog.findViewById(R.id.dialog_allmember_addmember);
        mAllMemberPageType = (ProgressTypeLayout) mAllMemberDialog.findViewById(R.id.type_page_progress);
        mAllMemberListAdapter = new AllMemberListAdapter(this);
        alltListView.setAdapter(mAllMemberListAdapter);

        // Closes this dialog and opens multi-select contacts; the picks come back in getContact's
        // callback.
        btAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAllMemberDialog.dismiss();
                getContact("CONTACT_MUTI", "CONTACT_TAG_ADD", true, null);
            }
        });
        mAllMemberListAdapter.setOnAddAndKickListerner(new AllMemberListAdapter.OnAddAndKickListerner() {
            @Override
            public void onAdd() {

            }

            @Override
            public void onKickout(int position, final String audienceId, final String audienceName) {
                // On the not-attended tab the row is first removed locally by position; on the
                // online tab the list is left as it is.
                if (!isOnline) {
                    mInMemList.remove(position);
                    mAllMemberListAdapter.clearList();
                    mAllMemberListAdapter.setList(mInMemList);
                    mAllMemberListAdapter.notifyDataSetChanged();
                }
                // The kick is posted to the server with the token, course id and audience id, and
                // is also broadcast as the kick command. The server reply is ignored.
                OkHttpRequestParams params = new OkHttpRequestParams();
                params.addBodyParameter("token", MySelfInfo.getInstance().getToken());
                params.addBodyParameter("id", CurLiveInfo.getCourseId());
                params.addBodyParameter("audience", audienceId);
                OkHttpRequest.post(false, "service/kickTrainingUser.action", params, new StringHttpRequestCallback() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
                final LiveUserBean liveUserBean = new LiveUserBean(audienceId, audienceName);
                liveRoom.sendRoomCustomMsg(CODE_KICK_OUT, JSON.toJSONString(liveUserBean), new LiveRoom.SendCustomMessageCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_kick_out_success));
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_kick_out_fail) + i + s);
                    }
                });
            }
        });

    }

    private void initDetailDailog() {
        // Summary shown at the end of a broadcast. Cancelling it or pressing its button both
        // dismiss it and finish the activity.
        mDetailDialog = new Dialog(this, R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_live_detail);
        mDetailTime = (TextView) mDetailDialog.findViewById(R.id.tv_time);
        mDetailAdmires = (TextView) mDetailDialog.findViewById(R.id.tv_admires);
        mDetailWatchCount = (TextView) mDetailDialog.findViewById(R.id.tv_members);
        mDetailDialog.setCancelable(true);
        mDetailDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDetailDialog.dismiss();
                LiveRoomActivity.this.finish();
            }
        });
        TextView textView = (TextView) mDetailDialog.findViewById(R.id.btn_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailDialog.dismiss();
                LiveRoomActivity.this.finish();
            }
        });
    }

    private void initConnectDialog() {
        // The dialog is anchored at the top, takes half the display height and closes on an
        // outside tap.
        connectDialog = new Dialog(this, R.style.floag_dialog);
        connectDialog.setContentView(R.layout.members_layout);
        Window window = connectDialog.getWindow();
        window.setGravity(Gravity.TOP);
        connectDialog.setCanceledOnTouchOutside(true);
        connectLv = (ListView) connectDialog.findViewById(R.id.member_list);
        connectNoDataTv = (TextView) connectDialog.findViewById(R.id.member_nodata);
        mMembersAdapter = new NewMembersAdapter(this, R.layout.members_item_layout);
        connectLv.setAdapter(mMembersAdapter);

        WindowManager.LayoutParams params = connectDialog.getWindow().getAttributes();
        params.height = getWindowManager().getDefaultDisplay().getHeight() / 2;
        connectDialog.getWindow().setAttributes(params);
    }

    private void initTextMsgDialog() {
        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.InputDialog);
        // Messages typed in this dialog are sent to the room and echoed into the chat as the
        // host's own (type 2) only on success.
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(final String msg) {
                liveRoom.sendRoomTextMsg(msg, new LiveRoom.SendTextMessageCallback() {
                    @Override
                    public void onError(int code, String errInfo) {
                        ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.live_send_message_error) + code + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        addChatRoomList(getCachedUser().showName, msg, 2);
                    }
                });
            }
        });
    }

    private void initBackDialog() {
        backDialog = new Dialog(this, R.style.dialog);
        backDialog.setContentView(R.layout.dialog_end_live);
        TextView confirm = (TextView) backDialog.findViewById(R.id.btn_sure);
        // Confirm fills the summary with elapsed time, like count and total entries, then shows
        // it. The activity itself ends from the summary.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backDialog.dismiss();
                mDetailTime.setText(Utils.getFormatHMS(currentSecond));
                mDetailAdmires.setText(currentFabulous + "");
                mDetailWatchCount.setText(allAudiences + "");
                mDetailDialog.show();
            }
        });

        TextView cancel = (TextView) backDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the confirmation, and the broadcast continues.
                backDialog.cancel();
            }
        });
    }

    /**
     * Chat lines go through mHandler, so every list change happens on that handler's thread in
     * posting order. Callers pass 0 for room notices, 1 for likes and 2 for the host's own
     * messages.
     */
    private void addChatRoomList(String senderName, String chatMessage, int type) {
        Message msg = mHandler.obtainMessage();
        msg.what = SEND_MSG;
        ChatEntity entity = new ChatEntity();
        entity.setType(type);
        entity.setSenderName(senderName);
        entity.setContext(chatMessage);
        msg.obj = entity;
        mHandler.sendMessage(msg);
    }

    /**
     * Freed slots keep their last PusherInfo, so the use flag must also be true, and a null pusher
     * is skipped. Example: a slot holding user 12 with its flag false gives false for 12.
     */
    private boolean checkConnection(String userId) {
        boolean isConnect = false;
        for (RoomBean roomBean : roomList) {
            if (roomBean.getPusherInfo() != null && userId.equals(roomBean.getPusherInfo().userID) && roomBean.isUse()) {
                isConnect = true;
            }
        }
        return isConnect;
    }

    /**
     * Switches the dialog to the online tab and fills it from data, with alarm off and kick on for
     * these rows.
     */
    private void showOnlineMember() {
        isOnline = true;
        mDialogOnline.setTextColor(getResources().getColor(R.color.index_normal_color));
        mDialognotOnline.setTextColor(getResources().getColor(R.color.shop_list_normal_color));
        if (!mAllMemberDialog.isShowing()) {
            mAllMemberDialog.show();
        }
        // A null or empty list shows the no-audience empty page and a count of 0.
        if (data != null && mAllMemberListAdapter != null) {
            if (data.size() != 0) {
                mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(data.size())));
                mAllMemberPageType.showContent();
                mAllMemberListAdapter.setEnableAlarm(false);
                mAllMemberListAdapter.setEnableKick(true);
                mAllMemberListAdapter.clearList();
                mAllMemberListAdapter.setList(data);
                mAllMemberListAdapter.notifyDataSetChanged();
            } else {
                mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(0)));
                mAllMemberPageType.showEmpty(getResources().getDrawable(R.drawable.error_no_file), null, getString(R.string.not_attend_audience));
            }

        } else {
            mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(0)));
            mAllMemberPageType.showEmpty(getResources().getDrawable(R.drawable.error_no_file), null, getString(R.string.not_attend_audience));
        }
    }

    /**
     * The dialog is shown and filled only when the id status is 1. For any other status, only the
     * tab colours change.
     */
    private void showNotOnlineMember() {
        mDialogOnline.setTextColor(getResources().getColor(R.color.shop_list_normal_color));
        mDialognotOnline.setTextColor(getResources().getColor(R.color.index_normal_color));
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            isOnline = false;
            if (!mAllMemberDialog.isShowing()) {
                mAllMemberDialog.show();
            }
            if (mInMemList != null && mAllMemberListAdapter != null) {
                if (mInMemList.size() != 0) {
                    // The count label uses mInMemList's size, so it matches the rows shown.
                    mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(mInMemList.size())));
                    mAllMemberPageType.showContent();
                    mAllMemberListAdapter.setEnableAlarm(true);
                    mAllMemberListAdapter.setEnableKick(true);
                    mAllMemberListAdapter.clearList();
                    mAllMemberListAdapter.setList(mInMemList);
                    mAllMemberListAdapter.notifyDataSetChanged();
                } else {
                    mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(0)));
                    mAllMemberPageType.showEmpty(getResources().getDrawable(R.drawable.error_no_file), null, getString(R.string.you_not_invited_audience));
                }
            } else {
                mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(0)));
                mAllMemberPageType.showEmpty(getResources().getDrawable(R.drawable.error_no_file), null, getString(R.string.you_not_invited_audience));
            }

        }

    }

    /**
     * Sends a heartbeat with 1 from the timer thread on every run.
     */
    private class HeartBeatTask extends TimerTask {

        @Override
        public void run() {
            OKhttpHelper.getInstance().sendHeartBeat(1);
        }
    }

    /**
     * Fetches the training's invitee list for the current course and rebuilds mInMemList from the
     * users of the first returned entry.
     */
    private void getTrainingMember() {
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("id", CurLiveInfo.getCourseId());
        OkHttpRequest.post("service/getTraining.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String s) {
                ResponseData responseData = DataProvider.getInstance().providerListCourseData(LiveRoomActivity.this, s);
                // Only this status code counts as success; any other shows the failure message
                // from the response.
                if (responseData.getStatusCode() == 24577) {
                    List list = responseData.getResponseEntity().getSuccessList();
                    mInvitaMemberList.clear();
                    // When the returned list is empty, mInvitaMemberList is cleared but mInMemList
                    // and the label keep their previous contents.
                    if (!ListUtils.isEmpty(list)) {
                        mInvitaMemberList.addAll(((CourseInfor) list.get(0)).getUserBos());
                        mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(mInvitaMemberList.size())));
                        mInMemList.clear();
                        for (int i = 0; i < mInvitaMemberList.size(); i++) {
                            LiveMember member = mInvitaMemberList.get(i);
                            MemberInfo memberInfo = liveMemberToMemberInfo(member);
                            mInMemList.add(memberInfo);
                        }
                    }
                } else {
                    CommonUtils.showToast(LiveRoomActivity.this, responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Copies getUserId into id and getUserName into userId. The enter handler matches invitees by
     * this userId field against the message's userId.
     */
    public MemberInfo liveMemberToMemberInfo(LiveMember liveMember) {
        MemberInfo info = new MemberInfo();
        info.setId(liveMember.getUserId());
        info.setUserId(liveMember.getUserName());
        info.setUserName(liveMember.getShowName());
        info.setAvatar(liveMember.getPicture());
        return info;
    }


    /**
     * Opens the contact picker with the given where and tag; the result callback branches on the
     * tag it receives back.
     */
    private void getContact(final String where, final String tag, boolean ismuti, List<User> selectuser) {
        ContactManager.openContact(this, where, tag, null, false, false, ismuti, false, selectuser, new OnContactResultCallback() {
            @Override
            public void onResult(String tag, List<User> what, boolean yes, int id) {
                // An empty selection does nothing.
                if (ListUtils.isEmpty(what)) {
                    return;
                }
                int talkSize = what.size();
                String ids = null;
                // Both tags lead to the same invite request.
                switch (tag) {
                    case "CONTACT_MUTI":
                    case "CONTACT_TAG_ADD":
                        int[] audienceIds = new int[talkSize];
                        StringBuilder talkName = new StringBuilder();
                        for (int i = 0; i < talkSize; i++) {
                            audienceIds[i] = what.get(i).id;
                            // Each picked id is recorded with its trimmed name, and all ids go to
                            // CurLiveInfo and into one comma-joined audience parameter.
                            userIds.put(what.get(i).id, what.get(i).userName.trim());
                            talkName.append(what.get(i).id);
                            if (i <= (talkSize - 1)) {
                                talkName.append(",");
                            }
                        }
                        CurLiveInfo.setAudienceId(audienceIds);
                        ids = talkName.toString().trim();
                        OkHttpRequestParams requestParams = new OkHttpRequestParams();
                        requestParams.addBodyParameter("token", MySelfInfo.getInstance().getToken());
                        requestParams.addBodyParameter("id", CurLiveInfo.getCourseId());
                        requestParams.addBodyParameter("audience", ids);
                        OkHttpRequest.post("service/addTrainingUser.action", requestParams, new StringHttpRequestCallback() {
                            @Override
                            public void onSuccess(String s) {

                                ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.send_an_invitation_success));
                                // After a successful invite the invitee list is fetched again, so
                                // the not-attended tab shows the new people.
                                getTrainingMember();

                            }

                            @Override
                            public void onFailure(int i, String s) {
                                ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.send_an_invitation_fail));
                            }
                        });
                        break;

                }
            }
        }, false);
    }

    /**
     * Keeps the record bar visible, shows the stop icon and stop label, and shows the blinking REC
     * label.
     */
    private void startRecord(){
        recordRl.setVisibility(View.VISIBLE);
        recordIv.setBackground(getDrawable(R.drawable.zsxy_tz));
        recordStartTv.setText(getString(R.string.live_record_stop));
        recordRecTv.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the record bar visible, shows the start icon and start label, and hides the REC label.
     */
    private void stopRecord(){
        recordRl.setVisibility(View.VISIBLE);
        recordIv.setBackground(getDrawable(R.drawable.zsxy_lz));
        recordStartTv.setText(getString(R.string.live_record_start));
        recordRecTv.setVisibility(View.GONE);
    }

}
