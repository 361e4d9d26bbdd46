/*
 * Holds one device's summary as nullable fields: organization, department and device ids, online
 * state, type flags, name, icon and thumbnail.
 */
package com.teldatro.model.ungroup

/**
 * No property has a default, so every one of the sixteen must be passed at construction, even as
 * null. thirdPartType is a String here but an Int in the other device models. Unlike them, this
 * class is not Serializable.
 */
data class DeviceSimple (
        /**
         * 设备所属组织ID
         */
        var groupId:String?,

        /**
         * 设备所属部门ID
         */
        var deptId:String?,

        /**
         * 设备唯一ID
         */
        var deviceId:String?,

        /**
         * 设备在线状态
         */
        var online:Int?,
        /**
         * 设备离线的时间戳
         */
        var offlineTimeStamp:Long?,
        /**
         * 设备分类
         */
        var thirdPartType:String?,
        /**
         * 主从标志(0 主, 1 从)
         */
        var slaveFlag:Int?,
        /**
         * 设备名称
         */
        var deviceName:String?,
        /**
         * 是否支持多码流
         */
        var supportMultiPlay:Int?,
        /**
         * 是否支持云台(0：不支持，1：支持，2：星火公有云播放准备完成)
         */
        var canPtzFlag:Int?,
        /**
         * 接入方式
         */
        var accessType:Int?,
        /**
         * 是否有设置权限
         */
        var settingEnable:Int?,
        /**
         * 设备分类	(1：摄像头 2:门店、区域、集团 3:IPC 4:NVR)
         */
        var dtype:String?,
        /**
         * 设备分类对应的设备图标
         */
        var devIcon:String?,
        /**
         * 设备状态
         */
        var deviceStatusId:String?,
        /**
         * 设备缩略图
         */
        var thumbUrl:String?
)
