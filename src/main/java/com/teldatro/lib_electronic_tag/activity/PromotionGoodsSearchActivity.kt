/*
 * Collects search criteria for promotion goods and hands them back to the screen that opened this
 * activity as a result. The criteria are a price-tag code, a goods bar code, a goods name and a
 * valid/invalid mode. initViews binds the views, builds the mode popup and sends every click to
 * onClick. The scan button opens the scanner route for a result, and onActivityResult writes the
 * scanned code into the field chosen by the request code. The search button copies the filled
 * fields onto the launching intent, sets RESULT_OK and finishes.
 */
package com.teldatro.lib_electronic_tag.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.widget.SelectGoodsModeWindow
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.KeyboardUtils

class PromotionGoodsSearchActivity : ToolbarActivity() {
    private var ivBack: ImageView? = null
    private var etGoodsBar: EditText? = null
    private var etGoodsName: EditText? = null
    private var etPriceBar: EditText? = null
    private var tvGoodsMode: TextView? = null
    private var btnReset: Button? = null
    private var btnScanBar: Button? = null
    private var btnSearchGoods: Button? = null
    /**
     * Dropdown for the goods mode. Position 0 shows the effective text; any other position shows
     * the invalid text.
     */
    private var selectMode: SelectGoodsModeWindow? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_search_promotion_goods
    }

    override fun initViews() {
        ivBack = findViewById(R.id.iv_back)
        etGoodsBar = findViewById(R.id.et_goods_bar)
        etGoodsName = findViewById(R.id.et_goods_name)
        etPriceBar = findViewById(R.id.et_price_bar)
        tvGoodsMode = findViewById(R.id.tv_goods_mode)
        btnReset = findViewById(R.id.btn_reset)
        btnScanBar = findViewById(R.id.btn_scan_bar)
        btnSearchGoods = findViewById(R.id.btn_search_goods)
        selectMode = SelectGoodsModeWindow(this, object : SelectGoodsModeWindow.OnScanModeClickListener {
            override fun modeClick(position: Int) {
                if (position == 0) {
                    tvGoodsMode?.text = getString(R.string.goods_effective)
                } else {
                    tvGoodsMode?.text = getString(R.string.goods_invalid)
                }
                selectMode?.dismiss()
            }

        })
        // All five clickable views route to the activity's own onClick.
        ivBack?.setOnClickListener(this)
        tvGoodsMode?.setOnClickListener(this)
        btnReset?.setOnClickListener(this)
        btnScanBar?.setOnClickListener(this)
        btnSearchGoods?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id:Int? = v?.id
        // This check stands outside the else-if chain, but the ids differ, so a back click matches
        // none of the branches below.
        if ((id == R.id.iv_back)) { finish() }
        if ((id == R.id.tv_goods_mode)) {
            if (selectMode != null) {
                selectMode?.showAsDropDown(tvGoodsMode)
            }
        } else if ((id == R.id.btn_reset)) {
            etPriceBar?.setText("")
            etGoodsBar?.setText("")
            etGoodsName?.setText("")
            tvGoodsMode?.setText(getString(R.string.goods_effective))
        } else if ((id == R.id.btn_scan_bar)) {
            // The field that receives the scan depends on the price field. If the price field is
            // empty, the request code is PRICE_TAG_SCAN. Otherwise it is GOODS_TAG_SCAN. So the
            // first scan fills the price field and the next one fills the goods bar.
            if (TextUtils.isEmpty(etPriceBar?.text)) {
                OvoRouter.build("/lib_scan/ScanCodeActivity")
                    .withBoolean("SIMPLE_MODE", true)
                    .navigation(this, PRICE_TAG_SCAN)
            } else {
                OvoRouter.build("/lib_scan/ScanCodeActivity")
                    .withBoolean("SIMPLE_MODE", true)
                    .navigation(this, GOODS_TAG_SCAN)
            }
        } else if ((id == R.id.btn_search_goods)) {
            KeyboardUtils.hideSoftKeyBoard(this, etGoodsBar)
            KeyboardUtils.hideSoftKeyBoard(this, etGoodsName)
            KeyboardUtils.hideSoftKeyBoard(this, etPriceBar)
            // This reuses the intent that started the activity, so the result carries its original
            // extras as well. A blank field adds no extra, which leaves any value the caller
            // already put under that key.
            var intent = intent
            // The mode is read from the displayed text: "y" when it equals the effective string,
            // otherwise "n".
            if (tvGoodsMode?.text == getString(R.string.goods_effective)) {
                intent?.putExtra(Constant.EFFECTIVE, "y")
            } else {
                intent?.putExtra(Constant.EFFECTIVE, "n")
            }
            if (!TextUtils.isEmpty(etPriceBar?.text)) {
                intent?.putExtra(Constant.PRICE_TAG_CODE, etPriceBar?.text.toString())
            }
            if (!TextUtils.isEmpty(etGoodsBar?.text)) {
                intent?.putExtra(Constant.GOODS_BAR_CODE, etGoodsBar?.text.toString())
            }
            if (!TextUtils.isEmpty(etGoodsName?.text)) {
                intent?.putExtra(Constant.GOODS_NAME, etGoodsName?.text.toString())
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Calling toString on a nullable value turns a missing BAR_CODE extra into the text
            // "null".
            val scanResult = data?.getStringExtra("BAR_CODE").toString()
            // The request codes match those sent from onClick. Any other code, or a result that is
            // not RESULT_OK, changes nothing.
            when (requestCode) {
                GOODS_TAG_SCAN -> {
                    etGoodsBar?.setText(scanResult)
                }
                PRICE_TAG_SCAN -> {
                    etPriceBar?.setText(scanResult)
                }
            }
        }
    }

    override fun addEvents() {
    }

    /**
     * These request codes tell onActivityResult which field a scan result belongs to.
     */
    companion object {
        const val GOODS_TAG_SCAN = 1212
        const val PRICE_TAG_SCAN = 1214
    }
}
