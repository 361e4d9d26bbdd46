/*
 * Lists AirSwitchElectricBean rows through a single delegate registered with
 * KingRecyclerViewAdapter. isForViewType returns true, so every item uses
 * item_air_switch_electric. convert writes the type and the three measured values into four
 * TextViews.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.model.bean.AirSwitchElectricBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class AirSwitchElectricAdapter(context: Context) : KingRecyclerViewAdapter<AirSwitchElectricBean>(context) {

    init {
        addItemViewDelegate(object :ItemViewDelegate<AirSwitchElectricBean>{
            override fun getItemViewLayoutId() = R.layout.item_air_switch_electric

            override fun convert(
                viewHolder: BaseRecyclerViewHolder?,
                t: AirSwitchElectricBean?,
                position: Int
            ) {
                // A null bean skips all four setText calls, so the row keeps whatever text its
                // views already held.
                if (t!= null) {
                    viewHolder?.setText(R.id.tv_air_switch_type,t.type)
                    // The numeric fields pass through toString, so they show their plain numeric
                    // form with no unit added.
                    viewHolder?.setText(R.id.tuya_air_effection_power,t.effectPower.toString())
                    viewHolder?.setText(R.id.tuya_air_electric,t.electric.toString())
                    viewHolder?.setText(R.id.tuya_air_voltage,t.voltage.toString())
                }
            }

            override fun isForViewType(item: AirSwitchElectricBean?, position: Int) = true
        })
    }
}
