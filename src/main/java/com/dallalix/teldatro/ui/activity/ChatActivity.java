/*
 * Runs a single instant-messaging conversation, either one-to-one (C2C) or group, chosen by the
 * identity and conversation type passed in the launching intent. ChatPresenter does the loading,
 * sending, draft and read-state work, and calls back into the IChatView methods here. Those
 * methods turn each TIMMessage into a Message, add it to messageList and have ChatV2Adapter
 * redraw. The ChatInput panel triggers sending text, images, photos, files, voice, video and IPC
 * messages, and results from other screens come back through onActivityResult. EventBus
 * subscribers keep the group title, the @-mention selection and the IPC button up to date.
 * createPresenter reads identify and type, so it depends on getIntentData having filled them
 * first.
 */
package com.dallalix.teldatro.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.oblaria.gallery.GalleryManager;
import cn.oblaria.gallery.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblaria.cameraview.VideoManager;
import com.oblaria.cameraview.rxbus.RxBusResultDisposable;
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.ChangeGroupOwnerEvent;
import com.dallalix.teldatro.event.GroupSelectPeopleEvent;
import com.dallalix.teldatro.event.IMGroupRenameEvent;
import com.dallalix.teldatro.model.conversation.MessageFactory;
import com.dallalix.teldatro.services.BackgroundPlayService;
import com.dallalix.teldatro.ui.activity.iview.IChatView;
import com.dallalix.teldatro.ui.activity.presenter.ChatPresenter;
import com.dallalix.teldatro.ui.adapter.ChatV2Adapter;
import com.dallalix.teldatro.ui.fragment.presenter.ConversationPresenter;
import com.dallalix.teldatro.utils.IMUtils;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.utils.UserProfileUtils;
import com.dallalix.teldatro.widgets.ChatInput;
import com.dallalix.teldatro.widgets.IpcSettingView;
import com.dallalix.teldatro.widgets.RecyclerViewWithContextMenu;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.common.Constants;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.model.conversation.CustomIpcMsg;
import com.teldatro.model.conversation.CustomShareReportMsg;
import com.teldatro.model.conversation.CustomTypingMsg;
import com.teldatro.model.conversation.FileMessage;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.conversation.ImageMessage;
import com.teldatro.model.conversation.IpcCustomMsgEntity;
import com.teldatro.model.conversation.IpcEntity;
import com.teldatro.model.conversation.Message;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.conversation.TextMessage;
import com.teldatro.model.conversation.UserModel4At;
import com.teldatro.model.conversation.VideoMessage;
import com.teldatro.model.conversation.VoiceMessage;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.ungroup.AtPeopleCustomMsgEntity;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.FileUtil;
import com.teldatro.utils.IMFileUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.MediaUtil;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GalleryUtils;
import com.shuyu.textutillib.model.UserModel;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;

import ezy.assist.compat.SettingsCompat;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * im聊天页面
 */
@Route(path = "/app/ChatActivity")
public class ChatActivity extends BaseMvpActivity<IChatView, ChatPresenter> implements IChatView {

    // intent参数 接收联系人id
    private final static String KEY_IDENTITY = "identify";
    // intent参数，接收聊天对象名称
    private final static String KEY_NAME = "name";
    // intent参数，接收聊天类型
    private final static String KEY_TYPE = "type";
    /**
     * Intent extra key for the customer-service flag; when true, the C2C title hides its profile
     * button.
     */
    private final static String KEY_CUSTOM_SERVICE = "isCustomService";

    // 获取图片来自相机的请求码
    private final static int REQUEST_CODE_CAMERA_DEAL_PIC = 100;

    /**
     * View fields injected by ButterKnife from the layout returned by provideContentViewId.
     */
    @BindView(R.id.chat_title)
    TemplateTitle chatTitle;
    @BindView(R.id.input_panel)
    ChatInput input;
    @BindView(R.id.recyclerview)
    RecyclerViewWithContextMenu mRecyclerView;
    /**
     * Banner shown in group chats when a stored @-me message id exists; tapping it scrolls to that
     * message and hides it.
     */
    @BindView(R.id.rl_atme_area)
    RelativeLayout llAtmeArea;
    @BindView(R.id.ll_atme_delete)
    ImageView llAtmeDelete;
    /**
     * Container that hosts the IPC setting view's root; showPopWindow adds that root only while
     * this container is still empty.
     */
    @BindView(R.id.ll_ipc_setting)
    LinearLayout llIpcSetting;

    /**
     * Request code for the system file picker; its result goes to sendFile(String) via
     * onActivityResult.
     */
    private static final int FILE_CODE = 300;
    private static final int IMAGE_STORE = 200;
    /**
     * Request code whose result carries a "path" and an "isOri" flag, checked for size before the
     * image is sent.
     */
    private static final int IMAGE_PREVIEW = 400;

    // 当前聊天的id，群聊时为群聊id，c2c聊天时为对方账户
    private String identify;
    // 聊天类型
    private TIMConversationType type;
    // 聊天消息列表
    private List<Message> messageList = new ArrayList<Message>();
    /**
     * Created in initViews, so adapter callbacks such as handlerMessage check it for null.
     */
    private ChatV2Adapter adapter;
    /**
     * Handler message id that makes handlerMessage redraw the whole adapter.
     */
    private final static int MSG_REFRESH_LIST = 7;
    // 拍照PATH
    private String imagePath;
    /**
     * Reused buffer of sender accounts; it is cleared before each profile lookup, so it only holds
     * one batch at a time.
     */
    private List<String> userNamesTemp = new ArrayList<String>();
    /**
     * Debounce window in milliseconds for the gallery result, compared with
     * SystemClock.elapsedRealtime differences: a callback at 5000 ms followed by one at 5600 ms
     * gives 600 < 1000, so the second is ignored.
     */
    private final static float TIMEOUT = 1000;
    /**
     * Time of the last accepted gallery result, in elapsedRealtime milliseconds.
     */
    private float lastTime = 0;

    /**
     * Prompt asking the user to grant the draw-over-other-apps permission needed before IPC video
     * playback starts.
     */
    private SweetAlertDialog mSweetDialog;
    /**
     * Created lazily on the first showPopWindow and reused afterwards via restore().
     */
    private IpcSettingView ipcSettingView;
    private File imageFile;

    /**
     * Permissions requested together by requestPermissions before the video recorder may open.
     */
    private String[] mPermission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };


    /**
     * Countdown of permissions still to be granted; requestPermissions resets it to
     * mPermission.length, and it reaches 0 only after every permission in the array is granted.
     */
    private int permissionSize = 0;
    /**
     * 影音是否许可通过
     **/
    private boolean isPermissionsGranted = false;

    /**
     * 选中长按的序列号
     **/
    private int longclickPos = 0;
    /**
     * at选人比较集合
     **/
    private HashSet<String> set4compareAtPeople = new HashSet<>();

    /**
     * Item ids for the message context menu, shared by onCreateContextMenu and
     * onContextItemSelected.
     */
    private final int ACTION_COPY = 1, ACTION_DEL = 2, ACTION_RESEND = 3, ACTION_SAVE = 4;

    /**
     * Message id of the pending @-me message for this group, read from IMUtils in initViews; it is
     * only set for group chats.
     */
    private String atMeMsgId;
    private boolean isCustomService;

    /**
     * Convenience overload that opens a normal chat, with the customer-service flag false.
     */
    public static void nav2Chat(Context context, String identity, String name, TIMConversationType type) {
        nav2Chat(context, identity, name, type, false);
    }

    /**
     * A null context falls back to the application context. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK because Android requires a new task when starting an activity from
     * outside an Activity. CLEAR_TOP reuses an existing ChatActivity instance instead of stacking
     * a second one.
     */
    public static void nav2Chat(Context context, String identity, String name, TIMConversationType type, boolean isCustomService) {
        if (context == null) {
            context = BaseApplication.getContext();
        }
        try {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra(KEY_IDENTITY, identity);
            intent.putExtra(KEY_NAME, name);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_CUSTOM_SERVICE, isCustomService);

            if (context instanceof Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra(KEY_IDENTITY, identity);
            intent.putExtra(KEY_NAME, name);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_CUSTOM_SERVICE, isCustomService);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * Peer display name from the intent, used as the C2C title and restored by resetTitle4C2C
     * after the typing indicator.
     */
    private String titleStr4C2C;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        identify = getIntent().getStringExtra(KEY_IDENTITY);
        titleStr4C2C = getIntent().getStringExtra(KEY_NAME);
        isCustomService = getIntent().getBooleanExtra(KEY_CUSTOM_SERVICE, false);
        // The conversation type travels as a Serializable extra; if the extra is missing, the cast
        // yields null.
        type = (TIMConversationType) getIntent().getSerializableExtra(KEY_TYPE);
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (type == TIMConversationType.Group) {
            updateGroupTitle(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(identify, type);
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected void handlerMessage(android.os.Message msg) {
        switch (msg.what) {
            case MSG_REFRESH_LIST:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts the peer name back in the title. showMessage removes any pending copy before posting it
     * 3000 ms later, so only the most recent typing notice sets the reset time.
     */
    private final Runnable resetTitle4C2C = new Runnable() {
        @Override
        public void run() {
            if (null != chatTitle && !StringUtils.isBlank(titleStr4C2C)) {
                chatTitle.setTitleText(titleStr4C2C);
            }
        }
    };

    @Override
    protected void dealClickAction(View v) {
        if (v == llAtmeArea) {
            if (!ListUtils.isEmpty(messageList)) {
                int pos = 0;
                boolean found = false;
                for (int i = messageList.size() - 1; i > 0; i--) {
                    if (found) {
                        break;
                    } else {
                        Message message = messageList.get(i);
                        if (atMeMsgId.equals(message.getMessage().getMsgId())) {
                            pos = i;
                            found = true;
                            break;
                        }
                    }
                }
                mRecyclerView.scrollToPosition(pos);
                llAtmeArea.setVisibility(View.GONE);
            }
        } else if (v == llAtmeDelete) {
            llAtmeArea.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // A stored @-me id shows the banner, and the presenter is then asked to delete the stored
        // record.
        if (type == TIMConversationType.Group) {
            atMeMsgId = IMUtils.getInstance().getAtMeMsgId(identify);
            if (!StringUtils.isBlank(atMeMsgId)) {
                llAtmeArea.setVisibility(View.VISIBLE);
                getPresenter().deleteAtMeMsg(identify);
            }
        }
        initSweetDialog();
        input.setChatView(this);
        // The same atUserModel list is shared with the input builder, filled by appendAtUsers and
        // read by sendText, so all three see the same mentions.
        input.initBuilder(atUserModel);
        // In groups the IPC button is shown only when the cached user is a manager; in C2C it is
        // always shown.
        if (type == TIMConversationType.Group) {
            boolean isManager = getPresenter().isManager(identify, LoginUtils.getCachedUser().tlsName);
            input.setIpcVisible(isManager ? View.VISIBLE : View.GONE);
        } else if (type == TIMConversationType.C2C) {
            input.setIpcVisible(View.VISIBLE);
        }
        input.setClickActionCallBack(new ChatInput.ClickActionCallBack() {

            @Override
            public void doIpc() {
                // 如果IPC视频未关闭 不显示popupWindow, 否在显示popupWindow
                String ipcRecordStartedData = (String) SharedPreferencesUtils.
                        getInstance("TELDATRO_APP.prefs").getParam(BaseApplication.getContext(), "IPC_VIDEO_SETTING_DATA", "");
                if (StringUtils.isBlank(ipcRecordStartedData)) {
                    showPopWindow();
                } else {
                    CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getContext().getString(R.string.open_ipc_video_error));
                }
            }

            @Override
            public void doAtPeople() {
                if (type == TIMConversationType.Group) {
                    selectAtUsers.clear();
                    KickGroupMemberActivity.nav2SelectMember(ChatActivity.this, BaseApplication.getContext().getResources().getString(R.string.title_choose_group_members), selectUsers, selectAtUsers, -1, 17);
                }
            }

            @Override
            public void doRecordVideo() {
                requestPermissions(ChatActivity.this);
            }
        });
        adapter = new ChatV2Adapter(this);
        // A 10 dp empty footer gives the last message some space above the input panel.
        TextView textView = new TextView(this);
        textView.setHeight(DensityUtils.dip2px(BaseApplication.getContext(), 10));
        adapter.addFooterView(textView);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // Pressing on the list collapses the input panel. Returning false lets the RecyclerView
        // still scroll and deliver long clicks.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstItemPosition == 0) {
                    getPresenter().getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Stores the pressed row so the context menu methods can use it; the position is used
        // directly as a messageList index.
        adapter.setOnItemLongClickListener(new BaseFootHeadRecyclerViewAdapter.OnItemLongClickListener() {

            @Override
            public void onItemLongClick(View view, int position) {
                longclickPos = position;
            }
        });
        // Long presses on the list open the menu built in onCreateContextMenu.
        registerForContextMenu(mRecyclerView);

        switch (type) {
            case C2C:
                chatTitle.setTitleText(titleStr4C2C);
                chatTitle.setMoreImg(R.drawable.im_person);
                chatTitle.setMoreAction(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ProfileSettingActivity.navToProfile(ChatActivity.this, identify);
                    }
                });

                if (isCustomService) {
                    chatTitle.setMoreVisibility(View.INVISIBLE);
                }
                break;
            case Group:
                // Group titles are limited to 15 characters.
                chatTitle.setTitleMaxLength(new InputFilter[]{new InputFilter.LengthFilter(15)});
                chatTitle.setMoreImg(R.drawable.im_group);
                chatTitle.setMoreAction(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ProfileSettingActivity.navToGroup(ChatActivity.this, identify);
                    }
                });
                break;
            default:
                break;
        }
        // 开启聊天
        getPresenter().startChat();
        setSomeOnClickListeners(llAtmeArea, llAtmeDelete);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            getPresenter().saveDraft(message.getMessage());
        } else {
            getPresenter().saveDraft(null);
        }
        getPresenter().readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        getPresenter().stopChat();
        if (type == TIMConversationType.Group) {
            IMUtils.getInstance().removeAtMeMsgId(identify);
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(TIMMessage msg) {
        if (msg == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message message = MessageFactory.getMessage(msg);
            if (message != null) {
                if (message instanceof CustomTypingMsg) {
                    chatTitle.setTitleText(getString(R.string.chat_typing));
                    mHandler.removeCallbacks(resetTitle4C2C);
                    mHandler.postDelayed(resetTitle4C2C, 3000);
                } else if (message instanceof CustomIpcMsg) {
                    if (ConversationPresenter.filterIpcCustomMsgNeedShow(message, false)) {
                        messageList.add(message);
                        adapter.refreshList(messageList, "showMessage-1");
                        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                } else if (message instanceof CustomShareReportMsg) {
                    messageList.add(message);
                    adapter.refreshList(messageList, "showMessage-1");
                    mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    final String sender = message.getSender(LoginUtils.getCachedUser());
                    if (!StringUtils.isBlank(sender)) {
                        userNamesTemp.clear();
                        userNamesTemp.add(sender);
                        UserProfileUtils.getInstance().getUserInfos(userNamesTemp, new UserProfileUtils.UserInfosCallBack() {

                            @Override
                            public void getUserInfosSuccess(List<User> userList) {
                                message.initMsgNameAndAvatar(userList, LoginUtils.getCachedUser());
                                adapter.notifyDataSetChanged();
                                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            }
                        });
                    }
                } else {

                    // 是否群头像被修改
                    if (!ConversationPresenter.filterGroupPortraitUpdateMsgNeedShow(message)) {
                        return;
                    }
                    // 群聊名称被修改，且未设置IId时，过滤
                    if (!ConversationPresenter.filterGroupRenameWhenNoSetMsgNeedShow(message)) {
                        return;
                    }

                    // The message is compared with the one before it to set its time flag; the
                    // first message in an empty list gets null.
                    if (messageList.size() == 0) {
                        message.setHasTime(null);
                    } else {
                        message.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    }
                    String sender = message.getSender(LoginUtils.getCachedUser());
                    messageList.add(message);
                    adapter.refreshList(messageList, "showMessage-2");
                    if (!StringUtils.isBlank(sender)) {
                        userNamesTemp.clear();
                        userNamesTemp.add(sender);
                        UserProfileUtils.getInstance().getUserInfos(userNamesTemp, new UserProfileUtils.UserInfosCallBack() {

                            @Override
                            public void getUserInfosSuccess(List<User> userList) {
                                message.initMsgNameAndAvatar(userList, LoginUtils.getCachedUser());
                                adapter.notifyDataSetChanged();
                                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> msgList) {
        int newMsgNum = 0;
        // 展示最新消息
        userNamesTemp.clear();
        for (int i = 0; i < msgList.size(); i++) {
            Message message = MessageFactory.getMessage(msgList.get(i));
            // Deleted messages and typing notices are never shown from history.
            if (message != null && msgList.get(i).status() != TIMMessageStatus.HasDeleted && !(message instanceof CustomTypingMsg)) {
                if (message instanceof CustomIpcMsg) {
                    if (!ConversationPresenter.filterIpcCustomMsgNeedShow(message, false)) {
                        continue;
                    }
                }

                // 是否群头像被修改
                if (!ConversationPresenter.filterGroupPortraitUpdateMsgNeedShow(message)) {
                    continue;
                }

                // 群聊名称被修改，且未设置IId时，过滤
                if (!ConversationPresenter.filterGroupRenameWhenNoSetMsgNeedShow(message)) {
                    continue;
                }

                // Counts the older messages just prepended. Scrolling to that index keeps the view
                // at the row that was on top before the load: with 20 loaded, position 20 is the
                // former first row.
                newMsgNum = newMsgNum + 1;
                if (i != msgList.size() - 1) {
                    message.setHasTime(msgList.get(i + 1));
                    messageList.add(0, message);
                } else {
                    message.setHasTime(null);
                    messageList.add(0, message);
                }

                // 未获取到缓存 name， avatar
                if (message.isNeedInitMsgNameAndAvatar()) {
                    String sender = message.getSender(LoginUtils.getCachedUser());
                    if (!StringUtils.isBlank(sender)) {
                        userNamesTemp.add(sender);
                    }
                }

            }
        }

        // If no sender needs a profile lookup, the list is redrawn straight away without a network
        // round trip.
        if (ListUtils.isEmpty(userNamesTemp)) {
            adapter.refreshList(messageList, "ListUtils.isEmpty");
            mRecyclerView.scrollToPosition(newMsgNum);
            return;
        }

        final int finalNewMsgNum = newMsgNum;
        // A single batch lookup covers all collected senders. On success it re-initialises names
        // and avatars for every message in the list, not only the new ones. It does nothing if the
        // activity is already finishing.
        UserProfileUtils.getInstance().getUserInfos(userNamesTemp, new UserProfileUtils.UserInfosCallBack() {

            @Override
            public void getUserInfosSuccess(List<User> userList) {
                if (isFinishing()) return;

                if (!ListUtils.isEmpty(userList)) {
                    for (Message message : messageList) {
                        message.initMsgNameAndAvatar(userList, LoginUtils.getCachedUser());
                    }
                }
                adapter.refreshList(messageList, "UserProfileUtils.getInstance()");
                if (null != mRecyclerView) {
                    mRecyclerView.scrollToPosition(finalNewMsgNum);
                }
            }
        });
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
        showMessage(msg);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage msg) {
        long id = msg.getMsgUniqueId();
        for (Message message : messageList) {
            if (message.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    message.setDesc(getString(R.string.chat_content_bad));
                }
                CommonUtils.showToast(BaseApplication.getContext(), "【" + code + "】" + getString(R.string.send_failed));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void sendImage() {

        GalleryUtils.showGalleryMuti(9, true, 5.0f, new GalleryManager.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, boolean isOriginal, List<PhotoInfo> resultList) {

                if (SystemClock.elapsedRealtime() - lastTime < TIMEOUT) {
                    return;
                }
                lastTime = SystemClock.elapsedRealtime();

                for (final PhotoInfo entity : resultList) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendImage(entity.getPhotoPath(), isOriginal);
                        }
                    }, 100);
                }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    // 发送图片
    public void sendImage(String photo, boolean isOri) {
        // Rejects missing or empty files, and files over 10 × 1024 × 1024 = 10,485,760 bytes,
        // before building an ImageMessage.
        File file = new File(photo);
        if (!file.exists() || file.length() <= 0) {
            CommonUtils.showToast(this, getString(R.string.chat_file_not_exist));
            return;
        }
        if (file.length() > 10 * 1024 * 1024) {
            CommonUtils.showToast(this, getString(R.string.chat_file_too_large));
            return;
        }
        ImageMessage message = new ImageMessage(photo, isOri);
        getPresenter().sendMessage(message);
    }

    @Override
    public void sendPhoto() {
        initTempImagePath();
    }

    @Override
    public void sendText() {
        boolean appendAt = false;
        if (type == TIMConversationType.Group) {
            if (!ListUtils.isEmpty(atUserModel)) {
                appendAt = true;
            }
        }
        if (appendAt) {
            AtPeopleCustomMsgEntity atPeopleCustomMsgEntity = new AtPeopleCustomMsgEntity();
            atPeopleCustomMsgEntity.group.id = identify;
            User user = LoginUtils.getCachedUser();
            atPeopleCustomMsgEntity.sender.userID = user.id + "";
            atPeopleCustomMsgEntity.sender.userAccount = user.tlsName;
            atPeopleCustomMsgEntity.sender.showName = user.showName;

            for (UserModel model : atUserModel) {
                if (!set4compareAtPeople.contains(model.getUser_id())) {
                    set4compareAtPeople.add(model.getUser_id());
                    // This cast expects every entry in atUserModel to be a UserModel4At, as
                    // appendAtUsers creates them.
                    UserModel4At model4At = (UserModel4At) model;
                    AtPeopleCustomMsgEntity.PeopleBean bean = new AtPeopleCustomMsgEntity.PeopleBean();
                    bean.userID = model4At.getUser_id();
                    bean.userAccount = model4At.userAcount;
                    bean.showName = model4At.userShowname;
                    atPeopleCustomMsgEntity.atPeople.add(bean);
                }
            }
            set4compareAtPeople.clear();
            TextMessage message = new TextMessage(input.getText().toString().trim(), atPeopleCustomMsgEntity);
            getPresenter().sendMessage(message);
            input.setText("");
        } else {
            TextMessage message = new TextMessage(input.getText());
            getPresenter().sendMessage(message);
            input.setText("");
        }
    }

    @Override
    public void sendFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override
    public void endSendVoice(String path, long duration) {
        VoiceMessage message = new VoiceMessage(duration, path);
        getPresenter().sendMessage(message);
    }

    @Override
    public void sendVideo(String path) {
        VideoMessage message = new VideoMessage(path, this);
        getPresenter().sendMessage(message, true);
    }

    @Override
    public void sending() {
        if (type == TIMConversationType.C2C) {
            Message message = new CustomTypingMsg();
            getPresenter().sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void updateGroupTitle(final boolean isForceRefreshGroupMembers) {
        if (null != chatTitle && type == TIMConversationType.Group) {
            GroupInfo.getInstance().getGroupMembers(identify, isForceRefreshGroupMembers, new GroupInfo.GetGroupMembersCallBack() {

                @Override
                public void getMembersResult(List<User> users) {
                    int groupNum = !ListUtils.isEmpty(users) ? users.size() : 0;
                    String groupName = GroupInfo.getInstance().getGroupName(identify);
                    String title = groupName + (groupNum == 0 ? "" : "（" + groupNum + "）");
                    if (null != chatTitle) {
                        chatTitle.setTitleText(title);
                    }

                    if (null != ipcSettingView) {
                        ipcSettingView.setDefaultTitle(groupName);
                    }

                    if (!ListUtils.isEmpty(users)) {
                        selectUsers.clear();
                        selectUsers.addAll(users);
                    }
                }
            }, mHandler, ChatActivity.this);
        }
    }

    /**
     * selectUsers holds the cached group members for the @ picker, selectAtUsers the last picked
     * people, and atUserModel the mentions currently in the input.
     */
    private List<User> selectUsers = new ArrayList<>();
    private List<User> selectAtUsers = new ArrayList<>();
    private List<UserModel> atUserModel = new ArrayList<>();

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Message msg = messageList.get(longclickPos);
        if (msg instanceof TextMessage) {
            menu.add(0, ACTION_COPY, 0, getString(R.string.copy));
        }
        menu.add(0, ACTION_DEL, 0, getString(R.string.chat_del));
        if (msg.isSendFail()) {
            menu.add(0, ACTION_RESEND, 0, getString(R.string.chat_resend));
        }
        if (msg instanceof ImageMessage || msg instanceof FileMessage) {
            menu.add(0, ACTION_SAVE, 0, getString(R.string.chat_save));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Message message = messageList.get(longclickPos);
        switch (item.getItemId()) {
            case ACTION_COPY:
                message.copy(this);
                break;
            case ACTION_DEL:
                // 从消息管理器中删除
                message.remove();
                // 从列表中删除
                messageList.remove(longclickPos);
                adapter.refreshList(messageList, "onContextItemSelected- ACTION_DEL");
                break;
            case ACTION_SAVE:
                // 保存文件到本地
                message.save(this);
                break;
            case ACTION_RESEND:
                // 重发
                messageList.remove(message);
                adapter.refreshList(messageList, "onContextItemSelected- ACTION_RESEND");
                getPresenter().sendMessage(message);
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_DEAL_PIC: {
                if (null == data) return;
                @SuppressWarnings("unchecked")
                List<PicBo> list = (List<PicBo>) data.getExtras().getSerializable("IMAGE_DETAIL_VIEWS");
                if (null != list && list.size() > 0) {
                    for (final PicBo entity : list) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendImage(entity.getPath(), true);
                            }
                        }, 100);
                    }
                }

                break;
            }
            case FILE_CODE:
                // A null path from the file Uri is dropped inside sendFile.
                sendFile(IMFileUtil.getFilePath(this, data.getData()));
                break;
            case IMAGE_PREVIEW:
                // 预览图片后得知图片可读性, 是否为原图
                boolean isOri = data.getBooleanExtra("isOri", false);
                String photo = data.getStringExtra("path");
                File file = new File(photo);
                if (!file.exists() || file.length() <= 0) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_not_exist));
                    return;
                }
                // Same 10,485,760-byte limit as sendImage(String).
                if (file.length() > 10 * 1024 * 1024) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_too_large));
                    return;
                }
                ImageMessage message = new ImageMessage(photo, isOri);
                getPresenter().sendMessage(message);
                break;
            // Matches the request code used in initTempImagePath.
            case 33:
                // 得到拍照的原图
                IntentUtils.goToViewImage(this, null, imagePath, true, true, REQUEST_CODE_CAMERA_DEAL_PIC);
                break;
        }
    }

    /**
     * Names the photo from the user's id plus a yyyyMMddHHmmss timestamp and ".jpg", and keeps
     * both the File and the path string for the viewer step. Any exception is swallowed, so the
     * camera simply does not open.
     */
    private void initTempImagePath() {
        try {
            String fname;
            Intent intent;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date d = new Date();
            fname = MySelfInfo.getInstance().getId() + sdf.format(d) + ".jpg";
            imageFile = new File(Constants.Path.IMAGE_CAHCE_DIR, fname);
            imagePath = Constants.Path.IMAGE_CAHCE_DIR + fname;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(this, imageFile));
            startActivityForResult(intent, 33);// 照相原图
        } catch (Exception e) {
        }
    }

    /**
     * 发送文件
     */
    private void sendFile(String path) {
        // A null path returns silently, a missing file shows a toast, and files over 10 MiB are
        // refused with a toast.
        if (null == path) return;
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        if (file.length() > 10 * 1024 * 1024) {
            Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
        } else {
            FileMessage message = new FileMessage(path);
            getPresenter().sendMessage(message);
        }
    }

    /**
     * The confirm button first tries SettingsCompat's overlay screen. If that throws, it opens the
     * system overlay-permission settings for this package.
     */
    private void initSweetDialog() {
        mSweetDialog = new SweetAlertDialog(ChatActivity.this, 0)
                .setTitleText(getString(R.string.prompt))
                .setContentText(getString(R.string.open_app_float_permission, getResources().getString(R.string.app_name)))
                .setConfirmText(getString(R.string.confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetDialog.dismiss();
                        try {
                            SettingsCompat.manageDrawOverlays(ChatActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 弹出popwidow 编辑IPC输入框 始化控件
     */
    private void showPopWindow() {
        // Creates the IPC form once. In C2C it is built from the peer's profile, the first element
        // of a lookup for identify; in groups it is built from the group id. Later calls call
        // restore() on the same instance. The root view is attached only while the container is
        // empty, so it is never added twice.
        if (null == ipcSettingView) {
            if (type == TIMConversationType.C2C) {
                User user = (User) UserProfileUtils.getInstance().getUserInfos(Arrays.asList(identify)).get(0);
                ipcSettingView = new IpcSettingView(this, user, "");
            } else {
                ipcSettingView = new IpcSettingView(this, identify, "");
            }
            ipcSettingView.setCallBack(new IpcSettingView.IpcCallBack() {

                @Override
                public void cancel() {
                    llIpcSetting.setVisibility(View.GONE);
                }

                @Override
                public void confirm(IpcCustomMsgEntity ipcCustomMsgEntity) {
                    // Hides the form, sends the IPC message, and starts background playback of the
                    // parsed video URL. The identity comes from the entity's C2C or group field,
                    // depending on the conversation type.
                    llIpcSetting.setVisibility(View.GONE);
                    CustomIpcMsg msg = new CustomIpcMsg(ipcCustomMsgEntity);
                    IpcEntity ipcEntity = IpcEntity.stringToBean(ipcCustomMsgEntity.actionParam);
                    getPresenter().sendMessage(msg);
                    BackgroundPlayService.startBackgroundService(
                            ipcEntity.videoUrl,
                            type == TIMConversationType.C2C ? ipcEntity.c2cIdentity : ipcEntity.groupIdentity);
                }

                @Override
                public boolean checkDrawOverlaysPermission() {
                    // Returns false and shows the permission prompt when overlays are not allowed;
                    // the dialog is rebuilt if it is null.
                    if (SettingsCompat.canDrawOverlays(ChatActivity.this)) {


                        return true;
                    } else {
                        if (null != mSweetDialog) {
                            mSweetDialog.show();
                        } else {
                            initSweetDialog();
                            mSweetDialog.show();
                        }
                        return false;
                    }

                }
            });
        } else {
            ipcSettingView.restore();
        }
        ipcSettingView.getGroupMembers();
        llIpcSetting.setVisibility(View.VISIBLE);

        if (llIpcSetting.getChildCount() == 0) {
            llIpcSetting.addView(ipcSettingView.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    // 更新群名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IMGroupRenameEvent event) {
        // Only rename events for this conversation refresh the title.
        if (null == event) return;
        if (event.identify.equals(identify)) {
            updateGroupTitle(event.isForceRefreshGroupMembers);
        }
    }

    // 选人后结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupSelectPeopleEvent event) {
        // An empty selection leaves earlier picks and the input unchanged.
        if (!ListUtils.isEmpty(event.users)) {
            selectAtUsers.clear();
            selectAtUsers.addAll(event.users);
            appendAtUsers(selectAtUsers);
        }
    }

    // 把选中的人以 @名字 追加到输入框
    private void appendAtUsers(List<User> users) {
        // Takes the current real text and drops its last character. It then appends " @name " for
        // each user and records a matching UserModel4At in atUserModel. Example: "hi @" becomes
        // "hi " and then "hi  @Ann ". resolveInsertText then re-renders the input using the
        // mention list.
        StringBuilder stringBuilder = new StringBuilder(input.editText.getRealText());
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        for (User user : users) {
            String option1 = "@" + user.showName;
            UserModel4At userModel = new UserModel4At();
            userModel.setUser_id(user.id + "");
            userModel.setUser_name(option1);
            userModel.userShowname = user.showName;
            userModel.userAcount = user.tlsName;
            atUserModel.add(userModel);
            stringBuilder.append(" " + option1 + " ");
        }
        input.editText.resolveInsertText(this, stringBuilder.toString(), atUserModel, null);
    }

    public void requestPermissions(Activity activity) {
        // Each granted result decrements permissionSize. The recorder opens only when all of them
        // have been granted in this call. It is set to record video without taking photos or
        // cutting the video. A result of type 1002 is then sent through sendVideo. Denials are
        // only logged.
        RxPermissions rxPermissions = new RxPermissions(activity);
        permissionSize = mPermission.length;
        rxPermissions.requestEach(mPermission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            permissionSize--;
                            // `permission.name` is granted !
                            if (permissionSize == 0) {
                                isPermissionsGranted = true;
                                if (isPermissionsGranted) {
                                    VideoManager.with(ChatActivity.this)
                                            .setTakePhoto(false)
                                            .noCutVideo()
                                            .subscribe(new RxBusResultDisposable<CameraVideoResultEvent>() {
                                                @Override
                                                protected void onEvent(CameraVideoResultEvent cameraVideoResultEvent) throws Exception {
                                                    try {
                                                        if (cameraVideoResultEvent.getType() == 1002) {
                                                            KLog.d("videopath = " + cameraVideoResultEvent.getVideoPath());
                                                            sendVideo(cameraVideoResultEvent.getVideoPath());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            })
                                            .execute();
                                }

                            }
                            KLog.d(permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            KLog.d(permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            KLog.d(permission.name + " is denied.");
                        }
                    }
                });

    }

    // 设置群主，群消息变更时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeGroupOwnerEvent event) {
        // After an ownership change the IPC button is hidden for this user.
        if (null != input) {
            input.setIpcVisible(View.GONE);
        }

    }

}
