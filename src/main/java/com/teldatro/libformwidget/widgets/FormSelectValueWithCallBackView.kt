/*
 * Builds a display-or-select form row: a title, a content text, a required-flag label and a
 * divider, inflated from a layout and filled from a Builder. The Builder gathers settings, and
 * build() passes it to a constructor that copies every value and then calls createView, which
 * inflates the layout, binds its child views and applies title, hint, default text, background and
 * click handling. A tap on the row calls the caller's IFormSelectValueCallBack, which can then
 * write the chosen text back through setContentStr and read it again through getValue.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.libformwidget.R
import com.teldatro.utils.CommonUtils

class FormSelectValueWithCallBackView : LinearLayout {
    /**
     * Only the Builder constructor assigns this; on a view made by any other constructor, reading
     * it throws because it is lateinit.
     */
    lateinit var mActivity: AppCompatActivity
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View

    var title = ""
    var itemType = ""
    var tag = ""
    private var hint = ""
    private var defaultValue = ""
    /**
     * Not read by the view itself; it is only held for callers through getUserId and setUserId.
     */
    private var userId = 0

    /**
     * 数据来源
     */
    var sourceId = ""
    var parentId = ""
    var require = true
    private var bgColor = R.color.white
    private var rootLayoutId = R.layout.view_form_select_value
    private var showDivider = true

    /**
     * These public values, along with tag, itemType, sourceId, parentId and process, are stored
     * but never read inside this class.
     */
    var rootParentValue = 0
    var onlyShow = false
    private var callBack: IFormSelectValueCallBack? = null
    var process = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defaultStyle: Int
    ) : super(context, attributeSet, defaultStyle) {
        initView(context, attributeSet)
    }


    /**
     * All fields must be copied before createView runs, because createView reads require, title,
     * hint, defaultValue, bgColor, onlyShow and showDivider.
     */
    constructor(builder: Builder) : super(builder.context) {
        mActivity = builder.context
        tag = builder.tag
        itemType = builder.itemType
        title = builder.title
        rootParentValue = builder.rootParentValue
        hint = builder.hint
        defaultValue = builder.defaultValue
        require = builder.require
        onlyShow = builder.onlyShow
        callBack = builder.callBack
        parentId = builder.parentId
        process = builder.process
        bgColor = builder.bgColor
        sourceId = builder.sourceId
        showDivider = builder.showDivider
        createView()
    }

    fun getUserId(): Int {
        return userId
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }

    private fun createView() {
        // Passing this as the root attaches the inflated layout to this view, so findViews must
        // run after it.
        val view = View.inflate(context, rootLayoutId, this)
        findViews(view)
        tvFlag.visibility = if (require) VISIBLE else GONE
        tvTitle.text = title
        view.background = ContextCompat.getDrawable(context, bgColor)
        // A blank hint falls back to a formatted string; for example, the title "Customer" is put
        // into crm_pls_select.
        if (!StringUtils.isBlank(hint)) {
            tvContent.hint = hint
        } else {
            tvContent.hint = context.getString(R.string.crm_pls_select, title)
        }
        // A blank default leaves the text empty, so the hint shows.
        if (!StringUtils.isBlank(defaultValue)) {
            tvContent.text = defaultValue
        }
        // Read-only rows at build time get no click listener at all and hide the required flag.
        if (onlyShow) {
            tvFlag.visibility = GONE
        } else {
            llRoot.setOnClickListener {
                // onlyShow is checked again at click time, so a later call to
                // setContentStrOnlyShow silences the callback. Clicks that
                // CommonUtils.isFastRepeatClick(1000) reports as repeats are dropped.
                if (!onlyShow && !CommonUtils.isFastRepeatClick(1000)) {
                    callBack?.onItemClick()
                }
            }
        }

        if (showDivider) vDivider.visibility = VISIBLE else vDivider.visibility = GONE
    }

    private fun initView(context: Context, attrs: AttributeSet) {

    }

    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
    }

    interface IFormSelectValueCallBack {
        fun onItemClick()
    }

    /**
     * A null value is shown as an empty string, so getValue then returns "".
     */
    fun setContentStr(value: String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = value ?: ""
    }

    /**
     * Switches the row to read-only after it is built; the click listener stays on llRoot but
     * stops calling back because onlyShow is now true.
     */
    fun setContentStrOnlyShow(value: String?) {
        tvContent.visibility = VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = GONE
        onlyShow = true
        // This only affects this view's own clickability, not llRoot's listener; the onlyShow flag
        // is what blocks the callback.
        isClickable = false
    }

    /**
     * Returns the shown text only, never the hint, so an unset row yields "".
     */
    fun getValue(): String {
        return tvContent.text.toString()
    }

    /**
     * Null arguments to the setters fall back to the same defaults as the fields: require becomes
     * true, onlyShow and process become false, and the strings become empty.
     */
    class Builder(var context: AppCompatActivity) {
        var tag = ""
        var title = ""
        var itemType = ""
        var rootParentValue = 0
        var hint = ""
        var defaultValue = ""
        var require = true
        var onlyShow = false
        var callBack: IFormSelectValueCallBack? = null
        var parentId = ""
        var process = false
        var bgColor = R.color.white
        var sourceId = ""
        var showDivider = true

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setItemType(type: String?): Builder {
            this.itemType = type ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setRootParentValue(rootParentValue: Int): Builder {
            this.rootParentValue = rootParentValue
            return this
        }

        fun setHint(hint: String?): Builder {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(value: String?): Builder {
            this.defaultValue = value ?: ""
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

        fun setCallBack(callBack: IFormSelectValueCallBack): Builder {
            this.callBack = callBack
            return this
        }

        fun setParentId(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun setProcess(process: Boolean?): Builder {
            this.process = process ?: false
            return this
        }

        fun setBgColor(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setShowDivider(showDivider: Boolean): Builder {
            this.showDivider = showDivider
            return this
        }

        /**
         * Each call creates and inflates a new view from the current builder values.
         */
        fun build(): FormSelectValueWithCallBackView {
            return FormSelectValueWithCallBackView(this)
        }
    }

}
