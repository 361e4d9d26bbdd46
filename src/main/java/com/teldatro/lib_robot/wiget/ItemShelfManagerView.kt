/*
 * Shows one shelf's inspection result: a two-tab switcher, a virtual shelf drawing (or an empty
 * view), a description line, a status badge and, under one stored setting, a list of missing
 * goods. setData stores the SkuGoodInfo that the tab listener and the scale button later redraw
 * from. So a tab change before the first setData draws a blank SkuGoodInfo. The stored setting is
 * read once in init. The missing goods are grouped by barcode and layer before one row is added
 * per group.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.material.tabs.TabLayout
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemOutOfStockGoodInfoBinding
import com.teldatro.lib_robot.databinding.ItemShelfManagerAreaBinding
import com.teldatro.lib_robot.utils.OnShowShelfPicListener
import com.teldatro.model.robot.RobotGoodsDetailInfo
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.utils.EasyDataStore

class ItemShelfManagerView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var binding: ItemShelfManagerAreaBinding
    /**
     * Read once during init under the key ROBOT_DEP_SPECIFIC_ALGO, with blank as the default. It
     * is not re-read, so a later change to the stored value only applies to a new instance of this
     * view.
     */
    private var isOversea = ""
    private  var skuGoodInfo: SkuGoodInfo? = null
    init {
        binding = ItemShelfManagerAreaBinding.inflate(LayoutInflater.from(context),this,true)
        isOversea = EasyDataStore.getData(context,"ROBOT_DEP_SPECIFIC_ALGO","")

        // Passing null removes the tab touch ripple.
        binding.tabChooseType.setTabRippleColor(null);

        val tabMapInfo: TabLayout.Tab = binding.tabChooseType.newTab().setText(context.getString(R.string.robot_virtual_shelf))
        binding.tabChooseType.addTab(tabMapInfo)
        val tabHotMap: TabLayout.Tab = binding.tabChooseType.newTab().setText(context.getString(R.string.robot_heat_map))
        binding.tabChooseType.addTab(tabHotMap)

        // The tab position (0 or 1, in the order the tabs were added) is written into the stored
        // info, and then the shelf view is redrawn from that info.
        binding.tabChooseType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                skuGoodInfo?.currentAppTab = tab?.position
                binding.apply {
                    virtualShelfView.setData(skuGoodInfo ?: SkuGoodInfo())
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
    }


    fun setData(data: SkuGoodInfo){
        skuGoodInfo = data

        // A null or empty rawResult shows the empty view, and the virtual shelf view keeps
        // whatever it last drew.
        if (data.rawResult.isNullOrEmpty()){
            binding.shelfEmptyView.isVisible = true
            binding.hScrollContent.isVisible = false
        }else{
            binding.shelfEmptyView.isVisible = false
            binding.hScrollContent.isVisible = true
            binding.virtualShelfView.setData(data)
        }
        // Nulls become empty strings, and the child dash appears only when childShelfName is
        // present. For example, "A", "B" and "C" give "A-B-C", and "A", "B" and null give "A-B".
        binding.tvManagerDesc.text = "${data.obstacleName?:""}-${data.planeName?:""}${if (data.childShelfName.isNullOrEmpty()) "" else "-"}${data.childShelfName?:""}"
        if (data.missingGoodsCode.isNullOrEmpty()){
            binding.tvTaskState.text = context.getString(R.string.normal)
            binding.tvTaskState.setTextColor(ContextCompat.getColor(context,R.color.color_31AA65))
            binding.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_1D31AA65))
        }else{
            // The badge shows the number of missing codes, formatted into the out-of-stock string.
            binding.tvTaskState.text = context.getString(R.string.str_out_of_stock_goods, data.missingGoodsCode!!.size)
            binding.tvTaskState.setTextColor(ContextCompat.getColor(context,R.color.color_FF1111))
            binding.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.color_0FFF1111))
        }
        binding.tvCheckTimeRecord.text = data.executeTime
        // The missing-goods section is only shown when the stored setting is non-blank and
        // contains this exact code. Otherwise the section is hidden.
        if (isOversea.isNotBlank() && isOversea.contains("080000013300000000000")) {

            // These are defaults, and the branch below overrides three of them.
            binding.lineNoTableData.isVisible   = true
            binding.linGoodsListInfo.isVisible  = true
            binding.tvLinInfoGoodsName.isVisible = true
            binding.line1.isVisible = true

            data.apply {
                if (missingGoodsInfo.isNullOrEmpty()){
                    binding.lineNoTableData.isVisible   = true
                    binding.linGoodsListInfo.isVisible  = false
                    binding.tvLinInfoGoodsName.isVisible = false
                }else{
                    binding.lineNoTableData.isVisible = false
                    binding.linGoodsListInfo.isVisible  = true
                    binding.tvLinInfoGoodsName.isVisible = true
                    // Old rows are cleared only here. When the list is empty, earlier rows stay in
                    // the container but are hidden.
                    binding.linGoodsListInfo.removeAllViews()
                }
                missingGoodsInfo?.let {
                    for (goodItem in transformGoodsList(it)) {
                        binding.linGoodsListInfo.addView(ItemOutOfStockGoodInfoBinding.inflate(LayoutInflater.from(context)).apply {
                            
                            // The row shows the layer, as "L" plus objLayer.
                            tvGoodsLayer.text = "L${goodItem.missingGoodsInfo?.objLayer}"
                            tvGoodsName.text = "${goodItem.missingGoodsInfo?.goodsName}x${goodItem.count}"
                            tvOutOfStockPos.text = "${context.getString(R.string.robot_shelf_position_desc)}（${context.getString(R.string.robot_shelf_position_shelf_number,goodItem.missingGoodsInfo?.objLayer,goodItem.missingGoodsInfo?.objLocation)}）"
                            // Invisible rather than gone, so the time slot still takes up space in
                            // the row.
                            outOfStockTime.isInvisible = true
                            // The row is inflated without a parent, so it has no layout params of
                            // its own. It is given full width here.
                            root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        }.root)
                    }
                }
            }

        }else{
            binding.lineNoTableData.isVisible   = false
            binding.linGoodsListInfo.isVisible  = false
            binding.tvLinInfoGoodsName.isVisible = false
            // Invisible keeps the divider's space, unlike the three views above, which collapse.
            binding.line1.isInvisible = true
        }

        // The listener is replaced on every setData and captures that call's data. It only acts
        // when the host context implements OnShowShelfPicListener.
        binding.ivSkuGoodMoreAction.setOnClickListener {
            if (context is OnShowShelfPicListener)
                (context as OnShowShelfPicListener).showPic(data)
        }

        binding.ivSkuGoodScaleAction.setOnClickListener {

            // Scrolls back to the start and redraws from the stored info, which resets the shelf
            // view.
            binding.hScrollContent.smoothScrollTo(0,0)
            skuGoodInfo?.let { it1 -> binding.virtualShelfView.setData(it1) }
        }

    }

    /**
     * Groups entries by the pair (barcode, objLayer) in order of first occurrence. Each group's
     * first entry represents the group, and its size becomes the count. For example, [A/L1, B/L1,
     * A/L1, A/L2] gives (A/L1, 2), (B/L1, 1) and (A/L2, 1). An empty input gives an empty list.
     */
    fun transformGoodsList(listRobotGoodsDetailInfo: List<RobotGoodsDetailInfo>):List<PackageMissDataInfo> {
        return listRobotGoodsDetailInfo.groupBy { Pair(it.barcode, it.objLayer) }.values.map {
            PackageMissDataInfo(it.first(), it.size)
        }
    }

    data class PackageMissDataInfo(var missingGoodsInfo: RobotGoodsDetailInfo? = null, var count: Int? = 0)


}
