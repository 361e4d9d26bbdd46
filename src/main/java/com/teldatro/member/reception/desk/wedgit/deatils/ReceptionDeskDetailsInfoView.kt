/*
 * Lists a customer's custom info entries in a vertical RecyclerView inside a
 * BaseDetailsNetTitleForInfoView panel. The init block calls initialize, which finds the list in
 * the inherited root and attaches an adapter. The adapter's binder marks the first row differently
 * and switches each row between a text value and an image value. update either fills the adapter
 * and shows the content, or shows the empty state.
 */
package com.teldatro.member.reception.desk.wedgit.deatils

import android.view.View
import android.app.Activity
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils


@Suppress("PLUGIN_WARNING")
class ReceptionDeskDetailsInfoView(private val mActivity: Activity, callBack: BaseDetailsNetTitleForInfoView.LoadDataCallBack) : BaseDetailsNetTitleForInfoView<List<CustomerCustomInfo>>(mActivity, callBack) {
    lateinit var mListRv: RecyclerView

    private var mAdapter: KingRecyclerViewAdapter<CustomerCustomInfo>? = null

    /**
     * This runs after the superclass constructor has finished, so initialize can use the inherited
     * root and mContext.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_details_for_info
    }


    override fun initialize() {
        mListRv = root.findViewById(R.id.view_reception_desk_details_info_list_rv)
        mAdapter = KingRecyclerViewAdapter<CustomerCustomInfo>(mContext, R.layout.item_reception_desk_details_info_view, object : SingleItem<CustomerCustomInfo>{

            override fun bindData(holder: BaseRecyclerViewHolder, customerCustomInfo: CustomerCustomInfo, i: Int) {
                // Position 0 shows the view_ name view and hides the item_ one, and every later
                // row does the reverse. With three entries, only the first row uses the view_ name
                // view, and only the item_ view receives the name below.
                if (i == 0) {
                    holder.setVisibility(R.id.view_reception_desk_details_info_name_tv, true)
                    holder.setVisibility(R.id.item_reception_desk_details_info_name_tv, false)
                } else {
                    holder.setVisibility(R.id.view_reception_desk_details_info_name_tv, false)
                    holder.setVisibility(R.id.item_reception_desk_details_info_name_tv, true)
                }
                holder.setText(R.id.item_reception_desk_details_info_name_tv, customerCustomInfo.name)

                // attribute type 7: the value is an image path
                if (customerCustomInfo.attributeType == 7) {
                    holder.setVisibility(R.id.item_reception_desk_details_info_value_tv, false)
                    // An empty value keeps the image view hidden rather than showing a blank
                    // image.
                    holder.setVisibility(R.id.item_reception_desk_details_info_value_iv, !TextUtils.isEmpty(customerCustomInfo.value))
                    holder.setImage(R.id.item_reception_desk_details_info_value_iv, customerCustomInfo.value)
                } else {
                    holder.setVisibility(R.id.item_reception_desk_details_info_value_tv, true)
                    holder.setVisibility(R.id.item_reception_desk_details_info_value_iv, false)
                    holder.setText(R.id.item_reception_desk_details_info_value_tv, customerCustomInfo.value)
                }

                // The listener is reset on every bind, so a recycled row always carries the
                // current entry's value.
                holder.getView<View>(R.id.item_reception_desk_details_info_value_iv).setOnClickListener { IntentUtils.goToViewImage(mActivity, holder.getView(R.id.item_reception_desk_details_info_value_iv), customerCustomInfo.value, false) }

            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
    }

    override fun update(data: List<CustomerCustomInfo>) {
        // An empty list leaves the adapter untouched, so its earlier rows stay behind the empty
        // state.
        if (!ListUtils.isEmpty(data)) {
            showContent()
            mAdapter!!.updata(data)
        } else {
            showEmpty()
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestroy() {

    }
}
