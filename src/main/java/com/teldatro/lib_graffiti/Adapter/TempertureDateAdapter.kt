/*
 * Shows DeviceDate readings as rows of timestamp, type label and value. Type 1, 2 or 5 becomes a
 * named label with a unit; any other type shows its raw number and unformatted value.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.text.SimpleDateFormat

class TempertureDateAdapter(context: Context) : KingRecyclerViewAdapter<DeviceDateBean.DeviceDate>(context) {
    init {
        addItemViewDelegate(object : ItemViewDelegate<DeviceDateBean.DeviceDate> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_temperture_date
            }

            override fun isForViewType(item: DeviceDateBean.DeviceDate?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, t: DeviceDateBean.DeviceDate?, position: Int) {
                if (t != null) {
                    // For example, a reading on 15 March at 14:05:09 local time is shown as "03-15
                    // 14:05:09".
                    val sdf = SimpleDateFormat("MM-dd HH:mm:ss")

                    holder?.setText(R.id.tv_temperture_data, sdf.format(t.recordTime?.toLong()).toString())
                    // Defaults written first, so types not matched below still show the raw type
                    // number and raw value.
                    holder?.setText(R.id.tv_temperture_type, t.type.toString())
                    holder?.setText(R.id.tv_temperture_date, t.typeValue)

                    // Type 1 adds "℃" to the temperature value, type 2 adds "%" to humidity, and
                    // type 5 adds "%" to power; for example, type 2 with typeValue "55" shows
                    // "55%".
                    when(t.type) {
                        1 -> {
                            holder?.setText(R.id.tv_temperture_type, context.getText(R.string.tuya_temperture))
                            holder?.setText(R.id.tv_temperture_date, t.typeValue + "℃")
                        }
                        2 -> {
                            holder?.setText(R.id.tv_temperture_type, context.getText(R.string.tuya_humidity))
                            holder?.setText(R.id.tv_temperture_date, t.typeValue + "%")
                        }

                        5 -> { holder?.setText(R.id.tv_temperture_type, context.getText(R.string.str_power))
                            holder?.setText(R.id.tv_temperture_date, t.typeValue + "%") }
                    }
                }

            }
        })
    }
}
