/*
 * Shows one user's basic profile (employee number, phone, leader, duty, join date, organization,
 * permission scope) and an expandable list of extra content items grouped by category, all taken
 * from a MoreInfoBean. Data enters through updateBaseInfo, which sets a LiveData in the inner
 * ObserveModel. The observer registered in initialize re-renders through showData, and fetchData
 * renders whatever value is current. Tapping the phone places a call once CALL_PHONE is granted.
 * Tapping the organization or permission field writes the related list as JSON to EasyDataStore
 * under "SecondListCache" and opens UserManageSecondListActivity. groupList is shared with the
 * adapter and is refilled in place.
 */
package com.teldatro.lib_contacts.ui.fragment

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserInfoVoAdapter
import com.teldatro.lib_contacts.data.SecondListData
import com.teldatro.lib_contacts.databinding.FragmentUserBaseInfoBinding
import com.teldatro.lib_contacts.ui.UserManageSecondListActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.workgroup.OrganizeInfo
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils

class UserBaseInfoFragment : BaseToolbarFragment() {
    private var mBinding: FragmentUserBaseInfoBinding? = null
    private var mAdapter: UserInfoVoAdapter? = null
    /**
     * Passed by reference to UserInfoVoAdapter in initialize, so it is cleared and refilled rather
     * than replaced; replacing it would leave the adapter on the old list.
     */
    private var groupList: MutableList<MoreInfoBean.MoreInfoGroupWrap> = mutableListOf()
    /**
     * Category name to item list; each list is the same object used as the group's childList, so
     * appending here also adds to the displayed group.
     */
    private var groupMap = mutableMapOf<String, MutableList<MoreInfoBean.MoreInfo>>()
    /**
     * Assigned in showData only when the user has more than one organization, and read by the
     * tvUserOrg click handler.
     */
    private var mOrganizeList: List<OrganizeInfo>? = null
    /**
     * Assigned in showData only when there is more than one permission entry, and read by the
     * tvUserShop click handler.
     */
    private var mDepartmentList: List<OrganizeInfo>? = null
    /**
     * Built with its constructor rather than a ViewModelProvider, so it belongs to this fragment
     * object and is not kept across fragment recreation.
     */
    private val observeModel: ObserveModel by lazy {
        ObserveModel()
    }

    override fun dealClickAction(v: View?) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Renders the current LiveData value; before any updateBaseInfo call the fields receive null
     * text.
     */
    override fun fetchData() {
        showData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later view access goes through this nullable binding with safe calls.
        mBinding = FragmentUserBaseInfoBinding.inflate(layoutInflater)

        return mBinding?.root
    }

    override fun initialize() {
        mAdapter = UserInfoVoAdapter(requireActivity(), groupList)
        val manager = LinearLayoutManager(requireContext())
        mBinding?.rvMoreInfo?.layoutManager = manager
        mBinding?.rvMoreInfo?.adapter = mAdapter
        mBinding?.tvUserPhone?.setOnClickListener {
            // Drops rapid repeat taps, using 600 as the interval passed to CommonUtils.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(mBinding?.tvUserPhone?.text)) {
                return@setOnClickListener
            }
            // A masked number contains "*" and cannot be dialed; showData also hides the call icon
            // in that case.
            if (mBinding?.tvUserPhone?.text?.contains("*") == true) {
                return@setOnClickListener
            }
            // showData may have shown the number as "+<code>-<number>"; removing dashes turns
            // "+44-7700900" into the dialable "+447700900".
            var telephone: String = mBinding?.tvUserPhone?.text.toString()
            if (telephone.contains("-")) {
                telephone = telephone.replace("-", "")
            }
            val finalTelephone: String = telephone
            // The call runs only from hasPermission; a denial does nothing.
            performCodeWithPermission(
                getString(R.string.access_call_album),
                object : BaseStatisticsFragment.PermissionCallback {
                    override fun hasPermission() {
                        DeviceUtils.callPhone(requireContext(), finalTelephone)
                    }

                    override fun noPermission() {
                    }

                }, Manifest.permission.CALL_PHONE
            )
        }
        mBinding?.tvUserOrg?.setOnClickListener {
            val list = mutableListOf<SecondListData>()
            mOrganizeList!!.forEach { org ->
                val secondListData = SecondListData()
                // The fastjson round trip makes a separate copy, so the prefixed originalId below
                // does not change the entry in the current info's organize list.
                secondListData.organize = JSON.parseObject(JSON.toJSONString(org), OrganizeInfo::class.java)
                // otype 0 gets "O_", anything else "S_": otype 0 with originalId "12" becomes
                // "O_12".
                secondListData.organize?.originalId = if (org?.otype == 0) {
                    "O_" + org?.originalId
                } else {
                    "S_" + org?.originalId
                }
                list?.add(secondListData)
            }
            // The second list screen reads its entries from this cache
            EasyDataStore.putData(
                requireContext(),
                "SecondListCache",
                JSON.toJSONString(list)
            )
            val bundle = Bundle()
            // INTENT_TYPE 1 marks an organization list; the permission handler sends 2.
            bundle.putString("USER_NAME", observeModel.info.value?.showName)
            bundle.putInt("INTENT_TYPE", 1)
            bundle.putBoolean("boolean", false)
            val intent = Intent(
                requireActivity(),
                UserManageSecondListActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
        mBinding?.tvUserShop?.setOnClickListener {
            val list = mutableListOf<SecondListData>()
            mDepartmentList!!.forEach { org ->
                val secondListData = SecondListData()
                // Not copied, so the prefixed originalId is written onto the object in the current
                // info's organizePermission list; it is built from id, so repeated taps give the
                // same string.
                secondListData.department = org
                secondListData.department?.originalId = if (org?.otype == 0) {
                    "O_" + org?.id
                } else {
                    "S_" + org?.id
                }
                list?.add(secondListData)
            }
            EasyDataStore.putData(
                requireContext(),
                "SecondListCache",
                JSON.toJSONString(list)
            )
            val bundle = Bundle()
            bundle.putString("USER_NAME", observeModel.info.value?.showName)
            bundle.putInt("INTENT_TYPE", 2)
            bundle.putBoolean("boolean", false)
            val intent = Intent(
                requireActivity(),
                UserManageSecondListActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The fragment is the lifecycle owner, so each new value re-renders while the fragment is
        // started, and the observer is removed when it is destroyed.
        observeModel.info.observe(this) {
            showData()
        }
    }

    /**
     * A null argument is ignored and the previous info stays shown. Setting value through LiveData
     * must be done on the main thread.
     */
    fun updateBaseInfo(info: MoreInfoBean?) {
        info?.let {
            observeModel.info.value = info
        }
    }

    private fun showData() {
        mBinding?.tvUserEmployee?.text = observeModel.info.value?.employeeNumber
        // INVISIBLE keeps the phone field's layout space, while the call icon is removed entirely.
        if (StringUtils.isBlank(observeModel.info.value?.mobilePhone)) {
            mBinding?.tvUserPhone?.visibility = View.INVISIBLE
            mBinding?.ivCall?.visibility = View.GONE
        } else {
            mBinding?.tvUserPhone?.visibility = View.VISIBLE
            if (observeModel.info.value?.mobilePhone?.contains("*") == true) {
                mBinding?.ivCall?.visibility = View.GONE
            } else {
                mBinding?.ivCall?.visibility = View.VISIBLE
            }

        }

        // Code 86 or no code shows the bare number; otherwise it is prefixed, e.g. code 44 with
        // "7700900" shows "+44-7700900".
        if (observeModel.info.value?.nationalCode != null) {
            if (observeModel.info.value?.nationalCode == 86) {
                mBinding?.tvUserPhone?.text = observeModel.info.value?.mobilePhone
            } else {
                mBinding?.tvUserPhone?.text = "+" + observeModel.info.value?.nationalCode + "-" +
                        observeModel.info.value?.mobilePhone
            }
        } else {
            mBinding?.tvUserPhone?.text = observeModel.info.value?.mobilePhone
        }


        mBinding?.tvUserLeader?.text = observeModel.info.value?.leader
        mBinding?.tvDuty?.text = observeModel.info.value?.dutiesName ?: "--"
        // Only type 1 changes the title; other values leave whatever title the view already has.
        if (observeModel.info.value?.franchiseeType != null && observeModel.info.value?.franchiseeType == 1) {
            mBinding?.tvJoinDateTitle?.text = getString(R.string.join_date_franchisee)
        }
        // Reformatted to year-month-day; with no time, the previous text stays.
        observeModel.info.value?.franchiseeTime?.let {
            mBinding?.tvJoinDate?.text = DateChangeUtils.StringToString(
                it,
                DateChangeUtils.DateStyle.YYYY_MM_DD
            )
        }
        // The first organization is shown; the arrow and clickability are added only when there is
        // more than one, which is also the only case where mOrganizeList is set.
        if (!ListUtils.isEmpty(observeModel.info.value?.organize)) {
            mBinding?.tvUserOrg?.text = observeModel.info.value?.organize?.get(0)?.organizeName
            mBinding?.tvUserOrgPath?.text = observeModel.info.value?.organize?.get(0)?.organizePath
            if (observeModel.info.value?.organize!!.size > 1) {
                mOrganizeList = observeModel.info.value?.organize
                var drawableRight: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right)
                if (drawableRight != null) {
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first.
                    drawableRight.setBounds(
                        0, 0, drawableRight.minimumWidth,
                        drawableRight.minimumHeight
                    )
                }
                mBinding?.tvUserOrg?.setCompoundDrawables(null, null, drawableRight, null)
                mBinding?.tvUserOrg?.isClickable = true
            } else {
                mBinding?.tvUserOrg?.isClickable = false
            }
        } else {
            mBinding?.tvUserOrg?.isClickable = false
        }
        // Same rule as organizations: show the first entry, and add the arrow and mDepartmentList
        // only when there are more than one.
        if (!ListUtils.isEmpty(observeModel.info.value?.organizePermission)) {
            mBinding?.tvUserShop?.text =
                observeModel.info.value?.organizePermission?.get(0)?.name
            if (observeModel.info.value?.organizePermission!!.size > 1) {
                mDepartmentList = observeModel.info.value?.organizePermission
                var drawableRight: Drawable? =
                    ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right)
                if (drawableRight != null) {
                    drawableRight.setBounds(
                        0, 0, drawableRight.minimumWidth,
                        drawableRight.minimumHeight
                    )
                }
                mBinding?.tvUserShop?.setCompoundDrawables(null, null, drawableRight, null)
            } else {
                mBinding?.tvUserShop?.isClickable = false
            }
        } else {
            // With no permission entries, a first role id of 1 shows the all-organizations text.
            if (observeModel.info.value?.roleIds?.firstOrNull()?.id == 1) {
                mBinding?.tvUserShop?.text = getString(R.string.all_org_power)
            }
            mBinding?.tvUserShop?.isClickable = false
        }
        observeModel.info.value?.contentVoList?.let {
            getContentVoListData(it.toMutableList())
        }

    }

    /**
     * Rebuilds the groups in first-seen order of category. Each item without a category becomes
     * its own untitled group. Categories [A, B, A, none] give groups A with two items, B with one
     * and an untitled one with one.
     */
    private fun getContentVoListData(infoArray: MutableList<MoreInfoBean>) {
        groupList.clear()
        groupMap.clear()
        if (!ListUtils.isEmpty(infoArray)) infoArray.forEach { bean ->
            if (bean.categoryName != null) {
                // Used only when the category already has a list; the first item of a category is
                // added as a separately built equal object below.
                val info = MoreInfoBean.MoreInfo(
                    bean.id,
                    bean.configureId,
                    bean.groupId,
                    bean.configureName,
                    bean.content,
                    bean.fieldType,
                    bean.isMultipleSelected,
                    bean.userContent
                )
                if (groupMap[bean.categoryName] == null) {
                    val list = mutableListOf<MoreInfoBean.MoreInfo>()
                    list.add(
                        MoreInfoBean.MoreInfo(
                            bean.id,
                            bean.configureId,
                            bean.groupId,
                            bean.configureName,
                            bean.content,
                            bean.fieldType,
                            bean.isMultipleSelected,
                            bean.userContent
                        )
                    )
                    groupMap[bean.categoryName!!] = list
                } else {
                    groupMap[bean.categoryName]?.add(info)
                }
                if (!ListUtils.isEmpty(groupList)) {
                    var matched = false
                    for (item in groupList) {
                        if (item.title == bean.categoryName) {
                            // Reassigns the same list from groupMap, which already holds the
                            // appended item.
                            item.group.childList = groupMap[bean.categoryName]
                            matched = true
                            break
                        }
                    }
                    if (!matched) {
                        groupList.add(
                            MoreInfoBean.MoreInfoGroupWrap(
                                MoreInfoBean.MoreInfoGroup(
                                    bean.categoryName,
                                    groupMap[bean.categoryName]
                                )
                            )
                        )
                    }
                } else {
                    groupList.add(
                        MoreInfoBean.MoreInfoGroupWrap(
                            MoreInfoBean.MoreInfoGroup(
                                bean.categoryName,
                                groupMap[bean.categoryName]
                            )
                        )
                    )
                }
            } else {
                val list = mutableListOf<MoreInfoBean.MoreInfo>()
                list.add(
                    MoreInfoBean.MoreInfo(
                        bean.id,
                        bean.configureId,
                        bean.groupId,
                        bean.configureName,
                        bean.content,
                        bean.fieldType,
                        bean.isMultipleSelected,
                        bean.userContent
                    )
                )
                groupList.add(MoreInfoBean.MoreInfoGroupWrap(MoreInfoBean.MoreInfoGroup("", list)))
            }
            // Runs inside the loop, so the adapter is reinitialized, refreshed and fully expanded
            // once per item, ending with all groups expanded.
            if (!ListUtils.isEmpty(groupList)) {
                mAdapter?.initExpandHelper(groupList)
                mAdapter?.notifyDataSetChanged()
                if (!ListUtils.isEmpty(mAdapter?.groups)) {
                    for (i in mAdapter?.groups!!) {
                        mAdapter?.expandGroup(i)
                    }
                }
            }
        }
    }

    /**
     * Holds only the nullable info LiveData that drives every re-render.
     */
    class ObserveModel : ViewModel() {
        var info: MutableLiveData<MoreInfoBean?> = MutableLiveData<MoreInfoBean?>()
    }
}
