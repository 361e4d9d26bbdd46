/*
 * Shows one reply received over SSE as an expandable thinking section (tvThink) above the answer
 * text (tvContent1). Callers stream text in through appendContent and call stop when the reply
 * ends, which shows the stop marker. setThinkingText, setCopyVisible and setNotDeepThink adjust
 * the header label, the copy icon and the layout. Tapping the thinking label or the arrow toggles
 * the thinking text, and the copy icon hands the answer text to longClickCallback.
 */
package com.teldatro.im.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerSseBackBinding
import com.teldatro.ui.base.BaseCustomView
import com.socks.library.KLog

/**
 *通过SSE接收返回的内容
 */
class CustomerSSEBackView(val ctx: Context, val longClickCallback:(content:String)->Unit={}) : BaseCustomView<ItemCustomerSseBackBinding>(ctx) {


    init {
        initialize()
    }


    override fun provideLayoutResourceID(): Int  = -1

    override fun initialize() {

        KLog.d("CustomerSSEBackView","initialize=========")
        // Paints the thinking label with a horizontal gradient between the two resource colors;
        // the shader is set once, when the view is built.
        setTextViewGradient(binding.tvThinking, ContextCompat.getColor(ctx, R.color.color_FFFF8200), ContextCompat.getColor(ctx, R.color.color_FF9994FF))

        binding.tvThinking.setOnClickListener {
            showExpand()
        }

        binding.ivCloseExpand.setOnClickListener {
            showExpand()
        }

        binding.ivCopy.setOnClickListener {
            longClickCallback.invoke(binding.tvContent1.text.toString())
        }
    }

    /**
     * 展开/收起思考内容
     */
    private fun showExpand(){

        // The visibility of tvThink is itself the expand state, so no separate flag is kept, and
        // the arrow icon is swapped to match it.
        if (binding.tvThink.visibility == View.VISIBLE){
            binding.tvThink.visibility = View.GONE
            binding.ivCloseExpand.setImageResource(R.drawable.ic_chat_down_arrow)
        }else{
            binding.tvThink.visibility = View.VISIBLE
            binding.ivCloseExpand.setImageResource(R.drawable.ic_chat_up_arrow)
        }
    }

    /**
     * 设置文本内容渐变
     */
    private fun setTextViewGradient(textView: TextView, startColor: Int, endColor: Int) {
        val paint = textView.paint
        // 计算文本的宽度
        val textWidth = textView.textSize * textView.text.length
        // 创建LinearGradient，使用ARGB颜色
        val gradient = LinearGradient(
            0f, 0f, textWidth, 0f,
            startColor, endColor, // 渐变的颜色
            Shader.TileMode.CLAMP
        )
        // 将渐变应用到文本的画笔
        paint.setShader(gradient)
    }

    override fun dealClickAction(v: View) {
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {


    }

    /**
     *结束思考
     */
    fun stop(){
        binding.tvStop.visibility = View.VISIBLE
    }

    /**
     * 拼接思考和内容
     */
    fun appendContent(think: String,content:String){
        // Empty chunks are skipped, and non-empty ones are appended so earlier streamed text stays
        // in place.
        if (think.isNotEmpty()) binding.tvThink.append(think)
        if (content.isNotEmpty()) binding.tvContent1.append(content)

    }

    fun setThinkingText(text:String){
        binding.tvThinking.text = text
    }

    fun setCopyVisible(isVisible: Boolean) {
        // The icon shows only when it is asked for and the answer already has text, so an empty
        // reply never offers a copy.
        binding.ivCopy.visibility =  if (isVisible && binding.tvContent1.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setNotDeepThink(){
        binding.tvThinking.visibility = View.GONE
        binding.tvThink.visibility = View.GONE
        binding.ivCloseExpand.visibility = View.GONE
        var conLayout = binding.tvContent1.layoutParams as ConstraintLayout.LayoutParams
        // With the thinking views gone, the gone-margin is dropped so the answer sits at the top;
        // the params are set back so the view applies them.
        conLayout.goneTopMargin = 0
        binding.tvContent1.layoutParams = conLayout
    }
}
