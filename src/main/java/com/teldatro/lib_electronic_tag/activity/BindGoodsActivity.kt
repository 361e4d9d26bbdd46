/*
 * Runs a screen that pairs one goods item with one electronic price tag and sends the pair as a
 * bind request. In scan mode the scan button opens the scan screen, and the returned barcode is
 * looked up as a goods item first, then as a price tag. In manual mode, typing in either field
 * searches, and a popup list lets the user pick a match. The presenter's results come back through
 * the BindGoodsView callbacks, which set currentGoods and currentTag, fill the field list and
 * recompute whether the bind button is enabled. That button is enabled only when both fields have
 * text and both selections are non-null.
 */
package com.teldatro.lib_electronic_tag.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.BindGoodsDisplayListAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.BindGoodsPresenter
import com.teldatro.lib_electronic_tag.view.BindGoodsView
import com.teldatro.lib_electronic_tag.widget.SelectGoodsWindow
import com.teldatro.lib_electronic_tag.widget.SelectTagWindow
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.electronictag.BindTagRequest
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.model.electronictag.GoodInfo
import com.teldatro.model.electronictag.GoodInfoConfigRequest
import com.teldatro.model.electronictag.GoodsBean
import com.teldatro.model.electronictag.GoodsListRequest
import com.teldatro.model.electronictag.PriceTag
import com.teldatro.model.electronictag.PriceTagListRequest
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

/**
 * @description 绑定商品
 */
class BindGoodsActivity : BaseMvpActivity<BindGoodsView, BindGoodsPresenter>(), BindGoodsView {
    /**
     * Request codes passed to the scan screen's navigation and matched again in onActivityResult
     * to decide whether the returned barcode is looked up as goods or as a price tag.
     */
    companion object {
        const val GOODS_TAG_SCAN = 1212 // 扫描商品条码
        const val PRICE_TAG_SCAN = 1214 // 扫描电子价签
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun provideContentViewId(): Int {
        return R.layout.activity_bind_goods
    }

    override fun createPresenter(): BindGoodsPresenter {
        return BindGoodsPresenter()
    }


    // control
    private var ivBack: ImageView? = null
    /**
     * Its selected state mirrors modeInput, set in handleModeChange.
     */
    private var ivMode: ImageView? = null
    private var btnReset: Button? = null
    private var btnScan: Button? = null
    private var btnBind: Button? = null
    /**
     * Editable and visible only in manual input mode; in scan mode they are hidden and the
     * matching TextView is shown instead.
     */
    private var etPriceBar: XEditText? = null
    private var etGoodsBar: XEditText? = null
    /**
     * Shown only in scan mode; a tap shows a toast telling the user to switch input mode.
     */
    private var tvGoodsBar: TextView? = null
    private var tvPriceBar: TextView? = null
    private var llPriceBar: LinearLayout? = null
    private var llGoodsBar: LinearLayout? = null

    // data
    private var adapter: BindGoodsDisplayListAdapter? = null
    private var goodsWindow: SelectGoodsWindow? = null
    private var tagWindow: SelectTagWindow? = null
    /**
     * False means scan mode, where scanning is allowed and the text views are shown. True means
     * manual input, where typing triggers searches and scanning is refused.
     */
    private var modeInput = false
    /**
     * Every recomputation of btnBind's enabled state requires both currentGoods and currentTag to
     * be non-null, and handleBindClick reads both.
     */
    private var currentGoods: GoodsBean? = null // 当前选中商品信息
    private var currentTag: PriceTag? = null // 当前选中标签信息

    /**
     * When true, the next afterTextChanged of the matching field skips its search and then resets
     * the flag to false. The popup item clicks set it just before the chosen value is written into
     * the field.
     */
    private var isGoodsCurrentChoose = false
    private var isTagCurrentChoose = false

    /**
     * Never changed in this class, so every goods and tag list request asks for page 1 with 20
     * rows.
     */
    private var pageNumber: Int = 1
    private var pageSize: Int = 20
    private var rvSearchGoodsDisplay: RecyclerView? = null

    /**
     * Holds the FieldBean objects from mFiledList that matchData matched against the last
     * GoodInfo; these are the rows handed to the adapter.
     */
    private val matchList = mutableListOf<FieldBean>()

    /**
     * Read once in initViews and sent with every request.
     */
    private var userId = ""
    private var storeId = ""
    private var token = ""


    /**
     * Filled by getFiledSuccess, which appends rather than replaces, so repeated calls add
     * duplicate entries.
     */
    private val mFiledList = mutableListOf<FieldBean>()
    /**
     * Views must be found before any listener is attached. The user values must be read before the
     * first request, which is sent last.
     */
    override fun initViews() {
        //获取id
        findView()
        // 用户信息
        storeId =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.STORE_ID, "").toString()
        userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
            ?.getParam(this, Constant.DataKey.USERID, "").toString()
        token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
            ?.getParam(this, Constant.DataKey.TOKEN, "").toString()

        //初始化状态
        ivBack?.setOnClickListener {
            // The keyboard is hidden after finish(), while the views still exist.
            finish()
            KeyboardUtils.hideSoftKeyBoard(this, etPriceBar?.getXEditText() as View?)
            KeyboardUtils.hideSoftKeyBoard(this, etGoodsBar?.getXEditText() as View?)
        }

        // 切换扫码与手动选择
        ivMode?.setOnClickListener {
            handleModeChange()
        }

        // 刷新界面
        btnReset?.setOnClickListener {
            handleResetClick()
        }

        btnScan?.setOnClickListener {
            scanCodeClick()
        }

        btnBind?.setOnClickListener {
            handleBindClick()
        }

        // Registers the text-change and delete listeners that drive the manual-mode searches.
        editChange()

        // 文本框点击时如果不在编辑模式，给与提示
        tvGoodsBar?.setOnClickListener {
            ToastUtil.showToast(this, getString(R.string.change_input_mode))
        }
        tvPriceBar?.setOnClickListener {
            ToastUtil.showToast(this, getString(R.string.change_input_mode))
        }

        // data
        adapter = BindGoodsDisplayListAdapter(this)

        rvSearchGoodsDisplay?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rvSearchGoodsDisplay?.adapter = adapter

        // Initial request with an empty goodsInfoId and a final argument of 1. Requests made after
        // a goods item is chosen pass 0. Each sid is the current time in milliseconds.
        presenter.getGoodsInfo(
            this,
            GsonUtils.toJson(
                GoodInfoConfigRequest(
                    userId = userId,
                    storeId = storeId,
                    goodsInfoId = "",
                    sid = System.currentTimeMillis().toString()
                )
            ),
            token, 1
        )
    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        ivMode = findViewById(R.id.iv_mode_choose)
        btnReset = findViewById(R.id.btn_reset_code)
        btnScan = findViewById(R.id.btn_scan_bar)
        btnBind = findViewById(R.id.btn_bind_code_goods)
        rvSearchGoodsDisplay = findViewById(R.id.rv_search_goods_display)
        llPriceBar = findViewById(R.id.ll_price_bar)
        llGoodsBar = findViewById(R.id.ll_goods_bar)
        etGoodsBar = findViewById(R.id.et_goods_bar)
        etPriceBar = findViewById(R.id.et_price_bar)
        tvGoodsBar = findViewById(R.id.tv_bind_goods_bar)
        tvPriceBar = findViewById(R.id.tv_bind_price_bar)
    }


    /**
     * 刷新按钮点击逻辑
     */
    private fun handleResetClick() {
        // Clears both inputs and both displays, hides the field list and shows the goods input row
        // again. It leaves modeInput and btnBind untouched.
        etGoodsBar?.xEditTextContent = ""
        etPriceBar?.xEditTextContent = ""

        tvGoodsBar?.text = ""
        tvPriceBar?.text = ""

        rvSearchGoodsDisplay?.visibility = View.GONE
        llGoodsBar?.visibility = View.VISIBLE

        currentGoods = null
        currentTag = null

        adapter?.clearList()
        adapter?.notifyDataSetChanged()
    }

    /**
     * 手动/扫码切换按钮点击逻辑
     */
    private fun handleModeChange() {
        // Toggles between manual input and scan mode. Editability, the selected icon and which of
        // each TextView/XEditText pair is visible all follow the new value.
        modeInput = !modeInput
        val isEdit = modeInput
        ivMode?.isSelected = isEdit
        etGoodsBar?.setXEditTextEditable(modeInput)
        etPriceBar?.setXEditTextEditable(modeInput)

        if (isEdit) {
            tvGoodsBar?.visibility = View.GONE
            tvPriceBar?.visibility = View.GONE
            etGoodsBar?.visibility = View.VISIBLE
            etPriceBar?.visibility = View.VISIBLE
        } else {
            tvGoodsBar?.visibility = View.VISIBLE
            tvPriceBar?.visibility = View.VISIBLE
            etGoodsBar?.visibility = View.GONE
            etPriceBar?.visibility = View.GONE
        }
        // 切换时清空上次绑定的数据
        handleResetClick()
    }

    /**
     * 扫码点击逻辑
     */
    private fun scanCodeClick() {
        // Scanning is refused in manual mode.
        if (modeInput) {
            ToastUtil.showToast(this, getString(R.string.mode_can_not_scan))
        } else {
            // In scan mode etGoodsBar is hidden but still holds the barcode written by
            // getConfigSuccess. So the first scan, with an empty field, looks up goods. Once a
            // goods item has been resolved, the next scan looks up a price tag.
            if (TextUtils.isEmpty(etGoodsBar?.xEditTextContent)) {
                OvoRouter.build("/lib_scan/ScanCodeActivity")
                    .withBoolean("SIMPLE_MODE", true)
                    .navigation(this, GOODS_TAG_SCAN)
            } else {
                OvoRouter.build("/lib_scan/ScanCodeActivity")
                    .withBoolean("SIMPLE_MODE", true)
                    .navigation(this, PRICE_TAG_SCAN)
            }
        }
    }

    /**
     * 绑定点击逻辑
     */
    private fun handleBindClick() {
        // Hides the keyboard, then sends the bind request built from currentGoods and currentTag.
        KeyboardUtils.hideSoftKeyBoard(this, etGoodsBar?.getXEditText() as View?)
        KeyboardUtils.hideSoftKeyBoard(this, etPriceBar?.getXEditText() as View?)

        // Nothing is sent when currentGoods is null. The request takes the goods id and barcode
        // from currentGoods and the tag barcode from currentTag's pricetagIdentify.
        currentGoods?.let {
            presenter.bindGoods(
                this,
                GsonUtils.toJson(
                    BindTagRequest(
                        userId = userId,
                        storeId = storeId,
                        sid = System.currentTimeMillis().toString(),
                        goodsInfoId = it.goodsInfoId,
                        pricetaggBarcode = currentTag!!.pricetagIdentify,
                        goodsBarcode = it.goodsBarcode
                    )
                ),
                token
            )
        }
    }

    /**
     * 编辑框变化逻辑
     */
    private fun editChange() {
        // 手动搜索商品
        etGoodsBar?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Searches goods by the typed barcode only in manual mode, only when the text is
                // not a popup selection, and only when the text is not empty. The request sends
                // match "0", whereas scanned barcodes send "1".
                if (modeInput && !isGoodsCurrentChoose) {
                    if (!TextUtils.isEmpty(s.toString())) {

                        presenter.getGoodsList(
                            this@BindGoodsActivity,
                            GsonUtils.toJson(
                                GoodsListRequest(
                                    userId = userId,
                                    storeId = storeId,
                                    sid = System.currentTimeMillis().toString(),
                                    maxRows = pageSize,
                                    currentPage = pageNumber,
                                    match = "0",
                                    isEffect = "y",
                                    goodsBarcode = s.toString(),
                                    goodsName = ""
                                )
                            ),
                            token
                        )
                    }
                }
                // Reset on every change, so the popup selection skips only one search.
                isGoodsCurrentChoose = false
            }
        })
        // Deleting text in the goods field drops the selected goods. Because currentGoods has just
        // become null, the expression always evaluates to false, so the button is disabled.
        etGoodsBar?.setOnXEditTextDeleteListener {
            currentGoods = null
            btnBind?.isEnabled =
                !TextUtils.isEmpty(etGoodsBar?.xEditTextContent) &&
                        !TextUtils.isEmpty(etPriceBar?.xEditTextContent) &&
                        currentTag != null && currentGoods != null
        }

        // 手动搜索价签
        etPriceBar?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same gating as the goods field, but here any non-empty search first drops the
                // current tag and disables binding. Until the search returns, the text therefore
                // cannot be bound to a tag chosen for earlier text.
                if (modeInput && !isTagCurrentChoose) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        currentTag = null
                        btnBind?.isEnabled = false
                        presenter.getPriceTagList(
                            this@BindGoodsActivity,
                            GsonUtils.toJson(
                                PriceTagListRequest(
                                    userId = userId,
                                    storeId = storeId,
                                    sid = System.currentTimeMillis().toString(),
                                    maxRows = pageSize,
                                    currentPage = pageNumber,
                                    isEffect = "y",
                                    goodsBarCode = "",
                                    goodsName = "",
                                    pricetagType = "",
                                    coorInfoId = "",
                                    statusType = "",
                                    pricetagColor = "",
                                    pricetagBarcode = s.toString(),
                                    isSplit = "n"
                                )
                            ), token
                        )
                    }
                }
                // Reset on every change, so the popup selection skips only one search.
                isTagCurrentChoose = false
            }
        })
        // Same as the goods delete listener: currentTag becomes null, so the button is disabled.
        etPriceBar?.setOnXEditTextDeleteListener {
            currentTag = null
            btnBind?.isEnabled =
                !TextUtils.isEmpty(etGoodsBar?.xEditTextContent) &&
                        !TextUtils.isEmpty(etPriceBar?.xEditTextContent) &&
                        currentTag != null && currentGoods != null
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Only RESULT_OK is handled. Cancelled scans leave the state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // If data is null, or the extra is missing, the safe call plus toString gives the text
            // "null", and that text is sent as the barcode.
            val result = data?.getStringExtra("BAR_CODE").toString()
            when (requestCode) {
                GOODS_TAG_SCAN -> {
                    // A scanned goods barcode is looked up with match "1", and the result arrives
                    // in getGoodsListSuccess.
                    presenter.getGoodsList(
                        this,
                        GsonUtils.toJson(
                            GoodsListRequest(
                                userId = userId,
                                storeId = storeId,
                                sid = System.currentTimeMillis().toString(),
                                maxRows = pageSize,
                                currentPage = pageNumber,
                                match = "1",
                                isEffect = "y",
                                goodsBarcode = result,
                                goodsName = ""
                            )
                        ),
                        token
                    )
                }

                PRICE_TAG_SCAN -> {
                    // A scanned tag barcode is looked up with an empty isEffect, whereas the
                    // manual search sends "y".
                    presenter.getPriceTagList(
                        this,
                        GsonUtils.toJson(
                            PriceTagListRequest(
                                userId = userId,
                                storeId = storeId,
                                sid = System.currentTimeMillis().toString(),
                                maxRows = pageSize,
                                currentPage = pageNumber,
                                isEffect = "",
                                goodsBarCode = "",
                                goodsName = "",
                                pricetagType = "",
                                coorInfoId = "",
                                statusType = "",
                                pricetagColor = "",
                                pricetagBarcode = result,
                                isSplit = "n"
                            )
                        ), token
                    )
                }
            }
        }
    }

    /**
     * In manual mode a non-empty result opens a popup to choose from. In scan mode the first item
     * is taken directly; for example, 3 hits select data[0]. In both cases the details request
     * follows, and its result reaches getConfigSuccess. An empty result clears currentGoods.
     */
    override fun getGoodsListSuccess(data: MutableList<GoodsBean>) {
        if (data.isNotEmpty()) {
            if (modeInput) {
                // Only one goods popup is shown at a time; the previous one is dismissed before
                // the new one is built.
                goodsWindow?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }

                // The popup receives the current field text and the result list. A click stores
                // the goods item, sets the skip flag and requests its details with final argument
                // 0.
                goodsWindow = SelectGoodsWindow(
                    this, etGoodsBar?.xEditTextContent.toString(),
                    object : SelectGoodsWindow.OnGoodsClickListener {
                        override fun goodsItemClick(goods: GoodsBean) {
                            isGoodsCurrentChoose = true
                            currentGoods = goods
                            presenter.getGoodsInfo(
                                this@BindGoodsActivity,
                                GsonUtils.toJson(
                                    GoodInfoConfigRequest(
                                        userId = userId,
                                        goodsInfoId = goods.goodsInfoId,
                                        storeId = storeId,
                                        sid = System.currentTimeMillis().toString()
                                    )
                                ),
                                token, 0
                            )
                        }
                    }, data
                )
                goodsWindow?.showAsDropDown(llGoodsBar)
            } else {
                // Scan mode picks the first hit without asking the user.
                currentGoods = data[0]
                presenter.getGoodsInfo(
                    this,
                    GsonUtils.toJson(
                        GoodInfoConfigRequest(
                            userId = userId,
                            goodsInfoId = data[0].goodsInfoId,
                            storeId = storeId,
                            sid = System.currentTimeMillis().toString()
                        )
                    ),
                    token, 0
                )

            }

        } else {
            // The not-found toast appears only in scan mode; manual typing fails silently.
            if (!modeInput) {
                ToastUtil.showToast(this, getString(R.string.not_find_goods_tip))
            }
            currentGoods = null
        }

        // Recomputed after every result, because either branch may have changed currentGoods.
        btnBind?.isEnabled = !TextUtils.isEmpty(etGoodsBar?.xEditTextContent) &&
                !TextUtils.isEmpty(etPriceBar?.xEditTextContent) &&
                currentTag != null && currentGoods != null
    }

    /**
     * Clears the selection and shows the message, but leaves btnBind's enabled state as it was.
     */
    override fun getGoodsFail(msg: String?) {
        currentGoods = null
        ToastUtil.showToast(this, msg)
    }

    /**
     * Uses reflection to copy values from goodInfo into the selected FieldBeans whose fieldName
     * equals a declared field name of GoodInfo. For example, a selected bean with fieldName
     * "goodsName" and goodInfo.goodsName "Milk" gets value "Milk" and is added to matchList. A
     * null goodInfo leaves matchList as it was.
     */
    private fun matchData(goodInfo: GoodInfo?) {
        if (goodInfo != null) {
            matchList.clear()
            for (bean in mFiledList) {
                // Declared fields include private ones, hence isAccessible = true before each get.
                // Inherited fields are not covered.
                val declaredFields = goodInfo.javaClass.declaredFields
                for (i in declaredFields.indices) {
                    declaredFields[i].isAccessible = true
                    if (bean.selected && declaredFields[i].name.toString() == bean.fieldName) {

                        // A null field value keeps the bean's previous value, but the bean is
                        // still added. The beans are the same objects held in mFiledList, so the
                        // values persist across lookups.
                        if (declaredFields[i].get(goodInfo) != null) {
                            bean.value = declaredFields[i].get(goodInfo).toString()
                        }
                        matchList.add(bean)
                    }
                }
            }
        }
    }

    /**
     * Mirrors getGoodsListSuccess. Manual mode shows a popup, whose item click stores the tag,
     * writes its pricetagIdentify into the field and recomputes the button. Scan mode takes the
     * first tag directly.
     */
    override fun getPriceTagListSuccess(data: MutableList<PriceTag>?) {
        if (!data.isNullOrEmpty()) {
            if (modeInput) {
                tagWindow?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                tagWindow = SelectTagWindow(
                    this, etPriceBar?.xEditTextContent.toString(),
                    object : SelectTagWindow.OnTagClickListener {
                        override fun tagItemClick(tag: PriceTag) {
                            isTagCurrentChoose = true
                            currentTag = tag
                            etPriceBar?.xEditTextContent = tag.pricetagIdentify
                            btnBind?.isEnabled =
                                !TextUtils.isEmpty(etGoodsBar?.xEditTextContent) &&
                                        !TextUtils.isEmpty(etPriceBar?.xEditTextContent) &&
                                        currentTag != null && currentGoods != null
                        }
                    }, data
                )
                tagWindow?.showAsDropDown(llPriceBar)
            } else {
                // Scan mode writes the identifier into both the hidden edit field and the visible
                // text view. The edit-field text is what the enable check tests.
                currentTag = data[0]
                etPriceBar?.xEditTextContent = data[0].pricetagIdentify
                tvPriceBar?.text = data[0].pricetagIdentify
            }

        } else {
            if (!modeInput) {
                ToastUtil.showToast(this, getString(R.string.not_find_tag_tip))
            }
            currentTag = null
        }

        btnBind?.isEnabled = !TextUtils.isEmpty(etGoodsBar?.xEditTextContent) &&
                !TextUtils.isEmpty(etPriceBar?.xEditTextContent) &&
                currentTag != null && currentGoods != null
    }

    /**
     * Failure clears the tag and always disables binding.
     */
    override fun getPriceTagListFail(msg: String?) {
        currentTag = null
        btnBind?.isEnabled = false
        ToastUtil.showToast(this, msg)
    }

    /**
     * The visible field rows depend on mFiledList having been filled by getFiledSuccess before
     * this call. With an empty mFiledList, matchList stays empty.
     */
    override fun getConfigSuccess(goodInfo: GoodInfo?) {
        llGoodsBar?.visibility = View.GONE

        matchData(goodInfo)
        // Writes the chosen barcode into the goods field. After a popup click the skip flag is
        // set, so this write does not start another search.
        etGoodsBar?.setXEditTextContent(currentGoods?.goodsBarcode)
        rvSearchGoodsDisplay?.visibility = View.VISIBLE
        adapter?.refreshList(matchList)
        adapter?.notifyDataSetChanged()
        btnBind?.isEnabled = !TextUtils.isEmpty(etGoodsBar?.xEditTextContent) &&
                !TextUtils.isEmpty(etPriceBar?.xEditTextContent) &&
                currentTag != null && currentGoods != null
    }

    override fun getConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * A successful bind shows a toast and closes the screen.
     */
    override fun bindSuccess() {
        ToastUtil.showToast(this, getString(R.string.bind_success))
        finish()
    }

    override fun bindFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Appends the received field definitions; a null list is ignored.
     */
    override fun getFiledSuccess(filedList: MutableList<FieldBean>?) {
        if (filedList != null) {
            mFiledList.addAll(filedList)
        }
    }

}
