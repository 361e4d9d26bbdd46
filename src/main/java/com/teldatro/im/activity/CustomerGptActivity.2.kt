package com.teldatro.im.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.im.R
import com.teldatro.im.adapter.RatioAdapter
import com.teldatro.im.adapter.StyleAdapter
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.model.im.RatioModel
import com.teldatro.model.im.StyleModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(), ICustomerGPTView, CommonPopupWindow.ViewInterface {

    companion object {
        private val TAG: String = CustomerGptActivity::class.java.simpleName
    }

    private var ratioShow = false
    private var styleShow = false
    private lateinit var viewBinding: ActivityCustomerBinding
    private var styleNames: MutableList<String> = mutableListOf()
    private var styleKey: MutableList<String> = mutableListOf()
    private var currentStyle = ""
    private var ratioNames: MutableList<String> = mutableListOf()
    private var ratioKey: MutableList<String> = mutableListOf()
    private var currentRatio = ""
    private var scenes = ""    //业务场景
    private var conversationId = ""

    /**
     * 初始化款式列表数据
     */
    private fun setStyleAdapter() {
        // styleKey, styleNames and img are parallel lists: the adapter position picks the key, the
        // label and the picture at the same index, so all three must keep the same order and
        // length.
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
        // styleNames is replaced here, while styleKey and ratioKey are only appended to.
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
        // Only the first style is marked as selected when the list is shown.
        mList.add(StyleModel(img[0], styleNames[0], true))
        mList.add(StyleModel(img[1], styleNames[1], false))
        mList.add(StyleModel(img[2], styleNames[2], false))
        mList.add(StyleModel(img[3], styleNames[3], false))
        mList.add(StyleModel(img[4], styleNames[4], false))
        mList.add(StyleModel(img[5], styleNames[5], false))
        mList.add(StyleModel(img[6], styleNames[6], false))
        mList.add(StyleModel(img[7], styleNames[7], false))
        mList.add(StyleModel(img[8], styleNames[8], false))

        // Picking a style stores its key and shows its name in the collapsed row. Clearing
        // styleShow keeps the flag in step with the hidden list.
        val mAdapter = StyleAdapter(this) { position ->
            currentStyle = styleKey[position]
            viewBinding.rvStyle.visibility = View.GONE
            viewBinding.llDefaultStyle.setBackgroundResource(R.drawable.bg_radius_12_border_half_1_white)
            viewBinding.ivDefaultStyle.setBackgroundResource(R.drawable.ic_sort_chat_pic)
            viewBinding.tvDefaultStyle.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            viewBinding.tvDefaultStyle.text = styleNames[position]
            styleShow = false
        }
        // Four columns lay out the nine styles as rows of 4, 4 and 1.
        val manager = GridLayoutManager(this, 4)
        viewBinding.rvStyle.layoutManager = manager
        viewBinding.rvStyle.adapter = mAdapter
        mAdapter.submitList(mList)
    }

    /**
     * 初始化比例列表数据
     */
    private fun setRatioAdapter() {
        // ratioKey and ratioNames are matched by index, like the style lists. The order here is
        // the order of the adapter positions.
        ratioKey.add(getString(R.string.str_img_ratio_9_16_key))
        ratioKey.add(getString(R.string.str_img_ratio_16_9_key))
        ratioKey.add(getString(R.string.str_img_ratio_1_1_key))
        ratioNames.add(getString(R.string.str_img_ratio_9_16))
        ratioNames.add(getString(R.string.str_img_ratio_16_9))
        ratioNames.add(getString(R.string.str_img_ratio_1_1))
        var mList: MutableList<RatioModel> = mutableListOf()
        // The 9:16 entry is shown as selected when the list opens.
        mList.add(RatioModel(ratioNames[0], true))
        mList.add(RatioModel(ratioNames[1], false))
        mList.add(RatioModel(ratioNames[2], false))
        // Picking a ratio stores its key, collapses the list and shows its name. ratioShow is
        // cleared to match the hidden list.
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

    private fun getNewConversationId() {
        // An empty id means no conversation has been opened yet. Otherwise the previous one is
        // closed before its id is replaced.
        if (conversationId.isNotEmpty()) {
            presenter.closeConversation(conversationId)
        }
        // The id is the cached user id and the current epoch millis joined by "_", for example
        // "42_1000".
        conversationId = "${LoginUtils.getCachedUserId()}_${System.currentTimeMillis()}"
    }

    /**
     * 聊天记录内容信息
     */
    var list: MutableList<CustomerMessageModel> = mutableListOf()

    override fun getIntentData(bundle: Bundle?) {
        //业务场景
        scenes = bundle?.getString("SCENE_TYPE")!!
        KLog.d(TAG, "scenes:$scenes")
    }

    private fun addList(str: String) {
        list.add(CustomerMessageModel(str, 0))
    }
}
