/*
 * Carries one device's settings record between Android components, either as a Parcel or through
 * Java serialization, and can turn that record into a Device. The parcel constructor and
 * writeToParcel must handle the fields in the same order, and CREATOR connects the two when a
 * Parcel is read back. convert2Device copies a subset of the fields, some from the nested
 * RvcDevice, and fills in defaults for missing values. Nothing is shared between instances, and
 * every property is a mutable var.
 */
package com.teldatro.model.videosetting

import android.os.Parcel
import android.os.Parcelable
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.UlcDeviceToken
import java.io.Serializable

/**
 * Most properties are nullable so the record can hold partial data. timeZone and isSummerTime are
 * the only non-null primitives, so they are written with writeFloat and writeInt instead of
 * writeValue.
 */
data class RvcVo(
    var deviceIp: String?,
    var supportPtzTourCtrl: Int?,
    var nvrMac: String?,
    var supportPlayRate: Int?,
    var playRateList: FloatArray?,
    var suportrec: String?,
    var supportStreamDownload: Boolean?,
    var mac: String?,
    var accessType: String?,
    var isold: Boolean?,
    var supportModify: Int?,
    var supportDeviceCloudMediaFlag: Int?,
    var depId: String?,
    var depName: String?,
    var thirdPartType: String?,
    var audioCallType: String?,
    var ysAppKey: String?,
    var ysToken: String? = null,
    var ysMac: String? = null,
    var ysChannel: String? = null,
    var supportFlip: Int?,
    var supportAntiScrnFlicker: Int?,
    var supportSetTimerRecordTask: Int?,
    var timeZone: Float,
    var realSummerTimeStart: String?,
    var realSummerTimeEnd: String?,
    var isSummerTime: Int,
    var device: RvcDevice?,
    var deviceToken: UlcDeviceToken? = null,
    var dtype: String?,
    var onlineFlag: Int?,
    var slaveFlag: Int?,
    var pollingFlag: Int?,
    var realPlayType: Int?,
    var slaveUrl: String?,
    var slaveUrlMap: String?,
    var supportRobotMove: Int?,
    var supportDownloadCallBackFlag: Int?,
    var supportNetLossReboot: Int?,
    var supportDynamicSpeed: Int?,
    var lcToken: String?,
    var lcMac: String?,
    var lcChannel: Int?,
    var lcAppKey: String?,
    var lcPlayToken: String?,
    var lcProductId: String?,
    var supportVideoPlayback: Int?,
    var channelId: Int?,
    var supportWifiInfo: Int?,
    var aiMainDevId: Int?,
    var nvrId: Int?,
    var nvrName: String?,
    var deviceType: String?,
    var offlineTimeStamp: Long? = null
) : Parcelable, Serializable {
    // Reads the values in exactly the order writeToParcel wrote them; adding, removing or
    // reordering a property without mirroring the change on both sides misaligns every later read.
    // Nullable numbers and booleans come back through readValue with a safe cast, so a null that
    // writeValue stored returns as null rather than throwing. Strings, the float array and the two
    // parcelables read null directly.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createFloatArray(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(RvcDevice::class.java.classLoader),
        parcel.readParcelable(UlcDeviceToken::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /** Builds a [Device] from this record, falling back to defaults where values are missing. */
    fun convert2Device(): Device {
        // Fields such as the ys and lc values, playRateList, nvrId and channelId are not copied
        // into the Device.
        val result = Device()
        result.id = device?.getId().toString()
        result.name = device?.getName()
        // accessType must be null or a decimal integer string, because String.toInt throws
        // NumberFormatException on any other text; null maps to 0.
        result.accessType = accessType?.toInt() ?: 0
        result.audioCallEnable = device?.getAudioCallEnable() ?: 0
        result.audioEnable = device?.getAudioEnable() ?: 0
        result.channel_id = device?.getChannelId() ?: 0
        // depId and thirdpartType fall back to the string "0", not to null, so the Device always
        // gets a value for them.
        result.depId = depId ?: "0"
        result.depName = depName
        // Unlike id, this uses a safe call before toString, so a missing device or info id leaves
        // deviceStatusId null.
        result.deviceStatusId = device?.getDeviceinfoId()?.toString()
        result.deviceToken = deviceToken
        result.isSlave = device?.isSlave() ?: 0
        // A location object is always attached. Each coordinate that is missing, or that comes
        // from a missing device, becomes 0.0.
        val location = DefLocation()
        location.latitude = device?.getLatitude()?.toDouble() ?: 0.0
        location.longitude = device?.getLongitude()?.toDouble() ?: 0.0
        result.location = location
        result.mac = mac
        result.platId = device?.getPlatformId() ?: 0
        result.ptzEnable = device?.isCanptz() ?: 0
        result.puid = device?.getPuid()
        result.slaveChannelId = device?.getSlaveChannelId() ?: 0
        // The Device's slaveUrl is filled from slaveUrlMap; this record's own slaveUrl property is
        // not used here.
        result.slaveUrl = slaveUrlMap
        // onlineFlag is the only integer in this method that defaults to 1 instead of 0. A null
        // onlineFlag therefore gives status 1, while onlineFlag 0 stays 0.
        result.status = onlineFlag ?: 1
        result.supportPlayRate = supportPlayRate ?: 0
        result.thirdpartType = thirdPartType ?: "0"
        result.thumbUrl = device?.getThumbUrl()
        result.type = realPlayType ?: 0
        result.url = device?.getUrl()
        result.videoViewCount = device?.getViewCount()
        result.supportDeviceCloudMediaFlag = supportDeviceCloudMediaFlag ?: 0
        // Copied as-is, so a null timestamp stays null on the Device.
        result.offlineTimeStamp = offlineTimeStamp
        return result
    }

    // The write order here is the wire format the parcel constructor relies on. For example,
    // supportPlayRate is the fourth value and playRateList the fifth, and the constructor reads
    // them in that same position. writeValue is used for boxed nullable numbers and booleans
    // because it stores a type tag that lets null round-trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceIp)
        parcel.writeValue(supportPtzTourCtrl)
        parcel.writeString(nvrMac)
        parcel.writeValue(supportPlayRate)
        parcel.writeFloatArray(playRateList)
        parcel.writeString(suportrec)
        parcel.writeValue(supportStreamDownload)
        parcel.writeString(mac)
        parcel.writeString(accessType)
        parcel.writeValue(isold)
        parcel.writeValue(supportModify)
        parcel.writeValue(supportDeviceCloudMediaFlag)
        parcel.writeString(depId)
        parcel.writeString(depName)
        parcel.writeString(thirdPartType)
        parcel.writeString(audioCallType)
        parcel.writeString(ysAppKey)
        parcel.writeString(ysToken)
        parcel.writeString(ysMac)
        parcel.writeString(ysChannel)
        parcel.writeValue(supportFlip)
        parcel.writeValue(supportAntiScrnFlicker)
        parcel.writeValue(supportSetTimerRecordTask)
        parcel.writeFloat(timeZone)
        parcel.writeString(realSummerTimeStart)
        parcel.writeString(realSummerTimeEnd)
        parcel.writeInt(isSummerTime)
        // Both nested objects are written with the same flags. When one is null, readParcelable on
        // the other side returns null.
        parcel.writeParcelable(device, flags)
        parcel.writeParcelable(deviceToken, flags)
        parcel.writeString(dtype)
        parcel.writeValue(onlineFlag)
        parcel.writeValue(slaveFlag)
        parcel.writeValue(pollingFlag)
        parcel.writeValue(realPlayType)
        parcel.writeString(slaveUrl)
        parcel.writeString(slaveUrlMap)
        parcel.writeValue(supportRobotMove)
        parcel.writeValue(supportDownloadCallBackFlag)
        parcel.writeValue(supportNetLossReboot)
        parcel.writeValue(supportDynamicSpeed)
        parcel.writeString(lcToken)
        parcel.writeString(lcMac)
        parcel.writeValue(lcChannel)
        parcel.writeString(lcAppKey)
        parcel.writeString(lcPlayToken)
        parcel.writeString(lcProductId)
        parcel.writeValue(supportVideoPlayback)
        parcel.writeValue(channelId)
        parcel.writeValue(supportWifiInfo)
        parcel.writeValue(aiMainDevId)
        parcel.writeValue(nvrId)
        parcel.writeString(nvrName)
        parcel.writeString(deviceType)
        parcel.writeValue(offlineTimeStamp)
    }

    // Returns 0 because nothing this class writes is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion through the CREATOR field when it rebuilds an RvcVo from a
    // Parcel. createFromParcel simply delegates to the parcel constructor.
    companion object CREATOR : Parcelable.Creator<RvcVo> {
        override fun createFromParcel(parcel: Parcel): RvcVo {
            return RvcVo(parcel)
        }

        /**
         * Gives back an array of the requested size with every slot null, so Parcel can fill it
         * when unpacking arrays of RvcVo.
         */
        override fun newArray(size: Int): Array<RvcVo?> {
            return arrayOfNulls(size)
        }
    }

}
