/*
 * Shows warning records for a department, fetched page by page from deviceWarnRecord/getPage,
 * grouped by the date string of each record's warnTime, and handed to WarnDateRecordAdapter as a
 * map plus its ordered key list. Pull-to-refresh resets pageNumber to 1 and load-more increments
 * it, and both then call getWarnList, which appends each page to infoList and regroups the whole
 * list. Tapping a record's handle action opens WarnInfoBottomDialog, and confirming it posts to
 * deviceWarnRecord/deal and then reloads from page 1. pageNumber and infoList are state shared by
 * these paths, so any full reload must set pageNumber to 1 before calling getWarnList, which is
 * what clears the list.
 */
package com.teldatro.lib_graffiti.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.Adapter.WarnDateRecordAdapter
import com.teldatro.lib_graffiti.databinding.ActivityDeviceWarnListBinding
import com.teldatro.lib_graffiti.event.WarnRecordInterface
import com.teldatro.lib_graffiti.utils.ActionRecordHelper
import com.teldatro.lib_graffiti.utils.WarnInfoBottomDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject
import java.util.Date

class WarnRecordActivity : ToolbarActivity() {

    lateinit var binding: ActivityDeviceWarnListBinding
    lateinit var mAdapter: WarnDateRecordAdapter
    lateinit var layoutManager: LinearLayoutManager
    private var bottomDialog: WarnInfoBottomDialog? = null
    /**
     * deptId and deviceId are read from intent extras in initViews, where 0 means the extra was
     * absent because 0 is the default passed to getIntExtra.
     */
    private var deptId: Int? = null
    private var deviceId: Int? = null
    private val pageSize = 20
    private var pageNumber = 1
    /**
     * infoList holds every page loaded since the last page-1 request, and groupMap is rebuilt from
     * it after each response.
     */
    private val infoList = mutableListOf<DeviceBean.Infor>()
    private var groupMap = mutableMapOf<String, MutableList<DeviceBean.Infor>>()


    override fun onClick(v: View) {

    }

    override fun initViews() {
        setTitle(getString(com.teldatro.lib_graffiti.R.string.warn_info_title))
        deptId = intent.getIntExtra("INTENT_TAG", 0)
        deviceId = intent.getIntExtra("INTENT_CONTENT", 0)
        binding.rvDeviceWarnList.layoutManager = LinearLayoutManager(this)

        mAdapter = WarnDateRecordAdapter(this,object : WarnRecordInterface {
            override fun toHandle(id: String, warnInfo: String) {
                // A fragment that is still added cannot be shown again, so the earlier instance is
                // removed first, because the same dialog object is reused for every record.
                if ((bottomDialog != null && bottomDialog!!.isVisible) || (bottomDialog != null && bottomDialog!!.isAdded)){
                    supportFragmentManager.beginTransaction().remove(bottomDialog!!).commit()
                }
                // bottomDialog is assigned later in initViews, but this callback only runs on a
                // user tap, which comes after that assignment.
                bottomDialog?.setWarnInfo(warnInfo,id)

                bottomDialog?.show(
                    supportFragmentManager,
                    "WarnRecordActivity"
                )
            }

        })
        binding.rvDeviceWarnList.adapter = mAdapter

        getWarnList()

        bottomDialog = WarnInfoBottomDialog(object : WarnInfoBottomDialog.WarnInfoCallback{
        override fun onConfirm(id:String) {
            // 该处理记录
            toDealWarn(id)
        }})

        binding.srlDeviceWarnList.setOnRefreshListener {
            pageNumber = 1
            getWarnList()
        }

        binding.srlDeviceWarnList.setOnLoadMoreListener {
            pageNumber ++
            getWarnList()
        }
    }

    override fun provideViewBindingView() = ActivityDeviceWarnListBinding.inflate(layoutInflater).let {
        binding = it
        binding.root
    }

    private fun getWarnList(){
        // Without a deptId extra no request is sent, and a deviceId of 0 is left out so the query
        // covers the whole department.
        if (deptId != 0){
            val params = OkHttpRequestParams()
            params.addBodyParameter("deptId",deptId.toString())
            if (deviceId != 0){
                params.addBodyParameter("deviceId",deviceId.toString())
            }
            params.addBodyParameter("pageSize",pageSize)
            params.addBodyParameter("pageNum",pageNumber)
            OkHttpRequest.get("teldatro-tuya/deviceWarnRecord/getPage",params,object : StringHttpRequestCallback(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    binding.srlDeviceWarnList.finishRefresh()
                    binding.srlDeviceWarnList.finishLoadMore()
                     // Clearing the list only for page 1 lets load-more append to it, while a
                     // refresh replaces it.
                     if (pageNumber == 1) infoList.clear()
                    if (!StringUtils.isEmpty(result)){
                        val data = JSONObject(result).optString("data")
                        val list = GsonUtils.fromJson<List<DeviceBean.Infor>>(
                            JSONObject(data).optString("list"),
                            object : TypeToken<List<DeviceBean.Infor>>() {}.type
                        )
                        if (!com.teldatro.lib_utils.ListUtils.isEmpty(list)){
                            infoList.addAll(list)
                        }

                    }
                    infoDataCom(infoList)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Undoes the increment made by load-more so that the failed page is requested
                    // again, e.g. a failure while fetching page 3 leaves pageNumber at 2, and the
                    // next load-more asks for page 3.
                    if (pageNumber > 1) pageNumber--
                    binding.srlDeviceWarnList.finishRefresh()
                    binding.srlDeviceWarnList.finishLoadMore()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (pageNumber > 1) pageNumber--
                    binding.srlDeviceWarnList.finishRefresh()
                    binding.srlDeviceWarnList.finishLoadMore()

                }

            })
        }
    }



    /**
     * Regroups the full accumulated list on every call, and because mutableMapOf keeps insertion
     * order, the keys follow the order in which records arrive. For example, three records where
     * the first two share a date string give two keys, and the first key holds two records.
     */
    private fun infoDataCom(devices:MutableList<DeviceBean.Infor>){
        groupMap.clear()
        devices.forEach {
            // warnTime is asserted non-null, so a record without it throws here.
            val time = DateChangeUtils.getDate(Date(it.warnTime!!))
            if (groupMap[time] == null){
                val infoList = mutableListOf<DeviceBean.Infor>()
                infoList.add(it)
                groupMap[time!!] = infoList
            }else{
                groupMap[time!!]?.add(it)
            }
        }

        mAdapter.setData(groupMap)
        val keyList = mutableListOf<String>()
        groupMap.forEach {
            keyList.add(it.key)
        }
        mAdapter.refreshList(keyList)
    }

    private fun toDealWarn(id:String){
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        OkHttpRequest.post("teldatro-tuya/deviceWarnRecord/deal", params,object :StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A successful response can still carry isError, in which case its message is
                // shown and the list is left as it is.
                if (JSONObject(data).optBoolean("isError")){
                    val message = JSONObject(data).optString("message")
                    ToastUtil.showToast(this@WarnRecordActivity, message)
                }else{
                    // After a successful deal, the list is reloaded from page 1 so the handled
                    // record shows its new state.
                    pageNumber = 1
                    getWarnList()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@WarnRecordActivity,"处理失败")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@WarnRecordActivity,"处理失败")
            }
        })
    }

    override fun addEvents() {

    }

    override fun requestDataRefresh() {
        pageNumber = 1
        deviceId?.let { getWarnList() }
    }

    override fun loadMoreData() {

        pageNumber ++

    }

    override fun onDestroy() {
        super.onDestroy()
        ActionRecordHelper.instance?.onDestory()
    }

}
