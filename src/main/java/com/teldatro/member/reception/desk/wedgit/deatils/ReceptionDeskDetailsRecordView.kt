/*
 * Shows reception desk records as a titled list whose rows show shop, person, time, a nested list
 * of custom fields and a delete action revealed by swiping. Each open swipe row is kept in
 * mItemLayout, and closeSwipeItemLayoutWithAnim closes them before a click is forwarded, when
 * another row opens and when scrolling starts. Clicks and delete taps go to the ItemClickListener
 * given through setListener. update replaces the rows or shows the empty state, and
 * delete(position) removes one row and shows the empty state once none remain.
 */
package com.teldatro.member.reception.desk.wedgit.deatils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.ReceptionDeskRecordBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.SwipeItemLayout

/**
 * A null context throws a NullPointerException here through the !! before the base view is built.
 */
open class ReceptionDeskDetailsRecordView(
    context: Context?,
    callBack: LoadDataCallBack
) :
    BaseDetailsNetTitleView<List<ReceptionDeskRecordBean>>(context!!, callBack) {

    lateinit var mRecordRv: RecyclerView

    private var mAdapter: KingRecyclerViewAdapter<ReceptionDeskRecordBean>? = null

    private var mListener: ItemClickListener? = null

    /**
     * Reassigned on every row bind, so it only holds the nested adapter of the row bound last.
     */
    var mCustomAdapter: KingRecyclerViewAdapter<CustomerCustomInfo>? = null

    /**
     * Swipe rows that are open now: added in onSwipeItemLayoutOpened, removed in
     * onSwipeItemLayoutClosed and emptied by closeSwipeItemLayoutWithAnim.
     */
    private val mItemLayout = mutableListOf<SwipeItemLayout>()

    init {
        // mItemLayout is declared above this block, so it already exists when initialize() clears
        // and fills it.
        initialize()
    }

    override fun initialize() {

        mRecordRv = root.findViewById(R.id.view_reception_desk_details_record_rv)

        setTitle(mContext.getString(R.string.str_reception_desk_record_title))

        mItemLayout.clear()

        mAdapter = KingRecyclerViewAdapter(
            mContext,
            R.layout.item_reception_desk_details_record,
            object : SingleItem<ReceptionDeskRecordBean> {
                override fun bindData(
                    holder: BaseRecyclerViewHolder,
                    bean: ReceptionDeskRecordBean,
                    position: Int
                ) {

                    holder.setText(R.id.item_reception_desk_details_info_shop_tv, bean.depName)

                    holder.setText(R.id.item_reception_desk_details_info_people_tv, bean.userName)

                    holder.setText(R.id.item_reception_desk_details_info_time_tv, bean.createTime)

                    (holder.getView(R.id.item_reception_desk_details_info_root_sil) as SwipeItemLayout)
                        .setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                            // Other open rows are closed and the list is cleared first, so after
                            // this the list holds only the row just opened.
                            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                                closeSwipeItemLayoutWithAnim()
                                // Shakes the delete icon for 500 ms after a 100 ms delay to point
                                // at the action the swipe revealed.
                                YoYo.with(Techniques.Tada)
                                    .duration(500)
                                    .delay(100)
                                    .playOn(holder.getView(R.id.item_reception_desk_details_info_delete_iv))
                                mItemLayout.add(swipeItemLayout)
                            }

                            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                                mItemLayout.remove(swipeItemLayout)
                            }

                            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                            }

                        })

                    (holder.getView(R.id.item_reception_desk_details_info_custom_rv) as RecyclerView).apply {
                        // A new nested adapter is built on every bind, including when a recycled
                        // holder is bound again.
                        mCustomAdapter = KingRecyclerViewAdapter(
                            mContext,
                            R.layout.item_reception_desk_details_info_view,
                            object : SingleItem<CustomerCustomInfo> {
                                override fun bindData(
                                    holder: BaseRecyclerViewHolder,
                                    info: CustomerCustomInfo,
                                    position: Int
                                ) {
                                    holder.setText(R.id.item_reception_desk_details_info_name_tv,info.name)
                                    holder.setText(R.id.item_reception_desk_details_info_value_tv,info.value)
                                    // a click on a custom field opens the whole record
                                    holder.conVerView.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            // With no listener set, taps on a field do nothing and
                                            // open rows stay open.
                                            if (mListener != null){
                                                closeSwipeItemLayoutWithAnim()
                                                mListener!!.itemClick(bean)
                                            }
                                        }

                                    })
                                }

                            })
                        layoutManager = LinearLayoutManager(mContext)
                        adapter = mCustomAdapter
                        // Fills the nested list with this record's dictionaryList.
                        mCustomAdapter!!.updata(bean.dictionaryList)
                    }

                    holder.getView<View>(R.id.item_reception_desk_details_info_content_ll).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (mListener != null){
                                closeSwipeItemLayoutWithAnim()
                                mListener!!.itemClick(bean)
                            }
                        }
                    })

                    // The delete area is the part a swipe reveals.
                    holder.getView<View>(R.id.item_reception_desk_details_info_delete_fl).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            if (mListener != null){
                                closeSwipeItemLayoutWithAnim()
                                // Passes the position captured when this row was last bound.
                                mListener!!.removeItem(bean,position)
                            }
                        }
                    })
                }

            }
        )


        // Any scroll state change, such as the start of a drag, closes the open swipe rows.
        mRecordRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                closeSwipeItemLayoutWithAnim()
            }
        })
        mRecordRv.layoutManager = LinearLayoutManager(mContext)
        mRecordRv.adapter = mAdapter

    }

    override fun provideLayoutResourceID() = R.layout.view_reception_desk_details_record

    /**
     * An empty list only switches to the empty state and does not touch the adapter, so its old
     * rows are kept.
     */
    override fun update(data: List<ReceptionDeskRecordBean>) {
        if (!ListUtils.isEmpty(data)) {
            showContent()
            mAdapter!!.updata(data)
        } else {
            showEmpty()
        }
    }

    /**
     * 删除item
     */
    fun delete(position: Int) {
        // Edits the adapter's own data list in place and does not copy it.
        mAdapter!!.data.removeAt(position)
        mAdapter!!.notifyItemRemoved(position)
        // Rebinds every row, so the position each delete handler captured matches the shortened
        // list.
        mAdapter!!.notifyDataSetChanged()
        if (ListUtils.isEmpty(mAdapter!!.data)) {
            showEmpty()
        }
    }

    fun setListener(listener: ItemClickListener?) {
        this.mListener = listener
    }

    fun closeSwipeItemLayoutWithAnim() {
        // Nothing is open, so nothing is animated.
        if (mItemLayout.size == 0) {
            return
        }
        mItemLayout.forEach {
            it.closeWithAnim()
        }
        mItemLayout.clear()
    }

    interface ItemClickListener {
        fun removeItem(cusetomerCustomInfo : ReceptionDeskRecordBean, position: Int)
        fun itemClick(cusetomerCustomInfo: ReceptionDeskRecordBean)
    }

    override fun showEmpty() {
        super.showEmpty()
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject() = this
}
