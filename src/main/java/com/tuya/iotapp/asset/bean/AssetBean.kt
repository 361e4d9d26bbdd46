/*
 * Carries one asset's id, name, permission and parent id, and can travel as Serializable or
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the four strings in the same
 * order (assetId, assetName, permission, parentAssetId), because a parcel is read back by
 * position.
 */
package com.tuya.iotapp.asset.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AssetBean(
    var assetId: String = "",
    var assetName: String = "",
    var permission: String = "",
    var parentAssetId: String = ""
) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(assetId)
        parcel.writeString(assetName)
        parcel.writeString(permission)
        parcel.writeString(parentAssetId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetBean> = Creator()
    }

    class Creator : Parcelable.Creator<AssetBean> {
        /**
         * Each readString()!! throws on a null entry; writing from non-null properties avoids
         * that.
         */
        override fun createFromParcel(parcel: Parcel) = AssetBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AssetBean?> {
            return arrayOfNulls(size)
        }
    }
}
