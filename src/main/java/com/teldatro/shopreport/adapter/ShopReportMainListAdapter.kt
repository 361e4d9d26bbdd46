/*
 * Renders a shop report list in a RecyclerView where position 0 can be a header and every other
 * row is a report card. The header holds a horizontal category strip and a banner strip that is
 * filled only once. getItemViewType picks the header only when the first model carries a non-empty
 * dataList, onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to
 * onBindHead or onBindContent. The selected category index and the strip's scroll offset live in
 * this adapter, so they survive when the header is rebound with a fresh inner adapter. Category
 * taps and card or banner taps leave through Callback, and card and banner taps are debounced by
 * DURATION.
 */
package com.teldatro.shopreport.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.model.ungroup.User
import com.teldatro.shopreport.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.util.Calendar

//巡店表单列表适配器
class ShopReportMainListAdapter(activity: Activity?, private val callback: Callback?) : BaseRecyclerViewAdapter<ShopReportListModel>(activity) {

    companion object {
        /**
         * Interval passed to CommonUtils.isFastRepeatClick for both card and banner taps; a tap
         * that arrives too soon after the previous one is dropped.
         */
        const val DURATION = 600
    }

    private var currentDx = 0 // horizontal scroll offset of the head list

    /**
     * Must be set before the header is first bound, because the banner strip reads this list only
     * on that first bind.
     */
    private var mBannerList: List<ShopReportListModel>? = null
    private var type_head = 0
    /**
     * Evaluates to 1 at construction, because type_head is still 0 then; reassigning type_head
     * later would not change it.
     */
    private val type_content = type_head + 1
    /**
     * Index of the chosen chip in the header strip, or -1 when no chip is chosen.
     */
    private var currentSelectPosition = -1
    private var type = 1 // 0 hides the creator name
    /**
     * Cleared on the first header bind, whether or not a banner list was available at that moment.
     */
    private var isFirstInit = true
    fun setType(type: Int) {
        this.type = type
    }

    fun setBannerList(dataList: List<ShopReportListModel>?) {
        mBannerList = dataList
    }

    /**
     * Position 0 is a header only if mList[0].dataList is non-empty; otherwise the first model is
     * drawn as an ordinary card. Reading mList[0] expects the list to be non-empty whenever
     * position 0 is requested.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            val model = mList[0]
            if (!ListUtils.isEmpty(model.dataList)) {
                return type_head
            }
        }
        return type_content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == type_head) {
            val view = View.inflate(mActivity, R.layout.item_shop_report_list_head, null)
            HeadViewHolder(view)
        } else {
            val view = View.inflate(mActivity, R.layout.item_shop_report_list_content, null)
            ContentViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Both checks run, but a holder is only ever one of the two types, so exactly one bind
        // method is called.
        if (holder is HeadViewHolder) {
            val model = mList[position]
            onBindHead(holder, model, position)
        }
        if (holder is ContentViewHolder) {
            val model = mList[position]
            onBindContent(holder, model, position)
        }
    }

    /**
     * Builds a new layout manager and ShopReportListHeadAdapter on every bind and seeds the inner
     * adapter with currentSelectPosition, so the highlighted chip is restored after a rebind.
     */
    private fun onBindHead(holder: HeadViewHolder, shopReportListModel: ShopReportListModel, position: Int) {
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.headRecyclerView?.layoutManager = linearLayoutManager
        val shopReportListHeadAdapter = ShopReportListHeadAdapter(mActivity, currentSelectPosition)
        holder.headRecyclerView?.adapter = shopReportListHeadAdapter
        shopReportListHeadAdapter.setCallback(object: ShopReportListHeadAdapter.Callback {
            override fun onItemClick(model: ShopReportTypeModel?, position: Int) {
                // Tapping the chip that is already selected turns it off: the index returns to -1
                // and an empty string is reported as the category.
                if (position == currentSelectPosition) {
                    currentSelectPosition = -1
                    shopReportListHeadAdapter.setCurrentSelectPosition(currentSelectPosition)
                    shopReportListHeadAdapter.notifyDataSetChanged()
                    callback?.onCateSelected("")
                } else {
                    currentSelectPosition = position
                    shopReportListHeadAdapter.setCurrentSelectPosition(currentSelectPosition)
                    shopReportListHeadAdapter.notifyDataSetChanged()
                    // The tapped model is dereferenced with !!, so for a new selection the head
                    // adapter must pass a non-null model or this throws.
                    callback?.onCateSelected(model!!.id)
                }
            }
        })
        shopReportListHeadAdapter.setList(shopReportListModel.dataList)
        shopReportListHeadAdapter.notifyDataSetChanged()
        // Replays the last horizontal offset saved by the listener below, so a rebound header
        // keeps its scroll position.
        holder.headRecyclerView?.scrollBy(currentDx, 0)
        holder.headRecyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Estimates the total scroll as the first visible index times that item's width,
                // minus its left edge. For example, index 3, width 200 and left -50 give 3*200+50
                // = 650. The estimate matches the real offset only when all items share one width,
                // and findViewByPosition is dereferenced with !!.
                val scrollX = layoutManager.findFirstVisibleItemPosition() * layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())!!.width-layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())!!.left
                currentDx = scrollX
            }
        })
        // Later header binds skip this block and leave the banner RecyclerView as it was set on
        // the first bind.
        if (isFirstInit) {
            isFirstInit = false
            // banner
            if (!ListUtils.isEmpty(mBannerList)) {
                val manager = LinearLayoutManager(mActivity,
                    LinearLayoutManager.HORIZONTAL, false)
                holder.mBannerRecycler?.layoutManager = manager
                // This local named callback shadows the constructor property, which is why the
                // call below is qualified with this@ShopReportMainListAdapter.
                val callback: ShopReportBannerAdapter.Callback =
                    object : ShopReportBannerAdapter.Callback {
                        override fun onItemClick(shopReportListModel: ShopReportListModel) {
                            if (!CommonUtils.isFastRepeatClick(DURATION.toLong())) {
                                if (this@ShopReportMainListAdapter.callback != null) {
                                    this@ShopReportMainListAdapter.callback.onItemClick(shopReportListModel)
                                }
                            }
                        }
                    }
                val adapter = ShopReportBannerAdapter(mActivity, callback)
                holder.mBannerRecycler?.adapter = adapter
                adapter.setList(mBannerList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBindContent(contentViewHolder: ContentViewHolder, shopReportListModel: ShopReportListModel, position: Int) {
        try{
            val createTime = shopReportListModel.createTime // starts with yyyy-MM-dd
            // Only the first 10 characters are used. A shorter or non-numeric value throws, and
            // the catch below blanks the time.
            val time = createTime.substring(0, 10)
            val dateInt = time.split("-").toTypedArray()
            val year = dateInt[0].toInt()
            val month = dateInt[1].toInt()
            val day = dateInt[2].toInt()
            val stringBuilder = StringBuilder()
            // Compared against fields fixed at construction, so the today and yesterday labels
            // refer to the day the adapter was created.
            if (year == currentYear && month == currentMonth && day == currentDay) {
                stringBuilder.append(mActivity.getString(R.string.today))
            } else if (year == yesterdayYear && month == yesterdayMonth && day == yesterdayDay) {
                stringBuilder.append(mActivity.getString(R.string.yesterday))
            } else {
                // The parts went through toInt, so leading zeros are dropped in this month/day
                // form.
                stringBuilder.append(month).append("/").append(day)
            }
            contentViewHolder.timeTv?.text = stringBuilder.toString()
            val user = LoginUtils.getCachedUser()
            // With no cached user, user?.id.toString() yields the text "null", so the match holds
            // only if userId is that same text.
            if (user?.id.toString() == shopReportListModel.userId) {
                contentViewHolder.timeTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                contentViewHolder.timeTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            contentViewHolder.timeTv?.text = ""
        }
        // Type 0 hides the creator label; any other value shows it.
        if (type == 0) {
            contentViewHolder.reportCreateNameTv?.visibility = View.GONE
        } else {
            contentViewHolder.reportCreateNameTv?.visibility = View.VISIBLE
        }
        val stringBuilder = StringBuilder()
        if (!StringUtils.isBlank(shopReportListModel.showName)) {
            // Names longer than 4 characters are cut to their first 4 followed by "...". A blank
            // name leaves the builder empty, so the label becomes " ·".
            if (shopReportListModel.showName.length > 4) {
                stringBuilder.append(
                    shopReportListModel.showName.substring(0, 4)
                ).append("...")
            } else {
                stringBuilder.append(
                    shopReportListModel.showName
                )
            }
        }
        val user = LoginUtils.getCachedUser()
        // The current user's own reports show R.string.me in yellow; other reports show the
        // shortened name followed by " ·" in gray.
        if (user?.id.toString() == shopReportListModel.userId) {
            contentViewHolder.reportCreateNameTv?.setText(R.string.me)
            contentViewHolder.reportCreateNameTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            contentViewHolder.reportCreateNameTv?.text = "$stringBuilder ·"
            contentViewHolder.reportCreateNameTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color))
        }
        contentViewHolder.titleTv?.text = shopReportListModel.title
        contentViewHolder.descTv?.text = shopReportListModel.description
        contentViewHolder.commentTv?.text = shopReportListModel.commentNum.toString()
        contentViewHolder.lookNumTv?.text = shopReportListModel.readNum.toString()
        contentViewHolder.likeNumTv?.text = shopReportListModel.priseNum.toString()
        contentViewHolder.shareNumTv?.text = shopReportListModel.shareNum.toString()
        ImageLoader.loadRound(mActivity, shopReportListModel.coverImage, contentViewHolder.coverIv, 20, 0)
        // The listener is set again on each bind so that it captures the model for this position.
        contentViewHolder.rootRl?.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(DURATION.toLong())) {
                if (callback != null) {
                    callback?.onItemClick(shopReportListModel)
                }
            }
        }
    }

    private val currentYear: Int
    private val currentMonth: Int
    private val currentDay: Int
    private val yesterdayYear: Int
    private val yesterdayMonth: Int
    private val yesterdayDay: Int

    /**
     * Takes a snapshot of today and yesterday once. Calendar.MONTH is zero-based, hence the +1,
     * and adding -1 day rolls the month and year back as well, so the first of January yields
     * December 31 of the previous year.
     */
    init {
        val calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        yesterdayYear = calendar[Calendar.YEAR]
        yesterdayMonth = calendar[Calendar.MONTH] + 1
        yesterdayDay = calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Both strips come from findViewById and stay null if the inflated layout lacks those ids;
     * every use goes through safe calls.
     */
    inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headRecyclerView: RecyclerView? =
            itemView.findViewById(R.id.recyclerView_shop_report_list_head)
        var mBannerRecycler: RecyclerView? = itemView.findViewById(R.id.rv_header_banner)

    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTv: TextView? = itemView.findViewById(R.id.tv_shopreport_title)
        var descTv: TextView? = itemView.findViewById(R.id.tv_shopreport_desc)
        var reportCreateNameTv: TextView? = itemView.findViewById(R.id.tv_shop_report_name)
        var timeTv: TextView? = itemView.findViewById(R.id.tv_shop_report_time)
        var lookNumTv: TextView? = itemView.findViewById(R.id.tv_shopreport_look_num)
        var commentTv: TextView? = itemView.findViewById(R.id.tv_shopreport_comment_num)
        var likeNumTv: TextView? = itemView.findViewById(R.id.tv_shopreport_like_num)
        var shareNumTv: TextView? = itemView.findViewById(R.id.tv_shopreport_share_num)
        var coverIv: ImageView? = itemView.findViewById(R.id.iv_shopreport_pic)
        var rootRl: LinearLayout? = itemView.findViewById(R.id.rl_shopreport_root)
    }

    /**
     * onItemClick receives card and banner taps; onCateSelected receives the chosen chip's id, or
     * an empty string when the selection is cleared.
     */
    interface Callback {
        fun onItemClick(shopReportListModel: ShopReportListModel?)
        fun onCateSelected(categoryId: String)
    }
}
