/*
 * Builds the fee section of a summary screen from an OvoViewDataModel. It shows the total cost
 * with at most two fraction digits and fills a vertical RecyclerView with one FeeModel per costMap
 * entry. All of this runs once in initialize, called from init, so later changes to the data field
 * redraw nothing.
 */
package com.teldatro.lib_open_shop.widget.summary

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_open_shop.adapter.OpenShopSummaryFeeListAdapter
import com.teldatro.lib_open_shop.bean.FeeModel
import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.lib_open_shop.databinding.ViewOpenShopSummaryTaskBinding
import java.text.NumberFormat

/**
 * Description: 开店汇总-费用部分布局
 */
class OpenShopSummaryFeeDataView constructor(activity: Activity, data : OvoViewDataModel?) : LinearLayout(activity) {

    var activity : Activity
    var data : OvoViewDataModel? = null
    /**
     * Inflated without attaching to this view; initialize adds it with addView, which must happen
     * before any binding view is used on screen.
     */
    private val binding: ViewOpenShopSummaryTaskBinding by lazy {
        ViewOpenShopSummaryTaskBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var adapter: OpenShopSummaryFeeListAdapter? = null
    init {
        this.activity = activity
        this.data = data
        initialize()
    }

    private fun initialize(){

        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val nf: NumberFormat = NumberFormat.getInstance()
        nf.maximumFractionDigits = 2
        // A null data or totalCost shows as 0. NumberFormat uses default locale grouping, so
        // 12345.678 becomes "12,345.68" in an English locale.
        val totalCostText = (nf.format(data?.totalCost ?: 0 ))
        binding.tvFeeTotal.text = "\uffe5" + totalCostText

        // The adapter receives the total truncated to Int, so 99.9 becomes 99, and a null total
        // becomes 0.
        adapter = OpenShopSummaryFeeListAdapter(activity, data?.totalCost?.toInt() ?: 0 )
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        binding.rvFeeList.layoutManager = linearLayoutManager
        binding.rvFeeList.adapter = adapter

        // Without a costMap the list is never refreshed; otherwise each entry becomes a FeeModel
        // with its value converted to Double, in the map's iteration order.
        if (data?.costMap != null) {
            var costList: MutableList<FeeModel> = mutableListOf()
            for ((key, value) in data?.costMap!!){
                costList.add(FeeModel(key, value.toDouble()))
            }
            adapter?.refreshList(costList)
        }

    }

}
