/*
 * Shows a reply message whose text is typed out step by step by a ChatTextView2, with a cursor
 * image that follows the typing. setMsgData stores the text and time label, then calls initialize.
 * initialize wires the type events to callback and binds the text. Each typing step moves the
 * cursor to the current selection offset. When typing stops, the cursor is hidden and the time
 * label is shown only if it is non-empty. stop halts typing and reveals tvStop, while
 * appendContent feeds more text to the same view.
 */
package com.teldatro.im.view

import android.content.Context
import android.text.Layout
import android.view.View
import android.widget.EditText
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.teldatro.im.databinding.ItemCustomerBackBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.im.ChatTextView2

/**
 * callback receives -1 when typing starts, 0 on each typed step and 1 when typing stops.
 * longClickCallback gets the text from setMsgData; outputOverListener runs when the output ends.
 */
class CustomerBackView(val ctx: Context,
    val callback: (Int) -> Unit = {},
    val longClickCallback: (content: String) -> Unit ={},
    val clickCallback: () -> Unit ={},
    val outputOverListener: () -> Unit = {}
) : BaseCustomView<ItemCustomerBackBinding>(ctx) {
    // Read with !! in initialize and in the long-click handler, so initialize must not run before
    // setMsgData.
    private var content: String? = null
    private var mTimes: String? = null
    // Replaced by a new drawable on every getPosition call, which is each typing step.
    private lateinit var apngDrawable: APNGDrawable

    fun setMsgData(msg: String, times: String?) {
        content = msg
        mTimes = times
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {

        // Registered before bindText so that events raised once typing begins reach this listener.
        binding.tvContent1.setTypeListener(object : ChatTextView2.OnTypeListener{

            override fun onTypeStart() {
                callback(-1)
            }
            override fun onTyping() {
                callback(0)
                // The cast relies on tvContent1 being an EditText subtype; otherwise it throws
                // ClassCastException on every step.
                getPosition(binding.tvContent1 as  EditText)
            }

            override fun onTypeStop() {
                callback(1)
                outputOverListener()
                binding.ivCursor.visibility = View.GONE

                if (!mTimes.isNullOrEmpty()) {
                    binding.tvTimes.visibility = View.VISIBLE
                    binding.tvTimes.text = mTimes
                } else {
                    binding.tvTimes.visibility = View.GONE
                }
            }
        })
        // Throws if content is still null, which is the case when initialize is reached without
        // setMsgData.
        binding.tvContent1.bindText(content!!)

        binding.tvContent1.setOnClickListener {
            clickCallback()
        }

        binding.tvContent1.setOnLongClickListener {
            longClickCallback(content!!)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * 获取光标的位置
     */
    fun getPosition(editText: EditText) {
        // 获取光标所在位置
        val index: Int = editText.selectionStart
        val layout: Layout = editText.layout
        val line: Int = layout.getLineForOffset(index)
        // In android.text.Layout the ascent is negative, so baseline + ascent gives the top of the
        // line; for example, baseline 40 and ascent -30 give y = 10.
        val baseline: Int = layout.getLineBaseline(line)
        val ascent: Int = layout.getLineAscent(line)
        //光标所在位置 X
        val x = layout.getPrimaryHorizontal(index)
        //光标所在位置 Y
        val y: Int = baseline + ascent
        //拿到光标位置，设置自定义 view 显示
        val loader = AssetStreamLoader(mContext, "ic_cursor.png")
        apngDrawable = APNGDrawable(loader)
        binding.ivCursor.setImageDrawable(apngDrawable)
        // A freshly built drawable is checked here; a running one is stopped before the cursor is
        // positioned.
        if (apngDrawable.isRunning){
            apngDrawable.stop()
        }
        // The cursor's x and y are passed to CommonUtils.setMargins as its left and top margins,
        // with right and bottom set to 0.
        val ivCursor = binding.ivCursor
        // 给自定义 view 设置位置属性
        CommonUtils.setMargins(ivCursor, x.toInt(), y, 0, 0)
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }

    // Only stops the text view and shows tvStop; the onTypeStop handler decides the cursor's and
    // times label's visibility.
    fun stop(){
        binding.tvContent1.stop()
        binding.tvStop.visibility = View.VISIBLE
    }

    fun appendContent(content: String){
        binding.tvContent1.appendText(content)
    }
}
