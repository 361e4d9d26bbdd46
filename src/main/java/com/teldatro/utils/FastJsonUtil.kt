package com.teldatro.utils

import com.alibaba.fastjson.JSONObject

object FastJsonUtil {
    /**
     * 判断字符串是否为 json 对象或 json 数组
     * @param content 字符串
     * @return true json ,false 不是
     */
    fun isJson(content: String?): Boolean {
        if (StringUtils.isEmpty(content)) {
            return false
        }
        // Parse errors are swallowed. An object is tried first, then an array, so either shape
        // counts as JSON.
        try {
            JSONObject.parseObject(content)
            return true
        } catch (e: Exception) {

        }
        try {
            JSONObject.parseArray(content)
            return true
        } catch (e: Exception) {

        }
        return false
    }}
