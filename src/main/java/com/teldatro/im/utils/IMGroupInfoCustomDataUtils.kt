/*
 * Keeps each group's title state in a local map and also writes it into the group's custom field
 * "data" through GroupInfo; reads check the map first and parse that field otherwise.
 */
package com.teldatro.im.utils

import com.teldatro.model.conversation.GroupInfo
import com.teldatro.model.conversation.IMGroupCustomDataEntity
import com.teldatro.utils.StringUtils

/**
 * 云IM群组自定义字段工具类
 */
object IMGroupInfoCustomDataUtils {

    /**
     * Filled only by setGroupTitleState, so states never set in this process are read from
     * GroupInfo.
     */
    private val hashMapGroupTitleState = HashMap<String, Int>()

    /**
     * 设置群组title状态
     */
    @JvmStatic
    fun setGroupTitleState(identify: String, state: Int) {
        hashMapGroupTitleState[identify] = state
        val entity = IMGroupCustomDataEntity()
        entity.isSetGroupName = state
        GroupInfo.getInstance().modifyGroupCustomInfo(identify, "data", entity.dataStr)
    }

    @JvmStatic
    fun getGroupTitleState(identify: String?): Int {
        // Keys are non-null, so a null identify always falls through to GroupInfo; a blank custom
        // string gives 0.
        if (hashMapGroupTitleState.containsKey(identify)) {
            return hashMapGroupTitleState[identify]!!
        } else {
            val customInfo = GroupInfo.getInstance().getGroupCustomInfo(identify, "data")
            return if (!StringUtils.isBlank(customInfo)) {
                IMGroupCustomDataEntity.stringToBean(customInfo).isSetGroupName
            } else {
                0
            }
        }
    }
}
