/*
 * Shows switch action records as rows of time of day, operation text and source text, all through
 * the holder's setText. A null record leaves its row's views unchanged.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.model.bean.ActionRecordBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.text.SimpleDateFormat

class SwitchRecordAdapter(context: Context) : KingRecyclerViewAdapter<ActionRecordBean.ActionRecord>(context) {
    init {
        addItemViewDelegate(object : ItemViewDelegate<ActionRecordBean.ActionRecord> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_switch_record
            }

            override fun isForViewType(item: ActionRecordBean.ActionRecord?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, t: ActionRecordBean.ActionRecord?, position: Int) {
                // The pattern has no date part, e.g. "14:05:09", since each list covers a single
                // day.
                val sdf = SimpleDateFormat("HH:mm:ss")

                if (t != null) {

                    // SimpleDateFormat.format accepts a Number as epoch milliseconds or a Date, so
                    // recordTime must be one of those.
                    holder?.setText(R.id.tv_time, sdf.format(t.recordTime))

                    // A null operationStr is shown as the literal text "null" rather than an empty
                    // field.
                    holder?.setText(
                        R.id.tv_state,
                        t.operationStr ?: "null"
                    )

                    holder?.setText(R.id.tv_action_from, t.sourceStr)
                }
            }
        })
    }

    /**
     * Turns a state code into display text: 1 gives the "on" string, 0 the "off" string, and null
     * or any other value gives "".
     */
    fun exchangeState(state: Int?): String {
        return when(state) {
            1 -> mContext.getString(R.string.tuya_air_state_on)
            0 -> mContext.getString(R.string.tuya_air_state_off)
            else -> ""
        }

    }
}
