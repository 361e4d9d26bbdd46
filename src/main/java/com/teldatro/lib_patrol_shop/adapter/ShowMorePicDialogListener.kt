/*
 * Handles a choice in the picture options dialog by its item type: 0 asks the adapter's callback
 * to save to album, and 1 logs and asks it to delete. Both read currentPosition and deletePicIndex
 * from the adapter at click time, so those must be set beforehand.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog

class ShowMorePicDialogListener(
    private val cruiseAdapter: CruiseErrorAdapter
) : SimpleAlertDialog.OnItemClickListener {

    override fun onItemClick(_position: Int, _data: SimpleListBean) {
        // A null type returns at once, and types other than 0 or 1 do nothing.
        val type = _data?.type ?: return

        when (type) {
            0 -> {
                cruiseAdapter.callback?.saveToAlbum(
                    cruiseAdapter.currentPosition,
                    cruiseAdapter.deletePicIndex
                )
            }
            1 -> {
                KLog.i(
                    cruiseAdapter.TAG,
                    "delete：position:${cruiseAdapter.currentPosition} , id:${cruiseAdapter.cacheData?.viewShopId},desc :${cruiseAdapter.cacheData?.description}"
                )
                cruiseAdapter.callback?.onPicDelete(
                    cruiseAdapter.currentPosition,
                    cruiseAdapter.deletePicIndex
                )
            }
        }
    }
}
