/*
 * Lists day strings, each row holding a label and a nested RecyclerView with that day's switch
 * records. On every bind a new SwitchRecordAdapter is built and filled from ActionRecordHelper's
 * per-day map, keyed by the row's day string.
 */
package com.teldatro.lib_graffiti.Adapter

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.model.bean.ActionRecordBean
import com.teldatro.lib_graffiti.utils.ActionRecordHelper
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

import java.util.ArrayList
import java.util.HashMap

class SwitchRecordDayAdapter(context: Context) : KingRecyclerViewAdapter<String>(context) {

    /**
     * Shared across rows and overwritten on every bind, like the other lateinit fields here.
     */
    private lateinit var tvDay: TextView
    private lateinit var rvSwitchInfor: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var switchRecordAdapter: SwitchRecordAdapter


    var actionRecordDayMap = HashMap<String, ArrayList<ActionRecordBean.ActionRecord>>()
    var actionRecordList = ArrayList<ActionRecordBean.ActionRecord>()

    init {
        addItemViewDelegate(object : ItemViewDelegate<String> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_switch_record_day
            }

            override fun isForViewType(item: String?, position: Int): Boolean {
                return true
            }

            // Rebuilds the inner list on every bind, so records are fetched again each time a row
            // scrolls into view.
            override fun convert(holder: BaseRecyclerViewHolder?, t: String?, position: Int) {

                if (holder != null) {
                    tvDay = holder.getView(R.id.tv_day) as TextView
                    rvSwitchInfor = holder.getView(R.id.rv_switch_infor) as RecyclerView
                }

                tvDay.text = t

                // A LayoutManager can be attached to only one RecyclerView, so each row gets a
                // fresh one instead of reusing the shared field's previous instance.
                linearLayoutManager = LinearLayoutManager(context)
                switchRecordAdapter = SwitchRecordAdapter(context)
                // The day string t is the map key, so it must match the helper's keys exactly. A
                // null helper instance or a missing day passes null to updata.
                switchRecordAdapter.updata(ActionRecordHelper.instance?.getActionRecordDayMaps(mContext)?.get(t))
                rvSwitchInfor.layoutManager = linearLayoutManager
                rvSwitchInfor.adapter = switchRecordAdapter
            }
        })
    }
}
