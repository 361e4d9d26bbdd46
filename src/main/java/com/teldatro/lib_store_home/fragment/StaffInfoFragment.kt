/*
 * Shows one department's manager card and member list. initViews hands the shared members list to
 * the adapter and starts getMembersByDepId, which reads the manager and members from the server.
 * getAbnormalCertificateByUsers then asks which of those users have abnormal certificates, sets a
 * flag on each User, and passes them to updateMembers, which fills the list and sets which views
 * are visible. A failed certificate request, an error status from it and a parse exception there
 * still reach updateMembers without flags, so the staff list does not depend on the certificate
 * service.
 */
package com.teldatro.lib_store_home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.ShopMemberAdapter
import com.teldatro.lib_store_home.databinding.FragmentStaffInfoBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * shopId is the department whose members are fetched and which gets new contacts; deptType 2 hides
 * the add-staff button; shopName and organizeId are only passed on to the add-contact screen.
 */
class StaffInfoFragment (
    private var shopId: Int,
    private var deptType: Int = 0,
    private var shopName: String = "",
    private var organizeId: Int = 0
) : BaseChangeFragment() {
    private var memberAdapter: ShopMemberAdapter? = null
    private var binding: FragmentStaffInfoBinding? = null
    private var storeManager: User? = null
    /**
     * The adapter holds this same list instance, so updateMembers changes it in place and notifies
     * the adapter instead of swapping in a new list.
     */
    private val members: MutableList<User> = ArrayList()

    /**
     * With this constructor shopId is 0, so initViews requests the members of department 0.
     */
    constructor() : this(0)

    /**
     * Three cases, checked in order: a manager with a non-blank showName shows the manager card;
     * otherwise an empty list shows the empty state; otherwise the member list is shown. Views are
     * reached through binding?, so a call with no view yet only changes the data.
     */
    fun updateMembers(manager: User?, list: List<User>?) {
        storeManager = manager
        members.clear()
        // A null list leaves members cleared, and the adapter is notified only inside this block.
        list?.let {
            members.addAll(it)
            memberAdapter?.notifyDataSetChanged()
        }
        if (!StringUtils.isBlank(storeManager?.showName)) {
            binding?.clManager?.visibility = View.VISIBLE
            binding?.tvManagerName?.text = storeManager?.showName?.trim()
            binding?.tvManagerDuties?.text = storeManager?.roleName
            // A blank number, or a masked one containing "*", cannot be dialled, so the call icon
            // is hidden for both.
            if (StringUtils.isBlank(storeManager?.mobilePhone) || storeManager?.mobilePhone?.contains("*") == true) {
                binding?.ivCall?.visibility = View.GONE
            } else {
                binding?.ivCall?.visibility = View.VISIBLE
            }
            // requireContext throws when the fragment is detached, and a response can arrive after
            // that, so this check comes first.
            if (context != null) {
                // The corner radius is 6dp turned into pixels for the current screen density.
                ImageLoader.loadRound(
                    requireContext(),
                    storeManager?.thumbUrl,
                    binding?.ivAvatar,
                    DensityUtil.dip2px(requireContext(), 6f),
                    R.drawable.ico_default_avatar2
                )
            }
            if (storeManager?.isHaveAbnormalCertificate == true) {
                binding?.llCertificateInfo?.visibility = View.VISIBLE
            } else {
                binding?.llCertificateInfo?.visibility = View.GONE
            }
            binding?.llDataNull?.visibility = View.GONE
        } else if (ListUtils.isEmpty(list)) {
            binding?.rvStoreMore?.visibility = View.GONE
            binding?.llDataNull?.visibility = View.VISIBLE
            // The empty state shows the add button only when deptType is not 2 and the user has
            // the USER_MANAGE_ADD_USER privilege.
            if (deptType == 2) {
                binding?.llAddStaffEmpty?.visibility = View.GONE
            } else {
                if (LoginUtils.isPrivileges("USER_MANAGE_ADD_USER")) {
                    binding?.llAddStaffEmpty?.visibility = View.VISIBLE
                } else {
                    binding?.llAddStaffEmpty?.visibility = View.GONE
                }
            }
        } else {
            binding?.llDataNull?.visibility = View.GONE
            binding?.rvStoreMore?.visibility = View.VISIBLE
        }
    }
    
    /**
     * -1 stands in for a layout id because onCreateView builds the view through view binding.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when rootView is null keeps the first binding, so a recreated view
        // returns the same views and data.
        if (rootView == null) {
            binding = FragmentStaffInfoBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    override fun addEvents() {
        binding?.clManager?.setOnClickListener{
            // Opening the manager's profile needs the USER_MANAGE_VIEW_USER privilege; the
            // manager's id is passed as contactUserId.
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                    .withInt("contactUserId", storeManager?.id!!)
                    .navigation()
            }
        }
        binding?.ivCall?.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed.
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + storeManager?.mobilePhone))
            requireActivity().startActivity(intent)
        }
        binding?.llAddStaffEmpty?.setOnClickListener {
            // The add-contact screen gets type 0 and this department's id as a string, so the new
            // person lands in this department.
            OvoRouter.build("/lib_contacts/ContactAddActivity")
                .withInt("type", 0)
                .withString("DEPT_ID", shopId.toString())
                .withString("deptName", shopName)
                .withInt("organizeId", organizeId)
                .navigation()
        }
    }

    override fun handlerMessage(message: Message) {

    }

    override fun initViews() {
        // The adapter is attached before the request starts, so updateMembers can notify it once
        // data arrives.
        memberAdapter = ShopMemberAdapter(
            context,
            R.layout.item_store_member,
            members
        )
        binding?.rvStoreMore?.layoutManager = LinearLayoutManager(activity)
        binding?.rvStoreMore?.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_radius_12)
        binding?.rvStoreMore?.adapter = memberAdapter
        getMembersByDepId(shopId)
    }

    fun getMembersByDepId(depId: Int) {
        val params = OkHttpRequestParams()
        // The department id goes as departmentId to the member-list endpoint.
        params.addBodyParameter("departmentId", depId)
        OkHttpRequest.get(
            "/teldatro-organize/departments/getDepartmentMemberList",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // When isError is true nothing is updated and the views stay as they were.
                    if (!JSONObject(result).optBoolean("isError")) {
                        // The data object holds the manager as one JSON object and the members as
                        // a JSON array, each read as a string and parsed by Gson.
                        val s = JSONObject(result).optString("data")
                        val managerStr: String = JSONObject(s).optString("manager")
                        val memberStr: String = JSONObject(s).optString("members")
                        val user: User? = GsonUtils.fromJson(
                            managerStr,
                            User::class.java
                        )
                        val members: List<User>? = GsonUtils.fromJson(
                            memberStr,
                            object : TypeToken<List<User?>?>() {}.type
                        )
                        // With no manager and no members, the certificate request is skipped and
                        // updateMembers goes straight to the empty state.
                        if (user == null && ListUtils.isEmpty(members)) {
                            updateMembers(null, null)
                            return
                        }
                        getAbnormalCertificateByUsers(user, members)
                    }
                }
            })
    }

    /**
     * 获取异常证件列表
     */
    fun getAbnormalCertificateByUsers(
        manager: User?,
        memberList: List<User>?,
    ) {
        // The body is a JSON array with one entry per user, carrying the cached user's groupId,
        // the userId and the roleIds.
        val params = OkHttpRequestParams()
        val array = JSONArray()
        if (manager != null) {
            val inner1 = com.alibaba.fastjson.JSONObject()
            inner1["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
            inner1["userId"] = manager.id
            // The manager's entry is sent with roleIds null, unlike member entries.
            inner1["roleIds"] = null
            array.add(inner1)
        }
        if (!ListUtils.isEmpty(memberList)) {
            for (user in memberList!!) {

                // A member's comma-separated roleIds are split into a list, e.g. "3,7" becomes
                // ["3","7"]; null roleIds gives an empty list.
                var roleIds: List<String?> = listOf()

                user.roleIds?.let {
                    roleIds = it.split(",")
                }

                val inner = com.alibaba.fastjson.JSONObject()
                inner["groupId"] = LoginUtils.getCachedUser()?.groupId?.toInt()
                inner["userId"] = user.id
                inner["roleIds"] = roleIds
                array.add(inner)
            }
        }

        params.applicationJsonArray(array)

        CertificateApi.getInstance().getAbnormalCertificateByUsers(
            params,
            object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val infoJson = JSONObject(data).optString("data")
                            if (!TextUtils.isEmpty(infoJson)) {
                                // The data maps a user id string to that user's certificate
                                // entries. For {"12":["x"]}, user 12 is flagged; a user with no
                                // key or an empty list gets false.
                                val userCertificateMap = com.alibaba.fastjson.JSONObject.parseObject(
                                    infoJson,
                                    MutableMap::class.java
                                ) as Map<String, List<String>>
                                if (memberList != null && memberList.isNotEmpty()) {
                                    for (user in memberList) {
                                        // Keys are strings, so the numeric id is turned into a
                                        // string before the lookup.
                                        val userId = user.id.toString()
                                        val list: List<String>? = if (userCertificateMap.containsKey(userId)) {
                                            userCertificateMap[userId]
                                        } else {
                                            null
                                        }
                                        user.isHaveAbnormalCertificate = list != null && list.isNotEmpty()
                                    }
                                }
                                manager?.let { user ->
                                    val userId = user.id.toString()
                                    val list: List<String>? = if (userCertificateMap.containsKey(userId)) {
                                        userCertificateMap[userId]
                                    } else {
                                        null
                                    }
                                    user.isHaveAbnormalCertificate = list != null && list.isNotEmpty()
                                }
                                updateMembers(manager, memberList)
                            } else {
                                // Empty data leaves every flag as parsed from the first request.
                                updateMembers(manager, memberList)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        updateMembers(manager, memberList)
                    }
                }

                // A failed request shows the users unflagged; the try keeps an exception from
                // updateMembers inside this callback.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        updateMembers(manager, memberList)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // An error status reported through onSuccessError also shows the users unflagged.
                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    updateMembers(manager, memberList)
                }
            })
    }

    /**
     * Resume and pause do nothing; the data loads once, from initViews.
     */
    override fun onRealResume() {

    }

    override fun onRealPause() {
    }

}
