/*
 * Shows the user's login history and login devices in two tabs that share one RecyclerView: tab 0
 * lists history grouped by day, tab 1 lists devices. initViews builds the tabs, creates both
 * adapters, attaches the history adapter and fetches history at once. Choosing a different tab
 * swaps the adapter and sends the matching GET request. Each success callback parses the JSON,
 * ignores replies with isError true, and hides the list for an empty result or feeds the adapter.
 * History records are bucketed by historyDataCom into groupMap and mHistoryGroups, which persist
 * across requests until a page 1 result clears them.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginDeviceListBinding
import com.dallalix.teldatro.ui.adapter.LoginDevicesAdapter
import com.dallalix.teldatro.ui.adapter.LoginHistoryAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.LoginDeviceModel
import com.teldatro.model.LoginHistoryGroupModel
import com.teldatro.model.LoginHistoryModel
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

class LoginDeviceListActivity : ToolbarActivity() {

    /**
     * Index of the last selected tab. It starts at 0 to match the history tab shown on launch, so
     * reselecting the current tab sends no request.
     */
    private var currentPosition: Int = 0
    private var mBinding: ActivityLoginDeviceListBinding? = null
    private var mLoginAdapter: LoginDevicesAdapter? = null
    private var mHistoryAdapter: LoginHistoryAdapter? = null
    /**
     * Group models handed to the history adapter, one per distinct day, in the order each day
     * first appears.
     */
    private var mHistoryGroups: MutableList<LoginHistoryGroupModel> = ArrayList()
    /**
     * Maps a day string to its records. A lookup miss here is what makes a record open a new
     * group.
     */
    private var groupMap: MutableMap<String, MutableList<LoginHistoryModel>> = LinkedHashMap()
    private val tabs = ArrayList<CustomTabEntity>()
    /**
     * Paging values sent with the history request. Only page 1 is ever requested here, with up to
     * 100 records.
     */
    private var pageSize = 100
    private var pageNumber = 1

    override fun provideViewBindingView(): View? {
        mBinding = ActivityLoginDeviceListBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initViews() {
        setTitle(getString(R.string.device_record_title))
        tabs.add(TabEntity(getString(R.string.device_used_record_title)))
        tabs.add(TabEntity(getString(R.string.device_login_record_title)))
        mBinding?.clTabLayout?.setTabData(tabs)
        mBinding?.clTabLayout?.setOnTabSelectListener(object: OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // Only a real tab change reloads data. currentPosition is updated afterwards in
                // either case.
                if (currentPosition != position) {
                    if (position == 0){
                        mBinding?.ivTip?.visibility = View.GONE
                        mBinding?.tvDeviceTip?.text = getString(R.string.device_login_record_tip)
                        // Resetting to page 1 makes the reply clear the old groups, so returning
                        // to this tab does not append duplicates.
                        pageNumber = 1
                        mBinding?.rvWebDevices?.adapter = mHistoryAdapter
                        getLoginHistory()
                    } else {
                        mBinding?.ivTip?.visibility = View.VISIBLE
                        mBinding?.tvDeviceTip?.text = getString(R.string.device_login_record_tip2)
                        // The device list needs no reset because refreshList receives the full
                        // list from each reply.
                        mBinding?.rvWebDevices?.adapter = mLoginAdapter
                        getLoginDevices()
                    }
                }
                currentPosition = position
            }

            override fun onTabReselect(position: Int) {}

        })

        mBinding?.rvWebDevices?.layoutManager = LinearLayoutManager(this)
        // Both adapters are created once and swapped in and out of the same RecyclerView, so each
        // keeps its data across tab switches.
        mLoginAdapter = LoginDevicesAdapter(this, false, null)
        mHistoryAdapter = LoginHistoryAdapter(this)
        mBinding?.rvWebDevices?.adapter = mHistoryAdapter
        mBinding?.ivTip?.setOnClickListener {
            ToastUtil.showCenterToast(this, getString(R.string.device_login_record_tip3))
        }
        getLoginHistory()
    }

    private fun getLoginDevices() {
        val param = OkHttpRequestParams()
        OkHttpRequest.get(DataManager.LoginDevice.GET_USER_LOGIN_DEVICES, param, object : StringHttpRequestCallback() {

            override fun onSuccess(content: String?) {
                super.onSuccess(content)
                // A reply with isError true leaves the screen unchanged.
                if (!JSONObject(content).optBoolean("isError")) {
                    val dataList: List<LoginDeviceModel>? = GsonUtils.fromJson(JSONObject(content).optString("data"),
                        object: TypeToken<List<LoginDeviceModel?>?>(){}.type
                    )
                    // An empty result only hides the RecyclerView. The adapter keeps whatever it
                    // last held.
                    if (!ListUtils.isEmpty(dataList)) {
                        mBinding?.rvWebDevices?.visibility = View.VISIBLE
                        mLoginAdapter?.refreshList(dataList)
                    }else {
                        mBinding?.rvWebDevices?.visibility = View.GONE
                    }
                }
            }

        })
    }

    private fun getLoginHistory() {
        val param = OkHttpRequestParams()
        param.addBodyParameter("pageNumber", pageNumber)
        param.addBodyParameter("pageSize", pageSize)
        OkHttpRequest.get(DataManager.LoginDevice.GET_USER_LOGIN_HISTORY, param, object : StringHttpRequestCallback() {

            override fun onSuccess(content: String?) {
                super.onSuccess(content)
                if (!JSONObject(content).optBoolean("isError")) {
                    val dataList: List<LoginHistoryModel>? = GsonUtils.fromJson(JSONObject(content).optString("data"),
                        object: TypeToken<List<LoginHistoryModel?>?>(){}.type
                    )
                    if (!ListUtils.isEmpty(dataList)) {
                        // The first page replaces any previously grouped history
                        if (pageNumber == 1) {
                            groupMap.clear()
                            mHistoryGroups.clear()
                        }
                        mBinding?.rvWebDevices?.visibility = View.VISIBLE
                        // New records are merged into the existing groups, which a page 1 reply
                        // has just emptied.
                        historyDataCom(dataList!!)
                    }else {
                        mBinding?.rvWebDevices?.visibility = View.GONE
                    }
                }
            }

        })
    }

    // Groups the login records by the day they were created
    private fun historyDataCom(list: List<LoginHistoryModel>) {
        for (item in list) {
            // Records whose createTime falls on the same day get the same key. For example, two
            // records from one day and one from the next give two groups, holding two records and
            // one record.
            val groupName =
                DateChangeUtils.StringToString(item.createTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
           // A missing key means the day is new. The same list goes into groupMap and into a new
           // group model appended to mHistoryGroups.
           if (groupMap[groupName] == null) {
               val groups = ArrayList<LoginHistoryModel>()
               groups.add(item)
               groupMap[groupName ?: ""] = groups
               mHistoryGroups.add(LoginHistoryGroupModel(groupName, groups))
            }else {
                groupMap[groupName]?.add(item)
                for (models in mHistoryGroups) {
                    // Names are compared case-sensitively, and the loop stops at the first
                    // matching group.
                    if (models.groupName.equals(groupName, false)) {
                        // The group model may share its list with groupMap; add only if it is separate.
                        if (models.devices !== groupMap[groupName]) {
                            models.devices.add(item)
                        }
                        break
                    }
                }
           }
        }
        // The adapter always receives the whole accumulated list, not just this batch.
        mHistoryAdapter?.refreshList(mHistoryGroups)
    }

    /**
     * No listeners are added here. The tab listener and the tip click are set in initViews.
     */
    override fun addEvents() {

    }

    /**
     * Clicks are handled by listeners set in initViews, so this override does nothing.
     */
    override fun onClick(v: View) {

    }
}
