package com.teldatro.lib_patrol_shop.adapter

import android.view.View
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.IntentUtils

/**
 * PhotoClickListener
 *      PhotoAdapter（巡店异常列表的图片格）图片点击：有地址时从该项打开整组图片查看
 */
class PhotoClickListener(
    private val dataInput: CruiseShopDBviewListObj,
    private val photoAdapter: PhotoAdapter,
    private val photoInfo: CruiseShopParentListPic?,
    private val picIndex: Int)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks within 600 ms of the previous one are ignored.
        if (CommonUtils.isFastRepeatClick(600)) return
        // 是否可以单独设置照片共享
        val isShareEnabled = (dataInput.viewShopStatus == 0 || dataInput.viewShopStatus == 1)
                && CompanyConfigUtils.getShareStoreInspectors(photoAdapter.mActivity)
        // Returns without opening the viewer when photoInfo is null or its url is null or empty.
        if (photoInfo?.let { it.url }.isNullOrEmpty()) return // 没有URL连接不能查看图片
        // The viewer shows the whole adapter list at picIndex, not only photoInfo.
        IntentUtils.goToViewImageWithEdit(
            dataInput,
            v,
            false,
            true,
            picIndex,
            false,
            -1,
            1,
            null,
            null,
            CruiseModelUtils.resultToList(photoAdapter.mList),
            isShareEnabled
        )
    }
}
