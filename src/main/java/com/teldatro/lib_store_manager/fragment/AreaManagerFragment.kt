/*
 * Shows an organization tree one level at a time, with a horizontal breadcrumb bar, and lets
 * privileged users add stores and add or rename child organizations. initView wires both adapters
 * and calls getOrgTrees(null). The root response seeds naviList with the first organization and
 * then requests that organization's children. Tapping an organization row appends it to naviList
 * and loads its children, and tapping a breadcrumb cuts naviList back to that entry. parentOrg
 * always tracks the organization currently open, and the dialog and saveOrg read it. Every request
 * posts DataLoadEvent(true) first and DataLoadEvent(false) on each outcome, driving a loading
 * indicator elsewhere.
 */
package com.teldatro.lib_store_manager.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_store_choose.adapter.StoreOrgNavigationAdapter
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_manager.R
import com.teldatro.lib_store_manager.databinding.FragmentAreaManagerBinding
import com.teldatro.lib_store_manager.databinding.ItemAreaBinding
import com.teldatro.lib_store_manager.event.DataLoadEvent
import com.teldatro.lib_store_manager.ui.StoreAddActivity
import com.teldatro.lib_store_manager.weigets.OrgEditBottomDialog
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.BaseKtFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AreaManagerFragment : BaseKtFragment() {

    /**
     * Assigned in provideView and null before that, which is why later code reaches views through
     * safe calls.
     */
    var binding: FragmentAreaManagerBinding?=null

    /**
     * Rows are the children of parentOrg returned by the latest non-root getOrgTrees call.
     */
    var adapter: BaseBindingAdapter<ItemAreaBinding, StoreOrg>? =null

    var navAdapter: StoreOrgNavigationAdapter?=null

    /**
     * Cleared at the start of every getOrgTrees call and replaced by the parsed list only when a
     * non-root load succeeds.
     */
    var orgList = mutableListOf<StoreOrg>()

    /**
     * Breadcrumb path starting at the root organization; the last entry is the level being shown,
     * and its index equals navAdapter.currentFloor.
     */
    val naviList = mutableListOf<StoreOrg>()
    /**
     * Kept in a field so that a successful saveOrg can dismiss it.
     */
    var orgBottomDialog: OrgEditBottomDialog?=null
    //父组织或商铺
    var parentOrg: StoreOrg ? =null

    //是否展示第三方编码输入显示
    private var showThirdOrg = true

    override fun provideView(): View {
        binding = FragmentAreaManagerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {

        // The bottom bar appears if either privilege is held, but each button inside it needs its
        // own privilege.
        if(LoginUtils.isPrivileges("ORGANIZE_ARCHITECTURE_SET")
            ||LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_ADD") ) {
            binding?.llBottom?.visibility = View.VISIBLE
            if (LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_ADD")) {
                binding?.tvAddStore?.visibility = View.VISIBLE
            }

            if(LoginUtils.isPrivileges("ORGANIZE_ARCHITECTURE_SET")) {
                binding?.tvAddChildOrg?.visibility  = View.VISIBLE
            }
        }


        adapter = object : BaseBindingAdapter<ItemAreaBinding, StoreOrg>(){
            override fun convert(holder: VBViewHolder<ItemAreaBinding>, item: StoreOrg) {
                // Rows with otype 0 show the name with shopCount. Any other otype gets the shop
                // icon, and openStatus 2 greys the row and adds the closed suffix.
                if(item.otype==0){
                    holder.vb.tvName.setTextOrTransverseLine(item.name.trim() + "(" + item.shopCount + ")")
                    holder.vb.ivShopIcon.visibility = View.GONE
                }
                else{
                    holder.vb.ivShopIcon.visibility = View.VISIBLE
                    if(item.openStatus!=2){
                        holder.vb.tvName.setTextOrTransverseLine(item.name.trim())
                        holder.vb.tvName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),R.color.black 
                            )
                        )
                    }
                    else{
                        holder.vb.tvName.setTextOrTransverseLine(item.name.trim() + "("+resources.getString(R.string.shop_close)+")")
                        holder.vb.tvName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),R.color.color_B2B2B2
                            )
                        )
                    }
                }
                holder.itemView.setOnClickListener {
                    // Only otype 1 opens the store editor. Every other otype, including values
                    // other than 0, takes the organization branch and drills down.
                    if (item.otype == 1) {

                        if (LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_EDIT")) {
                            // The editor receives the full StoreOrg and also a FavorShop JSON that
                            // carries only the id, built from organizeId.
                            val shop = FavorShop()
                            shop.id = item.organizeId
                            val infoSer :String = JsonUtil.objectToJson(shop)
                            val bundle = Bundle()
                            bundle.putSerializable("orgInfo", item)
                            bundle.putString("storeInfo", infoSer)
                            // Uses request code 1003, the same code the add-store button uses.
                            IntentUtils.readyGoForResult(requireActivity(), StoreAddActivity::class.java,
                                bundle,
                                1003
                            )
                        }
                        else {
                            ToastUtil.showToast(requireContext(),R.string.has_no_store_edit_privilege_tip)
                        }
                    }
                    else {
                        //组织打开三级树
                        parentOrg = item
                        // Only this exact id hides the bottom bar. It becomes visible again only
                        // through a breadcrumb click onto a different id.
                        if(item.id=="O_-404"){//该组织不显示底部操作栏
                            binding?.llBottom?.visibility = View.GONE
                        }
                        // The contains check keeps a second tap on the same item from adding a
                        // duplicate breadcrumb. currentFloor is updated before getOrgTrees so that
                        // changeTitle reads the new depth.
                        if(!naviList.contains(item)){
                            naviList.add(item)
                            navAdapter?.refreshList(naviList)

                            navAdapter?.currentFloor = naviList.size-1
                            binding?.rvOrgNavigation?.scrollToPosition(naviList.size-1)

                        }
                        getOrgTrees(item.id)
                    }
                }
            }

        }
        binding?.rvOrg?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvOrg?.adapter = adapter

        navAdapter = StoreOrgNavigationAdapter(requireActivity(),object : StoreOrgNavigationAdapter.OnNavigationClickListener{
            override fun onItemClick(position: Int) {
                // Keeps entries 0..position. Example: [A,B,C,D] with position 1 calls
                // removeList(list, 2), which leaves [A,B], floor 1 and parentOrg B.
                removeList(naviList, position + 1)
                navAdapter?.refreshList(naviList)
                navAdapter?.currentFloor = position
                parentOrg = naviList[position]

                if(LoginUtils.isPrivileges("ORGANIZE_ARCHITECTURE_SET")
                    ||LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_ADD")){
                    if(parentOrg?.id!="O_-404"){
                        binding?.llBottom?.visibility = View.VISIBLE
                    }
                }
                getOrgTrees(naviList[position].id)
            }

        })
        binding?.rvOrgNavigation?.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding?.rvOrgNavigation?.adapter = navAdapter


        // Empties the path and reloads from the root. The root response then puts the root
        // organization back as the only breadcrumb.
        binding?.ivClear?.setOnClickListener {
            naviList.clear()
            navAdapter?.refreshList(naviList)
            navAdapter?.currentFloor = 0
            getOrgTrees(null)
        }

        getOrgTrees(null)

        binding?.tvAddStore?.setOnClickListener {
            val bundle = Bundle()
            // The organization is passed only below the root (size > 1), so adding at the root
            // level sends no organizeId.
            if(naviList.size>1){
                bundle.putString("organizeId",naviList[naviList.size-1].id)
                bundle.putString("organizeName",naviList[naviList.size-1].name)
            }
            IntentUtils.readyGoForResult(requireActivity(), StoreAddActivity::class.java, bundle, 1003)
        }

        binding?.tvAddChildOrg?.setOnClickListener {
            showBottomDialog(true)
        }

        binding?.tvEditOrg?.setOnClickListener {
            showBottomDialog(false)
        }

        checkCanEditThird()
    }

    /**
     * For editing, orgId comes from stripping "O_" and parsing an Int, for example "O_12" gives
     * 12. For adding, orgId is null.
     */
    private fun showBottomDialog(isAdded: Boolean) {
        orgBottomDialog = OrgEditBottomDialog(requireActivity(), { depName, orgLeaderId, depCode ->
            saveOrg(depName, orgLeaderId, depCode, isAdded)
        }, orgId = if (!isAdded) parentOrg?.id?.replace("O_", "")?.toInt() else null).apply {
            if (isAdded) {
                this.setSubTitle(getString(R.string.add_child_org), parentOrg?.name)
            } else {
                // The edit subtitle names the second-to-last breadcrumb, which is the parent of
                // the organization being edited. It needs at least two entries, and changeTitle
                // shows tvEditOrg only when currentFloor > 0.
                this.setSubTitle(getString(R.string.edit_child_org), naviList[naviList.size - 2]?.name)
                parentOrg?.let {
                    this.setOrgInfo(it)
                }
            }
        }
        // showThirdOrg stays true until checkCanEditThird's response changes it.
        orgBottomDialog?.show(showThirdOrg)
    }

    /**
     * Editing sends the open organization's id together with its breadcrumb parent as pid. Adding
     * sends only pid, set to the open organization, so the server creates a child. Ids are sent
     * without the "O_" prefix.
     */
    private fun saveOrg(depName: String, leaderId: Int?, depCode: String?, added:Boolean) {
         EventBus.getDefault().post(DataLoadEvent(true))
         val params = OkHttpRequestParams()

        val json = JSONObject()
        json.put("groupId", LoginUtils.getCachedUser()?.groupId)
        json.put("name", depName)
        if(!added) {
            json.put("id", parentOrg?.id?.replace("O_", ""))
            json.put("pid", naviList[naviList.size - 2]?.id?.replace("O_", ""))
        } else{
            json.put("pid", parentOrg?.id?.replace("O_", ""))
        }
        // A leader id of null or 0 is left out of the body. thirdOrgId is put either way, even
        // when null.
        if (leaderId != null && leaderId != 0) {
            json.put("organizeLeader", leaderId)
        }
        json.put("thirdOrgId", depCode)
         params.applicationJson(json)

         OkHttpRequest.post("teldatro-organize/organize/saveOrUpdateOrganize", params,
             object : StringHttpRequestCallback() {
                 override fun onSuccess(response: String?) {
                     super.onSuccess(response)
                     EventBus.getDefault().post(DataLoadEvent(false))
                     val isError = org.json.JSONObject(response).optBoolean("isError")
                     if(!isError) {
                        //更新
                         if(added){
                             getOrgTrees(parentOrg?.id)
                         }
                         else{
                             parentOrg?.name = depName
                             // The count shown here is the shopCount that changeTitle last wrote
                             // into parentOrg.
                             binding?.tvParentOrg?.text = depName + "(" + parentOrg?.shopCount + ")"
                             naviList[naviList.size - 1]?.name = depName
                             navAdapter?.notifyDataSetChanged()
                         }
                         // The dialog closes only on success. On isError it stays open and the
                         // mapped message is shown as a toast.
                         orgBottomDialog?.dismiss()
                     }
                     else{
                         ToastUtil.showToast(requireActivity(),errorCode2Msg(org.json.JSONObject(response).optString("message")))
                     }
                 }

                 override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                     super.onSuccessError(resultCode, errorMessage)
                     EventBus.getDefault().post(DataLoadEvent(false))
                 }

                 override fun onFailure(errorCode: Int, msg: String?) {
                     super.onFailure(errorCode, msg)
                     EventBus.getDefault().post(DataLoadEvent(false))
                 }


             })
    }

    /**
     * Known server codes map to localized strings and null maps to an empty string. Any other code
     * is shown as the raw text.
     */
    fun errorCode2Msg(errorCode:String?):String{
        return when (errorCode) {
            null -> {
                ""
            }
            "NAME_REQUIRED" -> {
                resources.getString(R.string.name_required)
            }
            "DUPLICATE" -> {
                resources.getString(R.string.org_duplicate)
            }
            "EXCEED_LIMIT" -> {
                resources.getString(R.string.exceed_limit)
            }
            else -> {
                errorCode
            }
        }
    }

    fun changeTitle(parentName: String?,currentFloor:Int?,data: MutableList<StoreOrg>?
    ){
        // Below the root this shows the clear button, the child-organization icon and, with
        // privilege, the edit button. At floor 0 or with a null floor these are hidden and the
        // root icon is restored.
        if(currentFloor!=null&&currentFloor>0){
            binding?.ivClear?.visibility = View.VISIBLE
            if(LoginUtils.isPrivileges("ORGANIZE_ARCHITECTURE_SET")) {
                binding?.tvEditOrg?.visibility  = View.VISIBLE
            }
            binding?.ivOrg?.setImageResource(R.drawable.icon_child_org)
        }
        else{
            binding?.ivClear?.visibility = View.GONE
            binding?.tvEditOrg?.visibility = View.GONE
            binding?.ivOrg?.setImageResource(R.drawable.contacts_organization)
        }
        // otype 0 entries add their shopCount, otype 1 entries add one each, and other otypes add
        // nothing. Example: two organizations with counts 5 and 2 plus two shops give 9.
        var num:Int = 0
        data?.let {
            for ( org in data){
                if(org.otype==0){
                    num+=org.shopCount
                }
                else if(org.otype ==1){
                    num++
                }
            }
        }
        // A null parentName clears the header text instead of showing a count.
        binding?.tvParentOrg?.text = if (parentName != null) parentName + "(" + num + ")" else null
        // Stored back on parentOrg so that the header rebuilt after a rename in saveOrg shows the
        // same total.
        parentOrg?.shopCount = num
    }

    /**
     * A null or blank id requests the root level. The coroutine runs in the activity's
     * lifecycleScope, and the list is cleared on Main first so old rows disappear while the
     * request runs.
     */
    fun getOrgTrees(id:String?){
        EventBus.getDefault().post(DataLoadEvent(true))
        requireActivity().lifecycleScope.launch (Dispatchers.IO){
            withContext(Dispatchers.Main) {
                orgList.clear()
                adapter?.notifyDataSetChanged()
            }
            StoreChooseApi.getInstance().getOrganizesTree(
                StoreParamsSet.getOrganizesTree(this@AreaManagerFragment,id,0,3,true,1,true,true),
                object : OnResponseStringCallback() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        val isError = org.json.JSONObject(s).optBoolean("isError")
                        if(!isError){

                            val list = JSONObject.parseArray(org.json.JSONObject(s).optString("data"), StoreOrg::class.java)

                            // This runs before the empty check, so the header updates even when
                            // there are no children. For a root load it runs before parentOrg is
                            // reset, and the follow-up request corrects it.
                            changeTitle(parentOrg?.name,navAdapter?.currentFloor,list)
                            EventBus.getDefault().post(DataLoadEvent(false))
                            if(!ListUtils.isEmpty(list)){
                                binding?.llDataNull?.visibility = View.GONE
                                // Root response branch. It stores the root id, without the prefix,
                                // on the cached user, resets the breadcrumb to that single entry
                                // and immediately requests its children. The list itself is filled
                                // only by that second response, so a root load always makes two
                                // requests.
                                if(StringUtils.isBlank(id)){
                                    LoginUtils.getCachedUser()?.organizeId = list[0].id.replace("O_","")
                                    parentOrg = list[0]
                                    naviList.clear()
                                    naviList.add(list[0])
                                    navAdapter?.refreshList(naviList)
                                    getOrgTrees(list[0].id)
                                }
                                else{
                                    // The field is reassigned instead of filled in place, and the
                                    // adapter is given the new list.
                                    orgList = list
                                    adapter?.setNewInstance(orgList)
                                }
                            }
                            else{
                                // The adapter was already emptied at the start of the call, so
                                // only the empty view needs to change here.
                                binding?.llDataNull?.visibility = View.VISIBLE
                            }
                        }
                        else {
                            EventBus.getDefault().post(DataLoadEvent(false))
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        EventBus.getDefault().post(DataLoadEvent(false))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        EventBus.getDefault().post(DataLoadEvent(false))
                    }
                })
        }
    }


    private  fun removeList(
        list: MutableList<StoreOrg>,
        position: Int
    ) {
        // Removes everything from position to the end. When position equals the size, the sublist
        // is empty and nothing changes.
        list.removeAll(list.subList(position, list.size))
    }

    /**
     * Reloads the level currently shown, or the root when the path has at most one entry.
     */
    fun refreshForAddStore(isAdded:Boolean?){
        if(naviList.size>1){
            getOrgTrees(naviList[naviList.size-1].id)
        }
        else{
            getOrgTrees(null)
        }
    }

    /**
     * The response's data field is parsed as an object and its showThirdOrg flag is read, with a
     * missing flag giving false. On isError, or when this callback does not run, the flag keeps
     * its default of true.
     */
    private fun checkCanEditThird(){
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        OkHttpRequest.get("teldatro-organize/organize/getEnterprisesNotEditThirdOrg",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        val listStr = org.json.JSONObject(data).optString("data")
                        showThirdOrg = org.json.JSONObject(listStr).optBoolean("showThirdOrg")
                    }
                }
            })
    }
}
