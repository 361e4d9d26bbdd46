/*
 * Answers the Flutter call getDName with the display name of a dictionary entry, using the type
 * and value taken from the call arguments.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context

import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DictUtils

import io.flutter.plugin.common.MethodChannel

class DictHandler(context: Context) : BaseMethodHandler(context) {

    companion object {
        const val METHOD_GET_DNAME = "getDName"
    }

    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        when (method) {
            METHOD_GET_DNAME -> {
                val dname = getDName(params?.get("type") as String, params["value"] as String)
                result.success(dname)
            }
        }
    }

    override fun supportedMethods(): List<String> {
        return listOf(METHOD_GET_DNAME)
    }

    //根据字典类型和值获取名称
    fun getDName(type: String, value: String): String {
        // The loop checks every child of the type without breaking, so when several entries share
        // the value the last one's dname wins; an empty list or no match returns "".
        val mList = DictUtils.getChildrenBean(type)
        var dname = ""
        if (!ListUtils.isEmpty(mList)) {
            for (bean in mList) {
                if (value == bean.value) {
                    dname = bean.dname
                }
            }
        }
        return dname
    }
}
