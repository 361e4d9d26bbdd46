/*
 * Dispatches choices from an item's more-operations dialog by type. Type 1 shares the shop name
 * with its description, type 2 requests deletion of this position, and type 0 switches the
 * holder's cached binding into unfit-edit mode; other types do nothing.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.text.TextUtils
import android.view.View

import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter.CruiseDetailViewHolder
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean

class CruiseDetailShowMoreOperateDialogListener(private val holder: CruiseDetailViewHolder, private val cruiseDetailAdapter: CruiseDetailAdapter, private val data: CruiseShopDBviewListObj?, private val position: Int) : SimpleAlertDialog.OnItemClickListener {
    override fun onItemClick(_position: Int, _data: SimpleListBean) {
        when(_data?.type){
            1 -> {
                cruiseDetailAdapter.callback?.onShare(
                    data?.viewShopId,
                    data?.viewShopName + "\n" + if (!TextUtils.isEmpty(data?.description)) data?.description else ""
                )
            }
            2 -> {
                // A null viewShopId is passed as an empty string.
                cruiseDetailAdapter.callback?.onDeleteMessageAction(position, data?.viewShopId ?: "", data?.description)
            }
            0 -> {
                // Works on the holder's cached binding and rule adapter, not holder.binding.
                holder.cacheBinding?.commonLayout?.root?.visibility = View.GONE
                holder.cacheRuleAdapter?.setUnfitModel(true)
                holder.cacheBinding?.unfitEditLayout?.visibility = View.VISIBLE
            }
        }
    }
}
