/*
 * Collects goods search criteria (a barcode, a name and an effective or invalid mode) and hands
 * them back to the caller as an activity result. initViews binds the views, builds the mode
 * drop-down and registers this activity as the click listener for every button, so all taps go
 * through onClick. The scan button starts a scanner screen for a result, and onActivityResult
 * copies the returned code into the barcode field. Submitting writes the criteria as extras and
 * finishes with RESULT_OK.
 */
package com.teldatro.lib_electronic_tag.activity

import android.app.Activity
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

class GoodsSearchActivity: ToolbarActivity(){

    companion object {
        /**
         * Request code for the scanner screen; onActivityResult only accepts results carrying this
         * code.
         */
        const val GOODS_TAG_SCAN = 1212
    }

    private var ivBack:ImageView? = null
    private var etGoodsBar:EditText ?= null
    private var etGoodsName: EditText?= null
    private var tvGoodsMode: TextView ?= null
    private var btnScanBar:Button?= null
    private var btnSearchGoods: Button?= null
    private var btnReset: Button ?= null
    private var selectMode : SelectGoodsModeWindow ?= null

    override fun addEvents() {

    }

    override fun initViews() {
        ivBack = findViewById(R.id.iv_back)
        etGoodsBar = findViewById(R.id.et_goods_bar)
        etGoodsName = findViewById(R.id.et_goods_name)
        tvGoodsMode = findViewById(R.id.tv_goods_mode)
        btnReset = findViewById(R.id.btn_reset)
        btnScanBar = findViewById(R.id.btn_scan_bar)
        btnSearchGoods = findViewById(R.id.btn_search_goods)

        // Drop-down for the mode label: position 0 selects the effective label, any other position
        // selects the invalid one, and the window closes after the choice.
        selectMode = SelectGoodsModeWindow(this,
                object :SelectGoodsModeWindow.OnScanModeClickListener{
                    override fun modeClick(position: Int) {
                        if(position ==0){
                            tvGoodsMode?.text =getString(R.string.goods_effective)
                        }else{
                            tvGoodsMode?.text =  getString(R.string.goods_invalid)
                        }
                        selectMode?.dismiss()
                    }
                })


        ivBack?.setOnClickListener(this)
        tvGoodsMode?.setOnClickListener(this)
        btnReset?.setOnClickListener(this)
        btnScanBar?.setOnClickListener(this)
        btnSearchGoods?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if(id == R.id.iv_back){
            finish()
        }else if(id == R.id.tv_goods_mode){
            selectMode?.showAsDropDown(tvGoodsMode)
        }else if(id == R.id.btn_reset){
            etGoodsBar?.setText("")
            etGoodsName?.setText("")
            // Reset also returns the mode label to the effective text, which submit turns into
            // "y".
            tvGoodsMode?.text = getString(R.string.goods_effective)
        }else if(id == R.id.btn_scan_bar){
            // SIMPLE_MODE true is passed to the scanner route, and the request code ties its
            // answer back to onActivityResult.
            OvoRouter.build("/lib_scan/ScanCodeActivity")
                .withBoolean("SIMPLE_MODE",true)
                .navigation(this, GOODS_TAG_SCAN)
        }else if(id == R.id.btn_search_goods){
            KeyboardUtils.hideSoftKeyBoard(this, etGoodsBar)
            KeyboardUtils.hideSoftKeyBoard(this, etGoodsName)
            // The search criteria are returned on the launching intent
            val intent = intent
            // The mode is derived from the label text: exactly the effective label gives "y", and
            // anything else, including the invalid label, gives "n".
            if(tvGoodsMode?.text == getString(R.string.goods_effective)){
                intent.putExtra(Constant.EFFECTIVE,"y")
            }else{
                intent.putExtra(Constant.EFFECTIVE,"n")
            }

            // Empty fields add no extra at all, so the caller sees a missing key rather than an
            // empty string.
            if(!TextUtils.isEmpty(etGoodsBar?.text)){
                intent.putExtra(Constant.GOODS_BAR_CODE,etGoodsBar?.text.toString())
            }
            if(!TextUtils.isEmpty(etGoodsName?.text)){
                intent.putExtra(Constant.GOODS_NAME, etGoodsName?.text.toString())
            }
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan started by btn_scan_bar is used, and its BAR_CODE extra
        // overwrites whatever the barcode field held.
        if( resultCode == Activity.RESULT_OK && requestCode == GOODS_TAG_SCAN){
            val barCode = data?.getStringExtra("BAR_CODE").toString()
            if(etGoodsBar != null){
                etGoodsBar?.setText(barCode)
            }
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_search_goods
    }
}
