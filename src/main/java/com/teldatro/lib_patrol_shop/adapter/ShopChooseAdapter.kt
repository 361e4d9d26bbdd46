/*
 * Binds a list of ShopListObj shops into RecyclerView rows with sticky headers grouped by each
 * shop's sortLetter, for picking one shop. Each row shows the name, an optional address, a grey
 * service or expiry label, an access-request status and today's passenger flow and sales with
 * trend arrows. A tap on a row goes through a privilege check and then a service-permission check,
 * and only then reports the choice through IShopChooseActionCallback.onSave. A tap on the approval
 * strip calls approveRequest only when no request state exists yet. getPositionForSection lets an
 * index bar jump to the first row of a letter group.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemShopChooseListBinding
import com.teldatro.lib_store_choose.adapter.storeadapter.NewStoreOrgAdapter
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog

import java.util.Locale

/**
 * callback may be null; each use checks for null first, so with a null callback taps only show
 * toasts or dialogs.
 */
class ShopChooseAdapter(activity: Activity, private var callback: IShopChooseActionCallback?) : BaseRecyclerViewAdapter<ShopListObj>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder?> {
    val TAG = "ShopChooseAdapter"
    /**
     * When true, rows show the address line and onSave reports true; the secondary constructor is
     * the only place it can be set to false.
     */
    private var showLocation = true
    constructor(
        activity: Activity,
        showLocation: Boolean,
        callback: IShopChooseActionCallback?
    ) : this(activity, callback) {
        this.showLocation = showLocation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopChooseViewHolder(
            ItemShopChooseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Every branch below sets both states of each view it touches, so a recycled holder does not
     * keep a previous shop's colours, labels or arrows; the location layout is the exception and
     * is not set when showLocation is false.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val shopHolder = viewHolder as ShopChooseViewHolder?
        val data = mList[position]
        KLog.d(TAG, "data==null?" + (if (data == null) "data为空" else data.name))
        if (data != null) {
            shopHolder!!.binding.itemShopChooseListItem.text = data.name
            if (showLocation) {
                shopHolder!!.binding.itemShopChooseLocationLayout.visibility = View.VISIBLE
                // A blank address shows the placeholder string instead of an empty line.
                shopHolder!!.binding.itemShopChooseListLocation.text = if (!StringUtils.isEmpty(data.address)) data.address else mActivity.getString(
                    R.string.problem_operate_content_nothing)
            }
            // Order of checks on a tap: missing privilege without a granted request shows a toast,
            // then service state "3" or "2"/"4" shows a dialog, and only a row that passes both
            // reaches onSave.
            shopHolder!!.binding.itemShopChooseListLayout.setOnClickListener { v: View? ->
                if (data.noPrivilege == 1) {
                    // A shop with noPrivilege == 1 can still be chosen once its depMutualStateDTO
                    // is granted.
                    if (data.depMutualStateDTO == null || !data.depMutualStateDTO!!.granted) {
                        ToastUtil.showToast(v!!.context, R.string.propose_no_privilege)
                        return@setOnClickListener
                    }
                }
                if (data.servicePermission != null) {
                    // Service values other than "3", "2" and "4" fall through to the callback.
                    when (data.servicePermission) {
                        "3" -> {
                            val noServiceDialog = ExpiredDialog(mActivity)
                            val string: SpannableString = SpannableString(data.name + mActivity.getString(R.string.cruise_shop_no_service))
                            // Only the shop name at the start of the message is coloured: for a
                            // name of 6 characters, the span covers characters 0 to 5 and the
                            // appended text stays plain.
                            string.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.check_center_selected_color)), 0, data.name!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            noServiceDialog.setTheMessage(string)
                            noServiceDialog.setTheTitle(mActivity.resources.getString(R.string.no_service_notice))
                            noServiceDialog.show()
                            return@setOnClickListener
                        }
                        "2", "4" -> {
                            val expiredDialog = ExpiredDialog(mActivity)
                            val span: SpannableString = SpannableString(data.name + mActivity.getString(R.string.cruise_shop_no_permission))
                            span.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.check_center_selected_color)), 0, data.name!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            expiredDialog.setTheMessage(span)
                            expiredDialog.setTheTitle(mActivity.resources.getString(R.string.expired_notice))
                            expiredDialog.show()
                            return@setOnClickListener
                        }
                    }
                }
                if (callback != null) {
                    // adapterPosition is read at click time, so it reflects the current position
                    // even if rows moved after binding.
                    callback!!.onSave(shopHolder!!.adapterPosition, showLocation, data.id
                        , data.name)
                }
            }
            // An access request can be sent only while depMutualStateDTO is null, so a pending or
            // granted request cannot be sent again; the position passed is the one captured at
            // bind time.
            shopHolder!!.binding.approveLayout.setOnClickListener { v: View? ->
                if (data.depMutualStateDTO == null) {
                    if (callback != null) {
                        callback!!.approveRequest(position, data.id.toString())
                    }
                }
            }
            shopHolder!!.binding.approveLayout.visibility =
                if (data.noPrivilege == 1) View.VISIBLE else View.GONE
            // This sets the "send request" look first, and the request-state block below overrides
            // it, so the two blocks must stay in this order.
            if (data.noPrivilege == 1) {
                shopHolder!!.binding.approveCruiseTv.text = mActivity.getString(R.string.propose_send)
                shopHolder!!.binding.approveIv.setImageResource(R.drawable.ico_edit_yellow)
                shopHolder!!.binding.approveCruiseTv.setTextColor(mActivity.resources.getColor(R.color.ai_yellow_99))
            }
            val depMutualStateDTO = data.depMutualStateDTO
            if (depMutualStateDTO != null) {
                if (depMutualStateDTO.granted) {
                    // A server-supplied tagDesc wins; otherwise the pass text is formatted from
                    // durationHours and limitTimes.
                    shopHolder!!.binding.approveCruiseTv.text = if (depMutualStateDTO.tagDesc != null) depMutualStateDTO.tagDesc else mActivity.getString(
                        R.string.propose_pass,
                        depMutualStateDTO.durationHours,
                        depMutualStateDTO.limitTimes)
                    shopHolder!!.binding.approveIv.setImageResource(R.drawable.ico_new_green_arrow)
                    shopHolder!!.binding.approveCruiseTv.setTextColor(mActivity.resources.getColor(R.color.color_1CBB61))
                } else {
                    shopHolder!!.binding.approveCruiseTv.text = mActivity.getString(R.string.propose_wait)
                    shopHolder!!.binding.approveIv.setImageResource(R.drawable.ico_time_grey)
                    shopHolder!!.binding.approveCruiseTv.setTextColor(mActivity.resources.getColor(R.color.color_B2B2B2))
                }
            }
            KLog.d("ShopChooseAdapter", data.toString())
            // Both "3" and "2"/"4" grey out the name and address and show a status label; any
            // other value, including null, restores black text and hides the label.
            when (data.servicePermission) {
                "3" -> {
                    shopHolder!!.binding.itemShopChooseListItem.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    shopHolder!!.binding.itemShopChooseListLocation.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    shopHolder!!.binding.itemShopListPermissionTv.setText(R.string.no_service)
                    shopHolder!!.binding.itemShopListPermissionTv.setVisibility(View.VISIBLE)
                }
                "2", "4" -> {
                    shopHolder!!.binding.itemShopChooseListItem.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    shopHolder!!.binding.itemShopChooseListLocation.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    shopHolder!!.binding.itemShopListPermissionTv.setText(R.string.shop_expired)
                    shopHolder!!.binding.itemShopListPermissionTv.setVisibility(View.VISIBLE)
                }
                else -> {
                    shopHolder!!.binding.itemShopChooseListItem.setTextColor(mActivity.resources.getColor(R.color.black))
                    shopHolder!!.binding.itemShopChooseListLocation.setTextColor(mActivity.resources.getColor(R.color.black))
                    shopHolder!!.binding.itemShopListPermissionTv.setVisibility(View.GONE)
                }
            }
            // Without a storeDataModel, every statistics view is hidden.
            if (data.storeDataModel != null) {
                if (data.storeDataModel!!.isShowPassenger) {
                    shopHolder!!.binding.tvTodayFlow.setVisibility(View.VISIBLE)
                    if (data.storeDataModel!!.passengerFlow != null) {
                        // The count is formatted by StringUtils.formatCNNumber with 2 as its last
                        // argument, and setColor makes everything from index 5 onward bold and
                        // dark.
                        val todayFlowStr = mActivity.getString(R.string.store_today_flow, StringUtils.formatCNNumber(mActivity, data.storeDataModel!!.passengerFlow!!.toInt(), 2))
                        shopHolder!!.binding.tvTodayFlow.text = setColor(todayFlowStr, 5,
                            ContextCompat.getColor(mActivity, R.color.text_333333))
                        if (data.storeDataModel!!.passengerFlowRingIncreaseRate == null) {
                            shopHolder!!.binding.ivFlowArrow.visibility = View.GONE
                        } else {
                            shopHolder!!.binding.ivFlowArrow.visibility = View.VISIBLE
                            // Trend arrow: a positive rate shows the up icon, exactly 0 hides the
                            // arrow, and a negative rate shows the down icon.
                            if (data.storeDataModel!!.passengerFlowRingIncreaseRate!! > 0) {
                                shopHolder!!.binding.ivFlowArrow.setImageResource(R.drawable.store_arrow_up)
                            } else if (data.storeDataModel!!.passengerFlowRingIncreaseRate == 0) {
                                shopHolder!!.binding.ivFlowArrow.visibility = View.GONE
                            } else {
                                shopHolder!!.binding.ivFlowArrow.setImageResource(R.drawable.store_arrow_down)
                            }
                        }
                    } else {
                        shopHolder!!.binding.ivFlowArrow.visibility = View.GONE
                        // With passengerFlow missing, the label is followed by " --" in grey, and
                        // there is no arrow.
                        shopHolder!!.binding.tvTodayFlow.text = setColor(
                            mActivity.getString(R.string.index_flow_today) + " --"
                            , 5, ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
                    }
                } else {
                    shopHolder!!.binding.ivFlowArrow.visibility = View.GONE
                    shopHolder!!.binding.tvTodayFlow.visibility = View.GONE
                }
                // Sales show only when a total exists and isShowTotalSale is true.
                if (data.storeDataModel!!.totalSale != null && data.storeDataModel!!.isShowTotalSale) {
                    // The divider between flow and sales appears only when both are visible, so
                    // the flow block above must run first.
                    if (shopHolder!!.binding.tvTodayFlow.getVisibility() == View.VISIBLE) {
                        shopHolder!!.binding.view.visibility = View.VISIBLE
                    } else {
                        shopHolder!!.binding.view.visibility = View.GONE
                    }
                    shopHolder!!.binding.tvTodaySale.setVisibility(View.VISIBLE)
                    // The bold, coloured part starts at index 6 here, not 5 as for the flow line.
                    shopHolder!!.binding.tvTodaySale.text = setColor(
                        mActivity.getString(R.string.store_today_sale,
                            NewStoreOrgAdapter.format(data.storeDataModel!!.totalSale!!))
                        , 6, ContextCompat.getColor(mActivity, R.color.text_333333))
                    if (data.storeDataModel!!.totalSaleRingIncreaseRate != null) {
                        shopHolder!!.binding.ivSaleArrow.setVisibility(View.VISIBLE)
                        // Same arrow rule as for flow: above 0 up, 0 hidden, below 0 down.
                        if (data.storeDataModel!!.totalSaleRingIncreaseRate!! > 0) {
                            shopHolder!!.binding.ivSaleArrow.setImageResource(R.drawable.store_arrow_up)
                        } else if (data.storeDataModel!!.totalSaleRingIncreaseRate == 0) {
                            shopHolder!!.binding.ivSaleArrow.visibility = View.GONE
                        } else {
                            shopHolder!!.binding.ivSaleArrow.setImageResource(R.drawable.store_arrow_down)
                        }
                    } else {
                        shopHolder!!.binding.ivSaleArrow.setVisibility(View.GONE)
                    }
                } else {
                    shopHolder!!.binding.view.visibility = View.GONE
                    shopHolder!!.binding.tvTodaySale.setVisibility(View.GONE)
                    shopHolder!!.binding.ivSaleArrow.setVisibility(View.GONE)
                }
            } else {
                shopHolder!!.binding.tvTodayFlow.visibility = View.GONE
                shopHolder!!.binding.ivFlowArrow.visibility = View.GONE
                shopHolder!!.binding.view.visibility = View.GONE
                shopHolder!!.binding.tvTodaySale.visibility = View.GONE
                shopHolder!!.binding.ivSaleArrow.visibility = View.GONE
            }
        }
    }

    /**
     * Rows whose sortLetter starts with the same character share a header: "A…" gives 65, and a
     * null or empty sortLetter gives -1.
     */
    override fun getHeaderId(position: Int): Long {
        return getItem(position)!!.sortLetter?.firstOrNull()?.code?.toLong() ?: -1L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The header layout's root view must be a TextView, because onBindHeaderViewHolder casts
        // itemView to one.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)) {}
    }

    /**
     * The header shows the whole sortLetter of the first row in its group, not only the character
     * used for getHeaderId.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder?.itemView as TextView).text = getItem(position)!!.sortLetter
    }

    //根据分组字母查找第一个匹配项的位置，找不到返回-1
    fun getPositionForSection(section: String): Int {
        // The search is linear over itemCount and assumes it equals the size of mList.
        var i = 0
        val count = itemCount
        while (i < count) {
            val sortLetter = mList[i]!!.sortLetter
            //拼音为空的情况
            if (!StringUtils.isEmpty(sortLetter)) {
                // The whole sortLetter is upper-cased with the default locale and compared to
                // section, so section must be upper-case to match; for example, "b" matches "B".
                val s = sortLetter!!.uppercase(Locale.getDefault())
                if (s == section) {
                    return i
                }
            }
            i++
        }
        return -1
    }

    private inner class ShopChooseViewHolder(var binding: ItemShopChooseListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Colours and bolds text from start to the end: setColor("abcdefgh", 5, c) styles "fgh". start
     * must not exceed the text length.
     */
    private fun setColor(text: String, start: Int, i: Int): SpannableString {
        val spannString = SpannableString(text)
        //添加颜色和加粗
        spannString.setSpan(ForegroundColorSpan(i),
            start, spannString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannString.setSpan(StyleSpan(BOLD),
            start, spannString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannString
    }

    /**
     * onSave receives the row position, the showLocation flag, and the shop id and name;
     * approveRequest receives the bound position and the shop id as a string.
     */
    interface IShopChooseActionCallback {
        fun onSave(position: Int, showLocation: Boolean, id: Int, depName: String)
        fun approveRequest(position: Int, shopId: String?)
    }
}
