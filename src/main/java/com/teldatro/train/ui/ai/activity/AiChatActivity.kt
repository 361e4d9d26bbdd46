/*
 * Runs a chat screen where the user sends text, a photo or a document to an AI assistant over a
 * WebSocket and watches the reply stream into a list. Presenter requests for the history list,
 * session content, greeting, feedback and document parsing come back through the AiChatView
 * overrides, which rebuild the adapter, the history drawer and the send button. The input UI, the
 * socket callbacks and the upload callbacks all share isContentGenerating, connected, sessionId,
 * uploadType, currentUploadUrl and docContent. Each send reads these fields and resetInput clears
 * them. startNewSession opens the socket, and a message sent before the socket is open is replayed
 * in onOpen with the attachment state captured when it connected.
 */
package com.teldatro.train.ui.ai.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.api.live.LiveApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.AiAboutModel
import com.teldatro.model.train.LinkModel
import com.teldatro.model.train.AiMessage
import com.teldatro.model.train.AiRecord
import com.teldatro.model.train.AiRecordDetail
import com.teldatro.model.train.AiRecordGroup
import com.teldatro.model.train.Greeting
import com.teldatro.model.train.SseContent
import com.teldatro.model.train.SseProcess
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.UploadCallback
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityAiStudyChatBinding
import com.teldatro.train.ui.ai.adapter.AiMessageAdapter
import com.teldatro.train.ui.ai.presenter.AiChatPresenter
import com.teldatro.train.ui.ai.view.AiChatView
import com.teldatro.train.ui.ai.widget.AiChatSettingView
import com.teldatro.train.ui.ai.widget.AiReasonBottomDialog
import com.teldatro.train.utils.MarkdownLinkProcessor
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.ai.AiEngineSelectBottomDialog
import com.teldatro.widget.ai.EngineBean
import com.socks.library.KLog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Deprecated("已弃用")
class AiChatActivity : BaseMvpActivity<AiChatView, AiChatPresenter>(), AiChatView {

    /**
     * Assigned in addContentView. Because it is lateinit, any read before then throws, so every
     * view access depends on addContentView having run first.
     */
    private lateinit var binding: ActivityAiStudyChatBinding
    private lateinit var windowInsetsController: WindowInsetsControllerCompat
    /**
     * Created in initViews. Its mList is indexed by adapter position in the feedback handlers, and
     * its last element is the row that streamed replies, references and stop requests work on.
     */
    private lateinit var adapter: AiMessageAdapter
    /**
     * Drawer panel that shows the grouped history. Its callbacks delete a session, load one, or
     * start a new one.
     */
    private lateinit var settingView: AiChatSettingView
    private var aiEngineSelectBottomDialog : AiEngineSelectBottomDialog? = null
    private var reasonDialog: AiReasonBottomDialog? = null
    /**
     * Set when a message is sent. It is cleared by a final reply frame, a stop click, a failure of
     * the current socket, a session switch or a new chat. While it is true, a click on the send
     * button stops generation instead of sending.
     */
    private var isContentGenerating = false
    /**
     * Comes from the intent or the engine dialog. In switch, 1 hides the history entry and looks
     * up the engine; in the engine dialog, 2 leaves this screen for a web page.
     */
    private var appType = 0
    private var appName  = ""
    /**
     * Remote URL of the uploaded image. It stays empty until the upload succeeds, and a non-empty
     * value counts as sendable content even with no text.
     */
    private var currentUploadUrl = ""
    /**
     * Chooses the branch in sendMessage: 0 sends plain text, 1 puts the image URL in front as
     * markdown, 2 attaches docContent as file_infos. getRecordDetail rebuilds history rows with
     * the same three values.
     */
    private var uploadType = 0
    /**
     * Parsed document delivered by onSSEEventFinish. It stays null while parsing runs, and it is
     * cleared again by resetInput or by choosing a new attachment.
     */
    private var docContent: SseContent? = null
    var appId = 0
    /**
     * Empty means the server has not yet assigned a session. Every content frame overwrites it
     * with its session_id, and it goes out with each message and each stop request.
     */
    var sessionId = ""
    /**
     * Only one socket is kept. startNewSession, loadRecord and onDestroy cancel and replace it,
     * and onFailure compares against it so that failures of a replaced socket are ignored.
     */
    private var webSocket: WebSocket? = null
    /**
     * Written from the socket callbacks: true in onOpen, false in onClosed and onFailure.
     * sendAIMessage uses it to choose between sending on the open socket and opening a new one.
     */
    private var connected = false
    /**
     * Filled by getGreeting. Its avatar is copied into every AI row, so rows built before the
     * greeting arrives get a null avatar.
     */
    private var greetingLocal: Greeting? = null
    /**
     * Confirm handler of the negative-feedback dialog. It pairs the answer at position with the
     * row just above it as the question, always rates with score 2, and adds the reason type and
     * the free text.
     */
    private val reasonObject = object : AiReasonBottomDialog.OnConfirmClickListener{
        override fun onConfirm(position: Int, reasonType: String, content: String) {
            startDialog(getString(R.string.train_dialog_cruise_presentation_later))
            val map = HashMap<String, Any?>()
            map["question"] = adapter.mList[position - 1]?.content
            map["answer"] = adapter.mList[position]?.content
            map["errorType"] = reasonType
            map["feedbackContent"] = content
            map["recordId"] = adapter.mList[position]?.recordId
            map["score"] = 2
            if (appId != 0) {
                map["appId"] = appId
            }
            // The presenter reports back through onFeedBackResult with the same position and
            // score, which writes the score into that row.
            presenter.rateMsgRecord(
                this@AiChatActivity,
                GsonUtils.toJson(map),
                position,
                2
            )
        }
    }
    private val TAG = "AiChatActivity"

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            transparentBar()
            keyboardEnable(true)
            init()

        }
    }

    override fun addContentView() {
        binding = ActivityAiStudyChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * A missing key yields 0 for the ints and, after the elvis, an empty name. switch then shows
     * the generic title.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            appType = it.getInt("appType")
            appId = it.getInt("appId")
            appName = it.getString("appName") ?: ""
        }
    }

    override fun createPresenter(): AiChatPresenter {
        return AiChatPresenter()
    }

    /**
     * Builds the drawer, the engine dialog and the adapter before switch runs, because the
     * presenter callbacks that switch triggers use adapter and settingView.
     */
    override fun initViews() {
        // Keeps the display on while replies stream in.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        settingView = AiChatSettingView(this, object :AiChatSettingView.CallBack{
            override fun deleteRecord(record: AiRecord) {
                presenter?.deleteSessionsChatContent(this@AiChatActivity, record, appId)
            }

            // Closes the drawer, clears the input and starts a fresh socket. The toast appears
            // only when the list was already empty.
            override fun startNewSession() {
                toggleRightSliding()
                if (ListUtils.isEmpty(adapter.mList)) {
                    ToastUtil.showToast(this@AiChatActivity , getString(R.string.train_ai_new_sessions))
                }
                resetInput()
                startNewChat()
            }

            // Cancels the socket first so frames from the old session cannot land in the list
            // being loaded. If a reply was streaming, the list is wiped and the button reset
            // before the history request, whose result arrives in getRecordDetail.
            override fun loadRecord(record: AiRecord) {
                if (webSocket != null) {
                    webSocket?.cancel()
                    webSocket?.close(1000, "close")
                    webSocket = null
                }
                resetInput()
                if (isContentGenerating) {
                    adapter.refreshList(mutableListOf())
                    binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
                    binding.sendBtn.isEnabled = true
                    isContentGenerating = false
                }
                sessionId = record.sessionId
                toggleRightSliding()
                if (!TextUtils.isEmpty(sessionId)) {
                    presenter?.getSessionsChatContent(this@AiChatActivity,  sessionId, appId)
                }
            }
        })
        // A clickable container consumes touches, so taps on empty parts of the drawer do not
        // reach the chat views beneath it.
        binding.llSettingViewContainer.isClickable = true
        binding.llSettingViewContainer.apply {
            addView(settingView.binding.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ))
        }

        // Adopts the chosen engine's type, name and id. A type of 2 opens a web page and closes
        // this screen. Any other type is stored under "AI_MODEL" and reloaded through switch,
        // which does not clear the current chat or socket.
        aiEngineSelectBottomDialog = AiEngineSelectBottomDialog(this, object : AiEngineSelectBottomDialog.OnConfirmClickListener {
            override fun onConfirm(model: EngineBean) {
                appType = model.appType
                appName = model.showName
                appId = model.id
                if (appType == 2) {
                    WebViewIntentUtils.startNewWebView(
                        132,
                        "",
                        ""
                    )
                    finish()
                }else{
                    EasyDataStore.putData(this@AiChatActivity, "AI_MODEL", model.appType)
                    switch()
                }
            }
        })

        adapter = AiMessageAdapter(this, object: AiMessageAdapter.OnItemClickListener {
            // Asks the presenter to resolve a reference id. The answer arrives in
            // onMaterialIdReferResult.
            override fun onItemClick(id: String) {
                presenter.getSourceMaterialId(this@AiChatActivity, id)
            }

            override fun onFeedBackClick(position: Int, score: Int) {
               // A score of 1 is sent at once with empty reason fields. Any other score opens the
               // reason dialog, whose confirm always sends score 2.
               if (score==1){
                   startDialog(getString(R.string.train_dialog_cruise_presentation_later))
                   val map = HashMap<String, Any?>()
                   map["question"] = adapter.mList[position - 1]?.content
                   map["answer"] = adapter.mList[position]?.content
                   map["errorType"] = ""
                   map["feedbackContent"] = ""
                   map["recordId"] = adapter.mList[position]?.recordId
                   map["score"] = 1
                   if (appId != 0) {
                       map["appId"] = appId
                   }
                   presenter.rateMsgRecord(
                       this@AiChatActivity,
                       GsonUtils.toJson(map),
                       position,
                       1
                   )
               }else{
                   reasonDialog = AiReasonBottomDialog(this@AiChatActivity, reasonObject)
                   reasonDialog?.showDialog(position)
               }
            }

        })
        // Without an item animator, each notifyItemChanged during streaming redraws the row in
        // place with no change animation.
        binding.rvChatList.setItemAnimator(null)
        binding.rvChatList.layoutManager = LinearLayoutManager(this)
        binding.rvChatList.adapter = adapter
        // Loads the title, then the history or the engine, then the greeting, for the appType read
        // from the intent.
        switch()
    }

    override fun addEvents() {
        // 设置监听
        binding.tvEngineName.setOnClickListener {
            // Hides the keyboard and drops focus before the dialog opens, so the keyboard layout
            // listener restores the chat margin.
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            binding.messageEditText.clearFocus()
            aiEngineSelectBottomDialog?.showDialog(appType)
        }
        binding.ivBack.setOnClickListener {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            binding.messageEditText.clearFocus()
            finish()
        }
        binding.ivSettingEntry.setOnClickListener {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            binding.messageEditText.clearFocus()
            toggleRightSliding()
        }
        binding.ivNewSession.setOnClickListener {
            if (ListUtils.isEmpty(adapter.mList)) {
                ToastUtil.showToast(this , getString(R.string.train_ai_new_sessions))
            }
            resetInput()
            startNewChat()
        }
        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The highlighted icon is used only while the button is enabled. During an upload,
            // parsing or generation the idle icon stays, even if the user types.
            override fun afterTextChanged(s: Editable?) {
                if (
                    ((s?.isNotEmpty() == true)
                    || !TextUtils.isEmpty(currentUploadUrl)
                    || (docContent != null))
                    && binding.sendBtn.isEnabled
                ) {
                    binding.sendBtn.setBackgroundResource(R.drawable.icon_send_content)
                }else{
                    binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
                }
            }
        })
        // 监听键盘的显示和隐藏，调整聊天容器的底部边距
        binding.flChatContainer.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.flChatContainer.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.flChatContainer.rootView.height
            // keypadHeight is the part of the root view below the visible frame. For example, a
            // 2400 px root with a visible bottom of 1500 gives 900, which is above 360 (0.15 ×
            // 2400), so the keyboard counts as shown.
            val keypadHeight = screenHeight - rect.bottom

            // The 15 % threshold keeps small gaps, such as a navigation bar, from being treated as
            // a keyboard and lifting the chat.
            if (keypadHeight > screenHeight * 0.15) { // 键盘显示
                // 应用动画
                animateRecyclerViewMargin(binding.flChatContainer, keypadHeight)
                // 滑动到最底部
                binding.nsvChat.post {
                    // Posted so it runs after the margin change has been laid out, so the last
                    // child's bottom is up to date when the scroll target is computed.
                    val lastChild = binding.nsvChat.getChildAt(binding.nsvChat.childCount - 1)
                    val bottom = lastChild.bottom + binding.nsvChat.paddingBottom
                    binding.nsvChat.smoothScrollTo(0, bottom)
                }
            } else {
                // 恢复聊天容器的 marginBottom
                animateRecyclerViewMargin(binding.flChatContainer, 0)
            }
        }
        // Returning false lets the touch carry on, so scrolling and row clicks still work after
        // the keyboard is hidden.
        binding.nsvChat.setOnTouchListener { view, event ->
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            binding.messageEditText.clearFocus()
            return@setOnTouchListener false
        }
        binding.rvChatList.setOnTouchListener { view, event ->
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            binding.messageEditText.clearFocus()
            return@setOnTouchListener false
        }
        binding.sendBtn.setOnClickListener {
            // Stop mode. The last row is the streaming AI reply, whose recordId came from the
            // server. User rows carry an empty recordId, so if no reply frame has arrived yet, no
            // stop frame is sent, but the UI is still reset.
            if (isContentGenerating) {
                //点击停止生成 暂停
                val list = adapter.mList
                if (!ListUtils.isEmpty(list)) {
                    val recordId = list[list.size - 1].recordId
                    if (!TextUtils.isEmpty(recordId)) {
                        stopLoadRecord(recordId)
                    }
                }
                binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
                binding.sendBtn.isEnabled = true
                isContentGenerating = false
                adapter.stopLoading()
                return@setOnClickListener
            }
            if (!NetUtils.isNetworkConnected(this)) {
                ToastUtil.showCenterToast(this , getString(R.string.train_network_exception))
                return@setOnClickListener
            }
            // The text may be empty when an image or a document is attached. sendAIMessage decides
            // whether there is anything to send.
            sendAIMessage(binding.messageEditText.text.toString())
        }
        binding.llAiCapture.setOnClickListener {
            takePhoto()
        }
        binding.llAiPicture.setOnClickListener {
            selectPictureFromGallery()
        }
        binding.llAiAttachment.setOnClickListener {
            chooseAttachment()
        }
        binding.ivCancelUploadImg.setOnClickListener {
            binding.flUploadContainer.visibility = View.GONE
            currentUploadUrl = ""
            uploadType = 0
            sendBtnStatus()
        }
        binding.ivCancelUploadFile.setOnClickListener {
            binding.flUploadContainer.visibility = View.GONE
            docContent = null
            uploadType = 0
            sendBtnStatus()
        }
    }

    /**
     * Sends on the open socket or opens a new one, then appends the user's row built from the
     * current attachment state. resetInput must come after both, because sendMessage reads the
     * upload fields directly and startNewSession takes a copy of them.
     */
    private fun sendAIMessage(message: String) {
        KLog.i(TAG, "sendAIMessage # 准备发送ai问题：currentUploadUrl:$currentUploadUrl , docContent:$docContent")
        if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(currentUploadUrl) || docContent != null) {
            if (connected) {
                sendMessage(message)
            } else {
                startNewSession(message)
            }
            // 发送消息添加到列表
            val aiMessage = AiMessage(
                "",
                message,
                true,
                avatar = LoginUtils.getCachedUser()?.thumbUrl,
                recordId = "",
                isFinal = true,
                uploadType = uploadType,
                uploadUrl = currentUploadUrl,
                fileContent = docContent
            )
            // The user's row is added locally at once. The reply rows arrive later through
            // onMessage.
            adapter.updateMessage(aiMessage, aiAvatar = greetingLocal?.avatar)
            binding.nsvChat.post {
                val lastChild = binding.nsvChat.getChildAt(binding.nsvChat.childCount - 1)
                val bottom = lastChild.bottom + binding.nsvChat.paddingBottom
                binding.nsvChat.smoothScrollTo(0, bottom)
            }
            updateContentHeight()
            if (message.isNotEmpty()) {
                binding.messageEditText.setText("")
            }
            resetInput()
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            binding.messageEditText.clearFocus()
            // 切换为暂停状态
            binding.sendBtn.setBackgroundResource(R.drawable.icon_pause_default)
            binding.sendBtn.isEnabled = false
            isContentGenerating = true
        }
    }

    /**
     * Copies the upload fields before anything else, because sendAIMessage clears them right after
     * this returns while the socket is still connecting. The default empty message opens a socket
     * without sending, as startNewChat does.
     */
    private fun startNewSession(message: String = "") {
        KLog.i(TAG, "startNewSession # 开启新的会话 connected:$connected , message:$message")
        val pendingUploadType = uploadType
        val pendingUploadUrl = currentUploadUrl
        val pendingDocContent = docContent
        webSocket?.let{
            // 取消请求
            it.cancel()
            it.close(1000, "close")
            webSocket = null
        }

// 创建OkHttpClient实例
        val client = OkHttpClient()
        // The user's token goes in the query string. DataManager's test flag picks the host, and
        // the URL then passes through DataManager.toBackend.
        val url = if (DataManager.getInstance()?.isTest == true) { //测试地址
            "wss://test-api.example:8443/training/knowledgews?ticket=" + LoginUtils.getCachedUserToken()
        } else { //正式地址
            "wss://api.example:8443/training/knowledgews?ticket=" + LoginUtils.getCachedUserToken()
        }

// 创建WebSocket请求
        val request = Request.Builder()
            .url(DataManager.toBackend(url))
            .build()

// 创建WebSocketListener
        val webSocketListener = object : WebSocketListener() {

            // OkHttp calls this on its own reader thread, so every view and adapter change below
            // goes through runOnUiThread. The frame type is decided by substring tests on the raw
            // text, so one frame can go through both branches.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                if (text.contains("references")) {
                    KLog.i(TAG, "onMessage # 收到引用消息：$text")
                    try {
                        val jsonObject = JSONObject(text)
                        val payload = jsonObject.getString("payload")
                        val innerJsonObject = JSONObject(payload)
                        val references = innerJsonObject.getString("references")
                        val aboutResult: List<AiAboutModel> = JSON.parseArray(references, AiAboutModel::class.java)
                        // References are attached to the last row. They are drawn now only if that
                        // row is final, since later content frames carry them forward when they
                        // rebuild the row.
                        runOnUiThread {
                            if (!ListUtils.isEmpty(adapter.mList)) {
                                adapter.mList[adapter.mList.size -1]?.aboutLinkList = aboutResult
                                if (adapter.mList[adapter.mList.size -1]?.isFinal == true) {
                                    adapter.notifyItemChanged(adapter.mList.size - 1)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if(text.contains("content")){
                    try {
                        val jsonObject = JSONObject(text)
                        // Each getString or getBoolean throws JSONException when its key is
                        // missing, so a frame without all five fields is dropped whole by the
                        // catch below.
                        val sessionIdValue = jsonObject.getString("session_id") // session_id值
                        val isFinal = jsonObject.getBoolean("is_final") // is_final布尔值
                        val isFromSelf = jsonObject.getBoolean("is_from_self") // is_from_self布尔值
                        var content = jsonObject.getString("content") // content内容
                        val recordId = jsonObject.getString("record_id") // recordId
                        var links = listOf<LinkModel>()
                        var mediaLinks = listOf<String>()
                        val rawContent = content

                        // Written on the reader thread before the UI hop, so the next message or
                        // stop request uses the id the server just confirmed.
                        this@AiChatActivity.sessionId = sessionIdValue //替换会话id
                        if (!isFromSelf) { // 非自己发送的消息
                            runOnUiThread {
                                // Only final frames have their markdown links extracted. The
                                // partial frames before them are shown with links left in their
                                // raw form.
                                if (isFinal) { // 这就是一条完整的消息了
                                    val processor = MarkdownLinkProcessor()
                                    val result = processor.processMarkdownLinks(content)
                                    content = result.processedText
                                    links = result.links
                                    mediaLinks = result.mediaLinks
                                    binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
                                    binding.sendBtn.isEnabled = true
                                    isContentGenerating = false
                                    // 会话记录列表刷新
                                    presenter?.getAiRecordList(this@AiChatActivity, false)
                                }
                                // Carries the last row's references into the new row, so
                                // references received earlier in the stream are not lost when
                                // updateMessage replaces it.
                                if (adapter.mList.size > 0) {
                                    KLog.i(TAG, "onMessage # adapter.mList.size:${adapter.mList.size}")
                                    val aiMessage = AiMessage(
                                        originalContent = rawContent,
                                        content = content,
                                        isMe = false,
                                        avatar = greetingLocal?.avatar,
                                        recordId = recordId,
                                        isFinal = isFinal,
                                        aboutLinkList = adapter.mList[adapter.mList.size -1]?.aboutLinkList ?: emptyList(),
                                        urlLinkContent = links,
                                        mediaLinkContent = mediaLinks
                                    )
                                    adapter.updateMessage(aiMessage, aiAvatar = greetingLocal?.avatar)
                                }
                                binding.nsvChat.post {
                                    val lastChild = binding.nsvChat.getChildAt(binding.nsvChat.childCount - 1)
                                    val bottom = lastChild.bottom + binding.nsvChat.paddingBottom
                                    binding.nsvChat.smoothScrollTo(0, bottom)
                                }
                                // After a partial frame, the button becomes a live pause control.
                                // After a final frame, isContentGenerating was cleared above, so
                                // the send icon stays.
                                if (isContentGenerating) {
                                    binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_pause)
                                    binding.sendBtn.isEnabled = true
                                }
                            }
                        }

                    } catch (e: JSONException) {
                       e.printStackTrace()
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                KLog.i(TAG, "onClosed # 连接关闭：code:$code , reason:$reason")
                connected = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                KLog.i(TAG, "onFailure # 连接失败：$t")
                connected = false
                runOnUiThread {
                    // A socket that startNewSession or loadRecord has replaced no longer matches
                    // the field, so its late failure cannot reset the UI of the newer session.
                    if (webSocket == this@AiChatActivity.webSocket && isContentGenerating) {
                        binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
                        binding.sendBtn.isEnabled = true
                        isContentGenerating = false
                        adapter.stopLoading()
                    }
                }
            }

            // Also runs on the reader thread. A connection opened without a pending message only
            // sets connected.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                KLog.i(TAG, "onOpen # 连接成功 ~message:$message")
                connected = true
                // 因为连接是需要时间建立的 所以等连接建立后再发送消息
                if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(pendingUploadUrl) || pendingDocContent != null) {
                    runOnUiThread {
                        val inputUploadType = uploadType
                        val inputUploadUrl = currentUploadUrl
                        val inputDocContent = docContent
                        uploadType = pendingUploadType
                        currentUploadUrl = pendingUploadUrl
                        docContent = pendingDocContent
                        sendMessage(message)
                        uploadType = inputUploadType
                        currentUploadUrl = inputUploadUrl
                        docContent = inputDocContent
                    }
                }
            }
        }

// 创建WebSocket连接
        webSocket = client.newWebSocket(request, webSocketListener)
    }

    /**
     * Builds the JSON frame. With uploadType 1, url u and text "hi", content becomes "![](u)hi". A
     * type other than 0, 1 or 2 adds no content or contentType. appId is left out when it is 0,
     * and groupId falls back to 0 when there is no cached user.
     */
    private fun sendMessage(message: String) {
        val content = message
        KLog.i(TAG, "sendMessage # 准备发送消息：message:$message , uploadType:$uploadType")
        // 将map转为json字符串
        val map = HashMap<String, Any>()
        when (uploadType) {
            1 -> {
                if (!TextUtils.isEmpty(currentUploadUrl)) { // 拼接图片路径和内容
                    if(!TextUtils.isEmpty(content)) {
                        map["content"] = "![]($currentUploadUrl)$content"
                    }else{
                        map["content"] = "![]($currentUploadUrl)"
                    }
                }else{
                    map["content"] = content
                }
                map["contentType"] = 1
            }
            2 -> { //文档内容
                docContent?.let {
                    map["file_infos"] = arrayListOf(it)
                }
                map["content"] = content
                map["contentType"] = 2
            }
            0 -> {
                map["content"] = content
                map["contentType"] = 0
            }
        }
        map["sessionId"] = sessionId
        if (appId != 0) {
            map["appId"] = appId
        }
        // 使用者用户id 和 groupId
        map["userId"] = LoginUtils.getCachedUserId()
        map["groupId"] = LoginUtils.getCachedUser()?.groupId ?: 0

        // 发送
        sendCommonMessage(GsonUtils.toJson(map))
    }
    /**
     * Asks the server to stop generating the given record within the current session. It is sent
     * on the same socket as the chat frames.
     */
    private fun stopLoadRecord(recordId: String) {
        val map = HashMap<String, Any>()
        map["stopRecordId"] = recordId
        map["sessionId"] = sessionId
        sendCommonMessage(GsonUtils.toJson(map))
    }

    /**
     * Does nothing when there is no socket. The boolean returned by WebSocket.send is not checked,
     * so a frame rejected by a closing socket is dropped silently.
     */
    private fun sendCommonMessage(text:String) {
        KLog.i(TAG, "sendCommonMessage # 发送消息内容：$text")
        if (!StringUtils.isEmpty(text)) {
            webSocket?.send(text)
        }
    }

    private fun toggleRightSliding() {
        if (binding.drawerLayoutFilter.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayoutFilter.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayoutFilter.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Animates the bottom margin over 300 ms from its current value. The view's layout params must
     * be FrameLayout.LayoutParams or the cast throws. Each step assigns the params again so that a
     * new layout is requested.
     */
    private fun animateRecyclerViewMargin(view: View, targetMarginBottom: Int) {
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        if (layoutParams.bottomMargin == targetMarginBottom) return // already there: setting it again would lay out and call this again
        val animator = ValueAnimator.ofInt(layoutParams.bottomMargin, targetMarginBottom).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = animatedValue
                view.layoutParams = params
            }
            duration = 300
        }
        animator.start()
    }

    /**
     * Shows the welcome block when the adapter is empty and the list otherwise, so it must run
     * after every change to the list's contents.
     */
    private fun updateContentHeight() {
        if (adapter.getItemCount() > 0) {
            binding.llWelcome.visibility = View.GONE
            binding.rvChatList.visibility = View.VISIBLE
        } else {
            binding.llWelcome.visibility = View.VISIBLE
            binding.rvChatList.visibility = View.GONE
        }
    }

    /**
     * Only the non-empty branch enables the button. The empty branch changes the icon and leaves
     * isEnabled as it was.
     */
    private fun sendBtnStatus(){
        if (TextUtils.isEmpty(binding.messageEditText.text) && TextUtils.isEmpty(currentUploadUrl) && docContent == null) {
            binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
        }else{
            binding.sendBtn.setBackgroundResource(R.drawable.icon_send_content)
            binding.sendBtn.isEnabled = true
        }
    }

    /**
     * Clears the session id and the rows, stops generating mode, and opens a fresh socket with no
     * message. The next send then goes out on that socket with an empty sessionId, and the server
     * assigns a new one.
     */
    fun startNewChat() {
        sessionId = ""
        if (isContentGenerating) {
            binding.sendBtn.setBackgroundResource(R.drawable.icon_ai_send)
            binding.sendBtn.isEnabled = true
            isContentGenerating = false
        }
        adapter.refreshList(emptyList())
        // Posted so the cached views are dropped after the empty list has been applied, and rows
        // from the old session are not reused.
        binding.rvChatList.post {
            val layoutManager = binding.rvChatList.layoutManager
            layoutManager?.removeAllViews()

            binding.rvChatList.recycledViewPool.clear()
        }
        updateContentHeight()
        KLog.i(TAG, "startNewChat # 开始新会话startNewSession~")
        startNewSession()
        binding.messageEditText.requestFocus()
    }

    /**
     * Clearing the text fires afterTextChanged. sendBtnStatus runs last so the icon matches the
     * cleared attachment fields too.
     */
    private fun resetInput() {
        binding.messageEditText.setText("")
        docContent = null
        currentUploadUrl = ""
        uploadType = 0
        binding.flUploadContainer.visibility = View.GONE
        binding.tvUploadFileType.visibility = View.GONE
        sendBtnStatus()
    }
    /**
     * Releases the socket so its callbacks stop touching this activity's views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        webSocket?.let{
            // 取消请求
            it.cancel()
            it.close(1000, "close")
            webSocket = null
        }
    }
    /**
     * When isNeedGetRecord is true (the call from switch), the current chat is replaced by the
     * first session in the list and its content is requested. In every case the records are then
     * grouped for the drawer.
     */
    override fun getRecordList(isSuccess: Boolean, list: List<AiRecord>?, isNeedGetRecord: Boolean) {
        if (isSuccess && !ListUtils.isEmpty(list) && isNeedGetRecord && list != null) {
            // 清理老问答界面
            startNewChat()
            sessionId = list[0].sessionId
            // 获取现有上下文

            if (!TextUtils.isEmpty(list[0].sessionId)) {
                presenter?.getSessionsChatContent(this@AiChatActivity, list[0].sessionId, appId)
            }
        }

        val result = mutableListOf<AiRecordGroup>()
        val todayList = mutableListOf<AiRecord>()
        val yesterdayList = mutableListOf<AiRecord>()
        val thirtyDaysList = mutableListOf<AiRecord>()

        list?.forEach { item ->
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val itemDate = sdf.parse(item.createTime)
            val currentDate = Date()

            val todayStart = Calendar.getInstance().apply {
                time = currentDate
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val yesterdayStart = Calendar.getInstance().apply {
                time = currentDate
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) - 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            when {
                itemDate == null -> {}
                itemDate >= todayStart.time -> {
                    item.apply {
                        todayList.add(this)
                    }
                }
                itemDate >= yesterdayStart.time -> {
                    item.apply {
                        yesterdayList.add(this)
                    }
                }
                else -> {
                    item.apply {
                        thirtyDaysList.add(this)
                    }
                }
            }
        }

        if (!ListUtils.isEmpty(todayList)) {
            result.add(AiRecordGroup(getString(R.string.train_today), todayList))
        }

        if (!ListUtils.isEmpty(yesterdayList)) {
            result.add(AiRecordGroup(getString(R.string.train_yesterday), yesterdayList))
        }

        if (!ListUtils.isEmpty(thirtyDaysList)) {
            result.add(AiRecordGroup(getString(R.string.train_inside_30_day), thirtyDaysList))
        }
        // Empty groups were skipped above. The current sessionId is passed so the drawer can mark
        // the open session.
        settingView.updateRecordList(result, sessionId)
    }

    /**
     * Rebuilds the whole list from stored history. A non-zero replyMethod marks an AI row, which
     * has its links extracted. User rows get the same uploadType values that sendMessage uses: 2
     * for a stored file and 1 for content that contains an image.
     */
    override fun getRecordDetail(isSuccess: Boolean, list: List<AiRecordDetail>) {
        if (isSuccess) {
            val newList = mutableListOf<AiMessage>()
            list?.forEach { value ->
                if (value.replyMethod != 0) { // ai回复的消息
                    val processor = MarkdownLinkProcessor()
                    val result = processor.processMarkdownLinks(value.content)
                    val newAiMessage = AiMessage(
                        originalContent = value.content,
                        content = result.processedText,
                        isMe = false,
                        avatar = greetingLocal?.avatar,
                        recordId = value.recordId,
                        urlLinkContent = result.links,
                        mediaLinkContent = result.mediaLinks,
                        aboutLinkList = value.references,
                        score = value.score
                    )
                    newList.add(newAiMessage)
                }else{ // 用户消息
                    var isImage = 0
                    var uploadImgUrl = ""
                    var docContent: SseContent? = null
                    // Only the first file is shown. When files are present, image detection in the
                    // text is skipped.
                    if (!ListUtils.isEmpty(value.fileInfos)) { // 普通文档
                        isImage = 2
                        docContent = SseContent(
                            value.fileInfos[0].fileUrl,
                            value.fileInfos[0].docId,
                            value.fileInfos[0].fileType,
                            value.fileInfos[0].fileName,
                            value.fileInfos[0].fileSize
                        )
                    }else{
                        // The markdown image is taken out of the text and its first media link
                        // becomes the preview, so the row shows a thumbnail instead of raw
                        // markdown.
                        if (Utils.containsImage(value.content)) {
                            val processor = MarkdownLinkProcessor()
                            val result = processor.processMarkdownLinks(value.content)
                            value.content = result.processedText
                            // 取第一个图片路径
                            uploadImgUrl = result.mediaLinks[0]
                            isImage = 1
                        }
                    }
                    val newUserMessage = AiMessage(
                        originalContent = value.content,
                        content = value.content,
                        isMe = true,
                        avatar = LoginUtils.getCachedUser()?.thumbUrl,
                        recordId = value.recordId,
                        uploadType = isImage,
                        uploadUrl = uploadImgUrl,
                        fileContent = docContent,
                        score = value.score
                    )
                    newList.add(newUserMessage)
                }
            }
            adapter.refreshList(newList)
            updateContentHeight()
            binding.nsvChat.post {
                val lastChild = binding.nsvChat.getChildAt(binding.nsvChat.childCount - 1)
                val bottom = lastChild.bottom + binding.nsvChat.paddingBottom
                binding.nsvChat.smoothScrollTo(0, bottom)
            }
        }
    }

    /**
     * When the open session is deleted, the id and the rows are cleared, but the socket stays
     * open. The next send on it carries an empty sessionId. The drawer is then refreshed either
     * way.
     */
    override fun deleteRecordSuccess(isSuccess: Boolean, record: AiRecord?) {
        if (isSuccess) {
            if (record?.sessionId == sessionId) { // 当前会话被删除
                sessionId = ""
                // 清理问答界面
                adapter.refreshList(mutableListOf())
                updateContentHeight()
            }
            presenter?.getAiRecordList(this, false)
        }
    }

    /**
     * Receives upload progress from EventBus on the main thread. toInt truncates the value, so
     * 42.9 shows as 42.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(perCentBean: PerCentBean) {
        binding.cpUploadImgProgress.progress = perCentBean.currentProgress.toInt()
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Caches the greeting for the avatars of later AI rows and updates both the welcome block and
     * the drawer header.
     */
    override fun getGreeting(isSuccess: Boolean, greeting: Greeting?) {
        KLog.i(TAG,"getGreeting success!~isContentGenerating:$isContentGenerating,greeting:$greeting")
        if (isSuccess) {
            greetingLocal = greeting
            binding.ivAvatarAi.loadImage(greeting?.avatar)
            if (!TextUtils.isEmpty(greeting?.greeting)) {
                binding.tvGreetingAi.text = greeting?.greeting
            } else {
                binding.tvGreetingAi.text = ""
            }
            settingView.setAiAvatar(greeting?.avatar , appName)
        }
    }

    /**
     * Parsing progress of the picked document. It is posted to the UI thread because the caller
     * may run elsewhere. PARSING disables sending and shows the percentage, FAILED shows the error
     * block and re-enables the button, and SUCCESS only swaps the progress for the type label.
     */
    override fun onSSEEventResult(process: SseProcess) { // 过程
        this.runOnUiThread {
            process?.apply {
                when(this.status) {
                    "SUCCESS" -> {
                        binding.llUploadFileProgressContainer.visibility = View.GONE
                        binding.llUploadFileErrContainer.visibility = View.GONE
                        binding.tvUploadFileType.visibility = View.VISIBLE
                    }
                    "PARSING" -> {
                        binding.sendBtn.isEnabled = false
                        binding.llUploadFileProgressContainer.visibility = View.VISIBLE
                        binding.llUploadFileErrContainer.visibility = View.GONE
                        binding.tvUploadFileType.visibility = View.GONE
                        binding.cpUploadFileProgress.progress = this.process
                        binding.tvUploadFileProgressText.text = getString(R.string.train_file_ai_parse) + " ${this.process}%"
                    }
                    "FAILED" -> {
                        binding.sendBtn.isEnabled = true
                        binding.llUploadFileProgressContainer.visibility = View.GONE
                        binding.llUploadFileErrContainer.visibility = View.VISIBLE
                        binding.tvUploadFileType.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The parsed document becomes sendable here. sendBtnStatus sees a non-null docContent and
     * enables the button that was disabled when the file was picked.
     */
    override fun onSSEEventFinish(docContent: SseContent) { // 结束
        this.runOnUiThread {
            this.docContent = docContent
            sendBtnStatus()
        }
    }

    /**
     * A materialId of 0 is treated as not found and shows a toast instead of opening the material
     * page.
     */
    override fun onMaterialIdReferResult(materialId: Int) {
        if (materialId != 0) {
            val bundle = Bundle()
            bundle.putInt("MATERIAL_ID", materialId)
            bundle.putInt("MATERIAL_LEARN_TYPE", 0)
            bundle.putInt("MATERIAL_BIND_TYPE", 1)
            OvoRouter.build("/train/MaterialInfoActivity")
                .with(bundle)
                .navigation()
        }else{
            ToastUtil.showToast(this, getString(R.string.train_ai_content_not_found))
        }
    }

    /**
     * closeDialog pairs with startDialog in the feedback handlers. On success the row's score is
     * updated and redrawn.
     */
    override fun onFeedBackResult(isSuccess: Boolean, position: Int, score: Int) {
        closeDialog()
        if (isSuccess) {
            adapter.mList[position]!!.score = score
            adapter.notifyItemChanged(position)
            ToastUtil.showToast(this , getString(R.string.train_ai_content_feedback_success))
        }
    }

    // 选择附件
    private fun chooseAttachment() {
        // Android 13 and later ask for the media read permissions, and older versions ask for the
        // external storage pair.
        val perm: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 及以上版本
            perm = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            perm = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val permissionRequestReasonText =
            getString(R.string.train_request_access_file_storage_reason)
        val permissionUtil = PermissionUtil.getInstance()
        permissionUtil?.requestPermissionAndShowDialog(
            this@AiChatActivity,
            permissionRequestReasonText,
            "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    //使用系统文件管理器打开地址
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        .putExtra(Intent.EXTRA_MIME_TYPES, attachFileMineMap)
                        .setType("*/*")
                    startActivityForResult(intent, 34)
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    var permissionType: String? = null
                    if (entity != null) {
                        permissionType = entity.permissionType
                    }
                    // A refusal is stored as JSON under its permissionType. A permissionStatus of
                    // 1 also shows a toast.
                    val json: String = JsonUtil.objectToJson(entity)
                    if (permissionType != null) {
                        EasyDataStore.putData(this@AiChatActivity, permissionType, json)
                    }
                    if (entity!= null && 1 == entity.permissionStatus) { //1为拒绝
                        CommonUtils.showToast(
                            this@AiChatActivity,
                            getString(R.string.train_download_pdf_no_permission)
                        );
                        return
                    }
                }

                override fun permissionRequestCancel() {}
            },
            *perm
        )
    }

    /**
     * Opens the camera for a single photo. RxBus is cleared as soon as an event arrives, so a
     * result is handled only once.
     */
    private fun takePhoto(){
        VideoManager.with(this).setTakePhoto(true).setTakeVideo(false).noSwitchCamera().noCutVideo().subscribe(object :
            RxBusResultDisposable<CameraVideoResultEvent?>() {
            protected override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                RxBus.getDefault().clear()
                try {//type1001为拍照
                    val type = cameraVideoResultEvent?.type
                    if (type != null && type == 1001) {
                        //拍照成功，imagePath为图片位置
                        val url = cameraVideoResultEvent.imagePath
                        if(url != null) {
                            // The limit is 1024 × 1024 × 20 = 20,971,520 bytes. Within it, the
                            // input switches to image mode, any document is dropped, and sending
                            // stays disabled until uploadPicture reports success.
                            if (FileUtils.getFileSize(url) <= 1024 * 1024 * 20) {
                                uploadType = 1
                                docContent = null
                                currentUploadUrl = ""
                                sendBtnStatus()
                                binding.sendBtn.isEnabled = false
                                uploadPicture(url)
                            } else {
                                ToastUtil.showToast(
                                    this@AiChatActivity,
                                    getString(R.string.train_ai_content_img_limit)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).execute()
    }

    /**
     * Opens the gallery for one picture and uses only the first result. The same 20,971,520-byte
     * limit applies as for camera photos.
     */
    private fun selectPictureFromGallery() {
        GalleryUtils.openGalleryAllMuti(
            1,
            1001,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
                ) {
                    if (FileUtils.getFileSize(resultList[0].photoPath) <= 1024 * 1024 * 20) {
                        uploadType = 1
                        docContent = null
                        currentUploadUrl = ""
                        sendBtnStatus()
                        binding.sendBtn.isEnabled = false
                        val url = resultList[0].photoPath!!
                        uploadPicture(url)
                    } else {
                        ToastUtil.showToast(
                            this@AiChatActivity,
                            getString(R.string.train_ai_content_img_limit)
                        )
                    }
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    CommonUtils.showToast(
                        this@AiChatActivity,
                        getString(R.string.train_no_permission_pictures_r_w)
                    )
                }
            }
        )
    }

    /**
     * Handles the document picker result. The URI is resolved to a file path, and a blank path is
     * reported as a deleted file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 34 && data != null) {
                try {
                    val resultUri = data.data
                    var attachmentWebFilePath: String? = null
                    if (resultUri != null) {
                        attachmentWebFilePath = FileUtils.getPathFromUri(this, resultUri)
                    }
                    if (StringUtils.isBlank(attachmentWebFilePath)) {
                        ToastUtil.showToast(
                            this@AiChatActivity,
                            getString(R.string.train_handover_file_has_delete)
                        )
                        return
                    }
                    if (attachmentWebFilePath == null) {
                        return
                    }
                    //设置上传文档限制大小
                    if (FileUtils.getFileSize(attachmentWebFilePath) <= 1024 * 1024 * 15) {  // 限制15M
                        if (FileTypeUtils.isAiDocFileSupport(attachmentWebFilePath)) {
                            uploadType = 2
                            docContent = null
                            currentUploadUrl = ""
                            sendBtnStatus()
                            binding.sendBtn.isEnabled = false
                            //显示上传文件区域
                            binding.flUploadContainer.visibility = View.VISIBLE
                            binding.rlUploadFileContainer.visibility = View.VISIBLE
                            binding.rlUploadImgContainer.visibility = View.GONE
                            binding.tvUploadFileName.text = FileUtils.getFileName(attachmentWebFilePath)
                            val type = FileTypeUtils.fileTypeOther(attachmentWebFilePath)
                            // Only doc, pdf, ppt and txt get an icon and a label. Any other type
                            // that isAiDocFileSupport accepts keeps the previous icon and label.
                            when(type) {
                                "doc" -> {
                                    binding.ivUploadFileIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_new_material_course_word))
                                    binding.tvUploadFileType.text = getString(R.string.train_ai_file_type_word)
                                }
                                "pdf" -> {
                                    binding.ivUploadFileIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_new_material_course_pdf))
                                    binding.tvUploadFileType.text = getString(R.string.train_ai_file_type_pdf)
                                }
                                "ppt" -> {
                                    binding.ivUploadFileIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_new_material_course_ppt))
                                    binding.tvUploadFileType.text = getString(R.string.train_ai_file_type_ppt)
                                }
                                "txt" -> {
                                    binding.ivUploadFileIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_new_material_course_text))
                                    binding.tvUploadFileType.text = getString(R.string.train_ai_file_type_txt)
                                }
                            }
                            // Starts the upload and parsing on the presenter. Progress arrives in
                            // onSSEEventResult and the parsed result in onSSEEventFinish.
                            presenter.checkAttachment(attachmentWebFilePath, sessionId, appId)
                        } else {
                            ToastUtil.showToast(
                                this@AiChatActivity,
                                getString(R.string.train_nosupport_message)
                            )
                        }
                    } else {
                        ToastUtil.showToast(
                            this@AiChatActivity,
                            getString(R.string.train_ai_content_doc_limit)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast(
                        this@AiChatActivity,
                        getString(R.string.train_handover_file_has_delete)
                    )
                }
            }
        }
    }

    /**
     * Shows the local image under a mask and uploads it. On success the mask and progress are
     * hidden and the returned "url" becomes currentUploadUrl, which enables sending. On failure
     * the error icon and a toast are shown.
     */
    private fun uploadPicture(filePath:String) {
        uploadType = 1
        binding.flUploadContainer.visibility = View.VISIBLE
        binding.rlUploadFileContainer.visibility = View.GONE
        binding.rlUploadImgContainer.visibility = View.VISIBLE
        binding.ivUploadImg.loadImage(filePath)
        binding.viewUploadImgMask.visibility = View.VISIBLE
        // OSS可用时上传图片，否则初始化OSS
        if (OssCreateManager.getInstance().isAvailable) {
            OssCreateManager.getInstance().ossService.asyncPutImageCallback(
                "uploadPicture",
                filePath,
                "college",
                LoginUtils.getCachedUser()?.groupId,
                object : UploadCallback {
                    override fun onSuccess(state: String, bundle: Bundle?, index: Int) {
                        binding.viewUploadImgMask.visibility = View.GONE
                        binding.cpUploadImgProgress.visibility = View.GONE
                        currentUploadUrl = bundle?.getString("url").toString()
                        sendBtnStatus()
                    }

                    override fun onFail(state: String, reason: String) {
                        binding.ivUploadImgError.visibility = View.VISIBLE
                        binding.cpUploadImgProgress.visibility = View.GONE
                       ToastUtil.showToast(
                           this@AiChatActivity,
                           getString(R.string.train_upload_failed)
                       )
                    }

                    override fun getUpLoadState(state: String, bundle: Bundle?) {
                    }
                }
            )
        } else {
            // When the upload service is not available, it is set up and a toast is shown, but no
            // upload starts for this image.
            OssCreateManager.getInstance().initOss(this)
            CommonUtils.showToast(this , resources.getString(R.string.train_upload_video_fail))
        }
    }

    /**
     * Picks the first engine whose appType matches and adopts its id and name. The call is
     * asynchronous, so the getGetting call that switch makes right after uses the appId held at
     * that moment.
     */
    private fun getAiModelEngineList(aiType: Int) {
        val params = OkHttpRequestParams()
        LiveApi.getInstance()
            .getAiModelEngine(params, object : OnResponseCallback<List<EngineBean>>() {
                override fun onSuccess(engineList: List<EngineBean>?) {
                    // 取与当前类型对应的引擎
                    val engine = engineList?.firstOrNull { it.appType == aiType } ?: return
                    appId = engine.id
                    appName = engine.showName
                }
            })
    }


    /**
     * Sets the title from appName, or from the generic title when appName is empty. It then
     * fetches the engine for type 1, or shows the history entry and loads the record list with a
     * session reload for any other type, and finally requests the greeting.
     */
    private fun switch(){
        if (!TextUtils.isEmpty(appName)) {
            binding.tvEngineName.text = appName
            binding.tvNameAi.text = getString(R.string.train_ai_welcome_title, appName)
        }else{
            binding.tvEngineName.text = getString(R.string.train_ai_title)
            binding.tvNameAi.text = getString(R.string.train_ai_welcome_title, getString(R.string.train_ai_title))
        }
        if (appType == 1) {
            binding.llAiSetting.visibility = View.GONE
            getAiModelEngineList(1) // 获取引擎
        }else{
            binding.llAiSetting.visibility = View.VISIBLE
            // 会话列表获取
            presenter?.getAiRecordList(this, true)
        }
        // 获取ai信息
        presenter?.getGetting(this, appId)
    }
    companion object {
        object AttachFileMineType {
            const val DOC = "application/msword"
            const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            const val PDF = "application/pdf"
            const val PPT = "application/vnd.ms-powerpoint"
            const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

            //text
            const val TXT = "text/plain"
        }

        //支持上传的content type
        val attachFileMineMap = arrayOf(
            AttachFileMineType.DOC,
            AttachFileMineType.DOCX,
            AttachFileMineType.PPT,
            AttachFileMineType.PPTX,
            AttachFileMineType.PDF,
            AttachFileMineType.TXT
        )
    }


}
