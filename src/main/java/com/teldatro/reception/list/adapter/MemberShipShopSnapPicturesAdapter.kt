/*
 * Shows shop snapshot records as dated groups, each with its own four-column grid of pictures, and
 * tracks which pictures the user ticks for deletion. Binding a group builds a fresh inner adapter
 * over that group's faceCustomerHistoryVo. Each picture opens a full view on tap. Each picture
 * also has a checkbox that is shown only after showSelect(true). A tick updates the picture's
 * isSelect flag and mSelectMap, then tells the listener whether anything is still selected.
 * getSelectIds turns the flagged pictures into a JSON array string.
 */
package com.teldatro.reception.list.adapter

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.teldatro.model.membership.ShopTrajectoryDetailForDeleteModel
import com.teldatro.model.membership.ShopTrajectoryDetailModel
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.reception.list.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

import java.util.ArrayList
import java.util.HashMap

/**
 * Lists snapshot pictures grouped by date; each group shows its pictures in a grid.
 */
class MemberShipShopSnapPicturesAdapter(val mActivity: Activity) : KingRecyclerViewAdapter<ShopTrajectoryModel>(mActivity) {

    /**
     * This is reassigned on every group bind, so it holds only the inner adapter of the group
     * bound most recently.
     */
    private lateinit var mAdapter: KingRecyclerViewAdapter<ShopTrajectoryDetailModel>

    private var mType = 0

    /**
     * Keyed by faceCustomerId, so two pictures with the same id share one entry, and unticking
     * either of them removes it.
     */
    val mSelectMap: MutableMap<String?, ShopTrajectoryDetailModel?> = HashMap()

    private var isShowSelect = false

    init {
        addItemViewDelegate(object : ItemViewDelegate<ShopTrajectoryModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_member_ship_shop_snap_pictures
            }

            override fun convert(holder: BaseRecyclerViewHolder, shopTrajectoryModel: ShopTrajectoryModel, position: Int) {

                holder.setText(R.id.item_member_ship_shop_snap_pictures_time_tv, shopTrajectoryModel.dateTime)
                mAdapter = KingRecyclerViewAdapter(mActivity, R.layout.item_member_ship_shop_snap_pictures_head, object : SingleItem<ShopTrajectoryDetailModel> {
                    override fun bindData(holder: BaseRecyclerViewHolder, bean: ShopTrajectoryDetailModel, position: Int) {
                        holder.setImage(R.id.item_member_ship_shop_snap_pictures_head_photo_iv, bean?.faceUrl)
                        val view = holder.getView(R.id.item_member_ship_shop_snap_pictures_head_photo_iv) as ImageView?
                        view?.setOnClickListener {
                            IntentUtils.goToViewImage(mActivity, view, bean?.faceUrl, false)
                        }
                        // put the time part of the timestamp on its own line
                        val time = StringBuilder(bean!!.createTime)
                        // createTime needs at least 10 characters here. For a "yyyy-MM-dd
                        // HH:mm:ss" value, the break falls right after the date part.
                        time.insert(10, "\n")
                        holder.setText(R.id.item_member_ship_shop_snap_pictures_head_time_tv, time.toString())
                        holder.setVisibility(R.id.item_member_ship_shop_snap_pictures_select_cb, isShowSelect)

                        val cb = holder.getView(R.id.item_member_ship_shop_snap_pictures_select_cb) as CheckBox?
                        cb?.setOnCheckedChangeListener(null)
                        cb?.isChecked = bean.isSelect
                        // When TimeUtil.isAFewDaysAgo flags createTime against 30 days, the tick
                        // is refused: the listener is warned and the box is forced back off.
                        cb?.setOnCheckedChangeListener { compoundButton, isSelect ->
                            if (TimeUtil.isAFewDaysAgo(bean?.createTime, 30)) {
                                mListener!!.canNotCheck()
                                compoundButton.isChecked = false
                            } else {
                                bean?.isSelect = isSelect
                                if (isSelect) {
                                    mSelectMap[bean?.faceCustomerId] = bean
                                } else {
                                    mSelectMap.remove(bean?.faceCustomerId)
                                }
                                if (null != mListener) {
                                    // The argument is true when nothing is selected, so it reports
                                    // that the selection is empty.
                                    mListener!!.showDelete(mSelectMap.isEmpty())
                                }
                            }

                        }


                    }
                })
                // Each group gets its own grid, filled with that group's pictures.
                val rv = holder.getView(R.id.item_member_ship_shop_snap_pictures_photo_rv) as RecyclerView
                rv.layoutManager = GridLayoutManager(mContext, 4)
                rv.adapter = mAdapter
                mAdapter.updata(shopTrajectoryModel.faceCustomerHistoryVo)
            }

            override fun isForViewType(item: ShopTrajectoryModel, position: Int): Boolean {
                return true
            }

        })

    }

    fun setType(type: Int) {
        mType = type
    }

    fun showSelect(isShow: Boolean) {
        isShowSelect = isShow
        // Rebinds every group, so each inner grid picks up the new checkbox visibility.
        notifyDataSetChanged()
    }

    /**
     * Reads the isSelect flags across all groups rather than mSelectMap. Pictures with a blank
     * faceCustomerId are skipped, and with nothing selected the result is "[]".
     */
    fun getSelectIds(): String {
        val results = ArrayList<ShopTrajectoryDetailForDeleteModel>()
        mData.forEach { parent ->
            parent.faceCustomerHistoryVo.forEach {
                if (it.isSelect && !StringUtils.isBlank(it.faceCustomerId)) {
                    val model = ShopTrajectoryDetailForDeleteModel()
                    model.faceCustomerId = it.faceCustomerId
                    model.createTime = it.createTime
                    results.add(model)
                }
            }
        }
        return (JSONArray.toJSON(results) as JSONArray).toString()
    }

    fun cleanSelectUser() {
        // Only the map is emptied. The models' isSelect flags, which getSelectIds and the
        // checkboxes read, keep their values.
        mSelectMap.clear()
    }

    private var mListener: OnSelectListener? = null

    fun setListener(listener: OnSelectListener?) {
        mListener = listener
    }

    /**
     * showDelete receives true when the selection is empty. canNotCheck fires when a tick is
     * refused.
     */
    interface OnSelectListener {
        fun showDelete(show: Boolean)
        fun canNotCheck()
    }
}
