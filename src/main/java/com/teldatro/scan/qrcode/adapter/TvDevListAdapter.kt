/*
 * Binds each TvDeviceModel to one row of a RecyclerView list through the CommonAdapter base. The
 * base inflates layoutId and calls convert for each position with the matching item.
 */
package com.teldatro.scan.qrcode.adapter

import android.content.Context
import com.teldatro.model.ungroup.TvDeviceModel
import com.teldatro.scan.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 远程遥控器列表适配器
 */
class TvDevListAdapter(context: Context, layoutId: Int, datas: List<TvDeviceModel>) : CommonAdapter<TvDeviceModel>(context, layoutId, datas) {


    /**
     * Fills only the name and MAC text views of the row. No other fields of the model are shown.
     */
    override fun convert(holder: ViewHolder, tvDeviceModel: TvDeviceModel, position: Int) {
        holder.setText(R.id.item_tvdevlist_tv_name, tvDeviceModel.macName)
        holder.setText(R.id.item_tvdevlist_tv_mac, tvDeviceModel.mac)
    }

}
