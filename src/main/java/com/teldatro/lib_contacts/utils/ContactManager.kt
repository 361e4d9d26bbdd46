/*
 * Opens contact-picker screens by route. Each entry either forwards with filled-in defaults or
 * builds a Bundle of string, boolean and int extras, stores the result callback in a companion
 * field and navigates through OvoRouter. The many openContact and openServiceContact overloads
 * only add defaults and forward, ending in a few full builders that write the bundle. For
 * ContactV2Activity the user lists don't travel in the bundle: they are saved as fastjson text in
 * EasyDataStore under fixed keys, and the bundle carries only those key names. Because callbacks
 * and storage keys are shared statics, opening a second picker before the first returns replaces
 * the first one's callback and stored lists.
 */
package com.teldatro.lib_contacts.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback2
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.CrmTicketUserBean
import com.teldatro.model.ungroup.User
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import java.io.Serializable
import kotlin.jvm.JvmStatic

class ContactManager{

    companion object{

        var callback: OnContactResultCallback? = null

        /** The callback of the CRM contact picker (openCrmContact), read by CrmContactActivity. */
        @JvmStatic
        var callback2: OnContactResultCallback2? = null
        /**
         * Plain picker. Forwards with tag model CONTACT_TAG_NORMAL, no tag id, hasAtAllNoCheckBox
         * false and superOperation false. The chain then adds requestViewIndex -1, no unkick list,
         * frozen 0 and an empty title before reaching the full builder.
         */
        @JvmStatic
        fun openContact(
            context: Context?,
            type:String,
            isAtAll:Boolean,
            hasAtAll:Boolean,
            disableMine:Boolean,
            selectList:List<User>?,
            callback: OnContactResultCallback?) {
            openContact(context, type, "CONTACT_TAG_NORMAL", null, isAtAll, hasAtAll, disableMine, false, selectList, callback)
        }

        /**
         * Same as the plain picker, but the caller picks the tag model; a null or empty tagModel
         * leaves INTENT_USER_TAG_MODEL out of the bundle.
         */
        @JvmStatic
        fun openContact(
            context: Context?,
            type: String,
            tagModel: String?,
            isAtAll: Boolean,
            hasAtAll: Boolean,
            disableMine: Boolean,
            selectList: List<User>?,
            callback: OnContactResultCallback?
        ) {
            openContact(context, type, tagModel, null, isAtAll, hasAtAll, disableMine, false, selectList, callback)
        }

        /**
         * Passes no preselected users but does pass an unkick list. The full builder stores that
         * list in EasyDataStore under CONTACT_UNKICK_USER_KEY and points to it through
         * INTENT_EXTRA_LIST. The call resolves to the overload that takes frozen as an Int, here
         * 0.
         */
        @JvmStatic
        fun openContactWithUnKick(
                context: Context?, type: String, tagModel: String?, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean,
                unKickList: List<User>?, callback: OnContactResultCallback?) {
            openContact(context, type, tagModel, null, isAtAll, hasAtAll, disableMine, false, -1, null, unKickList, false, 0, callback)
        }

        /**
         * Work-circle variant of the ten-argument path. It passes hasAtAllNoCheckBox through and
         * sets superOperation to true, so CONTACT_TAG_IS_SUPER_OPERATION is written as true.
         */
        @JvmStatic
        fun openContactForWorkCircle(context: Context?, type: String, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, selectList: List<User>?,
                                     callback: OnContactResultCallback?) {
            openContact(context, type, "CONTACT_TAG_NORMAL", null, isAtAll, hasAtAll, disableMine, hasAtAllNoCheckBox, selectList, callback, true)
        }


        /**
         * Passes a null tag model, so INTENT_USER_TAG_MODEL is not written. requestViewIndex is
         * forwarded: a value of 0 or more lands under REQUEST_VIEW_INDEX, and -1 or below is
         * dropped. superOperation is true here as well.
         */
        @JvmStatic
        fun openContactForWorkCircleNew(context: Context?, type: String, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, requestViewIndex: Int, selectList: List<User>?,
                                        callback: OnContactResultCallback?) {
            openContact(context, type, null, null, isAtAll, hasAtAll, disableMine, false, requestViewIndex, selectList, callback, true)
        }

        @JvmStatic
        fun openContact(context: Context?, type: String, tagModel: String?,
                        tagId: String?, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, selectList: List<User>?, callback: OnContactResultCallback?, superOperation: Boolean = false) {
            openContact(context, type, tagModel, tagId, isAtAll, hasAtAll, disableMine, hasAtAllNoCheckBox, -1, selectList, callback, superOperation)
        }

        /**
         * @param privilegeUser  为 null 时不传店铺权限参数
         * @param shopId         privilege_shop_id
         */
        @JvmStatic
        fun openContact(context: Context?, type: String, tagModel: String?,
                        tagId: String?, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, selectList: List<User>?, privilegeUser: Boolean?, shopId: Int = -1, isFobidSwitch: Boolean = false, isNeedShowRecent: Boolean? = true, callback: OnContactResultCallback?) {
            // privilegeUser arrives as isPrivilegeUsers. An explicit false still writes both
            // privilege keys: false with the default shop id -1. true with shopId 12 writes true
            // and 12. The title is passed as an empty string, which the builder skips.
            openContact(context, type, tagModel, tagId, isAtAll, hasAtAll, disableMine, hasAtAllNoCheckBox, -1, selectList, null, false, "", 0, callback, privilegeUser, shopId, isFobidSwitch, isNeedShowRecent)
        }

        @JvmStatic
        fun openContactByFrozen(context: Context?, type: String, tagModel: String?,
                                tagId: String?, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, selectList: List<User>?, frozen: Int, callback: OnContactResultCallback?) {
            // frozen is passed straight through to CONTACT_TAG_FROZEN. The overloads that take no
            // frozen parameter pass 0.
            openContact(context, type, tagModel, tagId, isAtAll, hasAtAll, disableMine, hasAtAllNoCheckBox, -1, selectList, null, false, frozen, callback)
        }

        @JvmStatic
        fun openContact(context: Context?, type: String, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, selectList: List<User>?, unKickList: List<User>?, callback: OnContactResultCallback?) {
            // Keeps CONTACT_TAG_NORMAL as tag model and accepts both a preselected list and an
            // unkick list. Each non-empty list goes to its own EasyDataStore key, so the two don't
            // overwrite each other.
            openContact(context, type, "CONTACT_TAG_NORMAL", null, isAtAll, hasAtAll, disableMine, false, -1, selectList, unKickList, false, 0, callback)
        }

        @JvmStatic
        fun openContact(context: Context?, type: String, tagModel: String?, tagId: String?, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int, selectList: List<User>?, callback: OnContactResultCallback?, superOperation: Boolean = false) {
            // Links the overloads that carry requestViewIndex and superOperation to the
            // frozen-aware overload, with no unkick list, isNeedAuthority false and frozen 0.
            openContact(context, type, tagModel, tagId, isAtAll, hasAtAll, disableMine, hasAtAllNoCheckBox, requestViewIndex, selectList, null, false, 0, callback, superOperation)
        }

        @JvmStatic
        fun openServiceContact(context: Context, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, selectList: List<User>?,
                               showServiceList: List<User>?, title: String, limitSelectNum: Int, callback: OnContactResultCallback) {
            // Resolves to the sixteen-argument openServiceContact, which fixes the user model to
            // CONTACT_SERVICE. It fills in null tagModel and tagId, requestViewIndex -1, no unkick
            // list, isFromCruiseCope false and no uncancel list.
            openServiceContact(context, null, null, isAtAll, hasAtAll, disableMine, false, -1, selectList, null, showServiceList, title, limitSelectNum, false, null, callback)
        }

        @JvmStatic
        fun openServiceContact(context: Context, isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, selectList: List<User>?,
                               showServiceList: List<User>?, title: String, limitSelectNum: Int, isFromCruiseCope: Boolean, unCancelList: List<User>?, callback: OnContactResultCallback) {
            // Same as above, but forwards isFromCruiseCope, written as CRUISE_COPE, and an
            // uncancel list that EasyDataStore keeps under CRUISE_UNCANCEL_LIST.
            openServiceContact(context, null, null, isAtAll, hasAtAll, disableMine, false, -1, selectList, null, showServiceList, title, limitSelectNum, isFromCruiseCope, unCancelList, callback)

        }

        @JvmStatic
        fun openServiceContact(context: Context, tagModel: String?, isAtAll: Boolean,
                               hasAtAll: Boolean, disableMine: Boolean, selectList: List<User>?, unCancelList: List<User>?,
                               callback: OnContactResultCallback) {
            // This goes through openContact with model CONTACT_MUTI, not through a service
            // builder. No service list, page title or selection limit is written. The
            // uncancel-list argument selects the overload that stores it.
            openContact(context, "CONTACT_MUTI", tagModel, null, isAtAll, hasAtAll, disableMine, false, -1, selectList, null, false, unCancelList, callback)
        }

        @JvmStatic
        fun openContact(context: Context?, type: String?, tagModel: String?, tagId: String?, isAtAll: Boolean,
                        hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                        selectList: List<User>?, unKickList: List<User>?, isNeedAuthority: Boolean, frozen: Int, callback: OnContactResultCallback?, superOperation: Boolean = false) {
            // The empty title is skipped by the builder because TextUtils.isEmpty is true for it.
            // superOperation must be passed by name, since the next positional slot after callback
            // is isPrivilegeUsers.
            openContact(context, type, tagModel, tagId, isAtAll, hasAtAll, disableMine, hasAtAllNoCheckBox, requestViewIndex, selectList, unKickList, isNeedAuthority, "", frozen, callback, superOperation = superOperation)
        }

        /**
         * 联系人通用方法
         * @param shopIds    店铺 id 列表
         * @param frozen     额外数据
         */
        fun openContact(context: Context?, type: String?, tagModel: String?, tagId: String?, isAtAll: Boolean,
                        hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                        selectList: List<User>?, unKickList: List<User>?, isNeedAuthority: Boolean, title: String?, frozen: Int,
                        callback: OnContactResultCallback?, isPrivilegeUsers: Boolean? = false, shopId: Int = -1,
                        isForbidSwitch: Boolean = false, isNeedShowRecent: Boolean?=true, shopIds: MutableList<Int>? = mutableListOf(),
                        isNeedChannelShow: Boolean = true, isSelectAll: Boolean = false, forwardType: Int = 0, superOperation: Boolean = false,
                        limitSelectNum: Int = -1) {
            // The callback is stored first because the bundle carries no callback; the companion
            // field is the only link back to the caller.
            this.callback = callback
            val bundle = Bundle()
            // Always written, so the default -1 reaches the screen as well.
            bundle.putInt("CONTACT_LIMITSELECTNUM", limitSelectNum)
            // type may be null here; putString then stores a null value under the key rather than
            // leaving the key out.
            bundle.putString("INTENT_USER_MODEL", type)
            if (!TextUtils.isEmpty(tagModel)) {
                bundle.putString("INTENT_USER_TAG_MODEL", tagModel)
            }
            // The list is not put in the bundle. It is saved as fastjson text in EasyDataStore
            // under a fixed key, and the bundle's "list" entry holds that key name. context!!
            // throws only when a non-empty list comes with a null context; an empty or null list
            // skips both the store and the bundle entry.
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(context!!,"CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectList))
                bundle.putString("list","CONTACT_SELECT_USER_KEY")
            }
            // Same pattern for the unkick list under its own key. Because the keys are fixed, a
            // later open replaces what an earlier one stored.
            if (!ListUtils.isEmpty(unKickList)) {
                EasyDataStore.putData(context!!, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickList))
                bundle.putString("INTENT_EXTRA_LIST","CONTACT_UNKICK_USER_KEY")
            }
            if (!TextUtils.isEmpty(title)) {
                bundle.putString("INTENT_PAGE_TITLE", title)
            }
            // These flags are written whether true or false, so each key is always present.
            // disableMine is stored under CONTACT_ENABLE_MINE.
            bundle.putBoolean("CONTACT_AT_ALL", isAtAll)
            bundle.putBoolean("CONTACT_HAS_AT_ALL", hasAtAll)
            bundle.putBoolean("CONTACT_ENABLE_MINE", disableMine)
            bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasAtAllNoCheckBox)
            if (!TextUtils.isEmpty(tagId)) {
                bundle.putString("id", tagId)
            }
            // -1 marks an unset index. An index of 0 is written as REQUEST_VIEW_INDEX 0, while the
            // default -1 leaves the key absent.
            if (requestViewIndex > -1) {
                bundle.putInt("REQUEST_VIEW_INDEX", requestViewIndex)
            }
            //额外数据
            bundle.putInt("CONTACT_TAG_FROZEN", frozen)
            //店铺 id 列表
            if (!ListUtils.isEmpty(shopIds)) {
                // shopIds defaults to an empty list, so the key is written only for a real list;
                // for example, [3, 7] becomes the string "[3,7]". A null list is skipped too.
                bundle.putString("shop_list", JSON.toJSONString(shopIds))
            }
            // isPrivilegeUsers defaults to false, not null, so by default both keys are written:
            // false and shop id -1. Only an explicit null leaves them out.
            if (null != isPrivilegeUsers) {
                bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", isPrivilegeUsers)
                bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
            }
            bundle.putBoolean("CONTACT_TAG_FORBID_SWITCH", isForbidSwitch)
            // A null isNeedShowRecent leaves the key out; the default true writes it.
            if (null != isNeedShowRecent) {
                bundle.putBoolean("CONTACT_TAG_SHOW_RECENT", isNeedShowRecent)
            }
            bundle.putBoolean("CONTACT_TAG_SHOW_CHANNEL", isNeedChannelShow)
            bundle.putBoolean("CONTACT_TAG_SELECT_ALL", isSelectAll)
            // forwardType goes out under CONTACT_TAG_USER_TYPE, 0 unless given.
            bundle.putInt("CONTACT_TAG_USER_TYPE", forwardType)

            bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", superOperation)
            // navigation() gets no caller context here. Android requires FLAG_ACTIVITY_NEW_TASK to
            // start an activity from a context that is not an Activity, so the start doesn't
            // depend on an Activity being the starter.
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                    .with(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }


        /**
         * Builds the same bundle as the full openContact. The difference is the start:
         * ContactV2Activity is started for a result with request code 201 from the given Activity,
         * so that Activity receives any result the screen sets. The callback field is set as well.
         */
        fun openContactFlutter(context: Context?, type: String?, tagModel: String?, tagId: String?, isAtAll: Boolean,
                        hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                        selectList: List<User>?, unKickList: List<User>?, title: String?, frozen: Int,
                        callback: OnContactResultCallback?, isPrivilegeUsers: Boolean? = false, shopId: Int = -1,
                        isForbidSwitch: Boolean = false, isNeedShowRecent: Boolean?=true, shopIds: MutableList<Int>? = mutableListOf(),
                        isNeedChannelShow: Boolean = true, isSelectAll: Boolean = false, forwardType: Int = 0, superOperation: Boolean = false,
                        limitSelectNum: Int = -1) {
            this.callback = callback
            val bundle = Bundle()
            bundle.putInt("CONTACT_LIMITSELECTNUM", limitSelectNum)
            bundle.putString("INTENT_USER_MODEL", type)
            if (!TextUtils.isEmpty(tagModel)) {
                bundle.putString("INTENT_USER_TAG_MODEL", tagModel)
            }
            // As in the full builder, a non-empty list with a null context fails at context!!
            // before the Activity cast below is reached.
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(context!!,"CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectList))
                bundle.putString("list","CONTACT_SELECT_USER_KEY")
            }
            if (!ListUtils.isEmpty(unKickList)) {
                EasyDataStore.putData(context!!, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickList))
                bundle.putString("INTENT_EXTRA_LIST","CONTACT_UNKICK_USER_KEY")
            }
            if (!TextUtils.isEmpty(title)) {
                bundle.putString("INTENT_PAGE_TITLE", title)
            }
            bundle.putBoolean("CONTACT_AT_ALL", isAtAll)
            bundle.putBoolean("CONTACT_HAS_AT_ALL", hasAtAll)
            bundle.putBoolean("CONTACT_ENABLE_MINE", disableMine)
            bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasAtAllNoCheckBox)
            if (!TextUtils.isEmpty(tagId)) {
                bundle.putString("id", tagId)
            }
            if (requestViewIndex > -1) {
                bundle.putInt("REQUEST_VIEW_INDEX", requestViewIndex)
            }
            //额外数据
            bundle.putInt("CONTACT_TAG_FROZEN", frozen)
            //店铺 id 列表
            if (!ListUtils.isEmpty(shopIds)) {
                bundle.putString("shop_list", JSON.toJSONString(shopIds))
            }
            if (null != isPrivilegeUsers) {
                bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", isPrivilegeUsers)
                bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
            }
            bundle.putBoolean("CONTACT_TAG_FORBID_SWITCH", isForbidSwitch)
            if (null != isNeedShowRecent) {
                bundle.putBoolean("CONTACT_TAG_SHOW_RECENT", isNeedShowRecent)
            }
            bundle.putBoolean("CONTACT_TAG_SHOW_CHANNEL", isNeedChannelShow)
            bundle.putBoolean("CONTACT_TAG_SELECT_ALL", isSelectAll)
            bundle.putInt("CONTACT_TAG_USER_TYPE", forwardType)

            bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION", superOperation)
            // The cast needs an Activity: a null context, or an application or service context,
            // makes it throw before navigation. No FLAG_ACTIVITY_NEW_TASK is added, because
            // Android delivers an immediate cancel result when a start for a result uses that
            // flag.
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                    .with(bundle)
                    .navigation(context as Activity,201);
        }

        fun openContact(context: Context?, type: String?, tagModel: String?, tagId: String?, isAtAll: Boolean,
                        hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                        selectList: List<User>?, unKickList: List<User>?, title: String?, shopIds: List<Int>,
                        callback: OnContactResultCallback?) {
            this.callback = callback
            val bundle = Bundle()
            bundle.putString("INTENT_USER_MODEL", type)
            if (!TextUtils.isEmpty(tagModel)) {
                bundle.putString("INTENT_USER_TAG_MODEL", tagModel)
            }
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(context!!,"CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectList))
                bundle.putString("list","CONTACT_SELECT_USER_KEY")
            }
            if (!ListUtils.isEmpty(unKickList)) {
                EasyDataStore.putData(context!!, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickList))
                bundle.putString("INTENT_EXTRA_LIST","CONTACT_UNKICK_USER_KEY")
            }
            if (!TextUtils.isEmpty(title)) {
                bundle.putString("INTENT_PAGE_TITLE", title)
            }
            bundle.putBoolean("CONTACT_AT_ALL", isAtAll)
            bundle.putBoolean("CONTACT_HAS_AT_ALL", hasAtAll)
            bundle.putBoolean("CONTACT_ENABLE_MINE", disableMine)
            bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasAtAllNoCheckBox)
            if (!TextUtils.isEmpty(tagId)) {
                bundle.putString("id", tagId)
            }
            if (requestViewIndex > -1) {
                bundle.putInt("REQUEST_VIEW_INDEX", requestViewIndex)
            }
            //店铺 id 列表
            bundle.putString("shop_list", JSON.toJSONString(shopIds))
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                    .with(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }

        /**
         * Writes the uncancel list beside the usual lists, stored under CRUISE_UNCANCEL_LIST and
         * referenced by INTENT_UNCANCEL_LIST. This builder writes no title, limit or frozen value.
         */
        @JvmStatic
        fun openContact(context: Context?, type: String?, tagModel: String?, tagId: String?, isAtAll: Boolean,
                        hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                        selectList: List<User>?, unKickList: List<User>?, isNeedAuthority: Boolean,
                        unCancelList: List<User>?, callback: OnContactResultCallback?) {
            this.callback = callback
            val bundle = Bundle()
            bundle.putString("INTENT_USER_MODEL", type)
            if (!TextUtils.isEmpty(tagModel)) {
                bundle.putString("INTENT_USER_TAG_MODEL", tagModel)
            }
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(context!!,"CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectList))
                bundle.putString("list","CONTACT_SELECT_USER_KEY")
            }
            if (!ListUtils.isEmpty(unKickList)) {
                EasyDataStore.putData(context!!, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickList))
                bundle.putString("INTENT_EXTRA_LIST","CONTACT_UNKICK_USER_KEY")
            }
            bundle.putBoolean("CONTACT_AT_ALL", isAtAll)
            bundle.putBoolean("CONTACT_HAS_AT_ALL", hasAtAll)
            bundle.putBoolean("CONTACT_ENABLE_MINE", disableMine)
            bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasAtAllNoCheckBox)
            if (!TextUtils.isEmpty(tagId)) {
                bundle.putString("id", tagId)
            }
            if (requestViewIndex > -1) {
                bundle.putInt("REQUEST_VIEW_INDEX", requestViewIndex)
            }
            // The last of three EasyDataStore writes that need a non-null context; each runs only
            // for a non-empty list.
            if (!ListUtils.isEmpty(unCancelList)) {
                EasyDataStore.putData(context!!,"CRUISE_UNCANCEL_LIST", JSON.toJSONString(unCancelList))
                bundle.putString("INTENT_UNCANCEL_LIST","CRUISE_UNCANCEL_LIST")
            }
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                    .with(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }

        /**
         * Service picker with the user model fixed to CONTACT_SERVICE. context is non-null here,
         * so the EasyDataStore writes need no !!.
         */
        @JvmStatic
        fun openServiceContact(context: Context, tagModel: String?, tagId: String?, isAtAll: Boolean,
                               hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                               selectList: List<User>?, unKickList: List<User>?, showList: List<User>?,
                               title: String, limitSelectNum: Int, isFromCruiseCope: Boolean,
                               unCancelList: List<User>?, callback: OnContactResultCallback) {
            this.callback = callback
            val bundle = Bundle()
            bundle.putString("INTENT_USER_MODEL", "CONTACT_SERVICE")
            if (!TextUtils.isEmpty(tagModel)) {
                bundle.putString("INTENT_USER_TAG_MODEL", tagModel)
            }
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(context,"CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectList))
                bundle.putString("list","CONTACT_SELECT_USER_KEY")
            }
            if (!ListUtils.isEmpty(unKickList)) {
                EasyDataStore.putData(context, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickList))
                bundle.putString("INTENT_EXTRA_LIST","CONTACT_UNKICK_USER_KEY")
            }
            // The show list is stored only when non-empty. Otherwise INTENT_SERVICE_LIST is left
            // out, and whatever an earlier call saved under CONTACT_SELECT_SERVICE_KEY stays in
            // the store.
            if (!ListUtils.isEmpty(showList)) {
                EasyDataStore.putData(context, "CONTACT_SELECT_SERVICE_KEY", JSON.toJSONString(showList))
                bundle.putString("INTENT_SERVICE_LIST","CONTACT_SELECT_SERVICE_KEY")
            }
            bundle.putBoolean("CONTACT_AT_ALL", isAtAll)
            bundle.putBoolean("CONTACT_HAS_AT_ALL", hasAtAll)
            bundle.putBoolean("CONTACT_ENABLE_MINE", disableMine)
            bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasAtAllNoCheckBox)
            if (!TextUtils.isEmpty(tagId)) {
                bundle.putString("id", tagId)
            }
            if (requestViewIndex > -1) {
                bundle.putInt("REQUEST_VIEW_INDEX", requestViewIndex)
            }
            if (!StringUtils.isEmpty(title)) {
                bundle.putString("INTENT_PAGE_TITLE", title)
            }
            // The limit and CRUISE_COPE are always written. The shorter overloads without an
            // isFromCruiseCope parameter pass false.
            bundle.putInt("CONTACT_LIMITSELECTNUM", limitSelectNum)
            bundle.putBoolean("CRUISE_COPE", isFromCruiseCope)
            if (!ListUtils.isEmpty(unCancelList)) {
                EasyDataStore.putData(context,"CRUISE_UNCANCEL_LIST", JSON.toJSONString(unCancelList))
                bundle.putString("INTENT_UNCANCEL_LIST","CRUISE_UNCANCEL_LIST")
            }
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                    .with(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }

        /**
         * 服务联系人
         *
         * @param limitSelectNum 最多可选的人数
         */
        fun openServiceContact(context: Context, type: String?, tagModel: String?, tagId: String?, isAtAll: Boolean,
                               hasAtAll: Boolean, disableMine: Boolean, hasAtAllNoCheckBox: Boolean, requestViewIndex: Int,
                               selectList: List<User>?, unKickList: List<User>?, showList: List<User>?, title: String, limitSelectNum: Int, isFromCruiseCope: Boolean,
                               unCancelList: List<User>?, callback: OnContactResultCallback, isPrivilegeUsers: Boolean? = false, shopId: Int = -1, isForbidSwitch: Boolean = false, isNeedChannelShow: Boolean = true) {
            // Full service builder. Unlike the other builders, it writes the model only when type
            // is non-null. The privilege pair follows the same null-versus-false rule as the full
            // openContact. It has defaults but neither @JvmStatic nor @JvmOverloads, so Java must
            // pass every parameter through ContactManager.Companion.
            this.callback = callback
            val bundle = Bundle()
            if (type != null) {
                bundle.putString("INTENT_USER_MODEL", type)
            }
            if (null != isPrivilegeUsers) {
                bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", isPrivilegeUsers)
                bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
            }
            if (!TextUtils.isEmpty(tagModel)) {
                bundle.putString("INTENT_USER_TAG_MODEL", tagModel)
            }
            if (!ListUtils.isEmpty(selectList)) {
                EasyDataStore.putData(context,"CONTACT_SELECT_USER_KEY", JSON.toJSONString(selectList))
                bundle.putString("list","CONTACT_SELECT_USER_KEY")
            }
            if (!ListUtils.isEmpty(unKickList)) {
                EasyDataStore.putData(context, "CONTACT_UNKICK_USER_KEY", JSON.toJSONString(unKickList))
                bundle.putString("INTENT_EXTRA_LIST","CONTACT_UNKICK_USER_KEY")
            }
            // Both branches do the same writes, so the show list is stored and INTENT_SERVICE_LIST
            // is set whatever the list holds. An empty list is saved as "[]", replacing any
            // earlier service list under that key.
            if (!ListUtils.isEmpty(showList)) {
                EasyDataStore.putData(context, "CONTACT_SELECT_SERVICE_KEY", JSON.toJSONString(showList))
                bundle.putString("INTENT_SERVICE_LIST","CONTACT_SELECT_SERVICE_KEY")
            } else {
                EasyDataStore.putData(context, "CONTACT_SELECT_SERVICE_KEY", JSON.toJSONString(showList))
                bundle.putString("INTENT_SERVICE_LIST","CONTACT_SELECT_SERVICE_KEY")
            }

            bundle.putBoolean("CONTACT_AT_ALL", isAtAll)
            bundle.putBoolean("CONTACT_HAS_AT_ALL", hasAtAll)
            bundle.putBoolean("CONTACT_ENABLE_MINE", disableMine)
            bundle.putBoolean("WORK_CIRCLE_NO_CHECK_BOX", hasAtAllNoCheckBox)
            if (!TextUtils.isEmpty(tagId)) {
                bundle.putString("id", tagId)
            }
            if (requestViewIndex > -1) {
                bundle.putInt("REQUEST_VIEW_INDEX", requestViewIndex)
            }
            if (!StringUtils.isEmpty(title)) {
                bundle.putString("INTENT_PAGE_TITLE", title)
            }
            bundle.putInt("CONTACT_LIMITSELECTNUM", limitSelectNum)
            bundle.putBoolean("CRUISE_COPE", isFromCruiseCope)
            if (!ListUtils.isEmpty(unCancelList)) {
                EasyDataStore.putData(context,"CRUISE_UNCANCEL_LIST", JSON.toJSONString(unCancelList))
                bundle.putString("INTENT_UNCANCEL_LIST","CRUISE_UNCANCEL_LIST")
            }
            // No recent-list, select-all, forward-type or super-operation keys are written here,
            // so they are absent from the service bundle.
            bundle.putBoolean("CONTACT_TAG_FORBID_SWITCH", isForbidSwitch)

            bundle.putBoolean("CONTACT_TAG_SHOW_CHANNEL", isNeedChannelShow)
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                    .with(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }

        /**
         * CRM 联系人选择：选中列表与全部列表随 Bundle 传给 CrmContactActivity
         */
        @JvmStatic
        fun openCrmContact(context: Context?, type: String?, selectList: List<CrmTicketUserBean>?, allList: List<CrmTicketUserBean>?,
                           callback: OnContactResultCallback2?) {
            // Uses the separate callback2 field, so opening the CRM picker leaves the
            // ContactV2Activity callback in place, and the reverse holds too.
            this.callback2 = callback
            val bundle = Bundle()
            bundle.putString("INTENT_USER_MODEL", type)
            // The screen reads both lists back as ArrayList.
            if (!ListUtils.isEmpty(selectList)) {
                // Unlike the ContactV2Activity path, the lists travel inside the bundle itself.
                // The ArrayList copy gives putSerializable a Serializable container, and its
                // elements must also be Serializable when the bundle is written out.
                bundle.putSerializable("list", ArrayList(selectList!!))
            }
            if (!ListUtils.isEmpty(allList)) {
                bundle.putSerializable("INTENT_EXTRA_LIST", ArrayList(allList!!))
            }
            OvoRouter.build("/crm/CrmContactActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(bundle)
                    .navigation()
        }

        /**
         * 我自己的联系人选择
         */
        fun openContactSelf(context: Context?, type: String?, selectList: List<User>?, allList: List<User>?,
                      callback: OnContactResultCallback?) {
            // Shares the callback field with the ContactV2Activity openers, so it replaces any
            // callback one of them left behind.
            this.callback = callback
            val bundle = Bundle()
            bundle.putString("INTENT_USER_MODEL", type)
            if (!ListUtils.isEmpty(selectList)) {
                // The cast works only if the runtime list class is Serializable, as ArrayList is;
                // any other list type throws ClassCastException. openCrmContact avoids this by
                // copying into an ArrayList first.
                bundle.putSerializable("list", selectList as Serializable?)
            }
            if (!ListUtils.isEmpty(allList)) {
                bundle.putSerializable("INTENT_EXTRA_LIST", allList as Serializable?)
            }
            // Routes to ContactSelfActivity with the lists themselves under "list" and
            // INTENT_EXTRA_LIST. ContactV2Activity gets only storage key names under those same
            // keys.
            OvoRouter.build("/lib_contacts/ContactSelfActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(bundle)
                    .navigation()
        }
    }
    private var tagModel: String? = null
    private var requestViewIndex = 0
    private var tagId: String? = null
    private var type: String? = null
    private var selectList: List<User>? = null
    private var isAtAll = false
    private val hasAtAll = false
    private val disableMine = false
    private val unKickList: List<User>? = null

    private val isNeedAuthority = false

    private val hasAtAllNoCheckBox = false

}
