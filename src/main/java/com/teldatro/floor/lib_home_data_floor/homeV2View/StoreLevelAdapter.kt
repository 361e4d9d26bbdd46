package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreLevelBinding
import com.teldatro.model.homItemData.RankingDepartmentGearVo
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder

/**
 * 门店等级分布的档位图例：档位颜色、档位名称、档位下门店数量和占比，与环形图同一顺序
 */
internal class StoreLevelAdapter(
    private val homeView: HomeItemStoreInspectionView
) : BaseBindingAdapter<HomeItemStoreLevelBinding, RankingDepartmentGearVo>() {

    override fun convert(holder: VBViewHolder<HomeItemStoreLevelBinding>, item: RankingDepartmentGearVo) {
        holder.vb.run {
            // The same colour rule as the ring: a null colour is white.
            imLevelColor.setImageDrawable(ColorDrawable(Color.parseColor(item.color ?: "#FFFFFF")))
            tvLevelDesc.setTextOrTransverseLine(item.gearName)
            tvLevelStoreCount.setTextOrTransverseLine(item.num)
            tvLevelStorePercent.setTextOrTransverseLine(item.rate?.getFormatString()?.plus("%"))
        }
    }
}
