/*
 * A LinearLayout card that lists shop reports in a RecyclerView, with an optional dark color
 * scheme. Construction inflates the card layout and installs an adapter with no data. Callers then
 * push lists through updateData, and every row is redrawn. Each row shows the title, description,
 * counts, cover image, author and a reformatted date, and highlights rows whose author name
 * matches the cached logged-in user. Tapping a row passes its model to the registered
 * ClickListener and records a statistic event; only the constructor taking a Boolean can enable
 * darkStyle.
 */
package com.teldatro.lib_data_board.widgets.homepagenew

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ViewReportNewBinding
import com.teldatro.lib_data_board.databinding.ViewShopReportNewBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

class ViewReportNew : LinearLayout {


    /**
     * Stays null until setCallBack is called; row taps still record the statistic event without
     * it.
     */
    private var mCallBack: ClickListener? = null
    private var mAdapter: ShopReportAdapter? = null
    /**
     * Must be set before initView runs, because initView applies the dark background at once; the
     * Boolean constructor assigns it before calling initView for that reason.
     */
    private var darkStyle = false
    lateinit var binding:ViewReportNewBinding


    constructor(context: Context, dark:Boolean) : super(context) {
        darkStyle = dark
        initView(context)
    }
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setCallBack(callBack: ClickListener) {
        this.mCallBack = callBack
    }

    interface ClickListener {
        fun onClick(bean: ShopReportListModel)
    }

    /**
     * Inflates with attachToRoot true, so the card layout becomes this view's child. A tap on the
     * title row opens the report main screen by route and logs a click point.
     */
    private fun initView(context: Context) {
        binding = ViewReportNewBinding.inflate(LayoutInflater.from(context), this, true)

        if (darkStyle){
            binding.llReportRoot.setBackgroundResource(R.drawable.shape_bg_r13_1a1a1a)
            binding.tvReport.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
        }

        binding.llTitle.setOnClickListener(OnClickListener{
            OvoRouter.build("/shopreport/ShopReportMainActivity").navigation()
            WDZBuriedPointManager.getInstance().addPoint(
                context, StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_LATEST_REPORT.pageId,
                StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_LATEST_REPORT.pageName, BuriedPointEventType.Click
            )
        })

        binding.rvReport.layoutManager = LinearLayoutManager(context)
        // Starts with a null list, so getItemCount returns 0 until updateData supplies data.
        mAdapter = ShopReportAdapter(null)
        binding.rvReport.adapter = mAdapter

    }


    /**
     * Swaps the adapter's list reference and calls notifyDataSetChanged, so every visible row
     * rebinds with no per-item diffing.
     */
    fun updateData(shopReportListModels: List<ShopReportListModel>) {
        mAdapter?.shopReportListModels = shopReportListModels
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The view's context must be an Activity, because it is cast to Activity for the base adapter.
     */
    internal inner class ShopReportAdapter(shopReportListModels: List<ShopReportListModel>?) :
        BaseRecyclerViewAdapter<ShopReportListModel>(this@ViewReportNew.context as Activity) {

        var shopReportListModels: List<ShopReportListModel>? = null

        init {
            this.shopReportListModels = shopReportListModels
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_shop_report_new, parent, false)
            return ShopReportViewHolder(view)
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return if (this.shopReportListModels != null) shopReportListModels!!.size else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val mHolder = holder as ShopReportViewHolder
            val listModel = shopReportListModels?.get(position)

            // Dark colors are set on every bind rather than once per holder; darkStyle is fixed
            // for the view, so the result is the same for each row.
            if (darkStyle){
                mHolder.mBinding.itemHomeShopPaperTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
                mHolder.mBinding.itemHomeShopPaperContent.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
                mHolder.mBinding.itemHomeShopPaperAuthor.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
                mHolder.mBinding.itemHomeShopPaperViews.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
                mHolder.mBinding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
                mHolder.mBinding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
                mHolder.mBinding.tvShare.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
                mHolder.mBinding.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF33333))
            }

            mHolder.mBinding.itemHomeShopPaperTitle.text = listModel?.title
            mHolder.mBinding.itemHomeShopPaperContent.text = listModel?.description
            // Counts are turned into text, so for example a commentNum of 12 shows as "12".
            mHolder.mBinding.tvComment.text = listModel?.commentNum.toString() + ""
            mHolder.mBinding.itemHomeShopPaperViews.text = listModel?.readNum.toString() + ""
            mHolder.mBinding.tvLike.text = listModel?.priseNum.toString() + ""
            mHolder.mBinding.tvShare.text = listModel?.shareNum.toString() + ""

            // The cover is loaded only for a non-blank URL, with corners rounded to 4dp converted
            // to pixels for this device.
            if (!StringUtils.isBlank(listModel?.coverImage)) {
                mHolder.mBinding.itemHomeShopPaperCover
                    .loadImage(listModel?.coverImage) {
                        round(DeviceUtils.dp2px(context, 4))
                    }
            }

            mHolder.mBinding.itemHomeShopPaperAuthor.text = listModel?.userName

            var isMe = false
            // createTime is parsed as a year-month-day date and re-rendered in the MM_DD_EN style.
            // It is wrapped as " · str " so it reads as a suffix to the author name.
            val date = DateChangeUtils.StringToDate(
                listModel?.createTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD
            )
            val str = DateChangeUtils.DateToString(
                date,
                DateChangeUtils.DateStyle.MM_DD_EN
            )
            mHolder.mBinding.itemHomeShopPaperDate
                .setText(" · $str ")
            // Reports written by the logged-in user are highlighted
            if (listModel?.userName == LoginUtils.getCachedUser()?.userName.toString()) {
                isMe = true
            }

            // Holders are recycled, so the else branch restores the defaults captured when the
            // holder was created. Without it, a row reused from the user's own report would keep
            // its orange bold text. In dark mode the author color set by the dark block is left
            // unchanged.
            if (isMe) {
                mHolder.mBinding.itemHomeShopPaperAuthor
                    .setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                mHolder.mBinding.itemHomeShopPaperAuthor.setTypeface(null, Typeface.BOLD)
                mHolder.mBinding.itemHomeShopPaperDate
                    .setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                mHolder.mBinding.itemHomeShopPaperDate.setTypeface(null, Typeface.BOLD)
            } else {
                if (!darkStyle) {
                    mHolder.mBinding.itemHomeShopPaperAuthor.setTextColor(mHolder.defaultAuthorColors)
                }
                mHolder.mBinding.itemHomeShopPaperAuthor.typeface = mHolder.defaultAuthorTypeface
                mHolder.mBinding.itemHomeShopPaperDate.setTextColor(mHolder.defaultDateColors)
                mHolder.mBinding.itemHomeShopPaperDate.typeface = mHolder.defaultDateTypeface
            }

            // A new listener replaces the old one on each bind, capturing this row's model. When a
            // callback is set, the model is passed to it with a non-null assertion.
            holder.itemView.setOnClickListener(
                View.OnClickListener {
                    if (mCallBack != null) {
                        mCallBack!!.onClick(listModel!!)
                    }
                    WDZBuriedPointManager.getInstance().addPoint(
                        mActivity,
                        StatisticModuleNameId.BP_CARD_NEWS.pageId,
                        StatisticModuleNameId.BP_CARD_NEWS.pageName,
                        BuriedPointEventType.Common
                    )
                })

        }

        /**
         * Binds the row layout once per holder and records the author and date colors and
         * typefaces before any bind changes them, so onBindViewHolder can reset highlighted rows.
         */
        internal inner class ShopReportViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var mBinding : ViewShopReportNewBinding
            init {
                mBinding = ViewShopReportNewBinding.bind(itemView)

            }
            /**
             * These initializers come after the init block, so mBinding is already assigned when
             * they run. Kotlin executes property initializers and init blocks in textual order.
             */
            val defaultAuthorColors = mBinding.itemHomeShopPaperAuthor.textColors
            val defaultAuthorTypeface: Typeface? = mBinding.itemHomeShopPaperAuthor.typeface
            val defaultDateColors = mBinding.itemHomeShopPaperDate.textColors
            val defaultDateTypeface: Typeface? = mBinding.itemHomeShopPaperDate.typeface
        }
    }
}
