package com.teldatro.lib_patrol_shop.event

import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic

/**
 * 巡店项点击事件
 * Patrol item click event
 *
 * @param itemId 巡查项ID (Inspection item ID)
 * @param itemType 巡查项类型 (Item type)
 * @param action 操作类型 (Action type: 1=显示备注, 2=拍照, 3=选择照片, 4=选择缓存中的照片)
 * @param rulePosition 规则位置 (Rule position index)
 * @param ruleChecked 规则是否勾选 (Whether the rule is checked)
 * @param itemData 巡查项数据 (Inspection item data)
 * @param taskId 任务ID (Task ID)
 * @param shopId 门店ID (Shop ID)
 * @param shopName 门店名称 (Shop name)
 * @param configSnap 配置快照 (Config snapshot)
 * @param currentStatus 当前状态 (Current status)
 * @param currentDescription 当前描述 (Current description)
 * @param currentPictures 当前图片列表 (Current pictures list)
 * @param reformInfo 整改信息 (Reform information)
 * @param describeConfig 描述配置 (Describe configuration)
 */
data class PatrolItemClickEvent(
    val itemId: String,
    val itemType: String,
    val action: Int?,
    val rulePosition: Int?,
    val ruleChecked: Boolean? = false,
    val itemData: Any?,
    val taskId: String? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val configSnap: String? = null,
    val currentStatus: Int? = null,
    val currentDescription: String? = null,
    val currentPictures: List<Map<String, Any>>? = null,
    val reformInfo: Map<String, Any>? = null,
    val describeConfig: Map<String, Any>? = null
) {

    /**
     * 将事件中的描述和图片写入巡店对象
     * Apply the event's description and pictures to the Shop Cruise object
     */
    fun applyToCruise(data: CruiseShopDBviewListObj?): CruiseShopDBviewListObj? {
        // The description is overwritten even when currentDescription is null. On a null data,
        // nothing is written and null is returned.
        data?.apply {
            description = currentDescription
        }
        val pictures = mutableListOf<CruiseShopParentListPic>()
        // Each map becomes one picture via fromJson, keeping the order of currentPictures.
        currentPictures?.let { picList ->
            picList.forEach { pictureMap ->
                pictures.add(CruiseShopParentListPic.fromJson(pictureMap))
            }
        }
        // A new list is always assigned, so a null or empty currentPictures clears any pictures
        // the object already held instead of keeping them.
        data?.pictureList = pictures
        return data
    }

    /**
     * Codes for action. That field is a nullable Int, so null or unlisted numbers can still
     * arrive.
     */
    companion object {
        /** 显示备注 (Show remark/description) */
        const val ACTION_SHOW_SAY = 1

        /** 拍照 (Take photo) */
        const val ACTION_TAKE_PHOTO = 2

        /** 选择照片 (Choose photo) */
        const val ACTION_CHOOSE_PHOTO = 3

        /** 选择缓存中的照片 (Select photo from cache) */
        const val ACTION_SELECT_CACHED_PHOTO = 4
    }
}
