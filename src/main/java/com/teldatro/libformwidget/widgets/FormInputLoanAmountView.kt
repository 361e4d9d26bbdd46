/*
 * Builds a form row with a title, a required-field flag, a formatted loan-amount line and one
 * value field that is either an editable EditText or a read-only TextView. Callers fill a Builder,
 * and build() passes it to the view's constructor. That constructor copies every setting into
 * fields and then calls createView, which inflates the layout, binds the child views and picks the
 * mode from onlyShow. In edit mode the inputType string selects the keyboard, and for
 * "numberDecimal" a TextWatcher limits the digits after the dot to length. getValue reads
 * whichever field the current mode shows, and setContentStrOnlyShow can switch a built view to
 * read-only later.
 */
package com.teldatro.libformwidget.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libformwidget.R
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.StringUtils

class FormInputLoanAmountView : LinearLayout {
    
    companion object{
        /**
         * Fallback digit count after the decimal point, used by both the view and the Builder,
         * including when setLength gets null or a value of 0 or less.
         */
        const val DEFAULT_LENGTH =2
    }
    
    private lateinit var tvTitle: TextView
    private lateinit var tvLoanAmount: TextView
    private lateinit var tvContent: TextView
    private lateinit var etContent: EditText
    private lateinit var tvFlag: TextView
    private lateinit var llRoot: LinearLayout
    private lateinit var tvClick: TextView
    private lateinit var ivScan: ImageView
    private lateinit var vDivider: View

    var tag: String = ""
    var itemInfo: DynamicFormItemInfo? = null
    var sourceId = ""
    var itemType = ""
    var title = ""
    var hint = ""
    /**
     * In read-only mode this is shown in tvContent; in edit mode it prefills the EditText only
     * when it is not blank.
     */
    private var defaultValue = ""
    private var inputType = ""
    var require = true
    /**
     * The decimal watcher reads this property each time it runs, so a change made after build()
     * applies to later edits.
     */
    var length = DEFAULT_LENGTH
    /**
     * A resource id, not a colour value; createView loads it with ContextCompat.getDrawable and
     * sets it on both the root and the EditText.
     */
    private var bgColor = com.teldatro.libformwidget.R.color.white
    var parentId = ""
    private var clickStr = ""
    var type = ""
    var formula = ""
    /**
     * Chooses which child view getValue reads, so it must match the view that is actually visible.
     */
    var onlyShow = false
    private var mShopAddress = false
    /**
     * Only tvClick invokes this, and tvClick is wired only in read-only mode with a non-empty
     * clickStr.
     */
    private var callBack: FormInputSingleViewClickListener?=null
    var needCustomerPhone= false
    private var needScanPic = false
    /**
     * Only the initial amount rendered by createView; later setLoanAmount calls change the text
     * but not this field.
     */
    var loanAmount = 0f
    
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
     * Only this constructor calls createView, so only Builder-made views have their lateinit
     * children bound, which setContentStr, getValue and setLoanAmount rely on. Every field must be
     * assigned before createView runs, because createView reads them.
     */
    constructor(builder: Builder) : super(builder.context) {
        this.tag = builder.tag
        this.itemInfo = builder.itemInfo
        this.sourceId = builder.sourceId
        this.itemType = builder.itemType
        this.title = builder.title
        this.hint = builder.hint
        this.defaultValue = builder.defaultValue
        this.length = builder.length
        this.inputType = builder.inputType
        this.require = builder.require
        this.onlyShow = builder.onlyShow
        this.bgColor = builder.bgColor
        this.mShopAddress = builder.isShopAddress
        this.parentId = builder.parentId
        this.clickStr = builder.clickStr
        this.callBack = builder.callBack
        this.type = builder.type
        this.formula = builder.formula
        this.needCustomerPhone = builder.needCustomerPhone
        this.needScanPic = builder.needScanPic
        this.loanAmount = builder.loanAmount
        createView()
    }
    private  fun createView(){
        val view = View.inflate(context,R.layout.view_form_input_loan_amount,this)
        findViews(view)
        // Set from require first; the read-only branch below hides it again whatever require is.
        tvFlag.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle.text = title
        setLoanAmount(loanAmount)
        view.background = ContextCompat.getDrawable(context,bgColor)
        etContent.background = ContextCompat.getDrawable(context,bgColor)

        if (onlyShow) {
            // The action text appears only for a non-empty clickStr; without a callBack a tap does
            // nothing.
            if (!StringUtils.isEmpty(clickStr)) {
                tvClick.visibility = View.VISIBLE
                tvClick.text = clickStr
                tvClick.setOnClickListener { callBack?.onClick() }
            }


            tvFlag.visibility = View.GONE
            etContent.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
            tvContent.text = defaultValue
        } else {
            etContent.visibility = View.VISIBLE
            tvContent.visibility = View.GONE
            // A blank hint falls back to the crm_pls_input string formatted with the title.
            if (StringUtils.isBlank(hint)) {
                etContent.hint = context.getString(R.string.crm_pls_input, title)
            } else {
                etContent.hint = hint
            }

            ivScan.visibility = View.GONE

            // A non-blank default wins. A blank default clears the text only for "string" and
            // "phone"; other types keep whatever the layout inflated.
            if (!StringUtils.isBlank(defaultValue)) {
                etContent.setText(defaultValue)
            } else if (inputType == "string" || inputType == "phone") {
                etContent.setText("")
            }
            when (inputType) {
                "numberDecimal" -> {
                    // Decimal digits without the signed flag, so no minus sign can be typed.
                    etContent.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // Keeps at most `length` digits after the dot and turns a leading dot into "0."
                    etContent.addTextChangedListener(object : TextWatcher{
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun afterTextChanged(editable: Editable?) {
                            val temp = editable.toString().trim()
                            val posDot = temp.indexOf(".")
                            // Fires when more than length digits follow the dot. With length 2,
                            // "12.345" has posDot 2 and 6 - 2 = 4 > 3, so index 5 is deleted,
                            // giving "12.34".
                            if (posDot > -1 && (temp.length - posDot) > length + 1) {
                                editable?.delete(posDot + length + 1, posDot + length + 2)
                            }

                            // The text is read again here, since the delete above re-enters this
                            // watcher, which may already have changed it: ".5" becomes "0.5".
                            if (editable.toString().trim().startsWith(".")) {
                                editable?.replace(0, 1, "0.")
                            }
                        }

                    })
                }
                "phone"-> {
                    // Only the keyboard changes here; no watcher filters the text.
                    etContent.inputType = InputType.TYPE_CLASS_PHONE
                }
                "number" -> {
                    etContent.inputType = InputType.TYPE_CLASS_NUMBER
                    etContent.addTextChangedListener(object : TextWatcher{
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun afterTextChanged(editable: Editable?) {
                        }
                    })
                }
            }
        }
    }
    
    /**
     * The ids come from view_form_input_loan_amount, which createView inflates into this view.
     */
    private fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvLoanAmount = view.findViewById(R.id.tv_loan_money)
        tvContent = view.findViewById(R.id.tv_content)
        etContent = view.findViewById(R.id.et_content)
        tvFlag = view.findViewById(R.id.tv_flag)
        llRoot = view.findViewById(R.id.ll_root)
        vDivider = view.findViewById(R.id.v_divider)
        tvClick = view.findViewById(R.id.tv_click)
        ivScan = view.findViewById(R.id.iv_scan)
    }

    /**
     * Writes both child views, so getValue returns the value in either mode; null becomes "".
     */
    fun setContentStr(value: String?) {
        etContent.setText(value ?: "")
        tvContent.text = value ?:""
    }

    /**
     * Switches a built view to read-only. Setting onlyShow makes getValue read tvContent from now
     * on, while the hidden EditText keeps its old text.
     */
    fun setContentStrOnlyShow(value: String?) {
        etContent.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.text = value ?:""
        tvFlag.visibility = View.GONE
        onlyShow = true
    }

    /**
     * Returns the EditText even in read-only mode, where it is hidden and getValue ignores it.
     */
    fun getEditText(): EditText {
        return etContent
    }

    fun getValue(): String {
        return if (onlyShow) {
            tvContent.text.toString()
        } else {
            etContent.text.toString()
        }
    }

    /**
     * Null shows "0". Otherwise the Float's plain decimal text, e.g. "1500.0" for 1500f, is passed
     * through deleteRedundancyZero before formatting.
     */
    fun setLoanAmount(loanAmount: Float?) {
        loanAmount?.let {
            tvLoanAmount.text = context.getString(R.string.crm_left_loan_amount, StringUtils.deleteRedundancyZero(it.toBigDecimal().toPlainString()))
        } ?: let {
            // The block before the elvis only assigns and yields Unit, never null, so this branch
            // runs only for a null amount; this bare let runs on the view itself.
            tvLoanAmount.text = context.getString(R.string.crm_left_loan_amount, "0")
        }
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
    }

    /**
     * Collects settings with chained setters that return the Builder through apply. Nullable
     * setters fall back to the same defaults as the fields, such as inputType "numberDecimal",
     * require true and onlyShow false.
     */
    class Builder(var context: Context){

        var tag: String = ""
        var itemInfo: DynamicFormItemInfo? = null
        var sourceId= ""
        var itemType = ""
        var title =""
        var hint = ""
        var defaultValue = ""
        var length = DEFAULT_LENGTH
        var inputType = "numberDecimal"
        var require = true
        var onlyShow = false
        var bgColor = com.teldatro.libformwidget.R.color.white
        var parentId = ""
        var clickStr = ""
        var type = ""
        var formula = ""
        var isShopAddress = false
        var callBack: FormInputLoanAmountView.FormInputSingleViewClickListener?=null
        var needCustomerPhone= false
        var needScanPic = false
        var loanAmount = 0f

        fun setTag(tag: String?) = apply { this.tag = tag ?: "" }
        fun setItemInfo(itemInfo: DynamicFormItemInfo?) = apply { this.itemInfo = itemInfo }
        fun setSourceId(sourceId:String?) = apply { this.sourceId = sourceId ?: "" }
        fun setItemType(itemType:String?) = apply { this.itemType = itemType ?: "" }
        fun setTitle(title:String?) = apply { this.title = title ?: "" }
        fun setHint(hint:String?) = apply { this.hint = hint ?: "" }
        fun setDefaultValue(value:String?) = apply { this.defaultValue = value ?: "" }
        /**
         * For example, null or 0 gives 2 and 4 gives 4, so the decimal watcher always has a
         * positive limit.
         */
        fun setLength(value:Int?) = apply {
            if (value != null && value > 0) {
                this.length = value
            } else {
                this.length = FormInputLoanAmountView.DEFAULT_LENGTH
            }
        }
        fun setInputType(inputType:String?) = apply { this.inputType = inputType ?: "numberDecimal" }
        fun setRequire(require:Boolean?) = apply { this.require = require ?: true }
        fun setOnlyShow(onlyShow:Boolean?) = apply { this.onlyShow = onlyShow ?: false }
        fun setBgColor(bgColor: Int) = apply { this.bgColor = bgColor }
        fun setParentId(parentId: String) = apply { this.parentId = parentId }
        fun setClickStr(clickStr: String) = apply { this.clickStr = clickStr }
        fun setClickCallback(callBack: FormInputLoanAmountView.FormInputSingleViewClickListener?) = apply { this.callBack = callBack }
        fun setType(type: String) = apply { this.type = type }
        fun setNeedCustomerPhone(needCustomerPhone: Boolean) = apply { this.needCustomerPhone = needCustomerPhone }
        fun setLoanAmount(loanAmount: Float) = apply { this.loanAmount = loanAmount }
        fun build(): FormInputLoanAmountView {
            return FormInputLoanAmountView(this)
        }
    }

    /**
     * A single no-argument callback that tvClick fires in read-only mode.
     */
    interface FormInputSingleViewClickListener{
        fun onClick()
    }
}
