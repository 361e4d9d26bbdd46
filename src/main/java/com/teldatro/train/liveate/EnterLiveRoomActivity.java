/*
 * Runs the viewer's side of a live room: an audience member enters a room, watches the host's
 * stream, chats, sends likes, and can be invited by the host to join the stream with camera and
 * microphone. initViews sets up a LiveRoom and then chains the calls in order: audio permission,
 * room list, enterRoom, audience list, and an enter marker sent to the room. Every line in the
 * chat list goes through addChatRoomList, which posts to mHandler, and handlerLocalMessage then
 * appends it. Room events come in through iLiveRoomListener. Plain text markers there keep the
 * member count and the member strip current, and custom commands handle likes, kicks and
 * invitations to join the stream. onDestroy leaves the room, broadcasts an exit marker and posts a
 * RefreshTrainBean on EventBus.
 */
package com.teldatro.train.liveate;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.gallery.gallery.widget.HorizontalListView;
import com.teldatro.model.train.ChatEntity;
import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.model.train.ExamModel;
import com.teldatro.model.train.LiveUserBean;
import com.teldatro.model.train.MemberInfo;
import com.teldatro.model.train.RefreshTrainBean;
import com.teldatro.train.R;
import com.teldatro.train.adapters.AllMemberListAdapter;
import com.teldatro.train.adapters.ChatMsgListAdapter;
import com.teldatro.train.adapters.LiveMemberlistAdapter;
import com.teldatro.train.liveate.liveroom.ILiveRoomListener;
import com.teldatro.train.liveate.liveroom.LiveRoom;
import com.teldatro.train.liveate.model.live.PusherInfo;
import com.teldatro.train.liveate.model.live.RoomInfo;
import com.teldatro.train.liveate.utils.IMMessageMgr;
import com.teldatro.train.widgets.HeartLayout;
import com.teldatro.train.widgets.TXMainAndSubView;
import com.teldatro.train.widgets.TextMsgInputDialog;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.ProgressTypeLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：观众观看界面
 */
public class EnterLiveRoomActivity extends ToolbarActivity {

    /**
     * Holds the video views. The main view plays the room stream once enterRoom succeeds, sub1
     * gets the local camera preview after this viewer joins as a pusher, and sub2 and sub3 are
     * made non-clickable in initViews.
     */
    @BindView(R.id.tx_main_sub_view)
    TXMainAndSubView txMainAndSubView;

    /**
     * Despite the id it is bound to, this view shows the host name, set from CurLiveInfo once the
     * room is entered.
     */
    @BindView(R.id.broadcasting_time)
    TextView anchorNameTv;

    @BindView(R.id.im_msg_listview)
    ListView mListViewMsgItems;

    @BindView(R.id.iv_live_zan)
    ImageView zanIv;

    @BindView(R.id.head_icon)
    CircularImageView headIconIv;

    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;

    @BindView(R.id.iv_live_sendmsg)
    ImageView sendMsgIv;

    /**
     * Stays invisible until joinPusher succeeds. Clicking it stops the preview and quits the
     * pusher role, and every way out of that role hides it again.
     */
    @BindView(R.id.iv_live_closelianmai1)
    ImageView closeView1;

    /**
     * Shows allMemberCounts as text, updated only while the count is zero or more.
     */
    @BindView(R.id.uncommitted_member_counts)
    TextView memberCountsTv;

    @BindView(R.id.iv_enterroom_back)
    ImageView backIv;

    /**
     * The member strip, backed by dataList through memberlistAdapter.
     */
    @BindView(R.id.activity_live_memberlist_hlv)
    HorizontalListView horizontalListView;

    @BindView(R.id.clean_screen)
    ImageView cleanScreen;

    @BindView(R.id.recovery_screen)
    ImageView recoveryScreen;

    /**
     * The overlay that the clean_screen and recovery_screen buttons hide and show.
     */
    @BindView(R.id.rl_live_full)
    RelativeLayout liveFullRl;

    /**
     * Shows the value last passed to the listener's netSpeed callback.
     */
    @BindView(R.id.tv_live_net_speed)
    TextView netSpeedTv;

    @BindView(R.id.iv_camera_change)
    ImageView cameraChangeIv;

    /**
     * Command string for likes. It is sent with sendRoomCustomMsg and matched as cmd in
     * onRecvRoomCustomMsg, so it must stay equal to what the other clients in the room send.
     */
    private final String CODE_FABULOUS = "KDNLiveRoomTypeParise"; // 点赞

    /**
     * Text marker sent after entering a room. When another client receives it, onRecvRoomTextMsg
     * counts it as a join instead of showing it as chat.
     */
    private final String CODE_ENTER_ROOM = "enterRoom"; // 进入房间

    /**
     * Text marker sent only after exitRoom succeeds. Receivers decrement their count and drop the
     * sender from their strip.
     */
    private final String CODE_EXIT_ROOM = "exitRoom"; // 离开房间

    /**
     * Used in two ways: as a custom cmd it is the host's invitation, addressed to a userID, to
     * join the stream; as a text marker it is what this client broadcasts after joining, shown by
     * receivers as a join-connect line.
     */
    private final String CODE_CONNECT = "inverLive"; // 需要连麦返回消息标识

    /**
     * Custom cmd for removal from the room. It acts only when the parsed userID equals this user's
     * tlsName.
     */
    private final String CODE_KICK_OUT = "deleteUser"; // 踢人返回消息标识

    /**
     * The what code of handler messages whose obj is a ChatEntity. handlerLocalMessage ignores
     * every other code.
     */
    private final int SEND_MSG = 0x6f;

    private TextMsgInputDialog mTextMsgInputDialog;

    /**
     * Created in initViews and used by every room action, by the lifecycle methods and by the
     * listener callbacks.
     */
    private LiveRoom liveRoom;

    /**
     * Backing list of mChatMsgListAdapter. Entries are added only in handlerLocalMessage.
     */
    private ArrayList<ChatEntity> mArrayListChatEntity;

    /**
     * Holds the chat entry handled most recently. Each new message overwrites it.
     */
    private ChatEntity chatEntity = null;

    private ChatMsgListAdapter mChatMsgListAdapter;

    /**
     * Built only after enterRoom succeeds. The join and exit branches of onRecvRoomTextMsg call it
     * inside a try block that catches and prints exceptions.
     */
    private LiveMemberlistAdapter memberlistAdapter;

    /**
     * Members shown in the strip, identified by userName. It is filled from the audience list
     * after entering and then changed by enter and exit markers.
     */
    ArrayList<MemberInfo> dataList = new ArrayList<>();

    /**
     * Starts as the audience list size, then goes up by one for each enter marker and down by one
     * for each exit marker. For example, 3 audience members, then one enter and two exits, gives 3
     * + 1 - 2 = 2.
     */
    private int allMemberCounts = 0;

    // 所有成员，在线的和不在线的
    private Dialog mAllMemberDialog;
    /**
     * Label showing the online count. Its text comes from formatting R.string.online with
     * MessageFormat and a count string.
     */
    private TextView mDialogOnline;
    /**
     * Label for members who have not attended. initAllMemberDialog hides it, and afterwards only
     * its color changes.
     */
    private TextView mDialognotOnline;
    private Button btAddMember;
    private AllMemberListAdapter mAllMemberListAdapter;
    /**
     * Backing data for the member dialog. It is cleared and rebuilt from a fresh audience list on
     * each head icon click that returns a non-empty list.
     */
    ArrayList<MemberInfo> data = new ArrayList<>();
    /**
     * Switches the member dialog between its list and an empty-state view.
     */
    private ProgressTypeLayout mAllMemberPageType;

    /**
     * Chat lines arrive here only from addChatRoomList as a ready ChatEntity, so the name and
     * content are shown exactly as given.
     */
    @Override
    public void handlerLocalMessage(Message msg) {
        // A failed cast or a list error is printed and swallowed, so one bad message cannot crash
        // the UI loop.
        try {
            if (msg.what == SEND_MSG) {
                chatEntity = (ChatEntity) msg.obj;
                mArrayListChatEntity.add(chatEntity);
                // Redraws the chat list so the new line appears at once.
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_enter_liveroom;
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

    /**
     * Builds the room, the dialogs and the chat list. If the IM login state is set, it asks for
     * the microphone, and when that is granted it runs room list, enterRoom, audience list and the
     * enter marker in that order, each step inside the success callback of the one before. If the
     * permission is refused, it shows a toast and finishes after a delay. If there is no IM login,
     * it only posts a status line and never enters a room.
     */
    @Override
    public void initViews() {

        liveRoom = new LiveRoom(this);
        // Neither callback does anything, so the outcome of initRoom is not checked before the
        // later room calls.
        liveRoom.initRoom(new IMMessageMgr.Callback() {
            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Object... args) {
            }
        });

        txMainAndSubView.getSub2TXCloudVideoView().setClickable(false);
        txMainAndSubView.getSub3TXCloudVideoView().setClickable(false);

        // Keeps the screen on while this window is showing, so a long stream does not dim or lock
        // the device.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both buttons belong to the pusher role and start hidden. The joinPusher success path
        // makes them visible.
        closeView1.setVisibility(View.INVISIBLE);
        cameraChangeIv.setVisibility(View.INVISIBLE);

        initTextMsgDialog();
        initAllMemberDialog();
        // Must be assigned before the first addChatRoomList below, because handlerLocalMessage
        // appends to this list when the posted message is handled.
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new ChatMsgListAdapter(this, mListViewMsgItems, mArrayListChatEntity);

        mListViewMsgItems.setAdapter(mChatMsgListAdapter);

        // Status lines are posted as type 0 under this user's own showName.
        if (LoginUtils.getImLoginState(mContext)) {
            addChatRoomList(getCachedUser().showName,
                    getString((R.string.live_im_has_login)), 0);
            addChatRoomList(getCachedUser().showName,
                    getString(R.string.live_enter_room_wait), 0);


            RxPermissions rxPermissions = new RxPermissions(EnterLiveRoomActivity.this);
            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        // The listener is attached before enterRoom, so room events that arrive
                        // while entering already reach iLiveRoomListener.
                        liveRoom.setLiveRoomListener(iLiveRoomListener);
                        // The result is used only to report in the chat whether the current room
                        // appears in the list. enterRoom runs after a successful fetch whether or
                        // not it was found.
                        liveRoom.getRoomList(0, 50, new LiveRoom.GetRoomListCallback() {

                            @Override
                            public void onError(int errorCode, String errorInfo) {
                                addChatRoomList(getCachedUser().showName,
                                        getString((R.string.live_get_room_list_fail)) + errorCode + errorInfo, 0);
                            }

                            @Override
                            public void onSuccess(ArrayList<RoomInfo> roomInfoList) {
                                boolean contain = false;
                                if (roomInfoList != null) {
                                    if (!ListUtils.isEmpty(roomInfoList)) {
                                        for (int i = 0; i < roomInfoList.size(); i++) {
                                            // Compares as strings. The room number is turned into
                                            // text by appending "", so room 1024 matches the
                                            // roomID "1024".
                                            if (roomInfoList.get(i).roomID.equals(CurLiveInfo.getRoomNum() + "")) {
                                                contain = true;
                                            }
                                        }
                                    }
                                    // The status line joins the localized text, the list size and
                                    // the flag with no separator. For example, 3 rooms with a
                                    // match gives the text followed by "3true".
                                    addChatRoomList(getCachedUser().showName,
                                            getString((R.string.live_get_room_list_success)) + roomInfoList.size() + contain, 0);
                                }

                                // Also runs when the list is null or the room is not in it. The
                                // host stream plays into the main video view.
                                liveRoom.enterRoom(CurLiveInfo.getRoomNum() + "", txMainAndSubView.getMainTXCloudVideoView(), new LiveRoom.EnterRoomCallback() {

                                    @Override
                                    public void onError(int errorCode, String errorInfo) {
                                        addChatRoomList(getCachedUser().showName,
                                                getString((R.string.live_enter_room_fail)) + errorCode + errorInfo, 0);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        anchorNameTv.setText(CurLiveInfo.getHostName() + "");
                                        // The avatar is loaded only when it is non-blank and
                                        // contains "http". Otherwise the head icon keeps its
                                        // layout default.
                                        if (StringUtils.isBlank(CurLiveInfo.getHostAvator())
                                                || !CurLiveInfo.getHostAvator().contains("http")) {
                                        } else {
                                            Glide.with(EnterLiveRoomActivity.this)
                                                    .load(CurLiveInfo.getHostAvator())
                                                    .into(headIconIv);
                                        }

                                        memberlistAdapter = new LiveMemberlistAdapter(EnterLiveRoomActivity.this);
                                        horizontalListView.setAdapter(memberlistAdapter);

                                        liveRoom.getAudienceList(CurLiveInfo.getRoomNum() + "", new LiveRoom.GetAudienceListCallback() {
                                            @Override
                                            public void onSuccess(ArrayList<RoomInfo.Audience> audienceList) {

                                                // With an empty list, the count and its label stay
                                                // as they were, but the adapter is still set and
                                                // refreshed.
                                                if (!ListUtils.isEmpty(audienceList)) {
                                                    allMemberCounts = audienceList.size();
                                                    memberCountsTv.setText(allMemberCounts + "");
                                                    for (int i = 0; i < audienceList.size(); i++) {
                                                        MemberInfo info = new MemberInfo();
                                                        info.setUserName(audienceList.get(i).userName);
                                                        info.setAvatar(audienceList.get(i).userAvatar);
                                                        // dataList is appended to here, not cleared first,
                                                        // so each run of this callback adds its members on
                                                        // top of what is already there.
                                                        dataList.add(info);
                                                    }
                                                }
                                                memberlistAdapter.setList(dataList);
                                                memberlistAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(int errorCode, String errorMsg) {

                                            }
                                        });
                                        addChatRoomList(getCachedUser().showName,
                                                getString(R.string.live_enter_room_success), 0);
                                        // Broadcasts the enter marker so the other clients count
                                        // this viewer and add them to their strips.
                                        liveRoom.sendRoomTextMsg(CODE_ENTER_ROOM,
                                                new LiveRoom.SendTextMessageCallback() {

                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorInfo) {
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtil.showToast(EnterLiveRoomActivity.this,getString(R.string.live_no_micro_phone_permessin));
                        // Waits 5000 ms so the toast can be read before the screen closes.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },5000);
                    }
                }
            });


        } else {
            // The text passed is the localized string with an empty string in front.
            addChatRoomList(getCachedUser().showName,
                    "" + getString(R.string.live_im_not_has_login), 0);
        }
    }

    @Override
    public void addEvents() {
        // Every listener is this activity, so all clicks go through onClick and are told apart by
        // view id.
        backIv.setOnClickListener(this);
        sendMsgIv.setOnClickListener(this);
        zanIv.setOnClickListener(this);
        closeView1.setOnClickListener(this);
        cleanScreen.setOnClickListener(this);
        recoveryScreen.setOnClickListener(this);
        headIconIv.setOnClickListener(this);
        cameraChangeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_enterroom_back) {
            finish();
        } else if (id == R.id.iv_live_sendmsg) {
            // Widens the input dialog to the full display width and opens the soft keyboard along
            // with it.
            Display mDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = mTextMsgInputDialog.getWindow().getAttributes();
            p.width = mDisplay.getWidth();
            mTextMsgInputDialog.getWindow().setAttributes(p);
            mTextMsgInputDialog.setCancelable(true);
            mTextMsgInputDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mTextMsgInputDialog.show();
        } else if (id == R.id.iv_live_zan) {
            // When CommonUtils.isFastRepeatClick(5000) reports a repeat, the click is dropped, so
            // likes cannot be sent in quick bursts.
            if (CommonUtils.isFastRepeatClick(5000)) {
                return;
            }
            // The heart animation and the local like line (type 1) appear before the send and are
            // not undone if the send fails.
            heartLayout.addFavor();
            addChatRoomList(getCachedUser().showName,
                    getString(R.string.live_do_fabulous), 1);
            // The cmd is CODE_FABULOUS, and the message body is the same localized text shown
            // locally.
            liveRoom.sendRoomCustomMsg(CODE_FABULOUS, getString(R.string.live_do_fabulous),
                    new LiveRoom.SendCustomMessageCallback() {

                        @Override
                        public void onSuccess() {
                            KLog.i("nole", "nole sendRoomCustomMsg onSuccess");
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {

                            KLog.i("nole", "nole sendRoomCustomMsg" + errorCode + "**" + errorInfo);

                        }
                    });
        } else if (id == R.id.iv_live_closelianmai1) {
            // Stops the camera first, then leaves the pusher role. The two pusher buttons are
            // hidden on both success and error, so the UI never stays in the pusher state.
            liveRoom.stopLocalPreview();
            liveRoom.quitPusher(new LiveRoom.QuitPusherCallback() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    closeView1.setVisibility(View.INVISIBLE);
                    cameraChangeIv.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onSuccess() {
                    closeView1.setVisibility(View.INVISIBLE);
                    cameraChangeIv.setVisibility(View.INVISIBLE);
                }
            });
            // The localized string itself is sent as the text. Receivers have no marker for it, so
            // it ends up in their plain chat branch.
            liveRoom.sendRoomTextMsg(getString(R.string.live_quit_connect), new LiveRoom.SendTextMessageCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errorCode, String errorInfo) {

                }
            });
        } else if (id == R.id.clean_screen) {
            // Clean and recover swap the two buttons and hide or show the overlay. The video
            // underneath is not touched.
            cleanScreen.setVisibility(View.GONE);
            recoveryScreen.setVisibility(View.VISIBLE);
            liveFullRl.setVisibility(View.INVISIBLE);
        } else if (id == R.id.recovery_screen) {
            recoveryScreen.setVisibility(View.GONE);
            cleanScreen.setVisibility(View.VISIBLE);
            liveFullRl.setVisibility(View.VISIBLE);
        } else if (id == R.id.head_icon) {
            // Fetches a fresh audience list on each click, rebuilds data and opens the member
            // dialog. An empty list leaves the dialog closed and unchanged.
            liveRoom.getAudienceList(CurLiveInfo.getRoomNum() + "", new LiveRoom.GetAudienceListCallback() {
                @Override
                public void onSuccess(ArrayList<RoomInfo.Audience> audienceList) {
                    if (!ListUtils.isEmpty(audienceList)) {
                        // The audience size is passed as a String argument to MessageFormat.format
                        // with the pattern from R.string.online.
                        mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(audienceList.size())));
                        data.clear();
                        // Both the dialog's list and the adapter's copy are emptied before
                        // rebuilding, so members from the last click do not pile up.
                        mAllMemberListAdapter.clearList();
                        // 更新观众列表
                        for (int i = 0; i < audienceList.size(); i++) {
                            MemberInfo info = new MemberInfo();
                            info.setUserId(audienceList.get(i).userID);
                            info.setAvatar(audienceList.get(i).userAvatar);
                            info.setUserName(audienceList.get(i).userName);
                            data.add(info);
                        }
                        showOnlineMember();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_get_audience_list_error));
                }
            });
        } else if (id == R.id.iv_camera_change) {
            liveRoom.switchCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the room that the screen is back in front, so it can resume what it paused in
        // switchToBackground.
        liveRoom.switchToForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with switchToForeground in onResume.
        liveRoom.switchToBackground();
    }

    /**
     * Closes any dialog that is open, releases the heart animation, and leaves the room.
     * Everything is inside one try block, so a failure at any step is printed and super.onDestroy
     * still runs.
     */
    @Override
    public void onDestroy() {
        try {
            // Dialogs still showing when the activity is destroyed would leak their window, so
            // open ones are dismissed first.
            if (mAllMemberDialog != null && mAllMemberDialog.isShowing()) {
                mAllMemberDialog.dismiss();
            }
            if (mTextMsgInputDialog != null && mTextMsgInputDialog.isShowing()) {
                mTextMsgInputDialog.dismiss();
            }
            if (heartLayout != null) {
                heartLayout.clean();
                heartLayout.release();
            }
            // The exit marker is sent only from exitRoom's success callback. If exiting fails, the
            // other clients get no exit marker.
            liveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    liveRoom.sendRoomTextMsg(CODE_EXIT_ROOM, new LiveRoom.SendTextMessageCallback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                }
            });
            // Posts a RefreshTrainBean on EventBus for subscribers elsewhere in the app to act on.
            EventBus.getDefault().post(new RefreshTrainBean());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Packs a line into a ChatEntity and posts it to mHandler, so the list change happens in
     * handlerLocalMessage rather than in the caller. The types used here are 0 for status, join
     * and leave lines, 1 for likes, and 2 for text this user sent.
     */
    private void addChatRoomList(String userName, String content, int type) {
        Message text = mHandler.obtainMessage();
        text.what = SEND_MSG;
        ChatEntity entity = new ChatEntity();
        entity.setType(type);
        entity.setSenderName(userName);
        entity.setContext(content);
        text.obj = entity;
        mHandler.sendMessage(text);
    }

    /**
     * Receives room events for the lifetime of the room. Most callbacks only log; the text,
     * custom, closed, kick-out and net speed callbacks drive the UI.
     */
    private ILiveRoomListener iLiveRoomListener = new ILiveRoomListener() {

        @Override
        public void onError(int errCode, String errInfo) {
            KLog.i("nole", "nole onError" + errCode + errInfo);
        }

        // When the host closes the room, a dialog offers either taking the exam for the course or
        // leaving. Both choices end in finish.
        @Override
        public void onRoomClosed(String roomId) {
            KLog.i("nole", "nole onRoomClosed");

            // 房间被关闭
            AlertDialog.Builder builder = new AlertDialog.Builder(EnterLiveRoomActivity.this);
            builder.setTitle(getString(R.string.live_room_info));
            builder.setMessage(getString(R.string.live_room_info_close));
            builder.setNegativeButton(getString(R.string.examination), new
                    DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //参加考试
                            LiveApi.getInstance().getPaperByTrainingIdByPage(LiveParamSet.getPaperByTrainingIdByPage(EnterLiveRoomActivity.this, 1, 20, CurLiveInfo.getCourseId() + ""), new OnResponseCallback2<ExamModel>(EnterLiveRoomActivity.this) {
                                @Override
                                public void onSuccess(ExamModel examModel) {
                                    super.onSuccess(examModel);
                                    if (!ListUtils.isEmpty(examModel.getContent())) {
                                        // Passes the first paper's id, and "3" as the second
                                        // argument when that paper's user status is 3, otherwise
                                        // an empty string.
                                        WebViewIntentUtils.startNewWebView(2011, 3 == examModel.getContent().get(0).getUserStatus() ? "3" : ""
                                                , examModel.getContent().get(0).getId());
                                    } else {
                                        ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.train_exam_not_config));
                                    }
                                    finish();
                                }

                                @Override
                                public void onSuccessError(String message, String error) {
                                    super.onSuccessError(message, error);
                                    ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.train_exam_get_exception));
                                    finish();
                                }

                                @Override
                                public void onFailure(int statusCode, String error) {
                                    super.onFailure(statusCode, error);
                                    ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.train_exam_get_exception));
                                    finish();
                                }
                            });
                        }
                    })
                    .setPositiveButton(getString(R.string.live_leave_room), new
                            DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Leaving only finishes the activity; onDestroy then exits the
                                    // room.
                                    finish();
                                }
                            });
            builder.show();
        }

        @Override
        public void onDebugLog(String log) {
            KLog.i("nole", "nole onDebugLog" + log);
        }

        @Override
        public void onPusherQuit(PusherInfo pusherInfo) {
            KLog.i("nole", "nole onPusherQuit");
        }

        @Override
        public void onPusherJoin(PusherInfo pusherInfo) {
            KLog.i("nole", "nole onPusherJoin");
        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String text) {
            try {
                //有用户加入
                if (CODE_ENTER_ROOM.equals(text)) {
                    allMemberCounts += 1;
                    // The label is updated only while the count is zero or more, so a negative
                    // running count leaves the last shown value on screen.
                    if (allMemberCounts >= 0) {
                        memberCountsTv.setText(allMemberCounts + "");
                    }
                    boolean is = false;
                    // Checks by userName. A name already in the strip is not added twice, but the
                    // count above was still incremented.
                    if (!ListUtils.isEmpty(dataList)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getUserName().equals(userName)) {
                                is = true;
                            }
                        }
                    }
                    if (!is) {
                        MemberInfo info = new MemberInfo();
                        info.setUserName(userName);
                        info.setAvatar(userAvatar);
                        dataList.add(info);
                    }

                    // The adapter gets the whole list again after the change.
                    memberlistAdapter.clearList();
                    memberlistAdapter.setList(dataList);
                    memberlistAdapter.notifyDataSetChanged();
                    addChatRoomList(userName, getString(R.string.live_enter_room), 0);
                } else if (CODE_EXIT_ROOM.equals(text)) {
                    //有用户退出
                    allMemberCounts -= 1;
                    // The same guard as for joins: a count below zero is kept but not shown.
                    if (allMemberCounts >= 0) {
                        memberCountsTv.setText(allMemberCounts + "");
                    }
                    addChatRoomList(userName, getString(R.string.live_leave_room), 0);
                    // Removes every entry with that userName. The i-- puts the index back so the
                    // element that moved into slot i is checked too. For [A,B,B] removing B: i=1
                    // removes B, i goes back to 0 and then to 1, and the second B is removed.
                    if (!ListUtils.isEmpty(dataList)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getUserName().equals(userName)) {
                                dataList.remove(i--);
                            }
                        }
                        memberlistAdapter.clearList();
                        memberlistAdapter.setList(dataList);
                        memberlistAdapter.notifyDataSetChanged();
                    }
                } else if (CODE_CONNECT.equals(text)) {
                    // The connect marker is shown as a localized join-connect line under the
                    // sender's name.
                    addChatRoomList(userName, getString(R.string.live_join_connect), 0);
                } else {
                    // Any other text is shown as chat exactly as received, including the localized
                    // quit-connect and refusal strings that clients send.
                    addChatRoomList(userName, text, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
            // The message body is parsed as a LiveUserBean. A parse failure is printed and leaves
            // im null.
            LiveUserBean im = null;
            try {
                im = JSON.parseObject(message, LiveUserBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The three cmd checks are separate ifs, not else-ifs. Each one is tested against
                // the same cmd.
                if (CODE_FABULOUS.equals(cmd)) {
                    addChatRoomList(userName, getString(R.string.live_do_fabulous), 1);
                }
                // Only the user whose tlsName equals the parsed userID is told and leaves the
                // room. Other clients ignore the command.
                if (CODE_KICK_OUT.equals(cmd)) {
                    //踢出房间的消息
                    if (im.userID.equals(getCachedUser().tlsName)) {
                        ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_kick_out_room));
                        finish();
                    }
                }
                // Only the invited user sees the prompt. Accepting asks the room to join as a
                // pusher, and declining sends a localized refusal text.
                if (CODE_CONNECT.equals(cmd) && im.userID.equals(getCachedUser().tlsName)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EnterLiveRoomActivity.this);
                    builder.setTitle(getString(R.string.live_connect_request));
                    builder.setMessage(getString(R.string.live_invite_connect));
                    builder.setPositiveButton(getString(R.string.live_connect_accept), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The callback has four outcomes. Only onAccept goes on to the camera
                            // and the join; reject, timeout and error just show a toast.
                            liveRoom.requestJoinPusher(10000, new LiveRoom.RequestJoinPusherCallback() {
                                @Override
                                public void onAccept() {
                                    //同意连麦
                                    KLog.i("nole", "nole requestJoinPusher onAccept");
                                    ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_accept_connect));
                                    // The camera preview goes into sub1, and the live_bg image is
                                    // set as the pause image before joining.
                                    liveRoom.startLocalPreview(txMainAndSubView.getSub1TXCloudVideoView());
                                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.live_bg);
                                    liveRoom.setPauseImage(bmp);
                                    liveRoom.joinPusher(new LiveRoom.JoinPusherCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // The views are changed inside runOnUiThread, so they
                                            // are updated on the UI thread whatever thread
                                            // delivers this callback.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    closeView1.setVisibility(View.VISIBLE);
                                                    cameraChangeIv.setVisibility(View.VISIBLE);
                                                    KLog.i("nole", "nole joinPusher onSuccess");
                                                    // Broadcasts the connect marker so the other clients
                                                    // show this user's join-connect line.
                                                    liveRoom.sendRoomTextMsg(CODE_CONNECT, new LiveRoom.SendTextMessageCallback() {
                                                        @Override
                                                        public void onSuccess() {

                                                        }

                                                        @Override
                                                        public void onError(int errorCode, String errorInfo) {

                                                        }
                                                    });
                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(int errorCode, String errorInfo) {
                                            KLog.i("nole", "nole joinPusher onError " + errorCode + errorInfo);
                                            // Stops the preview started above, so the camera does
                                            // not stay on after a failed join.
                                            liveRoom.stopLocalPreview();
                                        }
                                    });
                                }

                                @Override
                                public void onReject(String reason) {
                                    KLog.i("nole", "nole  requestJoinPusher onReject主播拒绝连麦" + reason);
                                    //拒绝连麦
                                    ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_refuse_connect) + reason);
                                }

                                @Override
                                public void onTimeOut() {
                                    KLog.i("nole", "nole requestJoinPusher onTimeOut");
                                    ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_connect_timeout));
                                }

                                @Override
                                public void onError(int errorCode, String errorInfo) {
                                    //其他错误信息
                                    KLog.i("nole ", "nole requestJoinPusher onError" + errorCode + errorInfo);
                                    ToastUtil.showToast(EnterLiveRoomActivity.this, errorCode + getString(R.string.live_connect_exception) + errorInfo);
                                }
                            });
                        }
                    }).setNegativeButton(getString(R.string.live_connect_not_accept), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Declining sends the localized refusal as plain text, which receivers
                            // show in their chat through the else branch.
                            liveRoom.sendRoomTextMsg(getString(R.string.live_audience_refuse_connect), new LiveRoom.SendTextMessageCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int errorCode, String errorInfo) {

                                }
                            });
                        }
                    });
                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onGetPusherList(List<PusherInfo> pusherList) {
            KLog.i("nole", "nole onGetPusherList");
        }

        // Runs the same teardown as the close button: stop the preview, quit the pusher role, hide
        // both pusher buttons, and send the quit-connect text.
        @Override
        public void onKickOut() {
            KLog.i("nole", "nole onKickOut");
            //连接已经断开，提示用户并退出连麦
            ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_connect_break_off));
            liveRoom.stopLocalPreview();
            liveRoom.quitPusher(new LiveRoom.QuitPusherCallback() {
                @Override
                public void onError(int i, String s) {
                    closeView1.setVisibility(View.INVISIBLE);
                    cameraChangeIv.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onSuccess() {
                    closeView1.setVisibility(View.INVISIBLE);
                    cameraChangeIv.setVisibility(View.INVISIBLE);
                }
            });
            liveRoom.sendRoomTextMsg(getString(R.string.live_quit_connect), new LiveRoom.SendTextMessageCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }

        @Override
        public void onRecvPKRequest(String i, String s, String s1, String s2) {

        }

        @Override
        public void onRecvPKFinishRequest(String s) {

        }

        @Override
        public void onRecvJoinPusherRequest(String userID, String userName, String reason) {
            KLog.i("nole", "nole onRecvJoinPusherRequest");
        }

        @Override
        public void netSpeed(String netSpeed) {
            KLog.i("nole", "nole net speed" + netSpeed);
            // Adds the unit to the raw value, so "120" is shown as "120Kb/s".
            netSpeedTv.setText(netSpeed + "Kb/s");
        }
    };

    /**
     * Creates the chat input dialog. A typed line is added locally as type 2 only after
     * sendRoomTextMsg succeeds; a failed send shows a toast and adds nothing.
     */
    private void initTextMsgDialog() {
        mTextMsgInputDialog = new TextMsgInputDialog(EnterLiveRoomActivity.this,
                R.style.InputDialog);
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(final String msg) {
                liveRoom.sendRoomTextMsg(msg, new LiveRoom.SendTextMessageCallback() {

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        ToastUtil.showToast(EnterLiveRoomActivity.this, getString(R.string.live_send_message_error));
                    }

                    @Override
                    public void onSuccess() {
                        addChatRoomList(getCachedUser().showName, msg, 2);
                    }

                });
            }
        });

    }

    /**
     * Builds the member dialog once. It is pinned to the top, is 70% of the display height, and is
     * pushed down 80 dp. For example, on a 1920 px tall display the height is (int)(1920 * 0.7) =
     * 1344.
     */
    private void initAllMemberDialog() {
        mAllMemberDialog = new Dialog(this, R.style.memberdialog);
        mAllMemberDialog.setContentView(R.layout.dialog_allmember);
        Window window = mAllMemberDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        Display mDisplay = getWindowManager().getDefaultDisplay();
        window.setGravity(Gravity.TOP);
        wl.height = (int) (mDisplay.getHeight() * 0.7);
        wl.y = DensityUtils.dip2px(this, 80);
        window.setAttributes(wl);

        ListView listview = (ListView) mAllMemberDialog.findViewById(R.id.dialog_allmember_list);
        mDialogOnline = (TextView) mAllMemberDialog.findViewById(R.id.dialog_allmember_online);
        mDialognotOnline = (TextView) mAllMemberDialog.findViewById(R.id.dialog_allmember_notnoline);
        // Both labels start formatted with a count of 0 until an audience list arrives.
        mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(0)));
        mDialognotOnline.setText(MessageFormat.format(getString(R.string.not_attended), String.valueOf(0)));

        mDialogOnline.setTextColor(getResources().getColor(R.color.index_normal_color));
        // The not-attended label and the add-member button are hidden, so the audience sees only
        // the online list.
        mDialognotOnline.setVisibility(View.GONE);

        btAddMember = (Button) mAllMemberDialog.findViewById(R.id.dialog_allmember_addmember);
        btAddMember.setVisibility(View.GONE);

        mAllMemberPageType = (ProgressTypeLayout) mAllMemberDialog.findViewById(R.id.type_page_progress);
        mAllMemberListAdapter = new AllMemberListAdapter(this);
        // The adapter is kept in a field so that onClick and showOnlineMember can clear and refill
        // it.
        listview.setAdapter(mAllMemberListAdapter);

    }

    /**
     * Opens the member dialog if it is closed and fills it from data. A non-empty list is shown
     * with alarm and kick turned off for the viewer; an empty one shows the empty-state view with
     * a count of 0.
     */
    private void showOnlineMember() {
        mDialogOnline.setTextColor(getResources().getColor(R.color.index_normal_color));
        mDialognotOnline.setTextColor(getResources().getColor(R.color.shop_list_normal_color));
        if (!mAllMemberDialog.isShowing()) {
            mAllMemberDialog.show();
        }
        if (data != null && mAllMemberListAdapter != null) {
            if (data.size() != 0) {
                // Sets the count again from data, which holds the same number just formatted in
                // onClick.
                mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(data.size())));
                mAllMemberPageType.showContent();
                mAllMemberListAdapter.setEnableAlarm(false);
                mAllMemberListAdapter.setEnableKick(false);
                mAllMemberListAdapter.clearList();
                mAllMemberListAdapter.setList(data);
                mAllMemberListAdapter.notifyDataSetChanged();
            } else {
                mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(0)));
                mAllMemberPageType.showEmpty(getResources().getDrawable(R.drawable.error_no_file)
                        , null, getString(R.string.not_attend_audience));
            }
        } else {
            //没有人 提示
            mDialogOnline.setText(MessageFormat.format(getString(R.string.online), String.valueOf(0)));
            mAllMemberPageType.showEmpty(getResources().getDrawable(R.drawable.error_no_file)
                    , null, getString(R.string.not_attend_audience));
        }
    }

    /**
     * Network changes are not acted on here.
     */
    @Override
    public void onNetConnected(NetUtils.NetType netType) {
        // 已连接网
    }

    /**
     * Disconnects are not acted on here.
     */
    @Override
    public void onNetDisconnected() {
        // 断网
    }
}
