package com.teldatro.floor.lib_home_data_floor.view

import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.homItemData.Content
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.StoreInspectionInfo1
import org.json.JSONObject

/**
 * 看板顶部巡店概况：收到组织树后，以第一个根组织为范围、按 postNetData 的日期取巡店组织数据，
 * 显示巡店次数、巡检门店数和 "问题项/有问题门店"。任何失败都显示 "--"。
 */
open class CheckOverviewTreeCallback(
    private val postNetData: PostNetData,
    private val update: (String, String, String, String) -> Unit,
    private val type: String
) : OnResponseStringCallback() {

    constructor(postNetData: PostNetData, view: ViewDataBoardTop, type: String) : this(postNetData, view::updateData, type)

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        val depNodes = try {
            if (JSONObject(data ?: "").optBoolean("isError")) null
            else JSON.parseArray(JSONObject(data ?: "").optString("data"), StoreOrg::class.java)[0].id
        } catch (e: Exception) {
            null
        }
        if (depNodes == null) {
            update(type, "--", "--", "--")
            return
        }
        postNetData.depNodes = depNodes
        HomePageApi.getInstance().getOrganizeRanking(
            HomePageParamsSet.getOrganizeRanking(
                postNetData.depNodes,
                postNetData.customStartDate,
                postNetData.customEndDate,
                0,
                -1,
                0
            ),
            object : OnResponseCallback<StoreInspectionInfo1>() {
                override fun onSuccess(info: StoreInspectionInfo1?) {
                    super.onSuccess(info)
                    val content = info?.content?.firstOrNull() ?: Content()
                    // Stores with problems are the checked stores where a problem was found.
                    val problemStores = content.storeCheckedNum?.let { checked ->
                        content.storeNoProblemFoundNum?.let { checked - it }
                    }
                    update(
                        type,
                        content.taskTotalNum?.toString() ?: "--",
                        content.storeCheckedNum?.toString() ?: "--",
                        "${content.inspectionItemUnqualifiedNum ?: "--"}/${problemStores ?: "--"}"
                    )
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    update(type, "--", "--", "--")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    update(type, "--", "--", "--")
                }
            })
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        update(type, "--", "--", "--")
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        update(type, "--", "--", "--")
    }
}
