/*
 * Holds one department's entry, with its task, flow, form, attachment and reader fields, and makes
 * it Parcelable. The primary constructor supplies the defaults. The Parcel constructor calls it
 * and then overwrites all 24 fields, reading them in exactly the order writeToParcel writes them.
 * That order starts with depId, not with the declaration order. CREATOR rebuilds instances from
 * parcels, and OpenShopReportGroup uses them as its child items.
 */
package com.teldatro.model.storehome

import android.os.Parcel
import android.os.Parcelable

// ShopDeps
class OpenShopDeps() : Parcelable {
    var id: Int? = 0
    var attachUrl: String = ""
    var userName: String = ""
    var isLock: Int? = 0
    var executeIds: List<Int>? = emptyList()
    var executeUserIds: String? = ""
    var readUserIds: List<String>? = emptyList()
    var isPopup: Int? = 1
    var depId: Int = 0
    var depName: String? = null
    var projectName: String? = null
    var taskStatus: Int = 0
    var bussinessKey: Int? = null
    var flowId: Int? = null
    var formId: Int? = null
    var flowUserId: Int? = null
    var approvalStatus: Int? = null//2为审核通过
    var isFlow: Int? = null// 1为流程化，2为不流程化
    var flowUserIds: List<String>? = null
    var finishTime: Long = 0
    var attachments: List<AttachModel>? = null
    var formVersion: String? = null
    var isRest: Int = 0
    var readType: Int = 0

    constructor(parcel: Parcel) : this() {
        depId = parcel.readInt()
        depName = parcel.readString()
        // Nullable Ints go through writeValue and readValue, which store a type tag, so a null
        // survives the round trip; the safe cast gives null instead of throwing if the value is
        // not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        projectName = parcel.readString()
        taskStatus = parcel.readInt()
        bussinessKey = parcel.readValue(Int::class.java.classLoader) as? Int
        flowId = parcel.readValue(Int::class.java.classLoader) as? Int
        formId = parcel.readValue(Int::class.java.classLoader) as? Int
        flowUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        approvalStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        isFlow = parcel.readValue(Int::class.java.classLoader) as? Int
        flowUserIds = parcel.createStringArrayList()
        attachUrl = parcel.readString().toString()
        finishTime = parcel.readLong()
        userName = parcel.readString().toString()
        // Rebuilds the list with AttachModel's CREATOR; a null list written by writeTypedList
        // reads back as null.
        attachments = parcel.createTypedArrayList(AttachModel)
        formVersion = parcel.readString()
        isLock = parcel.readValue(Int::class.java.classLoader) as? Int
        executeUserIds = parcel.readString()
        isRest = parcel.readInt()
        readType = parcel.readInt()
        readUserIds = parcel.createStringArrayList()
        isPopup = parcel.readInt()
        // A null executeIds writes a null array, which createIntArray returns as null, so the
        // ?.toList() keeps it null.
        executeIds = parcel.createIntArray()?.toList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(depId)
        parcel.writeString(depName)
        parcel.writeValue(id)
        parcel.writeString(projectName)
        parcel.writeInt(taskStatus)
        parcel.writeValue(bussinessKey)
        parcel.writeValue(flowId)
        parcel.writeValue(formId)
        parcel.writeValue(flowUserId)
        parcel.writeValue(approvalStatus)
        parcel.writeValue(isFlow)
        parcel.writeStringList(flowUserIds)
        parcel.writeString(attachUrl)
        parcel.writeLong(finishTime)
        parcel.writeString(userName)
        parcel.writeTypedList(attachments)
        parcel.writeString(formVersion)
        parcel.writeValue(isLock)
        parcel.writeString(executeUserIds)
        parcel.writeInt(isRest)
        parcel.writeInt(readType)
        parcel.writeStringList(readUserIds)
        // isPopup is stored as a plain int, so null is mapped to 2 here; for example, a null
        // isPopup is read back as 2, not as null or the default 1.
        parcel.writeInt(isPopup ?: 2)
        parcel.writeIntArray(executeIds?.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenShopDeps> {
        override fun createFromParcel(parcel: Parcel): OpenShopDeps {
            return OpenShopDeps(parcel)
        }

        override fun newArray(size: Int): Array<OpenShopDeps?> {
            return arrayOfNulls(size)
        }
    }
}
