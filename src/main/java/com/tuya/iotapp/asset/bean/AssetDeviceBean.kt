/*
 * Links a device to its asset's id and name, and can travel as Serializable or Parcelable. The
 * three strings are written and read back in one fixed order, so adding a field means changing
 * both sides together.
 */
package com.tuya.iotapp.asset.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AssetDeviceBean(
    var deviceId: String = "",
    var assetId: String = "",
    var assetName: String = ""
) : Serializable, Parcelable {

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(deviceId)
        parcel.writeString(assetId)
        parcel.writeString(assetName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetDeviceBean> = Creator()
    }

    class Creator : Parcelable.Creator<AssetDeviceBean> {
        override fun createFromParcel(parcel: Parcel) = AssetDeviceBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AssetDeviceBean?> {
            return arrayOfNulls(size)
        }
    }
}
