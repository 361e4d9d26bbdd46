/*
 * Scene entry for a managed preset list. It combines preset details, snapshot pictures, task
 * record info, platform and channel identifiers, linked shops, a permission flag and device
 * location. Fields start null, zero or false until they are assigned.
 */
package com.teldatro.model.ungroup

/**
 *@desc : 云管理列表的实体类
 */
class SingleScene {
    //场景的ID
    var id: Int = 0
    /**
     * Stays null until it is assigned, so readers must handle the null case.
     */
    var pictures: MutableList<SnapShotPictures>? = null
    //预设点的名称
    var preName: String? = null
    //标准图地址
    var standardUrl: String? = null
    var state: Int = 0
    //图片id，拿该ID去获取任务信息
    var taskRecordld: String? = null
    var taskRecordName: String? = null
    //预设点的描述
    var description: String? = null
    //平台ID
    var platformId: String? = null
    //唯一标识
    var puid: String? = null
    //通道号
    var channelId: String? = null
    //预设点对应的门店
    var dbViewShops: List<DbViewShop>? = null

    //是否有权限去操作
    var isOperate: Boolean = false

    var taskRecordState :Int=0;


    /**
     * Department and device identifiers default to 0 when they are not set.
     */
    var depId: Int = 0
    var deviceId: Int = 0
    var depName: String? = null

    /**
     * Builds a debug string of most fields. taskRecordState, depId, deviceId and depName are left
     * out, so they never show up in this output.
     */
    override fun toString(): String {
        return "SingleScene{" +
                "id=" + id +
                ", pictures=" + pictures +
                ", preName='" + preName + '\'' +
                ", standardUrl='" + standardUrl + '\'' +
                ", state=" + state +
                ", taskRecordld='" + taskRecordld + '\'' +
                ", taskRecordName='" + taskRecordName + '\'' +
                ", description='" + description + '\'' +
                ", platformId='" + platformId + '\'' +
                ", puid='" + puid + '\'' +
                ", channelId='" + channelId + '\'' +
                ", dbViewShops=" + dbViewShops +
                ", isOperate=" + isOperate +
                '}'
    }
}
