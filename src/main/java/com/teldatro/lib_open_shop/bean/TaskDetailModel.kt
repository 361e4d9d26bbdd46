/*
 * Groups a task's projects for an expandable list with sticky headers, passing name and projects
 * to the group base, and parcels its five fields in a fixed order.
 */
package com.teldatro.lib_open_shop.bean

import android.os.Parcel
import android.os.Parcelable

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup

data class TaskDetailModel(
    var name: String,
    var isFinish: Int,
    var finishCount: Int,
    var totalCount: Int,
    var openShopTaskProjects: List<TaskProjectModel>?
) : ExpandableGroup<TaskProjectModel>(name, openShopTaskProjects), Parcelable, StickyHeader {

    /**
     * Reads fields in the exact order writeToParcel writes them; a null name becomes the string
     * "null" through toString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(TaskProjectModel.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(isFinish)
        parcel.writeInt(finishCount)
        parcel.writeInt(totalCount)
        // The project list goes last, matching createTypedArrayList with TaskProjectModel.CREATOR
        // in the parcel constructor.
        parcel.writeTypedList(openShopTaskProjects)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskDetailModel> {
        override fun createFromParcel(parcel: Parcel): TaskDetailModel {
            return TaskDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
