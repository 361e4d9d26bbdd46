/*
 * Shows one store's details: department card, status, business hours and managers. refreshData
 * sends four independent requests, and their callbacks may finish in any order. Each callback
 * reads a JSON envelope, skips the payload when isError is true, and writes into the nullable view
 * binding. The store id comes from the secondary constructor. initViews must run after
 * onCreateView has inflated the binding, because it attaches adapters before loading data and then
 * adds long-press copy handlers.
 */
package com.teldatro.lib_store_home.fragment

import android.Manifest
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.BusinessTimesShowAdapter
import com.teldatro.lib_store_home.adapter.MoreInfoAdapter
import com.teldatro.lib_store_home.databinding.FragmentBaseInfoBinding
import com.teldatro.lib_store_home.model.BusinessTimeMainModel
import com.teldatro.lib_store_home.ui.StoreHomeActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONObject

class StoreBaseInfoFragment() : BaseChangeFragment() {
    internal var binding: FragmentBaseInfoBinding? = null
    private var businessTimesAdapter: BusinessTimesShowAdapter? = null
    private var mAdapter: MoreInfoAdapter? = null
    /**
     * Display groups for the "more info" list, rebuilt from scratch on each setMoreInfo call and
     * handed directly to a new MoreInfoAdapter.
     */
    private val groupList: MutableList<MoreInfoBean.MoreInfoGroupWrap> = ArrayList()
    /**
     * Category name to its items; LinkedHashMap keeps categories in the order they first appear in
     * the response.
     */
    private val groupMap: MutableMap<String, MutableList<MoreInfoBean.MoreInfo>?> = LinkedHashMap()
    /**
     * Only the secondary constructor sets this; with the no-arg constructor it stays 0, and every
     * request in refreshData then sends 0.
     */
    private var depId: Int = 0

    constructor(depId: Int) : this() {
        this.depId = depId
    }


    /**
     * 设置门店状态详情
     */
    private fun setStatusInfo(shopStatus: ShopStatus?) {
        binding?.tvStoreId?.text = shopStatus?.id.toString()
        if (!StringUtils.isBlank(shopStatus?.tradingArea?.name)) {
            binding?.tvTradingAddress?.text = shopStatus?.tradingArea?.name
        }
        if (!StringUtils.isBlank(shopStatus?.validateDate)) {
            var sDate: String? = null
            try {
                // Turns an ISO-style value of the form yyyy-MM-ddTHH:mm:ss.000+00:00 into
                // yyyy-MM-dd HH:mm:ss before reformatting; if parsing throws, the raw server
                // string is shown unchanged.
                sDate = DateChangeUtils.StringToString(shopStatus?.validateDate?.replace("T", " ")?.replace(".000+00:00", ""), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
            } catch (e: Exception) {
                sDate = shopStatus?.validateDate
            }
            binding?.tvValidity?.text = sDate
        }
        if (shopStatus?.storeArea != null) {
            binding?.tvStoreArea?.text = shopStatus?.storeArea.toString()
        }
        binding?.tvEmail?.text = shopStatus?.email
        binding?.tvStoreStaffCount?.text = shopStatus?.salespersonNum
        if (shopStatus?.rental != null) {
            // A null rent shows "0"; otherwise trailing zeros are trimmed by deleteRedundancyZero.
            binding?.tvMonthRent?.text = StringUtils.deleteRedundancyZero(shopStatus.rental.toString())
        } else {
            binding?.tvMonthRent?.text = "0"
        }
        if (!StringUtils.isBlank(shopStatus?.openingDate)) {
            // Keeps only the text before the first space, so a "date time" value displays just its
            // date part.
            val tmp = shopStatus?.openingDate?.split(" ")
            binding?.tvOpeningDate?.text = tmp?.get(0)
        }
        // 闭店审核
        if (shopStatus != null && shopStatus.openStatus == 2) {
            binding?.divider5?.visibility = View.VISIBLE
            binding?.tvCloseDateTitle?.visibility = View.VISIBLE
            binding?.tvCloseDate?.visibility = View.VISIBLE
            // Replacing T first lets the split on a space also separate ISO-style values, so index
            // 0 is always the date part.
            if (shopStatus.closeTime.contains("T")) {
                shopStatus.closeTime = shopStatus.closeTime.replace("T", " ")
            }
            val closeTime = shopStatus.closeTime?.split(" ")
            binding?.tvCloseDate?.text = closeTime?.get(0)
        } else {
            binding?.divider5?.visibility = View.GONE
            binding?.tvCloseDateTitle?.visibility = View.GONE
            binding?.tvCloseDate?.visibility = View.GONE
        }
    }

    /**
     * 更新门店检查员和区域管理员
     */
    internal fun updateManagers(checkManagerList: List<CrmStoreUserInfo>?, areaManagerList: List<CrmStoreUserInfo>?) {
        // Names are joined with a full-width comma and the trailing one is cut off, e.g. A and B
        // give "A，B，" then "A，B"; an empty or null list clears the text.
        if (!ListUtils.isEmpty(checkManagerList)) {
            var storeInspector = ""
            for (manager in checkManagerList!!) {
                storeInspector += manager.name + "，"
            }
            binding?.tvStoreInspector?.text = storeInspector.substring(0, storeInspector.length - 1)
        } else {
            binding?.tvStoreInspector?.text = ""
        }
        if (!ListUtils.isEmpty(areaManagerList)) {
            var areaManager = ""
            for (manager in areaManagerList!!) {
                areaManager += manager.name + "，"
            }
            binding?.tvAreaManager?.text = areaManager.substring(0, areaManager.length - 1)
        } else {
            binding?.tvAreaManager?.text = ""
        }
    }

    /**
     * 更新基本信息
     */
    private fun updateBaseInfo(baseInfo: MoreInfoBean.StoreBaseInfo?) {
        binding?.tvStoreOrg?.text = baseInfo?.organizeName
        binding?.tvStoreOrgPath?.text = baseInfo?.organizePath
        // A blank phone hides the number but keeps its layout space. A number containing * is
        // treated as masked, so the call icon is hidden. The text is assigned either way.
        if (StringUtils.isBlank(baseInfo?.phone)) {
            binding?.tvStorePhone?.visibility = View.INVISIBLE
        } else {
            if (baseInfo?.phone!=null && baseInfo.phone!!.contains("*")) {
                binding?.ivCall?.visibility = View.GONE
            }
        }
        binding?.tvStorePhone?.text = baseInfo?.phone
        binding?.tvStoreLocation?.text = baseInfo?.locationName
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is inflated only once per fragment instance; later calls return the cached
        // rootView, so binding and rootView stay paired.
        if (rootView == null) {
            binding = FragmentBaseInfoBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
       return rootView
    }

    override fun addEvents() {
        // Clicks within 600 ms of the previous one are dropped. Masked numbers containing * are
        // ignored. The host activity is cast to StoreHomeActivity, so this fragment must live in
        // that activity. Dialling happens only after CALL_PHONE is granted, and a denial does
        // nothing.
        binding?.tvStorePhone?.setOnClickListener(View.OnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            val phone = binding?.tvStorePhone?.text
            if (!StringUtils.isEmpty(phone)) {
                if (binding?.tvStorePhone?.text?.contains("*") == true) return@OnClickListener
                (activity as StoreHomeActivity).performCodeWithPermission(
                    getString(R.string.access_call_album), object : BaseActivity.PermissionCallback {
                        override fun hasPermission() {
                            DeviceUtils.callPhone(requireActivity(), binding?.tvStorePhone?.text.toString())
                        }

                        override fun noPermission() {

                        }
                    }, Manifest.permission.CALL_PHONE)
            }
        })
    }

    override fun initViews() {
        val user = LoginUtils.getCachedUser()
        // For this one group id, the inspector and area manager rows get alternative title
        // strings; all other users keep the layout defaults.
        if (user?.groupId == "13953") {
            binding?.tvStoreInspectorTitle?.text = getString(R.string.crm_store_inspector_bwcj)
            binding?.tvAreaManagerTitle?.text = getString(R.string.crm_area_manager_bwcj)
        }
        businessTimesAdapter = BusinessTimesShowAdapter(requireActivity())
        binding?.rvBusinessTimes?.layoutManager = LinearLayoutManager(activity)
        binding?.rvBusinessTimes?.adapter = businessTimesAdapter
        binding?.rvStoreMore?.layoutManager = LinearLayoutManager(activity)
        // Adapters are attached before refreshData so the business-time callback has an adapter to
        // fill.
        refreshData()
        // The copy handlers are attached by walking the hierarchy once, so only TextViews already
        // present at that moment get them.
        setupCopyToClipboard()
    }
    private fun setupCopyToClipboard() {
        binding?.root?.let { view ->
            traverseViews(view) { view ->
                if (view is TextView) {
                    view.setOnLongClickListener {
                        copyTextToClipboard(view.text.toString())
                        true
                    }
                }
            }
        }
    }

    /**
     * Depth-first, pre-order: the action runs on a view before recursing into each child of a
     * ViewGroup in index order.
     */
    private fun traverseViews(view: View, action: (View) -> Unit) {
        action(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                traverseViews(view.getChildAt(i), action)
            }
        }
    }

    private fun copyTextToClipboard(text: String) {
        // Blank text is ignored entirely, so no empty copy and no toast.
        if (text.isBlank()) {
            return
        }
        ClipboardUtils.copyText(requireContext(), text)
        ToastUtil.showToast(requireContext(), getString(R.string.already_copy))
    }
    /**
     * Public so the host can reload; each call re-sends all four requests and each callback
     * overwrites only its own views.
     */
    fun refreshData() {
        getMoreInfoCard(depId)
        getShopStatus(this)
        getBusinessTime(depId)
        getManagerList(this, depId)
    }

    private fun getMoreInfoCard(depId: Int) {
        var params = OkHttpRequestParams()
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("showOrganizePath", true)
        // groupId may be null when no user is cached; it is passed through as-is.
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        OkHttpRequest.get("/teldatro-organize/userOrganize/getDepartmentCard", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // The envelope is parsed again for each field read. data carries the base-info
                // fields and a contentVoList string: fastjson parses the list and Gson maps the
                // whole data object onto StoreBaseInfo.
                if (!(JSONObject( result).optBoolean("isError"))) {
                    val data = JSONObject( result).optString("data")
                    val infoArray = JSONObject( data).optString("contentVoList")
                    var moreInfoList: List<MoreInfoBean> = ArrayList()
                    if (!StringUtils.isBlank(infoArray)) {
                        moreInfoList = JSON.parseArray(infoArray, MoreInfoBean::class.java)
                    }
                    val baseInfo = GsonUtils.fromJson<MoreInfoBean.StoreBaseInfo>(data, MoreInfoBean.StoreBaseInfo::class.java)
                    updateBaseInfo(baseInfo)

                    // An empty content list skips setMoreInfo, so groups from an earlier load stay
                    // on screen.
                    if (!ListUtils.isEmpty(moreInfoList)) {
                        setMoreInfo(moreInfoList)
                    }
                }
            }
        })
    }

    /**
     * Groups items by categoryName. Example: A:x, B:y, A:z and an uncategorized w give groupMap
     * A=[x,z], B=[y] and groupList [A, B, "" with w]. The list in groupMap is the same one a group
     * holds, so appending to it also updates that group.
     */
    private fun setMoreInfo(infoArray: List<MoreInfoBean>?) {
        groupList.clear()
        groupMap.clear()
        if (!ListUtils.isEmpty(infoArray)) {
            for (item in infoArray!!) {
                if (item.categoryName != null) {
                    val info = MoreInfoBean.MoreInfo(item.id, item.configureId,
                        item.groupId, item.configureName, item.content, item.fieldType,
                        item.isMultipleSelected, item.userContent)
                    // The first item of a category creates its list with a fresh MoreInfo equal to
                    // info; later items append info itself.
                    if (groupMap[item.categoryName] == null) {
                        val temList = ArrayList<MoreInfoBean.MoreInfo>()
                        temList.add(MoreInfoBean.MoreInfo(item.id,
                            item.configureId, item.groupId, item.configureName,
                            item.content, item.fieldType, item.isMultipleSelected,
                            item.userContent))
                        groupMap[item.categoryName!!] = temList
                    } else {
                        groupMap[item.categoryName]?.add(info)
                    }
                    if (groupList.isEmpty()) {
                        groupList.add(MoreInfoBean.MoreInfoGroupWrap(MoreInfoBean.MoreInfoGroup(item.categoryName,
                            groupMap[item.categoryName])))
                    } else {
                        // Linear search for a wrapper whose title equals the category; on a match
                        // its childList is re-pointed to the shared list, otherwise a new group is
                        // appended.
                        var isNewAdd = true
                        for (moreInfo in groupList) {
                            if (moreInfo.title == item.categoryName) {
                                moreInfo.group.childList = groupMap[item.categoryName]
                                isNewAdd = false
                                break
                            }
                        }
                        if (isNewAdd) {
                            groupList.add(MoreInfoBean.MoreInfoGroupWrap(MoreInfoBean.MoreInfoGroup(item.categoryName,
                                groupMap[item.categoryName])))
                        }
                    }
                } else {
                    // Each uncategorized item becomes its own group with an empty title, so two
                    // such items produce two separate groups.
                    val list = ArrayList<MoreInfoBean.MoreInfo>()
                    list.add(MoreInfoBean.MoreInfo(item.id, item.configureId,
                        item.groupId, item.configureName, item.content, item.fieldType,
                        item.isMultipleSelected, item.userContent))
                    groupList.add(MoreInfoBean.MoreInfoGroupWrap(MoreInfoBean.MoreInfoGroup("", list)))
                }
            }
        }
        if (!ListUtils.isEmpty(groupList)) {
            val activity = requireActivity()
            // A new adapter is built on every call instead of refreshing the old one.
            mAdapter = MoreInfoAdapter(activity, groupList)
            binding?.rvStoreMore?.adapter = mAdapter
            // Every group is expanded right away, so all items are visible without tapping.
            if (mAdapter?.groups != null) {
                for (i in mAdapter?.groups!!) {
                    mAdapter?.expandGroup(i)
                }
            }
        }
    }

    /**
     * 门店状态
     */
    private fun getShopStatus(context: HttpCycleContext) {
        StoreHomeApi.getInstance().getShopStatus(StoreHomeParamsSet.getShopStatus(context, depId.toString()), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // On isError the status views keep whatever they showed before; otherwise the data
                // object is mapped onto ShopStatus via Gson.
                if (!(JSONObject(  data).optBoolean("isError"))) {
                    val s = JSONObject( data).optString("data")
                    val status = GsonUtils.fromJson(s, ShopStatus::class.java)
                    setStatusInfo(status)
                }
            }
        })
    }

    /**
     * 获取门店营业时间段
     */
    private fun getBusinessTime(depId: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/teldatro-organize/businessTimes/getBusinessTimesList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!(JSONObject( result).optBoolean("isError"))) {
                    val data = JSONObject( result).optString("data")
                    // The TypeToken carries the List element type to Gson, which a plain class
                    // literal cannot do because of erasure.
                    val businessTimeList = GsonUtils.fromJson<List<BusinessTimeMainModel>>(data, object : TypeToken<List<BusinessTimeMainModel>>() {

                    }.type)
                    businessTimesAdapter?.refreshList(businessTimeList)
                } else {
                    // An error response empties the business-time list instead of leaving stale
                    // rows.
                    businessTimesAdapter?.refreshList(emptyList())
                }
            }
        })
    }

    /**
     * 获取门店检察员
     */
    private fun getManagerList(context: HttpCycleContext, deptId: Int) {
        CrmApi.getInstance().getManagerList(CrmParamSet.getStoreManagerList(context, deptId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // data is keyed by the department id as a string. Inside it, key "3" holds the
                    // inspector array and key "4" the area manager array; a missing key leaves
                    // that list empty, so its text is cleared.
                    val responseObject = JSON.parseObject(data)
                    if (!responseObject.getBoolean("isError")) {
                        val dataJson = responseObject.getJSONObject("data")
                        val depData = dataJson.getJSONObject(deptId.toString())
                        var checkManager: MutableList<CrmStoreUserInfo> = ArrayList()
                        var areaManager: List<CrmStoreUserInfo> = ArrayList()
                        if (depData.containsKey("3")) {
                            val checkManagerJson = depData.getString("3")
                            checkManager = JSON.parseArray(checkManagerJson, CrmStoreUserInfo::class.java)
                        }
                        if (depData.containsKey("4")) {
                            val areaManagerJson = depData.getString("4")
                            areaManager = JSON.parseArray(areaManagerJson, CrmStoreUserInfo::class.java)
                        }
                        updateManagers(checkManager, areaManager)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


    /**
     * Nothing happens on resume or pause; data loads only from initViews or an explicit
     * refreshData call.
     */
    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    /**
     * The view comes from the binding in onCreateView, so no layout resource id is returned here.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * No messages are handled; results arrive through the request callbacks instead.
     */
    override fun handlerMessage(message: Message) {

    }


}
