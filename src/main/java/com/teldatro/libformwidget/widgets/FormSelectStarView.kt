/*
 * A five-star rating form field that inflates its layout, puts the five star images in order in
 * starViews, and repaints them from one count, startCount. Only the Builder constructor copies
 * settings and calls createView, which binds the views and, unless onlyShow is set, attaches a
 * click listener to each star. Every repaint loads drawables through mActivity with a non-null
 * assertion, so mActivity must be set first; only the Builder constructor sets it.
 */
package com.teldatro.libformwidget.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libformwidget.R

/**
 * 选择评星
 */
class FormSelectStarView : LinearLayout {

    private lateinit var llRoot: LinearLayout
    private lateinit var ivStar1: ImageView
    private lateinit var ivStar2: ImageView
    private lateinit var ivStar3: ImageView
    private lateinit var ivStar4: ImageView
    private lateinit var ivStar5: ImageView
    private lateinit var tvFlag: TextView
    private lateinit var tvTitle: TextView
    private lateinit var vDivider: View

    var tag: String = ""  // 标识
    var title: String = ""    //标题
    private var defaultValue: String = "0" //默认值
    var require: Boolean = true //是否必填
    /**
     * Filled by createView in the order ivStar1 to ivStar5; the star at index i is drawn as
     * selected when i < startCount.
     */
    private val starViews: MutableList<ImageView> = mutableListOf()
    /**
     * The current rating. Values above 5 fill all stars, and zero or negative values fill none.
     */
    private var startCount: Int = 0
    var mActivity: Activity? = null
    var onlyShow: Boolean = false//是否只展示

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }

    /**
     * Settings are copied before createView because createView reads require, title, defaultValue
     * and onlyShow.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.mActivity = builder.context
        this.tag = builder.tag
        this.title = builder.title
        this.defaultValue = builder.defaultValue
        this.require = builder.require
        this.onlyShow = builder.onlyShow

        createView()
    }

    private fun initView(context: Context, attrs: AttributeSet) {}

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createView() {
        val view = View.inflate(context, R.layout.view_form_select_star, this)
        findViews(view)

        // The required marker shows only when require is true; the onlyShow branch below hides it
        // in any case.
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title

        starViews.add(ivStar1)
        starViews.add(ivStar2)
        starViews.add(ivStar3)
        starViews.add(ivStar4)
        starViews.add(ivStar5)

        if (onlyShow) {
            tvFlag.visibility = View.GONE
            // In display-only mode a non-numeric defaultValue makes toInt throw
            // NumberFormatException, while the editable branch below turns it into 0, so "abc"
            // gives no stars.
            startCount = defaultValue.toInt()
            showStars()
        } else {
            startCount = defaultValue.toIntOrNull() ?: 0
            showStars()
            // Each star sets the count to its 1-based position, so tapping the third star gives 3;
            // tapping it again leaves the count at 3.
            ivStar1.setOnClickListener {
                startCount = 1
                showStars()
            }
            ivStar2.setOnClickListener {
                startCount = 2
                showStars()
            }
            ivStar3.setOnClickListener {
                startCount = 3
                showStars()
            }
            ivStar4.setOnClickListener {
                startCount = 4
                showStars()
            }
            ivStar5.setOnClickListener {
                startCount = 5
                showStars()
            }
        }
    }


    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        ivStar1 = view.findViewById(R.id.iv_star_1)
        ivStar2 = view.findViewById(R.id.iv_star_2)
        ivStar3 = view.findViewById(R.id.iv_star_3)
        ivStar4 = view.findViewById(R.id.iv_star_4)
        ivStar5 = view.findViewById(R.id.iv_star_5)
        vDivider = view.findViewById(R.id.v_divider)
    }

    /**
     * 根据数量显示选中
     */
    private fun showStars() {
        // Example with startCount = 3: indices 0, 1 and 2 get the selected drawable, and indices 3
        // and 4 get the unselected one.
        starViews.forEachIndexed { index, imageView ->
            if (index < startCount) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.crm_star_select
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity!!,
                        R.drawable.crm_star_unselect
                    )
                )
            }
        }
    }

    /**
     * 设置默认的星星
     */
    fun setStar(count: Int?) {
        // A null count becomes 0, which clears every star; the click listeners stay active.
        this.startCount = count ?: 0
        showStars()
    }

    /**
     * 纯展示不带点击
     */
    fun setStarOnlyShow(count: Int) {
        this.startCount = count
        showStars()
        tvFlag.visibility = View.GONE
        // Turning off clickability on each star stops the existing listeners from changing the
        // count.
        for (view in starViews) {
            view.isClickable = false
        }
        // Only records the mode; the star images were already repainted above.
        onlyShow = true

    }

    /**
     * 返回一个星星数量
     */
    fun getStarCount(): Int = startCount

    /**
     * 建造者构建类
     */
    class Builder(var context: Activity) {
        var tag: String = ""  // 标识
        var title: String = ""   //标题
        var defaultValue: String = "0" //默认值
        var require: Boolean = true //是否必填
        var onlyShow: Boolean = false

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setDefaultValue(value: String?): Builder {
            this.defaultValue = value ?: "0"
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun build(): FormSelectStarView {
            // Each call builds a new view that inflates its own copy of the layout.
            return FormSelectStarView(this)
        }
    }
}
