/*
 * Shows a tappable row with a title, a title colour and an optional left icon, and reports a
 * caller-chosen integer type to a listener when tapped. A Builder, which needs an Activity,
 * collects the settings. build() passes the Builder to a constructor that copies every value into
 * fields and then calls createView to inflate the layout and apply them. Taps for which
 * CommonUtils.isFastRepeatClick(600) returns true are ignored.
 */
package com.teldatro.libformwidget.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libformwidget.R
import com.teldatro.utils.CommonUtils

class SimpleButtonView : LinearLayout {

    private lateinit var mContext : Context

    private var title  = ""
    /**
     * Defaults to 0, which as an ARGB colour is fully transparent.
     */
    private var titleColor = 0
    private var icon : Drawable? =null
    /**
     * Handed back unchanged to IBtnClick.onItemClick, so one listener can tell several buttons
     * apart.
     */
    private var type: Int = 0

    /**
     * Assigned only in createView, so this and tvBtn are initialised only for views made through
     * the Builder.
     */
    private lateinit var rootView : LinearLayout
    private lateinit var tvBtn : TextView
    private var listener: IBtnClick? = null

    constructor(context: Context) : super(context)

    private fun initView(context: Context, attributeSet: AttributeSet) {

    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    /**
     * All fields must be copied before createView runs, because createView reads them.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.mContext = builder.context
        this.title = builder.title
        this.titleColor = builder.titleColor
        this.icon = builder.icon
        this.type = builder.type
        this.listener = builder.listener
        createView()
    }

    private fun createView(){
        // Because this view is passed as the parent, inflate attaches the layout to it and returns
        // it, so rootView is the button itself. The params and the click listener below therefore
        // apply to the whole view.
        rootView = View.inflate(context, R.layout.view_simple_button, this) as LinearLayout
        // Weight and gravity only take effect when the parent is a LinearLayout.
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER
        rootView.layoutParams = layoutParams
        tvBtn = rootView.findViewById(R.id.tv_btn)
        tvBtn.text = title
        tvBtn.setTextColor(titleColor)
        if(icon!=null){
            icon?.let {
                // setCompoundDrawables draws nothing sensible without bounds, so the icon's
                // minimum size is used as its bounds.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                tvBtn.setCompoundDrawables(icon,null,null,null)
            }

        }

        rootView.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                listener?.onItemClick(type)
            }
        }
    }

    /**
     * Each setter returns the same Builder so calls can be chained, and the Activity becomes the
     * view's context.
     */
    class Builder{

        var title  = ""
        var titleColor = 0
        var icon : Drawable? =null
        var type: Int = 0
        var context: Activity
        var listener: IBtnClick? = null

        constructor(context: Activity){
            this.context = context
        }

        fun setTitle_2(title: String?): Builder {
            // A null title is stored as empty text.
            this.title = title ?: ""
            return this
        }

        fun setTitleColor_2(titleColor: Int): Builder {
            this.titleColor = titleColor
            return this

        }

        fun setIcon_2(icon : Drawable?): Builder {
            this.icon = icon
            return this
        }

        fun setType_2(type : Int): Builder {
            this.type = type
            return this
        }
        fun setListener_2(listener: IBtnClick?): Builder {
            this.listener = listener
            return this

        }

        /**
         * Every call creates a new view from the Builder's current values, so one Builder can
         * produce several buttons.
         */
        fun build(): SimpleButtonView {
            return SimpleButtonView(this)
        }

    }


    interface IBtnClick {
        fun onItemClick(type:Int)
    }
}
