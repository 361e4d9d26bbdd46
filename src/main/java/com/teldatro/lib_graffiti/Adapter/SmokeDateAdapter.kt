/*
 * Lists DeviceDate records as rows holding a formatted record time and a warning label. Each bind
 * stores the row's two TextViews in shared fields, then sets the time and maps the numeric type to
 * a warning string.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.widget.TextView

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.text.SimpleDateFormat

class SmokeDateAdapter(context: Context) : KingRecyclerViewAdapter<DeviceDateBean.DeviceDate>(context) {

    lateinit var tvSmokeData: TextView
    lateinit var tvSmokeWarn: TextView

    init {
        addItemViewDelegate(object: ItemViewDelegate<DeviceDateBean.DeviceDate> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_smoke_date
            }

            override fun isForViewType(item: DeviceDateBean.DeviceDate?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, t: DeviceDateBean.DeviceDate?, position: Int) {

                if (holder != null) {
                    tvSmokeData = holder.getView(R.id.tv_smoke_data) as TextView
                    tvSmokeWarn = holder.getView(R.id.tv_smoke_warn) as TextView
                }

                // For example, a timestamp for 15 March at 14:05:09 local time is shown as "03/15
                // 14:05:09"; there is no year.
                val sdf = SimpleDateFormat("MM/dd HH:mm:ss")

                // recordTime is converted to Long and formatted as epoch milliseconds.
                tvSmokeData.text = sdf.format(t?.recordTime?.toLong()).toString()
                // The raw type number is written first, so any type other than 3 or 4 keeps
                // showing that number.
                holder?.setText(R.id.tv_smoke_warn,t?.type.toString())

                // Type 3 becomes the low-power warning and type 4 the smoke warning, replacing the
                // number written just above.
                when(t?.type) {
                    3 -> tvSmokeWarn.text = context.getText(R.string.tuya_lower_power_warning)
                    4 -> tvSmokeWarn.text = context.getText(R.string.tuya_smoke_warning)
                    else -> {

                    }
                }

            }
        })
    }
}
