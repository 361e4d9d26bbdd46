/*
 * Shows a string in an EditText one character at a time, as if it were being typed. bindText
 * clears the field, creates a fresh ValueAnimator that counts from 0 to length-1, and starts it.
 * On each update, the characters the field does not yet show are appended. The listener hears
 * start, per-append and stop events, and release cancels a running animator when typing ends or
 * the view is detached.
 */
package com.teldatro.widget.im

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class ChatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : EditText(context, attrs, defStyleAttr) {

    private var mTypeListener: OnTypeListener? = null
    private var mText: String? = null
    private var mTextLength: Int = 0
    private var mAnimatorTypeText: ValueAnimator? = null

    init {
        initView()
    }

    private fun initView() {
        release()

        mAnimatorTypeText = ValueAnimator()

        mAnimatorTypeText!!.addUpdateListener { animation ->
            val index = animation.animatedValue as Int
            // The gap is measured from the field's current length to the animated index, so a
            // skipped frame is caught up: with 3 characters shown and an index of 6, characters 3
            // through 6 are appended in one step.
            if (text.length - 1 < index) {
                if (index == 0) {
                    mTypeListener?.onTypeStart()
                }

                val subStr = mText!!.substring(text.length, index + 1)
                append(subStr)
                mTypeListener?.onTyping()
            }

            // On the last index, the view reports stop and cancels the animator, which is still
            // running inside its own update callback.
            if (index >= mTextLength - 1) {
                mTypeListener?.onTypeStop()
                release()
            }
        }
    }

    fun setTypeListener(typeListener: OnTypeListener) {
        this.mTypeListener = typeListener
    }

    fun release() {
        if (mAnimatorTypeText != null) {
            // Only a running animator is cancelled and dropped; a finished one stays referenced
            // until initView replaces it.
            if (mAnimatorTypeText!!.isRunning) {
                mAnimatorTypeText!!.cancel()
                mAnimatorTypeText = null
            }
        }

    }

    fun bindText(text: String) {
        setText("")
        initView()
        mTextLength = text.length
        mText = text
        mAnimatorTypeText!!.setIntValues(0, mTextLength - 1)
        // Texts longer than 100 characters get 100 ms per character, and shorter ones get 150 ms:
        // 20 characters take 3000 ms, while 200 take 20000 ms.
        if (mTextLength > TYPE_TIME_INTERVAL_SHORT) {
            mAnimatorTypeText!!.duration = mTextLength.toLong() * TYPE_TIME_INTERVAL_SHORT
        } else {
            mAnimatorTypeText!!.duration = mTextLength.toLong() * TYPE_TIME_INTERVAL_LONG
        }
        mAnimatorTypeText!!.start()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    interface OnTypeListener {
        fun onTypeStart()

        fun onTypeStop()

        fun onTyping()
    }

    companion object {
        private const val TYPE_TIME_INTERVAL_SHORT = 100
        private const val TYPE_TIME_INTERVAL_LONG = 150
    }

}
