/*
 * Shows text in an inflated child layout, clipped to a fixed number of lines, with an arrow image
 * shown only when the text is longer than that. setText stores the wanted open state, and
 * calculateExpand applies it again on every measure pass, because the text view reports its line
 * count only after it has been laid out. toggle flips that state by setting the height directly.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.teldatro.train.R

class ExpandableTextView : LinearLayoutCompat {

    /**
     * Lines kept when folded; text of this many lines or fewer hides the arrow.
     */
    private val foldLines = 4 // 折叠时显示的行数

    private val mContext: Context

    private var lineCounts = 0
    private var isOpen = false

    private lateinit var mTextView: AppCompatTextView
    private lateinit var mOpenBtn: AppCompatImageView

    constructor(context: Context) : super(context) {
        mContext = context
        findView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        findView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        findView()
    }

    private fun findView() {
        LayoutInflater.from(mContext)
            .inflate(R.layout.layout_expand_text_view, this).apply {
                mTextView = findViewById(R.id.tv_content)
                mOpenBtn = findViewById(R.id.iv_expand)
            }
    }

    /**
     * Returns the new open state and changes nothing while the cached count fits in the fold. With
     * a 20px line height and 6 lines, folding gives 80px and opening gives 120px.
     */
    fun toggle(): Boolean {
        if (lineCounts > foldLines) {
            if (isOpen) {
                mTextView.height = mTextView.lineHeight * foldLines
                mOpenBtn.setImageResource(R.drawable.ico_arrow_down_new)
                mOpenBtn.rotation = 0f
                isOpen = false
            } else {
                mTextView.height = mTextView.lineHeight * mTextView.lineCount
                mOpenBtn.setImageResource(R.drawable.ico_arrow_down_new)
                mOpenBtn.rotation = 180f
                isOpen = true
            }
        }

        return isOpen
    }

    fun setText(content: String, open: Boolean) {
        // Empty content is ignored, so the previous text and open state stay.
        if (!TextUtils.isEmpty(content)) {
            mTextView.text = content
            isOpen = open
            calculateExpand()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateExpand()
    }

    private fun calculateExpand() {
        // Before the text view has a layout this count is zero, so the short-text branch applies
        // until a later measure pass counts again.
        lineCounts = mTextView.lineCount

        if (lineCounts <= foldLines) {
            mOpenBtn.visibility = View.GONE
            mTextView.height = mTextView.lineHeight * mTextView.lineCount
        } else {
            mOpenBtn.visibility = View.VISIBLE
            if (isOpen) {
                mTextView.height = mTextView.lineHeight * mTextView.lineCount
            } else {
                mTextView.height = mTextView.lineHeight * foldLines
            }
        }
    }

}
