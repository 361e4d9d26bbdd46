/*
 * Collects options for a contact picker through a fluent Builder, then goToContact packs them into
 * a Bundle and routes to "/lib_contacts/ContactV2Activity" through OvoRouter with
 * FLAG_ACTIVITY_NEW_TASK. User lists do not travel in the Bundle: they are written as JSON into
 * EasyDataStore under fixed keys, and only the key string is passed for the screen to read back.
 * Builder.build copies every builder value into the instance in init, so changing the builder
 * afterwards does not affect an instance already built. setCallback is the exception: it writes
 * ContactManager.callback the moment it is called, not at build or launch time.
 */
package com.teldatro.lib_contacts.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alibaba.fastjson.JSON
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils

/**
 * The constructor is private, so an instance can only come from Builder.build, which hands itself
 * over for the copy in init.
 */
class ContactIntentManager private constructor(builder: Builder) {
    private val mType: String
    private val mTagModel: String
    private val mTagId: String
    private val isAtA: Boolean
    private val hasA: Boolean
    private val disableM: Boolean
    private val hasANoCeck: Boolean
    private val requestIndex: Int
    private val selectU: List<User>?
    private val unKickU: List<User>?
    private val pageTitle: String
    private val mFrozen: Int
    private val privilegeUsers: Boolean
    private val mShopId: Int
    private val forbidSwitch: Boolean
    private val showRecent: Boolean
    private val mContext: Activity
    /**
     * Declared var with a default, but only init assigns it, always overwriting -1 with the
     * builder's franchiseeType.
     */
    private var franchiseeType = -1
    private val maxCount: Int
    private val mShowChannel: Boolean
    private val mFilter: Boolean
    private val isOnlyFranchisee: Boolean
    private val superOperation: Boolean

    init {
        mType = builder.type
        mTagModel = builder.tagModel
        mTagId = builder.tagId
        isAtA = builder.isAtAll
        hasA = builder.hasAtAll
        disableM = builder.disableMine
        hasANoCeck = builder.hasAtAllNoCheckBox
        requestIndex = builder.requestViewIndex
        selectU = builder.selectList
        unKickU = builder.unKickList
        pageTitle = builder.title
        mFrozen = builder.frozen
        privilegeUsers = builder.isPrivilegeUsers
        mShopId = builder.shopId
        forbidSwitch = builder.isForbidSwitch
        showRecent = builder.isNeedShowRecent
        maxCount = builder.maxCount
        mShowChannel = builder.isNeedChannelShow
        mFilter = builder.userOrganizeFilter
        franchiseeType = builder.franchiseeType
        isOnlyFranchisee = builder.isOnlyFranchisee
        mContext = builder.mContext
        superOperation = builder.superOperation
    }

    fun goToContact() {
        val bundle = Bundle()
        bundle.putString("INTENT_USER_MODEL", mType)
        // An empty tag model is left out entirely, so the receiving screen sees no key rather than
        // an empty string; the same pattern holds for title and tag id below.
        if (!StringUtils.isEmpty(mTagModel)) {
            bundle.putString("INTENT_USER_TAG_MODEL", mTagModel)
        }
        // 人员列表存入 EasyDataStore，Bundle 中只传存储 key
        if (!ListUtils.isEmpty(selectU)) {
            // The key is fixed, so each launch overwrites whatever list an earlier launch stored
            // there. With an empty list nothing is written, the "list" extra is absent, and the
            // store is left untouched.
            EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectU))
            bundle.putString("list", "CONTACT_SELECT_USER_KEY")
        }
        if (!ListUtils.isEmpty(unKickU)) {
            // ContactOrgManager writes its unkick list under this same key, so the two launchers
            // share one storage slot.
            EasyDataStore.putData(mContext, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickU))
            bundle.putString("INTENT_EXTRA_LIST", "CONTACT_UNKICK_USER_KEY")
        }
        if (!StringUtils.isEmpty(pageTitle)) {
            bundle.putString("INTENT_PAGE_TITLE", pageTitle)
        }
        bundle.putBoolean("CONTACT_AT_ALL", isAtA)
        bundle.putBoolean("CONTACT_HAS_AT_ALL", hasA)
        bundle.putBoolean("CONTACT_ENABLE_MINE", disableM)
        bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasANoCeck)
        if (!StringUtils.isEmpty(mTagId)) {
            bundle.putString("id", mTagId)
        }
        // -1 is the builder default and means "not set"; any index from 0 up is sent, e.g. 0 is
        // passed but -1 is not.
        if (requestIndex > -1) {
            bundle.putInt("REQUEST_VIEW_INDEX", requestIndex)
        }
        bundle.putInt("CONTACT_TAG_FROZEN", mFrozen)
        bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUsers)
        // Only the exact default -1 is suppressed, so a value such as -2 would still be sent as a
        // shop id.
        if (mShopId != -1) {
            bundle.putInt("CONTACT_TAG_SHOP_ID", mShopId)
        }
        bundle.putBoolean("CONTACT_TAG_FORBID_SWITCH", forbidSwitch)
        bundle.putBoolean("CONTACT_TAG_SHOW_RECENT", showRecent)
        // Zero or negative limits are not sent. With maxCount = 5 the extra is 5, while the
        // default -1 leaves the key absent.
        if (maxCount > 0) {
            bundle.putInt("CONTACT_LIMITSELECTNUM", maxCount)
        }
        bundle.putBoolean("CONTACT_TAG_SHOW_CHANNEL", mShowChannel)
        bundle.putBoolean("CONTACT_TAG_USER_ORGANIZE_FILTER", mFilter)
        // Unlike shop id and max count, the franchisee type is always sent, even when it is still
        // the -1 default.
        bundle.putInt("INTENT_TAG_TYPE", franchiseeType)
        bundle.putBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE", isOnlyFranchisee)
        bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", superOperation)
        OvoRouter.build("/lib_contacts/ContactV2Activity").with(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    /**
     * Holds the launching Activity, which goToContact uses as the context for EasyDataStore. Every
     * option has a default, so a bare Builder(activity).build() launches with type
     * "CONTACT_NORMAL", recent contacts and channels shown, and no limit.
     */
    class Builder(val mContext: Activity) {
        var type = "CONTACT_NORMAL"
        var tagModel: String = ""
        var tagId : String = ""
        var isAtAll: Boolean = false // @所有人参数
        var hasAtAll : Boolean = false
        var disableMine : Boolean = false
        var hasAtAllNoCheckBox : Boolean = false
        /**
         * -1 acts as the "no index" sentinel that goToContact checks for with requestIndex > -1.
         */
        var requestViewIndex : Int = -1
        /**
         * Defaults are empty lists rather than null, so goToContact's isEmpty checks skip storage
         * unless a caller sets a non-empty list.
         */
        var selectList: List<User> = ArrayList()
        var unKickList: List<User> = ArrayList()
        var title : String = ""
        var frozen : Int = 0
        var isPrivilegeUsers = false // 是否为特权人员
        var shopId = -1 // 店铺Id
        var isForbidSwitch : Boolean = false
        var isNeedShowRecent: Boolean = true // 是否需要展示最近联系人
        var maxCount = -1 // 最大选择人数
        var isNeedChannelShow: Boolean = true // 是否需要展示频道
        var userOrganizeFilter = false // 是否过滤人员部门
        var franchiseeType = -1
        var isOnlyFranchisee: Boolean = false
        var superOperation = false;


        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun setTagModel(tagModel: String): Builder {
            this.tagModel = tagModel
            return this
        }

        fun setTagId(tagId: String): Builder {
            this.tagId = tagId
            return this
        }

        fun setAtAll(atAll: Boolean): Builder {
            isAtAll = atAll
            return this
        }

        fun setHasAtAll(hasAtAll: Boolean): Builder {
            this.hasAtAll = hasAtAll
            return this
        }

        fun setDisableMine(disableMine: Boolean): Builder {
            this.disableMine = disableMine
            return this
        }

        fun setHasAtAllNoCheckBox(hasAtAllNoCheckBox: Boolean): Builder {
            this.hasAtAllNoCheckBox = hasAtAllNoCheckBox
            return this
        }

        fun setRequestViewIndex(requestViewIndex: Int): Builder {
            this.requestViewIndex = requestViewIndex
            return this
        }

        fun setSelectList(selectList: List<User>): Builder {
            this.selectList = selectList
            return this
        }

        fun setUnKickList(unKickList: List<User>): Builder {
            this.unKickList = unKickList
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setFrozen(frozen: Int): Builder {
            this.frozen = frozen
            return this
        }

        /**
         * This does not store the callback on the builder. It assigns ContactManager.callback at
         * once, so the callback replaces any earlier one and stays set after this builder is
         * discarded.
         */
        fun setCallback(callback: OnContactResultCallback): Builder {
            ContactManager.callback = callback
            return this
        }

        fun setPrivilegeUsers(isPrivilegeUsers: Boolean): Builder {
            this.isPrivilegeUsers = isPrivilegeUsers
            return this
        }

        fun setShopId(shopId: Int): Builder {
            this.shopId = shopId
            return this
        }

        fun setForbidSwitch(forbidSwitch: Boolean): Builder {
            isForbidSwitch = forbidSwitch
            return this
        }

        fun setNeedShowRecent(isNeed: Boolean): Builder {
            isNeedShowRecent = isNeed
            return this
        }

        fun setMaxCount(maxCount: Int): Builder {
            this.maxCount = maxCount
            return this
        }

        fun setShowChannel(isShow: Boolean): Builder {
            isNeedChannelShow = isShow
            return this
        }

        fun setUserOrganizeFilter(isFilter: Boolean): Builder {
            userOrganizeFilter = isFilter
            return this
        }

        fun setFranchiseeType(franchiseeType: Int): Builder {
            this.franchiseeType = franchiseeType
            return this
        }

        fun setOnlyFranchisee(isOnlyFranchisee: Boolean): Builder {
            this.isOnlyFranchisee = isOnlyFranchisee
            return this
        }

        fun setSuperOperation(superOperation: Boolean): Builder {
            this.superOperation = superOperation
            return this
        }

        /**
         * Builds a snapshot of the current builder values; goToContact must still be called on the
         * result to launch the screen.
         */
        fun build(): ContactIntentManager {
            return ContactIntentManager(this)
        }

    }
}
