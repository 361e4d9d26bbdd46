/*
 * Handles choices from the picture menu. Type 0 asks the callback to transfer the picture to
 * video, and type 1 logs and asks it to delete the picture. Both read currentPosition and
 * deletePicIndex from the adapter, so those must already be set when a choice arrives.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog

class CruiseDetailShowMorePicDialogListener(private val cruiseDetailAdapter: CruiseDetailAdapter) : SimpleAlertDialog.OnItemClickListener {
    override fun onItemClick(_position: Int, _data: SimpleListBean) {
        when (_data?.type) {
            0 -> {
                cruiseDetailAdapter.callback?.transferToVideo(cruiseDetailAdapter.currentPosition, cruiseDetailAdapter.deletePicIndex)
            }
            1 -> {
                KLog.i(
                    cruiseDetailAdapter.TAG,
                    "delete：position:" + cruiseDetailAdapter.currentPosition + " , id:" + cruiseDetailAdapter.cacheData?.viewShopId + ",desc :" + cruiseDetailAdapter.cacheData?.description
                )
                cruiseDetailAdapter.callback?.onPicDelete(
                    cruiseDetailAdapter.currentPosition, cruiseDetailAdapter.deletePicIndex
                )
            }
        }
    }
}
