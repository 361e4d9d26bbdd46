/*
 * A RelativeLayout title bar that inflates view_template_title into itself, reads title, back and
 * "more" attributes from XML, and applies them once in setUpView during construction. When canBack
 * is set, tapping the back area hides the keyboard and finishes the hosting activity with its exit
 * transition. The public setters change the title, the "more" image, text and visibility, and the
 * click listeners after construction. The only constructor takes an AttributeSet, so the bar is
 * meant to be inflated from a layout.
 */
package com.teldatro.im.widgets

import android.app.Activity
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.teldatro.im.R
import com.teldatro.utils.CommonUtils
import android.content.Context

/**
 * 自定义控件基础标题栏
 *
 * 用法： <com.teldatro.im.widgets.TemplateTitle
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 * android:layout_alignParentTop="true"
 * app:backImg="@drawable/back"
 * app:backText="返回"
 * app:canBack="true"
 * app:moreImg="@drawable/more_image"
 * app:moreText="关注"
 * app:titleText="聊天室" />
 */
class TemplateTitle : RelativeLayout {
    /**
     * Kept so the back click can pass it to hideInputMethod.
     */
    private val mContext: Context
    /**
     * Filled by setUpView during construction, so the !! reads in the setters hold once the
     * constructor has returned.
     */
    private var tvTitle: TextView? = null
    private var tvMore: TextView? = null

    //标题
    private var titleText: String? = null

    // 是否返回
    private var canBack: Boolean = false

    //返回文字
    private var backText: String? = null

    //返回图片
    private var backImg = 0

    //更多下拉图标
    private var moreImg = 0

    //设置更多公告（关注等）
    private var moreText: String? = null

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        // Inflation must come before setUpView, because findViewById only finds the children added
        // here.
        LayoutInflater.from(mContext).inflate(R.layout.view_template_title, this)

        //获取自定义属性值
        val a = mContext.obtainStyledAttributes(attrs, R.styleable.TemplateTitle, 0, 0)
        // The finally block recycles the TypedArray even if setUpView throws.
        try {
            titleText = a.getString(R.styleable.TemplateTitle_titleText)
            canBack = a.getBoolean(R.styleable.TemplateTitle_canBack, false)
            backText = a.getString(R.styleable.TemplateTitle_backText)
            // A missing image attribute gives 0, which setUpView treats as "keep the layout's own
            // drawable".
            backImg = a.getResourceId(R.styleable.TemplateTitle_backImg, 0)
            moreImg = a.getResourceId(R.styleable.TemplateTitle_moreImg, 0)
            moreText = a.getString(R.styleable.TemplateTitle_moreText)
            setUpView()
        } finally {
            a.recycle()
        }
    }

    /**
     * 设置字体大小
     *
     * @param textSize
     */
    fun setTextSize(textSize: Int) {
        tvTitle!!.textSize = textSize.toFloat()
    }

    /**
     *  设置View
     */
    private fun setUpView() {
        tvTitle = findViewById<View>(R.id.title) as TextView
        tvTitle!!.text = titleText //设置覆盖标题

        //返回键
        val rlTitleBack = findViewById<View>(R.id.ll_title_back) as LinearLayout
        // With canBack false, no back listener is set here, but setBackListener can still attach
        // one later.
        if (canBack) {
            val txtBack = findViewById<View>(R.id.txt_back) as TextView
            txtBack.text = backText
            rlTitleBack.setOnClickListener { view ->
                CommonUtils.hideInputMethod(mContext, view)
                // The context must itself be an Activity; any other context makes this cast throw
                // when back is tapped.
                ActivityCompat.finishAfterTransition(getContext() as Activity)
            }
        }

        //更多
        if (moreImg != 0) {
            val imgMore = findViewById<View>(R.id.img_more) as ImageView
            imgMore.setImageDrawable(context.resources.getDrawable(moreImg))
        }
        if (backImg != 0) {
            val imgBack = findViewById<View>(R.id.img_back) as ImageView
            imgBack.setImageDrawable(context.resources.getDrawable(backImg))
        }
        tvMore = findViewById<View>(R.id.txt_more) as TextView
        tvMore!!.text = moreText
    }

    /**
     * 设置标题文字
     */
    fun setTitleText(titleText: String?) {
        this.titleText = titleText
        val tvTitle = findViewById<View>(R.id.title) as TextView
        tvTitle.text = titleText //设置覆盖标题
    }

    /**
     * 设置标题文字最大长度
     */
    fun setTitleMaxLength(maxLength: Array<InputFilter?>?) {
        // A null array throws at the !!, and the given filters replace any filters the title
        // already had.
        tvTitle!!.filters = maxLength!!
    }

    /**
     * 设置更多按钮图片
     */
    fun setMoreImg(img: Int) {
        val imgMore = findViewById<View>(R.id.img_more) as ImageView
        // Values below 1 hide the image and leave moreImg unchanged. A later positive id sets the
        // drawable and shows the image again.
        if (img < 1) {
            imgMore.visibility = INVISIBLE
        } else {
            moreImg = img
            imgMore.setImageDrawable(context.resources.getDrawable(moreImg))
            imgMore.visibility = VISIBLE
        }
    }

    /**
     * 设置更多按钮点击事件
     */
    fun setMoreAction(listener: OnClickListener?) {
        val llMore = findViewById<View>(R.id.ll_more) as LinearLayout
        // The listener goes on the ll_more container, not on the image; passing null removes it.
        llMore.setOnClickListener(listener)
    }

    /**
     * 设置更多图标是否显示
     */
    fun setMoreVisibility(visibility: Int) {
        // Expects View.VISIBLE, INVISIBLE or GONE, and hides the whole container, whereas
        // setMoreImg hides only the image.
        val llMore = findViewById<View>(R.id.ll_more) as LinearLayout
        llMore.visibility = visibility
    }

    /**
     * 设置右侧文字
     */
    fun setMoreTextContext(text: String?) {
        tvMore!!.text = text
    }

    /**
     * 设置返回按钮点击事件
     */
    fun setBackListener(listener: OnClickListener?) {
        val rlTitleBack = findViewById<View>(R.id.ll_title_back) as LinearLayout
        // This replaces the finish-activity listener that setUpView sets when canBack is true.
        rlTitleBack.setOnClickListener(listener)
    }
}
