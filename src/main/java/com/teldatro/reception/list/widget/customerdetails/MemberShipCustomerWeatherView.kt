/*
 * Shows a titled list of weather entries whose time range the user picks from a drop-down dialog,
 * and asks a listener to fetch data for the chosen range. The subtitle acts as the dialog trigger,
 * and each dialog entry comes from a string resource written as "name,id". Choosing an entry
 * updates the subtitle and stored id, then calls loadNetData, which hands that id to the listener.
 * The results come back through update, which passes the list to the adapter.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.membership.WeatherModel
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipWeatherAdapter
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

class MemberShipCustomerWeatherView(activity: Activity) : BaseCustomNetTitleView<List<WeatherModel>>(activity) {

    private var mAdapter: MemberShipWeatherAdapter? = null

    /**
     * Range id sent to the listener on every load; it starts at 12, and the same value preselects
     * the matching dialog entry in initPop.
     */
    private var mId: Int = 12

    private var mDialog: DialogSingleDownView? = null

    private var mListener: MemberShipCustomerListener? = null

    lateinit var mWeatherRv: RecyclerView

    init {
        // initialize runs before initPop, so mDialog is still null while the click listener is
        // attached; the lambda reads mDialog only when tapped, by which time initPop has created
        // it.
        initialize()
        initPop()
    }

    override fun provideLayoutResourceID(): Int = R.layout.view_member_ship_customer_weather


    override fun initialize() {
        mWeatherRv = root.findViewById(R.id.view_member_ship_customer_weather_rv)
        setTitleFl(mContext.getString(R.string.member_ship_customer_enter_shop_weather_title))
        setSubTitle(mContext.getString(R.string.member_ship_customer_enter_shop_time_right))
        setSubTitleDrwRight(ContextCompat.getDrawable(mContext, R.drawable.crm_down))
        mAdapter = MemberShipWeatherAdapter(mContext)
        mWeatherRv.layoutManager = LinearLayoutManager(mContext)
        mWeatherRv.adapter = mAdapter
        // Tapping the subtitle toggles the dialog: it closes if already showing and opens
        // otherwise.
        subTitleTv.setOnClickListener {
            mDialog?.run {
                if (isShowing) {
                    dismiss()
                } else {
                    show()
                }
            }
        }
        setClickListener()
    }


    private fun initPop() {
        val defaultData: MutableList<MemberShipSearchModel> = mutableListOf()
        // Each entry is split on commas: the first field becomes the name and the second is parsed
        // as the Int id, so an entry without a comma or with a non-numeric second field throws
        // here during construction.
        val customerArr = mContext.resources.getStringArray(R.array.member_ship_details_select_default)
        for (customer in customerArr) {
            val customerSplit = customer.split(",").toTypedArray()
            val model = MemberShipSearchModel(customerSplit[1].toInt(), customerSplit[0], false)
            defaultData.add(model)
        }
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel?) {
                // A selection has effect only once setListener has supplied a listener; before
                // that, the subtitle and mId stay as they were.
                mListener?.run {
                    setSubTitle(model?.name)
                    model?.id?.let {
                        // mId is stored before the reload, so loadNetData sends the newly chosen
                        // id.
                        mId = it
                        loadNetData()
                    }
                }
            }

        })
        mDialog?.run {
            updateData(defaultData)
            setDefaultId(mId)
        }
    }

    override fun update(data: List<WeatherModel>) {
        mAdapter!!.updata(data!! as MutableList<WeatherModel>)
    }

    override fun loadNetData() {
        // Without a listener this does nothing, so no request is made.
        mListener?.loadNetData(mId)
    }

    override fun getThisChildObject(): Any = this

    override fun onDestroy() {
    }


    fun setListener(listener: MemberShipCustomerListener?) {
        mListener = listener
    }

}
