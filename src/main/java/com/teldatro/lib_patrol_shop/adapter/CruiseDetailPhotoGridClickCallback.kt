/*
 * Handles taps on one detail item's photo grid. A plain tap is only logged, while a long press on
 * a supplied picture opens the holder's more-pictures dialog for this item position and picture
 * index.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter.CruiseDetailViewHolder
import com.teldatro.lib_patrol_shop.adapter.PhotoGridWithIdAdapter.IPhotoGridClickCallback
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

class CruiseDetailPhotoGridClickCallback(private val cruiseDetailAdapter: CruiseDetailAdapter,
                                         private val holder: CruiseDetailViewHolder,
                                         private val itemPosition: Int,
                                         private val data: CruiseShopDBviewListObj? ) : IPhotoGridClickCallback {
    override fun onImageClick(position: Int, url: String?) {
        KLog.i(cruiseDetailAdapter.TAG, "onImageClick~$position , url:$url")
    }

    override fun onImageLongClick(picIndex: Int, pic: CruiseShopParentListPic?) {
        KLog.i(cruiseDetailAdapter.TAG, "onImageLongClick~$picIndex , pic:$pic")
        // A long press that supplies no picture opens nothing.
        if (pic == null) return
        // itemPosition and data are the values captured when this callback was built, not read
        // from the holder.
        holder.showMorePicDialog(itemPosition, picIndex, data, holder.binding)
    }
}
