/*
 * A fragment that shows one level of locations in a list and reports which one the user picks.
 * initialize() builds the adapter and routes row taps to the registered CallBack, tagged with this
 * fragment's type. getLocationList asks the server for the entries under a parent code, fills the
 * adapter, and hands the same list, or null on any failure, to an optional lambda. The adapter is
 * lateinit, so initialize must run before a response arrives.
 */
package com.teldatro.widget.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.FragmentLocationListBinding
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * type is read on every tap and every response, so changing it later affects both the callback
 * argument and whether the extra entry is added.
 */
class LocationInfoFragment(var type:Int, val enableAll: Boolean):BaseToolbarFragment() {

    companion object{
        /**
         * getLocationList compares type with the literal 1, which is this value, to find province
         * level.
         */
        const val TYPE_PROVINCE = 1
        const val TYPE_CITY = 2
        const val TYPE_DIVISION = 3
    }

    private var callback: CallBack? = null

    fun setCallback(callback: CallBack) {
        this.callback = callback
    }

    private lateinit var binding: FragmentLocationListBinding

    private lateinit var adapter: LocationSelectListAdapter

    /**
     * The layout is inflated through view binding in onCreateView instead.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once, so a recreated view reuses the first binding and root.
        if(rootView == null){
            binding = FragmentLocationListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initialize() {
        // A tap passes the fragment's current type and the tapped item on, and does nothing if no
        // callback has been set.
        adapter = LocationSelectListAdapter(mActivity, object :LocationSelectListAdapter.Callback{
            override fun onLocationItemChoose(locationEx: LocationNationalNet) {
                callback?.onDataChange(type, locationEx)
            }
        })
        binding.rvLocationInfo.layoutManager = LinearLayoutManager(mActivity)
        binding.rvLocationInfo.adapter = adapter
    }

    /**
     * Nothing loads automatically; rows appear only after a caller invokes getLocationList.
     */
    override fun fetchData() {
    }

    /**
     * id is sent as pCode, and isIncludeChild is false, so one level is requested. The lambda gets
     * the list, or null when isError is true, data is blank, or the request fails.
     */
    fun getLocationList(id: String?, countryCode: String?, callback: ((list: List<LocationNationalNet>?) -> Unit)? = null){
        val params = OkHttpRequestParams()
        params.addBodyParameter("countryCode", countryCode)
        params.addBodyParameter("pCode", id)
        params.addBodyParameter("isIncludeChild", false)
        OkHttpRequest.get("teldatro-organize/xzqh/getNationXzqhTree", params, object: StringHttpRequestCallback(){
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)
                val isError = JSONObject(responseString).optBoolean("isError")
                if(!isError){
                    val data = JSONObject(responseString).optString("data")
                    if(!StringUtils.isBlank(data)){
                        val list: MutableList<LocationNationalNet>? = GsonUtils.fromJson(data, object : TypeToken<List<LocationNationalNet>>() {}.type)
                        // below province level, prepend an extra entry with code "0"
                        if(enableAll && type != 1 && list != null){
                            list.add(0, LocationNationalNet("0", mActivity.getString(R.string.tuya_device_no_state)))
                        }
                        // The adapter and the lambda receive the same list, including any
                        // prepended entry.
                        adapter.refreshList(list)
                        callback?.invoke(list)
                    }else{
                        callback?.invoke(null)
                    }
                }else{
                    callback?.invoke(null)
                }
            }

            // Server-reported errors and transport failures both reach the lambda as null and
            // leave the adapter's previous rows in place.
            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                callback?.invoke(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                callback?.invoke(null)
            }
        })

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * type tells the receiver which level the choice belongs to, using the companion constants.
     */
    interface CallBack{
        fun onDataChange(type: Int, locationEx: LocationNationalNet?)
    }
}
