/*
 * Opens the image viewer when a grid photo is tapped, passing the adapter's full photo list and
 * the tapped index. Editing is allowed only for inspection status 0 or 1 together with the company
 * setting.
 */
package com.teldatro.lib_patrol_shop.configs

import android.text.TextUtils
import android.view.View
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.IntentUtils

/**
 * 照片点击监听器
 */
class CruisePhotoClickListener(
    private val photoInfo: CruiseShopParentListPic?,
    private val data: CruiseShopDBviewListObj,
    private val config: CruiseDetailNewConfig,
    private val picIndex: Int,
    private val adapter: CruisePhotoGridAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Taps flagged by CommonUtils.isFastRepeatClick(600) are ignored, as are photos that are
        // null or have an empty url.
        if (!CommonUtils.isFastRepeatClick(600)) {
            if (photoInfo != null && !TextUtils.isEmpty(photoInfo.url)) {
                // 巡店单状态为 0 或 1 且有权限时才能编辑图片
                val enableEdit =
                    ((data.viewShopStatus == 0 || data.viewShopStatus == 1)
                            && CompanyConfigUtils.getShareStoreInspectors(config.mContext))

                // mList is converted with CruiseModelUtils.resultToList so the viewer gets every
                // photo of this row, and picIndex marks the tapped one within it.
                IntentUtils.goToViewImageWithEdit(
                    data,
                    v,
                    false,
                    true,
                    picIndex,
                    false,
                    -1,
                    0,
                    null,
                    null,
                    CruiseModelUtils.resultToList(adapter.mList as List<CruiseShopParentListPic>),
                    enableEdit
                )
            }
        }
    }
}
