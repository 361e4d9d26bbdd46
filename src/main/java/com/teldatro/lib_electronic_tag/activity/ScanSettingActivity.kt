/*
 * Shows and changes the scan search mode kept in the SCAN_MODE preferences. initViews reads
 * SCAN_CURRENT_MODE and shows the fuzzy text for "0" and the accurate text for any other value.
 * Choosing from the popup updates the label and writes "0" or "1", so the choice is shown again on
 * the next visit. Clicks are handled by lambdas set on the views, which is why onClick is empty.
 */
package com.teldatro.lib_electronic_tag.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.widget.SelectScanModeWindow
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.SharedPreferencesUtils

class ScanSettingActivity : ToolbarActivity() {
    private var ivBack: ImageView? = null
    private var tvModeScan: TextView? = null
    private var selectMode: SelectScanModeWindow? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_scan_setting
    }

    override fun initViews() {
        ivBack = findViewById(R.id.iv_back)
        tvModeScan = findViewById(R.id.tv_mode_scan)
        val sp = SharedPreferencesUtils.getInstance(Constant.PreferName.SCAN_MODE)
        // The default "0" makes a missing preference show fuzzy. If getInstance returns null,
        // toString yields "null", which falls to the accurate branch.
        val currentMode = sp?.getParam(this@ScanSettingActivity, Constant.DataKey.SCAN_CURRENT_MODE, "0").toString()
        if (currentMode == "0") {
            //模糊查询
            tvModeScan?.text = getString(R.string.fuzzy_search)
        } else {
            tvModeScan?.text = getString(R.string.accurate_search)
        }
        selectMode = SelectScanModeWindow(this, object : SelectScanModeWindow.OnScanModeClickListener {
            override fun modeClick(position: Int) {
                // Position 0 stores "0". Every other position stores "1", which matches the
                // "0"/other test used when the screen opens.
                if (position == 0) { //模糊查询
                    tvModeScan?.text = getString(R.string.fuzzy_search)
                    val sp = SharedPreferencesUtils.getInstance(Constant.PreferName.SCAN_MODE)
                    sp?.setParam(this@ScanSettingActivity, Constant.DataKey.SCAN_CURRENT_MODE, "0")
                } else {
                    tvModeScan?.text = getString(R.string.accurate_search)
                    val sp = SharedPreferencesUtils.getInstance(Constant.PreferName.SCAN_MODE)
                    sp?.setParam(this@ScanSettingActivity, Constant.DataKey.SCAN_CURRENT_MODE, "1")
                }
                selectMode?.dismiss()
            }
        })
        // The listeners are set directly here instead of going through onClick.
        tvModeScan?.setOnClickListener(View.OnClickListener {
            selectMode?.showAsDropDown(tvModeScan)
        })
        ivBack?.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }
}
