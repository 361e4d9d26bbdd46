package com.teldatro.im.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.databinding.PopWindowMoreBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.CustomerMeView
import com.teldatro.im.view.MyEditText
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.keyboard.hideSoftInput
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import kotlinx.coroutines.launch

/**
 * This is the chat screen. It reports to ICustomerGPTView and builds the content of the "more"
 * popup through CommonPopupWindow.ViewInterface.
 */
class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(), ICustomerGPTView,
    CommonPopupWindow.ViewInterface {
    /**
     * This is set by onKeyboardOpen and cleared by onKeyboardClose.
     */
    private var currentKeyboardShow = false
    private var needStop = false
    private lateinit var popMoreBinding: PopWindowMoreBinding
    private lateinit var popupWindowMore: CommonPopupWindow
    private var ratioShow = false
    private var styleShow = false
    lateinit var viewBinding: ActivityCustomerBinding
    /**
     * One LayoutParams instance is shared by every message view added to llContent.
     */
    private val params: ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var scenes = ""
    private var conversationId = ""
    var isNeedScroll = true
    private var titleName = ""
    /**
     * A null or zero value means no keyboard height is known yet.
     */
    var imeHeight: Int? = 0
    private var isFirstNotDeepThink = true
    private var isDeepThink = true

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
            when (this) {
                viewBinding.ivBack -> {
                    onBackPressed()
                }

                viewBinding.ivMore -> {
                    // The more button is ignored while llBottom is not visible.
                    if (viewBinding.llBottom.visibility != View.VISIBLE) {
                        return@setOnClickListener
                    }
                    // Whether showItem or hideItem runs depends only on llContent having more than
                    // one child.
                    if (viewBinding.llContent.childCount > 1) {
                        showItem()
                    } else {
                        hideItem()
                    }
                    KeyboardUtils.hideSoftKeyBoard(this@CustomerGptActivity, viewBinding.etMsg)
                    // The popup opens 100 ms after the keyboard is asked to hide. Its title is
                    // refreshed from titleName at that moment.
                    postDelayed({
                        popMoreBinding.tvTitle.text = titleName
                        popupWindowMore.showAsDropDown(viewBinding.ivMore)
                    }, 100)

                    // Opening the popup closes both pickers and puts both chips back to their
                    // plain style.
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
                    // The style and ratio pickers exclude each other. Opening one always closes
                    // the other and resets its chip.
                    viewBinding.rvRatio.visibility = View.GONE
                    viewBinding.llPicRatio.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
                    viewBinding.ivPicRatio.setBackgroundResource(R.drawable.ic_sort_chat_pic)
                    viewBinding.tvPicRatio.setTextColor(ContextCompat.getColor(this@CustomerGptActivity, R.color.text_333333))
                    ratioShow = false

                    // This branch reads the old styleShow value. The flag is flipped only after
                    // the branch.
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

                viewBinding.tvStop -> {
                    // The flag is set before the stop request is made.
                    needStop = true
                    presenter.conversationStop(conversationId)
                }

                viewBinding.llDeepThink -> {
                    if (isDeepThink) {
                        isDeepThink = false
                        // Both directions of the toggle reset isFirstNotDeepThink to true.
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

        // Sending only works while llBottom is visible. Text that is blank after trimming gets a
        // toast instead, but the untrimmed text is what gets shown, sent and listed.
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
                                    // The second callback only closes the keyboard if it is
                                    // currently showing.
                                    if (KeyboardUtils.isSoftShowing(this)) {
                                        KeyboardUtils.toggleInputMethods(this)
                                    }
                                })
                            msgView.setMsgData(v.text.toString())
                            viewBinding.llContent.addView(msgView.root, params)
                            sendContent(v.text.toString())
                            addList(v.text.toString())
                            // llBottom stays INVISIBLE after a send. This blocks further sends and
                            // the more button until it is shown again.
                            viewBinding.llBottom.visibility = View.INVISIBLE
                            hideSoftInput(this@CustomerGptActivity)
                            addCursor()
                            // An empty entry is added right after the user's text.
                            addList("")
                            // The field is cleared last because the steps above read v.text.
                            // Clearing it also fires afterTextChanged, which resets the counter.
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
            // Every editor action is reported as handled, including ones that do nothing here.
            true
        }

        viewBinding.nsv.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The gap is the scroll view's height minus the height of its content. With a
                    // 1600 px view and 1300 px of content the gap is 300, which is over 200, so a
                    // tap opens the keyboard. With 1800 px of content the gap is -200, so a tap
                    // closes an open keyboard. A gap from 0 to 200 leaves the keyboard as it is.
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
            // Returning false lets the scroll view still receive the touch and scroll.
            false
        }

        viewBinding.nsv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                KLog.d(TAG, "手势上滑")
            } else if (scrollY < oldScrollY) {
                KLog.d(TAG, "手势下滑")
            }
            // Any scroll movement, up or down, sets isNeedScroll back to true.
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

            // The length cap is reassigned on every change from the current scene. The "img" scene
            // allows 500 characters, and every other scene allows 5000. Each cap has its own
            // counter view.
            override fun afterTextChanged(s: Editable?) {
                getPosition()
                // "img" is the scene that the poster tab passes to changeScenes.
                if (scenes == "img") {
                    viewBinding.etMsg.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
                    viewBinding.tvNumberOfWords.text = getString(R.string.str_limit_length_500, s?.length)
                } else {
                    viewBinding.tvWordsSize.text = getString(R.string.str_limit_length_5000, s?.length)
                    viewBinding.etMsg.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5000))
                }
            }
        })

        viewBinding.etMsg.setOnChangedListener(object : MyEditText.OnChangedListener {
            // edittext选择区域变化的回调方法
            override fun selectChanged(selStart: Int, selEnd: Int) {
                KLog.d(TAG, "selStart:$selStart;;;selEnd:$selEnd")
                getPosition()
            }
        })

        viewBinding.etMsg.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewBinding.etMsg.hasFocus()) {
                        nsvScroll()
                    }
                }
            }
            // Returning false keeps the EditText's own touch handling, so focus and cursor
            // placement still work.
            false
        }

        KeyboardUtils.createKeyboardState(viewBinding.etMsg, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardOpen() {
                KLog.d(TAG, "键盘显示")
                // Only the first open in a show/hide cycle resizes and animates. Repeated open
                // callbacks are ignored until onKeyboardClose clears the flag.
                if (!currentKeyboardShow) {
                    // A null or zero imeHeight skips the slide-up. Only the height change runs,
                    // launched in lifecycleScope.
                    if (imeHeight == null || imeHeight == 0) {
                        lifecycleScope.launch {
                            setNsvHeight()
                        }
                    } else {
                        setNsvHeight()
                        // Four bottom views slide up by the keyboard height over 200 ms.
                        // onKeyboardClose slides them back over 100 ms.
                        CommonUtils.translationY(viewBinding.llGenerateImgBottom, 0f, -imeHeight!!.toFloat(), 200)
                        CommonUtils.translationY(viewBinding.llWordsSize, 0f, -imeHeight!!.toFloat(), 200)
                        CommonUtils.translationY(viewBinding.rvStyle, 0f, -imeHeight!!.toFloat(), 200)
                        CommonUtils.translationY(viewBinding.rvRatio, 0f, -imeHeight!!.toFloat(), 200)
                    }
                }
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
                if ("img" == scenes) {
                    viewBinding.llGenerateImgBottom.visibility = View.VISIBLE
                    viewBinding.llWordsSize.visibility = View.INVISIBLE
                } else {
                    viewBinding.llGenerateImgBottom.visibility = View.INVISIBLE
                    // On close in a scene other than "img", both bars are hidden. On open in the
                    // same scene, llWordsSize is shown.
                    viewBinding.llWordsSize.visibility = View.INVISIBLE
                }
                currentKeyboardShow = false
            }
        }, this)
    }

    companion object {
        val TAG: String = CustomerGptActivity::class.java.simpleName
    }
}
