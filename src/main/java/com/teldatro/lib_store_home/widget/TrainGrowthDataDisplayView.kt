/*
 * Shows a titled block of employee growth entries as a two-column grid limited to four entries,
 * and opens a full list screen when tapped. setData keeps the whole list and switches between the
 * grid with its arrow and the empty-state text. The click listener reads that kept list, so a tap
 * before setData or while the list is empty does nothing.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.lib_store_home.adapter.TrainInfoGrowthAdapter
import com.teldatro.lib_store_home.databinding.ViewTrainEmployeeGrowthDatastaticBinding
import com.teldatro.lib_store_home.model.GrowthDataStaticModel
import com.teldatro.lib_store_home.ui.StoreTrainGrowthListActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.IntentUtils
import java.io.Serializable

class TrainGrowthDataDisplayView(var activity:Activity,var name:String) : LinearLayout(activity) {

    private val binding by lazy {
        ViewTrainEmployeeGrowthDatastaticBinding.inflate(LayoutInflater.from(context))
    }

    private var adapter: TrainInfoGrowthAdapter? = null

    /**
     * Holds the full list from the last setData call, including entries beyond the four shown, for
     * the click handler.
     */
    private var list:List<GrowthDataStaticModel>? = null

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root,LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.tvDisplayName.text = name

        adapter = TrainInfoGrowthAdapter(activity)
        binding.rvGrowthList.layoutManager = GridLayoutManager(activity,2)
        binding.rvGrowthList.adapter = adapter

        binding.rlGrowth.setOnClickListener {
            list?.let {
                if(!ListUtils.isEmpty(it)){
                    val bundle = Bundle()
                    // The whole list is passed under "KEY_DATA" as a Serializable, so the list
                    // object itself must be serializable.
                    bundle.putSerializable("KEY_DATA",it as Serializable)
                    IntentUtils.readyGo(activity,StoreTrainGrowthListActivity::class.java,bundle)
                }
            }
        }
    }

    fun setData(model: List<GrowthDataStaticModel>?, isSuccess: Boolean) {
        // Stored before the success check, so after a failed call with a non-empty list a tap
        // still opens it.
        list = model
        if(isSuccess){
            if(!ListUtils.isEmpty(model)){
                binding.ivArrowRight.visibility = View.VISIBLE
                binding.rvGrowthList.visibility = View.VISIBLE
                binding.tvListNone.visibility = View.GONE
                model?.let {
                    // With seven entries, subList(0,4) shows only the first four; the subList is a
                    // view backed by the original list.
                    adapter?.refreshList(if(it.size > 4) it.subList(0,4) else it)
                }
            }else{
                binding.ivArrowRight.visibility = View.GONE
                binding.rvGrowthList.visibility = View.GONE
                binding.tvListNone.visibility = View.VISIBLE
            }
        }else{
            // A failed load shows the same empty state as an empty list.
            binding.ivArrowRight.visibility = View.GONE
            binding.rvGrowthList.visibility = View.GONE
            binding.tvListNone.visibility = View.VISIBLE
        }
    }

}
