/*
 * A RecyclerView adapter that renders shop rows from the base adapter's mList and reports row
 * actions through an IShopChooseActionCallback. Each bind fills in the shop name and address, an
 * approval badge driven by noPrivilege and depMutualStateDTO, greyed styling for restricted
 * service states, optional passenger-flow and sales figures with trend arrows, and a nested tag
 * list. A row click first checks access: a blocked shop gets a toast, selectable states call
 * onSave, and expired or no-service states open an ExpiredDialog. Tapping the approval area calls
 * approveRequest only while no request state exists yet.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemShopChooseListBinding
import com.teldatro.lib_store_choose.adapter.storeadapter.NewStoreOrgAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.StoreDataModel.StoreTagBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog

/**
 * Strings, colours and dialogs come from mActivity, held by the base adapter. The callback may be
 * null, in which case row selection and approval taps are silently ignored.
 */
class NewShopChooseAdapter(activity: Activity, private var callback: IShopChooseActionCallback?) :
    BaseRecyclerViewAdapter<ShopListObj>(activity) {
    val TAG = "ShopChooseAdapter"
    /**
     * Only while true does binding show and fill the address row. The same value is also passed
     * through to onSave so the host sees which mode the row was chosen in.
     */
    private var showLocation = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShopChooseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopChooseViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ShopChooseViewHolder
        // instances.
        val holder = viewHolder as ShopChooseViewHolder
        val data = mList[position]
        KLog.d(TAG, "data==null?" + if (data == null) "data为空" else data.name)
        // run is inline, so the bare return below exits onBindViewHolder itself. A null item
        // therefore leaves every view of the recycled row as it was.
        run {
            if (data == null) {
                return
            }
            holder.binding.itemShopChooseListItem.text = data.name
            if (showLocation) {
                holder.binding.itemShopChooseLocationLayout.visibility = View.VISIBLE
                // An empty address falls back to a string resource, so the row never shows a blank
                // location.
                holder.binding.itemShopChooseListLocation.text =
                    if (!StringUtils.isEmpty(data.address)) data.address else mActivity.getString(R.string.problem_operate_content_nothing)
            }
            holder.binding.itemShopChooseListLayout.setOnClickListener {
                // A no-privilege shop may only be selected once its request is granted. For
                // example, noPrivilege 1 with granted true moves on to the servicePermission
                // check, while noPrivilege 1 with no state object stops at the toast.
                if (data.noPrivilege == 1 && (data.depMutualStateDTO == null || !data.depMutualStateDTO.granted)) {
                    ToastUtil.showToast(it.context, R.string.propose_no_privilege)
                    return@setOnClickListener
                }
                // A servicePermission value other than the listed ones makes the click do nothing.
                when(data.servicePermission){
                    "0", "1" -> {
                        // The position is read at click time, not captured at bind time, so it
                        // reflects moves since binding. NO_POSITION, which is returned while
                        // adapter updates are pending, skips the callback.
                        if (callback != null && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            KLog.d(TAG, "Position" + holder.bindingAdapterPosition)
                            callback!!.onSave(
                                holder.bindingAdapterPosition,
                                showLocation,
                                data.id,
                                data.name
                            )
                        }
                    }
                    "2", "4" -> {
                        val dialog = ExpiredDialog(mActivity)
                        val spannableString = SpannableString(
                            data.name + mActivity.getString(R.string.cruise_shop_no_permission)
                        )
                        // Only the shop-name prefix is coloured: the span runs from 0 to the
                        // name's length. For a name "A1", characters 0 and 1 take the colour and
                        // the appended notice keeps the default.
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                mActivity.resources.getColor(
                                    R.color.check_center_selected_color
                                )
                            ), 0, data.name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        dialog.setTheMessage(spannableString)
                        dialog.setTheTitle(mActivity.resources.getString(R.string.expired_notice))
                        dialog.show()
                    }
                    "3" -> {
                        val dialog = ExpiredDialog(mActivity)
                        val spannableString = SpannableString(
                            data.name + mActivity.getString(R.string.cruise_shop_no_service)
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                mActivity.resources.getColor(
                                    R.color.check_center_selected_color
                                )
                            ), 0, data.name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        dialog.setTheMessage(spannableString)
                        dialog.setTheTitle(mActivity.resources.getString(R.string.no_service_notice))
                        dialog.show()
                    }
                }
            }

            // 申请
            holder.binding.approveLayout.setOnClickListener {
                // A request is only sent while no mutual state exists. Once the server returns a
                // pending or granted state, further taps on this area do nothing.
                if (data.depMutualStateDTO == null && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    callback?.approveRequest(holder.bindingAdapterPosition,  data.id.toString())
                }
            }
            // This is set on every bind, so a recycled row from a no-privilege shop loses the
            // badge when it is reused.
            holder.binding.approveLayout.visibility = if (data.noPrivilege == 1) View.VISIBLE else View.GONE
            // This sets the "send request" look first; the depMutualStateDTO block below runs
            // afterwards and overrides the text, icon and colour, so these two steps must stay in
            // this order.
            if (data.noPrivilege == 1) {
                holder.binding.approveCruiseTv.text = mActivity.getString(R.string.propose_send)
                holder.binding.approveIv.setImageResource(R.drawable.ico_edit_yellow)
                holder.binding.approveCruiseTv.setTextColor(mActivity.resources.getColor(R.color.ai_yellow_99))
            }
            data.depMutualStateDTO?.let {
                if (data.depMutualStateDTO!!.granted) {
                    // A server-provided tagDesc wins. Otherwise the text is formatted from
                    // durationHours and limitTimes.
                    holder.binding.approveCruiseTv.text = data.depMutualStateDTO.tagDesc ?:
                    mActivity.getString(R.string.propose_pass, data.depMutualStateDTO.durationHours, data.depMutualStateDTO.limitTimes)

                    holder.binding.approveIv.setImageResource(R.drawable.ico_new_green_arrow)
                    holder.binding.approveCruiseTv.setTextColor(mActivity.resources.getColor(R.color.color_1CBB61))
                }else {
                    holder.binding.approveCruiseTv.text = mActivity.getString(R.string.propose_wait)
                    holder.binding.approveIv.setImageResource(R.drawable.ico_time_grey)
                    holder.binding.approveCruiseTv.setTextColor(mActivity.resources.getColor(R.color.color_B2B2B2))
                }
            }
           KLog.d("ShopChooseAdapter", data.toString())
            // The else branch resets the colours to black and hides the label. Without it, a
            // recycled row that was greyed for an expired shop would stay grey.
            when(data.servicePermission) {
                "2", "4" -> {//到期或未授权
                    holder.binding.itemShopChooseListItem.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    holder.binding.itemShopChooseListLocation.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    holder.binding.itemShopListPermissionTv.setText(R.string.shop_expired)
                    holder.binding.itemShopListPermissionTv.visibility = View.VISIBLE
                }
                "3" -> {//无服务
                    holder.binding.itemShopChooseListItem.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    holder.binding.itemShopChooseListLocation.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    holder.binding.itemShopListPermissionTv.setText(R.string.no_service)
                    holder.binding.itemShopListPermissionTv.visibility = View.VISIBLE
                }
                else -> {//显示
                    holder.binding.itemShopChooseListItem.setTextColor(mActivity.resources.getColor(R.color.black))
                    holder.binding.itemShopChooseListLocation.setTextColor(mActivity.resources.getColor(R.color.black))
                    holder.binding.itemShopListPermissionTv.visibility = View.GONE
                }
            }
            // Without a store data model, the else branch at the end hides all statistics and
            // detaches the tag adapter.
            if (data.storeDataModel != null) {
                if (data.storeDataModel.isShowPassenger) {
                    holder.binding.tvTodayFlow.visibility = View.VISIBLE
                    if (data.storeDataModel.passengerFlow != null) {
                        // The span starts at index 5, so the first five characters of the
                        // formatted text stay plain and the rest is bold and dark.
                        holder.binding.tvTodayFlow.text = setColor(
                            mActivity.getString(
                                R.string.store_today_flow,
                                StringUtils.formatCNNumber(
                                    mActivity,
                                    data.storeDataModel.passengerFlow!!,
                                    2
                                )
                            ),
                            5,
                            ContextCompat.getColor(mActivity, R.color.text_333333)
                        )
                        // The arrow follows the sign of the rate: positive shows up, negative
                        // shows down, and zero or null hides it.
                        if (data.storeDataModel.passengerFlowRingIncreaseRate == null) {
                            holder.binding.ivFlowArrow.visibility = View.GONE
                        } else {
                            holder.binding.ivFlowArrow.visibility = View.VISIBLE
                            if (data.storeDataModel.passengerFlowRingIncreaseRate!! > 0) {
                                holder.binding.ivFlowArrow.setImageResource(R.drawable.store_arrow_up)
                            } else if (data.storeDataModel.passengerFlowRingIncreaseRate == 0) {
                                holder.binding.ivFlowArrow.visibility = View.GONE
                            } else {
                                holder.binding.ivFlowArrow.setImageResource(R.drawable.store_arrow_down)
                            }
                        }
                    } else {
                        holder.binding.ivFlowArrow.visibility = View.GONE
                        // With no flow figure, the label gets " --" appended and a grey bold tail,
                        // again starting from index 5.
                        holder.binding.tvTodayFlow.text =
                            setColor(
                                mActivity.getString(R.string.index_flow_today) + " --",
                                5,
                                ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2)
                            )
                    }
                } else {
                    holder.binding.ivFlowArrow.visibility = View.GONE
                    holder.binding.tvTodayFlow.visibility = View.GONE
                }
                // Sales are hidden when the total is null or the model's flag turns them off. The
                // divider and arrow are hidden along with them.
                if (data.storeDataModel.totalSale == null || !data.storeDataModel.isShowTotalSale) {
                    holder.binding.view.visibility = View.GONE
                    holder.binding.tvTodaySale.visibility = View.GONE
                    holder.binding.ivSaleArrow.visibility = View.GONE
                } else {
                    // The divider depends on the flow block above having already set tvTodayFlow's
                    // visibility, so it only separates two figures that are both shown.
                    if (holder.binding.tvTodayFlow.visibility == View.VISIBLE) {
                        holder.binding.view.visibility = View.VISIBLE
                    } else {
                        holder.binding.view.visibility = View.GONE
                    }
                    holder.binding.tvTodaySale.visibility = View.VISIBLE
                    // Here the bold span starts at index 6 of the formatted sales text. The amount
                    // is formatted by NewStoreOrgAdapter.format.
                    holder.binding.tvTodaySale.text = setColor(
                        mActivity.getString(
                            R.string.store_today_sale,
                            NewStoreOrgAdapter.format(data.storeDataModel.totalSale!!)
                        ),
                        6,
                        ContextCompat.getColor(mActivity, R.color.text_333333)
                    )
                    // Same arrow rule as flow: up for positive, down for negative, hidden for zero
                    // or null.
                    if (data.storeDataModel.totalSaleRingIncreaseRate == null) {
                        holder.binding.ivSaleArrow.visibility = View.GONE
                    } else {
                        holder.binding.ivSaleArrow.visibility = View.VISIBLE
                        if (data.storeDataModel.totalSaleRingIncreaseRate!! > 0) {
                            holder.binding.ivSaleArrow.setImageResource(R.drawable.store_arrow_up)
                        } else if (data.storeDataModel.totalSaleRingIncreaseRate == 0) {
                            holder.binding.ivSaleArrow.visibility = View.GONE
                        } else {
                            holder.binding.ivSaleArrow.setImageResource(R.drawable.store_arrow_down)
                        }
                    }
                }
                // A fresh label adapter and layout manager are attached on every bind. An empty or
                // null tag list leaves the new adapter with its default contents.
                val adapter = ShopLabelAdapter(mActivity)
                holder.binding.recycle.layoutManager = AutoLineFeedLayoutManager()
                holder.binding.recycle.adapter = adapter
                if (!ListUtils.isEmpty(data.storeDataModel.configureNumberVos)) {
                    adapter.list = getFilterList(data.storeDataModel.configureNumberVos!!)
                    adapter.notifyDataSetChanged()
                }
                // Touches on the nested list are handed to the row's own onTouchEvent, and its
                // result is returned, so a press on the tags acts on the row.
                holder.binding.recycle.setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
            } else {
                holder.binding.tvTodayFlow.visibility = View.GONE
                holder.binding.ivFlowArrow.visibility = View.GONE
                holder.binding.view.visibility = View.GONE
                holder.binding.tvTodaySale.visibility = View.GONE
                holder.binding.ivSaleArrow.visibility = View.GONE
                // Detaching the adapter clears tags left over from a previous shop in this
                // recycled row.
                holder.binding.recycle.adapter = null
            }
        }
    }

    /**
     * Colours with i and bolds every character from start to the end of text. For a 9-character
     * text with start 5, characters 5 to 8 are styled. A start beyond the text length makes
     * setSpan throw.
     */
    private fun setColor(text: String, start: Int, i: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(i),
            start,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Holds the generated view binding so that onBindViewHolder can reach the row's views
     * directly.
     */
    private inner class ShopChooseViewHolder(var binding: ItemShopChooseListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host. onSave receives the adapter position, the showLocation flag, the
     * shop id and the shop name. approveRequest receives the position and the shop id as a string.
     */
    interface IShopChooseActionCallback {
        fun onSave(position: Int, showLocation: Boolean, id: Int, depName: String)
        fun approveRequest(position: Int, shopId: String)
    }

    /**
     * Returns a new list holding only the entries whose isRight is true, kept in their input
     * order. An empty input yields an empty list, and the input list is not modified.
     */
    fun getFilterList(storeTagBeanList: List<StoreTagBean>): List<StoreTagBean> {
        val list: MutableList<StoreTagBean> = ArrayList()
        for (bean in storeTagBeanList) {
            if (bean.isRight) {
                list.add(bean)
            }
        }
        return list
    }
}
