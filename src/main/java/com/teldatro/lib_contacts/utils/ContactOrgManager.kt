/*
 * Configures and starts ContactOrgActivity with an explicit Intent, using startActivityForResult
 * with the stored request code or plain startActivity, depending on a builder flag. Selected and
 * unkick user lists are stored as JSON in EasyDataStore, and only their keys go in the extras.
 * Results can come back by two routes. One is the Activity's onActivityResult. The other is the
 * OnGetOrgContactResultListener kept in the companion object, which Builder.setListener assigns
 * immediately and which stays shared by every caller until it is replaced.
 */
package com.teldatro.lib_contacts.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alibaba.fastjson.JSON
import com.teldatro.lib_contacts.ui.ContactOrgActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.utils.EasyDataStore

/**
 * The private constructor means instances come only from Builder.build, and init copies the
 * builder's values once.
 */
class ContactOrgManager private constructor(builder: Builder) {
    private val mIsDisableMe: Boolean
    private val mSelectType: String?
    private val mSelectList: List<User>?
    private val mSelectUnKickList: List<User>?
    private val mContext: Activity
    private val mUseActivityForResult: Boolean
    private val mRequestCode: Int
    private val mPrivilegeUser: Boolean
    private val mShopId: Int
    private val superOperation: Boolean

    init {
        mIsDisableMe = builder.mIsDisableMe
        mSelectType = builder.mSelectType
        mSelectList = builder.mSelectList
        mSelectUnKickList = builder.mSelectUnKickList
        mContext = builder.mContext
        mUseActivityForResult = builder.mUseActivityForResult
        mRequestCode = builder.mRequestCode
        mPrivilegeUser = builder.mPrivilegeUser
        mShopId = builder.mShopId
        superOperation = builder.superOperation
    }

    /**
     * 跳转至部门联系人，需要注意，有两条回调线（通过Contact的结果回调，通过Activity的onActivityResult）
     */
    fun goToContactOrg() {
        val bundle = Bundle()
        // A null select type is put into the Bundle as null. Null also differs from
        // "CONTACT_NORMAL", so in that case the lists below are still stored.
        bundle.putString("type", mSelectType)
        // For the "CONTACT_NORMAL" type, no lists are stored or passed, even if the builder was
        // given some.
        if (mSelectType != "CONTACT_NORMAL") {
            // 人员列表存入 EasyDataStore，Bundle 中只传存储 key
            if (!ListUtils.isEmpty(mSelectList)) {
                // This key differs from the one ContactIntentManager uses for selections, so the
                // two launchers keep separate selection lists.
                EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(mSelectList))
                bundle.putString("list", "CONTACT_SELECT_USER_KEY_ORG")
            }
            if (!ListUtils.isEmpty(mSelectUnKickList)) {
                // This unkick key is the same one ContactIntentManager writes, so whichever
                // launcher runs last determines the stored list.
                EasyDataStore.putData(mContext, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(mSelectUnKickList))
                bundle.putString("INTENT_EXTRA_LIST", "CONTACT_UNKICK_USER_KEY")
            }
        }
        bundle.putBoolean("CONTACT_ENABLE_MINE", mIsDisableMe)
        bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", mPrivilegeUser)
        // The shop id is always sent here, including the -1 default, unlike ContactIntentManager,
        // which omits -1.
        bundle.putInt("CONTACT_TAG_SHOP_ID", mShopId)
        bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", superOperation)
        val intent = Intent(mContext, ContactOrgActivity::class.java)
        intent.putExtras(bundle)
        // The request code defaults to 0 when it is never set. The caller's onActivityResult must
        // match whatever code is used here.
        if (mUseActivityForResult) {
            mContext.startActivityForResult(intent, mRequestCode)
        } else {
            mContext.startActivity(intent)
        }
    }

    /**
     * Two listener methods receive results: one for a single chosen user, and one for a type
     * string plus a list of users. Either argument may be null.
     */
    interface OnGetOrgContactResultListener {
        fun onGetOrgContactSingleResultListener(user: User?)

        fun onGetOrgContactMultResultListener(type: String?, user: List<User?>?)
    }

    /**
     * The Activity passed here serves as the EasyDataStore context, the Intent's source, and the
     * Activity that starts the screen.
     */
    class Builder(val mContext: Activity) {
        var mIsDisableMe = false
        var mSelectType: String? = null
        var mSelectList: List<User>? = null
        var mSelectUnKickList: List<User>? = null
        var mPrivilegeUser = false
        var mShopId = -1
        var mUseActivityForResult = false
        var mRequestCode = 0
        var superOperation = false

        fun setIsDisableMe(isDisableMe: Boolean): Builder {
            mIsDisableMe = isDisableMe
            return this
        }

        fun setSelectType(selectType: String?): Builder {
            mSelectType = selectType
            return this
        }

        fun setSelectList(selectList: List<User>?): Builder {
            mSelectList = selectList
            return this
        }

        fun setSelectUnKickList(selectUnKickList: List<User>?): Builder {
            mSelectUnKickList = selectUnKickList
            return this
        }

        fun setPrivilegeUser(isPrivilegeUser: Boolean): Builder {
            mPrivilegeUser = isPrivilegeUser
            return this
        }

        fun setShopId(shopId: Int): Builder {
            mShopId = shopId
            return this
        }

        fun setUseActivityForResult(useActivityForResult: Boolean): Builder {
            mUseActivityForResult = useActivityForResult
            return this
        }

        fun setRequestCode(requestCode: Int): Builder {
            mRequestCode = requestCode
            return this
        }

        /**
         * Writes the companion's shared field straight away rather than storing the listener on
         * the builder. Passing null clears any listener set earlier.
         */
        fun setListener(listener: OnGetOrgContactResultListener?): Builder {
            onGetOrgContactResult1 = listener
            return this
        }

        fun setSuperOperation(superOperation: Boolean): Builder {
            this.superOperation = superOperation
            return this
        }

        fun build(): ContactOrgManager {
            return ContactOrgManager(this)
        }
    }

    companion object {
        /**
         * A single process-wide slot holds the result listener, set through Builder.setListener or
         * the onGetOrgContactResult property.
         */
        var onGetOrgContactResult1: OnGetOrgContactResultListener? = null

        /**
         * An alias over onGetOrgContactResult1 with no backing field of its own, so reading or
         * writing either name affects the same listener.
         */
        var onGetOrgContactResult: OnGetOrgContactResultListener?
            get() = onGetOrgContactResult1
            set(onGetOrgContactResult) {
                onGetOrgContactResult1 = onGetOrgContactResult
            }
    }
}
