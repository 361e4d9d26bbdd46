/*
 * A single-field form row built on LinearLayout. It shows a title, a required flag, an optional
 * hint, and either an editable EditText or a read-only TextView. Callers normally fill the nested
 * Builder and call build(), which hands it to the Builder constructor; that constructor copies
 * every setting into fields and then runs createView once, which inflates the layout, finds the
 * child views and sets visibility, hints, input types and listeners from those fields. Read-only
 * phone values open the dialer once CALL_PHONE is granted, an optional scan icon opens a scan
 * screen once CAMERA is granted, and numeric fields post a CalculateEvent on the EventBus as text
 * changes. setContentStr, setContentStrOnlyShow, getEditText, value and setRequire2 dereference
 * views that only createView looks up.
 */
package com.teldatro.libformwidget.widgets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.event.CalculateEvent
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils

import org.greenrobot.eventbus.EventBus

class FormInputSingleView : LinearLayout {

    /**
     * Chooses the read-only branch in createView and decides which child view the value getter
     * reads; setContentStrOnlyShow can also switch it to true after creation.
     */
    var onlyShow = false
    private var tvFlag: TextView? = null
    private var tvContent: TextView? = null
    private var vDivider: View? = null
    var itemInfo: DynamicFormItemInfo? = null

    var sourceId: String = ""
    var title: String = ""
    /**
     * Passed to the scan screen as its extra tag when the scan icon is tapped.
     */
    var tag: String = ""
    var hint: String = ""
    var type: String = ""
    var formula: String = ""
    private var llRoot: LinearLayout? = null
    private var etContent: EditText? = null
    private var ivScan: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvHint: TextView? = null
    private var tvClick: TextView? = null
    /**
     * When true in edit mode, createView shows the scan icon and wires its camera-permission flow;
     * otherwise the icon is hidden.
     */
    private var needScanPic: Boolean = false

    var needCustomerPhone: Boolean = false
    private var callBack: FormInputSingleViewClickListener? = null
    /**
     * When true, createView inflates the shop-address layout instead of rootLayoutId, whatever
     * rootLayoutId holds.
     */
    private var mShopAddress: Boolean = false
    private var rootLayoutId: Int = R.layout.view_form_input_single
    private var showDivider: Boolean = true
    var require: Boolean = true
    /**
     * Number of digits kept after the decimal point for the "numberDecimal" input type; the
     * Builder replaces null or non-positive values with DEFAULT_LENGTH.
     */
    var length = DEFAULT_LENGTH
    var itemType: String = ""
    var parentId: String = ""
    /**
     * Matched in createView against "phone", "number" and "numberDecimal"; "string" and "phone"
     * also clear the text when no default is set.
     */
    private var inputType: String = ""
    private var defaultValue: String = ""
    private var clickStr: String = ""
    /**
     * A resource id handed to ContextCompat.getDrawable, so it is applied as a background drawable
     * to the root and to the EditText.
     */
    private var bgColor: Int = R.color.white

    /**
     * The XML constructors only call initView, which does nothing, so no layout is inflated and
     * the view fields stay null.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context, attributeSet)
    }

    //普通的情况下使用builder创建，无需从xml创建
    private fun initView(context: Context, attrs: AttributeSet?) {
    }

    /**
     * Runs once from the Builder constructor, after every field has been copied, because each step
     * below reads those fields.
     */
    private fun createView() {
        val root: View
        if (mShopAddress) {
            root = inflate(context, R.layout.view_form_input_single_shop_address, this)
        } else {
            root = inflate(context, rootLayoutId, this)
        }
        // The views must be found before any of the !! accesses below.
        findViews(root)

        // Read-only mode overrides this further down and always hides the flag.
        tvFlag!!.visibility = if (require) View.VISIBLE else View.GONE
        tvTitle!!.text = title
        // The separate hint label is used only for single-row items with a non-blank hint; in that
        // case the EditText hint is cleared further down, so the text does not appear twice.
        if (StringUtils.isBlank(hint) || itemInfo == null || !itemInfo!!.singleRowShow) {
            tvHint!!.visibility = View.GONE
        } else {
            tvHint!!.visibility = View.VISIBLE
            tvHint!!.text = hint
        }
        // This compares the configured rootLayoutId, not the layout actually inflated: a
        // shop-address row with the default rootLayoutId gets the background, but one with a
        // custom rootLayoutId does not.
        if (rootLayoutId == R.layout.view_form_input_single || rootLayoutId == R.layout.view_form_input_single_shop_address) {
            root.background = ContextCompat.getDrawable(context, bgColor)
            etContent!!.background = ContextCompat.getDrawable(context, bgColor)
        }
        if (onlyShow) {
            // The clickable label appears only for a non-empty clickStr, and a tap does nothing
            // when no callback was set.
            if (!StringUtils.isEmpty(clickStr)) {
                tvClick!!.visibility = View.VISIBLE
                tvClick!!.text = clickStr
                tvClick!!.setOnClickListener {
                    if (callBack != null) {
                        callBack!!.onClick()
                    }
                }
            }
            tvFlag!!.visibility = View.GONE
            etContent!!.visibility = View.GONE
            tvContent!!.visibility = View.VISIBLE
            tvContent!!.text = defaultValue
            // Phone values in read-only mode are recolored and made tappable to open the dialer.
            if (inputType == "phone") {
                tvContent!!.setTextColor(ContextCompat.getColor(context, R.color.color_338ED4))
                tvContent!!.setOnClickListener {
                    val permissionRequestTip = context.getString(R.string.request_access_call_reason)
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null) {
                        // The context is cast to Activity, so a phone row must be built with an
                        // Activity context or the tap throws ClassCastException.
                        permissionUtil.requestPermissionAndShowDialog(context as Activity, permissionRequestTip, "", object: PermissionUtil.PermissionRequestSuccessDialogListener {
                            override fun permissionRequestSuccess(permissionType: String?) {
                                // The number is read when permission is granted, not when the row
                                // was built, so a value set later through setContentStr is the one
                                // dialed; ACTION_DIAL only opens the dialer with the number filled
                                // in.
                                val phone = tvContent!!.text.toString()
                                if (!StringUtils.isEmpty(phone)) {
                                    val uri = Uri.parse("tel:$phone")
                                    val intent = Intent(Intent.ACTION_DIAL, uri)
                                    context.startActivity(intent)
                                } else {
                                    CommonUtils.showToast(context, context.getString(R.string.membership_empty_phone_number))
                                }
                            }

                            override fun permissionRequestRefuse(deniedPermission: PermissionEntity?) {
                                // The refused permission is stored as JSON under its permission
                                // type, and a toast appears only when permissionStatus equals 1.
                                val permissionName = deniedPermission?.permissionType
                                val value = JsonUtil.objectToJson(deniedPermission)
                                if (permissionName != null) {
                                    EasyDataStore.putData(context, permissionName, value)
                                }
                                if (deniedPermission != null && 1 == deniedPermission.permissionStatus) {
                                    CommonUtils.showToast(context, context.getString(R.string.no_call_album))
                                }
                            }

                            override fun permissionRequestCancel() {}
                        }, Manifest.permission.CALL_PHONE)
                    }
                }
            }
        } else {
            etContent!!.visibility = View.VISIBLE
            tvContent!!.visibility = View.GONE
            // With no hint, the EditText hint is the crm_pls_input string formatted with the
            // title, for example the title "Name" filled into that resource's placeholder.
            if (StringUtils.isBlank(hint)) {
                etContent!!.hint = context.getString(R.string.crm_pls_input, title)
            } else {
                if (itemInfo != null && itemInfo!!.singleRowShow) {
                    etContent!!.hint = ""
                } else {
                    etContent!!.hint = hint
                }
            }
            if (needScanPic) {
                ivScan!!.visibility = View.VISIBLE
                ivScan!!.setOnClickListener {
                    // Taps that CommonUtils.isFastRepeatClick reports as repeated within 600 are
                    // ignored, so one quick double tap does not request permission twice.
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        val permissionUtil = PermissionUtil.getInstance()
                        if (permissionUtil != null) {
                            // The same Activity cast as in the phone branch applies here.
                            permissionUtil.requestPermissionAndShowDialog(context as Activity,
                                    context.getString(R.string.request_access_scan_reason),
                                    "CAMERA",
                                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                                        override fun permissionRequestSuccess(permissionName: String?) {
                                            // On a grant, the stored record for that permission is
                                            // overwritten with an empty string, replacing any JSON
                                            // saved by an earlier refusal.
                                            if(permissionName != null) {
                                                EasyDataStore.putData(context, permissionName, "")
                                            }
                                            // The scan screen is opened by route path with "crm"
                                            // as its source and this row's tag as the extra tag.
                                            val bundle = Bundle()
                                            bundle.putString("INTENT_KEY_STRING_FROM_WHERE", "crm")
                                            bundle.putString("INTENT_KEY_STRING_EXTRA_TAG", tag)
                                            OvoRouter.build("/lib_scan/ScanCodeActivity")
                                                    .with(bundle)
                                                    .navigation()
                                        }

                                        override fun permissionRequestRefuse(deniedPermission: PermissionEntity?) {
                                            val permissionName = deniedPermission?.permissionType
                                            val value = JsonUtil.objectToJson(deniedPermission)
                                            if (permissionName != null) {
                                                EasyDataStore.putData(context, permissionName, value)
                                            }
                                            if (deniedPermission != null && 1 == deniedPermission.permissionStatus) {
                                                CommonUtils.showToast(context, context.getString(R.string.no_permission_pictures_r_w))
                                            }
                                        }

                                        override fun permissionRequestCancel() {}
                                    },
                                    Manifest.permission.CAMERA
                            )
                        }
                    }
                }
            } else {
                ivScan!!.visibility = View.GONE
            }
            // A non-blank default always fills the field; otherwise only "string" and "phone"
            // clear it explicitly, and numeric types keep whatever the layout holds.
            if (!StringUtils.isBlank(defaultValue)) {
                etContent!!.setText(defaultValue)
            } else if (inputType == "string" || inputType == "phone") {
                etContent!!.setText("")
            }
            // Any inputType other than the three below keeps the input type declared in the
            // layout.
            when (inputType) {
                "number" -> {
                    etContent!!.inputType = InputType.TYPE_CLASS_NUMBER
                    etContent!!.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        // Emptying the field posts nothing, so listeners keep the last non-empty
                        // value; the event is keyed by title, not by sourceId.
                        override fun afterTextChanged(p0: Editable?) {
                            if (p0.toString().length > 0) {
                                EventBus.getDefault().post(
                                        CalculateEvent(
                                                title,
                                                etContent!!.text.toString())
                                )
                            }
                        }

                    })
                }
                "numberDecimal" -> {
                    etContent!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    etContent!!.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) {
                            // The text beyond the allowed decimals is cut one character per pass.
                            // With length 2 and text "3.145", posDot is 1 and 5 − 1 = 4 > 3, so
                            // delete(4, 5) removes the '5' and leaves "3.14".
                            val temp = p0.toString().trim()
                            val posDot = temp.indexOf(".")
                            if (posDot > -1) {
                                if (temp.length - posDot > this@FormInputSingleView.length + 1) {
                                    if (p0 != null) {
                                        p0.delete(posDot + this@FormInputSingleView.length + 1, posDot + this@FormInputSingleView.length + 2)
                                    }
                                }
                            }
                            // A leading dot is expanded, so ".5" becomes "0.5". The current text is
                            // checked again, because a deletion above has already run this watcher
                            // on the shorter text.
                            if (posDot == 0) {
                                if (p0 != null && p0.toString().trim().indexOf(".") == 0) {
                                    p0.replace(0, 1, "0.")
                                }
                            }
                            // Because the delete and replace calls above run this watcher again on
                            // the changed text, a single edit can post more than one
                            // CalculateEvent.
                            if (p0.toString().length > 0) {
                                EventBus.getDefault().post(
                                        CalculateEvent(
                                                title,
                                                etContent!!.text.toString()
                                        )
                                )
                            }
                        }

                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                    })
                }
                "phone" ->
                    etContent!!.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        // The divider defaults to visible; the Builder turns it off through setShowDivider(false).
        if (showDivider) {
            vDivider!!.visibility = View.VISIBLE
        } else {
            vDivider!!.visibility = View.GONE
        }
    }

    /**
     * Like the XML constructors, this one never calls createView, so the accessors below cannot be
     * used on such an instance.
     */
    constructor(context: Context) : super(context)


    /**
     * A custom rootLayoutId must provide the ids that createView dereferences: tv_title, tv_flag,
     * tv_hint, tv_content, et_content and v_divider always, iv_scan in edit mode, and tv_click
     * when clickStr is set in read-only mode.
     */
    private fun findViews(root: View) {
        tvTitle = root.findViewById<TextView>(R.id.tv_title)
        tvContent = root.findViewById<TextView>(R.id.tv_content)
        etContent = root.findViewById<EditText>(R.id.et_content)
        tvFlag = root.findViewById<TextView>(R.id.tv_flag)
        llRoot = root.findViewById<LinearLayout>(R.id.ll_root)
        tvHint = root.findViewById<TextView>(R.id.tv_hint)
        vDivider = root.findViewById<View>(R.id.v_divider)
        tvClick = root.findViewById<TextView>(R.id.tv_click)
        ivScan = root.findViewById<ImageView>(R.id.iv_scan)
    }

    /**
     * Both views are written, so value returns the new text in either mode; null becomes empty,
     * and in numeric modes setting non-empty text fires the watcher and posts a CalculateEvent.
     */
    fun setContentStr(contentStr: String?) {
        etContent!!.setText(contentStr ?: "")
        tvContent!!.text = contentStr ?: ""
    }

    /**
     * Switches to read-only after creation, but it does not add the phone dialer tap or the click
     * label that createView wires for read-only rows.
     */
    fun setContentStrOnlyShow(contentStr: String?) {
        etContent!!.visibility = View.GONE
        tvContent!!.visibility = View.VISIBLE
        tvContent!!.text = contentStr ?: ""
        tvFlag!!.visibility = View.GONE
        onlyShow = true
    }

    fun getEditText(): EditText {
        return etContent!!
    }

    /**
     * Reads the TextView in read-only mode and the EditText otherwise, so it tracks onlyShow even
     * after setContentStrOnlyShow.
     */
    val value: String
        get() = if (onlyShow) {
            tvContent!!.text.toString()
        } else etContent!!.text.toString()

    /**
     * Unlike createView, this does not check onlyShow, so passing true shows the flag again on a
     * read-only row.
     */
    fun setRequire2(required: Boolean) {
        this.require = required
        tvFlag!!.visibility = if (require) View.VISIBLE else View.GONE
    }

    /**
     * Called when the read-only click label is tapped.
     */
    interface FormInputSingleViewClickListener {
        fun onClick()
    }

    /**
     * Collects settings with the same defaults as the view, except that inputType starts as
     * "string", so a field with no default value is cleared in edit mode.
     */
    class Builder(var context: Context) {
        var tag = ""
        var itemInfo: DynamicFormItemInfo? = null
        var sourceId: String = ""
        var itemType: String = ""
        var title: String = ""
        var hint: String = ""
        var defaultValue: String = ""
        var length = DEFAULT_LENGTH
        var inputType: String = "string"
        var require = true
        var onlyShow = false
        var bgColor: Int = R.color.white
        var isShopAddress = false
        var parentId = ""
        var clickStr: String = ""
        var callBack: FormInputSingleViewClickListener? = null
        var type: String = ""
        var formula: String = ""
        var needCustomerPhone: Boolean = false
        var needScanPic: Boolean = false

        var showDivider = true
        var rootLayoutId: Int = R.layout.view_form_input_single

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setItemInfo(itemInfo: DynamicFormItemInfo?): Builder {
            this.itemInfo = itemInfo
            return this
        }

        fun setSourceId(sourceId: String?): Builder {
            this.sourceId = sourceId ?: ""
            return this
        }

        fun setItemType(itemType: String?): Builder {
            this.itemType = itemType ?: ""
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

        fun setDefaultValue(value: String?): Builder {
            defaultValue = value ?: ""
            return this
        }

        /**
         * Null, zero and negative values fall back to DEFAULT_LENGTH; for example, setLength(0)
         * leaves length at 2.
         */
        fun setLength(value: Int?): Builder {
            length = if (value != null && value > 0) {
                value
            } else {
                DEFAULT_LENGTH
            }
            return this
        }

        fun setInputType(inputType: String?): Builder {
            // Null maps to "string" rather than empty, which makes createView clear the field when
            // no default value is set.
            this.inputType = inputType ?: "string"
            return this
        }

        fun setRequire(require: Boolean?): Builder {
            // Null counts as required, matching the field default.
            this.require = require ?: true
            return this
        }

        fun setOnlyShow(onlyShow: Boolean?): Builder {
            this.onlyShow = onlyShow ?: false
            return this
        }

        fun setBgColor(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        fun setIsShopAddress(isShopAddress: Boolean?): Builder {
            this.isShopAddress = isShopAddress ?: false
            return this
        }

        fun setParentId(parentId: String): Builder {
            this.parentId = parentId
            return this
        }

        fun setClickStr(clickStr: String): Builder {
            this.clickStr = clickStr
            return this
        }

        fun setClickCallback(callBack: FormInputSingleViewClickListener?): Builder {
            this.callBack = callBack
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun setFormula(formula: String?): Builder {
            this.formula = formula ?: ""
            return this
        }

        fun setNeedCustomerPhone(needCustomerPhone: Boolean): Builder {
            this.needCustomerPhone = needCustomerPhone
            return this
        }

        fun setNeedScanPic(needScan: Boolean): Builder {
            this.needScanPic = needScan
            return this
        }

        fun setShowDivider(showDivider: Boolean): Builder {
            this.showDivider = showDivider
            return this
        }

        fun setRootLayoutId(layoutId: Int): Builder {
            this.rootLayoutId = layoutId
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
        fun setHint_2(hint: String?) = setHint(hint)
        fun setDefaultValue_2(defaultValue: String?) = setDefaultValue(defaultValue)
        fun setInputType_2(inputType: String?) = setInputType(inputType)

        /**
         * Each call constructs and inflates a new view from the current settings, so one builder
         * can produce several rows.
         */
        fun build(): FormInputSingleView {
            return FormInputSingleView(this)
        }
    }

    /**
     * Every setting must be copied before createView runs, because it reads these fields while
     * inflating and wiring the views.
     */
    constructor(builder: Builder) : super(builder.context) {
        tag = builder.tag
        itemInfo = builder.itemInfo
        sourceId = builder.sourceId
        itemType = builder.itemType
        title = builder.title
        hint = builder.hint
        defaultValue = builder.defaultValue
        length = builder.length
        inputType = builder.inputType
        require = builder.require
        onlyShow = builder.onlyShow
        bgColor = builder.bgColor
        mShopAddress = builder.isShopAddress
        parentId = builder.parentId
        clickStr = builder.clickStr
        callBack = builder.callBack
        type = builder.type
        formula = builder.formula
        needCustomerPhone = builder.needCustomerPhone
        needScanPic = builder.needScanPic

        showDivider = builder.showDivider
        rootLayoutId = builder.rootLayoutId
        createView()
    }

    companion object {
        /**
         * Default number of decimal digits for "numberDecimal" fields, also used by setLength for
         * invalid values.
         */
        const val DEFAULT_LENGTH = 2
    }
}
