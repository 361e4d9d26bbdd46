/*
 * Holds one camera or device record that is read from JSON through fastjson and passed between
 * Android components as a Parcelable, with Java Serializable as a second route. Every constructor
 * parameter has a default, so the Parcel constructor can start from this() and then overwrite each
 * field. writeToParcel and the Parcel constructor form a pair: the writer emits every field in a
 * fixed sequence and the reader consumes the same sequence, with nullable values preceded by a 0/1
 * presence int. Identity for equals and hashCode is the id alone, and the companion's CREATOR is
 * the entry point the Android framework uses to rebuild instances.
 */
package com.teldatro.model.ungroup

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.model.video.EZKeyToken
import com.teldatro.model.video.FR3Data
import java.io.Serializable
import java.util.Objects

/**
 * Every property is mutable and defaulted, so callers can fill only what they have; the notable
 * defaults are depId "0", thirdpartType "0", settingEnable 1 and isExtra_selected true. Properties
 * annotated with JSONField map to the named JSON key. channel_id and channelId are separate
 * properties, as are online and onlineFlag, and each is stored and parcelled on its own.
 * isNeedVideoViewCount is derived: a videoViewCount of null or 0 gives false, and 3 gives true.
 */
class Device(

    @JSONField(name = "id")
    var id: String? = null,

    @JSONField(name = "deviceStatusId")
    var deviceStatusId: String? = null,

    @JSONField(name = "puid")
    var puid: String? = null,

    @JSONField(name = "depId")
    var depId: String = "0",

    @JSONField(name = "depName")
    var depName: String? = null,

    /**
     * 摄像头名称
     */
    @JSONField(name = "name")
    var name: String? = null,

    /**
     * 缩略图地址
     */
    var thumbUrl: String? = null,

    var description: String? = null,

    /**
     * 流媒体服务器IP
     */
    var mediaServerIp: String? = null,

    /**
     * 流媒体服务器端口
     */
    var mediaServerPort: String? = null,

    /**
     * 流媒体服务器用户名
     */
    var mediaServerUser: String? = null,

    /**
     * 流媒体服务器密码
     */
    var mediaServerPasswd: String? = null,

    /**
     * 前端信令网关端口
     */
    var gatewayPort: String? = null,

    /**
     * 前端信令网关IP
     */
    var gatewayServer: String? = null,

    /**
     * 设备ID，NVR上摄像头则为NVR ID
     */
    var mac: String? = null,

    /**
     * 设备sim卡号码
     */
    var phone: String? = null,

    /**
     * 设备信息表type
     */
    var type: Int = 0,

    var audioState: Int = 0,

    var channel_id: Int = 0,

    @JSONField(name = "slaveChannelId")
    var slaveChannelId: Int? = null,

    var video_id: Int = 0,
    var child: Int = 0,

    /**
     * 设备当前状态
     */
    var status: Int = 0,

    /**
     * 平台类型
     */
    var platId: Int = 0,

    @JSONField(name = "hasThumb")
    var hasThumb: Int? = null,

    /**
     * 设备类型
     */
    var category: Int = 0,

    var commentsCount: Int = 0,

    /**
     * 设备被收藏的数量
     */
    var favorCount: Int = 0,

    /**
     * 被收藏的状态
     */
    @JSONField(name = "isFavor")
    var isFavor: Int = 0,

    /**
     * 音频支持配置
     */
    @JSONField(name = "audioCallEnable")
    var audioCallEnable: Int? = null,

    var supportDeviceCloudMediaFlag: Int = 0,
    var audioEnable: Int = 0,
    var ptzEnable: Int = 0,
    var settingEnable: Int = 1,

    @JSONField(name = "accessType")
    var accessType: Int? = null,

    var url //播放地址
            : String? = null,
    var slaveUrl //播放地址
            : String? = null,

    var location: DefLocation? = null,
    var isShared: Boolean = false,
    var isNeedPasswd: Boolean = false,

    /**
     * 主子设备标记：0=主，1=子
     */
    @JSONField(name = "isSlave")
    var isSlave: Int = 0,
    var isVolumeOn: Boolean = false,

    /***
     * 音量是否发生过了改变
     */
    var isVolumeChanged: Boolean = false,
    var playStartTime: String? = null,
    var playEndTime: String? = null,

    var videoViewCount: Int? = 0,

    /**
     * 根据不同的厂商接入不同的用户token
     *  0:官方厂商，1:萤石厂商
     */
    var thirdpartType: String = "0",

    /***
     * 萤石token
     */
    var ezKeyToken: EZKeyToken? = null,

    /***
     * FR3 KIC Token
     */
    var fr3Data: FR3Data? = null,

    var supportPlayRate: Int = 0,

    var deviceToken: UlcDeviceToken? = null,

    var isClick: Boolean = false,

    /**
     * 支持多画面
     */
    @JSONField(name = "supportMultiPlay")
    var supportMultiPlay: Int? = null,

    @JSONField(name = "deptValidateStatus")
    var deptValidateStatus: Int? = null,

    var isThumbRefresh: Boolean = false,
    var devIcon: String? = null,
    var dtype: String? = null,
    var isExtra_selected: Boolean = true,
    var deviceId: String? = null,
    var deviceName: String? = null,
    var onlineFlag: Int = 0,
    var favorNum: Int = 0,

    /**
     * SD卡存储信息
     */
    var sdStorageInfo: DeviceStorageInfo? = null,
    var supportVideoPlayback: Int = 0,
    var supportWifiInfo: Int = 0,
    var aiMainDevId: Int = 0,
    var nvrId: Int = 0,
    var nvrName: String? = null,
    var nvrMac: String? = null,
    var channelId: Int = 0,
    var online: Int = 0,
    var offlineTimeStamp: Long? = null,
    var deviceRemarkName: String? = null
) : Serializable, Parcelable {

    /**
     * 是否需要展示视频播放次数
     * 视频播放次数 >0 则需要展示，否则不展示
     */
    val isNeedVideoViewCount: Boolean
        get() = videoViewCount?.let { it > 0 } ?: false

    // Two devices are equal whenever their id strings match, whatever their other fields hold. Two
    // devices whose ids are both null are also equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison rejects every non-Device argument before the cast below, so the
        // cast cannot fail.
        if (other == null || javaClass != other.javaClass) return false
        val device = other as Device
        return id == device.id
    }

    // Hashes only id, to stay consistent with equals. Objects.hash wraps id in a one-element
    // array, so a null id yields 31 instead of throwing.
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    // Builds a debug string of a fixed subset of fields in Device{...} form. String fields are
    // wrapped in single quotes, numbers and nested objects print through their own toString, and
    // null values print as null.
    override fun toString(): String {
        return "Device{" +
                "id='" + id + '\'' +
                ", deviceStatusId='" + deviceStatusId + '\'' +
                ", puid='" + puid + '\'' +
                ", depId='" + depId + '\'' +
                ", depName='" + depName + '\'' +
                ", name='" + name + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", description='" + description + '\'' +
                ", mediaServerIp='" + mediaServerIp + '\'' +
                ", mediaServerPort='" + mediaServerPort + '\'' +
                ", mediaServerUser='" + mediaServerUser + '\'' +
                ", mediaServerPasswd='" + mediaServerPasswd + '\'' +
                ", gatewayPort='" + gatewayPort + '\'' +
                ", gatewayServer='" + gatewayServer + '\'' +
                ", mac='" + mac + '\'' +
                ", phone='" + phone + '\'' +
                ", type=" + type +
                ", audioState=" + audioState +
                ", channel_id=" + channel_id +
                ", slaveChannelId=" + slaveChannelId +
                ", video_id=" + video_id +
                ", child=" + child +
                ", status=" + status +
                ", online=" + online +
                ", platId=" + platId +
                ", hasThumb=" + hasThumb +
                ", category=" + category +
                ", commentsCount=" + commentsCount +
                ", favorCount=" + favorCount +
                ", isFavor=" + isFavor +
                ", audioCallEnable=" + audioCallEnable +
                ", audioEnable=" + audioEnable +
                ", ptzEnable=" + ptzEnable +
                ", settingEnable=" + settingEnable +
                ", accessType=" + accessType +
                ", url='" + url + '\'' +
                ", slaveUrl='" + slaveUrl + '\'' +
                ", location=" + location +
                ", isShared=" + isShared +
                ", needPasswd=" + isNeedPasswd +
                ", isSlave=" + isSlave +
                ", isVolumeOn=" + isVolumeOn +
                ", isVolumeChanged=" + isVolumeChanged +
                ", playStartTime='" + playStartTime + '\'' +
                ", playEndTime='" + playEndTime + '\'' +
                ", videoViewCount=" + videoViewCount +
                ", thirdpartType='" + thirdpartType + '\'' +
                ", fr3Data=" + fr3Data +
                ", supportPlayRate=" + supportPlayRate +
                ", supportMultiPlay=" + supportMultiPlay +
                ", offlineTimeStamp=" + offlineTimeStamp +
                '}'
    }

    // 读取顺序与 writeToParcel 的写入顺序一致
    protected constructor(`in`: Parcel) : this() {
        // If a field is added, removed or moved on only one side, every later read lands on the
        // wrong value.
        id = `in`.readString()
        deviceStatusId = `in`.readString()
        puid = `in`.readString()
        // depId is a non-null property, so writeToParcel always writes a real string here and the
        // !! holds for parcels produced by this class.
        depId = `in`.readString()!!
        depName = `in`.readString()
        name = `in`.readString()
        thumbUrl = `in`.readString()
        description = `in`.readString()
        mediaServerIp = `in`.readString()
        mediaServerPort = `in`.readString()
        mediaServerUser = `in`.readString()
        mediaServerPasswd = `in`.readString()
        gatewayPort = `in`.readString()
        gatewayServer = `in`.readString()
        mac = `in`.readString()
        phone = `in`.readString()
        type = `in`.readInt()
        audioState = `in`.readInt()
        channel_id = `in`.readInt()
        // Nullable Int fields use a presence flag: 0 means null with nothing following, and any
        // other value means one more int carries the value. For example, a slaveChannelId of 7
        // arrives as 1 and then 7.
        if (`in`.readInt() == 0) {
            slaveChannelId = null
        } else {
            slaveChannelId = `in`.readInt()
        }

        video_id = `in`.readInt()
        child = `in`.readInt()
        status = `in`.readInt()
        platId = `in`.readInt()
        if (`in`.readInt() == 0) {
            hasThumb = null
        } else {
            hasThumb = `in`.readInt()
        }
        category = `in`.readInt()
        commentsCount = `in`.readInt()
        favorCount = `in`.readInt()
        isFavor = `in`.readInt()
        if (`in`.readInt() == 0) {
            audioCallEnable = null
        } else {
            audioCallEnable = `in`.readInt()
        }
        supportDeviceCloudMediaFlag = `in`.readInt()
        audioEnable = `in`.readInt()
        ptzEnable = `in`.readInt()
        settingEnable = `in`.readInt()
        if (`in`.readInt() == 0) {
            accessType = null
        } else {
            accessType = `in`.readInt()
        }
        url = `in`.readString()
        slaveUrl = `in`.readString()
        if (`in`.readInt() == 0) {
            location = null
        } else {
            // location was written inline by its own writeToParcel, without a class name, so it is
            // rebuilt through DefLocation's CREATOR rather than readParcelable.
            location = DefLocation.CREATOR.createFromParcel(`in`)
        }
        // Booleans travel as ints, and any nonzero value reads back as true, which matches the 1/0
        // the writer emits.
        isShared = `in`.readInt() != 0
        isNeedPasswd = `in`.readInt() != 0
        isSlave = `in`.readInt()
        isVolumeOn = `in`.readInt() != 0
        isVolumeChanged = `in`.readInt() != 0
        playStartTime = `in`.readString()
        playEndTime = `in`.readString()
        if (`in`.readInt() == 0) {
            videoViewCount = null
        } else {
            videoViewCount = `in`.readInt()
        }
        // Like depId, thirdpartType is non-null, so the writer always wrote a string here.
        thirdpartType = `in`.readString()!!
        // ezKeyToken and fr3Data were written with writeParcelable, which records the class name.
        // They are read back with readParcelable, using this class's loader to resolve that name,
        // and a null written there reads back as null.
        ezKeyToken = `in`.readParcelable(Device::class.java.classLoader)
        fr3Data = `in`.readParcelable(Device::class.java.classLoader)
        supportPlayRate = `in`.readInt()
        if (`in`.readInt() == 0) {
            deviceToken = null
        } else {
            // deviceToken follows the same flag-then-inline scheme as location and is rebuilt
            // through UlcDeviceToken's CREATOR.
            deviceToken = UlcDeviceToken.CREATOR.createFromParcel(`in`)
        }
        isClick = `in`.readInt() != 0
        if (`in`.readInt() == 0) {
            supportMultiPlay = null
        } else {
            supportMultiPlay = `in`.readInt()
        }
        if (`in`.readInt() == 0) {
            deptValidateStatus = null
        } else {
            deptValidateStatus = `in`.readInt()
        }
        isThumbRefresh = `in`.readInt() != 0
        devIcon = `in`.readString()
        dtype = `in`.readString()
        isExtra_selected = `in`.readInt() != 0
        deviceId = `in`.readString()
        deviceName = `in`.readString()
        onlineFlag = `in`.readInt()
        favorNum = `in`.readInt()
        // sdStorageInfo was written with writeParcelable, so it is read the same way as
        // ezKeyToken.
        sdStorageInfo = `in`.readParcelable(Device::class.java.classLoader)
        supportVideoPlayback = `in`.readInt()
        supportWifiInfo = `in`.readInt()
        aiMainDevId = `in`.readInt()
        nvrId = `in`.readInt()
        nvrName = `in`.readString()
        nvrMac = `in`.readString()
        channelId = `in`.readInt()
        online = `in`.readInt()
        // offlineTimeStamp uses the same presence flag, but its value is a long, so the follow-up
        // read must be readLong. Reading an int here would misalign deviceRemarkName.
        if (`in`.readInt() == 0) {
            offlineTimeStamp = null
        } else {
            offlineTimeStamp = `in`.readLong()
        }
        deviceRemarkName = `in`.readString()
    }

    // Returns 0 because Device writes no file descriptors of its own into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in exactly the order the Parcel constructor reads them, and passes flags
    // unchanged to each nested parcelable.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deviceStatusId)
        dest.writeString(puid)
        dest.writeString(depId)
        dest.writeString(depName)
        dest.writeString(name)
        dest.writeString(thumbUrl)
        dest.writeString(description)
        dest.writeString(mediaServerIp)
        dest.writeString(mediaServerPort)
        dest.writeString(mediaServerUser)
        dest.writeString(mediaServerPasswd)
        dest.writeString(gatewayPort)
        dest.writeString(gatewayServer)
        dest.writeString(mac)
        dest.writeString(phone)
        dest.writeInt(type)
        dest.writeInt(audioState)
        dest.writeInt(channel_id)
        // A null value writes a lone 0, and any other value writes 1 followed by the value. Kotlin
        // cannot smart-cast a mutable property, so the !! restates the null check above.
        if (slaveChannelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(slaveChannelId!!)
        }
        dest.writeInt(video_id)
        dest.writeInt(child)
        dest.writeInt(status)
        dest.writeInt(platId)
        if (hasThumb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hasThumb!!)
        }
        dest.writeInt(category)
        dest.writeInt(commentsCount)
        dest.writeInt(favorCount)
        dest.writeInt(isFavor)
        if (audioCallEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(audioCallEnable!!)
        }
        dest.writeInt(supportDeviceCloudMediaFlag)
        dest.writeInt(audioEnable)
        dest.writeInt(ptzEnable)
        dest.writeInt(settingEnable)
        if (accessType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accessType!!)
        }
        dest.writeString(url)
        dest.writeString(slaveUrl)
        // The nested DefLocation is flagged and then written inline. The reader uses the flag to
        // decide whether to call DefLocation.CREATOR.
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location!!.writeToParcel(dest, flags)
        }
        // Booleans are encoded as 1 for true and 0 for false.
        dest.writeInt((if (isShared) 1 else 0))
        dest.writeInt((if (isNeedPasswd) 1 else 0))
        // isSlave is written as a plain int, so any value it holds, not just 0 or 1, round-trips
        // unchanged.
        dest.writeInt(isSlave)
        dest.writeInt((if (isVolumeOn) 1 else 0))
        dest.writeInt((if (isVolumeChanged) 1 else 0))
        dest.writeString(playStartTime)
        dest.writeString(playEndTime)
        if (videoViewCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoViewCount!!)
        }
        dest.writeString(thirdpartType)
        // writeParcelable records the class name and handles null itself, so these two fields need
        // no separate presence flag.
        dest.writeParcelable(ezKeyToken, flags)
        dest.writeParcelable(fr3Data, flags)
        dest.writeInt(supportPlayRate)
        // deviceToken gets an explicit flag because it is written inline without a class name.
        if (deviceToken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceToken!!.writeToParcel(dest, flags)
        }
        dest.writeInt((if (isClick) 1 else 0))
        if (supportMultiPlay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supportMultiPlay!!)
        }
        if (deptValidateStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deptValidateStatus!!)
        }
        dest.writeInt((if (isThumbRefresh) 1 else 0))
        dest.writeString(devIcon)
        dest.writeString(dtype)
        dest.writeInt((if (isExtra_selected) 1 else 0))
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        dest.writeInt(onlineFlag)
        dest.writeInt(favorNum)
        // Written with writeParcelable to match the readParcelable on the reading side.
        dest.writeParcelable(sdStorageInfo, flags)
        dest.writeInt(supportVideoPlayback)
        dest.writeInt(supportWifiInfo)
        dest.writeInt(aiMainDevId)
        dest.writeInt(nvrId)
        dest.writeString(nvrName)
        dest.writeString(nvrMac)
        dest.writeInt(channelId)
        dest.writeInt(online)
        // A null value writes only 0; otherwise 1 is written, followed by the 8-byte long.
        if (offlineTimeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(offlineTimeStamp!!)
        }
        dest.writeString(deviceRemarkName)
    }

    // Rebuilds devices from parcels through the protected Parcel constructor. The companion holds
    // one shared instance of it.
    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(`in`: Parcel): Device {
            return Device(`in`)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects;
         * a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls<Device>(size)
        }
    }

    companion object {
        /**
         * This is the version id for Java serialization. As a const in the companion it compiles
         * to a static field of Device, which is where serialization looks for it. Changing it
         * makes previously serialized devices fail to deserialize.
         */
        private const val serialVersionUID = 1L

        /**
         * JvmField exposes CREATOR as a static field of Device, which is the form the Android
         * framework looks up when unparcelling. Without it, the framework would not find the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }
}
