/*
 * Shows a read-only form row made of a title, a content text and a required flag. Builder collects
 * the tag, the title, the DynamicFormItemInfo whose value fills the content, and the required
 * setting; its constructor then inflates the layout and fills the views once. Afterwards the
 * setContentStr methods replace the text, and getValue reads back what is displayed.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicFormItemInfo

class FormTextView : LinearLayout {
    /**
     * Only this constructor inflates and binds the views. The Context constructors leave the
     * lateinit views unset, so the setters and getValue below throw on such instances.
     */
    constructor(builder: Builder) : super(builder.context) {
        tag = builder.tag
        itemInfo = builder.itemInfo
        title = builder.title
        require = builder.require

        createView()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    var tag = ""
    var title = ""
    var itemInfo: DynamicFormItemInfo? = null
    var require = false

    private lateinit var tvTitle : TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private lateinit var vDivider: View

    private fun createView() {
        View.inflate(context, R.layout.view_form_text, this).apply {
            // The lateinit view fields must be bound here, before any of the lines below use them.
            findViews(this)

            // require comes from Builder, where it defaults to true, so the flag shows unless
            // setRequire(false) was called.
            tvFlag.visibility = if (require) View.VISIBLE else View.GONE
            tvTitle.text = title
            // A null itemInfo leaves the content text empty.
            tvContent.text = itemInfo?.value

        }
    }

    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        vDivider = view.findViewById(R.id.v_divider)
    }

    class Builder(context: Context) {
        var context: Context = context
        var tag = ""
        var title = ""
        var itemInfo: DynamicFormItemInfo? = null
        var require = true

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setItemInfo(itemInfo : DynamicFormItemInfo?): Builder {
            this.itemInfo = itemInfo
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            // A null argument also means required, so only an explicit false hides the flag.
            this.require = require ?: true
            return this
        }

        /** The context given to the constructor, set again (form builders chain it first). */
        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        // The builder setters under the "_2" names the form screens call them by.
        fun setTag_2(tag: String?) = setTag(tag)
        fun setTitle_2(title: String?) = setTitle(title)

        fun build(): FormTextView {
            return FormTextView(this)
        }

    }

    /************************************************************************
     ************************************************************************
     ********************* 其他函数
     ************************************************************************
     ************************************************************************/
    fun setContentStr(value: String?) {
        tvContent.text = value ?: ""
    }

    /**
     * Unlike setContentStr, this also forces the content visible and hides the required flag.
     */
    fun setContentStrOnlyShow(value: String?) {
        tvContent.visibility = View.VISIBLE
        tvContent.text = value ?: ""
        tvFlag.visibility = View.GONE
    }

    /**
     * Returns the displayed text, so it reflects the latest setContentStr call or else the initial
     * itemInfo value.
     */
    fun getValue() = tvContent.text.toString()

}
