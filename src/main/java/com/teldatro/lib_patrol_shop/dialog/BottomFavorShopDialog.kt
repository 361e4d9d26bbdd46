/*
 * Shows the user's favourite shops in a bottom sheet, one row per shop with a strip of metric
 * tags. The constructor inflates the layout, builds the row adapter and the sheet, and then wires
 * the cancel and load-more handlers. Callers fill it page by page: setList for the first page,
 * addList for later ones, then endLoadMore, or disLoadMore once no pages remain. Row clicks,
 * collect-icon clicks and load-more requests go to the OnDialogClickListener. The caller uses
 * removeItem to take a shop out of the list.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogFavorShopBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseRecommendShopBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel.StoreTagBean
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.math.BigDecimal
import java.text.DecimalFormat

class BottomFavorShopDialog(private val mActivity: Activity, onDialogClickListener: OnDialogClickListener) {
    private var binding: DialogFavorShopBinding? = null
    private var bsdl: BottomSheetDialog? = null
    private var adapter: BaseBindingAdapter<ItemCruiseRecommendShopBinding, FavorShop>? = null
    private val TAG = BottomFavorShopDialog::class.java.simpleName
    private val mListener: OnDialogClickListener = onDialogClickListener

    /**
     * initDialog must run first: addEvent dereferences binding with !! and would throw while
     * binding is still null.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogFavorShopBinding.inflate(LayoutInflater.from(mActivity))
        // Pull-to-refresh is switched off, so only load-more paging is used; showDialog turns
        // load-more on.
        binding?.refreshLayoutFavorShop?.setEnableRefresh(false)
        adapter = object : BaseBindingAdapter<ItemCruiseRecommendShopBinding, FavorShop>() {
            // Each bind builds a new tag list and a new TagAdapter, so a recycled holder never
            // keeps the previous shop's tags.
            override fun convert(holder: VBViewHolder<ItemCruiseRecommendShopBinding>, item: FavorShop) {
                holder.vb.tvShopName.setText(item.name)
                holder.vb.llRecommendScore.setVisibility(View.GONE)
                holder.vb.ivCollect.setVisibility(View.VISIBLE)
                holder.vb.ivCollect.setImageResource(R.drawable.ico_collect)
                KLog.i(TAG, "set icon url:" + item.logo)
                if (StringUtils.isBlank(item.logo)) {
                    holder.vb.ivLogo.setVisibility(View.GONE)
                } else {
                    holder.vb.ivLogo.setVisibility(View.VISIBLE)
                    ImageLoader.loadRound(mActivity, item.logo, holder.vb.ivLogo, DensityUtils.dp2px(6f), R.drawable.ico_default_store)
                }
                // Tags are shown in the order they are added here: passenger flow, outside flow,
                // in-shop rate, sales, monthly rate, configured items, last score, score rate,
                // then last visit.
                val list: MutableList<StoreTagBean> = java.util.ArrayList()
                //客流
                if (item.isShowPassenger) {
                    val bean = StoreTagBean()
                    // Unlike the other metrics, passenger flow still gets a tag when its value is
                    // null, showing a "--" placeholder.
                    if (item.passengerFlow != null) {
                        bean.content = mActivity.getString(R.string.store_today_flow, StringUtils.formatCNNumber(mActivity, item.passengerFlow!!.toInt(), 2))
                    } else {
                        bean.content = mActivity.getString(R.string.index_flow_today) + " --"
                    }
                    bean.isRight = true
                    if (item.passengerFlowRingIncreaseRate != null) {
                        // Only the sign of rate is read later, to pick an arrow, and the value is
                        // cut to a whole number first.
                        bean.rate = BigDecimal.valueOf(item.passengerFlowRingIncreaseRate!!.toInt().toLong())
                    }
                    list.add(bean)
                }
                //门外流量
                if (item.isNeedTodayOutsideFlow && item.outsidePassengerFlow != null && item.outsidePassengerFlow!! > 0) {
                    val bean = StoreTagBean()
                    bean.content = mActivity.getString(R.string.store_today_out_flow, StringUtils.formatCNNumber(mActivity, item.outsidePassengerFlow!!.toInt(), 2))
                    bean.isRight = true
                    if (item.outsidePassengerFlowRingIncreaseRate != null) {
                        bean.rate = item.outsidePassengerFlowRingIncreaseRate
                    }
                    list.add(bean)
                }
                if (item.isNeedTodayInShopRate && item.inShopRate != null && item.inShopRate!!.toInt() > 0) {
                    val bean = StoreTagBean()
                    bean.content = mActivity.getString(R.string.store_today_in_rate, StringUtils.formatCNNumber(mActivity, item.inShopRate!!.toInt(), 2))
                    bean.isRight = true
                    if (item.inShopRateRingIncreaseRate != null) {
                        bean.rate = item.inShopRateRingIncreaseRate
                    }
                    list.add(bean)
                }
                if (item.storeTotalSale != null && item.isShowTotalSale) {
                    val bean = StoreTagBean()
                    bean.content = mActivity.getString(R.string.store_today_sale, StringUtils.formatCNNumber(item.storeTotalSale!!, mActivity, false))
                    bean.isRight = true
                    if (item.totalSaleRingIncreaseRate != null) {
                        bean.rate = BigDecimal.valueOf(item.totalSaleRingIncreaseRate!!.toInt().toLong())
                    }
                    list.add(bean)
                }

                //月达成率
                if (item.isShowSaleReachRate && item.saleReachRate != null) {
                    val bean = StoreTagBean()
                    // The "%s%%" format adds a literal percent sign after the resource text, so a
                    // rate of 85 ends in "85%".
                    val s = String.format("%s%%", mActivity.getString(R.string.monthly_rate, item.saleReachRate.toString()))

                    bean.content = s
                    bean.isRight = true
                    list.add(bean)
                }

                //配置项
                if (!ListUtils.isEmpty(item.configureNumberVos)) {
                    // Configured tags are added unchanged and keep their own isRight flag; getView
                    // hides any whose flag is false.
                    list.addAll(item.configureNumberVos)
                }

                //最近巡店分数
                if (item.lastscore != null) {
                    val bean = StoreTagBean()
                    bean.isRight = true
                    bean.content = mActivity.getString(R.string.last_cruise_score, item.lastscore.toString())
                    list.add(bean)
                }

                //最近巡店分数达成率
                if (item.isShowScoreRate && item.scoreRate != null && item.lastTaskDays != null && item.lastTaskDays != -1) {
                    val bean = StoreTagBean()
                    bean.isRight = true
                    val df = DecimalFormat("0.00")
                    // scoreRate is a fraction: 0.856 gives "85.60%", and an exact 0.0 is shown as
                    // "0%" instead of "0.00%".
                    var scoreRate = df.format(item.scoreRate!! * 100) + "%"
                    if (item.scoreRate == 0.0) {
                        scoreRate = "0%"
                    }
                    bean.content = mActivity.getString(R.string.last_cruise_score_rate, scoreRate)
                    list.add(bean)
                }
                //最近一次巡店
                if (item.lastTaskDays != null) {
                    if (item.lastTaskDays == null || item.lastTaskDays != 0) {
                        if (item.lastTaskDays!! > 0) {
                            val bean = StoreTagBean()
                            bean.isRight = true
                            bean.content = mActivity.getString(R.string.days_since_our_last_visit, item.lastTaskDays)
                            list.add(bean)
                        } else {
                            val bean = StoreTagBean()
                            bean.isRight = true
                            bean.content = mActivity.getString(R.string.no_cruise_over)
                            list.add(bean)
                        }
                    } else {
                        val bean = StoreTagBean()
                        bean.isRight = true
                        bean.content = mActivity.getString(R.string.today_cruise_over)
                        list.add(bean)
                    }
                } else {
                    val bean = StoreTagBean()
                    bean.isRight = true
                    bean.content = mActivity.getString(R.string.no_cruise_over)
                    list.add(bean)
                }
                // A fresh TagAdapter is installed on every bind, replacing the one left on the
                // flow layout by the last shop.
                val adapter = object : TagAdapter<StoreTagBean>(list) {
                    override fun getView(parent: FlowLayout, position: Int, o: StoreTagBean): View? {
                        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_remark, parent, false)
                        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
                        // A view is inflated for every tag. Tags with isRight false or blank
                        // content are not dropped; their text view is set to GONE instead.
                        if (!o.isRight) {
                            tvTag.visibility = View.GONE
                        } else {
                            if (StringUtils.isBlank(o.content)) {
                                tvTag.visibility = View.GONE
                            } else {
                                tvTag.visibility = View.VISIBLE
                                tvTag.setTextColor(ContextCompat.getColor(parent.context, R.color.color_6A6A6A))
                                tvTag.background = ContextCompat.getDrawable(parent.context, R.drawable.bg_store_nor_tag)
                                // Arrow by sign: above zero shows up, below zero shows down, and
                                // zero or null shows none. Each view is freshly inflated, so no
                                // old arrow remains.
                                if (o.rate != null) {
                                    if (o.rate!! > BigDecimal.valueOf(0)) {
                                        tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_up, 0)
                                    } else if (o.rate!! < BigDecimal.valueOf(0)) {
                                        tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_down, 0)
                                    }
                                }
                                tvTag.setText(o.content)
                            }
                        }
                        return view
                    }
                }
                holder.vb.tlShopStatus.setAdapter(adapter)
                adapter.notifyDataChanged()

                holder.vb.clItem.setOnClickListener { v -> mListener.onItemClick(item) }
                // The favour flag and icon flip locally before the listener is told; the row stays
                // in the list until removeItem is called. absoluteAdapterPosition can be
                // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                holder.vb.ivCollect.setOnClickListener { v ->
                    item.isFavored = !item.isFavored
                    holder.vb.ivCollect.setImageResource(if (item.isFavored) R.drawable.ico_collect else R.drawable.ico_uncollect)
                    mListener.onFavorClick(item, holder.absoluteAdapterPosition)
                }
            }
        }
        binding!!.rvFavorShop.setAdapter(adapter)
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding!!.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        bsdl!!.setCancelable(false)
        // An empty list gives the adapter a data list before the first setList call.
        adapter?.setNewInstance(ArrayList())
    }

    fun addEvent() {
        binding!!.ivCancel.setOnClickListener { dismissDialog() }
        binding!!.refreshLayoutFavorShop.setOnLoadMoreListener { mListener.onLoadMore() }
    }

    fun showDialog() {
        // A dialog shown for a finishing activity may fail to attach its window. Load-more is
        // turned back on at each show, undoing an earlier disLoadMore.
        if (!mActivity.isFinishing) {
            binding!!.refreshLayoutFavorShop.setEnableLoadMore(true)
            if (bsdl != null) {
                if (!bsdl!!.isShowing) {
                    bsdl!!.show()
                }
            }
        }
    }

    fun dismissDialog() {
        if (bsdl != null) {
            if (bsdl!!.isShowing) {
                bsdl!!.dismiss()
            }
        }
    }

    /**
     * Replaces every row and is used for the first page; addList appends a later page.
     */
    fun setList(favorList: List<FavorShop>) {
        adapter?.setList(favorList)
    }

    fun addList(favorList: List<FavorShop>) {
        adapter?.addData(favorList)
    }

    /**
     * Call this after each onLoadMore result, or the footer stays in its loading state.
     */
    fun endLoadMore() {
        binding?.refreshLayoutFavorShop?.finishLoadMore()
    }

    interface OnDialogClickListener {
        fun onItemClick(shop: FavorShop?)
        fun onLoadMore()
        fun onFavorClick(shop: FavorShop?, position: Int)
    }

    /**
     * Stops further onLoadMore calls until the next showDialog.
     */
    fun disLoadMore() {
        binding!!.refreshLayoutFavorShop.setEnableLoadMore(false)
    }

    /**
     * The shop is found with equals. If it is absent or there is no adapter, nothing is removed.
     */
    fun removeItem(favorShop: FavorShop) {
        val data = adapter?.data
        val index = if (adapter != null && data != null) data.indexOf(favorShop) else null
        if ((index ?: -1) >= 0) {
            adapter?.remove(favorShop)
        }
    }
}
