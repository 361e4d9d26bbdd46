/*
 * Shows a screen where the user enters a name and returns it to the calling activity as the "DATA"
 * string extra with RESULT_OK. Closing through the close icon finishes without calling setResult,
 * so the caller gets Android's default RESULT_CANCELED and no data.
 */
package com.teldatro.lib_store_home.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ActivityBusinessDistrictAddBinding
import com.teldatro.ui.base.ToolbarActivity

class BusinessAddActivity:ToolbarActivity(){

    private lateinit var binding:ActivityBusinessDistrictAddBinding

    override fun addContentView() {
        binding=ActivityBusinessDistrictAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.btnSaveInfo.setOnClickListener {
            // With an empty name the save button does nothing and the screen stays open, with no
            // message shown.
            if(!TextUtils.isEmpty(binding.etName.xEditTextContent)){
                val intent= Intent()
                intent.putExtra("DATA",binding.etName.xEditTextContent)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

    }

    override fun initViews() {
        // Gives the status and navigation bars white backgrounds with dark icons so they match the
        // page.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onClick(v: View?) {

    }

}
