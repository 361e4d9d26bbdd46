/*
 * Collects electronic price-tag identifiers and pushes them to the server in one request, in one
 * of two modes toggled by ivMode. In the default scan mode, each bar code returned by the scan
 * screen triggers a tag lookup, and the first match is appended to tagList (duplicates rejected)
 * and shown in the list. In input mode, each typed change triggers a lookup whose matches appear
 * in a SelectTagWindow drop-down, and picking one sets currentTag. Push sends either currentTag's
 * identifier or the comma-joined tagList; success closes the screen and failure resets it. The
 * push button's enabled state is recomputed after every lookup, pick and delete.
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
import com.teldatro.lib_electronic_tag.adapter.PriceTagScanDisplayListAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.PriceTagPushPresenter
import com.teldatro.lib_electronic_tag.view.PriceTagPushView
import com.teldatro.lib_electronic_tag.widget.SelectTagWindow
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.electronictag.PriceTag
import com.teldatro.model.electronictag.PriceTagListRequest
import com.teldatro.model.electronictag.PushTagRequest
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

/**
 * 商品推送至电子价签界面
 */
class TagPushActivity : BaseMvpActivity<PriceTagPushView, PriceTagPushPresenter>(), PriceTagPushView {

    private var ivBack: ImageView? = null
    private var ivMode: ImageView? = null
    private var btnReset: Button? = null
    private var btnScan: Button? = null
    private var btnPush: Button? = null
    private var rvPushPriceList: RecyclerView? = null
    private var llPriceBar: LinearLayout? = null
    private var etPriceBar: XEditText? = null
    private var tvPriceBar: TextView? = null
    private var adapter: PriceTagScanDisplayListAdapter? = null
    /**
     * false means scan mode, true means manual input mode.
     */
    private var modeInput = false // 默认扫码输入
    /**
     * Scan-mode identifiers in scan order, kept free of duplicates by the check in
     * getPriceTagListSuccess.
     */
    private var tagList: MutableList<String> ? = ArrayList()
    private var tagWindow: SelectTagWindow? = null

    /**
     * Every lookup requests page 1 with 20 items; neither value changes in this class, so only the
     * first 20 matches are ever received.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private var userId = ""
    private var storeId = ""
    private var token = ""
    /**
     * The tag picked from the drop-down in input mode; null until a pick, and the input-mode push
     * reads it with !!.
     */
    private var currentTag: PriceTag? = null
    /**
     * Set just before a picked identifier is written into the field, so the afterTextChanged that
     * follows skips a new lookup; cleared after every text change.
     */
    private var isTagCurrentChoose = false

    override fun provideContentViewId(): Int = R.layout.activity_push_goods

    override fun createPresenter(): PriceTagPushPresenter = PriceTagPushPresenter()

    override fun initViews() {
        findView()
        // The store id, user id and token are read once and reused for every lookup and push
        // request.
        this.storeId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.STORE_ID, "").toString()
        this.userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.USERID, "").toString()
        this.token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.TOKEN, "").toString()

        ivBack?.setOnClickListener {
            finish()
            KeyboardUtils.hideSoftKeyBoard(this, etPriceBar?.getXEditText())
        }

        ivMode?.setOnClickListener {
            // Switching mode flips the field's editability and swaps which of the text field and
            // label is visible, then reset() discards any collected tags and text.
            modeInput = !modeInput
            ivMode?.isSelected = modeInput
            etPriceBar?.setXEditTextEditable(modeInput)
            if (modeInput) {
                tvPriceBar?.visibility = View.GONE
                etPriceBar?.visibility = View.VISIBLE
            } else {
                tvPriceBar?.visibility = View.VISIBLE
                etPriceBar?.visibility = View.GONE
            }
            reset()
        }

        tvPriceBar?.setOnClickListener {
            ToastUtil.showToast(this, getString(R.string.change_input_mode))
        }

        btnReset?.setOnClickListener {
            reset()
        }

        btnScan?.setOnClickListener {
            if (modeInput) {
                ToastUtil.showToast(this, getString(R.string.mode_can_not_scan))
                return@setOnClickListener
            } else {
                // The scan screen is opened for a result with request code 1214, which
                // onActivityResult matches.
                OvoRouter.build("/lib_scan/ScanCodeActivity").withBoolean("SIMPLE_MODE", true).navigation(this@TagPushActivity, 1214)
            }
        }

        btnPush?.setOnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, etPriceBar?.getXEditText())
            if (modeInput) {
                // Input mode pushes only the single picked tag's identifier.
                presenter.push(this, GsonUtils.toJson(PushTagRequest(userId, storeId, System.currentTimeMillis().toString(), currentTag!!.pricetagIdentify, "")), token)
            } else {
                tagList?.let {
                    // Example: tagList ["A","B"] builds "A,B,", and the substring below trims the
                    // trailing comma to send "A,B".
                    var tagStr = ""
                    for (tag in it) {
                        tagStr += "$tag,"
                    }
                    // The size check keeps substring(0, -1) from running on an empty string when
                    // no tags were collected.
                    if (tagList!!.size > 0)
                    presenter.push(this, GsonUtils.toJson(PushTagRequest(userId, storeId, System.currentTimeMillis().toString(), tagStr.substring(0, tagStr.length - 1), "")), token)
                }
            }
        }

        etPriceBar?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A lookup runs only in input mode, for non-empty text that was not written by a
                // drop-down pick; the previous pick is dropped and push disabled until a new one
                // is made.
                if (modeInput && !isTagCurrentChoose && !TextUtils.isEmpty(s.toString())) {
                    currentTag = null
                    btnPush?.isEnabled = false
                    presenter.getPriceTagList(this@TagPushActivity, GsonUtils.toJson(PriceTagListRequest(userId, storeId, System.currentTimeMillis().toString(), pageSize, pageNumber,
                        "y", "", "", "", "", "", "", s.toString(), "n")), token)
                }
                isTagCurrentChoose = false
            }
        })

        // currentTag is cleared first, so in input mode the enable check that follows always comes
        // out false.
        etPriceBar?.setOnXEditTextDeleteListener {
            currentTag = null
            if (modeInput) {
                btnPush?.isEnabled = !TextUtils.isEmpty(etPriceBar?.xEditTextContent) && currentTag != null
            } else {
                btnPush?.isEnabled = tagList!!.size > 0
            }
        }

        adapter = PriceTagScanDisplayListAdapter(this)
        rvPushPriceList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvPushPriceList?.adapter = adapter
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {
    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        ivMode = findViewById(R.id.iv_mode_choose)
        btnReset = findViewById(R.id.btn_reset_code)
        btnScan = findViewById(R.id.btn_scan_bar)
        btnPush = findViewById(R.id.btn_push)
        rvPushPriceList = findViewById(R.id.rv_push_price_list)
        llPriceBar = findViewById(R.id.ll_input_mode_text)
        etPriceBar = findViewById(R.id.et_price_bar)
        tvPriceBar = findViewById(R.id.tv_bind_price_bar)
    }

    /**
     * Restores the input area, hides the list, clears the text, collected tags and adapter data,
     * and disables push.
     */
    private fun reset() {
        llPriceBar?.visibility = View.VISIBLE
        rvPushPriceList?.visibility = View.GONE
        etPriceBar?.setXEditTextContent("")
        tvPriceBar?.text = ""
        btnPush?.isEnabled = false
        tagList?.clear()
        adapter?.clearList()
        adapter?.notifyDataSetChanged()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1214 && resultCode == Activity.RESULT_OK) {
            val barCode = data?.getStringExtra("BAR_CODE").toString()
            // The scanned bar code is looked up with the same request shape as typed input; the
            // outcome lands in getPriceTagListSuccess or getPriceTagListFail.
            presenter.getPriceTagList(this@TagPushActivity, GsonUtils.toJson(PriceTagListRequest(userId, storeId, System.currentTimeMillis().toString(), pageSize, pageNumber,
                "y", "", "", "", "", "", "", barCode, "n")), token)
        }
    }

    override fun getPriceTagListSuccess(data: MutableList<PriceTag>) {
        if (data.isNotEmpty()) {
            if (modeInput) {
                // Any open drop-down is closed before a new one is built, so only one shows at a
                // time.
                tagWindow?.apply {
                    if (isShowing) dismiss()
                }
                // The window receives the current field text and every match from this lookup.
                tagWindow = SelectTagWindow(this@TagPushActivity, etPriceBar?.getXEditTextContent().toString(), object : SelectTagWindow.OnTagClickListener {
                    override fun tagItemClick(tag: PriceTag) {
                        isTagCurrentChoose = true
                        currentTag = tag
                        etPriceBar?.setXEditTextContent(tag.pricetagIdentify)
                        if (modeInput) {
                            btnPush?.isEnabled = !TextUtils.isEmpty(etPriceBar?.xEditTextContent) && currentTag != null
                        } else {
                            btnPush?.isEnabled = tagList!!.size > 0
                        }
                    }
                }, data)
                // Anchored below the input row.
                tagWindow?.showAsDropDown(llPriceBar)
            } else {
                rvPushPriceList?.visibility = View.VISIBLE
                llPriceBar?.visibility = View.GONE
                // Scan mode uses only the first match; a duplicate is refused with a toast, but
                // the list is still refreshed.
                if (!tagList!!.contains(data[0].pricetagIdentify)) {
                    tagList!!.add(data[0].pricetagIdentify)
                } else {
                    ToastUtil.showToast(this, getString(R.string.tag_already_scan))
                }
                adapter?.refreshList(tagList)
                adapter?.notifyDataSetChanged()
            }
        } else {
            // No matches: scan mode reports not found, while input mode just drops any picked tag.
            if (!modeInput) {
                ToastUtil.showToast(this, getString(R.string.not_find_tag_tip))
            } else {
                currentTag = null
            }
        }
        // Final state: input mode needs non-empty text and a picked tag, and scan mode needs at
        // least one collected tag.
        if (modeInput) {
            btnPush?.isEnabled = !TextUtils.isEmpty(etPriceBar?.xEditTextContent) && currentTag != null
        } else {
            btnPush?.isEnabled = tagList!!.size > 0
        }
    }

    override fun getPriceTagListFail(msg: String) {
        // In scan mode the user sees both the not-found tip and the server message.
        if (!modeInput) {
            ToastUtil.showToast(this, getString(R.string.not_find_tag_tip))
        } else {
            currentTag = null
            btnPush?.isEnabled = false
        }
        ToastUtil.showToast(this, msg)
    }

    /**
     * A successful push closes the screen.
     */
    override fun pushSuccess() {
        ToastUtil.showToast(this, getString(R.string.push_success))
        finish()
    }

    /**
     * A failed push shows the message and reset() discards the collected tags, so they must be
     * scanned or picked again.
     */
    override fun pushFail(msg: String) {
        ToastUtil.showToast(this, msg)
        reset()
    }

}
