package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.fragment.AreaFragment
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.model.storehome.BottomImageModel
import com.teldatro.model.storehome.HeartMapModel
import com.teldatro.ui.adapter.FragmentPagerAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 可视化心意图: the heat map card (row id 7). One page per heat-map device of the shop, each an
 * AreaFragment showing the device's base picture with its heat map over it; the tip row opens the
 * heat map page.
 */
class HeartMapDelegate(context: Context, private val clickListener: HomeClickListener) : StoreCommonDelegate(context) {

    private var heartMapModels: List<HeartMapModel> = mutableListOf()
    private var fragmentManager: FragmentManager? = null
    private val areaFragments = mutableListOf<AreaFragment>()
    private var boundPager: ViewPager? = null

    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 7
    }

    override fun getContentView(): Int {
        return R.layout.item_heart_map
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            val tipLayout = holder.getView<LinearLayout>(R.id.iv_tip_layout)
            tipLayout?.setOnClickListener { clickListener.onHeartMapClick() }
            val indicator = holder.getView<ScrollIndicatorView>(R.id.sv_store_tab_select)
            val viewPager = holder.getView<ViewPager>(R.id.view_pager)
            val fm = fragmentManager
            // The pager is built once per device list; later binds keep the fragments already shown.
            if (fm != null && indicator != null && viewPager != null && boundPager !== viewPager && areaFragments.isNotEmpty()) {
                boundPager = viewPager
                val fragments: MutableList<Fragment> = ArrayList(areaFragments)
                val tabs = Array(heartMapModels.size) { heartMapModels[it].mac ?: "" }
                viewPager.offscreenPageLimit = fragments.size
                val indicatorViewPager = IndicatorViewPager(indicator, viewPager)
                indicatorViewPager.setAdapter(FragmentPagerAdapter(context, fm, fragments, tabs))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The shop's heat-map devices: one page each, keyed by mac.
     */
    fun setBottomHeartMapData(heartMapModel: List<HeartMapModel>, fragmentManager: FragmentManager) {
        this.heartMapModels = heartMapModel
        this.fragmentManager = fragmentManager
        areaFragments.clear()
        heartMapModel.forEach { _ -> areaFragments.add(AreaFragment.getInstance()) }
        boundPager = null
    }

    /**
     * Base pictures and heat maps, matched to the pages by mac.
     */
    fun setHeartMapData(heartMapModel: List<BottomImageModel>?) {
        heartMapModel?.forEach { image ->
            val index = heartMapModels.indexOfFirst { it.mac == image.mac }
            if (index >= 0 && index < areaFragments.size) {
                areaFragments[index].setData(image.map, image.mac)
                areaFragments[index].setHeartMapData(image.hotmap, image.mac)
            }
        }
    }
}
