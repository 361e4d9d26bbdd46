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

class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(), ICustomerGPTView,
    CommonPopupWindow.ViewInterface {

    companion object {

        val TAG = CustomerGptActivity::class.java.simpleName

    }

    //view控件绑定
    lateinit var viewBinding: ActivityCustomerBinding

    private lateinit var popMoreBinding: PopWindowMoreBinding

    private var isFromHistoryDialog = false

    private lateinit var chatDialog: ChatHistoryDialog
    private lateinit var chatImgDialog: ChatImgHistoryDialog
    private var popupWindowMore: CommonPopupWindow? = null

    private var backView: CustomerBackView? = null
    private var sseBackView: CustomerSSEBackView? = null
    private var cursorView: CustomerCursorView? = null

    private var currentKeyboardShow = false
    private var needStop = false
    private var styleShow = false
    private var ratioShow = false

    private var currentStyle = ""
    private var styleKey: MutableList<String> = ArrayList()
    private var styleNames: MutableList<String> = ArrayList()
    private var currentRatio = ""
    private var ratioKey: MutableList<String> = ArrayList()
    private var ratioNames: MutableList<String> = ArrayList()
    private var currentGenerateWords = ""
    private val params: ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var scenes = ""
    private var conversationId = ""
    var isNeedScroll = true
    private var titleName = ""
    private var list: MutableList<CustomerMessageModel> = ArrayList()
    var imeHeight: Int? = 0

    private var currentStatus = 1

    private var isThinking = true
    private var isFirstNotDeepThink = true
    private var isDeepThink: Boolean = true

    /**
     * Bound to the main looper, so the posted runnable touches the drawable on the UI thread.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = Runnable {
        // 启动 APNGDrawable 动画
        apngDrawable.start()
        // 设置 APNGDrawable 自动播放
        apngDrawable.setAutoPlay(true)
        // 设置循环次数无限循环
        apngDrawable.setLoopLimit(Int.MAX_VALUE)
    }

    private lateinit var apngDrawable: APNGDrawable

    override fun provideViewBindingView(): View {
        viewBinding = ActivityCustomerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun createPresenter(): ICustomerPresenter {
        return ICustomerPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WDZBuriedPointManager.getInstance().addPoint(
            this,
            StatisticModuleNameId.BP_AI_CHAT.pageId,
            StatisticModuleNameId.BP_AI_CHAT.pageName,
            BuriedPointEventType.Common
        )
    }

    override fun initViews() {
        //状态栏占位
        CommonUtils.setMargins(viewBinding.llTopBar, 0, StatusBarUtils.statusBarHeight, 0, 0)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        StatusBarUtils.setStatusBarLightMode(this, true)

        viewBinding.etMsg.apply {
            this.imeOptions = EditorInfo.IME_ACTION_SEND
            // Turning off horizontal scrolling with unlimited lines lets long input wrap onto new
            // lines while the IME still shows a send action.
            this.setHorizontallyScrolling(false)
            this.maxLines = Int.MAX_VALUE
        }

        viewBinding.etMsg.requestFocus()
        CommonUtils.showInputMethod(this, viewBinding.etMsg)


        // The cursor animation is read from assets. A loop limit of Int.MAX_VALUE keeps it
        // repeating.
        apngDrawable = APNGDrawable(AssetStreamLoader(mContext, "ic_cursor.png"))
        viewBinding.ivCursor.setImageDrawable(apngDrawable)
        apngDrawable.setAutoPlay(true)
        apngDrawable.setLoopLimit(Int.MAX_VALUE)

        val user = LoginUtils.getCachedUser()
        ImageLoader.loadCircle(
            this, user?.thumbUrl,
            viewBinding.sivAvatarMe, R.drawable.my_face
        )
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



        // These callbacks run in order for rename, no data, delete, load start and load end.
        chatDialog = ChatHistoryDialog(
            this,
            { conversationId, title ->
                isFromHistoryDialog = true
                chatDialog.dismiss()
                ReNameDialog(
                    this,
                    title
                ) {
                    // This conversationId is the lambda parameter, the conversation being renamed,
                    // not the field of the open chat.
                    presenter.updateTitle(it, conversationId, scenes, cachedUser.groupId)
                }.show(supportFragmentManager, "RENAME_DIALOG")

                // Toggling flips the keyboard state, so it is only called when the keyboard is
                // hidden.
                if (!KeyboardUtils.isSoftShowing(this))
                    KeyboardUtils.toggleInputMethods(this)
            }, {
                ToastUtil.showCenterToast(this, getString(R.string.str_no_data_now))
            }, {
                // Deleting the open conversation starts a fresh one. Other deletions leave the
                // screen as it is.
                if (it == conversationId) {
                    //当前会话
                    getNewConversationId()
                    // The chat is cleared and the title reset only when the content holds more
                    // than one child.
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
        // The history dialogs cannot be closed with back or an outside touch.
        chatDialog.setCancelable(false)


        chatImgDialog = ChatImgHistoryDialog(
            this,
            { url, position ->
                val bundle: Bundle = Bundle()
                KLog.d(TAG, url)
                // The url is a JSON list. It is rejoined as a comma list, e.g. ["a","b"] builds
                // "a,b," and the last comma is cut to give "a,b".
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


        getNewConversationId()


        // For any scenes value other than "chat" or "ads", the hint from the layout stays.
        if (scenes == "chat") {
            viewBinding.etMsg.hint = getString(R.string.str_i_want_ask)
        } else if (scenes == "ads") {
            viewBinding.etMsg.hint = getString(R.string.str_write_ad_chat)
        }


        nsvScroll()


        setStyleAdapter()
        setRatioAdapter()

        // Default style and ratio keys come from string resources, so they match the keys used by
        // the adapters.
        currentStyle = getString(R.string.str_default_key)

        // 生图
        currentRatio = getString(R.string.str_img_ratio_9_16_key)

        setClosedNsvHeight()


        viewBinding.llGenerateImgBottom.visibility = View.GONE
        // Both counters start at zero, against limits of 500 and 5000.
        viewBinding.tvNumberOfWords.text = getString(R.string.str_limit_length_500, 0)
        viewBinding.tvStop.visibility = View.GONE
        // INVISIBLE rather than GONE, so the row keeps its space and the layout does not shift
        // when it appears.
        viewBinding.llWordsSize.visibility = View.INVISIBLE
        viewBinding.tvWordsSize.text = getString(R.string.str_limit_length_5000, 0)
    }

}
