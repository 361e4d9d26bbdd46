package com.teldatro.lib_patrol_shop.adapter

import android.view.View
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.IntentUtils

/**
 * PhotoPlayClickListener
 *      PhotoAdapter（巡店异常列表的图片格）视频播放标记点击：从该项打开整组图片/视频查看
 */
class PhotoPlayClickListener(
    private val dataInput: CruiseShopDBviewListObj,
    private val photoAdapter: PhotoAdapter,
    private val picIndex: Int)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks within 600 ms of the previous one are ignored.
        if (CommonUtils.isFastRepeatClick(600)) return
        // Sharing is offered only for status 0 or 1, and only when getShareStoreInspectors allows
        // it.
        val isShareEnabled =
            (dataInput.viewShopStatus == 0 || dataInput.viewShopStatus == 1)
                    && CompanyConfigUtils.getShareStoreInspectors(photoAdapter.mActivity)
        // The viewer receives the whole adapter list, opened at picIndex.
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
