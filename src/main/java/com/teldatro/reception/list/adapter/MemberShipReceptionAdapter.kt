/*
 * Binds each VipBo record into a swipeable reception row showing name, arrival time, repeat-visit
 * count, avatar, reception state, an identity label and, for regType 1, a trimmed horizontal tag
 * strip. Taps on the details text, reception button, avatar and the swipe menu's more, delete and
 * label actions are forwarded to the optional listener with the bound record. Open swipe rows are
 * tracked in itemList, so opening a row or tapping a menu action first closes every tracked row
 * with animation. The tag trimmer fills one shared buffer, which is cleared on each call and
 * handed to the newly built tag adapter.
 */
package com.teldatro.reception.list.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.SwipeItemLayout

class MemberShipReceptionAdapter(context: Context) : KingRecyclerViewAdapter<VipBo>(context) {

    /**
     * Callbacks reach the host only after it assigns this listener.
     */
    var listener: MemberShipReceptionAdapterListener? = null

    /**
     * Replaced by a new adapter each time a regType 1 row with tags is bound, so it holds the tag
     * adapter of the most recently bound such row. As a lateinit, it must not be read before such
     * a bind has happened.
     */
    lateinit var mTagAdapter : KingRecyclerViewAdapter<CurVipTagListBean>

    /**
     * Swipe rows that are currently open. Entries are added when a row opens, removed when it
     * closes, and cleared by closeSwipeItemLayoutWithAnim.
     */
    var itemList: MutableList<SwipeItemLayout> = ArrayList()

    private val tempTagList: MutableList<CurVipTagListBean> = ArrayList()

    // Keeps leading tags while their total name length stays within 12; the first tag is always kept
    private fun changeTagSize(vipTagList : List<CurVipTagListBean>) : List<CurVipTagListBean> {
        // The buffer is cleared and reused, so the list returned by an earlier call is emptied and
        // refilled by the next call.
        tempTagList.clear()
        // Example: name lengths 5, 6 and 4 give running sums 5, 11 and 15, so the first two tags
        // are kept. Lengths 14 and 2 keep only the first tag. An empty input returns the empty
        // buffer.
        var sum = 0
        vipTagList.forEachIndexed{ index, tagBean ->
            sum += tagBean.name.length
            if (sum <= 12) {
                tempTagList.add(tagBean)
            } else {
                if (index == 0) {
                    tempTagList.add(tagBean)
                }
                // This is a non-local return out of the inline forEachIndexed. Trimming stops at
                // the first overflow, so a later short tag that would still fit is not added.
                return tempTagList
            }
        }
        return tempTagList
    }

    init {
        addItemViewDelegate(object : ItemViewDelegate<VipBo> {

            override fun getItemViewLayoutId(): Int = R.layout.item_member_ship_reception

            // The delegate accepts every item, so all rows use the single reception layout.
            override fun isForViewType(item: VipBo, position: Int): Boolean = true

            override fun convert(holder: BaseRecyclerViewHolder, bean: VipBo, position: Int) {
                holder.setText(R.id.item_member_ship_reception_received_name_tv, bean.name)
                if (!StringUtils.isEmpty(bean.thisArriveDate)) {
                    // The arrival string must contain a space. The second token is shown as the
                    // entry time.
                    val ss = bean.thisArriveDate.split(" ")
                    holder.setText(R.id.item_member_ship_reception_entry_time_tv, ss[1])
                }
                if (bean.repeatedArrivalTimes != null) {
                    holder.setVisibility(R.id.item_member_ship_reception_frequency_tv, View.VISIBLE)
                    holder.setText(R.id.item_member_ship_reception_frequency_tv, mContext.getString(R.string.member_ship_reception_frequency, bean.repeatedArrivalTimes))
                } else {
                    // INVISIBLE rather than GONE keeps the frequency view's space in the row
                    // layout.
                    holder.setVisibility(R.id.item_member_ship_reception_frequency_tv, View.INVISIBLE)
                }
                (holder.getView(R.id.item_member_ship_reception_heard_sdv) as SimpleDraweeView).setImageURI(bean.faceUrl)

                // Only a value of exactly 1 counts as received. Null or any other value takes the
                // not-received branch.
                if (bean.isReception != null && bean.isReception == 1) {
                    // 已接待
                    holder.setVisibility(R.id.item_member_ship_reception_layout_ll, true)
                    holder.setVisibility(R.id.item_member_ship_reception_reception_tv, false)
                    holder.setText(R.id.item_member_ship_reception_name_tv, bean.receptionName)
                    // receptionTime must also contain a space. If the time token is blank, the
                    // time view keeps its previous text.
                    val ss = bean.receptionTime.split(" ")
                    if (!StringUtils.isBlank(ss[1])) {
                        holder.setText(R.id.item_member_ship_reception_time_tv, ss[1])
                    }
                } else {
                    holder.setVisibility(R.id.item_member_ship_reception_layout_ll, false)
                    // For rows not yet received, the reception button is shown only when the date
                    // part of the arrival string is today. If the arrival date is empty, or if the
                    // check throws, the button's visibility is left as it was.
                    if (!StringUtils.isEmpty(bean.thisArriveDate)) {
                        try {
                            if (TimeUtil.isToDay(bean.thisArriveDate.split(" ")[0])) {
                                holder.setVisibility(R.id.item_member_ship_reception_reception_tv, true)
                            } else {
                                holder.setVisibility(R.id.item_member_ship_reception_reception_tv, false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                //点击了详情信息
                holder.getView<View>(R.id.item_member_ship_reception_click_info_tv).setOnClickListener {
                    if (listener != null) {
                        listener!!.onItemClick(bean, position)
                    }
                }

                //点击了接待按钮
                holder.getView<View>(R.id.item_member_ship_reception_reception_tv).setOnClickListener { listener!!.onReceptionClick(bean, position) }

                // Unlike the other taps, this one passes the avatar view instead of the row
                // position.
                holder.getView<View>(R.id.item_member_ship_reception_heard_sdv).setOnClickListener {
                    if (listener != null) {
                        listener!!.onHeadCLick(bean, holder.getView(R.id.item_member_ship_reception_heard_sdv))
                    }
                }

                // Tags are shown only when the list is non-empty and regType is 1. Every other
                // case hides the strip with INVISIBLE.
                if (!ListUtils.isEmpty(bean.vipTagList)) {
                    if(bean.regType != null && bean.regType == 1){   //普通会员
                        holder.setVisibility(R.id.item_member_ship_reception_tags_rv, View.VISIBLE)
                        // A new tag adapter is built on every bind, so a recycled row never reuses
                        // the tags of a previous record.
                        mTagAdapter = KingRecyclerViewAdapter<CurVipTagListBean>(context,
                                R.layout.item_member_ship_reception_tag, object : SingleItem<CurVipTagListBean> {
                            override fun bindData(holder: BaseRecyclerViewHolder, bean: CurVipTagListBean, position: Int) {
                                holder.setText(R.id.item_member_ship_reception_tag_tv, bean.name)
                            }
                        })

                        val rv = holder.getView(R.id.item_member_ship_reception_tags_rv) as RecyclerView
                        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                        rv.adapter = mTagAdapter
                        // Only the leading tags that changeTagSize keeps are shown.
                        mTagAdapter.updata(changeTagSize(bean.vipTagList))
                    } else {                                //标签人
                        holder.setVisibility(R.id.item_member_ship_reception_tags_rv, View.INVISIBLE)
                    }
                } else {
                    holder.setVisibility(R.id.item_member_ship_reception_tags_rv, View.INVISIBLE)
                }

                //识别用户
                holder.setText(R.id.item_member_ship_reception_identity_tv, "")
                (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).background = null
                // The identity text and background are cleared just before this call. A recycled
                // row therefore shows no label unless one of the identity callbacks below sets
                // one.
                MemberUtils.memberDistinguish(mContext, bean, object : MemberUtils.MemberDistinguishCallback {
                    override fun failure(vipBo: VipBo) {}

                    override fun defaultInit(vipBo: VipBo) {}

                    // Each identity sets both the label text and its background. The failure,
                    // defaultInit and isBlackList callbacks leave the identity view cleared.
                    override fun isNewCustomer(vipBo: VipBo) {
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).setText(R.string.member_type_new_customer)
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_new_member)
                    }

                    override fun isMember(vipBo: VipBo) {
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).setText(R.string.member_type_member)
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_member)
                    }

                    override fun isEmployee(vipBo: VipBo) {
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).setText(R.string.member_type_employee)
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_like_employee)
                    }

                    override fun isRegularCustomer(vipBo: VipBo) {
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).setText(R.string.member_type_customer)
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_customer)
                    }

                    override fun isLikEmployee(vipBo: VipBo) {
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).setText(R.string.member_type_like_employee)
                        (holder.getView(R.id.item_member_ship_reception_identity_tv) as TextView).background = ContextCompat.getDrawable(mContext, R.drawable.drw_view_customer_like_employee)
                    }

                    override fun isBlackList(vipBo: VipBo) {

                    }

                })

                val view = holder.getView(R.id.item_member_ship_reception_layout_sil) as SwipeItemLayout

                // When a row opens, every row tracked so far is closed and the list is cleared.
                // Then this row is added, so after each opening only the newly opened row is
                // tracked.
                view.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        closeSwipeItemLayoutWithAnim()
                        itemList.add(view)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        // A closed row leaves the list, so a later close-all does not animate it
                        // again.
                        itemList.remove(view)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                    }
                })

                // Each swipe-menu action closes the open rows before notifying the listener, and
                // nothing happens when no listener is set.
                holder.getView<View>(R.id.item_member_ship_reception_more_ll).setOnClickListener {
                    if (listener != null) {
                        closeSwipeItemLayoutWithAnim()
                        listener!!.isMore(bean, position)
                    }
                }

                holder.getView<View>(R.id.item_member_ship_reception_delete_ll).setOnClickListener {
                    if (listener != null) {
                        closeSwipeItemLayoutWithAnim()
                        listener!!.delete(bean, position)
                    }
                }

                holder.getView<View>(R.id.item_member_ship_reception_label_ll).setOnClickListener {
                    if (listener != null) {
                        closeSwipeItemLayoutWithAnim()
                        listener!!.tag(bean, position)
                    }
                }


            }
        })
    }

    /**
     * 条目关闭
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Returns early when no row is open.
        if (itemList.size == 0) {
            return
        }
        itemList.forEach {
            it.closeWithAnim()
        }
        // The list is emptied after the close animations are started, so a later call does nothing
        // until another row opens.
        itemList.clear()
    }




    /**
     * Implemented by the host to receive row taps. Each method gets the bound VipBo, plus either
     * the position it had when bound or, for the avatar, the tapped view.
     */
    interface MemberShipReceptionAdapterListener {
        /*
        * 进入详情监听
        * */
        fun onItemClick(bean: VipBo, index: Int)

        /*
        * 接待点击监听
        * */
        fun onReceptionClick(bean: VipBo, index: Int)

        /*
        * 头像点击监听
        * */
        fun onHeadCLick(bean: VipBo, view: View)

        /**
         * Called from the swipe menu's more action, after open rows have been closed.
         */
        fun isMore(bean: VipBo, index: Int)

        /**
         * Called from the swipe menu's delete action, after open rows have been closed.
         */
        fun delete(bean: VipBo, index: Int)

        /**
         * Called from the swipe menu's label action, after open rows have been closed.
         */
        fun tag(bean: VipBo, index: Int)
    }
}
