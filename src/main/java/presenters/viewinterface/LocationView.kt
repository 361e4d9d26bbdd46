package presenters.viewinterface

import com.amap.api.services.core.PoiItemV2

/** The shop position screen as its presenter sees it: POI search results and the address save. */
interface LocationView {
    fun searchSucc(mPoiItems: List<PoiItemV2>)
    fun searchFail()
    fun setAddressSuc()
    fun setAddressFail(failureMsg: String)
}
