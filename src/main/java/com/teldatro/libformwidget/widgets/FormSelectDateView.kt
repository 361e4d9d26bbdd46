/*
 * A form field that shows a title, a required marker and a date or date-time value, which the user
 * picks from a SweetYMDHMDialog. The nested Builder collects the settings, and the Builder
 * constructor copies them onto the view before inflating the layout in createView. A picked value
 * is checked against minValue (epoch milliseconds) and, if accepted, written into tvContent, the
 * only place getValue reads from. With onlyShow set, the field just displays text and never opens
 * the picker.
 */
package com.teldatro.libformwidget.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.libformwidget.R
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * <p>
 * 表单view 选择日期类型
 */
class FormSelectDateView : LinearLayout {
    private lateinit var llRoot: LinearLayout
    private lateinit var vDivider: View

    constructor(context: Context) : super(context)
    /**
     * Only the Builder constructor inflates the layout and assigns the lateinit views, because
     * initView does nothing here and these constructors never call createView.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)

    }

    // 标签
    var tag = ""
    var title = ""
    private var hint = ""
    private lateinit var tvTitle: TextView
    internal lateinit var tvContent: TextView
    private lateinit var tvFlag: TextView
    private var defaultValue = ""
    /**
     * Equal to DATE_TYPE_DATA selects the date-only picker, and any other string, including
     * DATE_TYPE_DATA_TIME, selects the date-time picker.
     */
    private var dateType: String = ""
    var require: Boolean = true

    companion object {
        const val DATE_TYPE_DATA = "DATE"
        const val DATE_TYPE_DATA_TIME = "DATA_TIME"
    }

    /**
     * Holds mutable settings whose setters accept null and return this for chaining. build hands
     * the builder to the view constructor, which copies each field once, so later builder changes
     * do not reach an already built view.
     */
    class Builder(var context: Activity) {
        var tag = ""
        var title = ""
        var hint = ""
        var defaultValue = ""
        /**
         * Lower bound in epoch milliseconds, where 0 means no bound.
         */
        var minValue = 0L
        var dateType: String = DATE_TYPE_DATA
        var require: Boolean = true
        var onlyShow: Boolean = false

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setHint(hint: String?): Builder {
            this.hint = hint ?: ""
            return this
        }

        fun setDefaultValue(defaultValue: String?): Builder {
            this.defaultValue = defaultValue ?: ""
            return this
        }

        fun setMinValue(minValue: Long?): Builder {
            // Null, zero and negative inputs are ignored and keep the previous value, so
            // setMinValue(-5) leaves 0.
            if (minValue != null && minValue > 0L) {
                this.minValue = minValue
            }
            return this
        }

        fun setDateType(inputType: String?): Builder {
            // Null falls back to the date-only picker.
            this.dateType = inputType ?: DATE_TYPE_DATA
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            // Null counts as required.
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }


        /** The context given to the constructor, set again (form builders chain it first). */
        fun setContext(context: Activity): Builder {
            this.context = context
            return this
        }

        // The builder setters under the "_2" names the form screens call them by.
        fun setTag_2(tag: String?) = setTag(tag)
        fun setTitle_2(title: String?) = setTitle(title)
        fun setDefaultValue_2(defaultValue: String?) = setDefaultValue(defaultValue)
        fun setDateType_2(dateType: String?) = setDateType(dateType)

        fun build(): FormSelectDateView {
            return FormSelectDateView(this)
        }
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {

    }

    var onlyShow = false

    /**
     * Every setting is copied before createView because createView reads require, onlyShow, title,
     * hint and defaultValue.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.mActivity = builder.context
        this.tag = builder.tag
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.minValue = builder.minValue
        this.dateType = builder.dateType
        this.require = builder.require
        this.onlyShow = builder.onlyShow

        createView()

    }

    private fun createView() {
        val root = View.inflate(context, R.layout.view_form_select_date, this)
        findViews(root)
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title
        // In display-only mode the default text is shown as is, the marker is hidden, and the
        // method returns before the hint and click listener are set.
        if (onlyShow){
            tvContent.text = defaultValue
            tvFlag.visibility = View.GONE
            return
        }
        // A blank hint falls back to the string resource formatted with the title.
        if (StringUtils.isBlank(hint)) {
            tvContent.hint = context.getString(R.string.crm_pls_input, title)
        } else {
            tvContent.hint = hint
        }

        if (!StringUtils.isBlank(defaultValue)) {
            tvContent.text = defaultValue
        }
        tvContent.setOnClickListener {
            // Checked again at click time because setContentStrOnlyShow can turn onlyShow on after
            // the listener is attached.
            if (onlyShow) return@setOnClickListener
            if (dateType == DATE_TYPE_DATA) {
                // A new dialog is created on every click and kept in a field so that its own
                // callbacks can dismiss it.
                mSweetProduceDateYMDDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

                        //判断时间是否小于最小时间
                        val dateTo = String.format("%d-%02d-%02d", year, month, date)

                        // The picked day parses to local midnight, so a minValue that falls later
                        // during that same day still rejects it. On rejection only a toast appears
                        // and the dialog stays open.
                        if (minValue > 0L && sdfYMD.parse(dateTo).time < minValue) {
                            ToastUtil.showToast(context, mActivity!!.getString(R.string.crm_order_date_must_greater_than, sdfYMD.format(minValue)))
                            return
                        }

                        // Only an accepted value reaches the field, and only then does the dialog
                        // close.
                        tvContent.text = dateTo
                        mSweetProduceDateYMDDialog.dismiss()
                    }

                    override fun cancel() {
                        mSweetProduceDateYMDDialog.dismiss()
                    }
                },1)

            } else {
                mSweetProduceDateYMDDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

                        //判断时间是否小于最小时间
                        val dateTo = String.format("%d-%02d-%02d %02d:%02d:%02d", year, month, date, hour, min, second)

                        // The same bound check as the date branch, but at one-second precision.
                        if (minValue > 0L && sdfYMDHMS.parse(dateTo).time < minValue) {
                            ToastUtil.showToast(context, mActivity!!.getString(R.string.crm_order_date_time_must_greater_than, sdfYMDHMS.format(minValue)))
                            return
                        }

                        tvContent.text = dateTo
                        mSweetProduceDateYMDDialog.dismiss()
                    }

                    override fun cancel() {
                        mSweetProduceDateYMDDialog.dismiss()
                    }
                }, 2)

                // The existing text is converted to milliseconds to preset the dialog. Any
                // exception from the cast or the conversion is printed, and the dialog opens
                // without a preset.
                if (tvContent.text.isNotEmpty()){
                    try {
                        val tem = TimeUtil.dateToStampMs(tvContent.text as String)
                        mSweetProduceDateYMDDialog.setPointTimeMills(tem)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            // Reached by both branches, showing whichever dialog was just created.
            mSweetProduceDateYMDDialog.show()

        }
    }

    private lateinit var mSweetProduceDateYMDDialog: SweetYMDHMDialog
    private var minValue: Long = 0L
    /**
     * Both formats use the default locale and also format minValue back into the toast message.
     */
    private val sdfYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val sdfYMDHMS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private fun findViews(root: View) {
        tvTitle = root.findViewById(R.id.tv_title)
        tvContent = root.findViewById<TextView>(R.id.tv_content)
        tvFlag = root.findViewById<TextView>(R.id.tv_flag)
        llRoot = root.findViewById(R.id.ll_root)
        vDivider = root.findViewById(R.id.v_divider)
    }


    fun setContentStr(content: String?) {
        tvContent.text = content ?: ""
    }

    /**
     * Switches the field to display-only after creation. The listener stays attached but returns
     * early from then on.
     */
    fun setContentStrOnlyShow(content: String?) {
        tvContent.text = content ?: ""
        tvFlag.visibility = View.GONE
        onlyShow = true
    }

    /**
     * Returns the shown text, or an empty string when nothing was picked and no default was set.
     * The hint is never returned.
     */
    fun getValue(): String {
        return tvContent.text.toString()
    }

    /**
     * Set from the builder's context. It is passed to the dialog and used to load the toast
     * messages.
     */
    var mActivity: Activity? = null
}
