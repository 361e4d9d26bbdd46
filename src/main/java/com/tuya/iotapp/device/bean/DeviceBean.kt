/*
 * Device record that is both Serializable and Parcelable. writeToParcel and Creator must agree
 * field by field on order and type, because the parcel carries values by position only.
 */
package com.tuya.iotapp.device.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DeviceBean(
        var activeTime: String="",//设备激活时间
        var category: String="",//设备产品品类
        var createTime: String="",//设备创建时间
        var icon: String="",//设备icon
        var id: String="",//设备id
        var ip: String="",//IP地址。
        var localKey: String="",//设备与本地通信的key。
        var name: String="",//设备名称。
        var online: Boolean=false,//是否在线
        var assetId: String="",//资产id
        var productId: String="",//设备产品id
        var productName: String="",//设备产品名称
        var sub: Boolean=false,//是否是子设备
        var timeZone: String="",//时区
        var uid: String="",
        var updateTime: Long=0,//设备更新时间
        var uuid: String=""
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all seventeen properties in constructor order. Booleans go out as an int, so online =
     * true is written as 1 and later read back as 1 != 0, which gives true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activeTime)
        dest.writeString(category)
        dest.writeString(createTime)
        dest.writeString(icon)
        dest.writeString(id)
        dest.writeString(ip)
        dest.writeString(localKey)
        dest.writeString(name)
        dest.writeInt(if (online) 1 else 0)
        dest.writeString(assetId)
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeInt(if (sub) 1 else 0)
        dest.writeString(timeZone)
        dest.writeString(uid)
        dest.writeLong(updateTime)
        dest.writeString(uuid)
    }

    class Creator : Parcelable.Creator<DeviceBean> {
        /**
         * Reads values positionally into the constructor, so any field added, removed or reordered
         * in writeToParcel must change here the same way. The strings were written from non-null
         * properties, so !! holds for parcels produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DeviceBean {
            return DeviceBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<DeviceBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceBean> = Creator()
    }
}
