/*
 * Holds one enterprise's id and four optional course sections, and lets Android pass them between
 * components as a Parcelable. The secondary constructor reads fields in the same order that
 * writeToParcel writes them. CREATOR rebuilds instances from a parcel through that constructor.
 */
package com.teldatro.model.train

import android.os.Parcel
import android.os.Parcelable

data class EnterpriseTrainShowVo(
        /**
         * 企业ID
         */
        val enterpriseId: Int,
        /**
         * 主推课程
         */
        val trainShowMainVo: TrainShowMainVo?,
        /**
         * 关联课程
         */
        val trainShowRelateVo: TrainShowRelateVo?,
        /**
         * 实体课程
         */
        val trainShowOtherVo: TrainShowOtherVo?,
        /**
         * 集训项目列表
         */
        val trainShowListVo: TrainShowListVo?
) : Parcelable {
    /**
     * Reads the int first, then the main, relate, other and list sections, matching writeToParcel.
     * Each nested read uses that class's class loader so its CREATOR can be found.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable(TrainShowMainVo::class.java.classLoader),
            parcel.readParcelable(TrainShowRelateVo::class.java.classLoader),
            parcel.readParcelable(TrainShowOtherVo::class.java.classLoader),
            parcel.readParcelable(TrainShowListVo::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enterpriseId)
        // writeParcelable also records a null, so a missing section comes back as null.
        parcel.writeParcelable(trainShowMainVo, flags)
        parcel.writeParcelable(trainShowRelateVo, flags)
        parcel.writeParcelable(trainShowOtherVo, flags)
        parcel.writeParcelable(trainShowListVo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterpriseTrainShowVo> {
        override fun createFromParcel(parcel: Parcel): EnterpriseTrainShowVo {
            return EnterpriseTrainShowVo(parcel)
        }

        override fun newArray(size: Int): Array<EnterpriseTrainShowVo?> {
            return arrayOfNulls(size)
        }
    }
}
