package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreRank2Binding
import com.teldatro.model.homItemData.Content4
import com.teldatro.model.homItemData.Content5
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder

/**
 * The rank badge of a row: the first three have their own badges, the rest share the fourth.
 */
private fun HomeItemStoreRank2Binding.bindRank(position: Int) {
    tvRank1.setBackgroundResource(
        when (position) {
            0 -> R.drawable.shape_bg_cir_rank_1
            1 -> R.drawable.shape_bg_cir_rank_2
            2 -> R.drawable.shape_bg_cir_rank_3
            else -> R.drawable.shape_bg_cir_rank_4
        }
    )
    tvRank1.setTextOrTransverseLine((position + 1).toString())
}

/**
 * 问题透视-检查项排名：检查项、问题数、得分率。补齐的空行显示 "--"
 */
internal class PerspectiveRankAdapter4 : BaseBindingAdapter<HomeItemStoreRank2Binding, Content4>() {

    override fun convert(holder: VBViewHolder<HomeItemStoreRank2Binding>, item: Content4) {
        holder.vb.run {
            bindRank(holder.layoutPosition)
            tvStoreName.setTextOrTransverseLine(item.inspectionItemName)
            tvProblemCount.setTextOrTransverseLine(item.unqualifiedNum)
            tvAreaAvgPercent.setTextOrTransverseLine(item.scoreRate?.getFormatString()?.plus("%"))
            percentStoreBuild.setColorsWithData(100, (item.scoreRate ?: 0f).toInt())
        }
    }
}

/**
 * 问题透视-分类排名：分类、问题数、得分率。补齐的空行显示 "--"
 */
internal class PerspectiveRankAdapter5 : BaseBindingAdapter<HomeItemStoreRank2Binding, Content5>() {

    override fun convert(holder: VBViewHolder<HomeItemStoreRank2Binding>, item: Content5) {
        holder.vb.run {
            bindRank(holder.layoutPosition)
            tvStoreName.setTextOrTransverseLine(item.classificationName)
            tvProblemCount.setTextOrTransverseLine(item.inspectionItemUnqualifiedNum)
            tvAreaAvgPercent.setTextOrTransverseLine(item.scoreRate?.getFormatString()?.plus("%"))
            percentStoreBuild.setColorsWithData(100, (item.scoreRate ?: 0f).toInt())
        }
    }
}
