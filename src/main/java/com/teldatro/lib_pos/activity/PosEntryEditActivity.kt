/*
 * Lets the user enter a POS sales record (quantity, number of bills and sale amount, with a date,
 * time and shop) or edit a record passed in the intent, then posts it to the server. initViews
 * picks the mode: with a POS_DATA extra the screen edits that record, otherwise it adds a new one
 * and prefills the current date and time. Text watchers on the three numeric fields switch the
 * submit button between an idle and an active drawable, and each field passes through
 * MaxSumFilter. A submit click is throttled by noDoubleClick, then addPos or updatePos validates
 * the fields, shows the loading image and posts; success returns RESULT_OK and finishes, failure
 * restores the button.
 */
package com.teldatro.lib_pos.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.fragment.TimePickerFragment
import com.teldatro.lib_store_choose.event.AllDataPosStoreEvent
import com.teldatro.model.ungroup.GoodInfo
import com.teldatro.model.ungroup.PosModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DatePickerFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PosEntryEditActivity : ToolbarActivity() {




    /**
     * Reused by every add submission: getGoodInfo overwrites its fields from the inputs, and
     * addPos then puts it into mGoodInfoList.
     */
    private val mGoodInfo: GoodInfo = GoodInfo()
    internal var tvData: TextView? = null
    private var posAddEtQuantity: XEditText? = null
    private var posAddEtBills: XEditText? = null

    private var etSum: XEditText? = null
    private var saleSubmit: TextView? = null
    private var submitLoading: ImageView? = null
    private var tvTime: TextView? = null
    private var mPosModel: PosModel? = null
    /**
     * Time in milliseconds of the last click that noDoubleClick accepted; it starts at 0, so the
     * first click passes.
     */
    private var lastClickTime: Long = 0

    /**
     * True when the intent carried no POS_DATA record. It decides whether the date, time and shop
     * pickers open, and whether submit calls addPos or updatePos.
     */
    private var isAdd: Boolean = true
    private var tvShopName: TextView? = null


    /**
     * Sent as depId by addPos. It starts from the SHOP_ID extra and is replaced when an
     * AllDataPosStoreEvent arrives.
     */
    private var mShopId: String? = null

    private var mShopName: String? = null

    /**
     * Cleared at the start of each addPos and then holds the one GoodInfo built from the inputs;
     * the request reads element 0.
     */
    private val mGoodInfoList = ArrayList<GoodInfo>()

    /**
     * Set by onActivityResult; only its name is shown, and it does not change mShopId.
     */
    private var shopListObj: ShopListObj? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_add_hand_data
    }

    override fun addEvents() {
        // Views must be bound first, because every listener below is attached through the fields
        // that findViewById fills.
        findViewById()

        if (null != tvData) {
            tvData?.setOnClickListener { v ->
                if (isAdd) {
                    val fragment = DatePickerFragment()
                    fragment.show(supportFragmentManager, "datepick")
                    fragment.setListener(object : DatePickerFragment.OnDateSelectListener  {
                        override fun onDataSelect(year: Int, month: Int, day: Int) {
                            if (null != tvData) {
                                val of = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                // The deprecated java.util.Date constructor counts years from 1900
                                // and months from 0, so the picker's year and month are shifted by
                                // those amounts; the month is treated as 1-based.
                                tvData?.setText(of.format(Date(year - 1900, month - 1, day)))
                            }

                        }
                    })
                }
            }
        }

        if (null != tvTime) {
            tvTime?.setOnClickListener { v ->
                if (isAdd) {
                    val fragment = TimePickerFragment()
                    fragment.show(supportFragmentManager, "timepick")
                    fragment.setListener(object : TimePickerFragment.OnTimeSelectListener{
                        override fun onTimeSelect(hour: Int, minute: Int) {
                            if (null != tvTime) {
                                // Pads single digits with a leading zero: hour 9 and minute 5 give
                                // "09:05", while 14 and 30 give "14:30".
                                tvTime?.setText((if (hour < 10) "0" + hour else hour).toString() + ":" + if (minute < 10) "0" + minute else minute)
                            }
                        }

                    })
                }
            }
        }



        if (null != saleSubmit) {
            saleSubmit?.setOnClickListener { v ->
                if (!noDoubleClick()) {
                    return@setOnClickListener
                }
                if (isAdd) {
                    addPos()
                } else {
                    updatePos()
                }
            }
        }

        //限制最多输入9位
        etSum?.xEditText?.filters = arrayOf(MaxSumFilter(10))
        etSum?.xEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This watcher checks its own field, then the other two. The button turns to the
                // active style when all are non-empty.
                if (s.isEmpty()) saleSubmit?.background = mContext.getDrawable(R.drawable.common_yellow_btn_selector_light) else checkData(posAddEtQuantity, posAddEtBills)
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        //限制最多输入9位
        posAddEtQuantity?.xEditText?.filters = arrayOf(MaxSumFilter(10))
        // Clearing a field with its delete control always resets the idle drawable, without
        // looking at the other fields.
        posAddEtQuantity?.setOnXEditTextDeleteListener { if (null != saleSubmit) saleSubmit?.background= mContext.getDrawable(R.drawable.common_yellow_btn_selector_light) }
        posAddEtQuantity?.xEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With text present, the button turns active only if bills and sum are also
                // filled, which checkData decides.
                if (s.isEmpty()) saleSubmit?.background = mContext.getDrawable(R.drawable.common_yellow_btn_selector_light) else checkData(posAddEtBills, etSum)
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        //恢复提交服务按钮
        etSum?.setOnXEditTextDeleteListener { if (null != saleSubmit) saleSubmit?.background= mContext.getDrawable(R.drawable.common_yellow_btn_selector_light) }
        //恢复提交服务按钮
        posAddEtBills?.setOnXEditTextDeleteListener { if (null != saleSubmit) saleSubmit?.background= mContext.getDrawable(R.drawable.common_yellow_btn_selector_light) }
        //限制输入9位
        posAddEtBills?.xEditText?.filters = arrayOf(MaxSumFilter(10))
        posAddEtBills?.xEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) saleSubmit?.background = mContext.getDrawable(R.drawable.common_yellow_btn_selector_light) else checkData(posAddEtQuantity, etSum)
            }

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        if (null != tvShopName) {
            tvShopName?.setOnClickListener { v ->
                if (isAdd) {
                    // The shop can only be changed in add mode; the choice comes back through
                    // onActivityResult or the EventBus handler.
                    goSelectStore()                     // 选择店铺
                }
            }
        }
    }


    /**
     * Caps the text length at max - 1 characters and shows a toast whenever input is cut short.
     */
    inner class MaxSumFilter(max: Int) : InputFilter {
        private val mMaxLength: Int
        var toast: Toast

        init {
            this.mMaxLength = max - 1
            // Created once per filter and reused; the message is formatted with the allowed
            // length.
            this.toast = Toast.makeText(mContext, String.format(mContext.resources.getString(R.string.pos_add_most9num), mMaxLength), Toast.LENGTH_SHORT)
        }

        /**
         * keep is the room left once the replaced range is removed. With a nine-character limit, 8
         * characters present, nothing selected and "56" pasted: keep = 9 - 8 = 1 and original = 2,
         * so the toast shows and only "5" is inserted. At 9 characters keep is 0 and "" rejects
         * the input; null accepts the source unchanged.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            var keep = mMaxLength - (dest.length - (dend - dstart))
            val original = end - start
            if (keep < original) {
                toast.show()
            }
            if (keep <= 0) {
                return ""
            } else if (keep >= original) {
                return null
            } else {
                // Turns the count into an end index in source, because subSequence counts from
                // start, not from 0.
                keep += start
                return source.subSequence(start, keep)
            }
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.pos_title_hand))

        // The record to edit; its presence alone switches the screen into edit mode on the isAdd
        // line below.
        val serializable = intent.extras?.getSerializable("POS_DATA")
        if (serializable != null) {
            this.mPosModel = serializable as PosModel
        }
        mShopName = intent.extras?.getString("SHOP_NAME")
        mShopId = intent.extras?.getString("SHOP_ID")
        isAdd = mPosModel == null
        //添加
        if (isAdd) {

            val date = DateChangeUtils.getDate(Date())
            val time = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.HH_MM)
            tvData?.setText(date)

            tvTime?.setText(time)
            tvShopName?.setText(mShopName)        // 显示提交数据自己选择的店铺名称

        } else {        // 编辑
            // 创建时间按空格拆分：第一段为日期，其后几段拼成时间
            val createTime = mPosModel?.createTime?.split(" ".toRegex())?.toTypedArray()
            tvShopName?.setText(mPosModel?.shopName)
            tvData?.setText(if (createTime != null) createTime[0] else null)
            // Reading indices 1 to 3 requires createTime to split into at least four parts; they
            // are joined with no separator.
            tvTime?.setText(if (createTime != null) createTime[1] + createTime[2] + createTime[3] else null)
            posAddEtQuantity?.xEditTextContent = mPosModel?.dealNum
            // dealNum is stored as text, while dealPersonNum is a number and is converted to text
            // for the field.
            posAddEtBills?.xEditTextContent = mPosModel?.dealPersonNum.toString()
            // Shows the total with two decimals, e.g. 12.5 becomes "12.50", always with a dot as
            // the separator.
            etSum?.xEditTextContent = setFormatString(mPosModel!!.total)
        }
    }


    /**
     * Applies the active drawable only when both given fields have content. The calling watcher
     * has already checked its own field, so the button turns active only when all three are
     * filled.
     */
    private fun checkData(editText1: XEditText?, editText2: XEditText?) {

        if (!StringUtils.isEmpty(editText1?.xEditTextContent) && !StringUtils.isEmpty(editText2?.xEditTextContent)) {
            if (null != saleSubmit) {
                saleSubmit?.background = mContext.getDrawable(R.drawable.common_yellow_btn_change)
            }
        } else {
            if (null != saleSubmit) {
                saleSubmit?.background= mContext.getDrawable(R.drawable.common_yellow_btn_selector_light)
            }
        }
    }

    private fun findViewById() {

        posAddEtQuantity = this.findViewById(R.id.pos_add_et_quantity)
        posAddEtBills = this.findViewById(R.id.pos_add_et_bills)
        this.etSum = this.findViewById(R.id.pos_add_et_sum)
        this.saleSubmit = this.findViewById(R.id.sale_submit)
        this.submitLoading = this.findViewById(R.id.submit_loading)
        this.tvData = this.findViewById(R.id.pos_add_tv_data)
        tvTime = this.findViewById(R.id.pos_add_tv_time)
        tvShopName = this.findViewById(R.id.tv_shop_name)
    }


    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AllDataPosStoreEvent) {
        // EventBus delivers this on the main thread. It updates the label and both mShopId and
        // mShopName, which addPos sends.
        tvShopName?.setText(event.favorShop.name)
        this.mShopId = event.favorShop.id.toString()
        this.mShopName = event.favorShop.name
    }

    private fun goSelectStore() {

        // Launches the store chooser with request code 101; onActivityResult does not check that
        // code.
        CommonIntentUtils.goToStoreChoose(this, 101, "PosEntryEditActivity")                // 选择店铺
    }




    /**
     * 添加提交
     */
    private fun addPos() {

        // getGoodInfo runs before the checks below, so mGoodInfo is overwritten even when a check
        // then rejects the submit.
        mGoodInfoList.clear()
        val list = getGoodInfo()                 // 填充商品信息
        if (StringUtils.isEmpty(posAddEtQuantity?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.pos_add_number))
            return
        }
        if (StringUtils.isEmpty(posAddEtBills?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.pos_add_single))
            return
        }
        if (StringUtils.isEmpty(etSum?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.pos_add_sale_money))
            return
        }
        // The zero checks compare the exact text "0", so entries like "00" pass them.
        if ("0" == posAddEtQuantity?.xEditTextContent) {
            ToastUtil.showToast(this, getString(R.string.pos_add_number_zero))
            return
        }
        if ("0" == posAddEtBills?.xEditTextContent) {
            ToastUtil.showToast(this, getString(R.string.pos_add_single_zero))
            return
        }
        if ("0" == etSum?.xEditTextContent) {
            ToastUtil.showToast(this, getString(R.string.pos_add_sale_money_zero))
            return
        }
        //防止重复提交
        val submitText = saleSubmit?.text
        val loadingVisibility = submitLoading?.visibility
        saleSubmit?.text = ""
        submitLoading?.visibility = View.VISIBLE
        mGoodInfoList.add(list)

        val model = PosModel()
        model.ticketDate = tvData?.text.toString().trim { it <= ' ' }
        model.ticketTime = tvTime?.text.toString().trim { it <= ' ' }
        model.shopName = mShopName
        model.depId = mShopId
        model.goodsList = mGoodInfoList

        val params = OkHttpRequestParams(this)
        // Builds JSON text by concatenation, with every value quoted, from element 0 of
        // mGoodInfoList. quantity comes from the quantity field, saleNum from the bills field, and
        // price from the sum text converted to Double, so "12" is sent as "12.0".
        val param = "{depId:\"" + model.depId + "\"," + "ticketDate:\"" + model.ticketDate + "\"," + " quantity:\"" + mGoodInfoList[0].quantity + "\"," + " ticketTime:\"" + model.ticketTime + "\"," + " saleNum:\"" + mGoodInfoList[0].saleNum + "\"," + " price:\"" + mGoodInfoList[0].price.toDouble() + "\"}"
        params.applicationJson(JSONObject.parseObject(param))
        OkHttpRequest.post(false, "/api/business/pos/shopweb/ipos/v1/saveIposTicket", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                closeDialog()
                // The caller receives RESULT_OK; this screen closes only when the request
                // succeeds.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(errorCode: Int, msg: String?) {

                closeDialog()
                saleSubmit?.text = submitText
                // Puts back the visibility the loading image had before the submit.
                loadingVisibility?.let { submitLoading?.visibility = it }
                CommonUtils.showToast(this@PosEntryEditActivity, msg)
            }
        })
    }

    //打包请求参数
    private fun getGoodInfo(): GoodInfo {
        // The sum text goes into price unchanged, the bills text is parsed into saleNum and the
        // quantity text is parsed into quantity as a Double.
        val mSaleSum = etSum?.xEditTextContent
        mGoodInfo.price = mSaleSum
        val mSaleNumber = posAddEtBills?.xEditTextContent
        // saleNum keeps its previous value when the text is "" or "0"; addPos rejects both cases
        // once this returns.
        if ("" != mSaleNumber && "0" != mSaleNumber) {
            mGoodInfo.saleNum = Integer.valueOf(mSaleNumber!!)
        }
        val viewTransaction = posAddEtQuantity?.xEditTextContent
        if ("" != viewTransaction) {
            mGoodInfo.quantity = java.lang.Double.valueOf(viewTransaction!!)
        }
        return mGoodInfo
    }

    /**
     * 编辑提交
     */
    private fun updatePos() {

        // Runs the same six empty and zero checks as addPos, in the same order and with the same
        // messages.
        if (StringUtils.isEmpty(posAddEtQuantity?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.pos_add_number))
            return
        }
        if (StringUtils.isEmpty(posAddEtBills?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.pos_add_single))
            return
        }
        if (StringUtils.isEmpty(etSum?.xEditTextContent)) {
            ToastUtil.showToast(this, getString(R.string.pos_add_sale_money))
            return
        }
        if ("0" == posAddEtQuantity?.xEditTextContent) {
            ToastUtil.showToast(this, getString(R.string.pos_add_number_zero))
            return
        }
        if ("0" == posAddEtBills?.xEditTextContent) {
            ToastUtil.showToast(this, getString(R.string.pos_add_single_zero))
            return
        }
        if ("0" == etSum?.xEditTextContent) {
            ToastUtil.showToast(this, getString(R.string.pos_add_sale_money_zero))
            return
        }
        //防止重复提交
        val submitText = saleSubmit?.text
        val loadingVisibility = submitLoading?.visibility
        saleSubmit?.text = ""
        submitLoading?.visibility = View.VISIBLE

        // Writes the edited values back into mPosModel before the request is built: dealNum stays
        // text, dealPersonNum is parsed as Int and total as Double.
        if (null != mPosModel) {
            mPosModel!!.dealNum = posAddEtQuantity?.xEditTextContent
        }

        if (null != mPosModel) {
            mPosModel!!.dealPersonNum = (posAddEtBills?.xEditTextContent)!!.toInt()
        }

        if (null != mPosModel) {
            mPosModel!!.total = (etSum?.xEditTextContent)!!.toDouble()
        }
        // depId and hourId come unchanged from the record that was passed in; only the three
        // numeric values are edited.
        val depId = mPosModel?.getDepId()
        val hourId = mPosModel?.getHourId()
        val dealNum = mPosModel?.getDealNum()
        val dealPersonNum = mPosModel?.getDealPersonNum()
        val total = mPosModel?.getTotal()
        // The same quoted-value concatenation as in addPos, but with the record's field names and
        // its hourId instead of a date and time.
        val param = "{depId:\"" + depId + "\"," +
                "hourId:\"" + hourId + "\"," +
                " dealNum:\"" + dealNum + "\"," +
                " dealPersonNum:\"" + dealPersonNum + "\"," +
                "total:\"" + total + "\"}"
        val params = OkHttpRequestParams(this)
        params.applicationJson(JSONObject.parseObject(param))

        OkHttpRequest.post(false, "/api/business/pos/shopweb/ipos/v1/updateIposTicket", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                closeDialog()
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                closeDialog()
                saleSubmit?.text = submitText
                loadingVisibility?.let { submitLoading?.visibility = it }
                CommonUtils.showToast(this@PosEntryEditActivity, msg)
            }
        })
    }


    private fun setFormatString(content: Double): String {

        // Rounds to two places, so 3.456 gives "3.46" and 7.0 gives "7.00".
        return String.format(Locale.US, "%.2f", content)
    }

    /*
    * 店铺选择结果
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles any non-null result whatever the request or result code, and reads the chosen
        // shop from the "list" extra.
        if (data != null) {

            val extras = data.extras
            shopListObj = extras?.get("list") as ShopListObj

            tvShopName?.setText(shopListObj?.name)
        }
    }

    /*
    * 软键盘的优化处理
    * */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only touch-down is checked, and the event is always passed to super so normal handling
        // continues.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHiddenKeyboard(v, event)) {
                hideKeyboard(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 触摸点是否落在当前获得焦点的输入框之外
     */
    private fun isShouldHiddenKeyboard(v: View?, event: MotionEvent): Boolean {
        // The bounds are exclusive: for left 100 and width 200, x = 150 counts as inside, while x
        // = 100 or x = 300 counts as outside and hides the keyboard.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            val editText: EditText = v as EditText
            editText.getLocationInWindow(l)  // 获取控件在窗口中的位置
            val left = l[0]
            val top = l[1]
            val bottom = top + editText.height
            val right = left + editText.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        // With no focused window token there is nothing to hide, so the call does nothing.
        if (token != null) {
            val im = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 防止重复点击
     */
    private fun noDoubleClick(): Boolean {
        // 两次点击按钮之间的点击间隔不能少于1000毫秒
        var flag = false
        // Accepts a click only when more than MIN_CLICK_DELAY_TIME has passed since the last
        // accepted one. Clicks at 5000, 5800 and 6100 ms: the first is accepted, the second is
        // refused (800), and the third is accepted (1100 after 5000), because refused clicks do
        // not move lastClickTime.
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            flag = true
        }
        return flag
    }

    companion object {
        /**
         * Milliseconds; a click is accepted only when the gap is strictly greater than this.
         */
        const val MIN_CLICK_DELAY_TIME = 1000
    }

}
