/*
 * Runs a one-to-one chat (type 0) or a group chat (type 1) as the view side of ImChatPresenter.
 * The presenter loads history pages, profiles and members and sends messages, then reports back
 * through ImChatView callbacks such as getRecordResult and onSendMessageSuccess. messageList holds
 * the ChatMessage rows shown by ImChatAdapter: showMessage(list) puts older pages at the front,
 * and showMessage(message, isTry) appends live or just-sent messages. Outgoing messages are built
 * here, stamped with a time-based gid and routed by setExtraMsg; media is uploaded through
 * OssManager first. EventBus subscribers feed incoming messages, send confirmations, group changes
 * and input events into the same list, and a pin bar is kept in step through topMid, coverTopMid
 * and topGid.
 */
package com.teldatro.im.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.AltMessageCache
import com.teldatro.dblib.database.model.ImMessage
import com.teldatro.dblib.database.model.OffLineMsgCache
import com.teldatro.event.im.EmojiClickEvent
import com.teldatro.event.im.GroupSelectPeopleEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.im.R
import com.teldatro.im.adapter.ImChatAdapter
import com.teldatro.im.databinding.ActivityImchatLayoutBinding
import com.teldatro.im.event.CustomerSessionEvent
import com.teldatro.im.event.EditEvent
import com.teldatro.im.event.MsgDeleteEvent
import com.teldatro.im.event.MsgExitGroupEvent
import com.teldatro.im.event.MsgGetStatusEvent
import com.teldatro.im.event.MsgGetTopEvent
import com.teldatro.im.event.MsgLongClickEvent
import com.teldatro.im.event.MsgModInfoEvent
import com.teldatro.im.event.MsgMyRevocationEvent
import com.teldatro.im.event.MsgOfflineEvent
import com.teldatro.im.event.MsgReSendEvent
import com.teldatro.im.event.MsgRevocationEvent
import com.teldatro.im.event.MsgSuccessEvent
import com.teldatro.im.event.ProgressEvent
import com.teldatro.im.event.SendCallBackEvent
import com.teldatro.im.event.VideoCloseEvent
import com.teldatro.im.event.VideoPlayEvent
import com.teldatro.im.presenter.ImChatPresenter
import com.teldatro.im.service.WebNettyService
import com.teldatro.im.utils.MediaPlayerUtile
import com.teldatro.im.utils.NotificationUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.conversation.UserModel4At
import com.teldatro.model.handover.PicBo
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.CustomShareReportMsg
import com.teldatro.model.im.GroupInfoBean
import com.teldatro.model.im.GroupTipMessage
import com.teldatro.model.im.GroupUser
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImageMessage
import com.teldatro.model.im.RevocationBean
import com.teldatro.model.im.TextMessage
import com.teldatro.model.im.UserInfoBean
import com.teldatro.model.im.UsersBean
import com.teldatro.model.im.VideoMessage
import com.teldatro.model.im.VoiceMessage
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IMFileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.ShortNameUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.im.ChatInput
import com.teldatro.widget.im.ImChatView
import com.shuyu.textutillib.model.UserModel
import com.socks.library.KLog
import ezy.assist.compat.SettingsCompat
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class ImChatActivity : BaseMvpActivity<ImChatView, ImChatPresenter>(), ImChatView {


    /**
     * Paths handed to sendImage(paths, isOriginal). Each camera, edit or preview result clears and
     * refills it before use.
     */
    var pathList: MutableList<String> = ArrayList()
    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult. Only results for
     * this code start video recording.
     */
    private val permissionCode = 1
    /**
     * Filled with sender ids or names while messages are shown. It is cleared at the start of
     * showMessage(list) and again for each single message.
     */
    private val userNamesTemp = mutableListOf<String>()
    /**
     * Messages in display order, oldest first. Long-press, pin and highlight code use its indices
     * directly as adapter positions, so it must change together with the adapter.
     */
    internal val messageList = mutableListOf<ChatMessage>()
    /**
     * Mention models shared with the input box. appendAtUsers only adds to it, so earlier mentions
     * stay for the life of the screen.
     */
    private val atUserModel = mutableListOf<UserModel>()
    /**
     * While false, messages loaded by showMessage(list) are shown with status 2. It becomes false
     * once a history page arrives, and each non-revoke MsgGetStatusEvent overwrites it with
     * isOffMsg.
     */
    private var isOffMsgType = true
    /**
     * 1-based page number for getMsgRecord, which always asks for 20 items. It advances only when
     * a page, or a non-offline event list, brings messages, so an empty page is requested again on
     * the next pull. onDestroy resets it to 1.
     */
    private var indexNum = 1
    /**
     * Every view access goes through this binding, so nothing may touch it before
     * provideViewBindingView has run.
     */
    internal lateinit var binding: ActivityImchatLayoutBinding

    /**
     * Reads the launch bundle, where missing keys give 0, null or false. A chat opened through
     * nav2Chat therefore has type 0 and groupId 0. isFromJpush is read from the intent extra
     * "from", not from the bundle.
     */
    override fun getIntentData(bundle: Bundle) {
        type = bundle.getInt("type")
        identify = bundle.getString("identify")
        name = bundle.getString("name")
        contactUserId = bundle.getInt("contactUserId")
        groupId = bundle.getInt("groupId")
        isNoSend = bundle.getBoolean("sendState")
        isFromJpush = intent.getBooleanExtra("from", false)
    }

    override fun provideViewBindingView(): View {
        binding = ActivityImchatLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ImChatPresenter {
        return ImChatPresenter()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Sets up the title bar, input panel, list and listeners, and starts the first loads. It
     * always requests a token first. For type 0 it then auto-refreshes, which fetches the contact
     * profile before the first page. For type 1 it loads the pinned message, clears offline data
     * and loads group info, whose result fetches members and then the first page.
     */
    override fun initViews() {
        presenter!!.getToken(LoginUtils.getCachedUserId())

        // When isFromJpush is set, OssCreateManager is initialised and the back button is
        // replaced. Leaving then closes this screen and opens a home route with
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (isFromJpush) {
            val ossManager = OssCreateManager.getInstance()
            ossManager.initOss(mContext)
        }

        if (isFromJpush) {
            binding.chatTitle.setBackListener { view ->
                CommonUtils.hideInputMethod(this@ImChatActivity, view)
                ActivityCompat.finishAfterTransition(this@ImChatActivity)
                val data =
                    EasyDataStore.getData(this@ImChatActivity, "KEY_IS_NEW_HOME", false)
                // The stored KEY_IS_NEW_HOME flag, which defaults to false, chooses between the
                // two home routes.
                if (data) {
                    OvoRouter.build("/app/HomeActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                } else {
                    OvoRouter.build("/app/HomeOldActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
            }
        }
        // Only types 0 and 1 are configured. Any other type gets no title, no menu action and no
        // initial load.
        when (type) {
            0 -> {
                binding.chatTitle.setTitleText(name)
                binding.chatTitle.setMoreImg(R.drawable.im_more)
                // While isNoSend is set, the settings button shows a toast instead of opening the
                // profile.
                binding.chatTitle.setMoreAction { view ->
                    if (!isNoSend) {
                        ProfileSettingActivity.navToProfile(this@ImChatActivity, identify, contactUserId)
                    } else {
                        ToastUtil.showToast(this@ImChatActivity, getString(R.string.chat_setting_kick))
                    }
                }

                // autoRefresh fires the refresh listener below. Because isFirstIn is still true,
                // it loads the contact profile, and getUserInfoSuccess then loads page 1.
                binding.imRefreshLayout.autoRefresh()
                // false tells delOfflineMsg that this is a one-to-one chat. delOfflineMsgSuccess
                // clears the local rows afterwards.
                presenter!!.delOfflineMsg(contactUserId, false)
            }
            1 -> {
                binding.chatTitle.setMoreImg(R.drawable.im_more)
                binding.chatTitle.setMoreAction { view ->
                    if (!isNoSend) {
                        // identify is overwritten with a fixed value before group settings open.
                        // Nothing opens while groupInfo is still null, that is, before
                        // getGroupInfoResult has stored it.
                        identify = "@TGS#13EYVRLGL"
                        groupInfo?.let {
                            it.groupName = groupName
                            ProfileSettingActivity.navToGroup(
                                this@ImChatActivity,
                                identify,
                                groupId,
                                groupName,
                                isManager,
                                groupInfo
                            )
                        }

                    } else {
                        ToastUtil.showToast(this@ImChatActivity, getString(R.string.chat_setting_kick))
                    }
                }
                presenter?.getTopMessage(groupId)
                presenter!!.delOfflineMsg(groupId, true)
                // true makes getGroupInfoResult auto-refresh once group info arrives, after it has
                // issued the member request.
                presenter!!.getGroupInfo(groupId, true)
            }
            else -> {}
        }
        // Input options: voice, live and emoji entries are shown and the file entry is hidden.
        // atUserModel is handed to the input box so that appendAtUsers can add mentions to it.
        binding.inputPanel.setNoSend(isNoSend)
        binding.inputPanel.setVoiceVisible(View.VISIBLE)
        binding.inputPanel.setLiveVisible(View.VISIBLE)
        binding.inputPanel.setFileVisible(View.GONE)
        binding.inputPanel.setEmojiVisible(View.VISIBLE)
        binding.inputPanel.setCustomerChatView1(this)
        binding.inputPanel.initBuilder(atUserModel)
        binding.inputPanel.setClickActionCallBack(object : ChatInput.ClickActionCallBack {
            // Only group chats support @. Active members from groupUserListState become selectable
            // Users, and the picker is opened with code 10. Its choice returns as
            // GroupSelectPeopleEvent type 10.
            override fun doAtPeople() {
                if (type == 1) {
                    selectAtUsers.clear()
                    val selectUsers: MutableList<User> = ArrayList()
                    for (item in groupUserListState) {
                        val user = User()
                        user.id = item.userId
                        user.showName = item.nickName
                        user.shortName = ShortNameUtil.getShortName(item.nickName)
                        user.thumbUrl = item.portrait
                        user.sortLetter =
                            ShortNameUtil.getSortLetter(item.nickName, item.userName)
                        selectUsers.add(user)
                    }
                    val tips = this@ImChatActivity.resources.getString(R.string.title_choose_group_members)
                    KickGroupMemberActivity.nav2SelectMember(this@ImChatActivity, tips, selectUsers, null, -1, 10)
                }
            }

            override fun doRecordVideo() {
                // Recording starts only after onRequestPermissionsResult sees the CAMERA grant.
                requestPermissions(this@ImChatActivity)
            }
        })

        adapter = ImChatAdapter(this@ImChatActivity)
        val context: Context = this

        //占位空间
        val empty = TextView(context)
        // This 10dp footer counts in adapter.itemCount, so itemCount - 1 is the footer, not the
        // last message.
        empty.height = DensityUtils.dip2px(context, 10f)
        adapter!!.addFooterView(empty)
        val mLayoutManager = LinearLayoutManager(context)
        binding.imRecyclerview.layoutManager = mLayoutManager
        binding.imRecyclerview.setHasFixedSize(true)
        binding.imRecyclerview.adapter = adapter
        binding.imRecyclerview.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            //当前界面中底端的y坐标值 小于 整个界面的底端y坐标值时,说明键盘弹出
            if (bottom < oldBottom - 300) {
                // The keyboard check needs the list bottom to shrink by more than 300 px. For
                // example, oldBottom 2000 and bottom 1400 qualifies. The 100 ms delay lets the
                // resize settle before scrolling to the footer.
                binding.imRecyclerview.postDelayed({
                    binding.imRecyclerview.smoothScrollToPosition(adapter!!.itemCount - 1)
                }, 100)
            }
        }
        // ACTION_DOWN collapses the input panel. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        binding.imRecyclerview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.inputPanel.setInputMode(ChatInput.InputMode.NONE)
            }
            false
        }

        // Pull-down refresh loads older history. In type 0 the first pull loads the contact
        // profile, which then loads the page; later pulls call getMsgRecord with indexNum and 20.
        // Groups always call getMsgRecord with groupId and true.
        binding.imRefreshLayout.setEnableLoadMore(false)
        binding.imRefreshLayout.setOnRefreshListener {
            if (type == 0) {
                if (isFirstIn) {
                    presenter!!.getUserInfo(contactUserId)
                } else {
                    presenter!!.getMsgRecord(
                        LoginUtils.getCachedUserId(),
                        contactUserId,
                        indexNum,
                        20,
                        false
                    )
                }
            } else {
                presenter!!.getMsgRecord(
                    LoginUtils.getCachedUserId(),
                    groupId,
                    indexNum,
                    20,
                    true
                )
            }
        }
        // Records the pressed row. onCreateContextMenu and onContextItemSelected both read
        // longclickPos, which MsgLongClickEvent also sets.
        adapter!!.setOnItemLongClickListener { view, position -> longclickPos = position }
        adapter!!.setOnItemClickListener { view, position -> }
        // A long press on an avatar mentions that message's sender. Every entry of selectUsers
        // whose id equals the message's userId is appended as @name and kept once in
        // newSelectAtUsers for sendText. selectUsers is filled only by getGroupUserResult.
        adapter!!.setOnLongClick(object : ImChatAdapter.ImChatCallback {
            override fun longClick(postion: Int?) {
                // The adapter must pass a non-null position that is a valid index into
                // messageList; postion!! throws on null.
                iconLongclickPos = postion!!
                selectAtUsers.clear()
                for (user in selectUsers) {
                    if (user.id == messageList[iconLongclickPos].userId) {
                        selectAtUsers.add(user)
                        if (!newSelectAtUsers.contains(user)) {
                            newSelectAtUsers.add(user)
                        }
                    }
                }
                appendAtUsers(selectAtUsers)
            }


        })
        // Registers the list for the menu built in onCreateContextMenu.
        this.registerForContextMenu(binding.imRecyclerview)
        binding.imgClose.setOnClickListener { v -> binding.linearTop.visibility = View.GONE }
        // Tapping the pin bar jumps to the pinned message. topMid is searched in the loaded
        // messages, and the last match wins. If it is absent, topClick stays true and the next
        // history page is requested, so showMessage(list) can repeat the search.
        binding.linearTop.setOnClickListener { v ->
            topClick = true
            topPos = -1
            for (i in messageList.indices) {
                if (messageList[i].message.mid == topMid) {
                    topPos = i
                }
            }
            if (topPos != -1) {
                topClick = false
                smoothMoveToPosition(binding.imRecyclerview, topPos)
            } else {
                presenter!!.getMsgRecord(
                    LoginUtils.getCachedUserId(),
                    groupId,
                    indexNum,
                    20,
                    true
                )
            }
        }
        // Closing the pin bar depends on who pinned. If the current user did (fromUserId, set by
        // sendMoveTop or read by showInterTop), a confirmation offers cancelTop. Otherwise the
        // presenter's delTopMessage is called with coverTopMid and the bar is hidden.
        binding.imgClose.setOnClickListener(View.OnClickListener {
            if (fromUserId == LoginUtils.getCachedUserId()) {
                CommonUtils.showAlert(
                    mContext,
                    "",
                    mContext.getString(R.string.chat_cancle_top_dialog_tip),
                    mContext.getString(R.string.chat_cancle_top),
                    mContext.getString(R.string.cancel),
                    { dialog, which -> cancelTop() }) { dialog, which -> }
                return@OnClickListener
            }
            presenter?.delTopMessage(groupId, coverTopMid)
            binding.linearTop.visibility = View.GONE
        })
        // Second step of smoothMoveToPosition. When a jump first needed smoothScrollToPosition,
        // mShouldScroll is set, and the next scroll state change calls smoothMoveToPosition again
        // with mToPosition. The target is then in the visible range and can be offset and
        // highlighted.
        binding.imRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mShouldScroll) {
                    mShouldScroll = false
                    Log.d("ImChatActivity", "我从底部来")
                    // The thread only posts back to the UI thread, so the second move runs after
                    // the current scroll callback has returned.
                    object : Thread() {
                        override fun run() {
                            runOnUiThread {
                                smoothMoveToPosition(binding.imRecyclerview, mToPosition)
                            }
                        }
                    }.start()
                }
            }
        })
    }

    /**
     * Formatted duration of the video being uploaded. sendVideo sets it, and it becomes the "time"
     * field of the video message built in the OssUploadEvent handler.
     */
    private var videoTime = ""
    /**
     * Last message reported by onSendMessageSuccess. MsgSuccessEvent stamps the server mid onto
     * it.
     */
    var iMMessage: IMMessage = IMMessage()

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio started through MediaPlayerUtile when the screen leaves the foreground.
        MediaPlayerUtile.stopCommonAudio()
    }

    /**
     * Resets paging and releases the adapter. It then reads this conversation's stored ImMessage
     * rows on an IO thread, deletes them on the main thread and posts MsgDeleteEvent with
     * (groupId, 0) or (0, contactUserId). Groups also lose their AltMessageCache entry.
     * WebNettyService is stopped last.
     */
    override fun onDestroy() {
        super.onDestroy()
        indexNum = 1
        adapter!!.setDestoryListen()
        if (type == 1) {
            Flowable.create({ e: FlowableEmitter<List<ImMessage>> ->
                val messges =
                    DbService.getInstance(this@ImChatActivity).findByGroupIdMsg(
                        LoginUtils.getCachedUserId().toInt(),
                        groupId
                    )
                // A null lookup emits nothing, so neither the deletes nor MsgDeleteEvent happen.
                messges?.let {
                    e.onNext(messges)
                }
            }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { ImMessages ->
                    for (imMessage in ImMessages) {
                        DbService.getInstance(this@ImChatActivity).deleteImessage(imMessage)
                    }
                    EventBus.getDefault().post(MsgDeleteEvent(groupId, 0))
                }
            Flowable.create({ e: FlowableEmitter<AltMessageCache?> ->
                val altMessageCaches =
                    DbService.getInstance(this@ImChatActivity).findAltByGroupId(
                        LoginUtils.getCachedUserId().toInt(),
                        groupId
                    )
                altMessageCaches?.let {
                    e.onNext(altMessageCaches)
                }
            }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { altMessageCaches ->
                    altMessageCaches?.let {
                        DbService.getInstance(this@ImChatActivity).deleteAltByGroupId(altMessageCaches)
                    }
                }
        } else {
            Flowable.create({ e: FlowableEmitter<List<ImMessage>> ->
                val messges =
                    DbService.getInstance(this@ImChatActivity).findByUserIdMsg(
                        LoginUtils.getCachedUserId().toInt(),
                        contactUserId
                    )
                messges?.let {
                    e.onNext(messges)
                }
            }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { ImMessages ->
                    for (imMessage in ImMessages) {
                        DbService.getInstance(this@ImChatActivity).deleteImessage(imMessage)
                    }
                    EventBus.getDefault().post(MsgDeleteEvent(0, contactUserId))
                }
        }
        ServiceUtils.stopWorkingService(this, WebNettyService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The menu is filled only right after a MsgLongClickEvent, and the flag is cleared each
        // time. It offers copy for a TextMessage, revoke for the user's own message under 5
        // minutes old, and pin in groups.
        if (isFromLongClick) {
            val message = messageList[longclickPos]
            if (message is TextMessage) {
                menu.add(0, ACTION_COPY, 0, this.getString(R.string.copy))
            }
            if (message.message.isSender) {
                val currentTime = System.currentTimeMillis()
                var createTime: Long = 0
                try {
                    createTime = TimeUtil.dateToStampMs(
                        TimeUtil.format(
                            message.message.createTime
                        )
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val timeExpr = currentTime - createTime
                // 1000 * 60 * 5 = 300000 ms. If createTime cannot be parsed it stays 0, the
                // difference becomes the whole epoch time, and revoke is not offered.
                if (timeExpr <= 1000 * 60 * 5) {
                    menu.add(0, ACTION_REVOCATION, 0, this.getString(R.string.chat_revocation))
                }
            }
            if (type == 1) {
                menu.add(0, ACTION_TOP, 0, this.getString(R.string.chat_top))
            }
        }
        isFromLongClick = false
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Acts on messageList[longclickPos], so the list must not have shifted since the menu
        // opened.
        val message = messageList[longclickPos]
        when (item.itemId) {
            ACTION_COPY -> message.copy(this)
            ACTION_REVOCATION -> {
                val createTime = message.message.createTime
                val time = TimeUtil.format(createTime)
                try {
                    TimeUtil.dateToStampMs(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The revocation goes out through MsgRevocationEvent with command 22, version 1
                // and the message mid. It targets toUserId in one-to-one chats or groupId in
                // groups. The row is replaced locally without waiting for a reply.
                val bean = RevocationBean()
                bean.command = 22
                bean.version = 1
                if (type == 0) {
                    bean.toUserId = message.message.toUserId.toString()
                } else {
                    bean.groupId = groupId
                }
                bean.mid = message.message.mid
                EventBus.getDefault().post(MsgRevocationEvent(bean, type))
                messageList.removeAt(longclickPos)
                // The placeholder is a msgType 6 tip with the same mid, so addMessage can later
                // find it by mid. For msgType 0 its text keeps the original text, prefixed with
                // "0-MessageType:".
                val tipBean = IMMessage()
                tipBean.extra = name
                tipBean.isSender = true
                tipBean.msgType = 6
                tipBean.createTime = DateFormatUtil.toTimeFormat(Date())
                tipBean.mid = message.message.mid
                if (message.message.msgType == 0) {
                    tipBean.message = "0-MessageType:" + message.message.message
                }
                val tipMessage: ChatMessage = GroupTipMessage(tipBean)
                // The adapter gets the tip for longclickPos before the same object goes back into
                // messageList at that index.
                adapter!!.notifyItemChanged(tipMessage, longclickPos)
                messageList.add(longclickPos, tipMessage)
            }
            ACTION_TOP -> {
                // coverTopMid 0 means no pin is known, so the plain confirmation text is used.
                // Otherwise the replace text is used.
                if (coverTopMid == 0L) {
                    topMsg = mContext.getString(R.string.chat_top_dialog_tip)
                } else {
                    topMsg = mContext.getString(R.string.chat_top_replace)
                }
                CommonUtils.showAlert(
                    mContext,
                    "",
                    topMsg,
                    mContext.getString(R.string.chat_top),
                    mContext.getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        val topMessage = messageList[longclickPos]
                        topMid = topMessage.message.mid
                        showTop(topMessage.message)
                        sendMoveTop(topMessage.message, coverTopMid)
                    }) { dialog, which -> }
            }
            else -> {}
        }
        return super.onContextItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgLongClickEvent) {
        // Stores the row for the context menu and arms onCreateContextMenu through
        // isFromLongClick.
        longclickPos = event.postion
        isFromLongClick = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProgressEvent) {
        // Redraws the single row at event.postion.
        adapter!!.notifyItemChanged(event.postion)
    }

    /**
     * Active group members as Users, rebuilt by getGroupUserResult and reordered by
     * ShortLetterUtils. The avatar long press looks mentions up here.
     */
    private var selectUsers: MutableList<User> = mutableListOf()
    /**
     * Requested together before recording. onRequestPermissionsResult checks only the first
     * result, which is CAMERA.
     */
    private var mPermission = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Always asks this activity for mPermission with permissionCode, whatever activity is passed.
     */
    fun requestPermissions(activity: Activity?) {
        requestPermissions(mPermission, permissionCode)
    }

    /**
     * Member list as last returned, including members whose status is not 0. setUser uses it, and
     * showMessage(list) takes fromUserName from it.
     */
    private var groupUserList = mutableListOf<GroupUser>()
    /**
     * Id of whoever made the current pin, kept as a string so it can be compared with
     * LoginUtils.getCachedUserId().
     */
    private var fromUserId = ""
    private var isFromJpush = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GroupSelectPeopleEvent) {
        // Result of the picker opened with code 10. The chosen users replace selectAtUsers, are
        // written into the input as mentions and are added once each to newSelectAtUsers. Type 17
        // clears isManager.
        if (!ListUtils.isEmpty(event.users) && event.type == 10) {
            selectAtUsers.clear()
            selectAtUsers.addAll(event.users)
            appendAtUsers(selectAtUsers)
            for (user in event.users) {
                if (!newSelectAtUsers.contains(user)) {
                    newSelectAtUsers.add(user)
                }
            }
        } else if (event.type == 17) {
            isManager = false
        }
    }

    private fun appendAtUsers(selectUsers: MutableList<User>) {
        val sb = StringBuilder(binding.inputPanel.editText.realText)
        if (!TextUtils.isEmpty(sb.toString())) {
            sb.deleteCharAt(sb.length - 1)
        }
        for (user in selectUsers) {
            val nameRes = "@" + user.showName
            val model = UserModel4At()
            model.user_id = "" + user.id
            model.user_name = nameRes
            model.userShowname = user.showName
            model.userAcount = user.tlsName
            atUserModel.add(model)
            sb.append(" $nameRes ")
            atUserList.add(user.id.toString())
        }
        binding.inputPanel.editText.resolveInsertText(
            this@ImChatActivity,
            sb.toString(),
            atUserModel,
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoCloseEvent?) {
        // Removes the top padding added for an inline video player.
        binding.imRefreshLayout.setPadding(0, 0, 0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoPlayEvent?) {
        // A player that is not full screen gets top padding of 9/16 of the display width. For
        // example, 1080 px gives 1080 * 9 / 16 = 607 px by integer division. Full screen removes
        // the padding.
        if (event != null) {
            val isFullScreen = event.isFullScreen
            if (!isFullScreen) {
                binding.imRefreshLayout.setPadding(
                    0, DensityUtils.getDisplayWidth(mContext) * 9 / 16, 0, 0
                )
            } else {
                binding.imRefreshLayout.setPadding(0, 0, 0, 0)
            }
        }
    }


    /**
     * Prompt for the draw-over-other-apps permission, built by initSweetDialog.
     */
    private var mSweetDialog: SweetAlertDialog? = null
    private fun initSweetDialog() {
        mSweetDialog = SweetAlertDialog(this, 0)
            .setTitleText(getString(R.string.prompt))
            .setContentText(
                getString(
                    R.string.open_app_float_permission,
                    resources.getString(R.string.app_name)
                )
            )
            .setConfirmText(getString(R.string.confirm))
            .setConfirmClickListener { sweetAlertDialog ->
                mSweetDialog!!.dismiss()
                // SettingsCompat.manageDrawOverlays is tried first. If it throws, the system
                // overlay settings page is opened for this package.
                try {
                    SettingsCompat.manageDrawOverlays(this@ImChatActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.data = Uri.parse("package:" + this@ImChatActivity.packageName)
                    startActivity(intent)
                }
            }
    }

    override fun getTokenResult(isSuccess: Boolean, tokenStr: String) {
        // Runs only when isSuccess is false. It stores tokenStr under "imToken", deletes offline
        // messages from the database and starts WebNettyService if it is not already running.
        if (!isSuccess) {
            EasyDataStore.putData(mContext, "imToken", tokenStr)
            DbService.getInstance(mContext).deletOflineMsg()
            if (!ServiceUtils.isServiceWorking(this, WebNettyService::class.java)) {
                ServiceUtils.startService(
                    mContext,
                    WebNettyService::class.java
                )
            }
        }
    }

    /**
     * Passed to the profile and group settings screens.
     */
    private var identify: String? = null
    private var name: String? = null
    private var groupName: String? = null
    private var memberSize = 0
    private var user: User? = null
    private var userInfoBean: UserInfoBean? = null
    /**
     * Created in initViews. Most callers use adapter!!, so they depend on initViews having run.
     */
    internal var adapter: ImChatAdapter? = null

    /**
     * Target of the second step of smoothMoveToPosition, read by the scroll listener.
     */
    internal var mToPosition = 0
    /**
     * Caches the contact profile, which initOtherNameAndAvatar uses for incoming rows, then
     * requests the current history page. This is why the first type 0 refresh goes through
     * getUserInfo.
     */
    override fun getUserInfoSuccess(userInfoBean: UserInfoBean) {
        this.userInfoBean = userInfoBean
        userInfoBean.shortName = ShortNameUtil.getShortName(userInfoBean.nickName)
        user = User()
        user!!.id = userInfoBean.userId
        user!!.thumbUrl = userInfoBean.portrait
        user!!.shortName = ShortNameUtil.getShortName(userInfoBean.nickName)
        user!!.showName = userInfoBean.nickName
        presenter!!
            .getMsgRecord(
                LoginUtils.getCachedUserId(),
                contactUserId,
                indexNum,
                20,
                false
            )
    }

    /**
     * Cleared by the first successful record result. Until then the type 0 refresh loads the
     * profile instead of history.
     */
    private var isFirstIn = true
    /**
     * A null or empty page only stops the spinner, and indexNum stays put. A failed call does
     * nothing here, because getOnFailure handles it. A non-empty page marks later loads as not
     * offline, advances indexNum and goes through showMessage(list), which ends the refresh.
     */
    override fun getRecordResult(isSuccess: Boolean, imMessages: MutableList<IMMessage>?) {
        if (isSuccess) {
            if (isFirstIn) {
                isFirstIn = false
            }
            if (!ListUtils.isEmpty(imMessages)) {
                isOffMsgType = false
                indexNum++
                if (imMessages != null) {
                    showMessage(imMessages)
                }
            } else {
                if (binding.imRefreshLayout.isRefreshing) {
                    binding.imRefreshLayout.finishRefresh()
                }
            }
        }
    }

    /**
     * Members with status 0 only, in server order. The @ picker and the default group name use it.
     */
    var groupUserListState: MutableList<GroupUser> = mutableListOf()

    /**
     * Rebuilds member state. memberSize counts only status 0 members, so 12 members with 2 of
     * another status give "(10)" in the title. StringUtils.handleText(…, 14) shortens the name,
     * and an unnamed group gets getDefaultGroupName.
     */
    override fun getGroupUserResult(groupUserList1: MutableList<GroupUser>) {
        groupUserList.clear()
        groupUserListState.clear()
        selectUsers.clear()
        // From here groupUserList is the passed list object, so both the UI block and the loop
        // below read the new members.
        this.groupUserList = groupUserList1
        // If this callback runs off the main thread, this block runs later than the selectUsers
        // loop below.
        runOnUiThread {
            memberSize = groupUserList1.size
            for (userBean in groupUserList1) {
                if (userBean.status != 0) {
                    memberSize--
                } else {
                    groupUserListState.add(userBean)
                }
            }
            if (groupName == null) {
                groupName = getDefaultGroupName(groupUserListState)
            }
            binding.chatTitle.setTitleText((StringUtils.handleText(groupName, 14) + "(" + memberSize + ")"))
        }
        for (user in groupUserList) {
            if (user.status == 0) {
                val user1 = User()
                user1.id = user.userId
                user1.userName = user.userName
                user1.shortName = ShortNameUtil.getShortName(user.nickName)
                user1.showName = user.nickName
                selectUsers.add(user1)
            }
        }
        // selectUsers is replaced by the list ShortLetterUtils returns.
        selectUsers = ShortLetterUtils.setContactList(selectUsers, 0)
    }

    private var groupInfo: GroupInfoBean? = null
    private var iconLongclickPos = 0
    override fun getGroupInfoResult(groupInfoBean: GroupInfoBean, isRecord: Boolean) {
        // Stores the group, takes its name and requests members. With isRecord true (the first
        // open), it also starts the first history load through autoRefresh. isManager is true only
        // when ownerUserId equals the cached user id.
        this.groupInfo = groupInfoBean
        groupName = groupInfoBean.groupName
        presenter!!
            .getGroupUser(groupId)
        if (isRecord) {
            binding.imRefreshLayout.autoRefresh()
        }
        isManager = groupInfo!!.ownerUserId == LoginUtils.getCachedUserId().toInt()
    }


    override fun showMessage(message: IMMessage, isTry: Boolean) {
        // msgType chooses the row class: 0, 7 and 10 are text; 1 image; 8 voice; 9 video; 6, 13 to
        // 18, 20 and 21 tips; 19 CustomShareReportMsg. Any other type is ignored.
        var msg: ChatMessage? = null
        when (message.msgType) {
            0, 7, 10 -> msg = TextMessage(message)
            1 -> msg = ImageMessage(message)
            8 -> msg = VoiceMessage(message)
            9 -> msg = VideoMessage(message)
            6, 13, 14, 15, 16, 17, 18, 20, 21 -> msg =
                GroupTipMessage(message)

            19 ->
                msg = CustomShareReportMsg(message)

            else -> {}
        }
        if (msg != null) {
            for (i in messageList.indices) {
                // Every message built here gets gid = System.currentTimeMillis(), so an existing
                // row with the same gid is the local copy. Only the first match is removed, and
                // the new row replaces it at the end.
                if (msg.message.gid == messageList[i].message.gid) {
                    messageList.removeAt(i)
                    break
                }
            }
            val sender = msg.getSender(LoginUtils.getCachedUser())
            // setHasTime receives the message now last in the list, or null when the list is
            // empty.
            if (messageList.size == 0) {
                msg.setHasTime(null)
            } else {
                msg.setHasTime(messageList[messageList.size - 1].message)
            }
            messageList.add(msg)
            // Own messages take name and avatar from the cached user. A one-to-one chat uses
            // userInfoBean. A group looks the sender up through setUser, which gives an empty User
            // if the sender is unknown.
            if (message.fromUserId.toString() == LoginUtils.getCachedUserId()) {
                userNamesTemp.clear()
                userNamesTemp.add(sender!!)
                msg.initMsgNameAndAvatar(LoginUtils.getCachedUser())
            } else {
                if (type == 0) {
                    userNamesTemp.clear()
                    userNamesTemp.add(message.fromUserId.toString())
                    msg.initOtherNameAndAvatar(userInfoBean)
                } else {
                    userNamesTemp.clear()
                    userNamesTemp.add(message.fromUserId.toString())
                    msg.initMsgNameAndAvatar(setUser(message.fromUserId))
                }
            }
            adapter!!.inInsertedList(msg, "")
            // The view follows the new row only when it was idle within the last three positions,
            // as checked by isVisBottom.
            if (isVisBottom(binding.imRecyclerview)) {
                binding.imRecyclerview.scrollToPosition(adapter!!.itemCount - 1)
            }
        }
    }

    /**
     * Puts a page of older messages at the front. Entries whose non-zero mid is already shown are
     * dropped. Rows with status -4 are skipped unless msgType is 20. The rest are inserted one by
     * one at index 0, so the page must arrive newest first. For a page [C, B, A] the list then
     * starts A, B, C, and each row's setHasTime gets the message that ends up just above it.
     */
    override fun showMessage(messages: MutableList<IMMessage>) {
        var index = 0
        userNamesTemp.clear()
        val temp = mutableListOf<IMMessage>()

        //去除重复消息
        for (message in messageList) {
            var i = 0
            while (i < messages.size) {
                // Only the incoming list is trimmed, and a mid of 0 never counts as a duplicate.
                if (message.message.mid != 0L && message.message.mid == messages[i].mid) {
                    messages.removeAt(i)
                    //设置i以便删除列表元素后保证后面的索引正确
                    i--
                }
                i++
            }
        }
        temp.addAll(messages)
        // temp is a separate list, so removing from it does not disturb the loop over messages.
        for (msg in messages) {
            //移除本地未发送成功的消息
            if (msg.status == -4 && msg.msgType != 20) {
                temp.remove(msg)
            }
        }
        for (j in temp.indices) {
            val msgT = temp[j]
            var msg: ChatMessage? = null
            when {
                (msgT.msgType == 0 || msgT.msgType == 10 || msgT.msgType == 7) -> msg = TextMessage(
                    msgT
                )
                msgT.msgType == 1 -> msg = ImageMessage(msgT)
                msgT.msgType == 8 -> msg = VoiceMessage(msgT)
                msgT.msgType == 9 -> msg = VideoMessage(msgT)
                msgT.msgType == 6 ||
                        msgT.msgType == 13 ||
                        msgT.msgType == 14 ||
                        msgT.msgType == 15 ||
                        msgT.msgType == 16 ||
                        msgT.msgType == 17 ||
                        msgT.msgType == 18 ||
                        msgT.msgType == 20 ||
                        msgT.msgType == 21
                -> msg = GroupTipMessage(msgT)

                msgT.msgType == 19 -> msg = CustomShareReportMsg(msgT)
            }
            if (msg != null) {
                // While isOffMsgType is false, every loaded row is shown with status 2.
                if (!isOffMsgType) {
                    msg.message.status = 2
                }
                if (type == 1) {
                    // If members are not loaded yet, fromUserName keeps the value it arrived with.
                    for (groupUser in groupUserList) {
                        if (groupUser.userId == msgT.fromUserId) {
                            msg.message.fromUserName = groupUser.nickName
                        }
                    }
                }
                // index counts the inserted rows, so after the loop it is the position of the row
                // that was first before this page.
                index++
                if (j != temp.size - 1) {
                    msg.setHasTime(temp[j + 1])
                    messageList.add(0, msg)
                } else {
                    msg.setHasTime(null)
                    messageList.add(0, msg)
                }
                if (msg.isNeedInitMsgNameAndAvatar) {
                    val message = msg.message
                    // A fromUserId of 0 falls back to userId before it is compared with the cached
                    // user id.
                    var fromUserId = message.fromUserId
                    if (fromUserId == 0) {
                        fromUserId = message.userId
                    }
                    val cachedUserId = LoginUtils.getCachedUserId()
                    if (fromUserId.toString() == cachedUserId) {
                        val sender = msg.getSender(LoginUtils.getCachedUser())
                        userNamesTemp.add(sender!!)
                        msg.initMsgNameAndAvatar(LoginUtils.getCachedUser())
                    } else {
                        if (type == 0) {
                            userNamesTemp.add(message.fromUserId.toString())
                            msg.initOtherNameAndAvatar(userInfoBean)
                        } else {
                            userNamesTemp.add(message.fromUserId.toString())
                            msg.initMsgNameAndAvatar(setUser(message.fromUserId))
                        }
                    }
                }
            }
        }
        runOnUiThread {
            // The whole list is handed to the adapter on the UI thread. It then scrolls to index;
            // with 20 new rows, position 20 comes into view.
            adapter!!.refreshList(messageList, "ListUtils.isEmpty")
            binding.imRecyclerview.scrollToPosition(index)
            binding.imRefreshLayout.finishRefresh()
            // Continues a pin-bar jump. If topMid is now loaded, the list scrolls there. Otherwise
            // another page is requested, and the search stops with a toast once the mid of the
            // last row in the list is below topMid.
            if (topClick) {
                for (i in messageList.indices) {
                    if (messageList[i].message.mid == topMid) {
                        topPos = i
                    }
                }
                if (topPos != -1) {
                    topClick = false
                    smoothMoveToPosition(binding.imRecyclerview, topPos)
                } else {
                    presenter!!
                        .getMsgRecord(
                            LoginUtils.getCachedUserId(),
                            groupId,
                            indexNum,
                            20,
                            true
                        )

                    if (messageList[messageList.size - 1].message.mid < topMid) {
                        topClick = false
                        ToastUtil.showToast(applicationContext, getString(R.string.unable_to_locate))
                    }
                }
            }
        }
    }

    override fun getOnFailure(msg: String?) {
        // Any presenter failure only stops the refresh spinner.
        binding.imRefreshLayout.finishRefresh()
    }

    override fun sendImage() {
        // With isPhotoAlbum true, the OssUploadEvent handler skips these uploads, so sending
        // happens only in the callbacks below.
        isTakePhoto = false
        isPhotoAlbum = true
        GalleryUtils.openGalleryAllMuti(9, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val temp: MutableList<OssFileModel> = ArrayList<OssFileModel>()
                for (info in resultList) {
                    // Paths containing neither ".jpg" nor ".png" are uploaded as type 3 with their
                    // formatted duration. Images are uploaded as type 0.
                    if (!info.photoPath.contains(".jpg") && !info.photoPath.contains(".png")) {
                        val model = OssFileModel()
                        model.url = info.photoPath
                        model.isOriginal = true
                        model.type = 3
                        model.time = TimeUtil.timeTransformation(info.duration)
                        temp.add(model)
                        continue
                    }
                    val picSize = getPicSize(info.photoPath)
                    val model = OssFileModel()
                    model.url = info.photoPath
                    model.isOriginal = false
                    model.type = 0
                    // A 1080 x 1920 picture gives extra "1080,1920".
                    model.extra = picSize.outWidth.toString() + "," + picSize.outHeight
                    temp.add(model)
                }
                if (isOriginal) {
                    OssManager.with(mContext)
                        .setPicList(temp)
                        .setBusinessCode("teldatro-basic-platform")
                        .setVideoGif(false)
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                            override fun onEvent(t: OssManagerEvent) {
                                RxBus.getDefault().clear()
                                // Type 3 sends every returned item of type 0 through sendImgMsg,
                                // and type 4 shows the failure toast.
                                when (t.type) {
                                    3 -> {
                                        t.picList?.let {
                                            for (picBo in it) {
                                                if (picBo.type == 0) {
                                                    sendImgMsg(picBo.url, picBo.extra)
                                                }
                                            }
                                        }
                                    }
                                    4 -> CommonUtils.showToast(
                                        this@ImChatActivity,
                                        getString(R.string.handover_submit_fail)
                                    )
                                    else -> {}
                                }
                            }
                        }).start()
                    return
                }
                OssManager.with(mContext)
                    .setPicList(temp)
                    .setBusinessCode("teldatro-basic-platform")
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(t: OssManagerEvent) {
                            RxBus.getDefault().clear()
                            when (t.type) {
                                3 -> {
                                    t.picList?.let {
                                        for (picBo in it) {
                                            if (picBo.type == 0) {
                                                sendImgMsg(picBo.url, picBo.extra)
                                            }
                                        }
                                    }
                                }
                                4 -> CommonUtils.showToast(
                                    this@ImChatActivity,
                                    getString(R.string.handover_submit_fail)
                                )
                                else -> {}
                            }
                        }
                    }).start()
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
            }
        })
    }

    /**
     * Uploads local images and sends them as image messages. Each path must exist, be non-empty
     * and be at most 10 * 1024 * 1024 = 10485760 bytes. The first path that fails shows a toast,
     * and nothing in the batch is uploaded. isOriginal uploads without compression; otherwise
     * image and video compression are on.
     */
    fun sendImage(paths: List<String>, isOriginal: Boolean) {
        val temp: MutableList<OssFileModel> = ArrayList<OssFileModel>()
        for (path in paths) {
            val file = File(path)
            if (file.exists() && file.length() > 0) {
                if (file.length() > 10 * 1024 * 1024) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_too_large))
                    return
                }
                val model = OssFileModel()
                model.url = path
                model.isOriginal = false
                model.type = 0
                temp.add(model)
                continue
            }
            CommonUtils.showToast(this, getString(R.string.chat_file_not_exist))
            return
        }
        if (isOriginal) {
            OssManager.with(this)
                .setPicList(temp)
                .setBusinessCode("teldatro-basic-platform")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(t: OssManagerEvent) {
                        RxBus.getDefault().clear()
                        // Camera uploads are skipped here. The OssUploadEvent handler sends them
                        // and clears isTakePhoto, so the photo is sent from one place only.
                        if (!isTakePhoto) {
                            when (t.type) {
                                3 -> {
                                    t.picList?.let {
                                        for (picBo in it) {
                                            if (picBo.type == 0) {
                                                val url = picBo.url
                                                // The uploaded image is downloaded to read its size,
                                                // and extra becomes "width,height", e.g.
                                                // "1080,1920". A null bitmap gives "null,null".
                                                // Nothing is sent unless the download calls
                                                // onSuccess.
                                                ImageLoader.download(this@ImChatActivity, url, object : ImageDownloadCallback {
                                                    override fun onSuccess(bitmap: Bitmap?) {
                                                        sendImgMsg(url, "${bitmap?.width},${bitmap?.height}")
                                                    }
                                                })
                                            }
                                        }
                                    }
                                }
                                4 -> CommonUtils.showToast(
                                    this@ImChatActivity,
                                    getString(R.string.handover_submit_fail)
                                )
                                else -> {}
                            }
                        }
                    }
                }).start()
            return
        }
        OssManager.with(this)
            .setPicList(temp)
            .setBusinessCode("teldatro-basic-platform")
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(t: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    if (!isTakePhoto) {
                        when (t.type) {
                            3 -> {
                                t.picList?.let {
                                    for (picBo in it) {
                                        if (picBo.type == 0) {
                                            val url = picBo.url
                                            ImageLoader.download(this@ImChatActivity, url, object : ImageDownloadCallback {
                                                override fun onSuccess(bitmap: Bitmap?) {
                                                    sendImgMsg(url, "${bitmap?.width},${bitmap?.height}")
                                                }
                                            })
                                        }
                                    }
                                }
                            }
                            4 -> CommonUtils.showToast(
                                this@ImChatActivity,
                                getString(R.string.handover_submit_fail)
                            )
                            else -> {}
                        }
                    }
                }
            }).start()
    }

    /**
     * Url of the last .jpg or .png upload seen while both flags are false. It becomes "pic" of the
     * next video message.
     */
    var omittedUrl = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        // Handles single upload results. A camera photo's type 0 url is downloaded, measured and
        // sent. With both flags false (set by sendVideo), a .jpg or .png url is kept as the cover.
        // An .mp4 url then becomes a msgType 9 message with extra {"pic": cover, "time":
        // videoTime}, so the cover must arrive first or an older one is used. A failed upload
        // shows a toast.
        if (event.isSuccess) {
            if (isTakePhoto) {
                if (event.type == 0) {
                    val url = event.url
                    ImageLoader.download(this, url, object : ImageDownloadCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            val size = "${bitmap?.width},${bitmap?.height}"
                            sendImgMsg(url, size)
                            isTakePhoto = false
                        }
                    })
                }
            } else if (!isPhotoAlbum) {
                val url = event.url
                if (url?.contains(".jpg") == true || url?.contains(".png") == true) {
                    omittedUrl = event.url.toString()
                } else if (url != null && url.contains(".mp4")) {
                    val jsonObject = JSONObject()
                    jsonObject["pic"] = omittedUrl
                    jsonObject["time"] = videoTime
                    val chatMessage: ChatMessage = VideoMessage(url, this)
                    val message = chatMessage.message
                    message.msgType = 9
                    message.url = url
                    message.message = url
                    message.isSender = true
                    message.version = 1
                    message.extra = jsonObject.toString()
                    message.fromUserId = LoginUtils.getCachedUserId().toInt()
                    message.createTime = DateFormatUtil.toTimeFormat(Date())
                    // Status 1 is used when the network is connected at build time, 3 otherwise.
                    // Every message builder in this class follows the same rule.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        message.status = 1
                    } else {
                        message.status = 3
                    }
                    message.gid = System.currentTimeMillis()
                    setExtraMsg(type, message)
                    presenter!!.sendMessage(chatMessage, false)
                }
            }
            return
        }
        CommonUtils.showToast(this, getString(R.string.send_failed))
    }

    override fun sendText() {
        val inputContent = binding.inputPanel.getText().toString()
        // trim { it <= ' ' } drops spaces and control characters at both ends. Text made only of
        // those is refused with a toast.
        val realContent = inputContent.trim { it <= ' ' }
        if (StringUtils.isBlank(realContent)) {
            CommonUtils.showToast(mContext, mContext.getString(R.string.msg_content_not_be_empty))
            return
        }
        val newList = type == 1 && !ListUtils.isEmpty(newSelectAtUsers)
        ids.clear()
        if (newList) {
            for (i in newSelectAtUsers.indices) {
                val showName = newSelectAtUsers[i].showName
                if (showName != null) {
                    if (realContent.contains(showName)) {
                        ids.add(newSelectAtUsers[i].id.toString())
                    }
                }
            }
        }
        val chatMessage = TextMessage(realContent)
        chatMessage.shortName = LoginUtils.getCachedUser()?.shortName
        val message = chatMessage.message
        message.message = realContent
        message.isSender = true
        message.version = 1
        message.createTime = DateFormatUtil.toTimeFormat(Date())
        message.fromUserId = LoginUtils.getCachedUserId().toInt()
        if (ids.size > 0) {
            message.setExtra(JSON.toJSONString(ids))
            message.msgType = 10
        } else {
            message.msgType = 0
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            message.status = 1
        } else {
            message.status = 3
        }
        message.gid = System.currentTimeMillis()
        setExtraMsg(type, message)
        presenter!!
            .sendMessage(chatMessage, false)
        binding.inputPanel.setText("")
    }

    /**
     * Mention ids for the message sendText is building, cleared on every call.
     */
    var ids = ArrayList<Any>()

    override fun onSendMessageSuccess(message: IMMessage, isTry: Boolean) {
        // Kept for MsgSuccessEvent. showMessage always gets false, whatever isTry is.
        iMMessage = message
        showMessage(message, false)
    }

    override fun getTopMessage(imMessage: IMMessage) {
        // Shows the group pin that the getTopMessage request in initViews reported.
        showInterTop(imMessage)
    }

    /**
     * isPhotoAlbum and isTakePhoto tell the upload handlers which flow a result belongs to. The
     * gallery sets album, the camera sets photo, and a video clears both.
     */
    private var isPhotoAlbum = false
    internal var isTakePhoto = false
    /**
     * Lets only the first result of a camera session through.
     */
    private var doubleClick = false
    override fun sendPhoto() {
        takePhoto()
    }

    /**
     * Opens the camera for photos only, with a 180000 ms limit, no camera switch and no cutting.
     * Type 1001 uploads imagePath through sendImage(pathList, true). Because isTakePhoto is true,
     * the OssUploadEvent handler sends the message. Type 1002 is only logged, and exceptions are
     * printed.
     */
    private fun takePhoto() {
        doubleClick = true
        isTakePhoto = true
        isPhotoAlbum = false
        VideoManager.with(this)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideoTime(180000)
            .noSwitchCamera()
            .noCutVideo()
            .setTakePhoto(true)
            .setTakeVideo(false)
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                    if (doubleClick) {
                        doubleClick = false
                        try {
                            when (cameraVideoResultEvent.type) {
                                1001 -> {
                                    KLog.a("main", "videopath = " + cameraVideoResultEvent.imagePath)
                                    pathList.clear()
                                    val imagePath = cameraVideoResultEvent.imagePath
                                    if (imagePath != null) {
                                        pathList.add(imagePath)
                                    }
                                    sendImage(pathList, true)
                                }
                                1002 -> KLog.d("main", "videopath = " + cameraVideoResultEvent.videoPath)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }).execute()
    }

    override fun sendFile() {
        // Accepts any file type. The result returns to onActivityResult under FILE_CODE.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        startActivityForResult(intent, FILE_CODE)
    }

    /**
     * Uploads a recording as type 5. When the upload reports type 3, each returned type 5 item is
     * sent as a msgType 8 VoiceMessage whose extra is time as a string. Each returned type 0 item
     * is sent as a msgType 1 image. Type 4 shows a failure toast.
     */
    override fun endSendVoice(path: String, time: Long) {
        val temp: MutableList<OssFileModel> = ArrayList<OssFileModel>()
        val model = OssFileModel()
        model.url = path
        model.isOriginal = true
        model.type = 5
        temp.add(model)
        OssManager.with(this)
            .setPicList(temp)
            .setBusinessCode("teldatro-basic-platform")
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(t: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    when (t.type) {
                        3 -> {
                            val list = t.picList
                            list?.let {
                                for (picBo in it) {
                                    if (picBo.type == 5) {
                                        val chatMessage = VoiceMessage(time, picBo.url)
                                        val message = chatMessage.message
                                        message.msgType = 8
                                        message.url = picBo.url
                                        message.message = picBo.url
                                        message.isSender = true
                                        message.version = 1
                                        message.fromUserId = LoginUtils.getCachedUserId().toInt()
                                        if (NetUtils.isNetworkConnected(mContext)) {
                                            message.status = 1
                                        } else {
                                            message.status = 3
                                        }
                                        message.gid = System.currentTimeMillis()
                                        message.setExtra(time.toString())
                                        message.createTime = DateFormatUtil.toTimeFormat(Date())
                                        setExtraMsg(type, message)
                                        presenter!!.sendMessage(chatMessage, false)
                                    } else if (picBo.type == 0) {
                                        val chatMessage = ImageMessage(picBo.url)
                                        val message = chatMessage.message
                                        message.msgType = 1
                                        message.url = picBo.url
                                        message.message = picBo.url
                                        message.isSender = true
                                        message.version = 1
                                        message.fromUserId = LoginUtils.getCachedUserId().toInt()
                                        if (NetUtils.isNetworkConnected(mContext)) {
                                            message.status = 1
                                        } else {
                                            message.status = 3
                                        }
                                        message.createTime = DateFormatUtil.toTimeFormat(Date())
                                        message.gid = System.currentTimeMillis()
                                        setExtraMsg(type, message)
                                        presenter!!.sendMessage(chatMessage, false)
                                    }
                                }
                            }
                        }
                        4 -> CommonUtils.showToast(
                            this@ImChatActivity,
                            getString(R.string.handover_submit_fail)
                        )
                        else -> {}
                    }
                }

            }).start()
    }

    override fun sending() {
    }

    /**
     * Starts a video upload. Clearing both flags routes the per-file results to the OssUploadEvent
     * handler, which builds the message with the cover and this time. The completion event here
     * only reports failure.
     */
    fun sendVideo(path: String?, time: String) {
        isTakePhoto = false
        isPhotoAlbum = false
        videoTime = time
        val temp: MutableList<OssFileModel> = ArrayList<OssFileModel>()
        val model = OssFileModel()
        model.url = path
        model.isOriginal = true
        model.type = 3
        temp.add(model)
        OssManager.with(mContext)
            .setPicList(temp)
            .setBusinessCode("teldatro-basic-platform")
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(t: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    when (t.type) {
                        3 -> {
                        }
                        4 -> CommonUtils.showToast(
                            this@ImChatActivity,
                            getString(R.string.handover_submit_fail)
                        )
                    }
                }

            }).start()
    }

    /**
     * Only checks the picked file. A missing file, or one over 10485760 bytes, gets a toast; a
     * null path does nothing.
     */
    private fun sendFile(path: String?) {
        if (path != null) {
            val file = File(path)
            if (!file.exists()) {
                ToastUtil.showToast(this@ImChatActivity, getString(R.string.chat_file_not_exist))
                return
            }
            if (file.length() > 10 * 1024 * 1024) {
                ToastUtil.showToast(this@ImChatActivity, getString(R.string.chat_file_too_large))
                return
            }
        }
    }

    /**
     * Confirmation text chosen in onContextItemSelected.
     */
    private var topMsg = ""

    /**
     * Sends a msgType 20 tip whose message is the pinned mid. Its extra is JSON with the pinned
     * message's extra, message, msgType and mid, plus fromUserId and fromUserName (showName, or
     * userName when that is empty). These are the fields showInterTop reads back. topGid keeps
     * this send's gid so that MsgSuccessEvent can take the new pin's server id.
     */
    private fun sendMoveTop(message: IMMessage, coverTopMid: Long) {
        fromUserId = LoginUtils.getCachedUserId()
        val jsonObject = JSONObject()
        jsonObject["extra"] = message.extra
        jsonObject["message"] = message.message
        jsonObject["msgType"] = message.msgType
        jsonObject["mid"] = message.mid
        jsonObject["fromUserId"] = LoginUtils.getCachedUserId()
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.showName)) {
            jsonObject["fromUserName"] =
                LoginUtils.getCachedUser()?.showName
        } else {
            jsonObject["fromUserName"] =
                LoginUtils.getCachedUser()?.userName
        }
        val chatMessage: ChatMessage = GroupTipMessage("")
        val movetopBean = chatMessage.message
        movetopBean.msgType = 20
        movetopBean.message = message.mid.toString()
        movetopBean.isSender = true
        movetopBean.version = 1
        movetopBean.extra = jsonObject.toString()
        movetopBean.fromUserId = LoginUtils.getCachedUserId().toInt()
        movetopBean.createTime = DateFormatUtil.toTimeFormat(Date())
        if (NetUtils.isNetworkConnected(mContext)) {
            movetopBean.status = 1
        } else {
            movetopBean.status = 3
        }
        movetopBean.gid = System.currentTimeMillis()
        setExtraMsg(type, movetopBean)
        movetopBean.coverTopMid = coverTopMid
        presenter!!.sendMessage(chatMessage, false)
        topGid = movetopBean.gid
    }

    /**
     * Hides the bar and sends a msgType 21 tip whose message is coverTopMid and whose extra names
     * the current user. It then sets coverTopMid to 0, so the next pin is treated as a first pin.
     */
    private fun cancelTop() {
        binding.linearTop.visibility = View.GONE
        val jsonObject = JSONObject()
        jsonObject["fromUserId"] = LoginUtils.getCachedUserId()
        if (!TextUtils.isEmpty(LoginUtils.getCachedUser()?.showName)) {
            jsonObject["fromUserName"] =
                LoginUtils.getCachedUser()?.showName
        } else {
            jsonObject["fromUserName"] =
                LoginUtils.getCachedUser()?.userName
        }

        val chatMessage: ChatMessage = GroupTipMessage("")
        val movetopBean = chatMessage.message
        movetopBean.msgType = 21
        movetopBean.message = coverTopMid.toString()
        movetopBean.isSender = true
        movetopBean.version = 1
        movetopBean.extra = jsonObject.toString()
        movetopBean.createTime = DateFormatUtil.toTimeFormat(Date())
        if (NetUtils.isNetworkConnected(mContext)) {
            movetopBean.status = 1
        } else {
            movetopBean.status = 3
        }
        movetopBean.gid = System.currentTimeMillis()
        setExtraMsg(type, movetopBean)
        presenter!!.sendMessage(chatMessage, false)
        coverTopMid = 0
    }

    /**
     * Runs after the presenter clears offline messages. Local offline entries for the chat are
     * deleted, and MsgOfflineEvent announces the cleared chat with "0" for the other id. The
     * stored ImMessage rows are then read on an IO thread and deleted.
     */
    override fun delOfflineMsgSuccess() {
        if (type == 0) {
            DbService.getInstance(this).deleteByUserId(contactUserId)
            val dbModel = OffLineMsgCache()
            dbModel.fromUserId = contactUserId.toString()
            dbModel.groupId = "0"
            EventBus.getDefault().post(MsgOfflineEvent(dbModel, true))
            // Both async blocks are awaited in turn, so all rows are read before deleting starts.
            // lifecycleScope cancels the work if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                val imMessageList = lifecycleScope.async(Dispatchers.IO) {
                    DbService.getInstance(this@ImChatActivity).findByUserIdMsg(
                        LoginUtils.getCachedUserId().toInt(),
                        contactUserId
                    )
                }.await()
                lifecycleScope.async(Dispatchers.IO) {
                    if (imMessageList != null) {
                        for (imMessage in imMessageList) {
                            DbService.getInstance(mContext).deleteImessage(imMessage)
                        }
                    }
                }.await()
            }
        } else {
            DbService.getInstance(this).deleteByGroupId(groupId)
            val dbModel = OffLineMsgCache()
            dbModel.fromUserId = "0"
            dbModel.groupId = groupId.toString()
            EventBus.getDefault().post(MsgOfflineEvent(dbModel, true))
            // For groups the rows are read on an IO thread, and the subscriber deletes them on the
            // main thread.
            Flowable.create({ e: FlowableEmitter<List<ImMessage>> ->
                val messges =
                    DbService.getInstance(this@ImChatActivity).findByGroupIdMsg(
                        LoginUtils.getCachedUserId().toInt(),
                        groupId
                    )
                messges?.let {
                    e.onNext(messges)
                }
            }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { imMessages ->
                    for (imMessage in imMessages) {
                        DbService.getInstance(this@ImChatActivity).deleteImessage(imMessage)
                    }
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CustomerSessionEvent?) {
        // The dialog's only button closes this screen.
        binding.inputPanel.setInputMode(ChatInput.InputMode.NONE)
        val materialDialog = MaterialDialog(mContext)
        materialDialog.setTitle(resources.getString(R.string.message_reminder))
        materialDialog.setMessage(resources.getString(R.string.session_finish))
        materialDialog.setNegativeButton(resources.getString(R.string.confirm)) { view -> finish() }
        materialDialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgReSendEvent?) {
        // Resends only while the network is up. The original IMMessage is wrapped in a new
        // TextMessage and set to status 2. Only msgType 0 is passed to the presenter, with isTry
        // true.
        if (event != null) {
            if (event.imMessage == null) {
                return
            }
            if (!NetUtils.isNetworkConnected(mContext)) {
                return
            }
            val imMessage = event.imMessage
            val msgType = imMessage.msgType
            val chatMessageSend: ChatMessage
            chatMessageSend = TextMessage(imMessage.message)
            chatMessageSend.shortName = LoginUtils.getCachedUser()?.shortName
            imMessage.status = 2
            chatMessageSend.message = imMessage
            if (msgType == 0) {
                presenter!!.sendMessage(chatMessageSend, true)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgGetStatusEvent?) {
        // groupId 0 marks a one-to-one message, accepted only from contactUserId. Otherwise
        // groupId must match this group, and the message is added before some types update state.
        // Every group type except 15 ends by re-enabling sending.
        if (event == null) return
        if (event.imMessage != null && event.imMessage!!
                .groupId == 0
        ) {
            if (event.imMessage!!.fromUserId == contactUserId) {
                addMessage(event.imMessage!!.msgType, event)
            }
        } else if (event.imMessage != null && event.imMessage!!.groupId == groupId) {
            addMessage(event.imMessage!!.msgType, event)
            if (event.imMessage!!.msgType == 15) {
                try {
                    // Type 15 carries JSON with a "users" array. If the current user is listed,
                    // sending is turned off. Members are reloaded and the method returns, so
                    // isNoSend is not reset for this type.
                    val tipJsonObj = org.json.JSONObject(event.imMessage!!.message)
                    val arrayString = tipJsonObj.optString("users")
                    val usersBeans = JSON.parseArray(arrayString, UsersBean::class.java)
                    for (bean in usersBeans) {
                        if (bean.userId == LoginUtils.getCachedUserId().toInt()) {
                            binding.inputPanel.setNoSend(true)
                            isNoSend = true
                        }
                    }
                    presenter!!.getGroupUser(groupId)
                    return
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
            } else if (event.imMessage!!.msgType == 16) {
                try {
                    val groupTipBean = org.json.JSONObject(event.imMessage!!.message)
                    // Type 16 replaces groupName with the "groupName" field, which is empty if
                    // missing, and rebuilds the title with the current memberSize.
                    groupName = groupTipBean.optString("groupName")
                    runOnUiThread {
                        binding.chatTitle.setTitleText(
                            StringUtils.handleText(
                                groupName,
                                14
                            ) + "(" + memberSize + ")"
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else if (event.imMessage!!.msgType == 7) {
                try {
                    val tipJsonObj = org.json.JSONObject(event.imMessage!!.message)
                    val remark = tipJsonObj.optString("remark")
                    // Type 7 copies "remark" into groupInfo, which must already be loaded.
                    groupInfo!!.remark = remark
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else if (event.imMessage!!.msgType == 13 ||
                event.imMessage!!.msgType == 14
            ) {
                // Types 13 and 14 reload the member list.
                presenter!!.getGroupUser(groupId)
            } else if (event.imMessage!!.msgType == 17) {
                try {
                    val userBean = org.json.JSONObject(event.imMessage!!.message)
                    // optInt returns 0 when "newOwnerUserId" is missing. A match with the cached
                    // user makes this user the manager.
                    val newOwnerUserId = userBean.optInt("newOwnerUserId")
                    if (newOwnerUserId == LoginUtils.getCachedUserId().toInt()) {
                        isManager = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else if (event.imMessage!!.msgType == 20) {
                showInterTop(event.imMessage!!)
            } else if (event.imMessage!!.msgType == 21) {
                binding.linearTop.visibility = View.GONE
            }
            binding.inputPanel.setNoSend(false)
            isNoSend = false
        }
    }

    /**
     * Sender id of the last message appended by addMessage.
     */
    private var customerId = 0

    /**
     * type is the message type, not the conversation's type field. Type 6 swaps the row with the
     * same mid (last match) for a tip built from the event and refreshes the list; an unknown mid
     * does nothing. Other types append the event message, marking msgType 7 from the current user
     * as sent, and put any attached list in front. indexNum advances only for lists that are not
     * offline.
     */
    fun addMessage(type: Int, event: MsgGetStatusEvent) {
        if (type == 6) {
            var position = -1
            for (l in messageList.indices) {
                if (messageList[l].message.mid
                        .toString() == event.imMessage?.mid.toString()
                ) {
                    position = l
                }
            }
            if (position == -1) return
            messageList.removeAt(position)
            val tipMessage: ChatMessage = GroupTipMessage(event.imMessage!!)
            messageList.add(position, tipMessage)
            adapter!!.refreshList(messageList, "onContextItemSelected- ACTION_DEL")
        } else {
            isOffMsgType = event.isOffMsg
            val imMessage = event.imMessage!!
            val listM = event.list
            if (imMessage != null) {
                if (imMessage.msgType == 7
                    && imMessage.fromUserId == LoginUtils.getCachedUserId().toInt()
                ) {
                    imMessage.isSender = true
                }
                showMessage(imMessage, false)
                customerId = imMessage.fromUserId
            }
            if (!ListUtils.isEmpty(listM)) {
                if (!event.isOffMsg) {
                    indexNum++
                }
                if (listM != null) {
                    showMessage(listM.toMutableList())
                }
            }
            binding.imRefreshLayout.finishRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgSuccessEvent?) {
        if (event != null) {
            // successMessage.msg is the server id. It goes onto iMMessage, the last message from
            // onSendMessageSuccess, which is posted as SendCallBackEvent for this chat.
            iMMessage.setMid(event.successMessage.msg.toLong())
            if (type == 0) {
                EventBus.getDefault().post(SendCallBackEvent(contactUserId, 0, iMMessage))
            } else {
                EventBus.getDefault().post(SendCallBackEvent(0, groupId, iMMessage))
            }
            // Every row with the confirmed gid is set to status 2 and redrawn.
            for (i in messageList.indices) {
                if (messageList[i].message
                        .gid == event.successMessage.gid
                ) {
                    messageList[i].message
                        .status = 2
                    adapter!!.notifyItemChanged(i)
                }
            }
            // If the confirmed gid is the last pin sent, its server id becomes coverTopMid.
            if (topGid == event.successMessage.gid) {
                coverTopMid = event.successMessage.msg.toLong()
            }
        }
    }

    /**
     * gid of the last pin from sendMoveTop, 0 until one is sent.
     */
    private var topGid: Long = 0
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgMyRevocationEvent?) {
        // Completes this user's revocation. The message gets the current time, the sender and this
        // chat's target, and is posted as SendCallBackEvent.
        if (event != null) {
            val message = event.imMessage
            message.createTime = DateFormatUtil.toTimeFormat(Date())
            message.fromUserId = LoginUtils.getCachedUserId().toInt()
            if (type == 0) {
                message.toUserId = contactUserId
                EventBus.getDefault().post(SendCallBackEvent(contactUserId, 0, message))
            } else {
                message.groupId = groupId
                EventBus.getDefault().post(SendCallBackEvent(0, groupId, message))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EditEvent?) {
        if (event != null) {
            // Puts the event text into the input box.
            binding.inputPanel.setText(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EmojiClickEvent?) {
        if (event != null) {
            // Code 1 appends the emoji's code to the text and code 2 deletes from the input. Other
            // codes do nothing.
            if (event.code == 1) {
                binding.inputPanel.setText(binding.inputPanel.text.toString() + event.getHrEmoji()?.code)
            } else if (event.code == 2) {
                binding.inputPanel.deleteText()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgGetTopEvent?) {
        if (event != null) {
            // A system notification is raised only for a different session: a group with another
            // groupId, or a one-to-one session with another contact.
            if (event.sessionBean.getGroupId() != 0) {
                if (event.sessionBean.getGroupId() != groupId) {
                    NotificationUtil.sendNotification(event.sessionBean)
                }
            } else {
                if (event.sessionBean.getContactUserId() != contactUserId) {
                    NotificationUtil.sendNotification(event.sessionBean)
                }
            }
        }
    }

    /**
     * True while a pin-bar jump waits for more history pages.
     */
    private var topClick = false
    /**
     * Index of topMid in messageList, or -1 when it is not loaded.
     */
    private var topPos = 0
    /**
     * Mid of the pinned message itself, set by showInterTop and by the pin action.
     */
    private var topMid: Long = 0
    /**
     * Mid of the pin tip message. showInterTop and MsgSuccessEvent set it, and cancelTop resets it
     * to 0.
     */
    private var coverTopMid: Long = 0 //最新置顶ID
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgModInfoEvent?) {
        if (event != null) {
            // Types 5 and 9 post MsgExitGroupEvent and close the screen. Type 1 sets the title and
            // groupName to the content. Every type except 3 reloads group info without reloading
            // history.
            if (event.type == 5 || event.type == 9) {
                EventBus.getDefault().post(MsgExitGroupEvent(groupId))
                finish()
            } else if (event.type != 3) {
                if (event.type == 1) {
                    binding.chatTitle.setTitleText(event.content)
                    groupName = event.content
                }
                presenter!!.getGroupInfo(groupId, false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA_DEAL_PIC -> {
                    if (data != null) {
                        // Edited pictures arrive as a List<PicBo> under "IMAGE_DETAIL_VIEWS", and
                        // their paths are sent as originals.
                        val serializable = data.extras?.getSerializable("IMAGE_DETAIL_VIEWS")
                        val list = serializable as List<PicBo>
                        pathList.clear()
                        if (list.size > 0) {
                            for (bo in list) {
                                pathList.add(bo.path)
                            }
                            sendImage(pathList, true)
                        }
                    }
                }
                FILE_CODE -> {
                    var path: String? = null
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            // The content uri is turned into a path for sendFile to check; a
                            // missing uri leaves the path null.
                            path = IMFileUtil.getFilePath(this, uri)
                        }
                    }
                    sendFile(path)
                }
                IMAGE_PREVIEW -> {
                    // The preview returns one path under "path". It is sent only if it exists, is
                    // non-empty and is at most 10485760 bytes.
                    val path = data!!.getStringExtra("path")
                    val file = File(path)
                    if (file.exists() && file.length() > 0) {
                        if (file.length() > 10 * 1024 * 1024) {
                            CommonUtils.showToast(this, getString(R.string.chat_file_too_large))
                            return
                        }
                        pathList.clear()
                        if (path != null) {
                            pathList.add(path)
                        }
                        sendImage(pathList, true)
                        return
                    }
                    CommonUtils.showToast(this, getString(R.string.chat_file_not_exist))
                }
            }
        }
    }

    fun sendImgMsg(url: String?, extra: String?) {
        // Builds a msgType 1 message whose url and message are both the uploaded url. extra, when
        // given, holds "width,height".
        val chatMessage: ChatMessage = ImageMessage(url)
        val message = chatMessage.message
        message.msgType = 1
        message.url = url
        message.message = url
        message.isSender = true
        message.version = 1
        message.fromUserId = LoginUtils.getCachedUserId().toInt()
        if (NetUtils.isNetworkConnected(mContext)) {
            message.status = 1
        } else {
            message.status = 3
        }
        message.gid = System.currentTimeMillis()
        message.createTime = DateFormatUtil.toTimeFormat(Date())
        if (extra != null) {
            message.extra = extra
        }
        setExtraMsg(type, message)
        presenter!!.sendMessage(chatMessage, false)
    }

    /**
     * True when the current user owns the group; passed to group settings.
     */
    private var isManager = false
    /**
     * While true, the input refuses sending and the settings button shows a toast.
     */
    private var isNoSend = false
    internal var contactUserId = 0
    private var groupId = 0
    internal var type = 0
    private val selectAtUsers: MutableList<User> = ArrayList()
    private val newSelectAtUsers: MutableList<User> = ArrayList()
    var atUserList: MutableList<String> = ArrayList()
    /**
     * Item ids of the context menu, matched in onContextItemSelected.
     */
    private val ACTION_REVOCATION = 1
    private val ACTION_COPY = 2
    private val ACTION_TOP = 3
    private var longclickPos = 0
    /**
     * Set when smoothMoveToPosition scrolled first; the scroll listener consumes it.
     */
    private var mShouldScroll = false
    private var isFromLongClick = false
    /**
     * Routes an outgoing message: groups get groupId and command 20, one-to-one chats get toUserId
     * and command 3. Every message built in this class passes through here before sendMessage.
     */
    fun setExtraMsg(type: Int, imMessage: IMMessage) {
        if (type == 1) {
            imMessage.groupId = groupId
            imMessage.command = 20
        } else {
            imMessage.toUserId = contactUserId
            imMessage.command = 3
        }
    }

    /**
     * Builds a User from groupUserList. The last member with that id wins, and an unknown id gives
     * an empty User.
     */
    fun setUser(fromUserId: Int): User {
        val user = User()
        for (groupUser in groupUserList) {
            if (groupUser.userId == fromUserId) {
                user.id = groupUser.userId
                user.shortName = ShortNameUtil.getShortName(groupUser.nickName)
                user.showName = groupUser.nickName
                user.thumbUrl = groupUser.portrait
            }
        }
        return user
    }

    /**
     * Joins the nicknames of every passed member except the current user with commas, for example
     * "Ann,Bo,Chen". The trailing comma is removed. With no other members the result is empty.
     */
    fun getDefaultGroupName(groupUserListState: List<GroupUser>?): String {
        val sb = StringBuffer()
        // A null argument falls back to groupUserList, which includes inactive members.
        for (groupUser in groupUserListState ?: groupUserList) {
            if (groupUser.userId != LoginUtils.getCachedUserId().toInt()) {
                sb.append(groupUser.nickName + ",")
            }
        }
        // 去掉末尾的逗号
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only permissionCode with the first result granted opens the recorder: video only, 15000
        // ms limit, no cutting. A type 1002 result is sent through sendVideo with the duration
        // formatted by TimeUtil.
        if (requestCode == permissionCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            VideoManager.with(this@ImChatActivity)
                .setTakePhoto(false)
                .setTakeVideoTime(15000)
                .noCutVideo()
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                        if (cameraVideoResultEvent.type == 1002) {
                            sendVideo(
                                cameraVideoResultEvent.videoPath,
                                TimeUtil.timeTransformation(cameraVideoResultEvent.videoTime)
                            )
                        }
                    }

                }).execute()
        }
    }

    fun getPicSize(path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds, decodeFile reads only the size into outWidth and outHeight
        // without loading pixels. The options object is returned for those fields.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }

    /**
     * Fills the pin bar from a local message right after this user pins it. The title is the
     * cached user's showName, or the pinned-text string when there is no user or name. The body
     * depends on msgType: text, picture label with cover, voice duration with icon, video label
     * with cover, type 19 label with cover, or type 7 remark.
     */
    fun showTop(message: IMMessage) {
        binding.linearTop.visibility = View.VISIBLE
        val type = message.msgType
        when (type) {
            0 -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                binding.topContent.text = message.message
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            1 -> {
                binding.topFrame.visibility = View.VISIBLE
                binding.topCover.visibility = View.VISIBLE
                binding.topPlay.visibility = View.GONE
                ImageLoader.load(
                    binding.topCover.context,
                    message.message,
                    binding.topCover
                )
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                binding.topContent.text = getString(R.string.im_top_pic)
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            8 -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                // A voice without extra shows "  ''". The icon is bounded to 30 x 30 px with 30 px
                // padding.
                if (message.extra == null) {
                    binding.topContent.text = "  ''"
                } else {
                    binding.topContent.text = message.extra
                }
                val drawable = mContext.resources.getDrawable(R.drawable.left_voice)
                drawable.setBounds(0, 0, 30, 30)
                binding.topContent.setCompoundDrawables(drawable, null, null, null)
                binding.topContent.compoundDrawablePadding = 30
            }
            9 -> {
                binding.topFrame.visibility = View.VISIBLE
                binding.topCover.visibility = View.VISIBLE
                binding.topPlay.visibility = View.VISIBLE
                // A video's extra must be JSON with a "pic" field, as built by the OssUploadEvent
                // handler; invalid JSON throws JSONException here.
                val jsonObj = org.json.JSONObject(message.extra)
                val pic = jsonObj.optString("pic")
                ImageLoader.load(binding.topCover.context, pic, binding.topCover)
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                binding.topContent.text = getString(R.string.im_top_video)
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            19 -> {
                binding.topFrame.visibility = View.VISIBLE
                binding.topCover.visibility = View.VISIBLE
                binding.topPlay.visibility = View.GONE
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                // Type 19 reads the cover from "coverImage" in the extra JSON.
                val informJsonobj = org.json.JSONObject(message.extra)
                val coverImage = informJsonobj.optString("coverImage")
                ImageLoader.load(binding.topCover.context, coverImage, binding.topCover)
                binding.topContent.text = getString(R.string.im_top_telegraph)
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            7 -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                // Type 7 keeps JSON in message, and "remark" is shown after the fixed all-members
                // prefix.
                val remindJsonobj = org.json.JSONObject(message.message)
                val atAllRemind = remindJsonobj.optString("remark")
                binding.topContent.text = "@所有人 $atAllRemind"
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            else -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text =
                    LoginUtils.getCachedUser()?.showName ?: ("" + getString(R.string.im_placed_top))
                binding.topContent.text = message.message
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Fills the pin bar from a msgType 20 tip sent by anyone. Its extra is the JSON sendMoveTop
     * writes: the pinned msgType, message and extra, the pinner's fromUserId and fromUserName, and
     * the pinned mid, which becomes topMid. The tip's own mid becomes coverTopMid. A tip with
     * status -4 updates this state without showing the bar.
     */
    fun showInterTop(message: IMMessage) {
        val contentJsonobj: org.json.JSONObject
        if (message.status != -4) {
            binding.linearTop.visibility = View.VISIBLE
        }
        coverTopMid = message.mid
        contentJsonobj = org.json.JSONObject(message.extra)
        val msgType = contentJsonobj.optInt("msgType")
        val content = contentJsonobj.optString("message")
        val extra = contentJsonobj.optString("extra")
        fromUserId = contentJsonobj.optString("fromUserId")
        val topUserName = contentJsonobj.optString("fromUserName")
        topMid = contentJsonobj.optLong("mid")
        when (msgType) {
            0 -> {
                binding.topFrame.visibility = View.GONE
                // The title is the pinner's name followed by the pinned-text string. A missing
                // name gives an empty prefix, because optString returns "".
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                binding.topContent.text = content
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            1 -> {
                binding.topFrame.visibility = View.VISIBLE
                binding.topCover.visibility = View.VISIBLE
                binding.topPlay.visibility = View.GONE
                ImageLoader.load(
                    binding.topCover.context,
                    content,
                    binding.topCover
                )
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                binding.topContent.text = getString(R.string.im_top_pic)
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            8 -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                // Voice pins show the duration from extra followed by "  ''".
                binding.topContent.text = "$extra  ''"
                val drawable = mContext.resources.getDrawable(R.drawable.left_voice)
                drawable.setBounds(0, 0, 30, 30)
                binding.topContent.setCompoundDrawables(drawable, null, null, null)
                binding.topContent.compoundDrawablePadding = 30
            }
            9 -> {
                binding.topFrame.visibility = View.VISIBLE
                binding.topCover.visibility = View.VISIBLE
                binding.topPlay.visibility = View.VISIBLE
                // The nested extra is itself JSON, so it is parsed again to reach "pic".
                val pic = org.json.JSONObject(extra).optString("pic")
                ImageLoader.load(binding.topCover.context, pic, binding.topCover)
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                binding.topContent.text = getString(R.string.im_top_video)
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            19 -> {
                binding.topFrame.visibility = View.VISIBLE
                binding.topCover.visibility = View.VISIBLE
                binding.topPlay.visibility = View.GONE
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                val coverImage = org.json.JSONObject(extra).optString("coverImage")
                ImageLoader.load(binding.topCover.context, coverImage, binding.topCover)
                binding.topContent.text = getString(R.string.im_top_telegraph)
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            7 -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                // Type 7 stores JSON text inside the "message" field, so it is parsed twice to
                // reach "remark".
                val atallContent = org.json.JSONObject(message.extra).optString("message")
                val informName = org.json.JSONObject(atallContent).optString("remark")
                binding.topContent.text = "@所有人 $informName"
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            else -> {
                binding.topFrame.visibility = View.GONE
                binding.topTitle.text = topUserName + getString(R.string.im_placed_top)
                binding.topContent.text = content
                binding.topContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Brings position near the top and highlights it briefly. Positions before the first visible
     * item or after the last use smoothScrollToPosition and set mShouldScroll, so the scroll
     * listener calls this again. Within range the list scrolls by the child's top minus 100 px.
     * For example, with 10 to 18 visible and position 14, a child top of 600 gives
     * smoothScrollBy(0, 500).
     */
    internal fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        val height = mRecyclerView.measuredHeight
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前，使用smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position) //第一步 跳转到指定的position
            mToPosition = position
            mShouldScroll = true
            Log.d("ImChatActivity", "第一种")
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后,在最后一个可见位置之前，可以使用smoothScrollBy
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                val layoutManager = mRecyclerView.layoutManager
                layoutManager?.findViewByPosition(position)
                mRecyclerView.smoothScrollBy(0, top - 100)
                this.runOnUiThread {
                    // The row is flagged isLight and redrawn unless a layout is running. A thread
                    // then sleeps 1000 ms and posts the reset, so the highlight lasts about a
                    // second.
                    if (!mRecyclerView.isComputingLayout) {
                        messageList[position].isLight = true
                        adapter?.notifyItemChanged(position)
                    }
                    // 高亮一段时间后取消
                    object : Thread() {
                        override fun run() {
                            try {
                                sleep(1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            mRecyclerView.post {
                                messageList[position].isLight = false
                                adapter?.notifyItemChanged(position)
                            }
                        }
                    }.start()
                }
                Log.d("ImChatActivity", "第二种$height")
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrollStateChanged控制再次调用smoothMoveToPosition，执行上一个判断中的方法
            mRecyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
            Log.d("ImChatActivity", "第三种")
        }
    }

    companion object {
        /**
         * Request codes compared in onActivityResult; sendFile uses FILE_CODE.
         */
        private const val FILE_CODE = 300
        private const val IMAGE_STORE = 200
        private const val REQUEST_CODE_CAMERA_DEAL_PIC = 100
        private const val IMAGE_PREVIEW = 400

        @JvmStatic
        fun nav2Chat(context: Context, name: String?, contactUserId: Int?) {
            val intent = Intent(context, ImChatActivity::class.java)
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putInt("type", 0)
            bundle.putBoolean("isCustomService", false)
            if (contactUserId != null) {
                bundle.putInt("contactUserId", contactUserId)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 判断RecyclerView是是否滚动到底部
         *
         * @param recyclerView
         * @return true：到底部，false：没有到底部
         */
        fun isVisBottom(recyclerView: RecyclerView?): Boolean {
            //RecyclerView的LayoutManager
            val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager?
            //最后一个可见的ItemPosition
            val lastItemPosition = layoutManager!!.findLastVisibleItemPosition()
            val childCount = layoutManager.childCount
            val itemCount = layoutManager.itemCount
            // Any scroll in progress gives false. Otherwise the result is true when children are
            // laid out and the last visible position is within the last three; with itemCount 50
            // that means at least 47.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return false
            }
            if (childCount > 0 && lastItemPosition >= itemCount - 3) {
                return true
            }
            return false
        }
    }
}
