package com.teldatro.im.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.CustomerBackImagesView
import com.teldatro.im.view.CustomerBackView
import com.teldatro.im.view.CustomerCursorView
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import kotlinx.coroutines.launch

class CustomerGptActivity :
    BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(),
    ICustomerGPTView, CommonPopupWindow.ViewInterface {
    companion object {
        val TAG: String = CustomerGptActivity::class.java.simpleName
    }

    internal lateinit var viewBinding: ActivityCustomerBinding
    private var titleName = ""
    private var scenes = ""
    private var conversationId = ""
    private var currentGenerateWords = ""

    //装在回答内容和加载动画的LinearLayout
    private val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    var isNeedScroll = true
    var imeHeight: Int? = 0

    private var needStop = false  //用于标识是否需要停止输出
    private var list: MutableList<CustomerMessageModel> = mutableListOf()
    private lateinit var cursorView: CustomerCursorView
    private lateinit var backView: CustomerBackView
    private var currentStatus = 1

    private var isDeepThink = true  // 是否启用深度思考 默认开启
    private var currentStyle: String = "" // 海报风格
    private var currentRatio: String = "" // 海报比例

    private fun setClosedNsvHeight() {
        // With no keyboard, only the top bar and a fixed 130dp are reserved, e.g. 2000 - 150 - 390
        // = 1460px at 3x.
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
        // The chat area fills the screen minus the top bar, the keyboard and the bottom controls.
        // The "img" scene reserves llBtmAi, other scenes reserve llWordsSize, each plus 15dp.
        // Example at 3x density: 2000 - 150 - 800 - (200 + 45) = 805px.
        val height = DensityUtils.getDisplayHeight(mContext) - viewBinding.llTopBar.height - imeHeight!! - (if (scenes == "img") viewBinding.llBtmAi.height + DensityUtils.dip2px(this, 15f) else viewBinding.llWordsSize.height + DensityUtils.dip2px(this, 15f))
        val params = viewBinding.nsv.layoutParams
        KLog.d(TAG, "自适应高度：$height")
        params.height = height
        viewBinding.nsv.layoutParams = params
    }

    private fun sendContent(contents: String) {
        // The first message sent becomes the title.
        if (titleName.isEmpty()) {
            titleName = contents
        }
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
            // Kept so the image reply can show the prompt it was generated from.
            currentGenerateWords = contents
        } else {
            presenter.sendContentSSE(contents, scenes, conversationId, cachedUser.groupId, isDeepThink)
        }
    }

    private fun addCursor() {
        cursorView = CustomerCursorView(this)
        cursorView.setMsgData("", scenes)
        viewBinding.llContent.addView(cursorView.root, params)
        isNeedScroll = true
        nsvScroll()
        // currentStatus is 1 while the cursor shows, 2 once an answer view is added, and -1 when
        // its output ends.
        currentStatus = 1
        // Clearing the flag keeps a stop request from an earlier answer from halting the new one.
        needStop = false
        viewBinding.tvStop.visibility = View.GONE
    }

    private fun addBack(content: String) {
        viewBinding.tvStop.visibility = View.VISIBLE
        backView = CustomerBackView(
            this@CustomerGptActivity,
            getBackViewListener = {
                when (it) {
                    -1 -> isNeedScroll = true
                    // Code 0 is reported while output is in progress. A pending stop request is
                    // applied on the next such callback.
                    0 -> {
                        nsvScroll()
                        if (needStop) {
                            backView.stop()
                        }
                    }
                    // Code 1 ends the answer: it restores the input bar, hides the stop button and
                    // clears the stop flag so the next answer is not cut short.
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
            onCopyListener = {
                ClipboardUtils.copyText(this@CustomerGptActivity, it)
                ToastUtil.showToast(this@CustomerGptActivity, getString(com.teldatro.im.R.string.copy_success))
            },
            outputOverListener = {
                if (KeyboardUtils.isSoftShowing(this)) {
                    KeyboardUtils.toggleInputMethods(this) // 键盘收起
                }
            }
        )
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
        // The loading cursor is removed only while the last message still has empty content, so
        // the poster images take the cursor's place in the list.
        if (list[list.size -1].content.isEmpty()) {
            viewBinding.llContent.removeView(cursorView.root)
        }
        val imgBackView = CustomerBackImagesView(
            this,
            clickImgListener = { imgList, position ->
                val bundle = Bundle()
                var imgUrlListStr = ""
                imgList.forEach {
                    // Image URLs are joined with a trailing comma, which is then cut off, e.g.
                    // ["a", "b"] gives "a,b,", then "a,b". The preview screen receives them as
                    // that single string.
                    imgUrlListStr += "$it,"
                }
                imgUrlListStr = imgUrlListStr.substring(0, imgUrlListStr.length - 1)
                bundle.putString("GENERATE_IMAGE_LIST", imgUrlListStr)
                bundle.putInt("GENERATE_IMAGE_POSITION", position)
                readyGo(GenerateImagePreviewActivity::class.java, bundle)
            },
            onWordsClick = {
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

}
