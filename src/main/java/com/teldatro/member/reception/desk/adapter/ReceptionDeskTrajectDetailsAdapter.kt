/*
 * Shows a list of trajectory groups, each row holding its time text and a nested four-column grid
 * of face photos that open a larger image view when tapped. A single delegate accepts every item.
 * Each bind builds a new inner adapter, attaches it to the row's RecyclerView and loads the
 * group's faceCustomerHistoryVo list. mAdapter is overwritten on every bind, so it refers only to
 * the inner adapter of the row bound most recently.
 */
package com.teldatro.member.reception.desk.adapter

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.ShopTrajectoryDetailModel
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.IntentUtils

class ReceptionDeskTrajectDetailsAdapter(val mActivity: Activity) : KingRecyclerViewAdapter<ShopTrajectoryModel>(mActivity) {

    private lateinit var mAdapter: KingRecyclerViewAdapter<ShopTrajectoryDetailModel>

    init {

        addItemViewDelegate(object : ItemViewDelegate<ShopTrajectoryModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_reception_desk_traject_details
            }

            override fun isForViewType(item: ShopTrajectoryModel?, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder?, shopTrajectoryModel: ShopTrajectoryModel?, position: Int) {
                holder?.setText(R.id.item_reception_desk_trajectory_time_tv, shopTrajectoryModel?.dateTime)

                // A fresh inner adapter per bind means a recycled row never keeps the photos of
                // the group it showed before.
                mAdapter = KingRecyclerViewAdapter(mActivity, R.layout.item_reception_desk_trajectory_head, object : SingleItem<ShopTrajectoryDetailModel> {
                    override fun bindData(holder: BaseRecyclerViewHolder, bean: ShopTrajectoryDetailModel, i: Int) {
                        holder.setImage(R.id.item_reception_desk_trajectory_photo_iv, bean.faceUrl)
                        // Inserting a line break at index 10 splits createTime over two lines;
                        // StringBuilder.insert throws StringIndexOutOfBoundsException if the text
                        // is shorter than 10 characters.
                        holder.setText(R.id.item_reception_desk_trajectory_time_tv,  StringBuilder(bean.createTime).insert(10, "\n").toString())
                        val head = holder.getView(R.id.item_reception_desk_trajectory_photo_iv) as ImageView
                        head.setOnClickListener {
                            IntentUtils.goToViewImage(mActivity, head, bean.faceUrl, false)
                        }
                    }

                })

                // The nullable cast yields null when holder is null, and the safe calls below then
                // skip the layout manager, the adapter and the data.
                val mRv = holder?.getView(R.id.item_reception_desk_trajectory_photo_rv) as RecyclerView?

                mRv?.layoutManager = GridLayoutManager(mContext,4)
                mRv?.adapter = mAdapter

                // The data is loaded after the adapter is attached, so the grid fills from this
                // group's list on the same bind.
                mAdapter.updata(shopTrajectoryModel?.faceCustomerHistoryVo)

            }

        })

    }

}
