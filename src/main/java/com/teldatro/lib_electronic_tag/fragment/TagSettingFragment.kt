/*
 * Shows three settings rows that each open a separate settings screen: scan, bind display and
 * detail display. `initialize` looks up each row in the root view and gives it a click listener
 * that starts its activity from `mActivity`. The other base hooks do nothing, because the screen
 * loads no data.
 */
package com.teldatro.lib_electronic_tag.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.activity.BindDisplayGoodsSettingActivity
import com.teldatro.lib_electronic_tag.activity.DetailDisplayGoodsSettingActivity
import com.teldatro.lib_electronic_tag.activity.ScanSettingActivity
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class TagSettingFragment : BaseToolbarFragment() {

    private var llScanSetting : LinearLayout? = null
    private var llBindSetting : LinearLayout? = null
    private var llDetailSetting : LinearLayout? = null

    companion object{
        fun getInstance() : TagSettingFragment {
            return TagSettingFragment()
        }
    }
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_tag_setting
    }

    /**
     * Each lookup is paired with its listener. If an id is missing from the layout, the field
     * stays null and `?.` skips that listener instead of crashing.
     */
    override fun initialize() {

        llScanSetting = rootView.findViewById(R.id.ll_scan_setting)
        llScanSetting?.setOnClickListener {
            startActivity(Intent(mActivity, ScanSettingActivity::class.java))
        }
        llBindSetting = rootView.findViewById(R.id.ll_bind_setting)
        llBindSetting?.setOnClickListener {
            startActivity(Intent(mActivity, BindDisplayGoodsSettingActivity::class.java))
        }
        llDetailSetting = rootView.findViewById(R.id.ll_detail_setting)
        llDetailSetting?.setOnClickListener {
            startActivity(Intent(mActivity, DetailDisplayGoodsSettingActivity::class.java))
        }
    }

    override fun fetchData() {

    }

    override fun dealClickAction(view: View) {

    }

    /**
     * Returning false tells the base fragment there is no data to force-load.
     */
    override fun forceFetchData(): Boolean {
        return false
    }
}
