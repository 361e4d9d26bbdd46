/*
 * Runs an assistant screen with three modes held in scenes ("chat", "ads" and "img"): typed text
 * goes to the presenter, and replies come back through the ICustomerGPTView callbacks. A send adds
 * the user's bubble and a cursor placeholder to llContent, pushes the text plus an empty marker
 * entry into list, and hides the input bar. A streamed chunk (onSSEEvent → addSSEBack), a whole
 * reply (sendContentSuccess → addBack) or a set of image URLs (generateImagesSuccess →
 * addBackImages) then replaces the cursor, and each finishing path shows the input bar again.
 * Every reset makes a new conversationId and closes the old one through the presenter.
 * setNsvHeight, setClosedNsvHeight and nsvScroll fit the message area around the soft keyboard,
 * whose height is cached in imeHeight, and getPosition keeps an animated caret image over the text
 * cursor.
 */
package com.teldatro.im.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.databinding.PopWindowMoreBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.ChatHistoryDialog
import com.teldatro.im.view.ChatImgHistoryDialog
import com.teldatro.im.view.CustomerBackView
import com.teldatro.im.view.CustomerCursorView
import com.teldatro.im.view.CustomerSSEBackView
import com.teldatro.im.view.ReNameDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.WaterMarkBg
import com.socks.library.KLog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.im.adapter.RatioAdapter
import com.teldatro.im.adapter.StyleAdapter
import com.teldatro.model.im.RatioModel
import com.teldatro.model.im.StyleModel
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.teldatro.im.view.CustomerMeView
import com.teldatro.im.view.MyEditText
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.keyboard.hideSoftInput
import kotlinx.coroutines.launch
import com.teldatro.im.view.CustomerBackImagesView
import com.teldatro.utils.DensityUtils
import android.annotation.SuppressLint
import androidx.core.view.updatePadding
import com.teldatro.utils.WindowInsetsController
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.text.Layout
import android.view.KeyEvent
import com.teldatro.model.im.GptModel
import com.teldatro.utils.DeviceUtils
import com.teldatro.im.widgets.DeleteDialog
import android.app.Activity
import com.teldatro.event.CustomerGptEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view of its presenter and also as the content callback of the "more" popup, so the
 * popup's menu entries get their click handlers through getChildView.
 */
class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(), ICustomerGPTView,
    CommonPopupWindow.ViewInterface {

    companion object {

        val TAG = CustomerGptActivity::class.java.simpleName

    }

    //view控件绑定
    lateinit var viewBinding: ActivityCustomerBinding

    /**
     * Inflated in initViews and handed to popupWindowMore; changeScenes and the menu handlers
     * toggle its entries directly, so initViews must run before either of them.
     */
    private lateinit var popMoreBinding: PopWindowMoreBinding

    /**
     * True only when a rename was started from one of the history dialogs; updateTitleSuccess and
     * updateImgTitleSuccess read it to decide whether to reopen the history dialog.
     */
    private var isFromHistoryDialog = false

    private lateinit var chatDialog: ChatHistoryDialog
    private lateinit var chatImgDialog: ChatImgHistoryDialog
    private lateinit var popupWindowMore: CommonPopupWindow

    private lateinit var backView: CustomerBackView
    /**
     * Nullable because it is created only when a streamed reply starts (a "<think>" chunk or the
     * first chunk of a non-deep-think reply); the callers use safe calls so a chunk arriving
     * before that is ignored.
     */
    private var sseBackView: CustomerSSEBackView? = null
    /**
     * Reassigned by addCursor on every send; the success and error callbacks remove this view from
     * llContent, so addCursor must have run at least once before any of them fires.
     */
    private lateinit var cursorView: CustomerCursorView

    /**
     * Remembers whether the keyboard is already open, so onKeyboardOpen resizes and slides the
     * panels only on the transition from closed to open.
     */
    private var currentKeyboardShow = false
    /**
     * Set by the stop button; the CustomerBackView callback checks it on each progress step and
     * stops the view's output. Every finishing path and addCursor clear it again.
     */
    private var needStop = false
    /**
     * Track whether the style grid and the ratio list are expanded; opening one always collapses
     * the other, and a touch on the message area collapses both.
     */
    private var styleShow = false
    private var ratioShow = false

    private var currentStyle = ""
    /**
     * styleKey, styleNames and the image list in setStyleAdapter are index-aligned, so a grid
     * position picks the key sent to the presenter and the label shown in tvDefaultStyle.
     */
    private var styleKey: MutableList<String> = ArrayList()
    private var styleNames: MutableList<String> = ArrayList()
    private var currentRatio = ""
    private var ratioKey: MutableList<String> = ArrayList()
    private var ratioNames: MutableList<String> = ArrayList()
    /**
     * The prompt of the last image request, kept so addBackImages can show it beside the generated
     * posters.
     */
    private var currentGenerateWords = ""
    /**
     * One LayoutParams object (full width, wrapped height) shared by every row that is added to
     * llContent.
     */
    private val params: ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    /**
     * Current mode: "chat", "ads" or "img". It picks the presenter call, the length limit, the
     * bottom panel and the history dialog.
     */
    private var scenes = ""
    /**
     * Built as "<userId>_<currentTimeMillis>" by getNewConversationId, for example "42_123456"; it
     * is replaced on every reset, and the previous value is closed first.
     */
    private var conversationId = ""
    /**
     * Decides whether the input gets focus and the keyboard again when a reply finishes; the
     * scroll listener and the reset paths set it back to true.
     */
    var isNeedScroll = true
    /**
     * The title shown in the popup and used as the default of the rename dialog; sendContent fills
     * it from the first message, and the resets clear it.
     */
    private var titleName = ""

    /**
     * 聊天记录内容信息
     */
    var list: MutableList<CustomerMessageModel> = mutableListOf()
    /**
     * Soft keyboard height in pixels; 0 means not yet measured. nsvScroll fills it in, and the
     * height math uses it with !!.
     */
    var imeHeight: Int? = 0

    /**
     * Set to 1 when the cursor is added, to 2 while a CustomerBackView is being shown, and to -1
     * once a reply has finished or failed.
     */
    private var currentStatus = 1

    /**
     * Stream state for addSSEBack: isThinking is true between the "<think>" and "</think>" chunks,
     * isFirstNotDeepThink marks that the next non-deep-think chunk must open a new reply view, and
     * isDeepThink mirrors the toggle button.
     */
    private var isThinking = true
    private var isFirstNotDeepThink = true
    private var isDeepThink: Boolean = true

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Restarts the caret animation with an unlimited loop. It reads the apngDrawable field when it
     * runs, so it always acts on the drawable that getPosition created last.
     */
    private var runnable: Runnable? = Runnable {
        // 启动 APNGDrawable 动画
        apngDrawable.start()
        // 设置 APNGDrawable 自动播放
        apngDrawable.setAutoPlay(true)
        // 设置循环次数无限循环
        apngDrawable.setLoopLimit(Int.MAX_VALUE)
    }

    private lateinit var apngDrawable: APNGDrawable

    /**
     * The only object posted to handler, so removeCallbacks(delayedRunnable) in myRunnable and
     * onDestroy can cancel a pending restart.
     */
    private val delayedRunnable = Runnable { runnable?.run() }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityCustomerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun createPresenter(): ICustomerPresenter {
        return ICustomerPresenter()
    }

    /**
     * Records a page-view statistic point for the chat page after the base class has set up the
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            StatisticModuleNameId.BP_AI_CHAT.pageId,
            StatisticModuleNameId.BP_AI_CHAT.pageName,
            BuriedPointEventType.Common
        )
    }

    /**
     * Sets up the bars, input, caret animation, watermark, popup and both history dialogs, then
     * starts a conversation and applies the default style and ratio; the final lines put the
     * bottom panels in their closed-keyboard state.
     */
    override fun initViews() {
        //状态栏占位
        CommonUtils.setMargins(viewBinding.llTopBar, 0, StatusBarUtils.statusBarHeight, 0, 0)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        StatusBarUtils.setStatusBarLightMode(this, true)

        // IME_ACTION_SEND makes the keyboard's action key fire the editor listener in addEvents,
        // while turning off horizontal scrolling with no line limit lets long input wrap over many
        // lines.
        viewBinding.etMsg.apply {
            this.imeOptions = EditorInfo.IME_ACTION_SEND
            this.setHorizontallyScrolling(false)
            this.maxLines = Int.MAX_VALUE
        }

        viewBinding.etMsg.requestFocus()
        CommonUtils.showInputMethod(this, viewBinding.etMsg)


        // The caret image is an animated PNG from the assets; getPosition replaces this drawable
        // each time the text cursor moves.
        apngDrawable = APNGDrawable(AssetStreamLoader(mContext, "ic_cursor.png"))
        viewBinding.ivCursor.setImageDrawable(apngDrawable)
        apngDrawable.setAutoPlay(true)
        apngDrawable.setLoopLimit(Int.MAX_VALUE)

        val user = LoginUtils.getCachedUser()
        ImageLoader.loadCircle(
            this, user?.thumbUrl,
            viewBinding.sivAvatarMe, R.drawable.my_face
        )
        // imeHeight is still 0 here, so this first sizing leaves no room for the keyboard;
        // nsvScroll and onKeyboardOpen correct it later.
        setNsvHeight()


        //设置水印
        val waterMask: WaterMarkBg = WaterMarkBg(
            this,
            getString(R.string.app_name),
            -15,
            14,
            Color.argb(10, 0, 0, 0),
            Typeface.DEFAULT
        )
        viewBinding.nsv.background = waterMask

        //弹窗初始化
        popMoreBinding = PopWindowMoreBinding.inflate(layoutInflater)
        popupWindowMore = CommonPopupWindow.Builder(mContext)
            .setView(popMoreBinding.root)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()



        // The callbacks are, in order: rename (the dialog closes and ReNameDialog opens, and the
        // title is saved for that conversation), empty data (a toast), deletion of a conversation,
        // and the show and hide of the loading dialog.
        chatDialog = ChatHistoryDialog(
            this,
            { conversationId, title ->
                isFromHistoryDialog = true
                chatDialog.dismiss()
                ReNameDialog(
                    this,
                    title
                ) {
                    presenter.updateTitle(it, conversationId, scenes, cachedUser.groupId)
                }.show(supportFragmentManager, "RENAME_DIALOG")

                if (!KeyboardUtils.isSoftShowing(this))
                    KeyboardUtils.toggleInputMethods(this)
            }, {
                ToastUtil.showCenterToast(this, getString(R.string.str_no_data_now))
            }, {
                // Deleting the conversation that is open now starts a fresh one; the rows are
                // cleared only when llContent holds more than one child.
                if (it == conversationId) {
                    //当前会话
                    getNewConversationId()
                    if (viewBinding.llContent.childCount > 1) {
                        viewBinding.llContent.removeAllViews()
                        titleName = ""
                        isNeedScroll = true
                    }
                }
            },
            {
                startDialog(getString(R.string.dialog_load_message))
            }, {
                closeDialog()
            }
        )
        // Not cancelable, so the dialog closes only through its own controls.
        chatDialog.setCancelable(false)


        // Same callback layout as chatDialog, plus a first callback that opens the image preview
        // at the tapped position.
        chatImgDialog = ChatImgHistoryDialog(
            this,
            { url, position ->
                val bundle: Bundle = Bundle()
                KLog.d(TAG, url)
                // The stored URLs are a JSON array; they are joined with commas, for example
                // ["a","b"] gives "a,b,", and the substring then drops the trailing comma, so at
                // least one URL is needed.
                val list = JsonUtil.jsonToList(url)
                var urlString = ""
                list?.forEach {
                    urlString += "$it,"
                }
                val urls = urlString.substring(0, urlString.length - 1)
                bundle.putString("GENERATE_IMAGE_LIST", urls)
                bundle.putInt("GENERATE_IMAGE_POSITION", position)
                readyGo(GenerateImagePreviewActivity::class.java, bundle)
            },
            { conversationId, title ->
                isFromHistoryDialog = true
                chatImgDialog.dismiss()
                ReNameDialog(
                    this,
                    title
                ) {
                    presenter.updateImgTitle(it, conversationId, cachedUser.groupId)
                }.show(supportFragmentManager, "RENAME_DIALOG")

                if (!KeyboardUtils.isSoftShowing(this))
                    KeyboardUtils.toggleInputMethods(this)
            }, {
                ToastUtil.showCenterToast(this, getString(R.string.str_no_data_now))
            }, {
                if (it == conversationId) {
                    //当前会话
                    getNewConversationId()
                    if (viewBinding.llContent.childCount > 1) {
                        viewBinding.llContent.removeAllViews()
                        titleName = ""
                        isNeedScroll = true
                    }
                }
            },
            {
                startDialog(getString(R.string.dialog_load_message))
            }, {
                closeDialog()
            }
        )
        chatImgDialog.setCancelable(false)


        // On the first call conversationId is still empty, so nothing is closed and only the new
        // id is built.
        getNewConversationId()


        // Only "chat" and "ads" get a hint here; "img" gets its hint from changeScenes or after a
        // poster has been generated.
        if (scenes == "chat") {
            viewBinding.etMsg.hint = getString(R.string.str_i_want_ask)
        } else if (scenes == "ads") {
            viewBinding.etMsg.hint = getString(R.string.str_write_ad_chat)
        }


        nsvScroll()


        setStyleAdapter()
        setRatioAdapter()

        // These defaults equal index 0 of styleKey and ratioKey, the entries the adapters mark as
        // selected.
        currentStyle = getString(R.string.str_default_key)

        // 生图
        currentRatio = getString(R.string.str_img_ratio_9_16_key)

        // Sizes the message area for the closed keyboard; onKeyboardOpen switches to setNsvHeight
        // later.
        setClosedNsvHeight()


        // Both bottom panels start hidden, with counters at 0 of 500 and 0 of 5000 characters; the
        // keyboard listener decides which panel to show.
        viewBinding.llGenerateImgBottom.visibility = View.GONE
        viewBinding.tvNumberOfWords.text = getString(R.string.str_limit_length_500, 0)
        viewBinding.tvStop.visibility = View.GONE
        viewBinding.llWordsSize.visibility = View.INVISIBLE
        viewBinding.tvWordsSize.text = getString(R.string.str_limit_length_5000, 0)
    }

    /**
     * 初始化款式列表数据
     */
    private fun setStyleAdapter() {
        // Nine styles are added, and the three lists must keep the same order and length, because
        // the StyleModel rows and the click callback index all of them by the same position.
        styleKey.add(getString(R.string.str_default_key))
        styleKey.add(getString(R.string.str_chat_generate_name_2_key))
        styleKey.add(getString(R.string.str_chat_generate_name_3_key))
        styleKey.add(getString(R.string.str_chat_generate_name_4_key))
        styleKey.add(getString(R.string.str_chat_generate_name_5_key))
        styleKey.add(getString(R.string.str_chat_generate_name_7_key))
        styleKey.add(getString(R.string.str_chat_generate_name_8_key))
        styleKey.add(getString(R.string.str_chat_generate_name_9_key))
        styleKey.add(getString(R.string.str_chat_generate_name_10_key))
        val img = mutableListOf(
            R.drawable.ic_chat_generate_img_1,
            R.drawable.ic_chat_generate_img_2,
            R.drawable.ic_chat_generate_img_3,
            R.drawable.ic_chat_generate_img_4,
            R.drawable.ic_chat_generate_img_5,
            R.drawable.ic_chat_generate_img_7,
            R.drawable.ic_chat_generate_img_8,
            R.drawable.ic_chat_generate_img_9,
            R.drawable.ic_chat_generate_img_10
        )
        styleNames = mutableListOf()
        styleNames.add(getString(R.string.str_default_style))
        styleNames.add(getString(R.string.str_chat_generate_name_2))
        styleNames.add(getString(R.string.str_chat_generate_name_3))
        styleNames.add(getString(R.string.str_chat_generate_name_4))
        styleNames.add(getString(R.string.str_chat_generate_name_5))
        styleNames.add(getString(R.string.str_chat_generate_name_7))
        styleNames.add(getString(R.string.str_chat_generate_name_8))
        styleNames.add(getString(R.string.str_chat_generate_name_9))
        styleNames.add(getString(R.string.str_chat_generate_name_10))

        var mList: MutableList<StyleModel> = mutableListOf()
        mList.add(StyleModel(img[0], styleNames[0], true))
        mList.add(StyleModel(img[1], styleNames[1], false))
        mList.add(StyleModel(img[2], styleNames[2], false))
        mList.add(StyleModel(img[3], styleNames[3], false))
        mList.add(StyleModel(img[4], styleNames[4], false))
        mList.add(StyleModel(img[5], styleNames[5], false))
        mList.add(StyleModel(img[6], styleNames[6], false))
        mList.add(StyleModel(img[7], styleNames[7], false))
        mList.add(StyleModel(img[8], styleNames[8], false))

        // Picking a style stores its key, collapses the grid and puts the selector back in its
        // unselected look, showing the chosen label.
        val mAdapter = StyleAdapter(this) { position ->
            currentStyle = styleKey[position]
            viewBinding.rvStyle.visibility = View.GONE
            viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
            viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic)
            viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            viewBinding.tvDefaultStyle.text = styleNames[position]
            styleShow = false
        }
        // Four columns, so the nine styles fill three rows.
        val manager = GridLayoutManager(this, 4)
        viewBinding.rvStyle.layoutManager = manager
        viewBinding.rvStyle.adapter = mAdapter
        mAdapter.submitList(mList)
    }

    /**
     * 初始化比例列表数据
     */
    private fun setRatioAdapter() {
        // Three ratios; index 0 (9:16) is marked selected and matches the currentRatio default set
        // in initViews.
        ratioKey.add(getString(R.string.str_img_ratio_9_16_key))
        ratioKey.add(getString(R.string.str_img_ratio_16_9_key))
        ratioKey.add(getString(R.string.str_img_ratio_1_1_key))
        ratioNames.add(getString(R.string.str_img_ratio_9_16))
        ratioNames.add(getString(R.string.str_img_ratio_16_9))
        ratioNames.add(getString(R.string.str_img_ratio_1_1))
        var mList: MutableList<RatioModel> = mutableListOf()
        mList.add(RatioModel(ratioNames[0], true))
        mList.add(RatioModel(ratioNames[1], false))
        mList.add(RatioModel(ratioNames[2], false))
        // Picking a ratio stores its key, collapses the list and resets the selector look while
        // showing the chosen label.
        val mAdapter = RatioAdapter(this) { position ->
            currentRatio = ratioKey[position]
            viewBinding.rvRatio.visibility = View.GONE
            viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
            viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic)
            viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            viewBinding.tvPicRatio.text = ratioNames[position]
            ratioShow = false
        }
        val manager = LinearLayoutManager(this)
        viewBinding.rvRatio.layoutManager = manager
        viewBinding.rvRatio.adapter = mAdapter
        mAdapter.submitList(mList)
    }

    /**
     * Closes the running conversation through the presenter before replacing the id, so the server
     * side is never left with an open conversation that the screen has forgotten.
     */
    private fun getNewConversationId() {
        if (conversationId.isNotEmpty()) {
            presenter.closeConversation(conversationId)
        }
        conversationId = "${LoginUtils.getCachedUserId()}_${System.currentTimeMillis()}"
    }

    override fun getIntentData(bundle: Bundle?) {
        //业务场景
        scenes = bundle?.getString("SCENE_TYPE")!!
        KLog.d(TAG, "scenes:$scenes")
    }

    private fun addList(str: String) {
        // Adds a text entry to list; sends, replies and the empty marker all go through here.
        list.add(CustomerMessageModel(str, 0))
    }

    // Wires up the click, editor, touch, scroll, text-change and keyboard listeners of the screen
    override fun addEvents() {
        ClickUtil.setOnClickListener(
            viewBinding.ivBack,
            viewBinding.ivMore,
            viewBinding.tvDefaultStyle,
            viewBinding.tvPicRatio,
            viewBinding.tvBtmAiChat,
            viewBinding.tvBtmAiAd,
            viewBinding.tvBtmAiPoster,
            viewBinding.tvBtmCustomer,
            viewBinding.tvStop,
            viewBinding.llDeepThink
        ) {
            when (it) {
                viewBinding.ivBack -> {
                    onBackPressed()
                }

                // The menu opens only while the input bar is visible, that is, not while a reply
                // is pending; it offers the full set of entries only when llContent has more than
                // one child.
                viewBinding.ivMore -> {
                    if (viewBinding.llBottom.visibility != View.VISIBLE) {
                        return@setOnClickListener
                    }
                    if (viewBinding.llContent.childCount > 1) {
                        showItem()
                    } else {
                        hideItem()
                    }
                    KeyboardUtils.hideSoftKeyBoard(this@CustomerGptActivity, viewBinding.etMsg)
                    // The popup appears 100 ms later, after the keyboard has started hiding, and
                    // reads titleName only then so it shows the latest title.
                    it.postDelayed({
                        popMoreBinding.tvTitle.text = titleName
                        popupWindowMore.showAsDropDown(viewBinding.ivMore)
                    }, 100)

                    // Opening the menu collapses both pickers and resets their look, so no picker
                    // stays open behind the popup.
                    viewBinding.rvRatio.visibility = View.GONE
                    ratioShow = false
                    viewBinding.rvStyle.visibility = View.GONE
                    styleShow = false
                    viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    viewBinding.rvStyle.visibility = View.GONE
                    viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                }

                viewBinding.tvDefaultStyle -> {
                    viewBinding.rvRatio.visibility = View.GONE
                    viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    ratioShow = false

                    // Toggles the style grid: if it is open, it closes and goes back to the plain
                    // look; otherwise it opens with the highlighted look. The flag is flipped
                    // after either branch.
                    if (styleShow) {
                        viewBinding.rvStyle.visibility = View.GONE
                        viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                        viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                        viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    } else {
                        viewBinding.rvStyle.visibility = View.VISIBLE
                        viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_ff9900)
                        viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic_checked)
                        viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.color_ff9900))
                    }
                    styleShow = !styleShow
                }

                viewBinding.tvPicRatio -> {
                    viewBinding.rvStyle.visibility = View.GONE
                    viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    styleShow = false

                    if (ratioShow) {
                        viewBinding.rvRatio.visibility = View.GONE
                        viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                        viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                        viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    } else {
                        viewBinding.rvRatio.visibility = View.VISIBLE
                        viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_ff9900)
                        viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic_checked)
                        viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.color_ff9900))
                    }
                    ratioShow = !ratioShow
                }

                viewBinding.tvBtmAiChat -> {
                    changeScenes("chat")
                }

                viewBinding.tvBtmAiAd -> {
                    changeScenes("ads")
                }

                viewBinding.tvBtmAiPoster -> {
                    changeScenes("img")
                }

                viewBinding.tvBtmCustomer -> {
                    readyGo(SessionActivity::class.java)
                }

                // needStop makes the running CustomerBackView stop, and the presenter is asked to
                // stop the conversation; onConversionStopSuccess then restores the input.
                viewBinding.tvStop -> {
                    needStop = true
                    presenter.conversationStop(conversationId)
                }

                viewBinding.llDeepThink -> {
                    // Both branches set isFirstNotDeepThink to true, so the next reply that is not
                    // in deep-think mode opens a new reply view instead of appending to an old
                    // one.
                    if (isDeepThink) {
                        isDeepThink = false
                        isFirstNotDeepThink = true
                        viewBinding.llDeepThink.setBackgroundResource(R.drawable.bg_radius_4_border_half_1_e5e5e5)
                        viewBinding.ivDeepThink.setImageResource(R.drawable.ic_deep_think_uncheck)
                        viewBinding.tvDeepThink.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    } else {
                        isDeepThink = true
                        isFirstNotDeepThink = true
                        viewBinding.llDeepThink.setBackgroundResource(R.drawable.bg_radius_4_border_half_1_ff9900)
                        viewBinding.ivDeepThink.setImageResource(R.drawable.ic_deep_think)
                        viewBinding.tvDeepThink.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.color_FFFF8200))
                    }
                }
            }
        }

        // Handles the keyboard's send key; text is sent only when the input bar is visible, so a
        // second question cannot be sent while a reply is pending.
        viewBinding.etMsg.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    if (viewBinding.llBottom.visibility == View.VISIBLE) {
                        if (v.text.trim().isNotEmpty()) {
                            val msgView = CustomerMeView(
                                this@CustomerGptActivity, { str ->
                                    KLog.d(TAG, "复制内容:$str")
                                    ClipboardUtils.copyText(this, str)
                                    ToastUtil.showToast(this, getString(R.string.copy_success))
                                }, {
                                    if (KeyboardUtils.isSoftShowing(this)) {
                                        KeyboardUtils.toggleInputMethods(this)
                                    }
                                })
                            // The order matters: the user bubble and the list entry come first,
                            // then the input bar is hidden and the cursor is added, and last the
                            // empty marker entry that the reply callbacks look for.
                            msgView.setMsgData(v.text.toString())
                            viewBinding.llContent.addView(msgView.root, params)
                            sendContent(v.text.toString())
                            addList(v.text.toString())
                            viewBinding.llBottom.visibility = View.INVISIBLE
                            this@CustomerGptActivity.hideSoftInput()
                            addCursor()
                            addList("")
                            viewBinding.etMsg.setText("")
                            nsvScroll()
                        } else {
                            ToastUtil.showToast(this@CustomerGptActivity, getString(R.string.str_plz_enter_question))
                        }
                    }
                }
                else -> {
                }
            }
            // Returning true consumes every editor action, so the keyboard never handles the send
            // key itself.
            true
        }

        // On a touch, free space under the messages (more than 200 px) opens the keyboard, while
        // content taller than the scroll view closes it; both pickers are collapsed either way.
        viewBinding.nsv.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // For example, a 1600 px scroll view holding 1300 px of content leaves 300 px
                    // blank, more than 200, so the keyboard opens.
                    val blankHeight = (viewBinding.nsv.height - viewBinding.llContent.height)
                    KLog.d(TAG, "blankHeight: $blankHeight")
                    if (blankHeight > 200) {
                        if (!KeyboardUtils.isSoftShowing(this)) {
                            viewBinding.etMsg.requestFocus()
                            KeyboardUtils.showInputMethods(this, viewBinding.etMsg)
                            nsvScroll()
                        }
                    } else if (blankHeight < 0) {
                        if (KeyboardUtils.isSoftShowing(this)) {
                            KeyboardUtils.toggleInputMethods(this)
                        }
                    }
                    viewBinding.rvRatio.visibility = View.GONE
                    ratioShow = false
                    viewBinding.rvStyle.visibility = View.GONE
                    styleShow = false
                    viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
                    viewBinding.rvStyle.visibility = View.GONE
                    viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
                }
            }
            // Returning false lets the scroll view go on handling the gesture, so scrolling still
            // works.
            false
        }

        viewBinding.nsv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                KLog.d(TAG, "手势上滑")
            } else if (scrollY < oldScrollY) {
                KLog.d(TAG, "手势下滑")
            }
            // Any scroll, up or down, allows the next finished reply to refocus the input.
            isNeedScroll = true
        }

        viewBinding.etMsg.addTextChangedListener(object : TextWatcher {
            // editText编辑区域内容改变之前的回调方法
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                KLog.d(TAG, "beforeTextChanged")
            }

            // editText编辑区域内容正在改变的回调方法
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                KLog.d(TAG, "start：$start;before: $before;count: $count")
            }

            // Moves the caret image and applies the mode's limit: "img" allows 500 characters and
            // updates tvNumberOfWords, while the other modes allow 5000 and update tvWordsSize.
            override fun afterTextChanged(s: Editable?) {
                getPosition()
                if (scenes == "img") {
                    viewBinding.etMsg.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
                    viewBinding.tvNumberOfWords.text = getString(R.string.str_limit_length_500, s?.length)
                } else {
                    viewBinding.tvWordsSize.text = getString(R.string.str_limit_length_5000, s?.length)
                    viewBinding.etMsg.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5000))
                }
            }
        })

        // A change of selection alone, with no text change, also moves the caret image.
        viewBinding.etMsg.setOnChangedListener(object : MyEditText.OnChangedListener {
            // edittext选择区域变化的回调方法
            override fun selectChanged(selStart: Int, selEnd: Int) {
                KLog.d(TAG, "selStart:$selStart;;;selEnd:$selEnd")
                getPosition()
            }
        })

        // Tapping the input while it has focus runs nsvScroll again so the latest messages stay
        // above the keyboard.
        viewBinding.etMsg.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewBinding.etMsg.hasFocus()) {
                        nsvScroll()
                    }
                }
            }
            false
        }

        // Opening the keyboard shrinks the message area and slides the bottom panels and pickers
        // up by imeHeight over 200 ms; closing it restores the full height and slides them back
        // over 100 ms.
        KeyboardUtils.createKeyboardState(viewBinding.etMsg, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardOpen() {
                KLog.d(TAG, "键盘显示")
                if (!currentKeyboardShow) {
                    // When the keyboard height is still unknown, only the height is recomputed and
                    // the panels do not slide; nsvScroll measures the height later.
                    if (imeHeight == null || imeHeight == 0) {
                        lifecycleScope.launch {
                            setNsvHeight()
                        }
                    } else {
                        setNsvHeight()
                        CommonUtils.translationY(viewBinding.llGenerateImgBottom, 0f, -imeHeight!!.toFloat(), 200)
                        CommonUtils.translationY(viewBinding.llWordsSize, 0f, -imeHeight!!.toFloat(), 200)
                        CommonUtils.translationY(viewBinding.rvStyle, 0f, -imeHeight!!.toFloat(), 200)
                        CommonUtils.translationY(viewBinding.rvRatio, 0f, -imeHeight!!.toFloat(), 200)
                    }
                }
                // The "img" mode shows the style and ratio panel, and the other modes show the
                // character counter.
                if ("img" == scenes) {
                    viewBinding.llGenerateImgBottom.visibility = View.VISIBLE
                    viewBinding.llWordsSize.visibility = View.INVISIBLE
                } else {
                    viewBinding.llGenerateImgBottom.visibility = View.INVISIBLE
                    viewBinding.llWordsSize.visibility = View.VISIBLE
                }
                currentKeyboardShow = true
            }

            override fun onKeyboardClose() {
                setClosedNsvHeight()
                KLog.d(TAG, "键盘隐藏")
                CommonUtils.translationY(viewBinding.llGenerateImgBottom, -imeHeight!!.toFloat(), 0f, 100)
                CommonUtils.translationY(viewBinding.llWordsSize, -imeHeight!!.toFloat(), 0f, 100)
                CommonUtils.translationY(viewBinding.rvStyle, -imeHeight!!.toFloat(), 0f, 100)
                CommonUtils.translationY(viewBinding.rvRatio, -imeHeight!!.toFloat(), 0f, 100)
                // With the keyboard closed, the character counter is hidden in every mode and only
                // the "img" panel stays visible.
                if ("img" == scenes) {
                    viewBinding.llGenerateImgBottom.visibility = View.VISIBLE
                    viewBinding.llWordsSize.visibility = View.INVISIBLE
                } else {
                    viewBinding.llGenerateImgBottom.visibility = View.INVISIBLE
                    viewBinding.llWordsSize.visibility = View.INVISIBLE
                }
                currentKeyboardShow = false
            }
        }, this)
    }

    private fun setClosedNsvHeight() {
        // For example, a 2400 px display with a 200 px top bar and 130 dp of 390 px (at density 3)
        // leaves 1810 px for the messages.
        val messageHeight = DensityUtils.getDisplayHeight(mContext) - viewBinding.llTopBar.height - DensityUtils.dip2px(this, 130f)
        val params = viewBinding.nsv.layoutParams
        KLog.d(TAG, "自适应高度：$messageHeight")
        params.height = messageHeight
        viewBinding.nsv.layoutParams = params
    }

    /**
     * 对聊天界面高度修改的处理
     */
    fun setNsvHeight() {
        // For example: a 2400 px display, a 200 px top bar, a 900 px keyboard and a 60 px counter
        // plus 15 dp (45 px) give 2400 − 200 − 900 − 105 = 1195 px. The "img" mode subtracts the
        // height of llBtmAi instead of the counter.
        val height = DensityUtils.getDisplayHeight(mContext) - viewBinding.llTopBar.height - imeHeight!! - (if (scenes == "img") viewBinding.llBtmAi.height + DensityUtils.dip2px(this, 15f) else viewBinding.llWordsSize.height + DensityUtils.dip2px(this, 15f))
        val params = viewBinding.nsv.layoutParams
        KLog.d(TAG, "自适应高度：$height")
        params.height = height
        viewBinding.nsv.layoutParams = params
    }

    /**
     * The first message of a conversation becomes its title. The "img" mode calls generateImages
     * with the style key in angle brackets (for example "<key>") and the ratio key; the other
     * modes stream through sendContentSSE with the deep-think flag.
     */
    private fun sendContent(contents: String) {
        if (titleName.isEmpty()) {
            titleName = contents
        }
        // On the send path the user bubble is already added, so the child count is at least 1 and
        // llBtmAi is hidden from the first message on.
        if (viewBinding.llContent.childCount >= 1) {
            viewBinding.llBtmAi.visibility = View.GONE
        }
        if (scenes == "img") {
            presenter.generateImages(
                conversationId,
                contents,
                "<${currentStyle}>",
                currentRatio,
                cachedUser.groupId,
            )
            currentGenerateWords = contents
        } else {
            presenter.sendContentSSE(contents, scenes, conversationId, cachedUser.groupId, isDeepThink)
        }
    }

    /**
     * The cursor placeholder shows that a request is pending; it also hides the stop button and
     * clears needStop for the new request.
     */
    private fun addCursor() {
        cursorView = CustomerCursorView(this)
        cursorView.setMsgData("", scenes)
        viewBinding.llContent.addView(cursorView.root, params)
        isNeedScroll = true
        nsvScroll()
        currentStatus = 1
        needStop = false
        viewBinding.tvStop.visibility = View.GONE
    }

    /**
     * Shows a whole reply in a CustomerBackView: code -1 from its callback only allows scrolling,
     * 0 scrolls and stops the output if needStop is set, and 1 restores the input bar, focus and
     * caret and marks the reply as finished.
     */
    private fun addBack(content: String) {
        viewBinding.tvStop.visibility = View.VISIBLE
        backView = CustomerBackView(
            this@CustomerGptActivity,
            callback = {
                when (it) {
                    -1 -> isNeedScroll = true
                    0 -> {
                        nsvScroll()
                        if (needStop) {
                            backView.stop()
                        }
                    }
                    1 -> {
                        viewBinding.llBottom.visibility = View.VISIBLE
                        if (isNeedScroll) {
                            viewBinding.etMsg.requestFocus()
                            CommonUtils.showInputMethod(this@CustomerGptActivity, viewBinding.etMsg)
                        }
                        getPosition()
                        nsvScroll()
                        isNeedScroll = true
                        viewBinding.tvStop.visibility = View.GONE
                        needStop = false
                        currentStatus = -1
                    }
                }
            },
            longClickCallback = {
                ClipboardUtils.copyText(this@CustomerGptActivity, it)
                ToastUtil.showToast(this@CustomerGptActivity, getString(com.teldatro.im.R.string.copy_success))
            },
            outputOverListener = {
                if (KeyboardUtils.isSoftShowing(this)) {
                    KeyboardUtils.toggleInputMethods(this) // 键盘收起
                }
            }
        )
        // currentStatus becomes 2 before the row is added, and the completion code 1 later sets it
        // to -1.
        backView.setMsgData(content, "")
        currentStatus = 2
        viewBinding.llContent.addView(backView.root, params)
        nsvScroll()
    }

    /**
     * 添加生成的海报
     * @param urlList 图片地址列表
     * @param size 图片尺寸
     */
    private fun addBackImages(urlList: List<String>, size: String) {
        // The cursor is removed only while the empty marker entry is last; the posters are then
        // shown with the prompt in currentGenerateWords, and the hint changes to the follow-up
        // text for posters.
        if (list[list.size -1].content.isEmpty()) {
            viewBinding.llContent.removeView(cursorView.root)
        }
        val imgBackView = CustomerBackImagesView(
            this,
            callback = { imgList, position ->
                val bundle = Bundle()
                var imgUrlListStr = ""
                imgList.forEach {
                    // Joins the tapped set with commas and drops the trailing comma, for example
                    // "a,b,", which gives "a,b", so the preview gets the whole set plus the tapped
                    // position.
                    imgUrlListStr += "$it,"
                }
                imgUrlListStr = imgUrlListStr.substring(0, imgUrlListStr.length - 1)
                bundle.putString("GENERATE_IMAGE_LIST", imgUrlListStr)
                bundle.putInt("GENERATE_IMAGE_POSITION", position)
                readyGo(GenerateImagePreviewActivity::class.java, bundle)
            },
            needAdjustCallback = {
                viewBinding.etMsg.setText(it)
                viewBinding.etMsg.setSelection(it.length)
            }
        )
        KLog.d(TAG,urlList)
        imgBackView.setMsgData(urlList, size, currentGenerateWords)
        viewBinding.llContent.addView(imgBackView.root, params)
        viewBinding.llBottom.visibility = View.VISIBLE
        viewBinding.etMsg.hint = getString(com.teldatro.im.R.string.str_generate_poster_chat_1)
        if (isNeedScroll) {
            viewBinding.etMsg.requestFocus()
        }
        getPosition()
        lifecycleScope.launch {
        }
        nsvScroll()
        isNeedScroll = true
    }

    /**
     * Replaces the cursor with the reply, then records the reply in list, so the last entry is no
     * longer empty and later removals are skipped.
     */
    override fun sendContentSuccess(data: String) {
        if (list[list.size-1].content.isEmpty()) viewBinding.llContent.removeView(cursorView.root)
        addBack(data!!)
        addList(data)

    }

    /**
     * Nothing in this class's streaming path appends to list, so the last entry stays empty for
     * the whole stream and every non-empty chunk is handed to addSSEBack on the UI thread;
     * removing cursorView again after the first chunk does nothing.
     */
    override fun  onSSEEvent(data: String, thinkTime: Long) {
        KLog.d(TAG, data)
        if(data.isNotEmpty()){
            if(list[list.size-1].content.isEmpty()){
                runOnUiThread {
                    viewBinding.llContent.removeView(cursorView.root)
                    addSSEBack(data,thinkTime)
                }
            }
        }
    }

    /**
     * Resets the thinking label, removes the cursor if it is still there and restores the input
     * bar, all with the same finishing steps as a completed stream.
     */
    override fun  onSSEEventFailure() {
        sseBackView?.setThinkingText(getString(R.string.str_think_deep_0))
        runOnUiThread {
            if(list[list.size-1].content.isEmpty()){
                viewBinding.llContent.removeView(cursorView.root)
            }
            viewBinding.llBottom.visibility = View.VISIBLE
            if (isNeedScroll){
                viewBinding.etMsg.requestFocus()
                CommonUtils.showInputMethod(this,viewBinding.etMsg)
            }
            getPosition()
            nsvScroll()
            isNeedScroll =true
            viewBinding.tvStop.visibility = View.GONE
            needStop =false
            currentStatus =-1
        }
    }

    fun setCancelMessageSuccess(requestId: String?) {

    }


    fun getResourcesId(): Int {
        return R.layout.activity_customer
    }

    /**
     * Places the caret image at the text cursor: the line of the cursor's offset gives y as
     * baseline plus ascent (the ascent is negative, so this is the top of the line), and
     * getPrimaryHorizontal gives x.
     */
    fun getPosition() {
        if (::viewBinding.isInitialized) {
            val pos = viewBinding.etMsg.selectionStart
            val layout: Layout = viewBinding.etMsg.layout
            val line = layout.getLineForOffset(pos)
            val baseline = layout.getLineBaseline(line)
            val ascent = layout.getLineAscent(line)
            val x = layout.getPrimaryHorizontal(pos)
            val y = (baseline + ascent).toFloat()
            KLog.d(TAG, "pos:$pos;;;x=$x;;;y=$y")

            // A new drawable is created on every call, so the runnable always restarts the
            // drawable that is currently shown.
            val loader = AssetStreamLoader(mContext, "ic_cursor.png")
            apngDrawable = APNGDrawable(loader)
            viewBinding.ivCursor.setImageDrawable(apngDrawable)

            // At x = 0 (start of a line) the caret animates without stopping; anywhere else it is
            // stopped, and myRunnable restarts it after 5 s without further movement.
            if (x.toInt() == 0) {
                apngDrawable.setAutoPlay(true)
                apngDrawable.setLoopLimit(Integer.MAX_VALUE)
            } else {
                apngDrawable.stop()
                myRunnable()
            }
            // For example, x = 120 and y = 40 put the image at a left margin of 130 px and a top
            // margin of 40 px plus 10 dp.
            CommonUtils.setMargins(viewBinding.ivCursor,
                x.toInt() + 10,
                y.toInt() + DeviceUtils.dp2px(mContext, 10),
                0,
                0)
        }
    }

    /**
     * A positive first value becomes the bottom padding of the scroll view; a negative second
     * value is the overflow above the keyboard, so the view scrolls down by its absolute size.
     */
    private fun adjustScroll(one:Int,two:Int) {
        if(one>0){
            viewBinding.nsv.updatePadding(0,0,0,one)
        }
        if(two<0){
            viewBinding.nsv.smoothScrollBy(0, -two)
        }
    }

    /**
     * Sizes are read when the coroutine starts; if imeHeight is unknown, it waits 400 ms for the
     * keyboard and then measures it. The view is adjusted only when the messages or the scroll
     * view reach into the keyboard area.
     */
    private fun nsvScroll(){
        lifecycleScope.launch {
            val height = DensityUtils.getDisplayHeight(mContext)
            val topBarHeight =viewBinding.llTopBar.height
            val viewHeightNSV =viewBinding.nsv.height
            val llContent =viewBinding.llContent.height
            viewBinding.tvWarningTips.height
            if (imeHeight==null||imeHeight==0){
                delay(400)
                imeHeight =  WindowInsetsController.imeHeight(viewBinding.etMsg)
            }
            val bottom =if (scenes == "img")viewBinding.llGenerateImgBottom.height  + 20  else viewBinding.llWordsSize.height + 20
            // For example: display 2400, content 1500, top bar 200, keyboard 900 and bottom panel
            // plus 20 = 120 give surplusTop −320, so the view scrolls by 320; a 1100 px scroll
            // view gives surplusBottom 80, which becomes the bottom padding.
            val surplusTop = height - llContent - topBarHeight  - imeHeight!!  - bottom//输入框到顶部距离
            val surplusBottom = height - topBarHeight - viewHeightNSV  - imeHeight!!  - bottom//输入框到底部距离
            if(surplusTop <= 0 || surplusBottom<=0){
                withContext(Dispatchers.Main) {
                    adjustScroll(surplusBottom, surplusTop)
                }
            }
        }
    }

    /**
     * Turns one stream chunk into UI. Deep think in "chat" mode splits chunks into thinking text
     * and answer by the "<think>" and "</think>" markers; otherwise the first chunk opens a reply
     * view and later ones are appended until "[DONE]".
     */
    @SuppressLint("SetTextI18n")
    private fun addSSEBack(data :String,thinkTime:Long){
        viewBinding.tvStop.visibility =View.VISIBLE
        if(isDeepThink && scenes=="chat"){
            // A "<think>" chunk always opens a new reply view, so each deep-think answer gets its
            // own row.
            if(data.contains("<think>")){
                isThinking =true
                sseBackView = CustomerSSEBackView(this){text->
                    ClipboardUtils.copyText(this,text)
                    ToastUtil.showToast(this,getString(R.string.copy_success))
                }
                viewBinding.llContent.addView(sseBackView?.root,params)
            }else if(data.contains("</think>")){
                isThinking =false
                //保留1位小数
                val showTimeString = DecimalFormat("0.0").format(thinkTime/1000.0)
                // thinkTime is in milliseconds, so 2500 becomes "2.5" and 12000 becomes "12.0" in
                // the seconds label.
                sseBackView?.setThinkingText(getString(R.string.str_think_deep,showTimeString))
            }else if( data.contains("[DONE]")){
                viewBinding.llBottom.visibility = View.VISIBLE
                if (isNeedScroll){
                    viewBinding.etMsg.requestFocus()
                    CommonUtils.showInputMethod(this,viewBinding.etMsg)
                }
                getPosition()
                nsvScroll()
                isNeedScroll =true
                viewBinding.tvStop.visibility = View.GONE
                needStop =false
                currentStatus =-1
                sseBackView?.setCopyVisible(true)
            }
            // Only a chunk that is exactly "[DONE]" stops here; a chunk that merely contains it
            // was handled above and still goes on to be appended below.
            if(data=="[DONE]")
                return
            // During thinking, the "<think>" marker is removed and any text left in the same chunk
            // becomes thinking text; all other chunks are thinking text as they are.
            if(isThinking){
                when {
                    data.contains("<think>") ->{
                        if(data.replace("<think>","").isNotEmpty()){
                            sseBackView?.appendContent(data.replace("<think>",""),"")
                        }
                        return
                    }
                    else -> {
                        sseBackView?.appendContent(data,"")
                    }
                }
            }else{
                // A chunk with "</think>" carries both parts: the text before the marker is the
                // end of the thinking (with line breaks removed), and the text after it starts the
                // answer.
                if(data.contains("</think>")){
                    //开始生成答案
                    val parts = data.split("</think>")
                    val think = parts[0]
                    val answer = parts[1]
                    sseBackView?.appendContent(think.replace("\n",""),answer)
                    return
                }else{
                    sseBackView?.appendContent("",data)
                }
            }
        }else if(isFirstNotDeepThink){
            // The first chunk in this mode creates a view with no thinking section and then clears
            // the flag, so later chunks only append to it.
            sseBackView = CustomerSSEBackView(this){text->
                ClipboardUtils.copyText(this,text)
                ToastUtil.showToast(this,getString(R.string.copy_success))
            }
            viewBinding.llContent.addView(sseBackView?.root,params)
            sseBackView?.appendContent("",data)
            sseBackView?.setNotDeepThink()
            isFirstNotDeepThink =false
        }else{
            // The end marker restores the input bar, shows the copy action, and sets the flag
            // again so the next reply opens a new view.
            if(data=="[DONE]"){
                viewBinding.llBottom.visibility = View.VISIBLE
                if (isNeedScroll){
                    viewBinding.etMsg.requestFocus()
                    CommonUtils.showInputMethod(this,viewBinding.etMsg)
                }
                getPosition()
                nsvScroll()
                isNeedScroll =true
                viewBinding.tvStop.visibility = View.GONE
                needStop =false
                currentStatus =-1
                sseBackView?.setCopyVisible(true)
                isFirstNotDeepThink =true
                return
            }
            sseBackView?.appendContent("",data)
        }
        nsvScroll()
    }

    /**
     * After a stop request succeeds, the thinking label is reset and the input bar, focus and
     * caret come back, as after a finished reply.
     */
    override fun onConversionStopSuccess() {
        sseBackView?.setThinkingText(getString(R.string.str_think_deep_0))

        viewBinding.llBottom.visibility = View.VISIBLE
        if (isNeedScroll) {
            viewBinding.etMsg.requestFocus()
            CommonUtils.showInputMethod(this, viewBinding.etMsg)
        }
        getPosition()
        nsvScroll()
        isNeedScroll = true
        viewBinding.tvStop.visibility = View.GONE
        needStop = false
        currentStatus = -1
    }

    /**
     * For the four listed codes, the cursor is removed and a non-empty server message is shown as
     * the reply, or else the generic resend text for the mode. Any other code shows only the
     * generic text and leaves the cursor in place.
     */
    override fun sendContentError(errorCode: String, errorMsg: String?) {
        when (errorCode) {
            "500", "1001", "1004", "1005" -> {
                if (list[list.size - 1].content.isEmpty()){
                    viewBinding.llContent.removeView(cursorView.root)
                }
                if (!errorMsg.isNullOrEmpty()) {
                    addBack(errorMsg)
                } else {
                    if ("img" == scenes) {
                        addBack(getString(R.string.str_gpt_img_end_plz_resend))
                    } else {
                        addBack(getString(R.string.str_conversation_end_plz_resend))
                    }
                }
            }
            else -> {
                if ("img" == scenes) {
                    addBack(getString(R.string.str_gpt_img_end_plz_resend))
                } else {
                    addBack(getString(R.string.str_conversation_end_plz_resend))
                }
            }
        }
    }

    override fun endConversationSuccess() {
        finish()
    }

    override fun endConversationError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
        finish()
    }

    /**
     * Closes the loading dialog first. An empty list ends with a toast; otherwise the history
     * dialog for the mode is shown, unless it is already added, and gets its data after show.
     */
    override fun getHistorySuccess(list: List<GptModel.Data.Re>) {
        closeDialog()
        if (list.isEmpty()) {
            ToastUtil.showCenterToast(this, getString(R.string.str_no_data_now))
            return
        }
        if ("img" != scenes) {
            if (chatDialog.isAdded) {
                KLog.d(TAG, "chatDialog 已经添加")
            } else {
                chatDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
                chatDialog.setData(list)
                chatDialog.setScenes(scenes, cachedUser.groupId)
            }
        } else {
            if (chatImgDialog.isAdded) {
                KLog.d(TAG, "chatDialog 已经添加")
            } else {
                chatImgDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
                chatImgDialog.setData(list)
                chatImgDialog.setScenes(scenes, cachedUser.groupId)
            }
        }
    }

    override fun getHistoryError(errorMsg: String?) {
        closeDialog()
        ToastUtil.showCenterToast(this, errorMsg)
    }

    /**
     * Reopens the history dialog with refreshed titles only when the rename started there; a
     * rename from the popup just shows the toast.
     */
    override fun updateTitleSuccess() {
        if (isFromHistoryDialog) {
            chatDialog.refreshTitle()
            chatDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
            chatDialog.setScenes(scenes, cachedUser.groupId)
        }
        ToastUtil.showCenterToast(this, getString(R.string.str_rename_success))
    }

    override fun updateTitleError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
    }

    override fun updateImgTitleSuccess() {
        if (isFromHistoryDialog) {
            chatImgDialog.refreshImgTitle()
            chatImgDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
            chatImgDialog.setScenes(scenes, cachedUser.groupId)
        }
        ToastUtil.showCenterToast(this, getString(R.string.str_rename_success))
    }

    override fun updateImgTitleError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
    }


    /**
     * A delete starts a new conversation id; the rows, title and input are cleared only when
     * llContent has more than one child.
     */
    override fun deleteSuccess() {
        getNewConversationId()

        if(viewBinding.llContent.childCount>1){
            viewBinding.llContent.removeAllViews()
            titleName = ""
            viewBinding.etMsg.setText("")
            isNeedScroll = true
        }
    }

    override fun deleteError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
    }

    /**
     * Hands the URLs and size straight to addBackImages, which replaces the cursor with the
     * posters.
     */
    override fun generateImagesSuccess(urlList: MutableList<String>, size: String) {
        addBackImages(urlList, size)
    }

    /**
     * Shows the error, removes the cursor while the empty marker is last, and restores the input
     * bar, focus and caret.
     */
    override fun generateImagesError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
        if (list[list.size - 1].content.isEmpty()){
            viewBinding.llContent.removeView(cursorView.root)
        }
        viewBinding.llBottom.visibility = View.VISIBLE
        if (isNeedScroll) {
            viewBinding.etMsg.requestFocus()
            CommonUtils.showInputMethod(this, viewBinding.etMsg)
        }
        getPosition()
        nsvScroll()
        isNeedScroll = true
    }


    /**
     * The hardware back key is routed to onBackPressed and consumed, so the keyboard is closed
     * first there.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes the keyboard if it is showing, then leaves the screen through the normal back
     * handling.
     */
    override fun onBackPressed() {
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.toggleInputMethods(this)
        }
        super.onBackPressed()
    }

    /**
     * Closes the current conversation through the presenter and cancels any pending caret restart,
     * so the runnable cannot run after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        conversationId.let { presenter.closeConversation(it) }
        handler.removeCallbacks(delayedRunnable)
    }

    /**
     * Each caret move cancels the pending restart and schedules a new one 5000 ms later, so the
     * animation resumes only after five seconds with no movement.
     */
    private fun myRunnable() {
        handler.removeCallbacks(delayedRunnable)
        handler.postDelayed(delayedRunnable, 5000)
    }

    /**
     * Wires the popup's entries; every entry closes the popup before it acts.
     */
    override fun getChildView(view: View, layoutResId: Int) {
        ClickUtil.setOnClickListener(
            popMoreBinding.tvRename, popMoreBinding.tvDelete, popMoreBinding.tvHistory,
            popMoreBinding.tvNewOne, popMoreBinding.tvAiChat, popMoreBinding.tvAiAd,
            popMoreBinding.tvAiPoster, popMoreBinding.tvChatCustomer
        ) {
            // The listener lambda's argument is the clicked view, so each branch matches one menu
            // entry. The activity is always reached through this@CustomerGptActivity.
            when (it) {
                // 重命名
                popMoreBinding.tvRename -> {
                    popupWindowMore.dismiss()
                    isFromHistoryDialog = false
                    // Rename sends to the plain or the image endpoint depending on the mode, and
                    // changes titleName right when the dialog confirms, before the server replies.
                    ReNameDialog(this@CustomerGptActivity, titleName) {
                        if (scenes != "img") {
                            presenter.updateTitle(
                                it, conversationId, scenes, cachedUser.groupId
                            )
                        } else {
                            presenter.updateImgTitle(
                                it, conversationId, cachedUser.groupId
                            )
                        }
                        titleName = it
                    }.show(supportFragmentManager, "RENAME_DIALOG")
                }
                // 删除
                popMoreBinding.tvDelete -> {
                    popupWindowMore.dismiss()
                    // Delete asks for confirmation first, then calls the delete for the mode;
                    // deleteSuccess or deleteError handles the result.
                    DeleteDialog {
                        if (scenes != "img") {
                            presenter.delete(
                                conversationId, scenes, cachedUser.groupId
                            )
                        } else {
                            presenter.deleteImg(conversationId, cachedUser.groupId)
                        }
                        KLog.d(TAG, "删除")
                    }.show(supportFragmentManager, "deleteDialog")
                }
                // 获取历史会话
                popMoreBinding.tvHistory -> {
                    // The loading dialog opens before the request; getHistorySuccess and
                    // getHistoryError both close it.
                    startDialog(getString(R.string.dialog_load_message))
                    popupWindowMore.dismiss()
                    if (scenes != "img") {
                        presenter.getHistory(scenes, cachedUser.groupId)
                    } else {
                        presenter.getImgHistory(cachedUser.groupId)
                    }
                    if (KeyboardUtils.isSoftShowing(this@CustomerGptActivity)) {
                        KeyboardUtils.toggleInputMethods(
                            this@CustomerGptActivity
                        )
                    }
                }
                // 获取一个新会话
                popMoreBinding.tvNewOne -> {
                    popupWindowMore.dismiss()
                    // Starts a new conversation in the same mode, shows the mode bar again, and
                    // shows the input bar if a pending reply had hidden it.
                    viewBinding.llBtmAi.visibility = View.VISIBLE
                    //创建一个新会话
                    getNewConversationId()
                    if (viewBinding.llContent.childCount > 1) {
                        viewBinding.llContent.removeAllViews()
                        titleName = ""
                        viewBinding.etMsg.setText("")
                        isNeedScroll = true
                    }
                    if (viewBinding.llBottom.visibility != View.VISIBLE) {
                        viewBinding.llBottom.visibility = View.VISIBLE
                    }

                }
                // ai 对话
                popMoreBinding.tvAiChat -> {
                    // Switching mode from the menu hides the entry for the chosen mode and shows
                    // the other two; changeScenes sets the same entries again.
                    popupWindowMore.dismiss()
                    changeScenes("chat")

                    //更改菜单项状态
                    popMoreBinding.tvAiChat.visibility = View.GONE
                    popMoreBinding.viewAiChat.visibility = View.GONE
                    popMoreBinding.tvAiAd.visibility = View.VISIBLE
                    popMoreBinding.viewAiAd.visibility = View.VISIBLE
                    popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                    popMoreBinding.viewAiPoster.visibility = View.VISIBLE
                }
                // ai 广告
                popMoreBinding.tvAiAd -> {
                    popupWindowMore.dismiss()
                    changeScenes("ads")

                    //更改菜单项状态
                    popMoreBinding.tvAiChat.visibility = View.VISIBLE
                    popMoreBinding.viewAiChat.visibility = View.VISIBLE
                    popMoreBinding.tvAiAd.visibility = View.GONE
                    popMoreBinding.viewAiAd.visibility = View.GONE
                    popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                    popMoreBinding.viewAiPoster.visibility = View.VISIBLE

                }
                // ai 海报
                popMoreBinding.tvAiPoster -> {
                    popupWindowMore.dismiss()
                    changeScenes("img")

                    //更改菜单项状态
                    popMoreBinding.tvAiChat.visibility = View.VISIBLE
                    popMoreBinding.viewAiChat.visibility = View.VISIBLE
                    popMoreBinding.tvAiAd.visibility = View.VISIBLE
                    popMoreBinding.viewAiAd.visibility = View.VISIBLE
                    popMoreBinding.tvAiPoster.visibility = View.GONE
                    popMoreBinding.viewAiPoster.visibility = View.GONE

                }
                // ai 聊天 私信客户
                popMoreBinding.tvChatCustomer -> {
                    popupWindowMore.dismiss()
                    readyGo(SessionActivity::class.java)
                }
            }
        }
    }

    /**
     * 决定需要隐藏的item
     */
    private fun hideItem() {
        // The short menu, used when only one child or none is in llContent: only the history entry
        // stays, with no title, rename, delete or new-conversation entries.
        popMoreBinding.tvTitle.visibility = View.GONE
        popMoreBinding.viewTop.visibility = View.GONE
        popMoreBinding.tvRename.visibility = View.GONE
        popMoreBinding.tvDelete.visibility = View.GONE
        popMoreBinding.tvHistory.visibility = View.VISIBLE
        popMoreBinding.tvNewOne.visibility = View.GONE
    }

    /**
     * The full menu for a conversation with content: the title, rename, delete, history and
     * new-conversation entries are all shown.
     */
    private fun showItem() {
        popMoreBinding.tvTitle.visibility = View.VISIBLE
        popMoreBinding.viewTop.visibility = View.VISIBLE
        popMoreBinding.tvRename.visibility = View.VISIBLE
        popMoreBinding.tvDelete.visibility = View.VISIBLE
        popMoreBinding.tvHistory.visibility = View.VISIBLE
        popMoreBinding.tvNewOne.visibility = View.VISIBLE
    }


    /**
     * Runs on the main thread when a CustomerGptEvent is posted; it clears the input, sets the
     * hint for the event's mode, starts a new conversation and then adopts the event's scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CustomerGptEvent?) {
        if (event == null) return
        viewBinding.etMsg.setText("")
        if (event.scenes == "chat") {
            viewBinding.etMsg.hint = getString(R.string.str_i_want_ask)
        } else if (event.scenes == "ads") {
            viewBinding.etMsg.hint = getString(R.string.str_write_ad_chat)
        }
        ToastUtil.showCenterToast(
            this@CustomerGptActivity as Activity,
            getString(R.string.str_start_new_conversion)
        )
        // The rows are cleared only when llContent has more than one child, as in the other reset
        // paths.
        if (viewBinding.llContent.childCount > 1) {
            viewBinding.llContent.removeAllViews()
            titleName = ""
            isNeedScroll = true
        }
        getNewConversationId()
        scenes = event.scenes
        KLog.d(TAG, "scenes2:$scenes")
        chatDialog.setScenes(scenes, cachedUser.groupId)
    }

    /**
     * Switches the mode: the hint, the mode buttons, the bottom panel, the popup entries and the
     * deep-think toggle (shown only for "chat") are set, then the conversation is reset.
     */
    private fun changeScenes(scene: String) {
        when (scene) {
            "chat" -> {
                viewBinding.etMsg.hint = getString(R.string.str_i_want_ask)

                viewBinding.tvBtmAiChat.visibility = View.GONE
                viewBinding.tvBtmAiAd.visibility = View.VISIBLE
                viewBinding.tvBtmAiPoster.visibility = View.VISIBLE
                viewBinding.llGenerateImgBottom.visibility = View.GONE
                viewBinding.llWordsSize.visibility = View.INVISIBLE

                popMoreBinding.tvAiChat.visibility = View.GONE
                popMoreBinding.viewAiChat.visibility = View.GONE
                popMoreBinding.tvAiAd.visibility = View.VISIBLE
                popMoreBinding.viewAiAd.visibility = View.VISIBLE
                popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                popMoreBinding.viewAiPoster.visibility = View.VISIBLE

                viewBinding.llDeepThink.visibility = View.VISIBLE
            }

            "ads" -> {
                viewBinding.etMsg.hint = getString(R.string.str_write_ad_chat)

                viewBinding.tvBtmAiChat.visibility = View.VISIBLE
                viewBinding.tvBtmAiAd.visibility = View.GONE
                viewBinding.tvBtmAiPoster.visibility = View.VISIBLE
                viewBinding.llGenerateImgBottom.visibility = View.GONE
                viewBinding.llWordsSize.visibility = View.INVISIBLE

                popMoreBinding.tvAiChat.visibility = View.VISIBLE
                popMoreBinding.viewAiChat.visibility = View.VISIBLE
                popMoreBinding.tvAiAd.visibility = View.GONE
                popMoreBinding.viewAiAd.visibility = View.GONE
                popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                popMoreBinding.viewAiPoster.visibility = View.VISIBLE

                viewBinding.llDeepThink.visibility = View.GONE
            }

            "img" -> {
                viewBinding.etMsg.hint = getString(R.string.str_generate_poster_chat)

                viewBinding.tvBtmAiChat.visibility = View.VISIBLE
                viewBinding.tvBtmAiAd.visibility = View.VISIBLE
                viewBinding.tvBtmAiPoster.visibility = View.GONE
                viewBinding.llGenerateImgBottom.visibility = View.VISIBLE
                viewBinding.llWordsSize.visibility = View.INVISIBLE

                popMoreBinding.tvAiChat.visibility = View.VISIBLE
                popMoreBinding.viewAiChat.visibility = View.VISIBLE
                popMoreBinding.tvAiAd.visibility = View.VISIBLE
                popMoreBinding.viewAiAd.visibility = View.VISIBLE
                popMoreBinding.tvAiPoster.visibility = View.GONE
                popMoreBinding.viewAiPoster.visibility = View.GONE

                viewBinding.llDeepThink.visibility = View.GONE
            }
        }

        // Unlike the other resets, this clears llContent whatever its child count, and the new id
        // is made before scenes changes, so the closed conversation belongs to the old mode.
        ToastUtil.showCenterToast(
            this@CustomerGptActivity as Activity,
            getString(R.string.str_start_new_conversion)
        )
        viewBinding.llBtmAi.visibility = View.VISIBLE
        viewBinding.llBottom.visibility = View.VISIBLE
        viewBinding.llContent.removeAllViews()
        titleName = ""
        isNeedScroll = true
        getNewConversationId()
        scenes = scene
        KLog.d(TAG, "scenes2:$scene")
        viewBinding.etMsg.setText("")
        // Only the history dialog for the new mode gets the scene; "img" uses the image dialog.
        if (scenes != "img") {
            chatDialog.setScenes(scenes, cachedUser.groupId)
        } else {
            chatImgDialog.setScenes(scenes, cachedUser.groupId)
        }
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun dealClickAction(v: View) {

    }

    override fun onSSEEventClosed() {

    }


    override fun onConversionCloseSuccess() {

    }

    override fun onClick(view: View) {

    }

}
