package com.teldatro.floor.lib_home_data_floor.view

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.homItemData.StoreDataInfo1

/**
 * 看板顶部门店数据：STORE_DATA_1 显示门店总数、直营/加盟、其他；STORE_DATA_2 显示门店总数、
 * 筹备中/营业中、停业。失败显示 "--"。
 */
open class DepartmentsStatisticsCallback(
    private val type: String,
    private val update: (String, String, String, String) -> Unit
) : OnResponseCallback<StoreDataInfo1>() {

    constructor(type: String, view: ViewDataBoardTop) : this(type, view::updateData)

    override fun onSuccess(data: StoreDataInfo1?) {
        super.onSuccess(data)
        val info = data ?: StoreDataInfo1()
        if (type == ViewDataBoardTop.TYPE_STORE_DATA_1) {
            update(
                type,
                info.getCount().toString(),
                "${info.directCount ?: "--"}/${info.franchiserCount ?: "--"}",
                info.departmentTypeOthers?.toString() ?: "--"
            )
        } else {
            update(
                type,
                info.getCount().toString(),
                "${info.preparingCount ?: "--"}/${info.openingCount ?: "--"}",
                info.tempClosed?.toString() ?: "--"
            )
        }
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
