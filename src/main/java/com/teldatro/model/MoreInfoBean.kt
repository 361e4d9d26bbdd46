/*
 * Holds data for a person's extra-info screen, in nullable fields that fastjson can fill by name,
 * with contentVoList letting beans nest. The nested classes prepare those rows for a list.
 * MoreInfoGroup pairs a category name with its MoreInfo rows, and MoreInfoGroupWrap passes both to
 * ExpandableGroup so they can show as one group with children. MoreInfo is Parcelable by hand:
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.teldatro.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.OrganizeInfo
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup

class MoreInfoBean {

    /**
     * Holds beans of this same type, so child entries can nest to any depth, or be null when there
     * are none.
     */
    var contentVoList: List<MoreInfoBean>? = null

    var canEdit: Boolean? = null
    var canFreeze: Boolean? = null
    var categoryId: Int? = null
    var categoryName: String? = null
    var childUsers: List<User>? = null
    var configureId: Int? = null
    var configureName: String? = null
    //明细信息
    var content: String? = null
    var departmentList: List<OrganizeInfo>? = null
    var dutiesName: String? = null
    var employeeNumber: String? = null
    var fieldType: String? = null
    var franchiseeTime: String? = null
    var franchiseeType: Int? = null
    var groupId: Int? = null
    var id: Int? = null
    var isFrozen: Int? = null
    var isMultipleSelected: Int? = null
    var isSynUserOrganize: Int? = null
    var isTagPrivilege: Int? = null
    var leader: String? = null
    var mail: String? = null
    var mobilePhone: String? = null
    var nationalCode: Int? = null
    var needSms: Int? = null
    var organize: List<OrganizeInfo>? = null
    var organizePermission: List<OrganizeInfo>? = null
    var pId: Int? = null
    /**
     * The JSON key isPersonalEdit maps onto this property, because its name differs from the
     * property name.
     */
    @JSONField(name = "isPersonalEdit")
    var personalEdit: Int? = null
    var roleIds: List<NameItemEntity>? = null
    //员工角色
    var roleNameList: List<String>? = null
    var showName: String? = null
    var staffImageUrl: String? = null
    var userContent: String? = null
    var userName: String? = null
    var userSimple: List<User>? = null
    var validateStatus: Int? = null




    data class MoreInfoGroup (
        var categoryName: String?,
        var childList: List<MoreInfo>?
    )

    data class MoreInfoGroupWrap (
        var group: MoreInfoGroup
    ) : ExpandableGroup<MoreInfo>(group.categoryName,group.childList),Parcelable


    data class StoreBaseInfo(
        //组织路径
        var organizePath: String?,
        //电话
        var phone: String?,
        //地址
        var locationName: String?,
        //品牌名称
        var organizeName: String?
    )

    data class MoreInfo(
        var id: Int?,
        var configureId: Int?,
        var groupId: Int?,
        var configureName: String?,
        var content: String?,
        var fieldType: String?,
        var isMultipleSelected: Int?,
        var userContent: String?
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them; for example, writing id
         * null and configureId 5 reads back null and 5, because readValue returns the stored null
         * and as? Int keeps it.
         */
        constructor(parcel: Parcel) : this(
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // integer fields are written as nullable values
            parcel.writeValue(id)
            parcel.writeValue(configureId)
            parcel.writeValue(groupId)
            // writeString keeps null strings, so readString can return null for them.
            parcel.writeString(configureName)
            parcel.writeString(content)
            parcel.writeString(fieldType)
            parcel.writeValue(isMultipleSelected)
            parcel.writeString(userContent)
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android finds the CREATOR field it needs to rebuild
         * MoreInfo from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<MoreInfo> {
            override fun createFromParcel(parcel: Parcel): MoreInfo {
                return MoreInfo(parcel)
            }

            /**
             * Returns an array of the given size with every slot null, ready to be filled.
             */
            override fun newArray(size: Int): Array<MoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
