/*
 * Shows chat text in an EditText without animation. bindText replaces the stored copy and the
 * field, then reports onTypeStop straight away. appendText extends the stored copy and rewrites
 * the whole field from it. stop only forwards onTypeStop to the listener.
 */
package com.teldatro.widget.im

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class ChatTextView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : EditText(context, attrs, defStyleAttr) {

    private var mTypeListener: OnTypeListener? = null
    private var currentText = ""

    fun setTypeListener(typeListener: OnTypeListener) {
        this.mTypeListener = typeListener
    }

    fun bindText(text: String) {
        currentText = text
        setText(text)
        mTypeListener?.onTypeStop()
    }

    fun appendText(text: String){
        // The stored copy is what grows, not the field's content, so anything typed into the field
        // is overwritten on the next append.
        currentText += text
        setText(currentText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    interface OnTypeListener {
        fun onTypeStart()

        fun onTypeStop()

        fun onTyping()
    }

    fun stop(){
        mTypeListener?.onTypeStop()
    }
    companion object {
        private const val TYPE_TIME_INTERVAL_SHORT = 50
        private const val TYPE_TIME_INTERVAL_LONG = 50
    }

}
