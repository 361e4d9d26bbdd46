/*
 * Shows the store's plan-view pictures in a horizontal list and passes taps on a picture to the
 * HomeClickListener given at construction. convert builds a new PlanViewPictureAdapter on every
 * bind from the stored planMaps. setPlanViewData both stores the list for later binds and
 * refreshes an adapter that already exists.
 */
package com.teldatro.lib_store_home.delegate

import android.app.Activity
import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.PlanViewPictureAdapter
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.model.PlanMap
import com.zhy.adapter.recyclerview.base.ViewHolder

class ShopPlanViewDelegate(context: Context, private val clickListener: HomeClickListener) : StoreCommonDelegate(context) {
    private var nameTv: TextView? = null
    private var rvShopPlanView: RecyclerView? = null
    private var shopVideoAdapter: PlanViewPictureAdapter? = null
    /**
     * Latest pictures, kept so that each rebind fills its new adapter with them.
     */
    private var planMaps: List<PlanMap>? = mutableListOf()
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        // Claims only rows whose model id is 14.
        return item.id == 14
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            nameTv = holder.getView(R.id.tv_name)
            nameTv?.text = context.getString(R.string.store_home_plan_view)

            rvShopPlanView = holder.getView(R.id.store_home_plan_view)
            val manager = LinearLayoutManager(context)
            // Pictures scroll sideways rather than stacking vertically.
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rvShopPlanView?.layoutManager = manager
            // The tap callback passes the position and picture list unchanged to the home
            // listener.
            shopVideoAdapter = PlanViewPictureAdapter(context as Activity, object : PlanViewPictureAdapter.CallBack{
                override fun onClickPlanView(position: Int, pictureList: MutableList<PlanMap>) {
                    clickListener.onClickPlanView(position, pictureList)
                }

            })
            shopVideoAdapter?.setList(planMaps)
            rvShopPlanView?.adapter = shopVideoAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContentView(): Int {
        return R.layout.item_shop_plan_view
    }

    /**
     * Before the first bind the adapter is null, so the data is only stored. After a bind, the
     * visible list is also refreshed at once.
     */
    fun setPlanViewData(maps: List<PlanMap>?) {
        this.planMaps = maps
        shopVideoAdapter?.refreshList(maps)
    }
}
