/*
 * Fills the contact add screen from the user detail held in info, after closing the progress
 * dialog. It sets text, switch and enabled states on the binding views. It also seeds the
 * activity's selection state: the role, leader, organize, department and subordinate lists and id
 * collections. parseUserInfo calls it on the main dispatcher once info has been stored.
 */
package com.teldatro.lib_contacts.ui

import android.view.View

import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

internal fun ContactAddActivity.bindUserInfo() {
    closeDialog()
    // When info is null, only the dialog is closed and no view is touched.
    info?.let { info ->
        if (!StringUtils.isBlank(info.staffImageUrl)) {
            mBinding.ivNull.visibility = View.GONE
            ImageLoader.loadRound(this, info.staffImageUrl, mBinding.ivUserIco, 8, R.drawable.nopicture)
            mBinding.tvIcoTip.text = getString(R.string.change_user_ico)
        }

        // Strips "@" plus the suffix for display: with suffix corp, alice@corp shows alice, but a
        // name that contains corp without ending in @corp is shown unchanged.
        if (!StringUtils.isBlank(LoginUtils.getUserCodeSuffix(this)) &&
            info.userName?.contains(LoginUtils.getUserCodeSuffix(this)) ?: false) {
            mBinding.tvUserCode.setText(
                if (info != null && info.userName != null) {
                    info.userName?.removeSuffix("@" + LoginUtils.getUserCodeSuffix(this))
                } else null
            )
        } else {
            mBinding.tvUserCode.setText(info.userName)
        }
        mBinding.tvUserCode.isEnabled = false
        mBinding.tvShowName.setXEditTextContent(info.showName)
        mBinding.tvPassWord.setXEditTextContent("密码占位")
        // A null nationalCode keeps the current mCountryCode, so the prefix label shows the
        // earlier code.
        info.nationalCode?.let {
            mCountryCode = it.toString()
        }
        mBinding.tvChangeCountry.text = "+${mCountryCode}"
        mBinding.tvUserPhone.setXEditTextContent(info.mobilePhone)
        mBinding.tvEmail.setXEditTextContent(info.mail)
        // Only the value 1 turns the switch on; any other number turns it off, and null leaves it
        // untouched.
        info?.needSms?.let {
            mBinding.switchMsg.isChecked = it == 1
        }

        info?.isSynUserOrganize?.let {
            mBinding.switchContact.isChecked = it == 1
        }

        if (!ListUtils.isEmpty(info?.roleIds)) {
            mRoleList = info.roleIds!!.toMutableList()
            // Each name is followed by a comma, and the last comma is cut afterwards, so roles A
            // and B show as "A,B".
            var roles = ""
            for (item in info.roleIds!!) {
                roles += "${item.name},"
                // A role with id 1 hides the contact switch and locks organisation selection;
                // setting tvOrgSelect's text later does not re-enable it.
                if (item.id == 1) {
                    mBinding.switchContact.visibility = View.GONE
                    mBinding.tvOrgSelect.isEnabled = false
                }
            }
            mBinding.tvRoleSelect.text = roles.substring(0, roles.length - 1)
        }

        info?.franchiseeTime?.let {
            mBinding.tvJoinDate.text =
                DateChangeUtils.StringToString(it, DateChangeUtils.DateStyle.YYYY_MM_DD)
        }

        mBinding.tvEmployee.setXEditTextContent(info.employeeNumber)
        mBinding.tvLeaderSelect.text = info.leader
        // leaderId is set even without a leader name, but leaderUser is replaced only when a name
        // is present.
        leaderId = info.pId
        if (!StringUtils.isBlank(info.leader)) {
            val leaderItem =
                User()
            leaderItem.id = info.pId
            leaderItem.showName = info.leader
            leaderUser.clear()
            leaderUser.add(leaderItem)
        }

        mBinding.tvDuties.text = info.dutiesName

        if (!ListUtils.isEmpty(info.organize)) {
            // Entries are appended to mOrganizeList and orgIds2Contact without clearing either
            // first, and a null organizeId throws.
            info.organize?.let { mOrganizeList.addAll(it) }
            var orgs = ""
            for (orgInfo in info.organize!!) {
                orgs += "${orgInfo.organizeName},"
                orgIds2Contact.add(orgInfo.organizeId!!.toInt())
            }
            mBinding.tvContactSelect.text = orgs.substring(0, orgs.length - 1)
        }

        if (!ListUtils.isEmpty(info.departmentList)) {
            for (orgInfo in info.departmentList!!) {
                depIds2Dep.add(orgInfo.id!!.toInt())
            }
        }

        if (!ListUtils.isEmpty(info.organizePermission)) {
            var orgs = ""
            for (orgInfo in info.organizePermission!!) {
                orgs += "${orgInfo.name},"
                // orgIds2Dep records the id before the remapping below, and organizeId keeps that
                // same value.
                orgIds2Dep.add(orgInfo.id!!.toInt())
                orgInfo.organizeId = orgInfo.id
                // For otype 1, the id becomes the id of the department whose organizeId matches;
                // this throws when departmentList is null.
                if (orgInfo.otype != null && orgInfo.otype == 1) {
                    info.departmentList!!.find { it.organizeId == orgInfo.id }?.let {
                        orgInfo.id = it.id
                    }
                }
                // Example: id 5 with otype 0 gives O_5, while otype 1 remapped to department 12
                // gives S_12, as does a null otype.
                orgInfo.originalId = if (orgInfo.otype != null && orgInfo.otype == 0) "O_${orgInfo.id ?: ""}" else "S_${orgInfo.id ?: ""}"
                mDepartmentList.add(orgInfo)
            }
            mBinding.tvOrgSelect.text = orgs.substring(0, orgs.length - 1)
        } else {
            // An empty permission list is shown as access to all organisations.
            mBinding.tvOrgSelect.text = getString(R.string.all_org_power)
        }

        if (!ListUtils.isEmpty(info.childUsers)) {
            mSubList = info.childUsers!!.toMutableList()
            var users = ""
            info?.childUsers?.let {
                for (user in it) {
                    // Unlike the shown names, subId keeps its trailing comma and grows on each
                    // call: ids 3 and 4 add "3,4,".
                    subId += "${user.id},"
                    users += "${user.showName},"
                }
            }
            mBinding.tvSubordinateSelect.text = users.substring(0, users.length - 1)
        }
    }
}
