/*
 * Runs the chat screen for a one-to-one conversation (type 0) or a group (type 1), using the
 * ImChatPresenter for network work and EventBus for pushed updates. History arrives in pages of 20
 * through getRecordResult or addMessage and is merged into messageList by showMessage(List), while
 * single messages (own sends echoed back by the presenter, or incoming pushes) go through
 * showMessage(IMMessage). Every outgoing message is an IMMessage with a local gid taken from the
 * clock; setExtraMsg addresses it and presenter.sendMessage sends it. MsgSuccessEvent later marks
 * the matching gid as delivered. Images, voice and video are uploaded with OssManager first, and
 * the resulting URL becomes the message body.
 */
package com.dallalix.teldatro.module.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.oblaria.gallery.GalleryManager;
import cn.oblaria.gallery.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.oblaria.cameraview.VideoManager;
import com.oblaria.cameraview.rxbus.RxBusResultDisposable;
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.GroupSelectPeopleEvent;
import com.dallalix.teldatro.module.im.MediaPlayerUtile;
import com.dallalix.teldatro.module.im.ShortNameUtil;
import com.dallalix.teldatro.module.im.adapter.ImChatAdapter;
import com.dallalix.teldatro.module.im.event.CloseIpcEvent;
import com.dallalix.teldatro.module.im.event.CustomerSessionEvent;
import com.dallalix.teldatro.module.im.event.EditEvent;
import com.dallalix.teldatro.module.im.event.EmojiClickEvent;
import com.dallalix.teldatro.module.im.event.MsgDeleteEvent;
import com.dallalix.teldatro.module.im.event.MsgExitGroupEvent;
import com.dallalix.teldatro.module.im.event.MsgGetStatusEvent;
import com.dallalix.teldatro.module.im.event.MsgLongClickEvent;
import com.dallalix.teldatro.module.im.event.MsgModInfoEvent;
import com.dallalix.teldatro.module.im.event.MsgOfflineEvent;
import com.dallalix.teldatro.module.im.event.MsgReSendEvent;
import com.dallalix.teldatro.module.im.event.MsgRevocationEvent;
import com.dallalix.teldatro.module.im.event.MsgSendStatusEvent;
import com.dallalix.teldatro.module.im.event.MsgSuccessEvent;
import com.dallalix.teldatro.module.im.event.ProgressEvent;
import com.dallalix.teldatro.module.im.event.SendCallBackEvent;
import com.dallalix.teldatro.module.im.iview.ImChatView;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.CustomIpcMsg;
import com.dallalix.teldatro.module.im.model.GroupInfoBean;
import com.dallalix.teldatro.module.im.model.GroupTipMessage;
import com.dallalix.teldatro.module.im.model.GroupUser;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.ImageMessage;
import com.dallalix.teldatro.module.im.model.ListToUserBean;
import com.dallalix.teldatro.module.im.model.RevocationBean;
import com.dallalix.teldatro.module.im.model.TextMessage;
import com.dallalix.teldatro.module.im.model.UserInfoBean;
import com.dallalix.teldatro.module.im.model.UsersBean;
import com.dallalix.teldatro.module.im.model.VideoMessage;
import com.dallalix.teldatro.module.im.model.VoiceMessage;
import com.dallalix.teldatro.module.im.presenter.ImChatPresenter;
import com.dallalix.teldatro.module.im.view.CustomerRecyclerViewWithContextMenu;
import com.dallalix.teldatro.services.BackgroundPlayService;
import com.dallalix.teldatro.widgets.ChatInput;
import com.dallalix.teldatro.widgets.IpcSettingView;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.blacklist.utils.SuspendedPermissionUtil;
import com.teldatro.common.Constants;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.AltMessageCache;
import com.teldatro.dblib.database.model.ImMessage;
import com.teldatro.dblib.database.model.OffLineMsgCache;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.model.conversation.FileMessage;
import com.teldatro.model.conversation.IpcCustomMsgEntity;
import com.teldatro.model.conversation.IpcEntity;
import com.teldatro.model.conversation.UserEasyEntity;
import com.teldatro.model.conversation.UserModel4At;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.oss.OssFileModel;
import com.teldatro.model.ungroup.User;
import com.teldatro.oss.OssManager;
import com.teldatro.oss.event.OssManagerEvent;
import com.teldatro.oss.event.OssUploadEvent;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.IMFileUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.ShortLetterUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GalleryUtils;
import com.teldatro.widget.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.textutillib.model.UserModel;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ezy.assist.compat.SettingsCompat;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * MVP view for the chat; presenter callbacks and EventBus subscribers both write into messageList,
 * which is the list the adapter is refreshed from and which longclickPos indexes.
 */
@Route(path = "/app/ImChatActivity")
public class ImChatActivity extends BaseMvpActivity<ImChatView, ImChatPresenter>
        implements ImChatView {
    private final static int IMAGE_STORE = 200;
    /**
     * Request codes matched in onActivityResult; sendFile() starts the system picker with
     * FILE_CODE, and the other two arrive from preview and camera screens.
     */
    private final static int FILE_CODE = 300;
    private final static int IMAGE_PREVIEW = 400;
    private final static int REQUEST_CODE_CAMERA_DEAL_PIC = 100;
    @BindView(R.id.ll_ipc_setting)
    LinearLayout llIpcSetting;

    /**
     * Compared with the gap between SystemClock.elapsedRealtime readings in the gallery callback:
     * if lastTime is 5000 and now is 5600, the gap of 600 is under 1000, so the callback returns
     * without sending.
     */
    private final float TIMEOUT = 1000;// 防止快速点击事间
    /**
     * Starts at 0, so the first gallery result always passes once the device has been up for at
     * least one second.
     */
    private float lastTime = 0;
    @BindView(R.id.recyclerview)
    CustomerRecyclerViewWithContextMenu mRecyclerView;
    @BindView(R.id.customer_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.input_panel)
    ChatInput input;
    @BindView(R.id.chat_title)
    TemplateTitle chatTitle;
    private ImChatAdapter adapter;

    /**
     * 0 for a one-to-one chat and 1 for a group chat; read from the intent and used throughout to
     * choose addressing, title, avatar lookup and which cache to clear.
     */
    private int type;
    private String identify;
    private int contactUserId;
    private String name;
    private int customerId;
    private UserInfoBean userInfoBean;
    private User user;
    /**
     * Shared scratch list of local file paths, reused by the gallery, the camera and activity
     * results; each caller clears it before filling it and passes it to sendImage.
     */
    private List<String> pathList = new ArrayList<>();
    private IpcSettingView ipcSettingView;
    private List<String> userNamesTemp = new ArrayList<>();
    /**
     * Conversation in display order, oldest at index 0: history pages are inserted at the front
     * and live messages appended at the end; positions here are the ones longclickPos and the
     * adapter notifications refer to.
     */
    private List<ChatMessage> messageList = new ArrayList<>();
    /**
     * Mention models handed to the input box's builder; appendAtUsers adds one per selected member
     * and passes the whole list back to resolveInsertText.
     */
    private List<UserModel> atUserModel = new ArrayList();
    /**
     * When false, history messages rendered by showMessage(List) are forced to status 2; set false
     * after a non-empty page and overwritten by each MsgGetStatusEvent's isOffMsg flag in
     * addMessage.
     */
    private boolean isOffMsgType = true;
    /**
     * Page number sent to getMsgRecord, starting at 1; incremented after every non-empty history
     * page (and after non-offline pushed lists) so the next pull-down asks for the following page;
     * reset in onDestroy.
     */
    private int indexNum = 1;
    private int groupId;
    private String groupName;
    private boolean isFirstIn = true;
    /**
     * Read from the "sendState" extra; while true the settings button only shows a toast and the
     * input box is told it cannot send. Group tip events switch it on or off.
     */
    private boolean isNoSend;
    private SweetAlertDialog mSweetDialog;
    /**
     * Armed by takePhoto and consumed by the first camera result, so any further result delivered
     * to the same subscription is ignored.
     */
    private boolean doubleClick = false;
    /**
     * While true, a photo upload is finished by onEventMainThread(OssUploadEvent) instead of the
     * OssManager subscribers in sendImage; cleared after the photo is sent and by sendVideo.
     */
    private boolean isTakePhoto = false;
    private String[] mPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * Counts down once per granted permission during requestPermissions; the recorder opens only
     * when it reaches 0.
     */
    private int permissionSize = 0;
    private boolean isPermissionsGranted = false;
    /**
     * Number of members whose status is 0, shown in parentheses after the group name in the title.
     */
    private int memberSize;
    private int longclickPos = 0;
    /**
     * Every member returned by the presenter, active or not; used for sender names, avatar lookup
     * in setUser and the default group name.
     */
    private List<GroupUser> groupUserList = new ArrayList<>();
    /**
     * All members converted to User and sorted by ShortLetterUtils; given to IpcSettingView for
     * group IPC invitations.
     */
    private List<User> selectUsers = new ArrayList<>();
    /**
     * True when the current user owns the group; set from group info and changed by
     * ownership-transfer tips (type 17) and GroupSelectPeopleEvent type 17.
     */
    private boolean isManager;
    /**
     * Menu item ids used by onCreateContextMenu and dispatched on in onContextItemSelected.
     */
    private final int ACTION_REVOCATION = 1;
    private final int ACTION_COPY = 2;
    /**
     * Set by MsgLongClickEvent; onCreateContextMenu builds items only while it is true and clears
     * it after every build.
     */
    private boolean isFromLongClick = false;
    /**
     * The members chosen in the latest @ selection only; cleared before each new selection.
     */
    private List<User> selectAtUsers = new ArrayList<>();
    /**
     * Every distinct member ever chosen for @ in this screen; sendText searches the text for each
     * one's show name to build the mention id list.
     */
    private List<User> newSelectAtUsers = new ArrayList<>();
    List<String> atUserList = new ArrayList<>();
    /**
     * Active members (status 0) only; feeds the @ picker and the member count.
     */
    List<GroupUser> groupUserListState = new ArrayList<>();
    /**
     * URL of the most recent ".jpg" upload, written into the "pic" field of the next video
     * message's extra.
     */
    String omittedUrl = "";
    /**
     * Ids of mentioned members whose show name appears in the text being sent; rebuilt on every
     * sendText.
     */
    ArrayList<String> ids = new ArrayList<>();
    /**
     * Null until getGroupInfoResult runs, so the group settings button does nothing before then.
     */
    private GroupInfoBean groupInfo;
    /**
     * Last message reported by onSendMessageSuccess; MsgSuccessEvent stamps the server id onto it
     * and re-posts it as a SendCallBackEvent.
     */
    IMMessage iMMessage = new IMMessage();

    /**
     * Formatted duration stored by sendVideo and read when the matching ".mp4" upload event
     * arrives.
     */
    private String videoTime = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_imchat_layout;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // Keys not present in the bundle fall back to 0, null or false; nav2Chat sets only name,
        // type, isCustomService and contactUserId, so identify, groupId, groupName and sendState
        // take those defaults when opened that way.
        type = savedInstanceState.getInt("type");
        identify = savedInstanceState.getString("identify");
        name = savedInstanceState.getString("name");
        contactUserId = savedInstanceState.getInt("contactUserId");
        groupId = savedInstanceState.getInt("groupId");
        groupName = savedInstanceState.getString("groupName");
        isNoSend = savedInstanceState.getBoolean("sendState");
    }

    /**
     * Opens a one-to-one chat (type 0) with the given contact; a null context falls back to the
     * application context.
     */
    public static void nav2Chat(Context context, String name, int contactUserId) {

        if (context == null) {
            context = BaseApplication.getContext();
        }

        Intent intent = new Intent(context, ImChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("type", 0);
        bundle.putBoolean("isCustomService", false);
        bundle.putInt("contactUserId", contactUserId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();

        MediaPlayerUtile.stopCommonAudio();
    }

    /**
     * Clears this conversation's locally cached messages when the screen closes: the database
     * query runs on an io thread, the deletes run on the main thread, and a MsgDeleteEvent tells
     * other screens which group or user was cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Returns paging to the first page.
        indexNum = 1;
        ToastUtil.showToast(this, "哈哈111");
        adapter.setDestoryListen();
        // 如果是群聊界面，退出的时候删掉群记录
        if (type == 1) {
            Flowable.create(new FlowableOnSubscribe<List<ImMessage>>() {
                @Override
                public void subscribe(FlowableEmitter<List<ImMessage>> e) throws Exception {
                    // Runs on the io scheduler because of subscribeOn; a null result emits
                    // nothing, so no deletes happen and no MsgDeleteEvent is posted.
                    List<ImMessage> cacheList = DbService.getInstance(ImChatActivity.this).findByGroupIdMsg(Integer.valueOf(LoginUtils.getCachedUserId()), groupId);
                    if (cacheList != null) {
                        e.onNext(cacheList);
                    }
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ImMessage>>() {
                        @Override
                        public void accept(List<ImMessage> imMessageList) throws Exception {
                            for (ImMessage imMessage : imMessageList) {
                                DbService.getInstance(ImChatActivity.this).deleteImessage(imMessage);
                            }
                            // Posted only after every cached row has been deleted; groupId with 0
                            // for the user marks a group clear.
                            EventBus.getDefault().post(new MsgDeleteEvent(groupId, 0));
                        }
                    });

            Flowable.create(new FlowableOnSubscribe<AltMessageCache>() {
                @Override
                public void subscribe(FlowableEmitter<AltMessageCache> e) throws Exception {
                    // Groups also keep an AltMessageCache entry for this user and group, removed
                    // the same way.
                    AltMessageCache cache = DbService.getInstance(ImChatActivity.this).findAltByGroupId(Integer.valueOf(LoginUtils.getCachedUserId()), groupId);
                    if (cache != null) {
                        e.onNext(cache);
                    }
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AltMessageCache>() {
                        @Override
                        public void accept(AltMessageCache altMessageCache) throws Exception {
                            if (altMessageCache != null) {
                                DbService.getInstance(ImChatActivity.this).deleteAltByGroupId(altMessageCache);
                            }
                        }
                    });
        } else {
            Flowable.create(new FlowableOnSubscribe<List<ImMessage>>() {
                @Override
                public void subscribe(FlowableEmitter<List<ImMessage>> e) throws Exception {
                    // Same query-then-delete sequence for the one-to-one cache, keyed by the
                    // current user and the contact; the event carries 0 for group and the contact
                    // id.
                    List<ImMessage> cacheList = DbService.getInstance(ImChatActivity.this).findByUserIdMsg(Integer.valueOf(LoginUtils.getCachedUserId()), contactUserId);
                    if (cacheList != null) {
                        e.onNext(cacheList);
                    }
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ImMessage>>() {
                        @Override
                        public void accept(List<ImMessage> imMessageList) throws Exception {
                            for (ImMessage imMessage : imMessageList) {
                                DbService.getInstance(ImChatActivity.this).deleteImessage(imMessage);
                            }
                            EventBus.getDefault().post(new MsgDeleteEvent(0, contactUserId));
                        }
                    });
        }


    }

    @Override
    public ImChatPresenter createPresenter() {
        return new ImChatPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Log.d("ImChatActivity", LoginUtils.getCachedUserId());
    }

    /**
     * Configures the title and initial loads per chat type, then wires the input panel, the list,
     * pull-to-refresh and the context menu; the refresh listener set further down is what
     * autoRefresh drives to load history.
     */
    @Override
    protected void initViews() {
        switch (type) {
            case 0:
                chatTitle.setTitleText(name);
                chatTitle.setMoreImg(R.drawable.im_more);
                chatTitle.setMoreAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Users who can no longer send get a toast instead of the profile screen.
                        if (!isNoSend) {
                            ProfileSettingActivity.navToProfile(ImChatActivity.this, identify, user);
                        } else {
                            ToastUtil.showToast(ImChatActivity.this, getString(R.string.chat_setting_kick));
                        }
                    }
                });
                // Starts a refresh, whose listener fetches the contact's profile first;
                // getUserInfoSuccess then requests the first history page.
                smartRefreshLayout.autoRefresh();
                // Asks the server to drop this contact's offline messages; success lands in
                // delOfflineMsgSuccess, which clears the local copies.
                getPresenter().delOfflineMsg(contactUserId, false);
                break;
            case 1:
                chatTitle.setMoreImg(R.drawable.im_more);
                chatTitle.setMoreAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isNoSend) {
                            // The settings screen needs groupInfo, so nothing opens until it has loaded.
                            if (groupInfo != null) {
                                groupInfo.setGroupName(groupName);
                                // Group chats get no identify; the settings screen's manager row needs one.
                                ProfileSettingActivity.navToGroup(ImChatActivity.this, identify != null ? identify : "@TGS#13EYVRLGL", groupId, groupName, isManager, groupInfo);
                            }
                        } else {
                            ToastUtil.showToast(ImChatActivity.this, getString(R.string.chat_setting_kick));
                        }
                    }
                });
                smartRefreshLayout.autoRefresh();
                // Group entry loads three things in parallel: offline cleanup, the member list
                // (title, names, @ picker) and group info (owner, settings screen).
                getPresenter().delOfflineMsg(groupId, true);
                getPresenter().getGroupUser(groupId);
                getPresenter().getGroupInfo(groupId);
                break;
        }
        // Propagates the send restriction from the intent to the input box before any other panel
        // setup.
        input.setNoSend(isNoSend);

        input.setIpcVisible(View.VISIBLE);
        input.setVoiceVisible(View.VISIBLE);
        input.setLiveVisible(View.VISIBLE);
        //隐藏智慧共享
        input.setFileVisible(View.GONE);
        input.setEmojiVisible(View.VISIBLE);
        input.setCustomerChatView1(this);
        input.initBuilder(atUserModel);
        input.setClickActionCallBack(new ChatInput.ClickActionCallBack() {
            @Override
            public void doIpc() {
                // A non-blank saved value under IPC_VIDEO_SETTING_DATA makes the IPC button show
                // an error toast instead of opening the panel.
                if (!StringUtils.isBlank((String) SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").getParam(BaseApplication.getContext(), "IPC_VIDEO_SETTING_DATA", ""))) {
                    CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.open_ipc_video_error));
                    return;
                }
                showPopWindow();
            }

            @Override
            public void doAtPeople() {
                // Mentions are only offered in groups; the picker receives the active members as
                // User objects and request type 10, which the GroupSelectPeopleEvent handler
                // checks for.
                if (type == 1) {
                    selectAtUsers.clear();
                    // This local list shadows the field of the same name, so the field keeps its
                    // full sorted member list.
                    List<User> selectUsers = new ArrayList<>();
                    for (GroupUser groupUser : groupUserListState) {
                        User user = new User();
                        user.setId(groupUser.getUserId());
                        user.setShowName(groupUser.getNickName());
                        user.setShortName(ShortNameUtil.getShortName(groupUser.getNickName()));
                        user.setThumbUrl(groupUser.getPortrait());
                        user.setSortLetter(ShortNameUtil.getSortLetter(groupUser.getNickName(), groupUser.getUserName()));
                        selectUsers.add(user);
                    }
                    KickGroupMemberActivity.nav2SelectMember(ImChatActivity.this, BaseApplication.getContext().getResources().getString(R.string.title_choose_group_members),
                            selectUsers, null, -1, 10);
                }
            }

            @Override
            public void doRecordVideo() {
                // Recording video first needs camera, storage and microphone permissions;
                // requestPermissions opens the recorder only when all three are granted.
                requestPermissions(ImChatActivity.this);
            }
        });
        adapter = new ImChatAdapter(this);

        // A 10dp empty footer gives the last bubble some space; it also counts in
        // adapter.getItemCount(), so scroll targets of getItemCount() - 1 land on the footer.
        TextView view = new TextView(this);
        view.setHeight(DensityUtils.dip2px(BaseApplication.getContext(), 10));
        adapter.addFooterView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // When the list's bottom edge rises by more than 100px, the newest item is brought back
        // into view after 100ms. For example, if the keyboard opens and bottom moves from 1800 to
        // 1100, then 1100 < 1700 and the scroll runs.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom - 100) {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list collapses the input panel; returning false lets the list still
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });

        // Only pull-down is used, and it loads older pages rather than newer ones.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // One-to-one refresh goes through getUserInfo, so each pull re-fetches the
                // contact's profile before getUserInfoSuccess asks for page indexNum; groups
                // request the page directly with the group flag true.
                if (type == 0) {
                    getPresenter().getUserInfo(contactUserId);
                } else {
                    getPresenter().getMsgRecord(LoginUtils.getCachedUserId(), groupId, indexNum, 20, true);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseFootHeadRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Records the pressed row so the context menu and its handler know which
                // messageList entry to act on.
                longclickPos = position;
            }
        });
        adapter.setOnItemClickListener(new BaseFootHeadRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // A long press on the list opens the menu built in onCreateContextMenu.
        registerForContextMenu(mRecyclerView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Items are added only when MsgLongClickEvent arrived just before. Copy is offered for
        // text messages, and revoke for the user's own messages within five minutes (300000 ms). A
        // message created 4 min 59 s ago gives 299000 ≤ 300000, so revoke is shown. If the time
        // cannot be parsed, time stays 0, the difference is huge and revoke is hidden.
        if (isFromLongClick) {
            ChatMessage chatMessage = messageList.get(longclickPos);
            if (chatMessage instanceof TextMessage) {
                menu.add(0, ACTION_COPY, 0, getString(com.dallalix.teldatro.R.string.copy));
            }
            if (chatMessage.getMessage().isSender()) {
                long nowTime = System.currentTimeMillis();
                long time = 0;
                try {
                    time = TimeUtil.dateToStampMs(TimeUtil.format(chatMessage.getMessage().getCreateTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (nowTime - time <= 5 * 60 * 1000) {
                    menu.add(0, ACTION_REVOCATION, 0, getString(com.dallalix.teldatro.R.string.chat_revocation));
                }
            }
        }
        // Cleared on every build, so a long press without a fresh MsgLongClickEvent shows an empty
        // menu.
        isFromLongClick = false;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Acts on the entry at longclickPos, so that index must still match messageList when the
        // item is chosen.
        ChatMessage chatMessage = messageList.get(longclickPos);
        switch (item.getItemId()) {
            case ACTION_REVOCATION:
                // 删除撤回的
                String createTime = TimeUtil.format(chatMessage.getMessage().getCreateTime());
                try {
                    TimeUtil.dateToStampMs(createTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Revocation request with command 22 and version 1, addressed to the other user
                // for one-to-one chats or to the group, identifying the message by its server mid;
                // sending is left to whoever handles MsgRevocationEvent.
                RevocationBean revocationBean = new RevocationBean();
                revocationBean.setCommand(22);
                revocationBean.setVersion(1);
                if (type == 0) {
                    revocationBean.setToUserId(String.valueOf(chatMessage.getMessage().getToUserId()));
                } else {
                    revocationBean.setGroupId(groupId);
                }
                revocationBean.setMid(chatMessage.getMessage().getMid());
                EventBus.getDefault().post(new MsgRevocationEvent(revocationBean, type));
                // 新增一条撤回信息
                messageList.remove(longclickPos);
                IMMessage iMMessage = new IMMessage();
                iMMessage.setExtra(name);
                iMMessage.setSender(true);
                iMMessage.setMsgType(6);
                iMMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
                if (chatMessage.getMessage().getMsgType() == 0) {
                    iMMessage.setMessage("0-MessageType:" + chatMessage.getMessage().getMessage());
                }
                GroupTipMessage groupTipMessage = new GroupTipMessage(iMMessage);
                adapter.notifyItemChanged(groupTipMessage, longclickPos);
                messageList.add(longclickPos, groupTipMessage);
                break;
            case ACTION_COPY:
                // Copy is delegated to the message object itself.
                chatMessage.copy(ImChatActivity.this);
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgLongClickEvent event) {
        // Must arrive before onCreateContextMenu runs; it supplies the position and arms the
        // one-shot flag.
        longclickPos = event.getPostion();
        isFromLongClick = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent event) {
        // Redraws the row whose progress changed, by adapter position.
        adapter.notifyItemChanged(event.getPostion());
    }

    /**
     * requestEach emits one result per permission, and each grant counts permissionSize down. With
     * all three granted it goes 3, 2, 1, 0, and at 0 the recorder opens, video only, capped at 15
     * seconds. If one is denied the count never reaches 0, so nothing opens and the denial is only
     * logged.
     */
    public void requestPermissions(Activity mContext) {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        permissionSize = mPermission.length;
        rxPermissions.requestEach(mPermission).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (--permissionSize == 0) {
                        isPermissionsGranted = true;
                        if (isPermissionsGranted) {
                            VideoManager.with(ImChatActivity.this)
                                    .setTakePhoto(false)
                                    .setTakeVideoTime(15 * 1000)
                                    .noCutVideo()
                                    .subscribe(new RxBusResultDisposable<CameraVideoResultEvent>() {
                                        @Override
                                        protected void onEvent(CameraVideoResultEvent cameraVideoResultEvent) throws Exception {
                                            try {
                                                // 1002 is the result type whose event carries a
                                                // video path, as in takePhoto; the clip is then
                                                // uploaded with its formatted duration.
                                                if (cameraVideoResultEvent.getType() == 1002) {
                                                    KLog.d("videopath = " + cameraVideoResultEvent.getVideoPath());
                                                    sendVideo(cameraVideoResultEvent.getVideoPath(), TimeUtil.timeTransformation(cameraVideoResultEvent.getVideoTime()));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).execute();
                        }
                    }
                    KLog.d(permission.name + " is granted.");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    KLog.d(permission.name + " is denied. More info should be provided.");
                } else {
                    KLog.d(permission.name + " is denied.");
                }
            }
        });
    }

    /**
     * Builds the IPC panel once per screen and reuses it afterwards through restore(). The
     * one-to-one variant gets the contact's User, which stays null until getUserInfoSuccess has
     * run. The group variant gets identify and the sorted member list. The panel view is attached
     * to its container only when the container is empty.
     */
    private void showPopWindow() {
        if (ipcSettingView == null) {
            if (type == 0) {
                ipcSettingView = new IpcSettingView(this, user, "");
            } else {
                ipcSettingView = new IpcSettingView(this, identify, "", selectUsers);
            }
            ipcSettingView.setCallBack(new IpcSettingView.IpcCallBack() {
                @Override
                public void cancel() {
                    llIpcSetting.setVisibility(View.GONE);
                }

                // Confirming sends a type 11 message carrying the stream URL. Its extra JSON holds
                // the sender's name and a "list" of recipient names: the contact's name in
                // one-to-one chats, or each invited member in groups, whose account ids also go in
                // toUserIds. It then starts background playback of the stream.
                @Override
                public void confirm(IpcCustomMsgEntity ipcCustomMsgEntity) {
                    llIpcSetting.setVisibility(View.GONE);
                    IpcEntity ipcEntity = IpcEntity.stringToBean(ipcCustomMsgEntity.actionParam);
                    ChatMessage chatMessage = new CustomIpcMsg(ipcEntity.videoUrl);

                    // 解析添加extra字段
                    JSONObject jsonObject = new JSONObject();
                    List<ListToUserBean> listToUserBeans = new ArrayList<>();
                    List<String> accountIds = new ArrayList<>();
                    if (type == 0) {
                        listToUserBeans.add(new ListToUserBean(name));
                        jsonObject.put("fromUserName", LoginUtils.getCachedUser().getShowName());
                        jsonObject.put("list", listToUserBeans);
                    } else {
                        List<UserEasyEntity> userEasyEntities = ipcEntity.invitePeoples;
                        jsonObject.put("fromUserName", LoginUtils.getCachedUser().getShowName());
                        for (UserEasyEntity userEasyEntity : userEasyEntities) {
                            ListToUserBean listToUserBean = new ListToUserBean();
                            listToUserBean.setToUserName(userEasyEntity.name);
                            listToUserBeans.add(listToUserBean);
                            accountIds.add(userEasyEntity.accountId);
                        }
                        jsonObject.put("list", listToUserBeans);
                    }

                    IMMessage iMMessage = chatMessage.getMessage();
                    iMMessage.setUrl(ipcEntity.videoUrl);
                    iMMessage.setMsgType(11);
                    iMMessage.setSender(true);
                    iMMessage.setVersion(1);
                    iMMessage.setExtra(jsonObject.toString());
                    if (type == 1) {
                        iMMessage.setToUserIds(accountIds);
                        iMMessage.setGroupId(groupId);
                        iMMessage.setCommand(20);
                    } else {
                        iMMessage.setToUserId(contactUserId);
                        iMMessage.setCommand(3);
                    }
                    iMMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
                    iMMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
                    // IPC invitations start at status 2 when online and 3 offline, whereas text,
                    // image, voice and video sends start at 1 when online.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        iMMessage.setStatus(2);
                    } else {
                        iMMessage.setStatus(3);
                    }
                    // The local gid is the send time in milliseconds; showMessage and
                    // MsgSuccessEvent match entries by it.
                    iMMessage.setGid(System.currentTimeMillis());
                    getPresenter().sendMessage(chatMessage, false);
                    // Playback uses the one-to-one identity or the group identity from the panel's
                    // result, depending on the chat type.
                    BackgroundPlayService.startBackgroundService(ipcEntity.videoUrl, type == 0 ? ipcEntity.c2cIdentity : ipcEntity.groupIdentity);
                }

                // Without the overlay permission the panel is told to stop (false) and the
                // settings prompt is shown, created on first need.
                @Override
                public boolean checkDrawOverlaysPermission() {
                    if (!SuspendedPermissionUtil.hasPermission(ImChatActivity.this)) {
                        if (mSweetDialog != null) {
                            mSweetDialog.show();
                        } else {
                            initSweetDialog();
                            mSweetDialog.show();
                        }
                        return false;
                    } else {
                        return true;
                    }
                }
            });
        } else {
            ipcSettingView.restore();
        }
        llIpcSetting.setVisibility(View.VISIBLE);
        if (llIpcSetting.getChildCount() == 0) {
            llIpcSetting.addView(ipcSettingView.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupSelectPeopleEvent event) {
        // Type 10 is the @ picker's reply. The new selection replaces selectAtUsers, is written
        // into the input box, and is merged into newSelectAtUsers, skipping users already
        // contained. Type 17 revokes manager status.
        if (!ListUtils.isEmpty(event.users) && event.type == 10) {
            selectAtUsers.clear();
            selectAtUsers.addAll(event.users);
            appendAtUsers(selectAtUsers);
            for (User atUser : event.users) {
                if (!newSelectAtUsers.contains(atUser)) {
                    newSelectAtUsers.add(atUser);
                }
            }
        } else if (event.type == 17) {
            isManager = false;
        }
    }

    /**
     * 添加@用户Model，点击@添加，选择添加
     */
    private void appendAtUsers(List<User> selectUsers) {
        // Drops the text's last character, then appends " @name " per user. For example, with text
        // "hi @" and user Ann, the builder becomes "hi " plus " @Ann ", which is "hi  @Ann ".
        // Empty text skips the deletion. Each user also adds a mention model and an id, and
        // resolveInsertText re-renders the box from the built string and all models so far.
        StringBuilder builder = new StringBuilder(input.editText.getRealText());
        // 删除最后一个字符
        if (!TextUtils.isEmpty(builder.toString()))
            builder.deleteCharAt(builder.length() - 1);
        String uAtName;
        for (User user : selectUsers) {
            uAtName = "@" + user.getShowName();
            UserModel4At userModel = new UserModel4At();
            userModel.setUser_id(user.getId() + "");
            userModel.setUser_name(uAtName);
            userModel.userShowname = user.getShowName();
            userModel.userAcount = user.getTlsName();
            atUserModel.add(userModel);
            builder.append(" " + uAtName + " ");
            atUserList.add(String.valueOf(user.getId()));
        }
        input.editText.resolveInsertText(this, builder.toString(), atUserModel, null);
    }

    private void initSweetDialog() {
        // Confirming opens the system overlay-permission screen through SettingsCompat; if that
        // throws, it falls back to ACTION_MANAGE_OVERLAY_PERMISSION for this package.
        mSweetDialog = new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.prompt))
                .setContentText(getString(R.string.open_app_float_permission, getResources().getString(R.string.app_name)))
                .setConfirmText(getString(R.string.confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetDialog.dismiss();
                        try {
                            SettingsCompat.manageDrawOverlays(ImChatActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void addEvents() {
    }

    @Override
    protected void dealClickAction(View view) {
    }

    /**
     * On success the token is stored and history is loaded again. On error the toast and finish
     * are posted to the main thread.
     */
    @Override
    public void getTokenResult(boolean isError, String msg) {
        if (!isError) {
            // The token is kept on the cached user object, and autoRefresh reruns the history load
            // with it.
            LoginUtils.getCachedUser().setImToken(msg);
            smartRefreshLayout.autoRefresh();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showToast(getApplicationContext(), msg);
                    finish();
                }
            });
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Keeps the profile for other people's avatars in one-to-one chats and builds the User
        // used by the profile screen and the IPC panel before loading page indexNum, 20 per page.
        this.userInfoBean = userInfoBean;
        this.userInfoBean.setShortName(ShortNameUtil.getShortName(userInfoBean.getNickName()));
        user = new User();
        user.setId(userInfoBean.getUserId());
        user.setThumbUrl(userInfoBean.getPortrait());
        user.setShortName(ShortNameUtil.getShortName(userInfoBean.getNickName()));
        user.setShowName(userInfoBean.getNickName());
        getPresenter().getMsgRecord(LoginUtils.getCachedUserId(), contactUserId, indexNum, 20, false);
    }

    /**
     * Only the branch where isError is true handles the page. A non-empty page marks history as
     * delivered, advances indexNum and renders it. An empty page, or a failed load (false), just
     * ends the refresh.
     */
    @Override
    public void getRecordResult(boolean isError, List<IMMessage> message) {
        if (isError) {
            if (isFirstIn) {
                isFirstIn = false;
            }
            if (!ListUtils.isEmpty(message)) {
                isOffMsgType = false;
                // Advanced before rendering, so after page 1 arrives the next pull-down asks for
                // page 2.
                indexNum++;
                showMessage(message);
            } else {
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        } else if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getGroupUserResult(List<GroupUser> list) {
        // Resets the derived lists, then adopts the presenter's list object itself as
        // groupUserList.
        groupUserList.clear();
        groupUserListState.clear();
        selectUsers.clear();
        groupUserList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts only status 0 members. Five members with one non-zero status give
                // memberSize 4, and the title becomes the name cut by handleText at 14 plus "(4)".
                memberSize = list.size();
                for (GroupUser groupUser : list) {
                    if (groupUser.getStatus() != 0) {
                        memberSize--;
                    } else {
                        groupUserListState.add(groupUser);
                    }
                }
                // With no name from the intent or a rename, the title falls back to the other
                // members' nicknames joined by commas.
                if (groupName == null) {
                    groupName = getDefaultGroupName(groupUserListState);
                }
                chatTitle.setTitleText(StringUtils.handleText(groupName, 14) + "(" + memberSize + ")");
            }
        });

        // Every member, active or not, becomes a User for the IPC panel; the list is then
        // re-sorted by ShortLetterUtils and the field is replaced by the result.
        for (GroupUser groupUser : groupUserList) {
            User user = new User();
            user.setId(groupUser.getUserId());
            user.setUserName(groupUser.getUserName());
            user.setShortName(ShortNameUtil.getShortName(groupUser.getNickName()));
            user.setShowName(groupUser.getNickName());
            selectUsers.add(user);
        }
        selectUsers = ShortLetterUtils.setContactList(selectUsers, 0);
    }

    @Override
    public void getGroupInfoResult(GroupInfoBean groupInfoBean) {
        groupInfo = groupInfoBean;
        // Manager status depends only on whether the owner id equals the logged-in user's id.
        isManager = groupInfo.getOwnerUserId() == Integer.valueOf(LoginUtils.getCachedUserId());
    }

    @Override
    public void showMessage(IMMessage imMessage, boolean isSendAgain) {
        // A null message only redraws the list.
        if (imMessage == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        ChatMessage chatMessage = null;
        // Maps the numeric type to a bubble class: 0, 7 and 10 are text, 1 image, 8 voice, 9
        // video, and 6 or 11 to 18 a centred tip. Type 2 and unknown types produce no bubble and
        // the method returns.
        switch (imMessage.getMsgType()) {
            case 0:
            case 10:
            case 7:
                chatMessage = new TextMessage(imMessage);
                break;
            case 2:
                break;
            case 1:
                chatMessage = new ImageMessage(imMessage);
                break;
            case 8:
                chatMessage = new VoiceMessage(imMessage);
                break;
            case 9:
                chatMessage = new VideoMessage(imMessage);
                break;
            case 6:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                chatMessage = new GroupTipMessage(imMessage);
                break;
            default:
                break;
        }
        if (chatMessage == null) {
            return;
        }
        // Removes the first entry with the same local gid, so a message sent from this screen and
        // echoed back through onSendMessageSuccess does not appear twice.
        for (int i = 0; i < messageList.size(); i++) {
            if (chatMessage.getMessage().getGid() == messageList.get(i).getMessage().getGid()) {
                messageList.remove(i);
                break;
            }
        }

        String sender = chatMessage.getSender(LoginUtils.getCachedUser());

        if (messageList.size() == 0) {
            // The time header is decided against the previous last message; the first message in
            // an empty list passes null.
            chatMessage.setHasTime(null);
        } else {
            chatMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
        }

        messageList.add(chatMessage);

        // Own messages use the logged-in user's name and avatar; others use the contact's profile
        // in one-to-one chats or the matching group member via setUser.
        if (String.valueOf(imMessage.getFromUserId()).equals(LoginUtils.getCachedUserId())) {
            userNamesTemp.clear();
            userNamesTemp.add(sender);
            chatMessage.initMsgNameAndAvatar(LoginUtils.getCachedUser());
        } else {
            if (type == 0) {
                userNamesTemp.clear();
                userNamesTemp.add(String.valueOf(imMessage.getFromUserId()));
                chatMessage.initOtherNameAndAvatar(userInfoBean);
            } else {
                userNamesTemp.clear();
                userNamesTemp.add(String.valueOf(imMessage.getFromUserId()));
                chatMessage.initMsgNameAndAvatar(setUser(imMessage.getFromUserId()));
            }
        }
        adapter.inInsertedList(chatMessage, "");
        // Auto-scrolls only when the user is already idle near the bottom, so reading older
        // messages is not interrupted.
        if (isVisBottom(mRecyclerView)) {
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showMessage(List<IMMessage> messages) {
        // Merges one history page into the front of the list. Incoming messages whose non-zero mid
        // is already shown are removed from the caller's list first: with mids 5 and 6 on screen
        // and a page of [4, 5], only 4 remains. Each remaining message is inserted at index 0, so
        // the page's last element ends up on top. A page [c, b, a] displays as a, b, c.
        int newMsgNum = 0;
        userNamesTemp.clear();
        List<IMMessage> msgList = new ArrayList<>();
        for (ChatMessage chatMessage : messageList) {
            for (int i = 0; i < messages.size(); i++) {
                if (chatMessage.getMessage().getMid() != 0 && chatMessage.getMessage().getMid() == messages.get(i).getMid()) {
                    messages.remove(i);
                    i--;
                }
            }
        }
        msgList.addAll(messages);
        for (int index = 0; index < msgList.size(); index++) {
            IMMessage chatIMMessage = msgList.get(index);
            ChatMessage msg = null;
            switch (chatIMMessage.getMsgType()) {
                case 0:
                case 10:
                case 7:
                    msg = new TextMessage(chatIMMessage);
                    break;
                case 1:
                    msg = new ImageMessage(chatIMMessage);
                    break;
                case 8:
                    msg = new VoiceMessage(chatIMMessage);
                    break;
                case 9:
                    msg = new VideoMessage(chatIMMessage);
                    break;
                case 6:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    msg = new GroupTipMessage(chatIMMessage);
                    break;
                default:
                    break;
            }
            if (msg == null) {
                continue;
            }
            // Messages loaded as history rather than offline pushes are shown as delivered (status
            // 2).
            if (!isOffMsgType) {
                msg.getMessage().setStatus(2);
            }

            // Group messages take the sender's nickname from the member list; if no member
            // matches, the name is left as it came.
            if (type == 1) {
                for (GroupUser groupUser : groupUserList) {
                    if (groupUser.getUserId() == chatIMMessage.getFromUserId()) {
                        msg.getMessage().setFromUserName(groupUser.getNickName());
                    }
                }
            }

            newMsgNum++;
            // Each message's time header is judged against the next page element, which is
            // displayed just above it; the last element, placed on top, gets null.
            if (index != msgList.size() - 1) {
                msg.setHasTime(msgList.get(index + 1));
                messageList.add(0, msg);
            } else {
                msg.setHasTime(null);
                messageList.add(0, msg);
            }

            if (msg.isNeedInitMsgNameAndAvatar()) {
                IMMessage message = msg.getMessage();
                int userId = message.getFromUserId();
                // Some messages carry the sender only as userId, so a fromUserId of 0 falls back
                // to it when deciding whose avatar to show.
                if (userId == 0) {
                    userId = message.getUserId();
                }
                String selfUserId = LoginUtils.getCachedUserId();
                if (String.valueOf(userId).equals(selfUserId)) {
                    String sender = msg.getSender(LoginUtils.getCachedUser());
                    userNamesTemp.add(sender);
                    msg.initMsgNameAndAvatar(LoginUtils.getCachedUser());
                } else {
                    if (type == 0) {
                        userNamesTemp.add(String.valueOf(message.getFromUserId()));
                        msg.initOtherNameAndAvatar(userInfoBean);
                    } else {
                        userNamesTemp.add(String.valueOf(message.getFromUserId()));
                        msg.initMsgNameAndAvatar(setUser(message.getFromUserId()));
                    }
                }
            }
        }
        // Scrolling to the number of inserted items keeps the previously top message in view:
        // after 20 new ones, position 20 is the old first message.
        final int finalNewMsgNum = newMsgNum;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refreshList(messageList, "ListUtils.isEmpty");
                mRecyclerView.scrollToPosition(finalNewMsgNum);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void sendImage() {
        // Opens the multi-select gallery. Each accepted result replaces pathList with the chosen
        // paths, and the gallery's popupAction flag becomes sendImage's isOriginal flag.
        GalleryUtils.showGalleryMuti(9, true, 5, new GalleryManager.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, boolean popupAction, List<PhotoInfo> resultList) {
                float nowTime = SystemClock.elapsedRealtime();
                if (nowTime - lastTime < TIMEOUT) {
                    return;
                }
                lastTime = SystemClock.elapsedRealtime();
                pathList.clear();
                for (PhotoInfo photoModel : resultList) {
                    pathList.add(photoModel.getPhotoPath());
                }
                sendImage(pathList, popupAction);
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorList) {
            }
        });
    }

    public void sendImage(List<String> pathList, boolean isOriginal) {
        // Checks every path before uploading anything. A missing or empty file, or one over 10 MiB
        // (10485760 bytes), shows a toast and aborts the whole batch: with three files and a 12 MB
        // second one, none are sent. Valid paths become type 0 upload models.
        List<OssFileModel> ossFileModels = new ArrayList<>();
        for (String strPath : pathList) {
            File file = new File(strPath);
            if (file.exists() && file.length() > 0) {
                if (file.length() > 10 * 1024 * 1024) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_too_large));
                    return;
                } else {
                    OssFileModel ossFileModel = new OssFileModel();
                    ossFileModel.setUrl(strPath);
                    ossFileModel.setOriginal(false);
                    ossFileModel.setType(0);
                    ossFileModels.add(ossFileModel);
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.chat_file_not_exist));
                return;
            }
        }
        // isOriginal uploads as-is; otherwise the same upload runs with compression turned on.
        // Both branches then handle the result identically.
        if (isOriginal) {
            OssManager.with(this)
                    .setPicList(ossFileModels)
                    .subscribe(new RxBusResultDisposable<OssManagerEvent>() {
                        @Override
                        protected void onEvent(final OssManagerEvent ossManagerEvent) throws Exception {
                            // Photo uploads are finished by the OssUploadEvent subscriber instead,
                            // so these callbacks stand aside while isTakePhoto is set.
                            if (!isTakePhoto) {
                                switch (ossManagerEvent.getType()) {
                                    case 3:
                                        // On upload result 3, each type 0 entry is loaded as a
                                        // bitmap only to measure it, then sent as an image with
                                        // "width,height" as extra. Result 4 shows the upload
                                        // failure toast.
                                        for (int i = 0; i < ossManagerEvent.getPicList().size(); i++) {
                                            if (ossManagerEvent.getPicList().get(i).getType() == 0) {
                                                final String url = ossManagerEvent.getPicList().get(i).getUrl();
                                                Glide.with(ImChatActivity.this)
                                                        .load(url)
                                                        .asBitmap()
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                                String media = resource.getWidth() + "," + resource.getHeight();
                                                                sendImgMsg(url, media);
                                                            }
                                                        });
                                            }
                                        }

                                        break;
                                    case 4:
                                        CommonUtils.showToast(ImChatActivity.this, getString(R.string.handover_submit_fail));
                                        break;
                                }
                            }
                        }
                    }).start();
        } else {
            OssManager.with(this)
                    .setPicList(ossFileModels)
                    .setCompressImage(true)
                    .subscribe(new RxBusResultDisposable<OssManagerEvent>() {
                        @Override
                        protected void onEvent(final OssManagerEvent ossManagerEvent) throws Exception {
                            if (!isTakePhoto) {
                                switch (ossManagerEvent.getType()) {
                                    case 3:
                                        for (int i = 0; i < ossManagerEvent.getPicList().size(); i++) {
                                            if (ossManagerEvent.getPicList().get(i).getType() == 0) {
                                                final String url = ossManagerEvent.getPicList().get(i).getUrl();
                                                Glide.with(ImChatActivity.this)
                                                        .load(url)
                                                        .asBitmap()
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                                String media = resource.getWidth() + "," + resource.getHeight();
                                                                sendImgMsg(url, media);
                                                            }
                                                        });
                                            }
                                        }
                                        break;
                                    case 4:
                                        CommonUtils.showToast(ImChatActivity.this, getString(R.string.handover_submit_fail));
                                        break;
                                }
                            }
                        }
                    }).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OssUploadEvent event) {
        if (event.isSuccess()) {
            // A camera photo is sent once its bitmap has been measured, and only then is photo
            // mode cleared.
            if (isTakePhoto) {
                switch (event.getType()) {
                    case 3:
                        break;
                    case 0:
                        final String url = event.getUrl();
                        Glide.with(ImChatActivity.this)
                                .load(url)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        String media = resource.getWidth() + "," + resource.getHeight();
                                        sendImgMsg(url, media);
                                        isTakePhoto = false;
                                    }
                                });
                        break;
                }
            } else {
                // Outside photo mode, a ".jpg" URL is remembered as the cover of the next video.
                // An ".mp4" URL is sent as a type 9 message whose extra is {"pic": cover, "time":
                // videoTime}, so the cover's event must arrive before the clip's to be paired with
                // it.
                if (event.getUrl().contains(".jpg")) {
                    omittedUrl = event.getUrl();
                } else if (event.getUrl().contains(".mp4")) {
                    JSONObject object = new JSONObject();
                    object.put("pic", omittedUrl);
                    object.put("time", videoTime);

                    String fileUrl = event.getUrl();
                    ChatMessage videoMessage = new VideoMessage(fileUrl, this);
                    IMMessage imMessage = videoMessage.getMessage();
                    imMessage.setMsgType(9);
                    imMessage.setUrl(fileUrl);
                    imMessage.setMessage(fileUrl);
                    imMessage.setSender(true);
                    imMessage.setVersion(1);
                    imMessage.setExtra(object.toString());
                    imMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
                    imMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
                    if (NetUtils.isNetworkConnected(mContext)) {
                        imMessage.setStatus(1);
                    } else {
                        imMessage.setStatus(3);
                    }
                    imMessage.setGid(System.currentTimeMillis());
                    setExtraMsg(type, imMessage);
                    getPresenter().sendMessage(videoMessage, false);
                }
            }
        } else {
            // Any failed upload event shows the generic send-failure toast, whatever the mode.
            CommonUtils.showToast(this, getString(R.string.send_failed));
        }
    }

    @Override
    public void sendPhoto() {
        takePhoto();
    }

    private void takePhoto() {
        // Both flags are set before the camera opens: doubleClick lets exactly one result through,
        // and isTakePhoto routes the upload to the OssUploadEvent path.
        doubleClick = true;
        isTakePhoto = true;
        VideoManager.with(ImChatActivity.this)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime(180 * 1000)
                .noSwitchCamera()
                .noCutVideo()
                .setTakePhoto(true)
                .setTakeVideo(false)
                .subscribe(new RxBusResultDisposable<CameraVideoResultEvent>() {
                    @Override
                    protected void onEvent(CameraVideoResultEvent cameraVideoResultEvent) throws Exception {
                        if (doubleClick) {
                            doubleClick = false;
                            try {
                                switch (cameraVideoResultEvent.getType()) {
                                    // Result 1001 carries the captured image path, which is
                                    // uploaded as an original; 1002 only logs here.
                                    case 1001:
                                        KLog.a("main", "videopath = " + cameraVideoResultEvent.getImagePath());
                                        pathList.clear();
                                        pathList.add(cameraVideoResultEvent.getImagePath());
                                        sendImage(pathList, true);
                                        break;
                                    case 1002:
                                        KLog.d("main", "videopath = " + cameraVideoResultEvent.getVideoPath());
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).execute();
    }

    @Override
    public void sendText() {
        // Leading and trailing spaces are trimmed, and blank text is refused with a toast.
        String text = input.getText().toString().trim();
        if (StringUtils.isBlank(text)) {
            CommonUtils.showToast(mContext, "消息内容不能为空");
            return;
        }
        boolean isAt = false;
        // Mentions apply only in groups. Every previously chosen member whose show name occurs in
        // the text contributes its id; if any match, the message becomes type 10 with the ids as a
        // JSON array (for example ["12","34"]), otherwise type 0.
        if (type == 1 && !ListUtils.isEmpty(newSelectAtUsers)) {
            isAt = true;
        }
        ids.clear();
        if (isAt) {
            for (int i = 0; i < newSelectAtUsers.size(); i++) {
                if (text.contains(newSelectAtUsers.get(i).getShowName())) {
                    ids.add(String.valueOf(newSelectAtUsers.get(i).getId()));
                }
            }
        }
        ChatMessage textMessage = new TextMessage(text);
        textMessage.shortName = LoginUtils.getCachedUser().getShortName();
        IMMessage imMessage = textMessage.getMessage();
        imMessage.setMessage(text);
        imMessage.setSender(true);
        imMessage.setVersion(1);
        imMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
        imMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
        if (ids.size() > 0) {
            imMessage.setExtra(JSON.toJSONString(ids));
            imMessage.setMsgType(10);
        } else {
            imMessage.setMsgType(0);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            imMessage.setStatus(1);
        } else {
            imMessage.setStatus(3);
        }
        // Stamped with the local gid, addressed, handed to the presenter, and the input cleared.
        imMessage.setGid(System.currentTimeMillis());
        setExtraMsg(type, imMessage);
        getPresenter().sendMessage(textMessage, false);
        input.setText("");
    }

    @Override
    public void onSendMessageSuccess(IMMessage imMessage, boolean isResend) {
        // Remembered so the later MsgSuccessEvent can attach the server id; showMessage then
        // replaces any entry with the same gid.
        iMMessage = imMessage;
        showMessage(iMMessage, false);
    }

    @Override
    public void onSendMessageFail(int errorCode, String errMsg, IMMessage imMessage) {
    }

    @Override
    public void sending() {
    }

    @Override
    public void sendFile() {
        // Lets the user pick any file type; the chosen file returns to onActivityResult under
        // FILE_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override
    public void endSendVoice(String filePath, long time) {
        // Uploads the recording as a type 5 original. On result 3 each type 5 entry becomes a type
        // 8 voice message whose extra is the duration as a string (for example "12" for time 12),
        // and any type 0 entry becomes an image message. Result 4 shows the failure toast.
        List<OssFileModel> ossFileModels = new ArrayList<>();
        final OssFileModel ossFileModel = new OssFileModel();
        ossFileModel.setUrl(filePath);
        ossFileModel.setOriginal(true);
        ossFileModel.setType(5);
        ossFileModels.add(ossFileModel);
        OssManager.with(this)
                .setPicList(ossFileModels)
                .subscribe(new RxBusResultDisposable<OssManagerEvent>() {
                    @Override
                    protected void onEvent(final OssManagerEvent ossManagerEvent) throws Exception {

                        switch (ossManagerEvent.getType()) {

                            case 3:
                                for (int i = 0; i < ossManagerEvent.getPicList().size(); i++) {
                                    if (ossManagerEvent.getPicList().get(i).getType() == 5) {
                                        String url = ossManagerEvent.getPicList().get(i).getUrl();
                                        ChatMessage voiceMessage = new VoiceMessage(time, url);
                                        IMMessage imMessage = voiceMessage.getMessage();
                                        imMessage.setMsgType(8);
                                        imMessage.setUrl(url);
                                        imMessage.setMessage(url);
                                        imMessage.setSender(true);
                                        imMessage.setVersion(1);
                                        imMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
                                        if (NetUtils.isNetworkConnected(mContext)) {
                                            imMessage.setStatus(1);
                                        } else {
                                            imMessage.setStatus(3);
                                        }
                                        imMessage.setGid(System.currentTimeMillis());
                                        imMessage.setExtra(String.valueOf(time));
                                        imMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
                                        setExtraMsg(type, imMessage);
                                        getPresenter().sendMessage(voiceMessage, false);
                                    } else if (ossManagerEvent.getPicList().get(i).getType() == 0) {
                                        String url = ossManagerEvent.getPicList().get(i).getUrl();
                                        ChatMessage imgMessage = new ImageMessage(url);
                                        IMMessage imMessage = imgMessage.getMessage();
                                        imMessage.setMsgType(1);
                                        imMessage.setUrl(url);
                                        imMessage.setMessage(url);
                                        imMessage.setSender(true);
                                        imMessage.setVersion(1);
                                        imMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
                                        if (NetUtils.isNetworkConnected(mContext)) {
                                            imMessage.setStatus(1);
                                        } else {
                                            imMessage.setStatus(3);
                                        }
                                        imMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
                                        imMessage.setGid(System.currentTimeMillis());
                                        setExtraMsg(type, iMMessage);
                                        getPresenter().sendMessage(imgMessage, false);
                                    }
                                }
                                break;
                            case 4:
                                CommonUtils.showToast(ImChatActivity.this, getString(R.string.handover_submit_fail));
                                break;
                        }

                    }
                }).start();

    }

    public void sendVideo(String filePath, final String timeVideo) {
        // Clears photo mode so the upload events go to the video branch of the OssUploadEvent
        // handler, which reads the duration stored here.
        isTakePhoto = false;
        videoTime = timeVideo;
        List<OssFileModel> ossFileModels = new ArrayList<>();
        final OssFileModel ossFileModel = new OssFileModel();
        ossFileModel.setUrl(filePath);
        ossFileModel.setOriginal(true);
        ossFileModel.setType(3);
        ossFileModels.add(ossFileModel);
        OssManager.with(this)
                .setPicList(ossFileModels)
                .setVideoGif(false)
                .subscribe(new RxBusResultDisposable<OssManagerEvent>() {
                    @Override
                    protected void onEvent(final OssManagerEvent ossManagerEvent) throws Exception {

                        // Success (3) needs no work here, because the message is built when the
                        // ".mp4" upload event arrives; only failure (4) is reported.
                        switch (ossManagerEvent.getType()) {

                            case 3:
                                break;
                            case 4:
                                CommonUtils.showToast(ImChatActivity.this, getString(R.string.handover_submit_fail));
                                break;
                        }

                    }
                }).start();
    }

    private void sendFile(String url) {
        // A null path from the picker returns silently; the size limit matches the 10 MiB image
        // check.
        if (url == null) {
            return;
        }
        File file = new File(url);
        if (file.exists()) {
            if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
            } else {
                new FileMessage(url);
            }
        } else {
            Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clearAllMessage() {
    }

    @Override
    public void delOfflineMsgSuccess() {

        // Confirms the server-side offline cleanup locally: deletes the offline rows, broadcasts a
        // MsgOfflineEvent with the contact or group id and "0" for the other field, then removes
        // cached ImMessage rows in the same io-query, main-thread-delete way as onDestroy, without
        // posting MsgDeleteEvent.
        if (type == 0) {
            DbService.getInstance(this).deleteByUserId(contactUserId);
            OffLineMsgCache cache = new OffLineMsgCache();
            cache.setFromUserId(String.valueOf(contactUserId));
            cache.setGroupId(String.valueOf(0));
            EventBus.getDefault().post(new MsgOfflineEvent(cache, true));
            Flowable.create(new FlowableOnSubscribe<List<ImMessage>>() {
                @Override
                public void subscribe(FlowableEmitter<List<ImMessage>> e) throws Exception {
                    List<ImMessage> cacheList = DbService.getInstance(ImChatActivity.this).findByUserIdMsg(Integer.valueOf(LoginUtils.getCachedUserId()), contactUserId);
                    if (cacheList != null) {
                        e.onNext(cacheList);
                    }
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ImMessage>>() {
                        @Override
                        public void accept(List<ImMessage> imMessageList) throws Exception {
                            for (ImMessage imMessage : imMessageList) {
                                DbService.getInstance(ImChatActivity.this).deleteImessage(imMessage);
                            }
                        }
                    });
        } else {
            DbService.getInstance(this).deleteByGroupId(groupId);
            OffLineMsgCache cache = new OffLineMsgCache();
            cache.setFromUserId(String.valueOf(0));
            cache.setGroupId(String.valueOf(groupId));
            EventBus.getDefault().post(new MsgOfflineEvent(cache, true));
            Flowable.create(new FlowableOnSubscribe<List<ImMessage>>() {
                @Override
                public void subscribe(FlowableEmitter<List<ImMessage>> e) throws Exception {
                    List<ImMessage> cacheList = DbService.getInstance(ImChatActivity.this).findByGroupIdMsg(Integer.valueOf(LoginUtils.getCachedUserId()), groupId);
                    if (cacheList != null) {
                        e.onNext(cacheList);
                    }
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ImMessage>>() {
                        @Override
                        public void accept(List<ImMessage> imMessageList) throws Exception {
                            for (ImMessage imMessage : imMessageList) {
                                DbService.getInstance(ImChatActivity.this).deleteImessage(imMessage);
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerSessionEvent event) {
        // The session-ended dialog has a single button, and it closes the screen.
        input.setInputMode(ChatInput.InputMode.NONE);
        MaterialDialog materialDialog = new MaterialDialog(mContext);
        materialDialog.setTitle(getResources().getString(R.string.message_reminder));
        materialDialog.setMessage(getResources().getString(R.string.session_finish));
        materialDialog.setNegativeButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        materialDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgReSendEvent event) {
        if (event == null || event.getImMessage() == null) {
            return;
        }
        // A resend is attempted only when online and only for text (type 0). The original message
        // object is set to status 2 and rewrapped so the presenter sends it again with the resend
        // flag.
        if (NetUtils.isNetworkConnected(mContext)) {
            IMMessage reIMMessage = event.getImMessage();
            int msgType = reIMMessage.getMsgType();
            ChatMessage txtMessage = new TextMessage(reIMMessage.getMessage());
            txtMessage.shortName = LoginUtils.getCachedUser().getShortName();
            reIMMessage.setStatus(2);
            txtMessage.setMessage(reIMMessage);
            if (msgType == 0) {
                getPresenter().sendMessage(txtMessage, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgGetStatusEvent event) {
        // An event with only a list carries no group or sender to match this chat by, so it is
        // skipped.
        if (event == null || event.getImMessage() == null) {
            return;
        }
        // Group events apply only when they belong to this group, and one-to-one events only when
        // they come from this contact; everything else is ignored.
        if (event.getImMessage().getGroupId() != 0) {
            if (event.getImMessage().getGroupId() == groupId) {
                addMessage(event.getImMessage().getMsgType(), event);
                // For a type 15 tip, the JSON message holds a "users" array; if the current user
                // is among them, sending is disabled, and the member list is reloaded either way.
                if (event.getImMessage().getMsgType() == 15) {
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(event.getImMessage().getMessage());
                        List<UsersBean> userList = JSON.parseArray(object.optString("users"), UsersBean.class);
                        for (UsersBean usersBean : userList) {
                            if (usersBean.getUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
                                input.setNoSend(true);
                                isNoSend = true;
                            }
                        }
                        getPresenter().getGroupUser(groupId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (event.getImMessage().getMsgType() == 16) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(event.getImMessage().getMessage());
                            // Type 16 carries the new "groupName"; the title is rebuilt with the
                            // last known member count.
                            groupName = object.optString("groupName");
                            ImChatActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatTitle.setTitleText(StringUtils.handleText(groupName, 14) + "(" + memberSize + ")");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (event.getImMessage().getMsgType() == 7) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(event.getImMessage().getMessage());
                            String groupRemark = object.optString("remark");
                            // Type 7 carries the group's new "remark", stored on the loaded group
                            // info.
                            groupInfo.setRemark(groupRemark);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (event.getImMessage().getMsgType() == 13 || event.getImMessage().getMsgType() == 14) {
                        getPresenter().getGroupUser(groupId);
                    } else if (event.getImMessage().getMsgType() == 17) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(event.getImMessage().getMessage());
                            // Type 17 makes the current user manager when "newOwnerUserId" equals
                            // their id.
                            if (object.optInt("newOwnerUserId") == Integer.valueOf(LoginUtils.getCachedUserId())) {
                                isManager = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every group event other than type 15 re-enables sending.
                    input.setNoSend(false);
                    isNoSend = false;
                }
            }
        } else {
            if (event.getImMessage().getFromUserId() == contactUserId) {
                addMessage(event.getImMessage().getMsgType(), event);
            }
        }
    }

    public void addMessage(int msgType, MsgGetStatusEvent event) {
        // Type 6 is a revocation. The last entry whose mid, as a string, equals the event's msg is
        // replaced in place by a tip, and if no entry matches nothing happens.
        if (msgType == 6) {
            int position = -1;
            for (int i = 0; i < messageList.size(); i++) {
                if (String.valueOf(messageList.get(i).getMessage().getMid()).equals(event.getImMessage().getMsg())) {
                    position = i;
                }
            }
            if (position < 0) {
                return;
            }
            messageList.remove(position);
            GroupTipMessage groupTipMessage = new GroupTipMessage(event.getImMessage());
            messageList.add(position, groupTipMessage);
            adapter.refreshList(messageList, "onContextItemSelected- ACTION_DEL");
        } else {
            // Other types render the single message and/or the list it carries. A pushed list
            // advances indexNum only when it is not an offline batch, and the refresh spinner is
            // stopped in every case.
            isOffMsgType = event.isOffMsg();
            IMMessage imMessage = event.getImMessage();
            List<IMMessage> list = event.getList();
            if (imMessage != null) {
                // A type 7 message sent by the current user from elsewhere is drawn on the user's
                // own side.
                if (imMessage.getMsgType() == 7 && imMessage.getFromUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
                    imMessage.setSender(true);
                }
                showMessage(imMessage, false);
                customerId = imMessage.getFromUserId();
            }
            if (!ListUtils.isEmpty(list)) {
                if (!event.isOffMsg()) {
                    indexNum++;
                }
                showMessage(list);
            }
            smartRefreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgSuccessEvent event) {
        if (event == null) {
            return;
        }
        // The success message's msg must be the decimal server id; Long.parseLong throws
        // NumberFormatException otherwise. It is stored on the last message passed to
        // onSendMessageSuccess.
        iMMessage.setMid(Long.parseLong(event.getSuccessMessage().getMsg()));
        // SendCallBackEvent carries (contact, 0) for one-to-one chats and (0, group) for groups,
        // the same convention as MsgDeleteEvent.
        if (type == 0) {
            EventBus.getDefault().post(new SendCallBackEvent(contactUserId, 0, iMMessage));
        } else {
            EventBus.getDefault().post(new SendCallBackEvent(0, groupId, iMMessage));
        }
        List<ChatMessage> tempList = messageList;
        // Every entry with the acknowledged gid is marked delivered (status 2) and its row
        // redrawn.
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).getMessage().getGid() == event.getSuccessMessage().getGid()) {
                messageList.get(i).getMessage().setStatus(2);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditEvent event) {
        if (event == null) {
            return;
        }
        // Replaces the whole input text with the event's message.
        input.setText(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmojiClickEvent event) {
        if (event == null) {
            return;
        }
        // Code 1 appends the emoji's code to the current text, and code 2 deletes from the input;
        // other codes are ignored.
        if (event.getCode() == 1) {
            input.setText(input.getText() + event.getHrEmoji().getCode());
        } else if (event.getCode() == 2) {
            input.deleteText();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseIpcEvent event) {
        if (event == null)
            return;

        IpcEntity ipcEntity = event.getIpcEntity();

        // Closing an IPC stream sends a type 12 message whose extra holds the one-to-one identity,
        // the sender's name and a list containing this chat's name. Status is 2 online or 3
        // offline, and addressing follows the chat type.
        ChatMessage chatMessage = new CustomIpcMsg(ipcEntity.videoUrl);

        // 解析添加extra字段
        JSONObject jsonObject = new JSONObject();
        List<ListToUserBean> listToUserBeans = new ArrayList<>();
        listToUserBeans.add(new ListToUserBean(name));
        jsonObject.put("identity", ipcEntity.c2cIdentity);
        jsonObject.put("fromUserName", LoginUtils.getCachedUser().getShowName());
        jsonObject.put("list", listToUserBeans);

        IMMessage iMMessage = chatMessage.getMessage();
        iMMessage.setUrl(ipcEntity.videoUrl);
        iMMessage.setMsgType(12);
        iMMessage.setSender(true);
        iMMessage.setVersion(1);
        iMMessage.setExtra(jsonObject.toString());
        iMMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
        iMMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
        if (NetUtils.isNetworkConnected(mContext)) {
            iMMessage.setStatus(2);
        } else {
            iMMessage.setStatus(3);
        }

        iMMessage.setGid(System.currentTimeMillis());
        setExtraMsg(type, iMMessage);
        getPresenter().sendMessage(chatMessage, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgModInfoEvent event) {
        if (event == null) {
            return;
        }

        // Types 5 and 9 end this screen and post MsgExitGroupEvent. Type 3 is ignored. Type 1
        // renames the title without a count, and the member reload that follows rewrites it as
        // "name(count)". Every other type reloads members and group info.
        if (event.getType() == 5 || event.getType() == 9) {
            EventBus.getDefault().post(new MsgExitGroupEvent(groupId));
            finish();
        } else if (event.getType() != 3) {
            if (event.getType() == 1) {
                chatTitle.setTitleText(event.getContent());
                groupName = event.getContent();
            }
            getPresenter().getGroupUser(groupId);
            getPresenter().getGroupInfo(groupId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgSendStatusEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled results and request code 33 are dropped before any data is read.
        if (resultCode != RESULT_OK || requestCode == 33) {
            return;
        }
        String url;
        switch (requestCode) {
            case FILE_CODE:
                // The picker's content Uri is turned into a file path and checked by
                // sendFile(String).
                url = IMFileUtil.getFilePath(this, data.getData());
                sendFile(url);
                break;
            case IMAGE_PREVIEW:
                // A previewed image comes back as a "path" extra and gets the same existence,
                // empty and 10 MiB checks before being sent as an original.
                url = data.getStringExtra("path");
                File file = new File(url);
                if (file.exists() && file.length() > 0) {
                    if (file.length() > 10 * 1024 * 1024) {
                        CommonUtils.showToast(this, getString(R.string.chat_file_too_large));
                    } else {
                        pathList.clear();
                        pathList.add(url);
                        sendImage(pathList, true);
                    }
                } else {
                    CommonUtils.showToast(this, getString(R.string.chat_file_not_exist));
                }
                break;
            case REQUEST_CODE_CAMERA_DEAL_PIC:
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();

                // The camera-processing screen returns its images as a serializable PicBo list
                // under "IMAGE_DETAIL_VIEWS"; a null or empty list sends nothing.
                List<PicBo> imageList = (List<PicBo>) extras.getSerializable("IMAGE_DETAIL_VIEWS");

                pathList.clear();
                if (imageList != null && imageList.size() > 0) {
                    for (PicBo picBo : imageList) {
                        pathList.add(picBo.getPath());
                    }
                    sendImage(pathList, true);
                }
                break;
            default:

        }
    }

    public void sendImgMsg(String url, String media) {
        // Builds a type 1 image message whose extra is the measured size, for example "1080,1920",
        // and sends it with a fresh gid.
        ChatMessage imgMessage = new ImageMessage(url);
        IMMessage imMessage = imgMessage.getMessage();
        imMessage.setMsgType(1);
        imMessage.setUrl(url);
        imMessage.setMessage(url);
        imMessage.setSender(true);
        imMessage.setVersion(1);
        imMessage.setFromUserId(Integer.parseInt(LoginUtils.getCachedUserId()));
        if (NetUtils.isNetworkConnected(mContext)) {
            imMessage.setStatus(1);
        } else {
            imMessage.setStatus(3);
        }
        imMessage.setGid(System.currentTimeMillis());
        imMessage.setCreateTime(DateFormatUtil.toTimeFormat(new Date()));
        imMessage.setExtra(media);
        setExtraMsg(type, imMessage);
        getPresenter().sendMessage(imgMessage, false);
    }

    public void setExtraMsg(int type, IMMessage imMessage) {
        // Groups are addressed by group id with command 20, one-to-one chats by the contact id
        // with command 3; all send paths except the IPC confirm use this.
        if (type == 1) {
            imMessage.setGroupId(groupId);
            imMessage.setCommand(20);
        } else {
            imMessage.setToUserId(contactUserId);
            imMessage.setCommand(3);
        }
    }

    public User setUser(int userId) {
        // Returns a User filled from the member with this id; if none matches, the User keeps
        // default fields, and if several match, the last wins.
        User newUser = new User();
        for (GroupUser groupUser : groupUserList) {
            if (groupUser.getUserId() == userId) {
                newUser.setId(groupUser.getUserId());
                newUser.setShortName(ShortNameUtil.getShortName(groupUser.getNickName()));
                newUser.setShowName(groupUser.getNickName());
                newUser.setThumbUrl(groupUser.getPortrait());
            }
        }
        return newUser;
    }

    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // True when visible extent plus scroll offset reaches the total range: extent 800, offset
        // 1200 and range 2000 give 2000 ≥ 2000, so true. A null view gives false.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public static boolean isVisBottom(RecyclerView recyclerView) {
        // Assumes the LinearLayoutManager set in initViews.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        // Near the bottom means idle, at least one child shown, and the last visible position
        // within three of the end: with 30 items, position 27 counts (27 ≥ 27) and 26 does not.
        if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 3 && state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    public String getDefaultGroupName(List<GroupUser> groupUserList) {
        // Builds the name from the field groupUserList, skipping the current user and joining
        // nicknames with commas. Members Me, Ann and Bob give "Ann,Bob"; if only the current user
        // is listed, the result is "".
        StringBuffer nickNames = new StringBuffer();
        for (GroupUser groupUser : this.groupUserList) {
            if (groupUser.getUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
                continue;
            }
            nickNames.append(groupUser.getNickName() + ",");
        }
        if (nickNames.length() > 0) {
            nickNames.deleteCharAt(nickNames.length() - 1);
        }
        return nickNames.toString();
    }
}
