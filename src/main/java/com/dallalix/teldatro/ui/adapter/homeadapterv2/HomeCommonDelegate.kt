/*
 * Base delegate for home-page cards in a multi-type RecyclerView adapter. convert binds the shared
 * item_home_adapter_base frame, inserts the subclass's content layout into homev2_ll_content once,
 * and then hands over to bindCustomView. Clicks become EventBus events: the remove button posts
 * CancelSubscribe and the title row posts HomeFunctionClickEvent. Both are throttled to one event
 * per two seconds. ItemList tracks swipe layouts that are open, so a new open, a card tap or a
 * remove closes them first. The view fields hold the views of the most recently bound holder.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jakewharton.rxbinding2.view.RxView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.CancelSubscribe
import com.dallalix.teldatro.event.HomeFunctionClickEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.widget.SwipeItemLayout
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses provide getContentView, bindCustomView and their own isForViewType. The base
 * isForViewType returns false, so the base never claims an item by itself.
 */
abstract class HomeCommonDelegate(var mContext: Context) :
    ItemViewDelegate<UserShopTagModel> {
    protected var llContent: LinearLayout? = null
    @JvmField
    protected var shopTagTv: TextView? = null
    protected var llRemove: LinearLayout? = null
    @JvmField
    protected var ibFunction: ImageView? = null
    protected var mRoot: LinearLayout? = null
    @JvmField
    protected var ItemList: MutableList<SwipeItemLayout> = ArrayList<SwipeItemLayout>()
    @JvmField
    protected var swipeItemLayout: SwipeItemLayout? = null

    //今日 近7天的tv
    @JvmField
    protected var tvLastSevenDay: TextView? = null

    //日期选择的tv
    @JvmField
    protected var dateTypeSelectTv: TextView? = null

    override fun convert(
        holder: ViewHolder,
        userShopTagModel: UserShopTagModel,
        position: Int,
    ) {
        try {
            llContent = holder.getView<View>(R.id.homev2_ll_content) as LinearLayout?
            if (llContent != null && getContentView() != 0) {
                // A child count of 1 means only the frame's own child is present. After the
                // content is added the count is 2, so later binds of the recycled holder skip
                // inflating it again. A content id of 0 skips it entirely.
                if (llContent!!.childCount == 1) {
                    //内容View添加到llContent中
                    val homeContentView: View = View.inflate(mContext, getContentView(), null)
                    llContent!!.addView(homeContentView)
                }
            }
            tvLastSevenDay = holder.getView<View>(R.id.tv_sevenday) as TextView?
            dateTypeSelectTv = holder.getView<View>(R.id.tv_date_type_select) as TextView?
            dateTypeSelectTv?.visibility = View.GONE
            shopTagTv = holder.getView<View>(R.id.tv_function_title) as TextView?
            if (shopTagTv != null) {
                // For tagType 5, a month-suffix string is appended to the tag name.
                if (userShopTagModel.tagType == 5) {
                    shopTagTv!!.text = userShopTagModel.tagName + mContext.resources
                        .getString(R.string.workcircle_report_this_month)
                } else {
                    shopTagTv!!.text = userShopTagModel.tagName
                }
            }
            llRemove = holder.getView<View>(R.id.homev2_item_remove) as LinearLayout?
            ibFunction = holder.getView<View>(R.id.ib_arrow_down) as ImageView?
            if (ibFunction != null) {
                if (isRightArrowShow(userShopTagModel)) {
                    ibFunction?.visibility = View.VISIBLE
                } else {
                    ibFunction?.visibility = View.GONE
                }
            }
            mRoot = holder.getView<View>(R.id.ll_function) as LinearLayout?
            if (llRemove != null) {
                // throttleFirst passes the first click and drops the rest for two seconds, so a
                // double tap posts one CancelSubscribe. The event carries the position and id
                // captured at bind time.
                RxView.clicks(llRemove!!)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe { event: Any? ->
                        closeSwipeItemLayoutWithAnim()
                        EventBus.getDefault().post(
                            CancelSubscribe(
                                userShopTagModel.tagType,
                                llRemove, position, userShopTagModel.id
                            )
                        )
                    }
            }
            if (mRoot != null) {
                // For tagType 19 the title row is hidden; every other type shows it.
                if (userShopTagModel.tagType == 19) {
                    mRoot!!.visibility = View.GONE
                } else {
                    mRoot!!.visibility = View.VISIBLE
                }
                RxView.clicks(mRoot!!)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe { event: Any? ->
                        EventBus.getDefault().post(
                            HomeFunctionClickEvent(
                                userShopTagModel.tagType,
                                userShopTagModel.homeBaseModel
                            )
                        )
                    }
            }
            swipeItemLayout =
                holder.getView<View>(R.id.homev2_swpieitemlayout) as SwipeItemLayout?
            if (swipeItemLayout != null) {
                // Any layouts still open are closed before the new swipe delegate is set.
                closeSwipeItemLayoutWithAnim()
                swipeItemLayout?.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        // Closing first clears ItemList and then the newly opened layout is added.
                        // After an open, only that layout stays tracked. Reversing the order would
                        // close the layout that was just opened.
                        closeSwipeItemLayoutWithAnim()
                        YoYo.with(Techniques.Tada)
                            .duration(500)
                            .delay(100)
                            .playOn(swipeItemLayout.findViewById<View>(R.id.homev2_iv_delete))
                        ItemList.add(swipeItemLayout)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        ItemList.remove(swipeItemLayout)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
                })
            }
            val cardView = holder.getView<View>(R.id.homev2_cardview) as CardView?
            cardView?.setOnClickListener { v ->
                if (!ListUtils.isEmpty(ItemList)) {
                    closeSwipeItemLayoutWithAnim()
                }
            }
            bindCustomView(holder, userShopTagModel, position)
        } catch (e: Exception) {
            // Any exception stops binding at the failing step, so the later views, listeners and
            // bindCustomView are skipped for this bind.
            Log.e("ALEX", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Every tracked layout is closed with animation and the list is cleared. An empty list does
     * nothing.
     */
    protected fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size != 0) {
            for (layout in ItemList) {
                layout.closeWithAnim()
            }
            ItemList.clear()
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_home_adapter_base
    }

    override fun isForViewType(item: UserShopTagModel, position: Int): Boolean {
        return false
    }

    /**
     * By default the arrow is shown; subclasses override this to hide it for their items.
     */
    protected open fun isRightArrowShow(userShopTagModel: UserShopTagModel?): Boolean {
        return true
    }

    protected abstract fun getContentView(): Int
    protected abstract fun bindCustomView(
        holder: ViewHolder,
        userShopTagModel: UserShopTagModel, position: Int,
    )
}
