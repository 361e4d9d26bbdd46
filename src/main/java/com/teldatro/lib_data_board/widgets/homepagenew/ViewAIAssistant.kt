/*
 * Shows an assistant entry view with an animated APNG background loaded from the asset
 * "chat_bg.png". Taps on the tip area are passed to the registered AIAssistantListener unless
 * CommonUtils.isFastRepeatClick(600) reports a fast repeat.
 */
package com.teldatro.lib_data_board.widgets.homepagenew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ViewAiAssistantBinding
import com.teldatro.utils.CommonUtils

class ViewAIAssistant : LinearLayout {

    lateinit var binding: ViewAiAssistantBinding

    var listener: AIAssistantListener ?= null

    /**
     * Every constructor runs initView, so binding is assigned before any caller can reach it.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }
    /**
     * Has the same effect as assigning the public listener property directly, and a later call
     * replaces the earlier listener.
     */
    fun setClickListener(listener: AIAssistantListener){
        this.listener = listener
    }
    private fun initView(context: Context) {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout, and bind wraps that inflated hierarchy.
        binding = ViewAiAssistantBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_ai_assistant, this, true)
        )
        val loader = AssetStreamLoader(context, "chat_bg.png")
        val drawable = APNGDrawable(loader)
        binding.ivBg.setImageDrawable(drawable)
        binding.llAssistantTip.setOnClickListener {
            // When no listener is set, a tap that passes the repeat check does nothing.
            if (!CommonUtils.isFastRepeatClick(600)) {
                listener?.let {
                    it.onCallBack()
                }
            }
        }
    }

    interface AIAssistantListener {
        fun onCallBack()
    }
}
