/*
 * Shows a list dialog for choosing a province (flag 0) or a city inside a named province (flag 1),
 * using a province-and-city tree fetched from CrmApi and kept in areaList. Construction inflates
 * the layout, prepares the RecyclerView and both adapters, attaches one of them by flag, then
 * fills it through setAreaData. setAreaData uses areaList when it already holds data and otherwise
 * requests it, filling the adapter once the response arrives. initData loads the tree without
 * touching the adapter, and setProvinceAndShow switches the province, refills and shows. Tapping a
 * row hands its item to the caller's callback and closes the dialog.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.crm.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmAreaCityInfo
import com.teldatro.model.crm.CrmAreaProvinceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * The two callback properties are public vars and are read at click time, so they can be replaced
 * after construction.
 */
class CrmAddressSelectDialog(private val activity: Activity,
                             private val flag: Int, //0为全国-省，1为省-城市
                             private var provinceName: String,
                             var crmProvinceCallBack: CrmAdapterProvinceCallBack?,
                             var crmCityCallBack: CrmAdapterCityCallBack?
) {
    private val dialog: Dialog
    private val view: View
    var addressRecyclerView: RecyclerView? = null
    private var crmProvinceAdapter: CrmAddressSelectProvinceAdapter? = null
    private var crmCityAdapter: CrmAddressSelectCityAdapter? = null
    /**
     * An empty areaList is what makes setAreaData send a request; internal visibility lets other
     * code in the module assign it directly.
     */
    internal var areaList = listOf<CrmAreaProvinceInfo>()
    private var areaCityList = listOf<CrmAreaCityInfo>()

    init {
        dialog = Dialog(activity)
        view = View.inflate(activity, R.layout.dialog_crm_select_province_or_city, null)
        dialog.setContentView(view)
        this.initView(flag)
    }

    private fun initView(flag: Int) {
        addressRecyclerView = view.findViewById<View>(R.id.recyclerview_crm_address) as RecyclerView?
        addressRecyclerView?.layoutManager = LinearLayoutManager(activity)
        addressRecyclerView?.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        // Each adapter gets a wrapper that forwards to the outer callback property and then
        // dismisses, so a row tap closes the dialog even when the caller's callback is null.
        crmProvinceAdapter = CrmAddressSelectProvinceAdapter(activity, object :
            CrmAdapterProvinceCallBack {
            override fun onItemClick(crmProvinceBeanProvince: CrmAreaProvinceInfo?) {
                crmProvinceCallBack?.onItemClick(crmProvinceBeanProvince)
                dismissDialog()
            }

        })
        crmCityAdapter = CrmAddressSelectCityAdapter(activity, object :
            CrmAdapterCityCallBack {
            override fun onItemClick(crmProvinceBean: CrmAreaCityInfo?) {
                crmCityCallBack?.onItemClick(crmProvinceBean)
                dismissDialog()
            }

        })
        // A flag other than 0 or 1 matches neither branch, so the RecyclerView gets no adapter.
        when (flag) {
            0 -> {
                addressRecyclerView?.adapter = crmProvinceAdapter
            }
            1 -> {
                addressRecyclerView?.adapter = crmCityAdapter
            }
        }
        // During construction areaList is still empty, so this always sends a request.
        setAreaData()
    }

    /**
     * With onlyInit true the parsed list is only stored; with false it is also pushed to the
     * adapter. A missing or empty "data" array leaves areaList as it was, and a failure is only
     * passed on to the base callback.
     */
    private fun getAreaData(onlyInit: Boolean) {
        val requestParams = OkHttpRequestParams()
        CrmApi.getInstance().getProvinceAndCity(requestParams, object : OnResponseCallback<String>(activity){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSON.parseObject(data)
                val jsonObjectData = jsonObject.getJSONArray("data")
                if (!ListUtils.isEmpty(jsonObjectData)) {
                    areaList = JSON.parseArray(jsonObjectData.toJSONString(), CrmAreaProvinceInfo::class.java)
                    if (onlyInit.not()) {
                        setAdapterList()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Example: on the first call areaList is empty, so getAreaData(false) runs; on later calls the
     * stored list is shown without a request.
     */
    private fun setAreaData() {
        if (!areaList.isEmpty()) {
            setAdapterList()
        } else {
            getAreaData(false)
        }
    }

    /**
     * Any non-zero flag takes the city path. The province whose shortName equals provinceName
     * supplies its children, and return stops at the first match; if nothing matches, the city
     * adapter keeps its earlier list.
     */
    internal fun setAdapterList(){
        if (flag == 0) {
            crmProvinceAdapter?.setList(areaList)
            crmProvinceAdapter?.notifyDataSetChanged()
        } else {
            areaList.forEach {
                if (it.shortName == provinceName) {
                    crmCityAdapter?.refreshList(it.children.toList())
                    crmCityAdapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Lets a caller load the tree ahead of time, so a later setAreaData finds data and fills the
     * list without a request.
     */
    fun initData() {
        getAreaData(true)
    }

    /**
     * If the data is not loaded yet, the dialog appears at once and its list fills when the
     * request returns.
     */
    fun setProvinceAndShow(provinceName: String) {
        this.provinceName = provinceName
        setAreaData()
        showDialog()
    }

    fun dismissDialog() {
        dialog.let {
            dialog.dismiss()
        }
    }

    fun showDialog() {
        dialog.let {
            dialog.show()
        }
    }

    /**
     * Both adapters inflate the same row layout and differ only in item type and callback; the
     * casts in onBindViewHolder hold because onCreateViewHolder only creates that holder type.
     */
    inner class CrmAddressSelectProvinceAdapter(activity: Activity?, private val crmAdapterProvinceProvinceCallBack: CrmAdapterProvinceCallBack?) :
        BaseRecyclerViewAdapter<CrmAreaProvinceInfo>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(mActivity).inflate(R.layout.item_province_or_city, parent, false)
            return CrmAddressSelectViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as CrmAddressSelectViewHolder
            val bean = mList[position] as CrmAreaProvinceInfo
            onBindContent(viewHolder, bean, position)
        }

        private fun onBindContent(viewHolder: CrmAddressSelectViewHolder, bean: CrmAreaProvinceInfo, position: Int) {
            viewHolder.provinceTv.text = bean.shortName
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            viewHolder.provinceTv.setOnClickListener {
                crmAdapterProvinceProvinceCallBack?.onItemClick(bean)
            }
        }
    }

    inner class CrmAddressSelectCityAdapter(activity: Activity, private val crmAdapterItemCallBack: CrmAdapterCityCallBack?) :
        BaseRecyclerViewAdapter<CrmAreaCityInfo>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(mActivity).inflate(R.layout.item_province_or_city, parent, false)
            return CrmAddressSelectCityViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as CrmAddressSelectCityViewHolder
            val bean = mList[position] as CrmAreaCityInfo
            onBindContent(viewHolder, bean, position)
        }

        private fun onBindContent(viewHolder: CrmAddressSelectCityViewHolder, bean: CrmAreaCityInfo, position: Int) {
            viewHolder.provinceTv.text = bean.shortName
            viewHolder.provinceTv.setOnClickListener {
                crmAdapterItemCallBack?.onItemClick(bean)
            }
        }
    }

    interface CrmAdapterProvinceCallBack {
        fun onItemClick(crmProvinceBeanProvince: CrmAreaProvinceInfo?)
    }

    interface CrmAdapterCityCallBack {
        fun onItemClick(crmProvinceBean: CrmAreaCityInfo?)
    }

    /**
     * Both holder classes find the same tv_province view, since both adapters share
     * item_province_or_city.
     */
    inner class CrmAddressSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var provinceTv: TextView = itemView.findViewById<View>(R.id.tv_province) as TextView

    }

    inner class CrmAddressSelectCityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var provinceTv: TextView = itemView.findViewById<View>(R.id.tv_province) as TextView
    }
}
