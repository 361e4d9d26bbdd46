/*
 * Binds each RealPropertyModel into a swipeable row: onCreateViewHolder inflates the row layout
 * once, and bindContent fills in the texts, styled spans, reception state and follower thumbnails,
 * then wires the click listeners. Swipe menus that report opening are recorded in itemList. Each
 * tap, and each new swipe-open, first calls closeSwipeItemLayoutWithAnim, so the menus recorded
 * before it are closed. Row actions go to mCallBack, which setOnItemClick sets. While mCallBack is
 * null, taps only close menus.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.SwipeItemLayout

/**
 * Reads rows from list and builds views with mActivity, both inherited from
 * BaseRecyclerViewAdapter.
 */
class RealPropertyAdapter(activity: Activity) : BaseRecyclerViewAdapter<RealPropertyModel>(activity) {

    /**
     * Holds the swipe layouts that reported opening and have not yet reported closing.
     * closeSwipeItemLayoutWithAnim empties it.
     */
    private var itemList: MutableList<SwipeItemLayout> = ArrayList() // SwipeItemLayout 集合
    /**
     * Public and nullable, so it can be assigned directly as well as through setOnItemClick. Every
     * listener checks it before forwarding.
     */
    var mCallBack: ICallBack? = null // 事件回调

    /**
     * 设置不同Item点击事件回调
     * */
    fun setOnItemClick(callBack: ICallBack) {
        this.mCallBack = callBack
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Passing the parent still
     * gives the root view the correct layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mItem : View = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_real_property, parent, false)
        return RealPropertyViewHolder(mItem)
    }


    /**
     * onCreateViewHolder only ever returns RealPropertyViewHolder, so this cast holds as long as
     * that stays true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as RealPropertyViewHolder, position)
    }

    /**
     * 绑定内容
     * */
    private fun bindContent(holder: RealPropertyViewHolder, position: Int) {
        // 访客信息
        GlideUtils.createRoundV2(mActivity, list[position].faceUrl, holder.ivAvatar, 10)
        holder.tvName.text = list[position].nickName

        // 到访次数
        val preVisitContent = String.format(

            mActivity.getString(R.string.str_num_visit),
            list[position].count
        )
        // This one span object is reused for all three texts below. It sets the store_home_13 text
        // size and a colour whose alpha is 0x99.
        val std = ColorStateList.valueOf(Color.parseColor("#99000000"))
        val textStyle = TextAppearanceSpan(null, 0,
            mActivity.resources.getDimensionPixelSize(R.dimen.store_home_13), std, null)
        val visitNumInfoNum = SpannableStringBuilder(preVisitContent)
        // The span covers characters 1 to 3, and these fixed offsets do not follow the formatted
        // count. A longer count or a different translation changes which characters are styled. A
        // formatted string shorter than 4 characters makes setSpan throw
        // IndexOutOfBoundsException.
        visitNumInfoNum.setSpan(textStyle, 1, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.tvVisitNum.text = visitNumInfoNum

        // 上次拜访信息
        val preVisitInfoContent = String.format(
            mActivity.getString(R.string.str_previous_visit_info),
            list[position].timeLag
        )
        val visitInfoNum = SpannableStringBuilder(preVisitInfoContent)
        // Characters 6 to 8 are styled here, so this text needs at least 9 characters. It is built
        // even for rows that hide the line.
        visitInfoNum.setSpan(textStyle, 6, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // A count of exactly 1 hides the previous-visit line; any other count, including 0, shows
        // it. INVISIBLE keeps the line's space, so rows line up. Both branches set visibility, so
        // a recycled holder never keeps the state of an earlier row.
        if (1 != list[position].count) {
            holder.tvPreviousVisitInfo.text = visitInfoNum
            holder.tvPreviousVisitInfo.visibility = View.VISIBLE
        } else {
            holder.tvPreviousVisitInfo.visibility = View.INVISIBLE
        }

        // 上次拜访接待
        val preVisitInfoBelongsContent = String.format(
            mActivity.getString(R.string.str_previous_visit_info_belongs),
            list[position].lastReceiver

        )
        val visitInfoBelongsNum = SpannableStringBuilder(preVisitInfoBelongsContent)
        visitInfoBelongsNum.setSpan(textStyle, 1, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        if (1 != list[position].count) {
            holder.tvPreviousVisitInfoBelongs.text = visitInfoBelongsNum
            holder.tvPreviousVisitInfoBelongs.visibility = View.VISIBLE
        } else {
            holder.tvPreviousVisitInfoBelongs.visibility = View.INVISIBLE
        }

        // 归属人
        if (list[position].belongeres != null) {
            holder.tvOwnerName.text = list[position].belongeres.name
        } else {
            holder.tvOwnerName.setText(R.string.nothing)
        }
        holder.tvTime.text = list[position].createTime

        // 接待
        when (list[position].isRegister) {
            0 -> {
                holder.tvRegister.visibility = View.VISIBLE
                holder.llReception.visibility = View.GONE
                holder.llReceptionFinish.visibility = View.GONE
            }

            1 -> {
                holder.tvRegister.visibility = View.GONE
                holder.llReception.visibility = View.VISIBLE
                holder.llReceptionFinish.visibility = View.GONE
                // The receiver name is written only in the reception-in-progress state.
                holder.tvReception.text = list[position].receiver
            }

            2 -> {
                holder.tvRegister.visibility = View.GONE
                holder.llReception.visibility = View.GONE
                holder.llReceptionFinish.visibility = View.VISIBLE
            }
        }

        // 点击头像查看大图
        holder.ivAvatar.setOnClickListener {
            // position is captured when the row is bound, but list[position] is read when the tap
            // happens.
            IntentUtils.goToViewImage(mActivity, holder.ivAvatar, list[position].faceUrl, false)
        }

        // 监听滑动菜单的打开与关闭
        holder.mSwipeItemLayout
            .setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                // The delegate is replaced on every bind, so it always refers to the row bound
                // last.
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    // Other menus are closed before this one is recorded. In the reverse order,
                    // this newly opened layout would be closed at once.
                    closeSwipeItemLayoutWithAnim()
                    itemList.add(holder.mSwipeItemLayout)
                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(holder.mSwipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                }
            })

        // Empty image lists hide all four thumbnail views. At most three images are loaded. With 5
        // URLs, the first three load and ivFollowerMore is shown as well.
        if (ListUtils.isEmpty(list[position].imageUrls)) {
            holder.ivFollowerFirst.visibility = View.GONE
            holder.ivFollowerSecond.visibility = View.GONE
            holder.ivFollowerThird.visibility = View.GONE
            holder.ivFollowerMore.visibility = View.GONE
        } else {
            // Each branch sets all four visibilities, so no stale thumbnail survives when a holder
            // is recycled.
            when (list[position].imageUrls.size) {
                1 -> {
                    holder.ivFollowerFirst.visibility = View.VISIBLE
                    holder.ivFollowerSecond.visibility = View.GONE
                    holder.ivFollowerThird.visibility = View.GONE
                    holder.ivFollowerMore.visibility = View.GONE
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[0], holder.ivFollowerFirst, 5)
                }
                2 -> {
                    holder.ivFollowerFirst.visibility = View.VISIBLE
                    holder.ivFollowerSecond.visibility = View.VISIBLE
                    holder.ivFollowerThird.visibility = View.GONE
                    holder.ivFollowerMore.visibility = View.GONE
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[0], holder.ivFollowerFirst, 5)
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[1], holder.ivFollowerSecond, 5)
                }
                3 -> {
                    holder.ivFollowerFirst.visibility = View.VISIBLE
                    holder.ivFollowerSecond.visibility = View.VISIBLE
                    holder.ivFollowerThird.visibility = View.VISIBLE
                    holder.ivFollowerMore.visibility = View.GONE
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[0], holder.ivFollowerFirst, 5)
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[1], holder.ivFollowerSecond, 5)
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[2], holder.ivFollowerThird, 5)
                }
                else -> {
                    holder.ivFollowerFirst.visibility = View.VISIBLE
                    holder.ivFollowerSecond.visibility = View.VISIBLE
                    holder.ivFollowerThird.visibility = View.VISIBLE
                    holder.ivFollowerMore.visibility = View.VISIBLE
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[0], holder.ivFollowerFirst, 5)
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[1], holder.ivFollowerSecond, 5)
                    GlideUtils.createRoundV2(mActivity, list[position].imageUrls[2], holder.ivFollowerThird, 5)
                }
            }
        }

        // 标签
        holder.mLlEdit.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                mCallBack?.onItemEdit(list[position])
            }
        }

        // 删除
        holder.mLlDelete.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                // The element is typed as nullable so that a null entry in the list skips the
                // callback instead of passing null on.
                val model: RealPropertyModel? = list[position]
                if (null != model) {
                    // The position is passed along so the host can remove or notify the right row
                    // after deleting.
                    mCallBack?.onItemDelete(model, position)
                }
            }
        }

        // 接待
        holder.tvRegister.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                val model: RealPropertyModel? = list[position]
                if (null != model) {
                    mCallBack?.onItemRegister(model)
                }
            }
        }

        // 合并
        holder.mLlMerge.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                val model: RealPropertyModel? = list[position]
                if (null != model) {
                    mCallBack?.onItemMerge(model)
                }
            }
        }

        // 查看更多
        holder.ivFollowerFirst.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                mCallBack?.onWatchMore(list[position].imageUrls)
            }
        }
        holder.ivFollowerSecond.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                mCallBack?.onWatchMore(list[position].imageUrls)
            }
        }
        holder.ivFollowerThird.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                mCallBack?.onWatchMore(list[position].imageUrls)
            }
        }
        holder.ivFollowerMore.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            if (mCallBack != null) {
                mCallBack?.onWatchMore(list[position].imageUrls)
            }
        }
    }

    /**
     * 自定义viewHolder
     * */
    class RealPropertyViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Views are looked up once per inflated row and reused on every bind.
         */
        var ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        var ivFollowerFirst: ImageView = view.findViewById(R.id.iv_follower_first)
        var ivFollowerSecond: ImageView = view.findViewById(R.id.iv_follower_second)
        var ivFollowerThird: ImageView = view.findViewById(R.id.iv_follower_third)
        var ivFollowerMore: ImageView = view.findViewById(R.id.iv_follower_more)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvVisitNum: TextView = view.findViewById(R.id.tv_visit_num)
        var tvPreviousVisitInfo: TextView = view.findViewById(R.id.tv_previous_visit_info)
        var tvPreviousVisitInfoBelongs: TextView = view.findViewById(R.id.tv_previous_visit_info_belongs)
        var tvOwnerName: TextView = view.findViewById(R.id.tv_owner_name)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var tvRegister: TextView = view.findViewById(R.id.tv_register)
        var tvReception: TextView = view.findViewById(R.id.tv_reception)
        var llReception: LinearLayout = view.findViewById(R.id.ll_reception)
        var llReceptionFinish: LinearLayout = view.findViewById(R.id.ll_reception_finish)
        var tvLeave: TextView = view.findViewById(R.id.tv_leave)
        var llLeave: LinearLayout = view.findViewById(R.id.ll_leave)
        var mLlEdit: LinearLayout = view.findViewById(R.id.item_member_ship_reception_label_ll)
        var mLlMerge: LinearLayout = view.findViewById(R.id.item_member_ship_reception_merge_ll)
        var mLlDelete: LinearLayout = view.findViewById(R.id.item_member_ship_reception_delete_ll)
        var mSwipeItemLayout: SwipeItemLayout = view.findViewById(R.id.item_member_ship_reception_layout_sil)
    }

    /**
     * 关闭打开的SwipeItemLayout
     * */
    fun closeSwipeItemLayoutWithAnim() {
        // Returns early when nothing is recorded.
        val size: Int = itemList.size
        if (0 == size) {
            return
        }
        // Each recorded layout is animated closed. The list is then cleared so these layouts are
        // not closed again on the next call.
        itemList.forEach {
            it.closeWithAnim()
        }
        itemList.clear()
    }


    /**
     * Item点击事件回调
     * */
    interface ICallBack {
        /**
         * 编辑（标签设置）
         * */
        fun onItemEdit(realPropertyModel: RealPropertyModel)

        /**
         * 删除
         * */
        fun onItemDelete(realPropertyModel: RealPropertyModel, position: Int)

        /**
         * 接待
         * */
        fun onItemRegister(realPropertyModel: RealPropertyModel)

        /**
         * 合并
         * */
        fun onItemMerge(realPropertyModel: RealPropertyModel)

        /**
         * 多张图片
         * */
        fun onWatchMore(imageUrls: List<String>)
    }


}
