/*
 * Sorts a membership record by its blacklist flag and regType code. It either fires callbacks on a
 * caller-supplied MemberDistinguishCallback or opens one of four ARouter detail screens with the
 * record packed in a Bundle. memberDistinguish always calls defaultInit first, may then call
 * isBlackList, and finally calls exactly one type callback or failure. The two detail launchers
 * build the same Bundle and map regType to routes the same way: one starts the screen plainly and
 * the other starts it for a result. Employee codes 2 and 4 share one screen.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.lib_common.R
import com.teldatro.model.membership.VipBo
import java.io.Serializable

object MemberUtils {

    /**
     * Receives the outcome of memberDistinguish, always with the same vipBo instance. Order is
     * defaultInit, then isBlackList if it applies, then exactly one type method or failure.
     */
    interface MemberDistinguishCallback {
        /**
         * 默认初始化
         */
        fun defaultInit(vipBo: VipBo)

        /**
         * 黑名单
         */
        fun isBlackList(vipBo: VipBo)

        /**
         * 散客
         */
        fun isNewCustomer(vipBo: VipBo)

        /**
         * 普通会员（注册）
         */
        fun isMember(vipBo: VipBo)

        /**
         * 本店员工
         */
        fun isEmployee(vipBo: VipBo)

        /**
         * 本店忠实用户
         */
        fun isRegularCustomer(vipBo: VipBo)

        /**
         * 本店忠实员工
         */
        fun isLikEmployee(vipBo: VipBo)

        /**
         * 获取会员类型失败
         */
        fun failure(vipBo: VipBo)
    }

    /**
     * 会员类型区分
     * @param callback 回调
     */
    fun memberDistinguish(context: Context, vipBo: VipBo, callback: MemberDistinguishCallback?) {
        // A null callback makes the whole call do nothing, including the name change on vipBo in
        // the failure case.
        if (null == callback) return
        // defaultInit runs before every other callback, so an implementation can set default state
        // here that later callbacks then override.
        callback.defaultInit(vipBo)

        //区分是否为黑名单
        val isBlackList = vipBo.isBlackList
        // The blacklist check is independent of regType: a record with isBlackList 1 and regType 1
        // gets isBlackList and then isMember.
        if (null != isBlackList && isBlackList == 1) {//黑名单
            callback.isBlackList(vipBo)
        }

        //区分会员类型
        val regType = vipBo.regType
        // Codes 0 to 4 each map to one callback; a null regType or any other value, such as 7,
        // falls to failure.
        if (null != regType && regType == 0) {
            //散客
            callback.isNewCustomer(vipBo)
        } else if (null != regType && regType == 1) {
            //普通会员
            callback.isMember(vipBo)
        } else if (null != regType && regType == 2) {
            //员工
            callback.isEmployee(vipBo)
        } else if (null != regType && regType == 3) {
            //本店忠实用户
            callback.isRegularCustomer(vipBo)
        } else if (null != regType && regType == 4) {
            //本店忠实员工
            callback.isLikEmployee(vipBo)
        } else {
            //非正常数据
            vipBo.name = context.getString(R.string.member_ship_member_ship_customer_error)
            // By the time failure runs, vipBo.name has already been overwritten with the error
            // string resource, so the caller's record no longer holds its original name.
            callback.failure(vipBo)
        }
    }

    /**
     * Lets Java callers use this as a static method; it takes the department from the record's own
     * depId and always asks for basic info to be shown.
     */
    @JvmStatic
    fun getMemberDetails(context: Context, vipBo: VipBo) {
        getMemberDetails(context, vipBo, vipBo.depId, true)
    }

    /**
     * 跳转会员详情
     * 散客 MemberShipNewCustomerActivity
     * 普卡 MemberShipMemberActivity
     * 本店忠实用户 MemberShipCustomerActivity
     * 员工 MemberShipEmployeeActivity
     */
    fun getMemberDetails(
        context: Context,
        vipBo: VipBo?,
        depId: Int?,
        isShowBasic: Boolean
    ) {
        // The target screens read these Bundle keys; the record is put in even when null, but
        // navigation only happens for a non-null record.
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", vipBo as Serializable?)
        // A depId that is null or -1 leaves the department key out of the Bundle entirely, so -1
        // behaves like no department.
        if (null != depId && depId != -1) {
            bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", depId)
        }
        bundle.putBoolean("MEMBER_DETAILS_IS_SHOW_BASIC", isShowBasic)
        if (null != vipBo) {
            //区分会员类型
            val regType = vipBo.regType
            // Codes 2 and 4 both open the employee screen; a null regType or an unknown code
            // matches no branch, so nothing opens and no toast is shown.
            if (null != regType && regType == 0) {
                //散客
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipNewCustomerActivity")
                    .with(bundle).navigation()
            } else if (null != regType && regType == 1) {
                //普通会员（注册）
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipMemberActivity")
                    .with(bundle).navigation()
            } else if (null != regType && (regType == 2 || regType == 4)) {
                //本店员工
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipEmployeeActivity")
                    .with(bundle).navigation()
            } else if (null != regType && regType == 3) {
                //本店忠实用户
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipCustomerActivity")
                    .with(bundle).navigation()
            }
        } else {
            // The toast appears only when the record itself is null.
            CommonUtils.showToast(context, context.getString(R.string.member_ship_details_info_no))
        }
    }

    /**
     * 跳转会员详情
     * 散客 MemberShipNewCustomerActivity
     * 普卡 MemberShipMemberActivity
     * 本店忠实用户 MemberShipCustomerActivity
     * 员工 MemberShipEmployeeActivity
     */
    fun getMemberDetailsForResult(context: Activity, vipBo: VipBo?, depId: Int?,
                                  isShowBasic: Boolean, requestCode: Int) {
        // Same Bundle and routing as getMemberDetails, but navigation(context, requestCode) starts
        // the screen for a result, so the calling Activity later receives that requestCode.
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", vipBo as Serializable?)
        if (null != depId && depId != -1) {
            bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", depId)
        }
        bundle.putBoolean("MEMBER_DETAILS_IS_SHOW_BASIC", isShowBasic)
        if (null != vipBo) {
            //区分会员类型
            val regType = vipBo.regType
            if (null != regType && regType == 0) {
                //散客
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipNewCustomerActivity")
                    .with(bundle).navigation(context, requestCode)
            } else if (null != regType && regType == 1) {
                //普通会员（注册）
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipMemberActivity")
                    .with(bundle).navigation(context, requestCode)
            } else if (null != regType && (regType == 2 || regType == 4)) {
                //本店员工
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipEmployeeActivity")
                    .with(bundle).navigation(context, requestCode)
            } else if (null != regType && regType == 3) {
                //本店忠实用户
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipCustomerActivity")
                    .with(bundle).navigation(context, requestCode)
            }
        } else {
            CommonUtils.showToast(context, context.getString(R.string.member_ship_details_info_no))
        }
    }
}
