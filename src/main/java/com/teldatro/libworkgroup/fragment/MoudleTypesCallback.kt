package com.teldatro.libworkgroup.fragment

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudleTypesBean
import com.teldatro.utils.WorkCircleUtils
import org.json.JSONObject

/**
 * Second half of a refresh of the work circle list: with the module types of the enterprise the
 * list starts with a type row (isShowType), then the fetched page follows; message 4097 redraws.
 * Without types (or when the request fails) the page is shown alone.
 */
class MoudleTypesCallback(
    private val handoverBooks: List<HandoverBookBo>?,
    private val fragment: WorkGroupMainFragment
) : BaseHttpRequestCallback<String>() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        var types: List<HandoverBookMoudleTypesBean>? = null
        val temp = JSON.parseObject(data)
        if (temp != null && !temp.getBooleanValue("isError")) {
            types = JSON.parseArray(JSONObject(data).optString("data"), HandoverBookMoudleTypesBean::class.java)
        }
        showPage(types)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        showPage(null)
    }

    private fun showPage(types: List<HandoverBookMoudleTypesBean>?) {
        fragment.mListData.clear()
        if (!ListUtils.isEmpty(types)) {
            val typeRow = HandoverBookBo()
            typeRow.isShowType = true
            typeRow.showTypeList = types
            fragment.mListData.add(typeRow)
        }
        handoverBooks?.forEach { handoverBook ->
            val item = WorkCircleUtils.initRegular(handoverBook)
            if (item != null) {
                fragment.mListData.add(item)
            }
        }
        fragment.mHandler.sendEmptyMessage(4097)
    }
}
