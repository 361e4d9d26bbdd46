/*
 * Shows one store's POS sales for a single day: summary figures at the top and a paged list of
 * entries below. The store comes from a FavorShop parcelable in the intent or, failing that, from
 * the first shop in the user's shop list. getShopsPos then posts the store id, the day shown in
 * posTime as both start and end, pageSize and pageNumber. A refresh resets pageNumber to 1 and
 * replaces posItemList, while load-more raises pageNumber first and appends, lowering it again
 * when a page is empty or fails. Editing, hand input and deletion all end by reloading page 1, so
 * shopId, the posTime text and pageNumber are the state every request shares.
 */
package com.teldatro.lib_pos.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback2
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.adapter.PosListAdapter
import com.teldatro.lib_pos.widgets.TipsPop
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PosModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DatePickerFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.VersionUtil
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.io.Serializable
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps its state in nullable view fields filled by findViewById(), so every view access goes
 * through ?. and silently does nothing if a view is absent.
 */
class PosEntryActivity : ToolbarActivity() {
    private var tipsDialog: TipsPop? = null
    /**
     * Its text is both what the user sees and the startTime/endTime sent with every list request,
     * so changing the date format here changes the request too.
     */
    internal var posTime: TextView? = null
    private var posListAdapter: PosListAdapter? = null
    /**
     * Replaced by a new list on each page-1 load and appended to on load-more; the adapter is
     * handed the current reference through setData each time.
     */
    private var posItemList: MutableList<PosModel> = ArrayList()
    private var tvShopName: TextView? = null
    private var mRecyclerView: RecyclerView? = null
    private var posHandInputLayout: LinearLayout? = null
    private var posNoDataLayout: LinearLayout? = null
    /**
     * -1 means no store has been chosen yet; onActivityResult skips its refresh in that case.
     */
    private var shopId: Int = -1
    private var posSaleMoney: TextView? = null
    private var posSaleNumber: TextView? = null
    private var tvShopNameLayout: RelativeLayout? = null
    private var tvShopTimeLayout: RelativeLayout? = null
    private var shopName: String? = null
    private var appTitle: AppCompatTextView? = null
    private var titleBack: ImageButton? = null
    private var posDataLoadingLayout: LinearLayout? = null
    private var tvPersonAva: TextView? = null
    private var tvPersonTimesAva: TextView? = null
    /**
     * One-based page index: page 1 replaces the list and any higher page is appended.
     */
    private var pageNumber: Int = 1
    /**
     * Also the end-of-data test in loadMorePos, where a page with fewer than 20 rows is treated as
     * the last one.
     */
    private val pageSize = 20
    private var ivTips: ImageView? = null
    private var favorShop: FavorShop? = null
    var layoutManager: LinearLayoutManager? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_pos_entry
    }

    override fun addEvents() {
        // Views are looked up before any listener is attached; without this the ?. calls below
        // would skip every listener without error.
        findViewById()
        tipsDialog = TipsPop(this)
        tipsDialog!!.setText(getString(R.string.pos_tips))
        titleBack?.setOnClickListener { finish() }
        posHandInputLayout?.setOnClickListener {
            goAddPosByAll()
        }
        tvShopNameLayout?.setOnClickListener {
            goSelectStore()
        }
        tvShopTimeLayout?.setOnClickListener {
            val dateFragment = DatePickerFragment()
            dateFragment.show(supportFragmentManager, "datepick")
            dateFragment.setListener(object : DatePickerFragment.OnDateSelectListener {
                override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                    // The Date(int, int, int) constructor counts years from 1900 and months from
                    // 0, so the picker's month is taken as one-based: month 3 becomes index 2,
                    // March.
                    val date = Date((year - 1900), (month - 1), dayOfMonth)
                    posTime?.text = DateChangeUtils.getDate(date)
                    setRefresh(true)
                }
            })
        }
        ivTips?.setOnClickListener { tipsDialog?.show(ivTips) }

    }

    private fun findViewById() {
        tvShopName = findViewById(R.id.tv_shop_name)
        mRecyclerView = findViewById(R.id.recyclerview)
        posHandInputLayout = findViewById(R.id.pos_hand_input_layout)
        posNoDataLayout = findViewById(R.id.pos_no_data_layout)
        posDataLoadingLayout = findViewById(R.id.pos_data_loading_layout)
        tvShopNameLayout = findViewById(R.id.tv_shop_name_layout)
        tvShopTimeLayout = findViewById(R.id.pos_pos_time_layout)
        appTitle = findViewById(R.id.app_title)
        titleBack = findViewById(R.id.title_back)
        posTime = findViewById(R.id.pos_time)
        posSaleMoney = findViewById(R.id.pos_sale_money)
        posSaleNumber = findViewById(R.id.pos_sale_number)
        tvPersonAva = findViewById(R.id.tv_person_ava)
        tvPersonTimesAva = findViewById(R.id.tv_person_resume_ava)
        ivTips = findViewById(R.id.iv_tips)
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.color_101C27)
                .statusBarDarkFont(false).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init()
        appTitle?.text = getString(R.string.title_posentry)
        val date = DateChangeUtils.getDate(Date())
        posTime?.text = date
        StoreIntentManager.getInstance().setmClassName("PosEntryActivity")
        // The extra is cast straight to FavorShop, so a Parcelable of another type under this key
        // would throw ClassCastException.
        val parcelable: Parcelable? = intent?.extras?.getParcelable("FAVOR_SHOP")
        if (parcelable != null) {
            favorShop = parcelable as FavorShop
            tvShopName?.text = favorShop!!.name
            shopId = favorShop!!.id
            shopName = favorShop!!.name
        }
        // The lambda receives the hour and department ids of the row whose delete action fired and
        // sends them to deletePosData.
        posListAdapter = PosListAdapter(this, R.layout.item_pos, posItemList) { hourId, depId ->
            deletePosData(hourId, depId)
        }
        layoutManager = LinearLayoutManager(this)
        mRecyclerView?.setLayoutManager(layoutManager)
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.adapter = posListAdapter

        // set OnItemClickListener
        posListAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (!ListUtils.isEmpty(posItemList)) {
                    // The current store name is written onto the model before it is serialized, so
                    // the edit screen gets it along with the entry.
                    posItemList[position].shopName = tvShopName?.text.toString()
                    val bundle = Bundle()
                    bundle.putSerializable("POS_DATA", posItemList.get(position) as Serializable)
                    // Request code 1001 is the one onActivityResult checks, and it is shared with
                    // goAddPosByAll.
                    readyGoForResult(PosEntryEditActivity::class.java, 1001, bundle)
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })

        // With no store passed in, the store list is fetched first and getShopsPos only runs from
        // its callback; otherwise the entries load at once.
        if (favorShop == null) {
            postShopList()
        } else {
            getShopsPos()
        }

    }


    /**
     * Opens the edit screen in add mode; if no store has loaded yet, SHOP_ID is "-1" and SHOP_NAME
     * is null.
     */
    private fun goAddPosByAll() {
        val data = Bundle()
        data.putString("SHOP_ID", shopId.toString())
        data.putString("SHOP_NAME", shopName)
        readyGoForResult(PosEntryEditActivity::class.java, 1001, data)
    }

    /**
     * Local messages, network changes and onClick are left empty; every click in this screen is
     * wired with lambdas in addEvents.
     */
    override fun handlerLocalMessage(message: Message?) {

    }

    override fun requestDataRefresh() {
        // An empty store name means no store has been resolved, so the refresh indicator is
        // stopped and no request is sent.
        if (TextUtils.isEmpty(tvShopName?.text)) {
            setRefreshing(false)
            return
        }
        pageNumber = 1
        getShopsPos()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page number is raised before the request; loadMorePos lowers it again on failure or
        // an empty page, so the next attempt asks for the same page.
        pageNumber++
        loadMorePos()
    }

    /**
     * Requests only the first page of 10 shops and uses the first shop returned; containDevice is
     * sent as 0.
     */
    private fun postShopList() {
        val accessToken = OkHttpRequestParams(this)
        accessToken.addBodyParameter("pageNumber", 1)
        accessToken.addBodyParameter("pageSize", 10)
        accessToken.addBodyParameter("containDevice", 0)
        OkHttpToRetrofit.getInstance().postFormParseRequest(false, "/teldatro-organize/departments/getUserShopList", accessToken, ShopListObj::class.java, object : OnResponseCallback2<List<ShopListObj>>() {

            override fun onSuccess(datas: List<ShopListObj>?) {
                super.onSuccess(datas)
                if (!ListUtils.isEmpty(datas)) {
                    // The callback can arrive after the user has left, so no views are updated and
                    // no further request is started once the activity is finishing.
                    if (!isFinishing) {
                        tvShopName?.text = datas!![0].name
                        shopId = datas!![0].id
                        shopName = datas!![0].name
                        getShopsPos()
                    }
                } else {
                    // With no shops at all, the no-data view replaces the loading view and no POS
                    // request is made.
                    posNoDataLayout?.visibility = View.VISIBLE
                    posDataLoadingLayout?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The response's top-level "data" is parsed as an object holding saleSum, salesTotal,
     * personAverage, tableAverage and an inner "data" array of entries. Each field is read by
     * parsing that object again. A missing number field comes back from optDouble as NaN and would
     * be shown as "NaN".
     */
    private fun getShopsPos() {
        val accessToken = OkHttpRequestParams(this)
        accessToken.addBodyParameter("depId", shopId.toString())
        accessToken.addBodyParameter("startTime", posTime?.text.toString())
        accessToken.addBodyParameter("endTime", posTime?.text.toString())
        accessToken.addBodyParameter("pageSize", pageSize)
        accessToken.addBodyParameter("pageNumber", pageNumber)
        OkHttpRequest.post(false, "/api/business/pos/shopweb/ipos/v1/getPosList", accessToken, object : StringHttpRequestCallback() {

            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // Called first so the refresh state is cleared even if parsing below throws.
                setRefresh(false)
                try {
                    val data = JSONObject(s).optString("data")
                    //当天销售额
                    val saleMoney = JSONObject(data).optDouble("saleSum")
                    //当天销售单数
                    val salesTotal = JSONObject(data).optInt("salesTotal")
                    //换算销售单数为万级别字符串
                    val saleNumber = setSingleString(salesTotal)
                    //换算销售额为万级别字符串
                    val saleMoneyStr = setFormatString(saleMoney)
                    // The resource strings are format patterns with one placeholder; the formatted
                    // figure is then found again inside the result by setTextStyle to style it.
                    val saleMoneyItem = String.format(resources.getString(R.string.pos_sale_money), saleMoneyStr)
                    val saleNumberItem = String.format(resources.getString(R.string.pos_sale_number), saleNumber)
                    if (null != posSaleMoney) {
                        posSaleMoney?.text = setTextStyle(saleMoneyItem, saleMoneyStr)
                    }
                    if (null != posSaleNumber) {
                        posSaleNumber?.text = setTextStyle(saleNumberItem, saleNumber)
                    }
                    //人均客单价
                    val personAva = JSONObject(data).optDouble("personAverage")
                    val ordersTotal = JSONObject(data).optDouble("tableAverage")
                    val personAvaItem = String.format(resources.getString(R.string.pos_sale_person_eva), String.format(Locale.getDefault(), "%.2f", personAva))
                    val ordersTotalItem = String.format(resources.getString(R.string.pos_sale_order_eva), String.format(Locale.getDefault(), "%.2f", ordersTotal))
                    // When VersionUtil reports isOpretail, the averages are shown as bare numbers;
                    // otherwise "￥" is put in front, and that prefix is part of the text
                    // setTextStyle2 searches for.
                    val api = VersionUtil.getInstance(mContext)
                    if (api != null && api.isOpretail) {
                        tvPersonAva?.text = setTextStyle2(personAvaItem, String.format(Locale.getDefault(), "%.2f", personAva))
                        tvPersonTimesAva?.text = setTextStyle2(ordersTotalItem, String.format(Locale.getDefault(), "%.2f", ordersTotal))
                    } else {
                        tvPersonAva?.text = setTextStyle2(personAvaItem, "￥" + String.format(Locale.getDefault(), "%.2f", personAva))
                        tvPersonTimesAva?.text = setTextStyle2(ordersTotalItem, "￥" + String.format(Locale.getDefault(), "%.2f", ordersTotal))
                    }

                    val posJsonArray = JSONObject(data).optString("data")
                    val parsedList: MutableList<PosModel>? = JSON.parseArray(posJsonArray, PosModel::class.java)
                    // A null result from parseArray becomes an empty list, so the empty-state
                    // check below always has a list to test.
                    posItemList = parsedList ?: ArrayList()
                    posListAdapter?.setData(posItemList)
                    // After page 1 the second argument is true, while loadMorePos passes false
                    // once it reaches the last page.
                    enableRefresh(true, true)
                    if (!ListUtils.isEmpty(posItemList)) {
                        posNoDataLayout?.visibility = View.GONE
                        posDataLoadingLayout?.visibility = View.GONE
                    } else {
                        posNoDataLayout?.visibility = View.VISIBLE
                        posDataLoadingLayout?.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    setRefreshing(false)
                }

            }

            // Runs whether the request succeeded or failed, so the refreshing indicator is always
            // stopped.
            override fun onFinish() {
                setRefreshing(false)
                super.onFinish()
            }

            // The error text from the network layer is shown as a toast, and the list keeps its
            // previous contents.
            override fun onFailure(failureCode: Int, msg: String?) {
                setRefresh(false)
                CommonUtils.showToast(this@PosEntryActivity, msg)
            }
        })
    }

    //非万级别
    private fun setFormatString(double: Double): String {
        if (double <= 10000) {
            return String.format(Locale.getDefault(), "%.2f", double)
        } else {
            return String.format(Locale.getDefault(), "%.2f", (double / 10000)) + resources.getString(R.string.million)
        }
    }

    //万级别
    private fun setSingleString(int: Int): String {
        // Counts below 10000 are shown as whole numbers. From 10000 up they are scaled, so 12345
        // becomes 1.2345 and prints as "1.23" plus the suffix. Unlike the money formatter, exactly
        // 10000 is scaled here, to "1.00".
        if (int < 10000) {
            return int.toString()
        } else {
            return String.format(Locale.getDefault(), "%.2f", int / 10000.0) + resources.getString(R.string.million)

        }
    }

    private fun deletePosData(hourId: Int, depId: Int) {
        // fastjson parses this lenient text with unquoted keys, and both ids are sent as JSON
        // strings, for example {hourId:"12",depId:"3"}.
        val posDataRequestParams = com.alibaba.fastjson.JSONObject.parseObject("{hourId:\"" + hourId + "\",depId:\"" + depId + "\"}")
        val accessToken = OkHttpRequestParams(this)
        accessToken.applicationJson(posDataRequestParams)
        OkHttpRequest.post(false, "/api/business/pos/shopweb/ipos/v1/deleteIposTicket", accessToken, object : StringHttpRequestCallback() {

            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // On success the list is reloaded from page 1, so the deleted row disappears only
                // when that reload returns; notifyDataSetChanged below runs at once on the current
                // data.
                pageNumber = 1
                getShopsPos()
                posListAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                CommonUtils.showToast(this@PosEntryActivity, msg)
            }
        })
    }


    /**
     * When the text contains "￥", the span starts at "￥" and runs for content.length + 1
     * characters. For example, in "Sales ￥12.50" with content "12.50", all 6 characters "￥12.50"
     * turn white at 17dp. Otherwise only the content itself is styled.
     */
    fun setTextStyle(str: String, content: String): SpannableStringBuilder {
        val sp = StringBuffer(str)
        val spannableString2 = SpannableStringBuilder(sp)
        if (str.contains("￥")) {
            //颜色
            spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.white)), sp.indexOf("￥" + content), sp.indexOf("￥" + content) + content.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //字号
            spannableString2.setSpan(AbsoluteSizeSpan(17, true), sp.indexOf("￥" + content), sp.indexOf("￥" + content) + content.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.white)), sp.indexOf(content), sp.indexOf(content) + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString2.setSpan(AbsoluteSizeSpan(17, true), sp.indexOf(content), sp.indexOf(content) + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString2
    }

    /**
     * Only changes the colour and keeps the size. Because of the indexOf guard, text that does not
     * contain the content is returned unstyled.
     */
    fun setTextStyle2(str: String, content: String): SpannableStringBuilder {
        val sp = StringBuffer(str)
        val spannableString2 = SpannableStringBuilder(sp)
        if (sp.indexOf(content) != -1) {
            spannableString2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), sp.indexOf(content), sp.indexOf(content) + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString2
    }

    private fun loadMorePos() {
        try {
            // Built without a context, unlike the params in getShopsPos; the other fields are the
            // same, so it is the same request with the raised pageNumber.
            val accessToken = OkHttpRequestParams()
            accessToken.addBodyParameter("depId", shopId.toString())
            accessToken.addBodyParameter("startTime", posTime?.text.toString())
            accessToken.addBodyParameter("endTime", posTime?.text.toString())
            accessToken.addBodyParameter("pageSize", pageSize)
            accessToken.addBodyParameter("pageNumber", pageNumber)
            OkHttpRequest.post(false, "/api/business/pos/shopweb/ipos/v1/getPosList", accessToken, object : StringHttpRequestCallback() {

                override fun onFailure(failureCode: Int, msg: String?) {
                    setRefresh(false)
                    pageNumber--//加载失败恢复页码
                    CommonUtils.showToast(this@PosEntryActivity, msg)
                }

                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        val data = JSONObject(s).optString("data")
                        val posJsonArray = JSONObject(data).optString("data")
                        val morePosList = JSON.parseArray(posJsonArray, PosModel::class.java)
                        // An empty or unparsable page rolls the page number back and turns off
                        // further loading.
                        if (morePosList.isNullOrEmpty()) {
                            pageNumber--
                            enableRefresh(true, false)
                        } else if (morePosList.size < pageSize) {
                            posItemList.addAll(morePosList)
                            posListAdapter?.setData(posItemList)
                            enableRefresh(true, false)
                        } else {
                            posItemList.addAll(morePosList)
                            posListAdapter?.setData(posItemList)
                            enableRefresh(true, true)
                        }
                        setRefresh(false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        pageNumber--
                        setRefresh(false)
                    }

                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the edit screen (request code 1001) that returned RESULT_OK trigger a
        // reload, and only once a store is known.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (shopId != -1) {
                setRefresh(true)
            }
        }
    }

    private fun goSelectStore() {
        // Store choice is handed to CommonIntentUtils with the arguments as they stand;
        // onActivityResult here only reacts to request code 1001.
        CommonIntentUtils.goToStoreChoose(this, 6, "PosEntryEditActivity")
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }
}
