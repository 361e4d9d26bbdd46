/*
 * Applies a user-info response to the UserInfoActivity header. It parses the body into
 * activity.info in the caller's coroutine context, then switches to Main to close the loading
 * dialog and fill in the avatar, name, status, role list and base-info fragment. It works out
 * whether a health certificate is needed from role ids and franchiseeType, and passes that flag to
 * getTemplateByGroupId only while the tabs are not yet initialised. Edit and freeze permissions
 * are copied onto the activity just before updateBottomOperateVisibility, which reads them.
 */
package com.teldatro.lib_contacts.ui

import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.MoreInfoBean
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * When isError is true, activity.info keeps its earlier value, so the UI below may redraw from a
 * previous response.
 */
suspend fun loadUserInfo(activity: UserInfoActivity, result: String) {
    if (!JSONObject(result).optBoolean("isError")) {
        val data = JSONObject(result).optString("data")
        activity.info =
            GsonUtils.fromJson(
                data,
                MoreInfoBean::class.java
            )
    }
    // All view changes run on Main, and closeDialog runs even when info is null.
    withContext(Dispatchers.Main){
        activity.closeDialog()
        if (activity.info != null) {

            ImageLoader.loadRound(activity,activity.info?.staffImageUrl,activity.mBinding.ivUserIco,8,R.drawable.ico_user_icon_default)
            activity.mBinding.tvShowName.text = activity.info?.showName
            activity.userName =activity?.info?.showName ?: ""
            // Only status 1 (expired) greys out and disables the name and status views; 0, 2 and
            // unknown values only set the text.
            when (activity.info?.validateStatus) {
                0 -> {
                    activity.mBinding.tvUserStatus.text =
                        activity.getString(R.string.normal)
                }

                1 -> {
                    activity.mBinding.tvUserStatus.text =
                        activity.getString(R.string.validate_status_expired)
                    activity.mBinding.tvShowName.isEnabled = false
                    activity.mBinding.tvUserStatus.isEnabled = false
                    activity.mBinding.tvUserStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFB2B2B2
                        )
                    )
                    activity.mBinding.tvUserStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FB2B2B2
                        )
                    )
                }

                2 -> {
                    activity.mBinding.tvUserStatus.text =
                        activity.getString(R.string.validate_status_expired_soon)
                }

                else -> {
                    activity.mBinding.tvUserStatus.text =
                        activity.getString(R.string.normal)
                }
            }

            var isHealthCertificate = false
            // Any role with id 3 or 4 sets the health-certificate flag, and role 1 hides clOperate
            // unless the viewer is an admin.
            if (!ListUtils.isEmpty(activity.info?.roleIds) &&activity.info?.roleIds != null ) {
                for (roleBean in activity.info!!.roleIds!!) {
                    // roles 3 and 4 require a health certificate
                    if (roleBean?.id == 3 || roleBean?.id == 4) {
                        isHealthCertificate = true
                    }
                    // role 1 hides the operations unless the current user is an admin
                    if (roleBean?.id == 1) {
                        if (!LoginUtils.isAdmin(activity)) {
                            activity.mBinding.clOperate.visibility = View.GONE
                        }
                    }
                }
            }
            if (activity.info !=null){
                // franchiseeType 1 also forces the flag, so a user with no roles and
                // franchiseeType 1 still gets true.
                if (activity.info?.franchiseeType ==1){
                        isHealthCertificate = true
                }
            }


            // Once the tabs exist, later loads skip this call and do not re-pick the template.
            if (!activity.isInitTab ){
                    activity.getTemplateByGroupId(isHealthCertificate)
            }


            // The role list is replaced only when roleNameList is non-null; otherwise the adapter
            // refreshes with the previous list.
            activity.info?.roleNameList?.let {
                activity.mRoleList = it
                }

                activity.mRoleAdapter?.refreshList(activity.mRoleList)
                activity.isFreeze = activity.info?.isFrozen == 1
                // This runs after the validity branch, so a frozen user's status text and colours
                // override even the expired styling.
                if (activity.info!=null && activity.info?.isFrozen == 1) {
                    activity.mBinding.tvShowName.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_7F7F7F
                        )

                    )
                    activity.mBinding.tvUserStatus.text =
                        activity.getString(R.string.freeze_user)
                    activity.mBinding.tvUserStatus.setTextColor(

                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFB2B2B2
                        )
                    )
                    activity.mBinding.tvUserStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FB2B2B2
                        )
                    )
                }


                activity.mUserBaseInfoFragment?.updateBaseInfo(activity.info)

                // A null canFreeze or canEdit counts as false.
                activity.isFreezeEdit =
                    activity.info?.canFreeze==true
                activity.isEdit = activity.info?.canEdit==true

                // Must come after the isFreeze, isFreezeEdit and isEdit assignments above.
                activity.updateBottomOperateVisibility()
        }

    }

}
