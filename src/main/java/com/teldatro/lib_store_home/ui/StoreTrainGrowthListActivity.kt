/*
 * Shows a list of growth data passed in the Intent under KEY_DATA, with white system bars and a
 * back button that closes the screen.
 */
package com.teldatro.lib_store_home.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.TrainInfoGrowthAdapter
import com.teldatro.lib_store_home.databinding.ActivityTrainGrowthBinding
import com.teldatro.lib_store_home.model.GrowthDataStaticModel
import com.teldatro.ui.base.ToolbarActivity

class StoreTrainGrowthListActivity : ToolbarActivity() {

    private lateinit var binding: ActivityTrainGrowthBinding

    private lateinit var adapter: TrainInfoGrowthAdapter

    companion object {
         /**
          * Extra key under which callers put a Serializable List of GrowthDataStaticModel.
          */
         const val KEY_DATA = "KEY_DATA"
    }

    override fun addContentView() {
        binding = ActivityTrainGrowthBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        // White status and navigation bars need dark icons to stay readable. fitsSystemWindows
        // keeps content below the status bar.
        val bar  = ImmersionBar.with(this)
        bar.fitsSystemWindows(true)
        bar.statusBarColor(R.color.white)
        bar.statusBarDarkFont(true)
        bar.navigationBarColor(R.color.white)
        bar.navigationBarDarkIcon(true)
        bar.init()

        val data:List<GrowthDataStaticModel> =
                intent.extras?.getSerializable(KEY_DATA) as List<GrowthDataStaticModel>
        adapter = TrainInfoGrowthAdapter(this)
        binding.rvGrowthList.layoutManager = LinearLayoutManager(this)
        // The data is set on the adapter before it is attached, so the first layout already shows
        // every row.
        adapter.setList(data)
        binding.rvGrowthList.adapter = adapter
    }

    override fun onClick(v: View?) {

    }
}
