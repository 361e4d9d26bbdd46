/*
 * Lets the user unbind electronic price tags from goods in one of two modes: scanning barcodes
 * into a list, or typing a tag identifier and picking a match from a dropdown. Each scan result or
 * non-empty edit asks the presenter for matching tags. The presenter answers through
 * getPriceTagListSuccess or getPriceTagListFail, which update the picked tag or the scanned list
 * and recompute whether the unbind button is enabled. The modeInput flag decides which path every
 * handler takes, and reset clears the state of both modes.
 */
package com.teldatro.lib_electronic_tag.activity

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
import com.teldatro.lib_electronic_tag.adapter.PriceTagScanDisplayListAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.UnBindTagPresenter
import com.teldatro.lib_electronic_tag.view.UnBindTagView
import com.teldatro.lib_electronic_tag.widget.SelectTagWindow
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.electronictag.PriceTag
import com.teldatro.model.electronictag.PriceTagListRequest
import com.teldatro.model.electronictag.UnBindTagRequest
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import java.util.ArrayList

class UnBindTagActivity : BaseMvpActivity<UnBindTagView, UnBindTagPresenter>(), UnBindTagView {

    /**
     * Tag picked from the dropdown in input mode; unbinding in that mode sends only its
     * identifier. It is cleared on each lookup and each delete, so the button stays disabled until
     * a fresh pick.
     */
    private var currentTag: PriceTag? = null
    private var ivBack: ImageView? = null
    private var ivMode: ImageView? = null
    private var btnReset: Button? = null
    private var btnScan: Button? = null
    private var btnUnbind: Button? = null
    private var rvUnbindPriceList: RecyclerView? = null
    private var llPriceBar: LinearLayout? = null
    /**
     * Identifiers gathered by scanning; getPriceTagListSuccess keeps them free of duplicates, and
     * unbinding joins them with commas.
     */
    private var priceBars: MutableList<String>? = ArrayList()
    private var etPriceBar: XEditText? = null
    private var tvPriceBar: TextView? = null
    private var adapter: PriceTagScanDisplayListAdapter? = null
    /**
     * False means scan mode and true means typed input mode; ivMode toggles it.
     */
    private var modeInput: Boolean = false
    /**
     * Sent with every tag-list query; nothing here changes the two paging values, so each query
     * asks for page 1 of at most 20 tags.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private var userId = ""
    private var storeId = ""
    private var token = ""
    /**
     * Set just before a dropdown pick writes its identifier into the field, so the
     * afterTextChanged call that this write causes skips a new lookup.
     */
    private var isTagCurrentChoose: Boolean = false

    /**
     * Kept so an open dropdown can be dismissed before a newer one replaces it.
     */
    private var tagWindow: SelectTagWindow? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_unbind_goods
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): UnBindTagPresenter {
        return UnBindTagPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        findView()
        // The store, user and token values are read once here and sent with every presenter
        // request below.
        storeId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
            ?.getParam(this@UnBindTagActivity, Constant.DataKey.STORE_ID, "").toString()
        userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
            ?.getParam(this@UnBindTagActivity, Constant.DataKey.USERID, "").toString()
        token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
            ?.getParam(this@UnBindTagActivity, Constant.DataKey.TOKEN, "").toString()

        ivBack?.setOnClickListener {
            this@UnBindTagActivity.finish()
            KeyboardUtils.hideSoftKeyBoard(this@UnBindTagActivity,etPriceBar?.xEditText)
        }
        // Switching mode swaps the read-only text view for the editable field, or back, and resets
        // so no scanned list or picked tag carries across modes.
        ivMode?.setOnClickListener {
            modeInput = !modeInput
            ivMode?.isSelected = modeInput
            etPriceBar?.isXEditTextEditable = modeInput
            if (modeInput) {
                tvPriceBar?.visibility = View.GONE
                etPriceBar?.visibility = View.VISIBLE
            } else {
                tvPriceBar?.visibility = View.VISIBLE
                etPriceBar?.visibility = View.GONE
            }
            reset()
        }
        btnReset?.setOnClickListener {
            reset()
        }
        // In scan mode the bar is read-only, so a tap only hints to switch mode.
        tvPriceBar?.setOnClickListener {
            ToastUtil.showToast(this@UnBindTagActivity, getString(R.string.change_input_mode))
        }
        btnScan?.setOnClickListener {
            if (modeInput) {
                ToastUtil.showToast(this@UnBindTagActivity, getString(R.string.mode_can_not_scan))
            } else {
                // Request code 1214 routes the scanner's answer back to onActivityResult.
                OvoRouter.build("/lib_scan/ScanCodeActivity").withBoolean("SIMPLE_MODE", true)
                    .navigation(this@UnBindTagActivity, 1214)
            }
        }
        btnUnbind?.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this@UnBindTagActivity,etPriceBar?.xEditText)
            if (modeInput) {
                // Only currentTag's identifier is sent here; the listeners below enable the button
                // in input mode only while the field is non-empty and a tag is picked.
                presenter.unBindGoods(
                    this@UnBindTagActivity,
                    GsonUtils.toJson(
                        currentTag?.pricetagIdentify?.let {
                            UnBindTagRequest(
                                userId,
                                storeId,
                                System.currentTimeMillis().toString(),
                                it
                            )
                        }
                    ),
                    token
                )
            } else {
                // Joins scanned identifiers, e.g. ["A1","B2"] builds "A1,B2," and the substring
                // drops the trailing comma to give "A1,B2"; an empty list sends nothing.
                if (priceBars != null && priceBars!!.size > 0) {
                    var labels = ""
                    for (s in priceBars!!) {
                        labels += s + ","
                    }
                    presenter.unBindGoods(
                        this@UnBindTagActivity, GsonUtils.toJson(
                            UnBindTagRequest(
                                userId, storeId, System.currentTimeMillis().toString(),
                                labels.substring(0, labels.length - 1)
                            )
                        ), token
                    )
                }
            }
        }
        etPriceBar?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A non-empty edit in input mode drops any pick, disables unbind and queries tags with
            // the typed text, which fills the same request slot as a scanned barcode.
            override fun afterTextChanged(s: Editable?) {
                if (modeInput) {
                    if (!isTagCurrentChoose) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            currentTag = null
                            btnUnbind?.isEnabled = false
                            presenter.getPriceTagList(
                                this@UnBindTagActivity,
                                GsonUtils.toJson(
                                    PriceTagListRequest(
                                        userId, storeId,
                                        System.currentTimeMillis().toString(),
                                        pageSize, pageNumber, "y",
                                        "", "", "",
                                        "", "",
                                        "", s.toString(),
                                        "n"
                                    )
                                ), token
                            )
                        }
                    }
                }
                // Cleared after every change, so only the one edit caused by a dropdown pick is
                // skipped.
                isTagCurrentChoose = false
            }

        })
        // Deleting drops the pick, so in input mode the check below yields false and unbind is
        // disabled until a new pick.
        etPriceBar?.setOnXEditTextDeleteListener {
            currentTag = null
            if (modeInput) {
                btnUnbind?.isEnabled =
                    !(TextUtils.isEmpty(etPriceBar?.xEditTextContent) || currentTag == null)
            } else {
                btnUnbind?.isEnabled = priceBars!!.size > 0
            }
        }
        // The list shows the identifiers scanned in scan mode; getPriceTagListSuccess refreshes
        // it.
        adapter = PriceTagScanDisplayListAdapter(this@UnBindTagActivity)
        rvUnbindPriceList?.layoutManager = LinearLayoutManager(
            this@UnBindTagActivity, RecyclerView.VERTICAL,
            false
        )
        rvUnbindPriceList?.adapter = adapter
    }

    /**
     * Binds every view field; initViews calls it before attaching any listener.
     */
    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        ivMode = findViewById(R.id.iv_mode_choose)
        btnReset = findViewById(R.id.btn_reset_code)
        btnScan = findViewById(R.id.btn_scan_bar)
        btnUnbind = findViewById(R.id.btn_unbind)
        rvUnbindPriceList = findViewById(R.id.rv_unbind_price_list)
        llPriceBar = findViewById(R.id.ll_input_mode_text)
        etPriceBar = findViewById(R.id.et_price_bar)
        tvPriceBar = findViewById(R.id.tv_bind_price_bar)
    }

    /**
     * Returns the screen to its empty state: entry bar shown, list hidden, text cleared, unbind
     * disabled, pick and scanned list emptied. Mode switch, the reset button and unbind failure
     * all call it.
     */
    private fun reset() {

        llPriceBar?.visibility = View.VISIBLE
        rvUnbindPriceList?.visibility = View.GONE
        etPriceBar?.xEditTextContent = ""
        tvPriceBar?.text = ""
        btnUnbind?.isEnabled = false
        currentTag = null
        priceBars?.clear()
        adapter?.clearList()
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's result with RESULT_OK triggers a lookup; a cancelled scan changes
        // nothing.
        if (requestCode == 1214) {
            if (RESULT_OK == resultCode) {
                // The scanned code is queried the same way as typed text in afterTextChanged.
                val barCode = data?.getStringExtra("BAR_CODE").toString()
                presenter.getPriceTagList(
                    this@UnBindTagActivity,
                    GsonUtils.toJson(
                        PriceTagListRequest(
                            userId, storeId,
                            System.currentTimeMillis().toString(),
                            pageSize, pageNumber, "y",
                            "", "", "",
                            "", "",
                            "", barCode,
                            "n"
                        )
                    ), token
                )
            }
        }
    }

    /**
     * Handles query results for both modes and ends by recomputing the unbind button.
     */
    override fun getPriceTagListSuccess(data: MutableList<PriceTag>) {
        // No match: scan mode shows a not-found toast, and input mode drops the pick.
        if (data.isEmpty()) {
            if (!modeInput) {
                ToastUtil.showToast(
                    this@UnBindTagActivity,
                    getString(R.string.not_find_tag_tip)
                )
            } else {
                currentTag = null
            }
        } else {
            // In input mode every match is offered in a new dropdown under the entry bar,
            // replacing any open one.
            if (modeInput) {
                if (null != tagWindow && tagWindow!!.isShowing) {
                    tagWindow!!.dismiss()
                }
                tagWindow =
                    SelectTagWindow(
                        this@UnBindTagActivity,
                        etPriceBar?.xEditTextContent.toString(),
                        object : SelectTagWindow.OnTagClickListener {
                            // The flag is set before the text is written so the resulting
                            // afterTextChanged does not query again and clear this pick.
                            override fun tagItemClick(tag: PriceTag) {
                                isTagCurrentChoose = true
                                currentTag = tag
                                etPriceBar?.xEditTextContent =
                                    tag.pricetagIdentify
                                // Here modeInput is checked again when the pick happens, since the
                                // mode may have changed while the dropdown was open.
                                if (modeInput) {
                                    btnUnbind?.isEnabled =
                                        !(TextUtils.isEmpty(etPriceBar?.xEditTextContent) || currentTag == null)
                                } else {
                                    btnUnbind?.isEnabled = priceBars!!.size > 0
                                }
                            }
                        }, data
                    )
                tagWindow!!.showAsDropDown(llPriceBar)
            } else {
                // In scan mode the list replaces the entry bar, and only the first result's
                // identifier is used.
                rvUnbindPriceList?.visibility = View.VISIBLE
                llPriceBar?.visibility = View.GONE
                // Scanning the same tag twice finds it already present, so the second scan only
                // shows a toast and the list stays the same.
                if (!priceBars!!.contains(data[0].pricetagIdentify)) {
                    priceBars?.add(data[0].pricetagIdentify)
                } else {
                    ToastUtil.showToast(this@UnBindTagActivity, getString(R.string.tag_already_scan))
                }
                adapter?.refreshList(priceBars)
                adapter?.notifyDataSetChanged()
            }
        }
        // Input mode needs non-empty text and a picked tag; scan mode needs at least one scanned
        // identifier.
        if (modeInput) {
            btnUnbind?.isEnabled =
                !(TextUtils.isEmpty(etPriceBar?.xEditTextContent) || currentTag == null)
        } else {
            btnUnbind?.isEnabled = priceBars!!.size > 0
        }
    }

    override fun getPriceTagListFail(msg: String?) {
        // Scan mode shows the not-found toast; input mode drops the pick and disables unbind; both
        // then show the returned message.
        if (!modeInput) {
            ToastUtil.showToast(
                this@UnBindTagActivity,
                getString(R.string.not_find_tag_tip)
            )
        } else {
            currentTag = null
            btnUnbind?.isEnabled = false
        }
        ToastUtil.showToast(this@UnBindTagActivity, msg)
    }

    /**
     * On success the screen closes.
     */
    override fun unbindSuccess() {
        ToastUtil.showToast(this@UnBindTagActivity, getString(R.string.unbind_success))
        finish()
    }

    /**
     * On failure the message is shown and the screen resets, so tags must be scanned or picked
     * again.
     */
    override fun unbindFail(msg: String?) {
        ToastUtil.showToast(this@UnBindTagActivity, msg)
        reset()
    }
}
