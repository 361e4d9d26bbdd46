/*
 * Runs a customer-service chat screen: it fetches a token, pages chat history into a RecyclerView,
 * starts a long-connection service, and sends text and image messages through the presenter. The
 * load chain is fixed: initViews asks for a token, getTokenResult triggers a refresh, the refresh
 * listener requests a history page, and getRecordResult starts CustomerNettyService on the first
 * successful page. Image paths from the gallery, the camera or a preview screen are size-checked,
 * uploaded through OssManager, and each returned URL is sent as an image message. Sent messages
 * come back through onSendMessageSuccess and are appended to messageList, which backs the adapter.
 * EventBus handlers deliver incoming messages, status lists, resend requests and the end of the
 * session.
 */
package com.teldatro.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.im.R
import com.teldatro.im.adapter.ImChatAdapter
import com.teldatro.im.databinding.ActivitySessionLayoutBinding
import com.teldatro.im.event.CustomerSessionEvent
import com.teldatro.im.event.MsgGetStatusEvent
import com.teldatro.im.event.MsgReSendEvent
import com.teldatro.im.presenter.CustomerPresenter
import com.teldatro.im.service.CustomerNettyService
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.handover.PicBo
import com.teldatro.model.im.ChatMessage
import com.teldatro.model.im.IMMessage
import com.teldatro.model.im.ImageMessage
import com.teldatro.model.im.TextMessage
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IMFileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.im.ChatInput
import com.teldatro.widget.im.ICustomerView
import com.shuyu.textutillib.model.UserModel
import com.socks.library.KLog
import java.io.File
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息列表页
 */
class SessionActivity : BaseMvpActivity<ICustomerView, CustomerPresenter>(), ICustomerView {

    private lateinit var immersionBar : ImmersionBar
    /**
     * Recipient id for outgoing messages; it stays 0 until a MsgGetStatusEvent carrying a message
     * sets it to that message's fromUserId.
     */
    private var customerId = 0
    /**
     * Reused buffer of local file paths; every producer clears it, fills it, then hands it to
     * sendImage(paths).
     */
    var pathList: MutableList<String> = mutableListOf()
    /**
     * Names gathered while rendering; the batch showMessage refreshes the list only when at least
     * one name was added.
     */
    private val userNamesTemp = ArrayList<String>()
    private val atUserModel: ArrayList<UserModel> = arrayListOf() //用户模型数组

    private lateinit var binding : ActivitySessionLayoutBinding

    /**
     * Makes getRecordResult start CustomerNettyService only once, on the first successful history
     * fetch.
     */
    private var isFirstIn = true

    private lateinit var adapter: ImChatAdapter

    /**
     * 防止拍照回调被重复处理
     */
    private var doubleClick: Boolean = false
    /**
     * Backing data for the adapter, with the oldest message at index 0; history pages are inserted
     * at the front and single messages are appended at the end.
     */
    private val messageList = ArrayList<ChatMessage>()

    /**
     * Cleared after a non-empty history page and replaced by every MsgGetStatusEvent; while it is
     * false, each message in a batch is forced to status 2.
     */
    private var isOffMsgType: Boolean = true

    /**
     * Page number passed to getMsgRecord; it starts at 1, rises after each non-empty page and each
     * non-offline status list, and is reset in onDestroy.
     */
    private var indexNum: Int = 1

    override fun createPresenter(): CustomerPresenter {
        return CustomerPresenter()
    }

    override fun provideViewBindingView(): View {
        binding = ActivitySessionLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
            .keyboardEnable(true)
        immersionBar.init()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the service that getRecordResult started, so the long connection ends with the
        // screen.
        indexNum = 1
        //关闭长连接
        ServiceUtils.stopWorkingService(this, CustomerNettyService::class.java)

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        //添加埋点
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            StatisticModuleNameId.BP_CUSTOMER_SERVICE.pageId,
            StatisticModuleNameId.BP_CUSTOMER_SERVICE.pageName,
            BuriedPointEventType.Common)
    }

    /**
     * Sets up the input panel in ORDER mode and the list; the last step, getToken, starts the
     * whole load chain.
     */
    override fun initViews() {
        binding.chatTitle.setTitleText(resources.getString(R.string.customer_title))
        binding.chatTitle.setMoreVisibility(View.GONE)
        binding.inputPanel.setVoiceVisible(View.GONE)
        binding.inputPanel.setLiveVisible(View.INVISIBLE)
        binding.inputPanel.setFileVisible(View.INVISIBLE)
        binding.inputPanel.setEmojiVisible(View.GONE)
        binding.inputPanel.setCustomerChatView(this)
        binding.inputPanel.initBuilder(atUserModel)
        binding.inputPanel.setOrderVisible(View.GONE)
        binding.inputPanel.setInputMode(ChatInput.InputMode.ORDER)
        adapter = ImChatAdapter(this)
        //设置adapter的footerView使RecyclerView滚动到最后一项时 items和Recyclerview底部留出间距
        val footerView: TextView = TextView(this)
        footerView.height = DensityUtils.dip2px(mContext, 10f)
        adapter.addFooterView(footerView)
        //设置布局管理器
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerview.layoutManager = linearLayoutManager
        binding.recyclerview.setHasFixedSize(true)
        //设置adapter
        binding.recyclerview.adapter = adapter
        // Only pull-down is used: each refresh asks for 20 older messages at the current indexNum,
        // so load-more stays off.
        binding.customerRefreshLayout.setEnableLoadMore(false)
        binding.customerRefreshLayout.setOnRefreshListener {
            presenter.getMsgRecord(LoginUtils.getCachedUserId(), indexNum, 20)
        }
        registerForContextMenu(binding.recyclerview)
        presenter.getToken(LoginUtils.getCachedUserId())
    }

    /**
     * On success the token is stored on the cached user and autoRefresh fires the refresh
     * listener, which requests the first page; on error the text is shown and the screen closes.
     */
    override fun getTokenResult(isError: Boolean, tokenStr: String) {
        if (!isError) {
            LoginUtils.getCachedUser()?.customerToken = tokenStr
            //开始拉取聊天记录,获取客服的id
            binding.customerRefreshLayout.autoRefresh()
        } else {
            Looper.prepare()
            CommonUtils.showToast(applicationContext, tokenStr)
            finish()
            Looper.loop()
        }
    }

    override fun getRecordResult(isSuccess: Boolean, imMessages: MutableList<IMMessage>) {
        if (isSuccess) {

            // Starts the long-connection service only after history has loaded once; the flag
            // stops repeat starts on later pages.
            if (isFirstIn == true) {
                //启动IM服务
                ServiceUtils.startService(mContext, CustomerNettyService::class.java)
                isFirstIn = false
            }

            // A non-empty page moves the counter to the next page before rendering; with indexNum
            // 1, the next pull asks for page 2.
            if (!ListUtils.isEmpty(imMessages)) {
                isOffMsgType = false
                //  获取记录成功以后，开始获取显示页面
                indexNum++
                showMessage(imMessages)
            } else {
                // An empty page adds nothing, so only the spinner is stopped.
                if (binding.customerRefreshLayout.isRefreshing) {
                    binding.customerRefreshLayout.finishRefresh()
                }
            }
        } else {
            binding.customerRefreshLayout.finishRefresh()
        }
    }

    /**
     * 消息显示到listView上面
     */
    override fun showMessage(message: IMMessage, isTry: Boolean) {

        // Only msgType 0 (text) and 1 (image) are shown; any other type leaves this null and
        // nothing happens.
        var cmByMySelf: ChatMessage? = null
        val msgType = message.msgType
        if (msgType == 0) {
            cmByMySelf = TextMessage(message)
        } else if (msgType == 1) {
            cmByMySelf = ImageMessage(message)
        }

        if (cmByMySelf != null) {
            // Drops an earlier entry with the same gid, so a resent or re-echoed message moves to
            // the end instead of appearing twice.
            for (i in messageList.indices) {
                if (cmByMySelf.message.gid == messageList[i].message.gid) {
                    messageList.removeAt(i)
                    break
                }
            }
            val sender = cmByMySelf.getSender(LoginUtils.getCachedUser())
            // The time header is decided against the message now at the end of the list; the first
            // message of an empty list compares with null.
            if (messageList.size == 0) {
                cmByMySelf.setHasTime(null)
            } else {
                cmByMySelf.setHasTime(messageList[messageList.size - 1].message)
            }
            messageList.add(cmByMySelf)
            // The list is refreshed before names and avatars are set; notifyDataSetChanged below
            // redraws the row once they are filled in.
            adapter.refreshList(messageList,"showMessage-2")

            // A non-blank sender takes the customer portrait for incoming messages or the cached
            // user's profile for own ones; a blank sender uses the name and avatar carried by the
            // message.
            if (!StringUtils.isBlank(sender)) {
                userNamesTemp.clear()
                userNamesTemp.add(sender)

                if (!message.isSender) {
                    cmByMySelf.initMsgNameAndAvatar2(message.customerPortrait)
                } else {
                    cmByMySelf.initMsgNameAndAvatar(LoginUtils.getCachedUser())
                }
            } else {
                userNamesTemp.clear()

                val fromUserName = message.fromUserName
                userNamesTemp.add(fromUserName)
                cmByMySelf.initCustomerNameAndAvatar(message)
            }
            adapter.notifyDataSetChanged()
            // Keeps the newest message in view after every single-message update.
            binding.recyclerview.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * 消息显示到listView上面
     */
    override fun showMessage(listMsgImMessages: MutableList<IMMessage>) {
        // Merges one history page into the front of messageList and collects sender names for the
        // final refresh.
        userNamesTemp.clear()
        val imMessages1 = ArrayList<IMMessage>()
        // Removes page entries whose mid matches an already loaded message with a non-zero mid;
        // the j-- before j++ keeps j on the element that slid into the removed slot. This changes
        // the caller's list.
        for (chatMessage in messageList) {
            var j = 0
            while (j < listMsgImMessages.size) {
                //当数据库消息存在时不重复添加
                if (chatMessage.message.mid != 0L) {
                    if (chatMessage.message.mid.toString() == listMsgImMessages[j].mid.toString()) {
                        listMsgImMessages.removeAt(j)
                        j--
                    }
                }
                j++
            }
        }
        // Each page element below is inserted at index 0 in turn, so the page's last element ends
        // up topmost; a page [a, b, c] puts c, b, a at the front of messageList.
        imMessages1.addAll(listMsgImMessages)
        for (i in imMessages1.indices) {
            val message = imMessages1[i]
            var cmByMySelf: ChatMessage? = null
            if (message.msgType == 0) {
                cmByMySelf = TextMessage(message)
            } else if (message.msgType == 1) {
                cmByMySelf = ImageMessage(message)
            }
            //判断是否是离线消息
            if (!isOffMsgType) {
                cmByMySelf!!.message.status = 2
            }

            // Each message's time header is compared with the next page element, which is the row
            // shown just above it; the page's last element, shown topmost, compares with null.
            if (i != imMessages1.size - 1) {
                cmByMySelf!!.setHasTime(imMessages1[i + 1])
                messageList.add(0, cmByMySelf)
            } else {
                cmByMySelf!!.setHasTime(null)
                messageList.add(0, cmByMySelf)
            }
            // A fromUserId of 0 falls back to userId; messages from others only record the name,
            // while own messages also get the cached user's name and avatar.
            if (cmByMySelf.isNeedInitMsgNameAndAvatar) {
                var fromUser = cmByMySelf.message.fromUserId
                if (fromUser == 0) {
                    fromUser = cmByMySelf.message.userId
                }
                if (fromUser.toString() != LoginUtils.getCachedUserId()) {
                    val fromUserName = cmByMySelf.message.fromUserName
                    userNamesTemp.add(fromUserName)
                } else {
                    val sender = cmByMySelf.getSender(LoginUtils.getCachedUser())
                    userNamesTemp.add(sender)
                    cmByMySelf.initMsgNameAndAvatar(LoginUtils.getCachedUser())
                }
            }
        }
        // Scrolling to imMessages1.size lands on the first row that was already shown; after 20
        // new rows it shows position 20, the former top message, so the view does not jump. The
        // refresh indicator is stopped here, and only when a name was collected.
        if (!ListUtils.isEmpty(userNamesTemp)) {
            runOnUiThread {
                adapter.refreshList(messageList,"ListUtils.isEmpty")
                binding.recyclerview.scrollToPosition(imMessages1.size)
                binding.customerRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Android 13 and later ask for media-image and media-video permissions; older versions ask for
     * external storage read and write.
     */
    override fun sendImage() {
        var ss: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ss = arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            ss = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this@SessionActivity,
            getString(R.string.request_access_work_camera_reason),
            "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // Cleared so the OssUploadEvent handler ignores events during a gallery send.
                    isTakePhoto = false
                    // Opens the gallery for up to 9 pictures.
                    GalleryUtils.showGalleryMuti(9, true, 5f, object : GalleryManager.OnHandlerResultCallback {
                        override fun onHandlerSuccess(
                            requestCode: Int,
                            isOriginal: Boolean,
                            resultList: List<PhotoInfo>
                        ) {
                            // Debounce: a result within 1000 ms of the last accepted one is
                            // dropped, so a repeated callback does not send the same pictures
                            // twice.
                            if (SystemClock.elapsedRealtime() - lastTime < TIMEOUT) {
                                return
                            }
                            lastTime = SystemClock.elapsedRealtime().toFloat()
                            pathList.clear()

                            for (photoInfo in resultList) {
                                val path = photoInfo.photoPath
                                pathList.add(path)
                            }
                            sendImage(pathList)
                        }

                        override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                        }
                    })
                }

                override fun permissionRequestCancel() {
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                }
            },
            *ss
        )
    }

    /**
     * Time of the last accepted gallery result, in elapsedRealtime milliseconds stored as a Float.
     */
    var lastTime = 0f
    val TIMEOUT = 1000f

    /**
     * Checks every path before uploading; one missing, empty or oversized file aborts the whole
     * batch with a toast, so nothing is uploaded. The limit is 10 * 1024 * 1024 = 10,485,760
     * bytes.
     */
    fun sendImage(paths: MutableList<String>) {
        val models: MutableList<OssFileModel> = ArrayList()
        for (path in paths) {
            val file = File(path)
            if (file.exists() && file.length() > 0) {
                if (file.length() > 10 * 1024 * 1024) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_too_large))
                    return
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.chat_file_not_exist))
                return
            }
            val model = OssFileModel()
            model.url = path
            model.isOriginal = true
            model.type = 0
            models.add(model)
        }
        // Uploads the batch; the subscription receives OssManagerEvent updates and clears the
        // RxBus on each one.
        OssManager.with(this)
            .setPicList(models)
            .setBusinessCode("teldatro-basic-platform")
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    when (ossManagerEvent.type) {
                        // Type 3 carries the uploaded models; each type-0 model becomes an image
                        // message whose URL is also its text, with status 2 and a millisecond gid.
                        // The message is shown only when the presenter reports success through
                        // onSendMessageSuccess.
                        3 -> {
                            val picList = ossManagerEvent.picList
                            picList?.let {
                                for (ossFileModel in it) {
                                    if (ossFileModel.type != 3) {
                                        if (ossFileModel.type == 0) {
                                            val url = ossFileModel.url
                                            val chatMessage: ChatMessage = ImageMessage(url)
                                            val imMessage = chatMessage.message
                                            imMessage.setMsgType(1)
                                            imMessage.setUrl(url)
                                            imMessage.setMessage(url)
                                            imMessage.setSender(true)
                                            imMessage.setCommand(3)
                                            imMessage.setVersion(1)
                                            imMessage.setToUserId(customerId)
                                            imMessage.setFromUserId(LoginUtils.getCachedUserId().toInt())
                                            imMessage.setStatus(2)
                                            imMessage.setGid(System.currentTimeMillis())
                                            presenter.sendMessage(chatMessage, false)
                                        }
                                    }
                                }
                            }
                        }
                        // Type 4 reports a failed upload with a toast; other types are ignored.
                        4 -> {
                            CommonUtils.showToast(this@SessionActivity, getString(R.string.handover_submit_fail))
                        }
                        else -> {
                        }
                    }
                }
            }).start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        // Acts only while isTakePhoto is true; takePhoto sets it and a gallery pick clears it.
        if (isTakePhoto) {
            if (event.isSuccess) {
                if (event.type != 3) {
                    if (event.type == 0) {
                        val url = event.url
                        val chatMessage: ChatMessage = ImageMessage(url)
                        val imMessage = chatMessage.message
                        imMessage.setMsgType(1)
                        imMessage.setUrl(url)
                        imMessage.setMessage(url)
                        imMessage.setSender(true)
                        imMessage.setCommand(3)
                        imMessage.setVersion(1)
                        imMessage.setToUserId(customerId)
                        imMessage.setFromUserId(LoginUtils.getCachedUserId().toInt())
                        imMessage.setStatus(2)
                        imMessage.setGid(System.currentTimeMillis())
                    }
                }
            } else {
                // A failed upload during a camera flow shows a send-failed toast.
                CommonUtils.showToast(this, getString(R.string.send_failed))
            }
        }
    }

    override fun sendPhoto() {
        //这里只是为了动态权限申请反馈等一系列的操作
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this@SessionActivity,
            getString(R.string.request_access_camera_reason),
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                // The camera opens only after the CAMERA permission is granted; cancel and refusal
                // do nothing.
                override fun permissionRequestSuccess(permissionName: String?) {
                    takePhoto()
                }

                override fun permissionRequestCancel() {
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                }
            },
            android.Manifest.permission.CAMERA
        )
    }
    private var isTakePhoto = false //是否拍照
    private fun takePhoto() {
        // Arms a one-shot flag; the result callback clears it, so only the first result event from
        // this capture is handled.
        doubleClick = true
        isTakePhoto = true
        // Photo-only capture: video is off, though the video limit is set to 3 * 60 * 1000 =
        // 180,000 ms.
        VideoManager.with(this)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH) /** 录制时间  */
            .setTakeVideoTime((3 * 60 * 1000).toLong()) /** 录制时是否需要切换摄像头 */
            .noSwitchCamera() /** 录制时编辑视频 */
            .noCutVideo() /** 是否可以拍照 */
            .setTakePhoto(true) /** 是否可以录像 */
            .setTakeVideo(false)
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                    if (doubleClick) {
                        doubleClick = false
                        try {
                            when (cameraVideoResultEvent.type) {
                                // Type 1001 sends the captured image through the same
                                // check-and-upload path as gallery picks; 1002, a video path, is
                                // only logged.
                                1001 -> {
                                    KLog.a("main", "videopath = " + cameraVideoResultEvent.imagePath)
                                    pathList.clear()
                                    cameraVideoResultEvent.imagePath?.let { pathList.add(it) }
                                    sendImage(pathList)
                                }
                                1002 -> KLog.d("main", "videopath = " + cameraVideoResultEvent.videoPath)
                                else -> {
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }).execute()
    }

    override fun sendText() {

        // Leading and trailing characters with codes up to 0x20 are stripped; a blank result is
        // rejected with a toast.
        val content: String = binding.inputPanel.getText().toString()
        var newContent = trim(content)

        if (StringUtils.isBlank(newContent)) {
            CommonUtils.showToast(mContext, getString(R.string.msg_content_not_be_empty))
            return
        }

        //消息类型
        val message = TextMessage(newContent)
        message.shortName = LoginUtils.getCachedUser()?.shortName
        val imMessage = message.message
        imMessage.message = newContent
        imMessage.msgType = 0
        imMessage.isSender = true
        imMessage.command = 3
        imMessage.version = 1
        imMessage.createTime = DateFormatUtil.toTimeFormat(Date())
        imMessage.toUserId = customerId
        imMessage.fromUserId = LoginUtils.getCachedUserId().toInt()
        // Status 2 is set when the network is up and 3 when it is down; the gid is the current
        // time in milliseconds, which showMessage later uses to match the echoed message.
        if (NetUtils.isNetworkConnected(mContext)) {
            imMessage.setStatus(2)
        } else {
            imMessage.setStatus(3)
        }
        imMessage.setGid(System.currentTimeMillis())
        presenter.sendMessage(message, false)
        // The input is cleared right after handing the message to the presenter, before its result
        // arrives.
        binding.inputPanel.setText("")
    }

    override fun onSendMessageFail(code: Int, desc: String, message: IMMessage) {
    }

    /**
     * Displays through the single-message path, which replaces any entry with the same gid.
     */
    override fun onSendMessageSuccess(message: IMMessage, isTry: Boolean) {
        //消息展示
        showMessage(message, isTry)
    }

    override fun addEvents() {
    }

    override fun clearAllMessage() {
    }

    override fun sending() {
    }

    override fun sendFile() {
        // Opens a picker for any file type; the result comes back to onActivityResult with
        // FILE_CODE.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        startActivityForResult(intent, FILE_CODE)
    }

    private fun sendFile(path: String?) {
        val file = path?.let { File(it) }
        // A null path is skipped; a missing file or one over 10 MiB stops with a toast.
        if (file != null) {
            if (!file.exists()) {
                ToastUtil.showToast(this, getString(R.string.chat_file_not_exist))
                return
            }
            if (file.length() > 10 * 1024 * 1024) {
                ToastUtil.showToast(this, getString(R.string.chat_file_too_large))
                return
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * 派单
     */
    override fun orderRightBtnClick() {
        // Users with the CUSTOMER_SERVICE privilege open the order list with type 0; others open
        // the dynamic form list with id 27 on tab 1.
        if (LoginUtils.isPrivileges("CUSTOMER_SERVICE")) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            OvoRouter.build("/lib_crm_work_order/OrderListActivity")
                .with(bundle).navigation()
        } else {
            val bundle = Bundle()
            bundle.putInt("id", 27)
            bundle.putString("type", getString(R.string.crm_device_repairs))
            bundle.putInt("data", 0)
            bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 1)
            OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity")
                .with(bundle).navigation()
        }
    }

    /**
     * 预留的报修
     */
    override fun orderLeftBtnClick() {
        // Users with the CUSTOMER_SERVICE privilege open the order selection screen; others open
        // the same dynamic form list on tab 0.
        if (LoginUtils.isPrivileges("CUSTOMER_SERVICE")) {
            OvoRouter.build("/lib_crm_work_order/SelectWOrderActivity")
                .navigation()
        } else {
            val bundle = Bundle()
            bundle.putInt("id", 27)
            bundle.putString("type", getString(R.string.crm_device_repairs))
            bundle.putInt("data", 0)
            bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
            OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity")
                .with(bundle).navigation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CustomerSessionEvent?) {
        // When the session ends, input is disabled and a dialog is shown; confirming it closes the
        // screen.
        binding.inputPanel.setInputMode(ChatInput.InputMode.NONE)

        val dialog = MaterialDialog(mContext)
        dialog.setTitle(resources.getString(R.string.message_reminder))
        dialog.setMessage(resources.getString(R.string.session_finish))
        dialog.setNegativeButton(resources.getString(R.string.confirm)) { finish() }
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgReSendEvent?) {
        // A resend happens only when the network is up; the message is set to status 2 and resent
        // with isTry true, and only text messages (type 0) are sent again.
        if (event != null && event.imMessage != null) {
            if (NetUtils.isNetworkConnected(mContext)) {
                //将原来的信息置为发送中
                val imMessage = event.imMessage
                val type = imMessage.msgType
                val message = TextMessage(imMessage.message)
                message.shortName = LoginUtils.getCachedUser()?.shortName
                imMessage.setStatus(2)
                message.setMessage(imMessage)
                if (type == 0) {
                    presenter.sendMessage(message, true)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MsgGetStatusEvent?) {
        if (event != null) {
            // The offline flag comes from each event; a single message is shown and its sender
            // becomes the recipient of later sends.
            isOffMsgType = event.isOffMsg
            val imMessage = event.imMessage
            val list = event.list
            if (imMessage != null) {
                showMessage(imMessage, false)
                customerId = imMessage.fromUserId
            }
            if (!ListUtils.isEmpty(list)) {
                // Only a non-offline list advances the page counter; offline lists are merged
                // without moving it.
                if (!event.isOffMsg){
                    indexNum++
                }
                if (list != null) {
                    showMessage(list.toMutableList())
                }
            }
            // The refresh indicator is always stopped, even when the event carried nothing.
            binding.customerRefreshLayout.finishRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled; a cancelled picker or screen is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA_DEAL_PIC -> {
                    if (data != null) {
                        // Reads the processed pictures as a PicBo list from the IMAGE_DETAIL_VIEWS
                        // extra and sends their paths if the list is not empty.
                        val picList = data.extras?.getSerializable("IMAGE_DETAIL_VIEWS") as List<PicBo>
                        pathList.clear()
                        if (picList.size > 0) {
                            for (picBo in picList) {
                                pathList.add(picBo.path)
                            }
                            sendImage(pathList)
                        }
                    }
                }
                FILE_CODE -> {
                    // Turns the returned content Uri into a file path; a missing Uri gives null,
                    // which sendFile skips.
                    val path = data?.data?.let { IMFileUtil.getFilePath(this, it) }
                    sendFile(path)
                }
                IMAGE_PREVIEW -> {
                    val path = data!!.getStringExtra("path")
                    val file = File(path!!)
                    // Applies the same existence and 10 MiB checks as sendImage before sending the
                    // single previewed image.
                    if (file.exists() && file.length() > 0) {
                        if (file.length() > 10 * 1024 * 1024) {
                            CommonUtils.showToast(this, getString(R.string.chat_file_too_large))
                            return
                        }
                        pathList.clear()
                        pathList.add(path)
                        sendImage(pathList)
                    } else {
                        CommonUtils.showToast(this, getString(R.string.chat_file_not_exist))
                    }
                }
            }
        }
    }

    /**
     * 去掉首尾的空白及控制字符
     */
    private fun trim(str: String): String {
        // Scans from the front until a character above 0x20, then from the back the same way. For
        // "\t hi \n", start stops at 2 and end at 3, giving "hi"; an all-blank or empty string
        // yields "".
        var start = 0
        var end = str.length - 1
        var isTrim = false
        while (start <= end) {
            val c = if (!isTrim) str[start].code else str[end].code
            val match = c <= 0x0020
            if (!isTrim) {
                if (!match) {
                    isTrim = true
                } else {
                    start++
                }
            } else {
                if (!match) {
                    break
                }
                end--
            }
        }

        return str.subSequence(start, end + 1).toString()
    }

    companion object {

        /**
         * Request codes matched in onActivityResult.
         */
        private const val REQUEST_CODE_CAMERA_DEAL_PIC = 100 // 图片处理

        private const val IMAGE_STORE = 200 // 图片库
        private const val FILE_CODE = 300
        private const val IMAGE_PREVIEW = 400
    }


}
